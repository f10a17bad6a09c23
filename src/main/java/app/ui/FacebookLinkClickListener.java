/*
 * Opens outside links from a home screen, choosing the link by the action code given at
 * construction. Code 0 opens a Facebook page, picking the URL form from whether the Facebook app
 * is installed and how new it is. Codes 1 and above hand their own fixed string to
 * AppUtils.openUrl.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.tornevo.core.activity.MainActivity;

import app.ui2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookLinkClickListener implements View.OnClickListener {

    public final int action;
    public final HomeFragment2 host;

    public FacebookLinkClickListener(HomeFragment2 homeFragment2, int i) {
        this.action = i;
        this.host = homeFragment2;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                HomeFragment2.Companion companion = HomeFragment2.Companion;
                // Throws if the host fragment is null, naming it this$0.
                Intrinsics.checkNotNullParameter(this.host, "this$0");
                try {
                    Context context = this.host.requireContext();
                    Context requireContext = this.host.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    PackageManager packageManager = requireContext.getPackageManager();
                    String str3;
                    try {
                        // getPackageInfo throws NameNotFoundException when the Facebook app is
                        // absent, which selects the plain web URL. An installed app with
                        // versionCode 3002850 or more gets the facewebmodal form, and an older one
                        // gets the page form.
                        if (packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                            int flag = MainActivity.NO_FLAG;
                            str3 = "fb://facewebmodal/f?href=https://m.facebook.com/example-page/";
                        } else {
                            int flag = MainActivity.NO_FLAG;
                            str3 = "fb://page/";
                        }
                    } catch (PackageManager.NameNotFoundException unused) {
                        int flag = MainActivity.NO_FLAG;
                        str3 = "https://m.facebook.com/example-page/";
                    }
                    AppUtils.openUrl(context, str3);
                } catch (Exception e2) {
                    AppUtils.openUrl(this.host.requireContext(), "https://m.facebook.com/example-page/");
                    e2.printStackTrace();
                }
                return;
            }
            case 1: {
                HomeFragment2.Companion companion = HomeFragment2.Companion;
                Intrinsics.checkNotNullParameter(this.host, "this$0");
                AppUtils.openUrl(this.host.requireContext(), "");
                return;
            }
            default: {
                HomeFragment2.Companion companion = HomeFragment2.Companion;
                Intrinsics.checkNotNullParameter(this.host, "this$0");
                AppUtils.openUrl(this.host.requireContext(), "");
                return;
            }
        }
    }
}
