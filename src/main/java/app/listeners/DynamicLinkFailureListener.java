/*
 * Serves as one failure callback for several asynchronous tasks, with the mode choosing how the
 * target is cast and what happens. Mode 0 treats the target as the dynamic-links screen and falls
 * back to the splash screen. Mode 1 shows a short fetch-failed toast on the splash screen. Mode 2
 * hands the context and the exception to the dynamic-links view model. Any other mode passes a
 * result to a pending holder. The target's type must match the mode, or the cast throws
 * ClassCastException.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.internal.api.FirebaseNoSignedInUserException;

import java.util.Objects;

public final class DynamicLinkFailureListener implements com.google.android.gms.tasks.OnFailureListener {

    public final int mode;
    /**
     * Held as Object because each mode expects a different type; see the casts in onFailure.
     */
    public final Object target;

    public DynamicLinkFailureListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (mode) {
            case 0 -> {
                DynamicLinksActivity activity = (DynamicLinksActivity) target;
                int i = DynamicLinksActivity.CODE;
                Objects.requireNonNull(activity);
                cm.a_2.b("DeepLinkCouldn't read dynamic link data");
                activity.startActivity(new Intent(activity, SplashActivity.class));
                activity.finish();
            }
            case 1 -> {
                SplashActivity activity = (SplashActivity) target;
                int i = SplashActivity.CODE;
                Objects.requireNonNull(activity);
                Toast.makeText(activity, "Fetch Failed", Toast.LENGTH_SHORT).show();
            }
            case 2 -> DynamicLinksViewModel.onLinkFailure((Context) target, e);
            default -> {
                vd.n0_2.a_2 resultHolder = (vd.n0_2.a_2) target;
                // For these two exception types the holder's a method is called with null. Any
                // other exception has its message wrapped with field b in a task given to field
                // a's execute.
                boolean isNotSignedIn =
                        (e instanceof FirebaseApiNotAvailableException || e instanceof FirebaseNoSignedInUserException);
                if (isNotSignedIn) {
                    vd.e callbackBundle = (vd.e) resultHolder;
                    callbackBundle.a(null);
                } else {
                    String message = e.getMessage();
                    vd.e callbackBundle = (vd.e) resultHolder;
                    callbackBundle.a.execute(new androidx.lifecycle.c_2(callbackBundle.b, message, 12));
                }
            }
        }
    }
}
