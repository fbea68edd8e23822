/*
 * Binder client stub whose two calls both write wrapper, string, int and a second wrapper into the
 * Parcel from f(). Each passes that Parcel to e() with its own code and converts the returned
 * strong binder with j5.a_2.e.
 */
package app.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.O_2;

public final class RemoteLoaderProxyV2 extends O_2 {
    public final j5.b_2 getLoader(j5.c_2 wrapper, String str, int i, j5.c_2 extraWrapper) throws RemoteException {
        Parcel data = f();
        o5.a_2.c(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        o5.a_2.c(data, extraWrapper);
        // Both methods send identical layouts and differ only in the code given to e(). Code 2
        // here carries four arguments, while getLoader in RemoteLoaderProxy sends three under the
        // same code, so the two proxies cannot stand in for each other.
        Parcel reply = e(data, 2);
        j5.b_2 loader = j5.a_2.e(reply.readStrongBinder());
        reply.recycle();
        return loader;
    }

    public final j5.b_2 getLoaderWithCallback(j5.c_2 wrapper, String str, int i, j5.c_2 extraWrapper) throws RemoteException {
        Parcel data = f();
        o5.a_2.c(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        o5.a_2.c(data, extraWrapper);
        Parcel reply = e(data, 3);
        j5.b_2 loader = j5.a_2.e(reply.readStrongBinder());
        reply.recycle();
        return loader;
    }

    public RemoteLoaderProxyV2(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
