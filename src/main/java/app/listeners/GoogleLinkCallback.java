/*
 * Handles completion of a task in one of two modes, chosen by kind. Kind 0 finishes linking a
 * credential during sign-up. On success it stores the resulting user on the SignUpActivity and
 * chains a further auth call, whose success goes to a DialogSignInHandler in mode 2 and whose
 * failure is only logged. On failure it cancels the progress dialog and shows an error toast. Any
 * other kind notifies the optional share and no-data views, but only when the task succeeded.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.SignUpActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.callback.NoDataView;
import app.ui.callback.ShareView;
import auth.SignInResult;
import auth.SignedInUser;
import app.logging.Logger2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class GoogleLinkCallback implements OnCompleteListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public GoogleLinkCallback(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0: {
                SignUpActivity activity = (SignUpActivity) first;
                GoogleSignInAccount account = (GoogleSignInAccount) second;
                if (task.isSuccessful()) {
                    Logger2.debug("linkWithCredential:success");
                    SignedInUser user = ((SignInResult) task.getResult()).getUser();
                    activity.firebaseUser = user;
                    FirebaseAuth.getInstance(user.getApp()).e(user, true)
                            .addOnSuccessListener(new DialogSignInHandler(activity, account, 2))
                            .addOnFailureListener(TokenErrorCallback.SIGN_UP_ERROR_LOGGER);
                } else {
                    Logger2.error(task.getException(), "linkWithCredential:failure");
                    // The progress dialog is cancelled only on this failure path; the success path
                    // leaves it untouched here.
                    activity.progressDialog.cancel();
                    Toast.makeText(activity, activity.getString(R.string.social_auth_failed), 0).show();
                }
                break;
            }
            default: {
                ShareView shareView = (ShareView) first;
                NoDataView noDataView = (NoDataView) second;
                // Either view may be null and is then skipped; a failed task notifies neither.
                if (task.isSuccessful()) {
                    if (shareView != null) {
                        shareView.onShareEmpty();
                    }
                    if (noDataView != null) {
                        noDataView.showNoData();
                    }
                }
            }
        }
    }
}
