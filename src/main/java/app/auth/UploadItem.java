/*
 * A local file path to upload, whose url stays null until the upload sets it.
 */
package app.auth;

public final class UploadItem {
    public final String path;
    public String url;

    public UploadItem(String path) {
        this.path = path;
        this.url = null;
    }
}
