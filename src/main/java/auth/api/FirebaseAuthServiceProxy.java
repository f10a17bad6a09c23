/*
 * Client-side Binder proxy that turns each auth service method into one synchronous IPC
 * transaction. Every method follows the same sequence: newRequest obtains a parcel stamped with
 * the service descriptor, the arguments are written in a fixed order ending with the callback, and
 * transactAndRecycle sends it under a method-specific code. It then waits for the reply, rethrows
 * any remote exception and recycles both parcels. Nothing but the exception status is read from
 * the reply; results come back through the callback object.
 */
package auth.api;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import authipc.ContextHost;
import authipc.CredentialRequest;
import authipc.CreditsCheckedListener;
import authipc.EmailPasswordRequest;

public final class FirebaseAuthServiceProxy implements AuthService, IInterface {
    /**
     * Remote endpoint; every transaction in this class goes through it, and asBinder returns it
     * unchanged.
     */
    public final IBinder binder;

    public FirebaseAuthServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void signInWithCredential(authipc.CredentialSignInRequest request, AuthCallback authCallback) {
        Parcel data = newRequest();
        fa.f0_2.c(data, request);
        fa.f0_2.b(data, authCallback);
        // The code selects the remote handler; it and the argument order must match what the
        // service expects, or the call reaches the wrong method or misreads the parcel.
        transactAndRecycle(103, data);
    }

    @Override
    public final void sendSignInLink(authmodel.EmailCredential request, AuthCallback authCallback) {
        Parcel data = newRequest();
        fa.f0_2.c(data, request);
        fa.f0_2.b(data, authCallback);
        transactAndRecycle(29, data);
    }

    @Override
    public final void signInWithEmailAndPassword(EmailPasswordRequest request, AuthCallback authCallback) {
        Parcel data = newRequest();
        fa.f0_2.c(data, request);
        fa.f0_2.b(data, authCallback);
        transactAndRecycle(108, data);
    }

    @Override
    public final void createAuthUri(authipc.AuthUriRequest request, AuthCallback authCallback) {
        Parcel data = newRequest();
        fa.f0_2.c(data, request);
        fa.f0_2.b(data, authCallback);
        transactAndRecycle(124, data);
    }

    @Override
    public final void reauthenticateWithEmailLink(CreditsCheckedListener request, AuthCallback authCallback) {
        Parcel data = newRequest();
        fa.f0_2.c(data, request);
        fa.f0_2.b(data, authCallback);
        transactAndRecycle(129, data);
    }

    @Override
    public final void sendPasswordResetEmail(String str, AuthCallback authCallback) {
        Parcel data = newRequest();
        // Plain strings are written directly, before the callback, in parameter order.
        data.writeString(str);
        fa.f0_2.b(data, authCallback);
        transactAndRecycle(1, data);
    }

    @Override
    public final void reauthenticateWithCredential(String str, CredentialRequest request, AuthCallback authCallback) {
        Parcel data = newRequest();
        data.writeString(str);
        fa.f0_2.c(data, request);
        fa.f0_2.b(data, authCallback);
        transactAndRecycle(12, data);
    }

    @Override
    public final void createUserWithEmailAndPassword(String str, String str2, AuthCallback authCallback) {
        Parcel data = newRequest();
        data.writeString(str);
        // The two strings go in the order received; swapping them here would swap them on the
        // receiving side too.
        data.writeString(str2);
        fa.f0_2.b(data, authCallback);
        transactAndRecycle(8, data);
    }

    @Override
    public final void fetchSignInMethods(authipc.SignInMethodsRequest request, AuthCallback authCallback) {
        Parcel data = newRequest();
        fa.f0_2.c(data, request);
        fa.f0_2.b(data, authCallback);
        transactAndRecycle(111, data);
    }

    @Override
    public final void signUpWithEmailPasswordAndTenant(String str, String str2, String str3, AuthCallback authCallback) {
        Parcel data = newRequest();
        data.writeString(str);
        data.writeString(str2);
        // Three strings precede the callback; the receiver reads them in this same order.
        data.writeString(str3);
        fa.f0_2.b(data, authCallback);
        transactAndRecycle(11, data);
    }

    @Override
    public final void verifyPhoneNumber(authmodel.PhoneCredential request, AuthCallback authCallback) {
        Parcel data = newRequest();
        fa.f0_2.c(data, request);
        fa.f0_2.b(data, authCallback);
        transactAndRecycle(23, data);
    }

    @Override
    public final void linkWithPhoneCredential(String str, authmodel.PhoneCredential request, AuthCallback authCallback) {
        Parcel data = newRequest();
        data.writeString(str);
        fa.f0_2.c(data, request);
        fa.f0_2.b(data, authCallback);
        transactAndRecycle(24, data);
    }

    @Override
    public final void updateProfile(authipc.ProfileUpdateRequest request, AuthCallback authCallback) {
        Parcel data = newRequest();
        fa.f0_2.c(data, request);
        fa.f0_2.b(data, authCallback);
        transactAndRecycle(101, data);
    }

    @Override
    public final void signInWithPhoneNumber(ContextHost request, AuthCallback authCallback) {
        Parcel data = newRequest();
        fa.f0_2.c(data, request);
        fa.f0_2.b(data, authCallback);
        transactAndRecycle(123, data);
    }

    @Override
    public final void getAccountInfoUser(authipc.AccountInfoRequest request, AuthCallback authCallback) {
        Parcel data = newRequest();
        fa.f0_2.c(data, request);
        fa.f0_2.b(data, authCallback);
        transactAndRecycle(112, data);
    }

    @Override
    public final void linkWithCredential(CredentialRequest request, AuthCallback authCallback) {
        Parcel data = newRequest();
        fa.f0_2.c(data, request);
        fa.f0_2.b(data, authCallback);
        transactAndRecycle(3, data);
    }

    /**
     * The interface token lets the receiving stub check that the parcel was meant for this
     * descriptor; on a mismatch the remote side rejects the call.
     */
    public final Parcel newRequest() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
        return obtain;
    }

    public final void transactAndRecycle(int code, Parcel parcel) {
        try {
            // A fresh reply parcel is obtained for each call, so separate calls never share a
            // reply buffer.
            Parcel obtain = Parcel.obtain();
            try {
                // Flag 0 makes this a blocking two-way call: the thread waits until the remote
                // side has written its reply.
                this.binder.transact(code, parcel, obtain, 0);
                // Turns an exception the service wrote into the reply into one thrown here; a
                // normal reply passes without effect.
                obtain.readException();
            } finally {
                // Both parcels are released even when transact or readException throws, so the
                // caller must not touch the request parcel afterwards.
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            // Rethrows RemoteException and any other failure unchanged, without wrapping, so
            // callers see the original exception type.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
