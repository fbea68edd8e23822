/*
 * Result record of a module load holding a status and local and remote version numbers, each 0
 * until set.
 */
package app.ipc;

public final class LoadResult {
    public int loadStatus = 0;
    public int localVersion = 0;
    public int remoteVersion = 0;
}
