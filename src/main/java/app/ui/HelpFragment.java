/*
 * Shows a help form where the user picks an issue, can attach a photo and reaches the support
 * options that the loaded config switches on. onCreateView builds the form binding, and
 * onViewCreated then fills the issue spinner, shows or hides each support row and prefills the
 * name, email and phone fields. Attaching a photo goes from a permission result to the chooser
 * dialog and then to the camera or gallery. onActivityResult decodes the photo, turns it by
 * rotation, shows it and stores it as a Base64 JPEG in base64Image. openCamera leaves imageUri and
 * rotation for onActivityResult to read.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.FormBinding2;
import app.ui.callback.AnnouncementView;

import com.tornevo.core.viewmodel.HelpViewModel;
import com.starwebindia.shubhamclassesapp.R;

import app.logging.Logger2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.util.ViewFinder;
import kotlin.jvm.internal.Intrinsics;

public class HelpFragment extends BaseCourseFragment implements AnnouncementView {

    /**
     * Read from the "paymentFailed" argument in onViewCreated. When true, the spinner preselects
     * index 1, the first real issue after the placeholder.
     */
    public boolean paymentFailed;
    
    /**
     * Index 0 is always the select_issue placeholder, which the adapter greys out and disables.
     * The issue_list strings follow it, and the list is cleared and rebuilt on each onViewCreated.
     */
    public final ArrayList<String> issueOptions = new ArrayList<>();
    public Dialog dialog;
    /**
     * Set only by openCamera, to the file URI of issue.jpg. When it is non-null, onActivityResult
     * decodes from it instead of the intent's data, whatever the request code.
     */
    public Uri imageUri;
    /**
     * Stays empty until an image is shown. It then holds the JPEG at quality 100, Base64-encoded
     * with flag 2 (NO_WRAP), so the string has no line breaks.
     */
    public String base64Image = "";
    /**
     * Degrees the picked photo is turned before it is shown. openCamera and, for camera results,
     * onActivityResult set it to 0, 90, 180 or 270 from the EXIF orientation.
     */
    public int rotation = 0;

    /**
     * Assigned in onCreateView. onViewCreated and onActivityResult both read it, so they rely on
     * onCreateView having run first.
     */
    public FormBinding2 binding;
    public HelpFragment self;

    public HelpViewModel viewModel;
    /**
     * Zero means no turn. It is the reset value before each EXIF read and the fallback when
     * orientation is unreadable or is not 3, 6 or 8.
     */
    public static final int INITIAL_ROTATION;

    static {
        INITIAL_ROTATION = 0;
    }

    /**
     * Starts the system camera with an IMAGE_CAPTURE intent that writes to issue.jpg in the
     * external storage root, under request code 1888.
     */
    public final void openCamera() {
        this.imageUri = null;
        // Any storage state other than "mounted" shows the toast and returns. imageUri then stays
        // null, so a later result falls back to the intent's data.
        if (!Environment.getExternalStorageState().equals("mounted") || Environment.getExternalStorageState().equals("checking")) {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_activity_found), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "issue.jpg");
        // Cleared first so that, if the EXIF read throws, no turn from an earlier photo carries
        // over.
        this.rotation = INITIAL_ROTATION;
        try {
            // Reads the orientation of whatever issue.jpg already holds, before the camera
            // overwrites it; onActivityResult reads it again from the new photo. If the file is
            // missing, the IOException is logged and the rotation stays at 0.
            int attributeInt = new ExifInterface(file.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            // EXIF orientation 3 maps to 180, 6 to 90 and 8 to 270. Every other value, including
            // the default 1, keeps 0. For example, a portrait shot tagged 6 gives rotation 90.
            if (attributeInt != 3) {
                if (attributeInt != 6) {
                    if (attributeInt == 8) {
                        this.rotation = 270;
                    }
                } else {
                    this.rotation = 90;
                }
            } else {
                this.rotation = 180;
            }
            Logger2.log("Rotate Choose  : %s", Integer.valueOf(this.rotation));
        } catch (IOException e) {
            Logger2.log("Rotation Error :%s", e.getMessage());
            e.printStackTrace();
        }
        // "output" is the EXTRA_OUTPUT key that tells the camera where to save the photo. Flag 1
        // is FLAG_GRANT_READ_URI_PERMISSION.
        intent.putExtra("output", Uri.fromFile(file));
        intent.addFlags(1);
        // onActivityResult decodes the photo from this URI and reads EXIF again from its path.
        this.imageUri = Uri.fromFile(file);
        // 1888 must match the camera branch in onActivityResult.
        startActivityForResult(intent, 1888);
    }

    /**
     * Opens a borderless dialog with camera and gallery choices. If either text view is missing
     * from the layout, it throws a NullPointerException naming the missing view.
     */
    public final void showImageSourceDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View inflate = layoutInflater.inflate(R.layout.dialog_choose_image, (ViewGroup) null, false);
        int r1 = R.id.choose_image_camera;
        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, r1);
        if (textView != null) {
            int r2 = R.id.choose_image_gallery;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, r2);
            if (textView2 != null) {
                this.dialog = new Dialog(getActivity());
                // Feature 1 is FEATURE_NO_TITLE. Together with the transparent background, only
                // the inflated layout is drawn.
                this.dialog.requestWindowFeature(1);
                this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                this.dialog.setContentView((LinearLayout) inflate);
                this.dialog.show();
                textView.setOnClickListener(new PermissionClickListener2(this, 1));
                textView2.setOnClickListener(new ImagePickerClickListener(this, 1));
                return;
            }
            // Points the error message at the gallery view, since the camera view was found.
            r1 = r2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(r1)));
    }

    /**
     * Uses the same orientation mapping as openCamera but returns the degrees instead of storing
     * them, and returns 0 when the file cannot be read.
     */
    private int readExifRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            return orientation == 3 ? 180 : orientation == 6 ? 90 : orientation == 8 ? 270 : INITIAL_ROTATION;
        } catch (IOException e) {
            Logger2.log("Rotation Error :%s", e.getMessage());
            return INITIAL_ROTATION;
        }
    }

    /**
     * Handles both image sources: request code 1888 is the camera and 1 is the gallery.
     */
    @Override
    public final void onActivityResult(int i7, int i8, Intent intent) {
        super.onActivityResult(i7, i8, intent);
        ((ImageView) this.binding.icon).setVisibility(8);
        ((CircleImageView) this.binding.counterView).setVisibility(0);
        Logger2.log("onActivityResult");
        // -1 is RESULT_OK, so a cancelled pick or any other request code only logs. The preview
        // swap above has already run even then.
        if ((i7 == 1888 || i7 == 1) && i8 == -1) {
            Bitmap bitmap = null;
            Uri data;
            // Only a gallery result carries the picked image's URI in its data.
            if (intent != null && i7 == 1) {
                data = intent.getData();
            } else {
                Logger2.log("Image Null");
                data = null;
            }
            Uri uri = this.imageUri;
            if (uri != null) {
                data = uri;
            } else {
                Logger2.log("Image Null 2");
            }
            // Only camera results re-read rotation. A gallery pick reuses whatever value rotation
            // last held; for example, a 90 left by an earlier camera photo also turns the gallery
            // image.
            if (i7 == 1888 && uri != null) {
                this.rotation = readExifRotation(uri.getPath());
            }
            try {
                // If data is null or cannot be decoded, decodeStream is null and no bitmap is made.
                // Only FileNotFoundException is caught here.
                Bitmap decodeStream = data == null ? null : BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(data));
                Matrix matrix = new Matrix();
                // createBitmap with this matrix returns a turned copy. For 90 or 270 the width and
                // height swap, so 4000x3000 becomes 3000x4000.
                matrix.postRotate((float) this.rotation);
                Logger2.log("Rotate : %s", Integer.valueOf(this.rotation));
                if (decodeStream != null) {
                    // Filtering is on (true) so the turned pixels are smoothed rather than
                    // sampled.
                    bitmap = Bitmap.createBitmap(decodeStream, 0, 0, decodeStream.getWidth(), decodeStream.getHeight(), matrix, true);
                }
            } catch (FileNotFoundException e) {
                Logger2.log("CatchActivityResult%s", e.getMessage());
            }
            Bitmap bitmap2 = bitmap;
            // A null bitmap leaves both image views and base64Image unchanged.
            if (bitmap2 != null) {
                ((ImageView) this.binding.icon).setImageBitmap(bitmap2);
                ((CircleImageView) this.binding.counterView).setImageBitmap(bitmap2);
                Logger2.log("ImageLoadedDone Loading Image");
                try {
                    // Reads back the bitmap just set on the image view, so the encoded bytes are
                    // the turned image. Any failure here, such as a cast error, is caught and only
                    // logged.
                    Bitmap bitmap3 = ((BitmapDrawable) ((ImageView) this.binding.icon).getDrawable()).getBitmap();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap3.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    this.base64Image = Base64.encodeToString(byteArray, 2);
                    Logger2.log(this.base64Image);
                } catch (Exception e2) {
                    Logger2.log("OnActivityResultException : %s", e2.toString());
                }
            }
        } else {
            Logger2.log("ErrorOccurredActivityResult");
        }
    }

    /**
     * Inflates the help layout and looks up each view in turn. r1 is set before each lookup, so
     * the NullPointerException at the end names the first view that is missing.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_help, viewGroup, false);
        int r1 = R.id.app_tutorial;
        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, r1);
        if (textView != null) {
            r1 = R.id.call;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, r1);
            if (textView2 != null) {
                r1 = R.id.email;
                EditText editText = (EditText) ViewFinder.findChildViewById(inflate, r1);
                if (editText != null) {
                    // This ID comes from the Razorpay R class, not the app's own.
                    r1 = com.razorpay.R.id.image;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, r1);
                    if (imageView != null) {
                        r1 = R.id.issue_spinner;
                        Spinner spinner = (Spinner) ViewFinder.findChildViewById(inflate, r1);
                        if (spinner != null) {
                            r1 = R.id.name;
                            EditText editText2 = (EditText) ViewFinder.findChildViewById(inflate, r1);
                            if (editText2 != null) {
                                r1 = R.id.new_image;
                                CircleImageView circleImageView = (CircleImageView) ViewFinder.findChildViewById(inflate, r1);
                                if (circleImageView != null) {
                                    r1 = R.id.phone;
                                    EditText editText3 = (EditText) ViewFinder.findChildViewById(inflate, r1);
                                    if (editText3 != null) {
                                        r1 = R.id.problem;
                                        EditText editText4 = (EditText) ViewFinder.findChildViewById(inflate, r1);
                                        if (editText4 != null) {
                                            r1 = R.id.submit_issue;
                                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, r1);
                                            if (linearLayout != null) {
                                                r1 = R.id.telegram_support;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, r1);
                                                if (linearLayout2 != null) {
                                                    r1 = R.id.upload_image;
                                                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(inflate, r1);
                                                    if (linearLayout3 != null) {
                                                        r1 = R.id.whatsapp_support;
                                                        LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(inflate, r1);
                                                        if (linearLayout4 != null) {
                                                            // The binding keeps every found view, and the
                                                            // ScrollView root is returned as the fragment's
                                                            // view.
                                                            this.binding = new FormBinding2((ScrollView) inflate, textView, textView2, editText, imageView, spinner, editText2, circleImageView, editText3, editText4, linearLayout, linearLayout2, linearLayout3, linearLayout4);
                                                            return (ScrollView) inflate;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(r1)));
    }

    /**
     * For 10011, a first result of 0 (PERMISSION_GRANTED) opens the chooser, while a denial or
     * empty results show a toast. For 10012, the camera opens without checking the results.
     */
    @Override
    public final void onRequestPermissionsResult(int i7, String[] strArr, int[] iArr) {
        if (i7 == 10011) {
            if (iArr.length <= 0 || iArr[0] != 0) {
                Toast.makeText(getActivity(), getResources().getString(R.string.allow_permission), Toast.LENGTH_SHORT).show();
            } else {
                showImageSourceDialog();
            }
        } else if (i7 == 10012) {
            openCamera();
        }
    }

    /**
     * Builds the form state after onCreateView has created the binding.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.viewModel = (HelpViewModel) new ViewModelProvider(this).get(HelpViewModel.class);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        this.self = this;
        if (getArguments() != null) {
            try {
                // A missing key gives false. Any exception also resets the flag to false.
                this.paymentFailed = getArguments().getBoolean("paymentFailed", false);
            } catch (Exception e) {
                e.printStackTrace();
                this.paymentFailed = false;
            }
        }
        ((ImageView) this.binding.icon).setVisibility(8);
        ((CircleImageView) this.binding.counterView).setVisibility(8);
        // This progress dialog is only created here, never shown.
        this.progressDialog = new ProgressDialog(getActivity());
        this.issueOptions.clear();
        this.issueOptions.add(getActivity().getResources().getString(R.string.select_issue));
        // The adapter wraps issueOptions itself, so strings added to the list after this point
        // still appear.
        ArrayAdapter<String> issueListAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, this.issueOptions) {
            @Override
            public final View getDropDownView(int i7, View view, ViewGroup viewGroup) {
                View dropDownView = super.getDropDownView(i7, view, viewGroup);
                TextView textView = (TextView) dropDownView;
                // Position 0 is the placeholder and is drawn in the hint colour; every real issue
                // is drawn in dark blue.
                if (i7 == 0) {
                    textView.setTextColor(HelpFragment.this.getActivity().getResources().getColor(R.color.hint_color));
                } else {
                    textView.setTextColor(HelpFragment.this.getActivity().getResources().getColor(R.color.dark_blue));
                }
                return dropDownView;
            }

            @Override
            public final boolean isEnabled(int i7) {
                // Returning false for position 0 keeps the placeholder from being chosen in the
                // drop-down.
                return i7 != 0;
            }
        };
        issueListAdapter.setDropDownViewResource(R.layout.spinner_item);
        this.issueOptions.addAll(Arrays.asList(getResources().getStringArray(R.array.issue_list)));
        ((Spinner) this.binding.errorView).setAdapter(issueListAdapter);
        // Index 1 exists only because issue_list was appended after the placeholder.
        if (this.paymentFailed) {
            ((Spinner) this.binding.errorView).setSelection(1);
        }
        this.binding.root.setOnClickListener(new SupportClickListener(this, 0));
        this.binding.footer.setOnClickListener(new PermissionClickListener(this, 0));
        LinearLayout linearLayout = this.binding.actionLayout;
        boolean z12 = false;
        // Starts as GONE (8) and is reused below as the visibility of the call row.
        int i7 = 8;
        // Each support row is shown only when the config is loaded and its flag equals "1". A
        // missing or null flag hides the row, since areEqual handles null.
        if (ViewFinder.isConfigLoaded() && Intrinsics.areEqual("1", ViewFinder.getConfig().getSocial().getWHATSAPP_SUPPORT_IN_HELP_FRAGMENT())) {
            z12 = true;
        }
        linearLayout.setVisibility(z12 ? 0 : 8);
        LinearLayout linearLayout2 = this.binding.container;
        boolean z13 = false;
        if (ViewFinder.isConfigLoaded() && Intrinsics.areEqual("1", ViewFinder.getConfig().getSocial().getTELEGRAM_SUPPORT_IN_HELP_FRAGMENT())) {
            z13 = true;
        }
        linearLayout2.setVisibility(z13 ? 0 : 8);
        TextView textView = this.binding.titleView;
        boolean z14 = false;
        if (ViewFinder.isConfigLoaded() && Intrinsics.areEqual("1", ViewFinder.getConfig().getBasic().getWATCH_APP_TUTORIAL_IN_HELP_FRAGMENT())) {
            z14 = true;
        }
        textView.setVisibility(z14 ? 0 : 8);
        TextView textView2 = (TextView) this.binding.label;
        boolean z15 = false;
        if (ViewFinder.isConfigLoaded() && Intrinsics.areEqual("1", ViewFinder.getConfig().getSocial().getCALL_US_IN_HELP_FRAGMENT())) {
            z15 = true;
        }
        if (z15) {
            i7 = 0;
        }
        textView2.setVisibility(i7);
        // These listeners are attached even to rows that the config has just hidden.
        this.binding.actionLayout.setOnClickListener(new PermissionClickListener2(this, 0));
        this.binding.container.setOnClickListener(new ImagePickerClickListener(this, 0));
        ((TextView) this.binding.label).setOnClickListener(new SupportClickListener(this, 1));
        this.binding.titleView.setOnClickListener(new PermissionClickListener(this, 1));
        ((EditText) this.binding.helperView).setText(helper.getName());
        ((EditText) this.binding.actionText).setText(helper.getEmail());
        ((EditText) this.binding.hintView).setText(helper.getPhone());
    }
}
