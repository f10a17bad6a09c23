/*
 * Runs a sign-up form with extra fields and an optional profile photo. onCreate builds the binding
 * by hand, fills the state spinner and prepares the image-source dialog. It also registers four
 * result launchers: two permission requests, the camera and the gallery. A camera result is handed
 * to cropStarter, and a crop answer returns to onActivityResult. A gallery pick is shown directly,
 * and every photo path ends in showPhoto. Either sign-up answer first calls restoreSubmit.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.devmenu.h_2;
import com.google.android.material.snackbar.Snackbar;
import com.starwebindia.shubhamclassesapp.R;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.d_2;
import com.tornevo.core.model.SignUpModel;
import com.tornevo.core.ui.binding.SignUpExtraFieldsBinding;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import app.callback.ActionDispatcher;
import app.callback.ActionDispatcher2;
import app.listeners.BackOrTermsClickListener;
import app.listeners.PaymentActivity;
import app.listeners.SignUpClickListener2;
import app.listeners.SignUpDialogClickListener;
import app.listeners.SignUpPhotoClickListener;
import app.ui.binding.SelectQualityBinding;
import app.ui.callback.SignUpView;
import app.util.ViewFinder;

/**
 * Sign-up with the extra fields and an optional photo (camera, cropped, or gallery). The form is
 * checked and sent by SignUpClickListener2; the new account goes on to SignInActivity.
 */
public class SignUpWithExtraFieldsActivity extends PaymentActivity implements SignUpView {
    public static final int CODE = 0;
    public static final int CONSTANT_UNUSED = 0;
    public static final int DEFAULT_MODE = 0;

    public SignUpExtraFieldsBinding binding;
    public AuthenticationViewModel authenticationViewModel;
    /** A strong password: 8 or more characters with a letter, a digit and a symbol. */
    public Pattern passwordPattern = SignUpActivity.PASSWORD_PATTERN;
    public ImageView profileImage;
    public Dialog imageDialog;
    /** The camera or gallery choice of imageDialog. */
    public SelectQualityBinding optionsBinding;
    public ActivityResultLauncher<String> cameraPermission;
    public ActivityResultLauncher<String> readStoragePermission;
    public ActivityResultLauncher<Uri> takePicture;
    public ActivityResultLauncher<Intent> galleryLauncher;
    /** Where the camera writes the photo, set before it is launched. */
    public String currentPhotoPath;
    /** The photo the crop starts from. */
    public String takePhotoPath;
    /** The chosen photo, sent with the form. */
    public Uri imageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and set as the content view below, so the binding holds the
        // views actually shown.
        RelativeLayout root = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_sign_up_extra_fields, null, false);
        // Built by hand, so the views must follow the order of SignUpExtraFieldsBinding's
        // constructor. An id missing from the layout leaves null in that slot.
        binding = new SignUpExtraFieldsBinding(root,
                (EditText) root.findViewById(R.id.name_input),
                (EditText) root.findViewById(R.id.email_input),
                (EditText) root.findViewById(R.id.phone_input),
                (EditText) root.findViewById(R.id.password_input),
                (EditText) root.findViewById(R.id.optional_name_input),
                (EditText) root.findViewById(R.id.district_input),
                (Spinner) root.findViewById(R.id.state_spinner),
                (EditText) root.findViewById(R.id.extra_info_input),
                (CheckBox) root.findViewById(R.id.terms_checkbox),
                (Button) root.findViewById(R.id.submit_button),
                (ProgressBar) root.findViewById(R.id.progress_bar));
        setContentView(root);
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        profileImage = root.findViewById(R.id.profile_image);

        binding.districtInput.setVisibility(ViewFinder.INSTANCE.isDistrictFieldInSignup() ? View.VISIBLE : View.GONE);
        binding.stateSpinner.setVisibility(ViewFinder.INSTANCE.isStateFieldInSignup() ? View.VISIBLE : View.GONE);
        List<String> states = new ArrayList<>();
        states.add("Select State");
        states.addAll(Arrays.asList(getResources().getStringArray(R.array.india_states)));
        // Unlike SignUpActivity, this uses a plain ArrayAdapter over spinner_item; the placeholder
        // still sits at position 0.
        binding.stateSpinner.setAdapter(new android.widget.ArrayAdapter<>(this, R.layout.spinner_item, states));

        LinearLayout options = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_image_source, null, false);
        // The options layout fills two slots of the binding and one slot is null, so code reading
        // that slot must allow for null.
        optionsBinding = new SelectQualityBinding(options, options.findViewById(R.id.camera_option),
                options.findViewById(R.id.gallery_option), options, null,
                (TextView) options.findViewById(R.id.image_source_title), 9);
        // One dialog is built here and reused for every photo choice.
        imageDialog = new Dialog(this);
        imageDialog.setContentView(options);

        // All launchers are registered in onCreate because the Activity Result API requires
        // registration before the activity is started; registering later throws.
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new ActionDispatcher2(this, 9));
        readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new h_2(this, 7));
        // One dispatcher instance serves every camera result.
        ActionDispatcher cropStarter = new ActionDispatcher(this, 6);
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), taken -> {
            // The path is copied before the result is passed on, so the crop starts from the file
            // this shot was written to. The flag is passed unchanged, including false for a
            // cancelled shot.
            takePhotoPath = currentPhotoPath;
            cropStarter.onActivityResult(taken);
        });
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only an OK result with an intent and a URI is used; a cancel leaves the earlier
            // photo and imageUri as they were.
            if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                showPhoto(result.getData().getData());
            }
        });

        binding.submitButton.setOnClickListener(new SignUpClickListener2(this, 0));
        profileImage.setOnClickListener(new SignUpClickListener2(this, 1));
        root.findViewById(R.id.sign_in_link).setOnClickListener(new SignUpDialogClickListener(this, 0));
        root.findViewById(R.id.call_button).setOnClickListener(new SignUpPhotoClickListener(this, 0));
        root.findViewById(R.id.back_button).setOnClickListener(new BackOrTermsClickListener(this, 0));
        root.findViewById(R.id.terms_link).setOnClickListener(new BackOrTermsClickListener(this, 1));
    }

    private void showPhoto(Uri uri) {
        // imageUri is what goes with the form, so it is set together with the preview. Setting
        // only the image would show a photo that is never sent.
        imageUri = uri;
        profileImage.setImageURI(uri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 203 is the request code of the crop screen
        if (requestCode == 203 && resultCode == RESULT_OK) {
            // Reached only for an OK crop result. Any other result, such as a cancelled crop,
            // keeps the previous photo.
            CropImageView.b_2 cropped = d_2.a(data);
            showPhoto(cropped.w);
        }
    }

    private void restoreSubmit() {
        // Undoes the busy state of the form: the progress bar is hidden and the submit button is
        // enabled and clickable again.
        binding.progressBar.setVisibility(View.GONE);
        binding.submitButton.setEnabled(true);
        binding.submitButton.setClickable(true);
    }

    @Override
    public void showSignUpResult(SignUpModel result) {
        // Runs on success too, even though the activity finishes right after.
        restoreSubmit();
        Toast.makeText(this, "Signed up. Please sign in.", Toast.LENGTH_SHORT).show();
        // No task flags are set, so finish alone removes this screen, unlike SignUpFormActivity,
        // which clears the task.
        startActivity(new Intent(this, SignInActivity.class));
        finish();
    }

    @Override
    public void showSignUpError(String message) {
        restoreSubmit();
        // A null message is replaced by the generic error string.
        Snackbar.make(binding.root, message != null ? message : getString(R.string.error), Snackbar.LENGTH_SHORT).show();
    }
}
