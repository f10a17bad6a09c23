/*
 * Client side of a binder interface that marshals calls into Parcels and sends them with numbered
 * transaction codes. Code 1 sends a logged event and code 2 asks for an int reply, matching the
 * codes EventHandlerStub handles.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class EventHandlerProxy extends BinderProxy implements EventHandlerProxyInterface {
    @Override
    public final int getCount() {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        // Transaction code 2 must agree with the stub; the reply Parcel is read for one int and
        // recycled before returning.
        Parcel transactAndReadException = transactAndRead(2, obtainAndWriteInterfaceToken);
        int readInt = transactAndReadException.readInt();
        transactAndReadException.recycle();
        return readInt;
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle, long j) {
        // Fields are written in the order string, string, bundle, long, which the receiving side
        // must read in exactly this order.
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        obtainAndWriteInterfaceToken.writeString(str);
        obtainAndWriteInterfaceToken.writeString(str2);
        ParcelUtils.writeBundle(obtainAndWriteInterfaceToken, bundle);
        obtainAndWriteInterfaceToken.writeLong(j);
        transact(1, obtainAndWriteInterfaceToken);
    }

    public EventHandlerProxy(IBinder iBinder) {
        // The descriptor string must equal the one the stub registers, or the interface token
        // check on the remote side will not match.
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 0);
    }
}
