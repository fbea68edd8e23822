/*
 * Binder client stub for a remote loader service. Each method writes its arguments into the Parcel
 * from f() in a fixed order and passes it to e() with a method-specific code. It then turns the
 * strong binder read from the reply into a j5.b_2 through j5.a_2.e. The write order and code of
 * each method must match what the remote side reads, so reordering the writes or changing a code
 * breaks the call.
 */
package app.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.O_2;

public final class RemoteLoaderProxy extends O_2 {
    public final j5.b_2 getLoader(j5.c_2 wrapper, String str, int i) throws RemoteException {
        Parcel data = f();
        // Arguments are written as wrapper, string, int; getLoaderV1 uses the same layout under a
        // different code.
        o5.a_2.c(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = e(data, 2);
        j5.b_2 loader = j5.a_2.e(reply.readStrongBinder());
        // The binder is read before the reply Parcel is recycled, since reading after recycle
        // would use a released Parcel.
        reply.recycle();
        return loader;
    }

    public final j5.b_2 getLoaderWithCallback(j5.c_2 wrapper, String str, int i, j5.c_2 extraWrapper) throws RemoteException {
        Parcel data = f();
        o5.a_2.c(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        // The second wrapper is appended last, after the int.
        o5.a_2.c(data, extraWrapper);
        Parcel reply = e(data, 8);
        j5.b_2 loader = j5.a_2.e(reply.readStrongBinder());
        reply.recycle();
        return loader;
    }

    public final j5.b_2 getLoaderV1(j5.c_2 wrapper, String str, int i) throws RemoteException {
        Parcel data = f();
        o5.a_2.c(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = e(data, 4);
        j5.b_2 loader = j5.a_2.e(reply.readStrongBinder());
        reply.recycle();
        return loader;
    }

    public final j5.b_2 getLoaderWithTimeout(j5.c_2 wrapper, String str, boolean z, long j) throws RemoteException {
        Parcel data = f();
        o5.a_2.c(data, wrapper);
        data.writeString(str);
        // The boolean travels as an int, 1 for true and 0 for false, followed by the long.
        data.writeInt(z ? 1 : 0);
        data.writeLong(j);
        Parcel reply = e(data, 7);
        j5.b_2 loader = j5.a_2.e(reply.readStrongBinder());
        reply.recycle();
        return loader;
    }

    public RemoteLoaderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
