/*
 * A Binder that acts as its own IInterface, because asBinder returns this same object.
 */
package authipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** A Binder object that is its own interface, as the callbacks handed to the auth service are. */
public abstract class BaseBinder extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
