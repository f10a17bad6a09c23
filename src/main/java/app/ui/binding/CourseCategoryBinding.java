/*
 * Gives many unrelated layouts one holder type, so an adapter or screen can keep a single field
 * type whatever it shows. Each public constructor first calls the private one to store root and
 * viewType, then fills only its own group of fields. inflate() builds the upsell sheet itself
 * through RequiredViews. Several fields hold the same view under more than one name, so code
 * written against either name reaches the same object. All group fields are public and mutable, so
 * callers may also assign them after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One class backs several layouts: a home tile, the course category screen (tabs and pager), a
 * list screen with a no-data block, a feed card, the quiz test series screen, a subject row, an
 * audio row and the upsell sheet (inflate()). viewType records which layout it holds; fields a
 * layout does not have stay null.
 */
public final class CourseCategoryBinding {
    /**
     * The no-data list constructor fixes this at 4, the course category constructor at 1 and
     * inflate() at 7. Every other constructor stores the caller's number unchecked, so two layouts
     * can share a value.
     */
    public final int viewType;
    public final View root;

    // home tile
    public View homeLayout;
    public View imageView;
    public View cardView;
    public View titleView;

    // course category screen
    public View fragmentLayout;
    public View subcategoryViewpager;
    public SwipeRefreshLayout swipeLayout;
    public View testSeriesTabs;

    // list screen with a no-data block
    public View noDataImage;
    public View noDataLayout;
    public View noDataText;
    public View recycler;

    // feed card
    public View feedAddedOn;
    public View feedImage;
    public View feedTitle;
    public View feedCard;

    // quiz test series screen (recycler and titleView above)
    public View noNetworkLayout;
    public View refresher;

    // subject row and audio row: the row is its own container
    public View container;
    public View subjectLogo;
    public View subjectName;
    public View date;
    public View play;
    public View title;

    // upsell sheet: the root, total, list and proceed button also under the names the Kotlin
    // screens use (rootView, firstView, thirdView, secondView; total, upSellList, checkout)
    public View proceedButton;
    public View totalPriceText;
    public View upSellRecycler;
    public View rootView;
    public TextView total;
    public RecyclerView upSellList;
    public View checkout;

    // folder courses screen: the list (firstView), the no-data block (noData) and the refresh
    // layout (thirdView); secondView is the upsell proceed button
    public Object firstView;
    public View secondView;
    /**
     * Likewise this holds a SwipeRefreshLayout from the folder constructor or the upsell
     * RecyclerView from inflate().
     */
    public Object thirdView;
    public Object noData;
    public Object noNetwork;

    /**
     * Every other constructor chains here first, so root and viewType are set before any group
     * field.
     */
    private CourseCategoryBinding(View root, int viewType) {
        this.root = root;
        this.viewType = viewType;
    }

    /**
     * Its parameter types differ from the feed card constructor below only in order, so the
     * argument types pick the overload; a bare null argument can make the call ambiguous.
     */
    public CourseCategoryBinding(CardView root, LinearLayout homeLayout, ImageView image, CardView card, TextView title, int viewType) {
        this(root, viewType);
        this.homeLayout = homeLayout;
        this.imageView = image;
        this.cardView = card;
        this.titleView = title;
    }

    public CourseCategoryBinding(LinearLayout root, FrameLayout fragmentLayout, ViewPager pager, SwipeRefreshLayout swipeLayout, TabLayout tabs) {
        this(root, 1);
        this.fragmentLayout = fragmentLayout;
        this.subcategoryViewpager = pager;
        this.swipeLayout = swipeLayout;
        this.testSeriesTabs = tabs;
    }

    public CourseCategoryBinding(RelativeLayout root, ImageView noDataImage, LinearLayout noDataLayout, TextView noDataText, RecyclerView recycler) {
        this(root, 4);
        this.noDataImage = noDataImage;
        this.noDataLayout = noDataLayout;
        this.noDataText = noDataText;
        this.recycler = recycler;
    }

    public CourseCategoryBinding(CardView root, TextView addedOn, ImageView image, TextView title, CardView card, int viewType) {
        this(root, viewType);
        this.feedAddedOn = addedOn;
        this.feedImage = image;
        this.feedTitle = title;
        this.feedCard = card;
    }

    public CourseCategoryBinding(RelativeLayout root, LinearLayout noNetworkLayout, RecyclerView recycler, SwipeRefreshLayout refresher, TextView titleView, int viewType) {
        this(root, viewType);
        this.noNetworkLayout = noNetworkLayout;
        this.recycler = recycler;
        this.refresher = refresher;
        this.titleView = titleView;
    }

    /**
     * Subject rows store their card in cardView, the same field the home tile uses.
     */
    public CourseCategoryBinding(LinearLayout root, CircleImageView logo, LinearLayout container, TextView name, CardView card, int viewType) {
        this(root, viewType);
        this.subjectLogo = logo;
        this.container = container;
        this.subjectName = name;
        this.cardView = card;
    }

    /**
     * The audio row sets title, not titleView; the two are separate fields.
     */
    public CourseCategoryBinding(LinearLayout root, TextView date, LinearLayout container, LinearLayout play, TextView title, int viewType) {
        this(root, viewType);
        this.date = date;
        this.container = container;
        this.play = play;
        this.title = title;
    }

    /**
     * The list and the refresh layout are each stored twice (firstView and recycler, thirdView and
     * swipeLayout), so either name reaches the same view.
     */
    public CourseCategoryBinding(LinearLayout root, RecyclerView list, NoDataBinding noData,
                                 app.layout.NoNetworkBinding noNetwork, SwipeRefreshLayout refresh, int viewType) {
        this(root, viewType);
        this.firstView = list;
        this.recycler = list;
        this.noData = noData;
        this.noNetwork = noNetwork;
        this.thirdView = refresh;
        this.swipeLayout = refresh;
    }

    /**
     * The root, as whatever view type the caller expects; a wrong type fails with
     * ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getRoot() {
        return (T) root;
    }

    public View getRootLayout() {
        return root;
    }

    /**
     * The tile itself: a tap on the tile image clicks it.
     */
    public View getContainer() {
        return root;
    }

    /**
     * Inflates the upsell sheet; throws naming the first missing id.
     */
    public static CourseCategoryBinding inflate(LayoutInflater inflater) {
        // The sheet is inflated with a null parent, so its root stays unattached until the caller
        // shows it.
        View view = inflater.inflate(R.layout.upsell_sheet_layout, null, false);
        int[] ids = {R.id.proceed_button, R.id.total_price_text, R.id.upsell_recycler};
        // The indexes below rely on views coming back in the order of ids: 0 is the proceed
        // button, 1 the total and 2 the list.
        View[] views = RequiredViews.findAll(view, ids);
        CourseCategoryBinding binding = new CourseCategoryBinding(view, 7);
        // These casts throw ClassCastException if the layout uses other view types for these ids.
        binding.proceedButton = (Button) views[0];
        binding.secondView = views[0];
        binding.checkout = views[0];
        binding.totalPriceText = (TextView) views[1];
        binding.firstView = views[1];
        binding.total = (TextView) views[1];
        binding.upSellRecycler = (RecyclerView) views[2];
        binding.thirdView = views[2];
        binding.upSellList = (RecyclerView) views[2];
        // rootView is the same object as root.
        binding.rootView = view;
        return binding;
    }
}
