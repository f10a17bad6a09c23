/*
 * Routes taps on the home screen's bottom navigation menu. If the tapped item is already selected
 * and the controller has a reselect listener, only that listener runs. Otherwise the controller's
 * selection listener supplies the MainActivity, and the item id picks one branch. Most branches
 * check the item, build a new fragment, store it and its transaction in the activity's
 * currentFragment and fragmentTransaction fields, and put it in the content container. Other
 * branches call an openBottomNav method on the activity, start another activity, or open a
 * WhatsApp chat. The boolean returned to MenuBuilder depends on whether a branch matched, as
 * traced at the end of onMenuItemSelected.
 */
package app.ui.navigation;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.SocialLinksType;
import com.starwebindia.shubhamclassesapp.R;

import config.AppFlags;
import app.ui2.AppUtils;
import app.listeners.UpdateResultListener;
import app.logging.Logger2;
import app.ui.AccountSettingsFragment;
import app.ui.DoubtFragment;
import app.ui.FreeCoursesFragment;
import app.ui.HelpFragment;
import app.ui.MyPurchasesFragment;
import app.ui.NotificationFragment;
import app.ui.ShortsFragment;
import app.ui.SpecialClassFragment;
import app.ui.TimeTableVideoFragment;
import app.ui.WebViewFragment;
import app.ui.ZoneFragment;
import app.util.ViewFinder;

import java.util.Iterator;
import java.util.Objects;
import app.ui.AccountSettingsFragment;

/**
 * Callback set on a MenuBuilder. It keeps no state of its own beyond the controller, and reads the
 * selected id and both listeners from it on every call.
 */
public final class BottomNavItemListener implements MenuBuilder.Callback {
    /**
     * Controller whose selected item id and listeners are read on each selection. It is fixed at
     * construction.
     */
    public final HomeNavigationController controller;

    public BottomNavItemListener(HomeNavigationController controller) {
        this.controller = controller;
    }

