/*
 * Client half of a Binder call. obtainParcel makes a request parcel that begins with the interface
 * token, and the caller then writes its arguments into that parcel. transactAndRead or transact
 * then sends the parcel to the remote binder and takes ownership of it. transactAndRead hands the
 * reply back for reading, while transact only checks the reply for a remote exception and discards
 * it.
 */
package app.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a Binder interface: writes the interface token, sends a transaction and reads the
 * reply.
 */
public class BinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    /** Flags of the one-way transactions sent by transact. */
    public final int flags;

    public BinderProxy(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A new parcel that starts with the interface token. */
    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends data under code and returns the reply after reading its exception header; data is
     * recycled, the caller recycles the reply.
     */
    public final Parcel transactAndRead(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this a plain two-way call, so the reply is filled before transact
            // returns.
            remote.transact(code, data, reply, 0);
            // Rethrows any exception the service wrote into the reply. On success this leaves the
            // read position just past that header, where the results begin.
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            // The reply is recycled here because the caller never receives it. A RemoteException
            // is wrapped in IllegalStateException, so callers need no checked handler.
            reply.recycle();
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        } finally {
            // The request parcel is recycled on every path, so the caller must not touch data
            // after this call.
            data.recycle();
        }
    }

    /** Sends data under code and waits for the reply's exception header; both parcels are recycled. */
    public final void transact(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            // Unlike transactAndRead, this uses the flags given at construction.
            remote.transact(code, data, reply, flags);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
