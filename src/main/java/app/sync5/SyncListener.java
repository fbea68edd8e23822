/*
 * Interface with no methods; NoOpSyncListener provides a shared instance.
 */
package app.sync5;

public interface SyncListener {
}
