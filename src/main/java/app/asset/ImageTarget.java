/*
 * Contract for a decode destination: source location, attached request, ready flag, and release
 * driven by options.
 */
package app.asset;

import app.text2.ImageRequest;

import app.options.ImageDecodeOptions;

public interface ImageTarget {

    ImageRequest getRequest();

    void setRequest(ImageRequest request);

    boolean isReady();

    void applyOptions(ImageDecodeOptions options);

    AssetLocation getSource();
}
