package editor;

import diskcache.DiskCache;

import java.io.File;
import java.io.IOException;

/** An edit of one DiskCache entry: written to its file, then committed or aborted. */
public final class OriginalToggleHolder {
    public final Object cache;
    public final String key;
    public boolean committed;
    private final File file;

    public OriginalToggleHolder(DiskCache cache, String key, File file) {
        this.cache = cache;
        this.key = key;
        this.file = file;
    }

    /** The file to write the entry's text into. */
    public File newFile() {
        return file;
    }

    /** Drops the edit unless it was committed. */
    public void abort() throws IOException {
        if (!committed) DiskCache.completeEdit((DiskCache) cache, this, false);
    }
}
