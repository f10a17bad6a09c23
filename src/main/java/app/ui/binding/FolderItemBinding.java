/*
 * Gives several unrelated layouts one holder type so adapters and screens can share it. Public
 * constructors take views the caller found, while bind() and inflate() find them through
 * RequiredViews, which throws for a missing id. Every path calls the private constructor first and
 * then fills only its own group of fields. Some views are stored under several names, so code
 * using any of them reaches the same object. The three root getters all return the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.starwebindia.shubhamclassesapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One class backs several layouts: the daily articles screen, a searched course card, an upsell
 * cart card, an instructor card, a quick link card, a folder row (bind()) and a test option row
 * (inflate()). viewType records which layout it holds; fields a layout does not have stay null.
 */
public final class FolderItemBinding {
    /**
     * The articles constructor fixes this at 0, the instructor at 4, quick link at 5, bind() at 6
     * and inflate() at 7. The two card constructors store the caller's number, which may match one
     * of those.
     */
    public final int viewType;
    public final View root;

    // daily articles screen
    public TextView messageText;
    public View noInternetText;
    public View recyclerView;
    public View refreshLayout;
    public View header;

    // searched course card: the card under two names
    public View cardView;
    public View courseCard;
    public TextView dateText;
    public View imageView;
    public View titleText;
    public View viewDetailsButton;

    // upsell cart card
    public View checkBox;
    public TextView discountPrice;
    /**
     * Both the upsell card and the instructor card set this field; the instructor's
     * CircleImageView is stored here as a View.
     */
    public View image;
    public View price;
    /**
     * The quick link constructor also sets this, putting the same TextView into textView.
     */
    public View title;

    // instructor card (image above)
    public View features;
    public View mainLayout;
    public View name;
    public View verified;

    // quick link card (imageView and title above; the title is textView too, which the quick
    // link adapter sets)
    public View homeLayout;
    public View container;
    public View secondaryView;

    // folder row
    public View titleView;
    public View actionView;

    // test option row: the row under four names, the option number under two, the math view
    // under two (secondaryView above) and the image under two (imageView above)
    public View thirdView;
    public View optionLayout;
    public View llOption;
    public TextView textView;
    public TextView optionNumber;
    public View webView;
    public View mathView;
    public View optionImage;

    /**
     * Every other constructor and both factories call this first, so root and viewType are set
     * before any group field.
     */
    private FolderItemBinding(View root, int viewType) {
        this.root = root;
        this.viewType = viewType;
    }

    public FolderItemBinding(ConstraintLayout root, TextView noData, TextView noInternet, RecyclerView recyclerView,
                             SwipeRefreshLayout refreshLayout, TextView header) {
        this(root, 0);
        this.messageText = noData;
        this.noInternetText = noInternet;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.header = header;
    }

    /**
     * This and the next constructor both take a CardView, three middle views and an int, and
     * differ only in argument types, so a bare null can make the call ambiguous.
     */
    public FolderItemBinding(CardView root, CardView card, TextView dateText, ImageView imageView, TextView titleText,
                             Button viewDetailsButton, int viewType) {
        this(root, viewType);
        this.cardView = card;
        this.courseCard = card;
        this.dateText = dateText;
        this.imageView = imageView;
        this.titleText = titleText;
        this.viewDetailsButton = viewDetailsButton;
    }

    public FolderItemBinding(CardView root, CheckBox checkBox, TextView discountPrice, ImageView image, TextView price,
                             TextView title, int viewType) {
        this(root, viewType);
        this.checkBox = checkBox;
        this.discountPrice = discountPrice;
        this.image = image;
        this.price = price;
        this.title = title;
    }

    public FolderItemBinding(CardView root, TextView features, CircleImageView image, LinearLayout mainLayout,
                             TextView name, ImageView verified) {
        this(root, 4);
        this.features = features;
        this.image = image;
        this.mainLayout = mainLayout;
        this.name = name;
        this.verified = verified;
    }

    public FolderItemBinding(CardView root, RelativeLayout homeLayout, ImageView image, CardView card, TextView title,
                             Button button) {
        this(root, 5);
        this.homeLayout = homeLayout;
        this.imageView = image;
        this.container = card;
        this.title = title;
        this.textView = title;
        this.secondaryView = button;
    }

    public View getRoot() {
        return root;
    }

    public View getRootView() {
        return root;
    }

    /**
     * Returns root rather than the cardView field; the searched course card constructor takes
     * those as two separate arguments.
     */
    public View getCardView() {
        return root;
    }

    /**
     * Binds a folder row: image, title and the open action. Throws naming the first missing id.
     */
    public static FolderItemBinding bind(View view) {
        // The lookups run before the binding exists, so a missing id throws and no half-filled
        // binding is returned.
        View image = RequiredViews.find(view, com.razorpay.R.id.image);
        View title = RequiredViews.find(view, com.razorpay.R.id.title);
        View action = RequiredViews.find(view, R.id.view);
        FolderItemBinding binding = new FolderItemBinding(view, 6);
        // These casts throw ClassCastException if the row uses other view types; actionView must
        // be a TextView even though it is stored as a View.
        binding.imageView = (ImageView) image;
        binding.titleView = (TextView) title;
        binding.actionView = (TextView) action;
        return binding;
    }

    /**
     * Inflates a test option row into the parent without attaching it. Throws naming the first
     * missing id.
     */
    public static FolderItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent supplies the layout params for the row's root, while attachToRoot false leaves
        // adding the view to the caller.
        View view = inflater.inflate(R.layout.test_option_item_layout, parent, false);
        TextView number = (TextView) RequiredViews.find(view, R.id.option_number);
        View webView = RequiredViews.find(view, R.id.option_web_view);
        View mathView = RequiredViews.find(view, R.id.option_math_view);
        View image = RequiredViews.find(view, R.id.option_image);
        // The cast requires the row's root to be a LinearLayout; that root then goes into four
        // more fields.
        FolderItemBinding binding = new FolderItemBinding((LinearLayout) view, 7);
        binding.container = view;
        binding.thirdView = view;
        binding.optionLayout = view;
        binding.llOption = view;
        binding.textView = number;
        binding.optionNumber = number;
        binding.webView = webView;
        binding.mathView = mathView;
        // In the quick link layout secondaryView holds the button; here it holds the math view.
        binding.secondaryView = mathView;
        binding.imageView = image;
        binding.optionImage = image;
        return binding;
    }
}
