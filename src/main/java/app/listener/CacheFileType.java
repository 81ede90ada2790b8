package app.listener;

/** The kinds of downloaded animation files, with the extension each is cached under. */
public enum CacheFileType {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    CacheFileType(String extension) {
        this.extension = extension;
    }
}
