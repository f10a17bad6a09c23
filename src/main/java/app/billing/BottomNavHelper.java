/*
 * Fills a BottomNavigationView from a list of BottomNavModel entries. setupMenu sorts the entries
 * by position, shifts each position up by one and inserts a fixed Home entry at index 0. It then
 * maps each entry's type string to a menu item id, loads an icon whose name is derived from that
 * type, and adds items until the menu holds five. The nested comparator supplies the position
 * ordering used by the sort.
 */
package app.billing;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.ui2.AppUtils;
import app.logging.Logger2;
import com.tornevo.core.model.BottomNavModel;
import com.tornevo.core.model.BottomNavType;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.paytm.pgsdk.ComparisonUtils;
import com.starwebindia.shubhamclassesapp.R;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class BottomNavHelper {
    /**
     * Used to resolve icon drawables by resource name.
     */
    public final Context context;

    public BottomNavHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * The caller's list is changed in place: it is sorted, its positions are incremented and Home
     * is inserted, so it must be mutable. Calling this twice with the same list adds a second Home
     * and shifts the positions again.
     */
    public final void setupMenu(BottomNavigationView bottomNavigationView, List<BottomNavModel> list) {
        Intrinsics.checkNotNullParameter(bottomNavigationView, "navigation");
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, new BottomNavComparator());
        }
        // Clearing first means the menu shows only the entries from this call.
        bottomNavigationView.getMenu().clear();
        Iterator<BottomNavModel> it = list.iterator();
        while (it.hasNext()) {
            BottomNavModel model = it.next();
            // Frees the lowest slot for the Home entry inserted next; for example, positions 0, 1,
            // 2 become 1, 2, 3.
            model.setPosition(model.getPosition() + 1);
        }
        list.add(0, new BottomNavModel(0, "Home", BottomNavType.HOME.getValue()));
        for (BottomNavModel navModel : list) {
            String type = navModel.getType();
            // An unrecognised type keeps this default and so reuses the home item id.
            int itemId = R.id.navigation_home;
            if (Intrinsics.areEqual(type, BottomNavType.HOME.getValue())) {
                itemId = R.id.navigation_home;
            } else if (Intrinsics.areEqual(type, BottomNavType.SHORTS.getValue())) {
                itemId = R.id.navigation_shorts;
            } else if (Intrinsics.areEqual(type, BottomNavType.FEED.getValue())) {
                itemId = R.id.navigation_feed;
            } else if (Intrinsics.areEqual(type, BottomNavType.SPECIAL_CLASS.getValue())) {
                itemId = R.id.navigation_special_classes;
            } else if (Intrinsics.areEqual(type, BottomNavType.MY_COURSES.getValue())) {
                itemId = R.id.navigation_my_courses;
            } else if (Intrinsics.areEqual(type, BottomNavType.MY_PURCHASES.getValue())) {
                itemId = R.id.navigation_purchases;
            } else if (Intrinsics.areEqual(type, BottomNavType.DOWNLOADS.getValue())) {
                itemId = R.id.navigation_downloads;
            } else if (Intrinsics.areEqual(type, BottomNavType.FREE_COURSE.getValue())) {
                itemId = R.id.navigation_free_course;
            } else if (Intrinsics.areEqual(type, BottomNavType.HELP.getValue())) {
                itemId = R.id.navigation_help;
            } else if (Intrinsics.areEqual(type, BottomNavType.WHATSAPP_HELP.getValue())) {
                itemId = R.id.navigation_whatsapp_help;
            } else if (Intrinsics.areEqual(type, BottomNavType.PROFILE.getValue())) {
                itemId = R.id.navigation_profile;
            } else if (Intrinsics.areEqual(type, BottomNavType.MY_ZONE.getValue())) {
                itemId = R.id.navigation_zone;
            } else if (Intrinsics.areEqual(type, BottomNavType.NOTIFICATIONS.getValue())) {
                itemId = R.id.navigation_notifications;
            } else if (Intrinsics.areEqual(type, BottomNavType.SUBSCRIPTIONS.getValue())) {
                itemId = R.id.navigation_subscriptions;
            } else if (Intrinsics.areEqual(type, BottomNavType.HELP_CHAT.getValue())) {
                itemId = R.id.navigation_chat;
            } else if (Intrinsics.areEqual(type, BottomNavType.INSTANT_DOUBTS.getValue())) {
                itemId = R.id.navigation_instant_doubts;
            } else if (Intrinsics.areEqual(type, BottomNavType.TIMETABLE.getValue())) {
                itemId = R.id.navigation_timetable;
            } else if (Intrinsics.areEqual(type, BottomNavType.MY_DOUBTS.getValue())) {
                itemId = R.id.navigation_discuss;
            } else if (Intrinsics.areEqual(type, BottomNavType.CODE_LAB_LINK.getValue())) {
                itemId = R.id.navigation_code_lab;
            } else if (Intrinsics.areEqual(type, BottomNavType.CODE_LAB_HELP.getValue())) {
                itemId = R.id.navigation_code_help;
            }
            String title = navModel.getTitle();
            String iconType = navModel.getType();
            Drawable drawable = null;
            try {
                // Locale.ROOT keeps lowercasing independent of the device language.
                Locale locale = Locale.ROOT;
                String lowerCase = iconType.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                // For example, type "My Courses" becomes "my_courses", and the lookup name becomes
                // "ic_bottom_nav_my_courses".
                String iconName = StringsKt.replace(lowerCase, " ", "_", false);
                Logger2.info("ic_bottom_nav_" + iconName);
                Context iconContext = this.context;
                drawable = ContextCompat.getDrawable(iconContext, AppUtils.getDrawableId(iconContext, "ic_bottom_nav_" + iconName));
                if (drawable == null) {
                    // Unknown icon name: use the home icon instead
                    Context fallbackContext = this.context;
                    drawable = ContextCompat.getDrawable(fallbackContext, AppUtils.getDrawableId(fallbackContext, "ic_bottom_nav_home"));
                    // If the home icon is also missing, this throws inside the try. The catch then
                    // repeats the same lookup, which throws out of setupMenu.
                    Intrinsics.checkNotNull(drawable);
                }
            } catch (Exception unused) {
                // Any failure in the lookup falls back to the home icon, including a null type
                // that makes toLowerCase throw.
                Context errorContext = this.context;
                drawable = ContextCompat.getDrawable(errorContext, AppUtils.getDrawableId(errorContext, "ic_bottom_nav_home"));
                Intrinsics.checkNotNull(drawable);
            }
            // The icon is resolved even for entries that are not added. Because the list was
            // sorted, Home plus the four lowest positions fill the five slots; with seven entries,
            // the last three are dropped.
            Drawable drawable2 = drawable;
            // The bottom navigation shows at most five items
            if (bottomNavigationView.getMenu().size() != 5) {
                bottomNavigationView.getMenu().add(0, itemId, 0, title).setIcon(drawable2);
            }
        }
    }

    /**
     * Orders entries by getPosition() through ComparisonUtils.compareValues. Elements that are not
     * BottomNavModel fail the cast with ClassCastException.
     */
    public static final class BottomNavComparator<T> implements Comparator {
        @Override
        public final int compare(Object o, Object o1) {
            return ComparisonUtils.compareValues(((BottomNavModel) o).getPosition(), ((BottomNavModel) o1).getPosition());
        }
    }
}
