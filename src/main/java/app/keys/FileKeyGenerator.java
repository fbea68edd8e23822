/*
 * Builds a string key for a File from its path, optionally followed by ':' and its last-modified
 * time, so an edited file gets a new key; params is not used.
 */
package app.keys;

import java.io.File;

import o3.n_2;

public final class FileKeyGenerator implements KeyGenerator {
    public final boolean includeTimestamp;

    public FileKeyGenerator(boolean z) {
        this.includeTimestamp = z;
    }

    @Override // KeyGenerator
    public final String key(Object obj, n_2 params) {
        File file = (File) obj;
        // Example: path /data/a.png modified at 1700 gives /data/a.png:1700 with timestamps on.
        // File.lastModified returns 0 for a missing file, and a non-File argument fails the cast.
        return this.includeTimestamp ? file.getPath() + ":" + file.lastModified() : file.getPath();
    }
}
