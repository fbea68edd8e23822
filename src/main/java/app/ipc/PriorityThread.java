/*
 * Thread that does no work: run lowers its own priority, then blocks on its own monitor and
 * returns only when interrupted.
 */
package app.ipc;

public final class PriorityThread extends Thread {
    public PriorityThread(ThreadGroup threadGroup, String str) {
        super(threadGroup, str);
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // 19 is the lowest thread priority Android accepts.
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            // Parks until the thread is interrupted
            try {
                // Looping sends a notify or a spurious wakeup straight back to waiting, so an
                // interrupt is the way out; wait() needs the monitor held by the synchronized
                // block.
                while (true) {
                    wait();
                }
            } catch (InterruptedException unused) {
            }
        }
    }
}
