/*
 * Holds the views of two different lesson layouts in one type; each constructor fills the same
 * fields from a different set of widgets and nested bindings. Shared fields use broad types such
 * as View, ViewGroup, TextView or Object so both layouts fit: playerView, for instance, takes one
 * player view class in the first constructor and another in the second. No field records which
 * constructor ran, so code reading an Object field has to check its runtime type first.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevo.core.youtube.YTubePlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class LessonBinding {
    public final Button submitButton;
    public final EditText inputField;
    public final ImageView thumbnail;
    public final LinearLayout actionContainer;
    public final TextView titleView;
    public final LinearLayout infoContainer;
    public final TextView subtitleView;
    /**
     * Holds a Button from the first constructor and any View from the second.
     */
    public final View playerContainer;
    public final ToolbarBinding viewModel;
    public final ViewGroup playerView;
    public final LinearLayout container;
    public final TextView extraButton;
    /**
     * The Object fields differ most between the layouts: extra is an ItemLiveClassesRowBinding or
     * a RelativeLayout, extraButton2 a Button or a QuizOptionsBinding, extraImage an ImageView or
     * a ScoreOverviewBinding, keyHolder a FrameLayout or a ChatBinding, and spinner a spinner
     * widget or an EmailWatermarkBinding.
     */
    public final Object extra;
    public final LinearLayout root;
    public final Object extraButton2;
    public final Object extraImage;
    public final Object keyHolder;
    public final Object spinner;

    public LessonBinding(
            FrameLayout keyHolder,
            Button submitButton,
            LinearLayout root,
            EditText inputField,
            ItemLiveClassesRowBinding extra,
            Button extraButton,
            Button extraButton2,
            LinearLayout container,
            ImageView thumbnail,
            ImageView extraImage,
            LinearLayout actionContainer,
            Button playerContainer,
            MaterialSpinner spinner,
            TextView titleView,
            LinearLayout infoContainer,
            TextView subtitleView,
            ToolbarBinding viewModel,
            YouTubePlayerView playerView
    ){
        this.keyHolder = keyHolder;
        this.submitButton = submitButton;
        this.root = root;
        this.inputField = inputField;
        this.extra = extra;
        // A Button fits the TextView field because Button extends TextView.
        this.extraButton = extraButton;
        this.extraButton2 = extraButton2;
        this.container = container;
        this.thumbnail = thumbnail;
        this.extraImage = extraImage;
        this.actionContainer = actionContainer;
        this.playerContainer = playerContainer;
        this.spinner = spinner;
        this.titleView = titleView;
        this.infoContainer = infoContainer;
        this.subtitleView = subtitleView;
        this.viewModel = viewModel;
        // The player view is stored as a ViewGroup, so player-specific calls need a cast back to
        // its concrete class.
        this.playerView = playerView;
    }

    public LessonBinding(
            LinearLayout root,
            LinearLayout container,
            ChatBinding keyHolder,
            EditText inputField,
            RelativeLayout extra,
            TextView titleView,
            QuizOptionsBinding extraButton2,
            ScoreOverviewBinding extraImage,
            LinearLayout actionContainer,
            ImageView thumbnail,
            Button submitButton,
            View playerContainer,
            TextView subtitleView,
            LinearLayout infoContainer,
            TextView extraButton,
            ToolbarBinding viewModel,
            EmailWatermarkBinding spinner,
            YTubePlayerView playerView
    ){
        // In the second layout extraButton is a plain TextView and playerContainer can be any
        // View.
        this.root = root;
        this.container = container;
        this.keyHolder = keyHolder;
        this.inputField = inputField;
        this.extra = extra;
        this.titleView = titleView;
        this.extraButton2 = extraButton2;
        this.extraImage = extraImage;
        this.actionContainer = actionContainer;
        this.thumbnail = thumbnail;
        this.submitButton = submitButton;
        this.playerContainer = playerContainer;
        this.subtitleView = subtitleView;
        this.infoContainer = infoContainer;
        this.extraButton = extraButton;
        this.viewModel = viewModel;
        this.spinner = spinner;
        this.playerView = playerView;
    }
}
