/*
 * Runnable that applies a session to an UploadService, then updates and announces it, in a fixed
 * order. First it applies the session. Next it records the elapsed start time, unless the
 * deferredUploadFlag setting is enabled. Then it updates the session with the end time and
 * forceUpload. Last, it notifies the service of the change from the previous session.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.e4_2;

public final class DeferredUploadTask implements Runnable {

    public final SessionInfo task;
    public final long startTime;
    public final long endTime;
    public final boolean forceUpload;
    /**
     * Despite its name, this holds the previous session given to the constructor; it is passed to
     * notifySessionChanged.
     */
    public final SessionInfo callback;
    public final UploadService service;

    public DeferredUploadTask(UploadService uploadService, SessionInfo session, long startTime, long endTime, boolean forceUpload, SessionInfo previousSession) {
        this.task = session;
        this.startTime = startTime;
        this.endTime = endTime;
        this.forceUpload = forceUpload;
        this.callback = previousSession;
        this.service = uploadService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UploadService uploadService = this.service;
        SessionInfo session = this.task;
        uploadService.applySession(session);
        e4_2.a();
        // With the flag enabled, recordElapsed is skipped, and startTime goes unused for this run.
        if (!((ServiceRuntime) uploadService.runtime).settings.isEnabled(null, CommentIdFormCoroutine.deferredUploadFlag)) {
            uploadService.recordElapsed(this.startTime, false);
        }
        UploadService.updateSession(this.service, this.task, this.endTime, true, this.forceUpload);
        UploadService.notifySessionChanged(uploadService, session, this.callback);
    }
}
