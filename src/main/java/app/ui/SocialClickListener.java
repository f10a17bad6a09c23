/*
 * Click handler tied to a ThirdHomeFragment, with action choosing the branch. Action 0 opens the
 * URL from AppUtils.getFacebookUrl in the owner's context. If anything in that attempt throws, it
 * opens a fixed fallback page and prints the stack trace. Every other action value passes a
 * constant string to AppUtils.openUrl.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.ui2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SocialClickListener implements View.OnClickListener {
    public final int action;
    public final ThirdHomeFragment owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                BaseFragment fragment = owner;
                int i = ThirdHomeFragment.NO_FLAGS;
                // Throws when owner is null, before its context is read.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Catches failures from both getFacebookUrl and openUrl, so either one leads to
                // the fallback.
                try {
                    Context context = fragment.context;
                    AppUtils.openUrl(context, AppUtils.getFacebookUrl(context));
                    return;
                } catch (Exception e) {
                    // The fallback call is outside any try, so a failure here propagates from
                    // onClick.
                    AppUtils.openUrl(fragment.context, "https://m.facebook.com/example.page/");
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                BaseFragment fragment = owner;
                int i = ThirdHomeFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtils.openUrl(fragment.context, "");
                return;
            }
            default: {
                BaseFragment fragment = owner;
                int i = ThirdHomeFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtils.openUrl(fragment.context, "");
                return;
            }
        }
    }

    /**
     * action is fixed for the listener's lifetime, and owner supplies the context for every
     * branch.
     */
    public SocialClickListener(ThirdHomeFragment thirdHomeFragment, int i) {
        this.action = i;
        this.owner = thirdHomeFragment;
    }
}
