/*
 * Holds the views of a video player screen: duration and speed texts, quality controls and a
 * player view. It also holds several nested bindings, such as a toolbar, quiz options, score,
 * chat, overlay and watermark. Two constructors fill the same fields from different layouts. The
 * second passes nested binding objects and specialised widgets, while the first passes plain views
 * in those slots. Fields are therefore typed as Object, View or ViewGroup, and code reading them
 * must check the runtime class before casting.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.utils.quality_selection.QualitySelectionSpinner;
import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VideoPlayerBinding {
    /**
     * Object because it holds a ToolbarBinding from the second constructor but an EditText from
     * the first; optionsBinding, scoreBinding, chatBinding, overlayBinding and watermarkBinding
     * mix types the same way.
     */
    public final Object toolbar;

    /**
     * A circular profile image from the second constructor or a SwipeRefreshLayout from the first.
     */
    public final View profileView;

    public final TextView currentDurationText;

    public final View fullscreenView;

    /**
     * The second constructor passes an ImageButton here, which fits because ImageButton extends
     * ImageView.
     */
    public final ImageView captionImage;

    public final RelativeLayout headerLayout;

    /**
     * Either a SwipeRefreshLayout or a LinearLayout, depending on the constructor.
     */
    public final ViewGroup contentLayout;

    public final ImageView backImage;

    public final TextView settingsText;

    /**
     * settingsView, speedView and progressView each hold an EditText from the first constructor or
     * a LinearLayout from the second.
     */
    public final View settingsView;

    public final Object optionsBinding;

    public final Object scoreBinding;

    public final TextView speedText;

    public final View speedView;

    public final Object chatBinding;

    public final View progressView;

    public final RelativeLayout durationLayout;

    /**
     * View rather than the spinner class, because the first constructor passes a RelativeLayout
     * here; cast only after checking.
     */
    public final View qualitySpinner;

    public final ImageView qualityImage;

    public final Button actionButton;

    /**
     * Holds the player view, or a RelativeLayout when built by the first constructor.
     */
    public final ViewGroup playerView;

    public final RelativeLayout qualityLayout;

    public final TextView totalDurationText;

    public final Object overlayBinding;

    public final TextView subtitleText;

    /**
     * TextView so it accepts both the TextView and the Button passed here.
     */
    public final TextView bottomButton;

    public final Object watermarkBinding;

    /**
     * Builds the binding from a layout of generic widgets; every Object field receives a plain
     * view here, so casting one to its nested binding class fails at runtime.
     */
    public VideoPlayerBinding(SwipeRefreshLayout contentLayout,
            EditText settingsView,
            ImageView backImage,
            RelativeLayout headerLayout,
            TextView currentDurationText,
            EditText speedView,
            ImageView qualityImage,
            RelativeLayout durationLayout,
            TextView settingsText,
            TextView speedText,
            TextView totalDurationText,
            EditText progressView,
            EditText toolbar,
            RelativeLayout qualityLayout,
            SwipeRefreshLayout profileView,
            EditText fullscreenView,
            ImageView captionImage,
            RelativeLayout optionsBinding,
            TextView subtitleText,
            EditText scoreBinding,
            ImageView chatBinding,
            RelativeLayout qualitySpinner,
            TextView bottomButton,
            LinearLayout rootLayout,
            RelativeLayout playerView,
            Button actionButton,
            ImageView overlayBinding,
            ImageView watermarkBinding) {

        this.contentLayout = contentLayout;
        this.settingsView = settingsView;
        this.backImage = backImage;
        this.headerLayout = headerLayout;
        this.currentDurationText = currentDurationText;
        this.speedView = speedView;
        this.qualityImage = qualityImage;
        this.durationLayout = durationLayout;
        this.settingsText = settingsText;
        this.speedText = speedText;
        this.totalDurationText = totalDurationText;
        this.progressView = progressView;
        this.toolbar = toolbar;
        this.qualityLayout = qualityLayout;
        this.profileView = profileView;
        this.fullscreenView = fullscreenView;
        this.captionImage = captionImage;
        this.optionsBinding = optionsBinding;
        this.subtitleText = subtitleText;
        this.scoreBinding = scoreBinding;
        this.chatBinding = chatBinding;
        this.qualitySpinner = qualitySpinner;
        this.bottomButton = bottomButton;
        this.playerView = playerView;
        this.actionButton = actionButton;
        this.overlayBinding = overlayBinding;
        this.watermarkBinding = watermarkBinding;
    }

    /**
     * Builds the binding with nested binding objects and specialised widgets; the parameter order
     * differs from the first constructor, for example toolbar comes second here but thirteenth
     * there.
     */
    public VideoPlayerBinding(LinearLayout rootLayout, ToolbarBinding toolbar, CircleImageView profileView,
            TextView currentDurationText, ImageButton fullscreenView, ImageButton captionImage,
            RelativeLayout headerLayout, LinearLayout contentLayout, ImageView backImage, TextView settingsText,
            LinearLayout settingsView, QuizOptionsBinding optionsBinding, ScoreOverviewBinding scoreBinding,
            TextView speedText, LinearLayout speedView, ChatItemBinding chatBinding, LinearLayout progressView,
            RelativeLayout durationLayout, QualitySelectionSpinner qualitySpinner, ImageView qualityImage,
            Button actionButton, PlayerView playerView, RelativeLayout qualityLayout, TextView totalDurationText,
            PlayerOverlayBinding overlayBinding, TextView subtitleText, Button bottomButton,
            EmailWatermarkBinding watermarkBinding) {
        this.toolbar = toolbar;
        this.profileView = profileView;
        this.currentDurationText = currentDurationText;
        this.fullscreenView = fullscreenView;
        this.captionImage = captionImage;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.backImage = backImage;
        this.settingsText = settingsText;
        this.settingsView = settingsView;
        this.optionsBinding = optionsBinding;
        this.scoreBinding = scoreBinding;
        this.speedText = speedText;
        this.speedView = speedView;
        this.chatBinding = chatBinding;
        this.progressView = progressView;
        this.durationLayout = durationLayout;
        this.qualitySpinner = qualitySpinner;
        this.qualityImage = qualityImage;
        this.actionButton = actionButton;
        this.playerView = playerView;
        this.qualityLayout = qualityLayout;
        this.totalDurationText = totalDurationText;
        this.overlayBinding = overlayBinding;
        this.subtitleText = subtitleText;
        this.bottomButton = bottomButton;
        this.watermarkBinding = watermarkBinding;
    }
}
