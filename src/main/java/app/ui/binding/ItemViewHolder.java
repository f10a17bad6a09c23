/*
 * Groups eight views of one item or screen into generic slots, with kind telling which of six
 * constructors filled them. Each constructor spreads its arguments over the slots in its own
 * order. extra is typed Object so it can also hold an AppBarBinding. The three getters cast root
 * or content to a concrete layout regardless of kind, and succeed only when the slot really holds
 * that class.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikhaellopez.circularimageview.CircularImageView;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

public final class ItemViewHolder {
    /**
     * Set to 3, 0, 5, 4 or 1 by the fixed constructors. The constructor with an int parameter
     * takes any caller value, so kind alone does not prove which argument order was used.
     */
    public final int kind;
    /**
     * A LinearLayout for kinds 0, 1, 3 and 4, a CardView for kind 5, and whatever ViewGroup the
     * int-taking constructor receives.
     */
    public final ViewGroup root;
    public final View avatar;
    public final View icon;
    public final TextView titleView;
    public final View ratingView;
    public final View subtitleView;
    public final View content;
    /**
     * Holds a TextView (kind 3), an ImageView (int constructor), an AppBarBinding (kinds 0 and 1),
     * a RelativeLayout (kind 4) or any View (kind 5).
     */
    public final Object extra;

    /**
     * Kind 3: the outer RelativeLayout goes to content and the LinearLayout to root. The argument
     * named subTitle fills titleView and the one named title fills subtitleView.
     */
    public ItemViewHolder(RelativeLayout rootView, TextView subTitle, ImageView feedImage, ImageView image, ImageView rl_comment, LinearLayout addChildAtt, TextView title, TextView subject) {
        this.kind = 3;
        this.content = rootView;
        this.titleView = subTitle;
        this.icon = feedImage;
        this.avatar = image;
        this.ratingView = rl_comment;
        this.root = addChildAtt;
        this.subtitleView = title;
        this.extra = subject;
    }

    /**
     * Lets the caller choose kind. root is accepted as any ViewGroup, so whether getRootLayout or
     * getCardView succeeds depends on what is passed.
     */
    public ItemViewHolder( ViewGroup root, CircularImageView floatingBackButton,
                          ImageView profilePic,
                          TextView profilePicText,
                          RatingBar recipientInstance, TextView userStatus,
                          RelativeLayout courseCardView, ImageView subjectPhoto,
                          int i) {
        this.kind = i;
        this.root = root;
        this.avatar = floatingBackButton;
        this.icon = profilePic;
        this.titleView = profilePicText;
        this.ratingView = recipientInstance;
        this.subtitleView = userStatus;
        this.content = courseCardView;
        this.extra = subjectPhoto;
    }

    /**
     * Kind 0: the ProgressBar fills avatar, the RecyclerView fills ratingView and the
     * SwipeRefreshLayout fills subtitleView.
     */
    public ItemViewHolder(LinearLayout courseCardReference,

            RelativeLayout profilePic,

            ImageView subjectPhoto,

            ProgressBar messageText,

            RecyclerView statusVisibilityPicker,

            SwipeRefreshLayout tlViewpager,

            TextView myStoryText,

            AppBarBinding myStatusText

    ) {

        this.root = courseCardReference;

        this.content = profilePic;

        this.icon = subjectPhoto;

        this.avatar = messageText;

        this.ratingView = statusVisibilityPicker;

        this.subtitleView = tlViewpager;

        this.titleView = myStoryText;

        this.extra = myStatusText;

        this.kind = 0;

    }

    /**
     * Kind 5: the Button fills content, the web view fills icon and the math view fills avatar, so
     * getContentLayout throws ClassCastException for this kind.
     */
    public ItemViewHolder(CardView root, Button switchSubject, TextView userTitle,
                          AdvancedWebView userGender,
                          MathView educationType, TextView userGoal, CardView profilePic, View subjectPhoto) {
        this.kind = 5;
        this.root = root;
        this.content = switchSubject;
        this.titleView = userTitle;
        this.icon = userGender;
        this.avatar = educationType;
        this.ratingView = userGoal;
        this.subtitleView = profilePic;
        this.extra = subjectPhoto;
    }

    /**
     * Kind 4: the NestedScrollView fills avatar, the picture RelativeLayout fills extra and the
     * RecyclerView fills ratingView.
     */
    public ItemViewHolder(RelativeLayout contentLayout,
                          NestedScrollView profileContent,
                          ImageView profilePicImage,
                          RelativeLayout profilePicLayout,
                          TextView profilePicText,
                          LinearLayout profileContentWrapper,
                          SwipeRefreshLayout approveWrapper,
                          RecyclerView testListRecview) {
        this.kind = 4;
        this.content = contentLayout;
        this.avatar = profileContent;
        this.icon = profilePicImage;
        this.extra = profilePicLayout;
        this.titleView = profilePicText;
        this.root = profileContentWrapper;
        this.subtitleView = approveWrapper;
        this.ratingView = testListRecview;
    }

    /**
     * Kind 1: the Button fills ratingView, the AppBarBinding fills extra and the WebView fills
     * subtitleView.
     */
    public ItemViewHolder(LinearLayout rootLayout,
                          ImageView profilePicImage,
                          ImageView resultImage,
                          RelativeLayout resultLayout,
                          Button resultBtn,
                          TextView resultName,
                          AppBarBinding resultToolbar,
                          WebView mathwebview
    ) {
        this.kind = 1;
        this.root = rootLayout;
        this.icon = profilePicImage;
        this.avatar = resultImage;
        this.content = resultLayout;
        this.ratingView = resultBtn;
        this.titleView = resultName;
        this.extra = resultToolbar;
        this.subtitleView = mathwebview;
    }
    /**
     * Returns root as a CardView for every kind. Only kind 5, or the int constructor given a
     * CardView, avoids ClassCastException.
     */
    public final CardView getCardView() {
        switch (this.kind) {
            case 5:
                return (CardView) this.root;
            default:
                return (CardView) this.root;
        }
    }

    /**
     * Works for every constructor except kind 5, whose content is a Button.
     */
    public final RelativeLayout getContentLayout() {
        switch (this.kind) {
            case 3:
                return (RelativeLayout) this.content;
            default:
                return (RelativeLayout) this.content;
        }
    }

    /**
     * Succeeds for kinds 0, 1, 3 and 4, whose root is a LinearLayout, and throws for kind 5, whose
     * root is a CardView. For the int constructor, the root it was given decides.
     */
    public final LinearLayout getRootLayout() {

        switch (this.kind) {

            case 0:

                return (LinearLayout) this.root;

            case 1:

                return (LinearLayout) this.root;

            default:

                return (LinearLayout) this.root;

        }

    }
}
