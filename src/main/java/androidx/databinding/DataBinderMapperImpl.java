/*
 * Maps four layout ids to their binding classes through the parallel arrays LAYOUTS and NAMES.
 * getDataBinder finds a layout's index, checks or sets the root tag built from its name, then
 * constructs the binding for that index. getLayoutId maps a tag back to a layout id.
 */
package androidx.databinding;

import android.view.View;

import com.starwebindia.shubhamclassesapp.R;

import app.ui.binding.ExamSpecialItemBinding2;
import app.ui.binding.MyPurchaseBinding;
import app.ui.binding.OtherPurchaseListItemBinding;
import app.ui.binding.PurchasedCourseBindingImpl;

/**
 * The app's data-binding mapper, the class a data-binding build generates and DataBindingUtil
 * loads: it makes the binding class of each layout the app inflates through DataBindingUtil. A
 * layout's root carries the tag "layout/&lt;name&gt;_0" (set here when the layout file has none,
 * as the data-binding compiler would have written it).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Index i here must match NAMES[i] and case i of the switch in getDataBinder, so a layout
     * added to one must be added to all three.
     */
    private static final int[] LAYOUTS = {
            R.layout.fragment_my_purchases,
            R.layout.special_live_list_item,
            R.layout.course_purchase_list_item,
            R.layout.other_purchase_list_item,
    };
    private static final String[] NAMES = {
            "fragment_my_purchases",
            "special_live_list_item",
            "course_purchase_list_item",
            "other_purchase_list_item",
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = indexOf(layoutId);
        // A layout not in LAYOUTS yields null rather than an exception.
        if (index < 0) {
            return null;
        }
        // For the last layout this gives "layout/other_purchase_list_item_0".
        String expected = "layout/" + NAMES[index] + "_0";
        Object tag = view.getTag();
        if (tag == null) {
            view.setTag(expected);
        } else if (!expected.equals(tag)) {
            // A root already tagged with a different string is rejected instead of overwritten.
            throw new IllegalArgumentException("The tag for " + NAMES[index] + " is invalid. Received: " + tag);
        }
        switch (index) {
            case 0:
                return new MyPurchaseBinding(view);
            case 1:
                return new ExamSpecialItemBinding2(view);
            case 2:
                return new PurchasedCourseBindingImpl(view);
            // Index 3, the last entry, reaches the default branch and is built through the bind
            // factory instead of a constructor.
            default:
                return OtherPurchaseListItemBinding.bind(view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of the app has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Compares the tag against each name in turn, and a null tag or one matching no name gives
        // 0. For example, "layout/fragment_my_purchases_0" gives LAYOUTS[0].
        if (tag != null) {
            for (int i = 0; i < NAMES.length; i++) {
                if (tag.equals("layout/" + NAMES[i] + "_0")) {
                    return LAYOUTS[i];
                }
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // The bound variables are set through their setters; no BR ids are used.
        return null;
    }

    private static int indexOf(int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] == layoutId) {
                return i;
            }
        }
        return -1;
    }
}
