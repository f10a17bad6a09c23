/*
 * Holds the views of whichever layout its constructor was given. Each public constructor fills
 * only its own group of fields and sets root and viewType through the private one. bind() builds
 * the card slider variant by looking up the pager. Callers must read only the fields of the
 * variant they built.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.islamkhsh.CardSliderViewPager;
import com.starwebindia.shubhamclassesapp.R;

/**
 * One class backs several layouts: the card slider block of the home screens (bind()), the web
 * page screen, a quiz navigation cell, the job list screen and a social help card. viewType records
 * which constructor built it; fields a layout does not have stay null.
 */
public final class CardSliderBinding {
    public final int viewType;
    public final View root;

    // card slider block: the pager under three names
    public CardSliderViewPager cardSliderPager;
    public CardSliderViewPager viewPager;
    public CardSliderViewPager cardSliderViewPager;

    // web page screen
    public View primaryView;
    public View swipeRefresh;
    public View secondaryView;
    public View webView;

    // quiz navigation cell
    public View container;
    public View numberView;

    // job list screen: the list and the no-data block
    public View first;
    /**
     * Typed Object; it holds the NoDataBinding the job list constructor received, and readers cast
     * it back.
     */
    public Object second;

    // social help card
    public View cardView;
    public View image;
    public View label;

    private CardSliderBinding(View root, int viewType) {
        this.root = root;
        this.viewType = viewType;
    }

    public CardSliderBinding(SwipeRefreshLayout root, SwipeRefreshLayout swipeRefresh, WebView webView, int viewType) {
        this(root, viewType);
        // The web page views are stored twice, under their own names and as primaryView and
        // secondaryView.
        this.primaryView = swipeRefresh;
        this.swipeRefresh = swipeRefresh;
        this.secondaryView = webView;
        this.webView = webView;
    }

    public CardSliderBinding(RelativeLayout root, RelativeLayout container, TextView numberView, int viewType) {
        this(root, viewType);
        this.container = container;
        this.numberView = numberView;
    }

    public CardSliderBinding(LinearLayout root, RecyclerView list, NoDataBinding noData, int viewType) {
        this(root, viewType);
        this.first = list;
        this.second = noData;
    }

    public CardSliderBinding(CardView root, ImageView image, TextView label, int viewType) {
        this(root, viewType);
        // cardView is the root view itself, not a child of it.
        this.cardView = root;
        this.image = image;
        this.label = label;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Binds the card slider block; throws naming the id when it holds no card_slider pager.
     */
    public static CardSliderBinding bind(View view) {
        // RequiredViews.find does the lookup; the cast throws ClassCastException if the view under
        // card_slider is some other kind.
        CardSliderViewPager pager = (CardSliderViewPager) RequiredViews.find(view, R.id.card_slider);
        // viewType 0 marks the slider variant; the other constructors take theirs from the caller.
        CardSliderBinding binding = new CardSliderBinding(view, 0);
        binding.cardSliderPager = pager;
        binding.viewPager = pager;
        binding.cardSliderViewPager = pager;
        return binding;
    }
}
