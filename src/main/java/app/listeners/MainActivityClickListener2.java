/*
 * Handles clicks on several MainActivity controls, with the action code fixed at construction
 * choosing what happens. It opens the preference screen, opens the Facebook page, opens URLs,
 * submits a coupon, or runs the activity's clickAction.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PreferenceCategoryActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.starwebindia.shubhamclassesapp.R;

public final class MainActivityClickListener2 implements View.OnClickListener {
  /**
   * 0 to 4 pick a case; any other value runs activity.clickAction.
   */
  public final int action;
  public final MainActivity activity;

  public MainActivityClickListener2(final MainActivity activity, final int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(final View v) {
    switch (action) {
      case 0:
        activity.startActivity(new Intent(activity, PreferenceCategoryActivity.class));
        break;
      case 1:
        try {
          final PackageManager packageManager = activity.getPackageManager();
          final String fbScheme = "fb://facewebmodal/f?href=https://m.facebook.com/example-page/";
          final String fbUrl = "https://m.facebook.com/example-page/";
          try {
            // getPackageInfo throws NameNotFoundException when the Facebook app is absent, which
            // sends the user to the mobile web page instead.
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) {
              activity.openUrl(fbScheme);
            } else {
              activity.openUrl("fb://page/");
            }
          } catch (PackageManager.NameNotFoundException e) {
            activity.openUrl(fbUrl);
          }
        } catch (Exception e) {
          activity.openUrl("https://m.facebook.com/example-page/");
          e.printStackTrace();
        }
        break;
      case 2:
        activity.openUrl("");
        break;
      case 3:
        activity.openUrl("");
        break;
      case 4:
        // When this check is true the coupon alert is shown and no request is made; otherwise the
        // coupon text goes to the view model with the activity's current discount item type and
        // id.
        if (androidx.appcompat.widget.a_2.r(activity.paymentsBinding.couponText)) {
          Toast.makeText(activity, activity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
        } else {
          activity.paymentViewModel.discount(activity, new DiscountRequestModel(activity.paymentsBinding.couponText.getText().toString(), "", String.valueOf(activity.discountItemType), String.valueOf(activity.discountItemId)));
        }
        break;
      default:
        activity.clickAction.perform();
        break;
    }
  }
}
