/*
 * Shared SyncListener singleton; the interface declares no methods to implement.
 */
package app.sync5;

public final class NoOpSyncListener implements SyncListener {
    public static final NoOpSyncListener INSTANCE = new NoOpSyncListener();
}
