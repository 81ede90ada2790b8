package app.beauty.render;

/**
 * A FaceUnity bundle file (the path of the .bundle in the assets) that an effect loads.
 */
public final class BundleInfo {
    public final String path;

    public BundleInfo(String path) {
        this.path = path;
    }
}
