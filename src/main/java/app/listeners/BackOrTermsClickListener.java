/*
 * Handles two click actions for a sign-up screen, chosen by the integer given at construction:
 * action 0 closes the activity, and any other value opens a terms page in whatever app handles a
 * VIEW intent for that web address.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackOrTermsClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch; every other value, negative or positive, falls through to the
     * terms branch.
     */
    public final int action;
    public final SignUpWithExtraFieldsActivity activity;

    public BackOrTermsClickListener(SignUpWithExtraFieldsActivity signUpWithExtraFieldsActivity, int i) {
        this.action = i;
        this.activity = signUpWithExtraFieldsActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        int i = this.action;
        SignUpWithExtraFieldsActivity signUpWithExtraFieldsActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = SignUpWithExtraFieldsActivity.CONSTANT_UNUSED;
                Intrinsics.checkNotNullParameter(signUpWithExtraFieldsActivity, "this$0");
                signUpWithExtraFieldsActivity.finish();
                return;
            default:
                int i3 = SignUpWithExtraFieldsActivity.CONSTANT_UNUSED;
                Intrinsics.checkNotNullParameter(signUpWithExtraFieldsActivity, "this$0");
                // This is an implicit ACTION_VIEW intent, so startActivity throws
                // ActivityNotFoundException if no installed app can open the address.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://www.provider.example/terms.html"));
                signUpWithExtraFieldsActivity.startActivity(intent);
                return;
        }
    }
}
