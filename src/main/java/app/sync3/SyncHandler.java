package app.sync3;

import app.syncstate.SyncContext;

/**
 * Callback that receives a {@link SyncContext}.
 */
public interface SyncHandler {
    /**
     * Runs synchronously and cannot suspend.
     */
    void handle(SyncContext context);
}
