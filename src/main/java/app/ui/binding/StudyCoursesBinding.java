/*
 * Lets one type stand for four different layouts, each filled by its own constructor through the
 * private one that sets root and viewType. The fields are not final, and each constructor sets
 * only its own group, so every other group stays null. A caller must know which layout it holds,
 * for example by checking viewType, before touching a field. Some views are stored under more than
 * one name, such as title and titleText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * One class backs several layouts: an upsell cart row, the current affairs screen (tabs and
 * pager), the study courses screen (a grid with no-data texts) and a study item card. viewType
 * records which constructor built it; fields a layout does not have stay null.
 */
public final class StudyCoursesBinding {
    public final int viewType;
    public final View root;

    // upsell cart row
    public View checkBox;
    public TextView discountPrice;
    public View image;
    public View price;
    public View title;

    // current affairs screen (title above)
    public View mainLayout;
    /**
     * Typed Object; the current affairs constructor stores a NoDataBinding here, so callers must
     * cast it before use.
     */
    public Object noData;
    public View tabs;
    public TextView titleText;
    public View viewPager;

    // study courses screen
    public View recycler;
    public TextView noDataText;
    public View noInternetText;
    public View refreshLayout;

    // study item card: the buy button under three names
    public View buyButton;
    public View button;
    public View pdfButton;
    public View demoButton;
    public View imageView;
    public View rootView;
    public TextView titleView;

    private StudyCoursesBinding(View root, int viewType) {
        this.root = root;
        this.viewType = viewType;
    }

    /**
     * Upsell row form: viewType comes from the caller, and titleText stays null even though title
     * is set.
     */
    public StudyCoursesBinding(RelativeLayout root, CheckBox checkBox, TextView discountPrice, ImageView image,
                               TextView price, TextView title, int viewType) {
        this(root, viewType);
        this.checkBox = checkBox;
        this.discountPrice = discountPrice;
        this.image = image;
        this.price = price;
        this.title = title;
    }

    public StudyCoursesBinding(LinearLayout root, LinearLayout mainLayout, NoDataBinding noData, TabLayout tabs,
                               TextView titleText, ViewPager viewPager) {
        // The current affairs form always uses viewType 1 and stores the title view in both title
        // and titleText.
        this(root, 1);
        this.mainLayout = mainLayout;
        this.noData = noData;
        this.tabs = tabs;
        this.titleText = titleText;
        this.title = titleText;
        this.viewPager = viewPager;
    }

    /**
     * The study courses form takes viewType from the caller, while the other two fixed forms use 1
     * and 3. Here the no-data text goes in noDataText and noData stays null.
     */
    public StudyCoursesBinding(LinearLayout root, RecyclerView recycler, TextView noData, TextView noInternet,
                               SwipeRefreshLayout refreshLayout, TextView title, int viewType) {
        this(root, viewType);
        this.recycler = recycler;
        this.noDataText = noData;
        this.noInternetText = noInternet;
        this.refreshLayout = refreshLayout;
        this.title = title;
        this.titleText = title;
    }

    public StudyCoursesBinding(ConstraintLayout root, Button buyButton, Button demoButton, ImageView imageView,
                               ConstraintLayout rootView, TextView titleView) {
        // The item card form always uses viewType 3. buyButton, button and pdfButton all receive
        // the same Button, and rootView is a separate argument from root even though both are
        // ConstraintLayouts.
        this(root, 3);
        this.buyButton = buyButton;
        this.button = buyButton;
        this.pdfButton = buyButton;
        this.demoButton = demoButton;
        this.imageView = imageView;
        this.rootView = rootView;
        this.titleView = titleView;
    }

    public View getRoot() {
        return root;
    }
}