    /**
     * Returns true when the reselect listener handles a repeat tap or when no branch matches the
     * item id. Returns false when there is no selection listener or when a branch handled the
     * item.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        HomeNavigationController controller = this.controller;
        // Both conditions are needed. Without a reselect listener, a tap on the current item goes
        // through the normal branches again and rebuilds its screen.
        if (controller.reselectListener != null && item.getItemId() == controller.getSelectedItemId()) {
            controller.reselectListener.onReselect();
            return true;
        } else {
            // Labelled block: breaking out of it skips the return false below and reaches the
            // return true after the block.
            notHandled: {
                if (controller.navSelectionListener != null) {
                    // navSelectionListener must be an UpdateResultListener, or this cast throws
                    // ClassCastException. The activity it holds is then checked by requireNonNull,
                    // which throws NullPointerException before any branch runs.
                    MainActivity activity = ((UpdateResultListener) controller.navSelectionListener).activity;
                    int flag = MainActivity.statusFlag;
                    Objects.requireNonNull(activity);
                    boolean handled;
                    // Home, feed, my courses, downloads and subscriptions are passed to
                    // MainActivity methods that receive the item. The other screens are built
                    // inline below.
                    if (item.getItemId() == R.id.navigation_home) {
                        activity.openBottomNavHome(item);
                        handled = true;
                    } else if (item.getItemId() == R.id.navigation_shorts) {
                        // The item is checked before the screen is swapped so the bar's highlight
                        // follows the fragment being shown. The same steps repeat in most branches
                        // below: check the item, create a fragment in currentFragment, then
                        // replace the content container and commit.
                        activity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
                        activity.currentFragment = new ShortsFragment();
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        (activity.fragmentTransaction = supportFragmentManager.beginTransaction()).replace(com.razorpay.R.id.content, activity.currentFragment, ShortsFragment.class.getSimpleName());
                        // commit() schedules the replace rather than running it at once. It throws
                        // IllegalStateException if the activity's state has already been saved.
                        activity.fragmentTransaction.commit();
                        handled = true;
                    } else if (item.getItemId() == R.id.navigation_feed) {
                        activity.openBottomNavFeed(item);
                        handled = true;
                    } else if (item.getItemId() == R.id.navigation_special_classes) {
                        activity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
                        activity.currentFragment = new SpecialClassFragment();
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        (activity.fragmentTransaction = supportFragmentManager.beginTransaction()).replace(com.razorpay.R.id.content, activity.currentFragment, "MyCourseFragment");
                        activity.fragmentTransaction.commit();
                        handled = true;
                    } else if (item.getItemId() == R.id.navigation_my_courses) {
                        activity.openBottomNavMyCourses(item);
                        handled = true;
                    } else if (item.getItemId() == R.id.navigation_purchases) {
                        activity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
                        activity.currentFragment = new MyPurchasesFragment();
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        (activity.fragmentTransaction = supportFragmentManager.beginTransaction()).replace(com.razorpay.R.id.content, activity.currentFragment, "MyPurchases");
                        activity.fragmentTransaction.commit();
                        handled = true;
                    } else if (item.getItemId() == R.id.navigation_profile) {
                        activity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
                        Bundle arguments = new Bundle();
                        int containerId = com.razorpay.R.id.content;
                        // The fragment receives its container id through its arguments under the
                        // key container, the same id used for the replace below.
                        arguments.putInt("container", containerId);
                        activity.currentFragment = new AccountSettingsFragment();
                        activity.currentFragment.setArguments(arguments);
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        (activity.fragmentTransaction = supportFragmentManager.beginTransaction()).replace(containerId, activity.currentFragment, activity.currentFragment.getTag());
                        activity.fragmentTransaction.commit();
                        handled = true;
                    } else if (item.getItemId() == R.id.navigation_downloads) {
                        activity.openBottomNavDownloads(item);
                        handled = true;
                    } else if (item.getItemId() == R.id.navigation_free_course) {
                        activity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
                        activity.currentFragment = new FreeCoursesFragment();
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        (activity.fragmentTransaction = supportFragmentManager.beginTransaction()).replace(com.razorpay.R.id.content, activity.currentFragment, "FreeCourseBottomFragment");
                        activity.fragmentTransaction.commit();
                        handled = true;
                    } else if (item.getItemId() == R.id.navigation_zone) {
                        activity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
                        activity.currentFragment = new ZoneFragment();
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        (activity.fragmentTransaction = supportFragmentManager.beginTransaction()).replace(com.razorpay.R.id.content, activity.currentFragment, "ZoneFragment");
                        activity.fragmentTransaction.commit();
                        handled = true;
                    } else if (item.getItemId() == R.id.navigation_notifications) {
                        activity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
                        activity.currentFragment = new NotificationFragment();
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        (activity.fragmentTransaction = supportFragmentManager.beginTransaction()).replace(com.razorpay.R.id.content, activity.currentFragment, "NotificationFragment");
                        activity.fragmentTransaction.commit();
                        handled = true;
                    } else if (item.getItemId() == R.id.navigation_subscriptions) {
                        activity.openBottomNavSubscriptions(item);
                        handled = true;
                    } else if (item.getItemId() == R.id.navigation_help) {
                        activity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
                        activity.currentFragment = new HelpFragment();
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        (activity.fragmentTransaction = supportFragmentManager.beginTransaction()).replace(com.razorpay.R.id.content, activity.currentFragment, "HelpFragment");
                        activity.fragmentTransaction.commit();
                        handled = true;
                    } else if (item.getItemId() == R.id.navigation_whatsapp_help) {
                        activity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
                        String whatsappLink = "";
                        Iterator links = activity.config.getSocialLinks().iterator();

                        // Scans every social link without stopping at a match, so when several
                        // links have the WHATSAPP type the last one wins.
                        while (links.hasNext()) {
                            SocialLinksModel link = (SocialLinksModel) links.next();
                            if (link.getType().equals(SocialLinksType.WHATSAPP.getType())) {
                                whatsappLink = link.getUrl();
                            }
                        }

                        Logger2.log(whatsappLink);
                        // A value containing https is treated as a complete link and opened with a
                        // plain VIEW intent with no package set, so any app that handles the URL
                        // may open it.
                        if (whatsappLink.contains("https")) {
                            Intent viewIntent = new Intent("android.intent.action.VIEW");
                            viewIntent.setData(Uri.parse(whatsappLink));
                            activity.startActivity(viewIntent);
                            handled = true;
                        } else {
                            try {
                                PackageManager packageManager = activity.getPackageManager();
                                Intent intent = new Intent("android.intent.action.VIEW");
                                StringBuilder url = new StringBuilder("https://api.whatsapp.com/send?phone=");
                                String phone = whatsappLink;
                                if (!whatsappLink.contains("+91")) {
                                    phone = "+91" + whatsappLink;
                                }

                                url = url.append(phone);
                                intent.setData(Uri.parse(url.toString()));
                                // The intent is first tied to the com.whatsapp package.
                                // resolveActivity returns null when no installed app in that
                                // package can handle it.
                                intent.setPackage("com.whatsapp");
                                if (intent.resolveActivity(packageManager) != null) {
                                    activity.startActivity(intent);
                                    handled = true;
                                } else {
                                    // Falls back to the com.whatsapp.w4b package with the same URL
                                    // before giving up with a short toast (duration 0 is
                                    // Toast.LENGTH_SHORT).
                                    intent.setPackage("com.whatsapp.w4b");
                                    if (intent.resolveActivity(packageManager) != null) {
                                        activity.startActivity(intent);
                                        handled = true;
                                    } else {
                                        Toast.makeText(activity, activity.getResources().getString(R.string.no_whatsapp), 0).show();
                                        handled = true;
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception while building or starting the intent is logged
                                // and shown as the same toast. Every path through the phone-number
                                // branch therefore reports the item as handled.
                                Logger2.log(e.toString());
                                Toast.makeText(activity, activity.getResources().getString(R.string.no_whatsapp), 0).show();
                                handled = true;
                            }
                        }
                    } else if (item.getItemId() == R.id.navigation_chat) {
                        // Chat and instant doubts open separate activities. They leave the checked
                        // item unchanged, since these branches do not call setChecked.
                        activity.startActivity(new Intent(activity, AdminUserChatActivity.class));
                        handled = true;
                    } else if (item.getItemId() == R.id.navigation_instant_doubts) {
                        activity.startActivity(new Intent(activity, UploadImageActivity.class));
                        handled = true;
                    } else if (item.getItemId() == R.id.navigation_timetable) {
                        activity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
                        activity.currentFragment = new TimeTableVideoFragment();
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        (activity.fragmentTransaction = supportFragmentManager.beginTransaction()).replace(com.razorpay.R.id.content, activity.currentFragment, TimeTableVideoFragment.class.getSimpleName());
                        activity.fragmentTransaction.commit();
                        // 8192 is FLAG_SECURE
                        if (AppFlags.secureScreen || AppFlags.secureScreenOverride) {
                            // The flag is set after the commit when either app flag is on. No
                            // branch of this method clears it, so it stays on the window after the
                            // user switches to another item.
                            activity.getWindow().setFlags(8192, 8192);
                        }

                        handled = true;
                    } else if (item.getItemId() == R.id.navigation_discuss) {
                        activity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
                        DoubtFragment doubtFragment = new DoubtFragment();
                        // newInstance is called on a freshly created DoubtFragment with both
                        // arguments false, and the fragment it returns becomes the current
                        // fragment.
                        activity.currentFragment = doubtFragment.newInstance(false, false);
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        (activity.fragmentTransaction = supportFragmentManager.beginTransaction()).replace(com.razorpay.R.id.content, activity.currentFragment, DoubtFragment.class.getSimpleName());
                        activity.fragmentTransaction.commit();
                        handled = true;
                    } else if (item.getItemId() == R.id.navigation_code_lab) {
                        activity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
                        // A blank link from ViewFinder falls back to a fixed URL. Otherwise the
                        // configured link is fetched a second time and shown in a WebViewFragment.
                        if (AppUtils.isBlank(ViewFinder.getCodeLabLink())) {
                            activity.currentFragment = WebViewFragment.newInstance("https://codelab.example/code-editor123");
                        } else {
                            activity.currentFragment = WebViewFragment.newInstance(ViewFinder.getCodeLabLink());
                        }

                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        (activity.fragmentTransaction = supportFragmentManager.beginTransaction()).replace(com.razorpay.R.id.content, activity.currentFragment, "WebViewFragment");
                        activity.fragmentTransaction.commit();
                        handled = true;
                    } else if (item.getItemId() == R.id.navigation_code_help) {
                        activity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
                        // Same fallback as the code lab branch, using the code help link and its
                        // own fixed URL.
                        if (AppUtils.isBlank(ViewFinder.getCodeLabHelp())) {
                            activity.currentFragment = WebViewFragment.newInstance("https://codelab.example/code-fixer123");
                        } else {
                            activity.currentFragment = WebViewFragment.newInstance(ViewFinder.getCodeLabHelp());
                        }

                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        (activity.fragmentTransaction = supportFragmentManager.beginTransaction()).replace(com.razorpay.R.id.content, activity.currentFragment, "WebViewFragment");
                        activity.fragmentTransaction.commit();
                        handled = true;
                    } else {
                        // Ids that match no branch end up here, which triggers the break below and
                        // a true result.
                        handled = false;
                    }

                    if (!handled) {
                        break notHandled;
                    }
                }

                // Reached when there is no selection listener, or after any branch has set
                // handled, so the menu receives false in both cases.
                return false;
            }

            // Items the activity does not handle are reported as consumed
            return true;
        }
    }

    /**
     * A menu mode change needs no action here. The method exists because MenuBuilder.Callback
     * declares it.
     */
    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }
}
