/*
 * bind() tells its two layouts apart by content: an imageView3 child marks a subject grid cell
 * (viewType 1), and otherwise the view must hold the no-data image and text (viewType 0). The five
 * public constructors take views the caller has already found plus a caller-chosen viewType, and
 * Java picks among them by argument types. Several views are stored under more than one field
 * name, so callers using either name reach the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;

import app.ui2.AppUtils;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One class backs several layouts: the no-data block of the list screens and a subject grid cell
 * (both from bind()), the free courses screen, the request-demo dialog, a faculty card, a live
 * poll and a shorts video page. viewType records which layout it holds; fields a layout does not
 * have stay null.
 */
public final class NoDataBinding {
    /**
     * Set to 0 or 1 by bind(); for the public constructors it is whatever the caller passes.
     */
    public final int viewType;
    public final View root;

    // no-data block: the message under three names
    public ImageView noDataImage;
    public TextView noDataText;
    public TextView messageText;
    public TextView textView;

    // subject grid cell: the cell is its own container
    public View container;
    public View subjectLogo;
    public View logoView;
    public View subjectName;
    public View nameView;

    // free courses screen
    public View list;
    public View noItemsLayout;
    public View title;

    // request-demo dialog
    public View cancelButton;
    public View phoneInput;
    public View submitButton;

    // faculty card
    public View card;
    public View image;
    public View name;
    public View subject;

    // live poll
    public View options;
    public View questionText;
    public View pollImage;

    // shorts video page
    public View progressBar;
    public View progressView;
    public View placeholderImage;
    public View imageView;
    public View videoView;

    /**
     * Shared by every path, so root and viewType are always set and all other fields start as
     * null.
     */
    private NoDataBinding(View root, int viewType) {
        this.root = root;
        this.viewType = viewType;
    }

    public NoDataBinding(NestedScrollView root, RecyclerView list, LinearLayout noItemsLayout, TextView title, int viewType) {
        this(root, viewType);
        this.list = list;
        this.noItemsLayout = noItemsLayout;
        this.title = title;
    }

    /**
     * This constructor and the live poll one both take a LinearLayout root. Java tells them apart
     * by the later arguments (Button, EditText, Button here versus RecyclerView, TextView,
     * ImageView), so passing null for those needs a cast to pick one.
     */
    public NoDataBinding(LinearLayout root, Button cancelButton, EditText phoneInput, Button submitButton, int viewType) {
        this(root, viewType);
        this.cancelButton = cancelButton;
        this.phoneInput = phoneInput;
        this.submitButton = submitButton;
    }

    public NoDataBinding(CardView root, CircleImageView image, TextView name, TextView subject, int viewType) {
        this(root, viewType);
        this.card = root;
        this.image = image;
        this.name = name;
        this.subject = subject;
    }

    public NoDataBinding(LinearLayout root, RecyclerView options, TextView questionText, ImageView pollImage, int viewType) {
        this(root, viewType);
        this.options = options;
        this.questionText = questionText;
        this.pollImage = pollImage;
    }

    public NoDataBinding(RelativeLayout root, ProgressBar progressBar, ImageView placeholderImage, VideoView videoView, int viewType) {
        this(root, viewType);
        this.progressBar = progressBar;
        this.progressView = progressBar;
        this.placeholderImage = placeholderImage;
        this.imageView = placeholderImage;
        this.videoView = videoView;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Returns the same root as getRoot(); both names lead to one view.
     */
    public View getRootLayout() {
        return root;
    }

    /**
     * Binds a subject grid cell when the view holds a subject logo (imageView3), else a no-data
     * block (no_data_image and no_data_text). Throws naming the first missing id.
     */
    public static NoDataBinding bind(View view) {
        // Only the logo's presence decides the branch. A no-data block that contained imageView3
        // would be read as a grid cell.
        View logo = AppUtils.findChildViewById(view, R.id.imageView3);
        if (logo != null) {
            TextView subjectName = (TextView) RequiredViews.find(view, R.id.textView2);
            // The grid cell branch requires textView2 and a LinearLayout root; otherwise it
            // throws.
            NoDataBinding binding = new NoDataBinding((LinearLayout) view, 1);
            binding.container = view;
            binding.subjectLogo = (CircleImageView) logo;
            binding.logoView = logo;
            binding.subjectName = subjectName;
            binding.nameView = subjectName;
            return binding;
        }
        ImageView image = (ImageView) RequiredViews.find(view, R.id.no_data_image);
        TextView text = (TextView) RequiredViews.find(view, R.id.no_data_text);
        // The no-data root keeps its declared View type, so any container class works here, unlike
        // in the grid cell branch.
        NoDataBinding binding = new NoDataBinding(view, 0);
        binding.noDataImage = image;
        binding.noDataText = text;
        // noDataText, messageText and textView all point at the same TextView, so setting the
        // message through any of them changes the same text.
        binding.messageText = text;
        binding.textView = text;
        return binding;
    }
}
