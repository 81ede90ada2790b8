package diskcache;

import disk.CharsetHolder;

import editor.OriginalToggleHolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A size-capped cache of text entries in a folder, one file per key (the offline copies of API
 * replies). An entry is written to a temporary file through an editor and becomes readable only
 * when the edit completes successfully; the oldest entries go when the folder outgrows its cap.
 */
public final class DiskCache {
    private final File dir;
    private final long maxSize;
    private boolean closed;

    private DiskCache(File dir, long maxSize) {
        this.dir = dir;
        this.maxSize = maxSize;
    }

    /** Opens the cache of one app version: entries of another version are not kept. */
    public static DiskCache open(File dir, int appVersion, long maxSize) throws IOException {
        File versioned = new File(dir, "v" + appVersion);
        if (!versioned.isDirectory() && !versioned.mkdirs()) throw new IOException("can't create " + versioned);
        return new DiskCache(versioned, maxSize);
    }

    /** An editor for the key's entry, or null while the cache is closed. */
    public synchronized OriginalToggleHolder edit(String key) throws IOException {
        if (closed) return null;
        return new OriginalToggleHolder(this, key, new File(dir, key + ".tmp"));
    }

    /** The key's entry, or null when there is none. */
    public synchronized Snapshot get(String key) throws IOException {
        File f = new File(dir, key);
        return closed || !f.isFile() ? null : new Snapshot(f);
    }

    /** Publishes (success) or drops an edit's file. */
    public static void completeEdit(DiskCache cache, OriginalToggleHolder editor, boolean success) throws IOException {
        synchronized (cache) {
            File tmp = editor.newFile();
            if (success && tmp.isFile()) {
                File target = new File(cache.dir, editor.key);
                if (!tmp.renameTo(target)) throw new IOException("can't commit " + target);
                cache.trim();
            } else {
                tmp.delete();
            }
        }
    }

    private void trim() {
        File[] files = dir.listFiles((d, name) -> !name.endsWith(".tmp"));
        if (files == null) return;
        long size = 0;
        for (File f : files) size += f.length();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; size > maxSize && i < files.length; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    public synchronized void close() {
        closed = true;
    }

    /** A stored entry. */
    public static final class Snapshot {
        private final File file;

        Snapshot(File file) {
            this.file = file;
        }

        public String readFileText() throws IOException {
            return new String(Files.readAllBytes(file.toPath()), CharsetHolder.cacheCharset);
        }
    }
}
