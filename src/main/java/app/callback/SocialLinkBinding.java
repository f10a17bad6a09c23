/*
 * Pairs an owner with a payload. The general constructor takes any owner and leaves the payload
 * null for later. The binder constructor first checks that the binder belongs to a Messenger, then
 * wraps it.
 */
package app.callback;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * A handle that holds an owner and the payload kept for it. Built from a bound service's binder,
 * the payload is the service's messenger and the owner the binder.
 */
public final class SocialLinkBinding {
    public final Object owner;
    public Object payload;

    public SocialLinkBinding(Object owner) {
        this.owner = owner;
    }

    /** Throws when the binder is not a messenger. */
    public SocialLinkBinding(IBinder binder) throws RemoteException {
        // getInterfaceDescriptor is itself a remote call and may throw RemoteException.
        String descriptor = binder.getInterfaceDescriptor();
        // Any other descriptor, null included, is rejected, so a Messenger is only built over a
        // messenger binder.
        if (!"android.os.IMessenger".equals(descriptor)) {
            throw new RemoteException("Invalid interface descriptor: " + descriptor);
        }
        this.owner = binder;
        this.payload = new Messenger(binder);
    }
}
