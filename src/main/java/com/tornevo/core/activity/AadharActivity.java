/*
 * Shows a screen of photo-source buttons and, once the crop screen returns an image, shows it in a
 * preview with retry and submit buttons. onCreate binds the layout, sets up the toolbar, gets a
 * UserProfileViewModel and registers four result launchers. It then shows the options row and
 * hides the preview. onActivityResult swaps the two panels and stores the cropped image's URI only
 * after a successful crop.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;

import app.callback.ActionDispatcher;
import app.callback.ActionDispatcher2;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.listeners.PaymentActivity;
import app.ui.binding.ItemQuizSolutionBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.callback.CloseListener;

import com.tornevo.core.viewmodel.UserProfileViewModel;
import com.starwebindia.shubhamclassesapp.R;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.d_2;

import androidx.activity.result.contract.ActivityResultContracts;

import app.logging.Logger2;

import androidx.core.content.res.ResourcesCompat;

import app.callback.AudioResultCallback;

import app.util.ViewFinder;

public final class AadharActivity extends PaymentActivity implements CloseListener {
    public static final int INITIAL_STATE = 0;
    /**
     * onCreate clears this to null and onActivityResult sets it only on a successful crop, so null
     * means nothing has been cropped yet.
     */
    public Uri imageUri;
    /** The file the camera writes the photo to. */
    public String takePhotoPath;
    /**
     * Registered with TakePicture, so a launch takes the Uri the camera writes to, and the
     * callback gets a Boolean telling whether a photo was saved.
     */
    public ActivityResultLauncher<Uri> cameraLauncher;
    /**
     * This launcher uses the RequestPermission contract: launch takes a permission name and the
     * callback receives whether it was granted.
     */
    public ActivityResultLauncher<String> galleryLauncher;
    public ActivityResultLauncher<String> permissionLauncher;
    /**
     * Uses the StartActivityForResult contract, so it can launch any Intent and its callback gets
     * the result code and data.
     */
    public ActivityResultLauncher<Intent> intentLauncher;
    public String aadharNumber;

    /**
     * Set only in onCreate after every view lookup succeeds; onActivityResult uses it without a
     * null check.
     */
    public ItemQuizSolutionBinding viewBinding;
    public UserProfileViewModel viewModel;

    @Override
    public final void onActivityResult(int i, int i2, Intent result) {
        super.onActivityResult(i, i2, result);
        // 203 is the request code of the crop screen
        if (i == 203) {
            // The crop result is read before the result code is checked. Its w field is used only
            // on RESULT_OK, so a cancelled crop leaves the panels and imageUri as they were.
            CropImageView.b_2 croppedImage = d_2.a(result);
            if (i2 == RESULT_OK) {
                ((RelativeLayout) viewBinding.preview).setVisibility(View.VISIBLE);
                ((LinearLayout) viewBinding.optionsLayout).setVisibility(View.GONE);
                // Stored before it is displayed, so after a successful crop imageUri and the
                // preview image show the same picture.
                imageUri = croppedImage.w;
                ((ImageView) viewBinding.previewImage).setImageURI(imageUri);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with a null parent and attachToRoot false, so the root gets no parent layout
        // params until setContentView installs it.
        View view = getLayoutInflater().inflate(R.layout.activity_aadhar, null, false);
        // Each child view is looked up in turn; a missing one ends in the exception below
        int missingId = R.id.bottom_layout;
        // missingId moves to the next ID before each lookup, so a null result still names that
        // view. For example, a layout without R.id.retry fails with that name after the first five
        // lookups succeed.
        LinearLayout bottomLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.bottom_layout);
        if (bottomLayout != null) {
            missingId = R.id.options_layout;
            LinearLayout optionsLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.options_layout);
            if (optionsLayout != null) {
                missingId = R.id.pick_from_gallery;
                ImageButton pickFromGallery = (ImageButton) ViewFinder.findChildViewById(view,
                        R.id.pick_from_gallery);
                if (pickFromGallery != null) {
                    missingId = R.id.preview;
                    RelativeLayout preview = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.preview);
                    if (preview != null) {
                        missingId = R.id.preview_image;
                        ImageView previewImage = (ImageView) ViewFinder.findChildViewById(view, R.id.preview_image);
                        if (previewImage != null) {
                            missingId = R.id.retry;
                            Button retry = (Button) ViewFinder.findChildViewById(view, R.id.retry);
                            if (retry != null) {
                                missingId = R.id.submit;
                                Button submit = (Button) ViewFinder.findChildViewById(view, R.id.submit);
                                if (submit != null) {
                                    missingId = R.id.take_photo;
                                    ImageButton takePhoto = (ImageButton) ViewFinder.findChildViewById(view,
                                            R.id.take_photo);
                                    if (takePhoto != null) {
                                        // The toolbar ID comes from a library's R class rather
                                        // than this app's R. The view found there is wrapped with
                                        // ToolbarBinding.
                                        missingId = com.amplifyframework.storage.s3.R.id.toolbar;
                                        View toolbarView = ViewFinder.findChildViewById(view,
                                                com.amplifyframework.storage.s3.R.id.toolbar);
                                        if (toolbarView != null) {
                                            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                            // Built only when all nine views were found, which is
                                            // why later code casts the binding's fields without
                                            // null checks.
                                            viewBinding = new ItemQuizSolutionBinding((LinearLayout) view, bottomLayout,
                                                    optionsLayout, pickFromGallery, preview, previewImage, retry,
                                                    submit, takePhoto, toolbarBinding);
                                            setContentView(viewBinding.getRoot());
                                            // The toolbar must be set as the action bar before
                                            // getSupportActionBar() can return it for configuration.
                                            setSupportActionBar(((ToolbarBinding) viewBinding.toolbarBinding).parentToolbar);
                                            // When getSupportActionBar returns null, the title and
                                            // back arrow are skipped and only a log line records
                                            // it.
                                            if (getSupportActionBar() != null) {
                                                getSupportActionBar().setTitle("");
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                                                getSupportActionBar().setDisplayShowHomeEnabled(true);
                                            } else {
                                                Logger2.log("TOOLBAR NULL");
                                            }
                                            // A ViewModelProvider scoped to this activity returns
                                            // the same UserProfileViewModel across configuration
                                            // changes while the views are rebuilt.
                                            viewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);
                                            // Every launcher is registered here because
                                            // registerForActivityResult must be called before the
                                            // activity is started. Registering later, such as in a
                                            // click listener, throws IllegalStateException.
                                            galleryLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                                                    new ActionDispatcher(this, 1));
                                            permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                                                    new AudioResultCallback(this, 3));
                                            cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(),
                                                    new com.amplifyframework.devmenu.h_2(this, 1));
                                            intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                                                    new ActionDispatcher2(this, 2));
                                            ((RelativeLayout) viewBinding.preview).setVisibility(View.GONE);
                                            ((LinearLayout) viewBinding.optionsLayout).setVisibility(View.VISIBLE);

                                            // Cleared on each onCreate, so the screen starts with
                                            // no image and the placeholder in the preview.
                                            imageUri = null;
                                            aadharNumber = "";

                                            ((ImageView) viewBinding.previewImage).setImageDrawable(
                                                    ResourcesCompat.getDrawable(getResources(),
                                                            R.drawable.sample_image_placeholder,
                                                            getResources().newTheme()));

                                            ((ImageButton) viewBinding.takePhotoButton)
                                                    .setOnClickListener(new ClickDispatcher(this, 0));
                                            ((ImageButton) viewBinding.pickFromGalleryButton)
                                                    .setOnClickListener(new com.amplifyframework.devmenu.c_2(this, 1));
                                            ((Button) viewBinding.retryButton)
                                                    .setOnClickListener(new ClickHandler(this, 0));
                                            ((Button) viewBinding.submitButton)
                                                    .setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 1));
                                            // The only normal exit; every path that skips this
                                            // return reaches the exception below.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing ID for the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCloseRequested() {
        // Reached through CloseListener; finish ends the activity without setting a result here.
        finish();
    }
}
