/*
 * Server side of the binder interface: decodes incoming Parcels by transaction code and calls the
 * abstract logEvent and getCount that subclasses supply, writing results back to the reply Parcel.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;

public abstract class EventHandlerStub extends BinderStub implements EventHandlerProxyInterface {
    public EventHandlerStub() {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            // Reads arguments in the order the proxy wrote them: two strings, a bundle, then a
            // long.
            logEvent(parcel.readString(), parcel.readString(), ParcelUtils.readBundle(parcel, Bundle.CREATOR), parcel.readLong());
            parcel2.writeNoException();
            return true;
        } else if (i != 2) {
            // Unrecognized codes return false so the base class can handle them.
            return false;
        } else {
            int count = getCount();
            parcel2.writeNoException();
            parcel2.writeInt(count);
            return true;
        }
    }
}
