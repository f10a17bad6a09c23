/*
 * Handles two sign-up screen buttons, chosen by kind: kind 0 closes the activity, and any other
 * kind opens the terms page in whichever app handles a VIEW intent for that address.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tornevo.core.activity.SignUpActivity;

public final class SignUpClickListener implements View.OnClickListener {
    public final int kind;
    public final SignUpActivity activity;

    public SignUpClickListener(SignUpActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.finish();
                break;
            default:
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://terms.example/terms.html"));
                activity.startActivity(intent);
        }
    }
}
