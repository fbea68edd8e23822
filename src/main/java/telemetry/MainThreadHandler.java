package telemetry;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler subclass whose constructors pass their arguments to Handler and also read the main
 * Looper.
 */
public class MainThreadHandler extends Handler {

    /**
     * Handler's default constructor binds to the calling thread's Looper, which is not necessarily
     * the main one.
     */
    public MainThreadHandler() { Looper.getMainLooper(); }

    public MainThreadHandler(Looper looper) { super(looper); Looper.getMainLooper(); }

    public MainThreadHandler(Looper looper, Callback callback) { super(looper, callback); Looper.getMainLooper(); }

}
