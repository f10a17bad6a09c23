/*
 * Shows the video-doubt screen. onCreateView inflates the layout, requires every view it needs and
 * keeps them in a FormViewHolder. onViewCreated greys the footer and shows a lock icon when the
 * "isPurchased" argument is "0". It also registers launchers for storage permission, camera
 * permission, photo capture and gallery picking, asks for read permission and wires the buttons to
 * listener classes that call back into this fragment. A cropped image returned under request code
 * 203 is decoded, shown in the preview and stored as Base64 in preferences.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.starwebindia.shubhamclassesapp.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import kotlin.Pair;
import androidx.activity.result.contract.ActivityResultContracts;
import app.dispatch.ResultDispatcher;
import app.ui.binding.FormViewHolder;
import app.ui2.AppUtils;
import app.util.ViewFinder;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Objects;
import app.callback.ActionDispatcher;

/**
 * A simple {@link Fragment} subclass.
 */
public final class VideoDoubtsFragment extends BaseFragment  {
    public static final int DEFAULT_INDEX;
    /**
     * Largest width-times-height that compressToBase64 leaves unscaled. The constructor sets it to
     * 300000.
     */
    public final double maxPixelArea;
    /**
     * JPEG quality on the 0 to 100 scale used by saveBitmapToGallery. The constructor sets it to
     * 70.
     */
    public final int jpegQuality;
    /**
     * These launchers are assigned in onViewCreated. Each result goes to the dispatcher object
     * registered with it, and the number given to that object picks the branch.
     */
    public ActivityResultLauncher<String> cameraPermission;
    public ActivityResultLauncher<String> readStoragePermission;
    public ActivityResultLauncher<Uri> takePhoto;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public Uri pendingUri;
    public LinkedHashMap cache;
    public String savedPath;
    /**
     * Raw "isPurchased" argument. It stays null when the argument is absent, and isUnpurchased
     * treats null as purchased.
     */
    public String purchaseStatus;
    public FormViewHolder binding;

    static {
        DEFAULT_INDEX = 0;
    }

    public VideoDoubtsFragment() {
        super();
        this.cache = new LinkedHashMap();
        this.jpegQuality = 70;
        this.maxPixelArea = (double)300000;
    }

    /**
     * Compresses the bitmap to JPEG, scaling it down first when it has more pixels than allowed,
     * and returns the Base64 text together with the bitmap that was compressed.
     */
    public static Pair<String, Bitmap> compressToBase64(VideoDoubtsFragment fragment, Bitmap bitmap, int quality) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            double width = bitmap.getWidth();
            double height = bitmap.getHeight();
            double area = width * height;
            double maxArea = fragment.maxPixelArea;
            if (area > maxArea) {
                // Worked example: a 1000 x 600 bitmap has area 600000, which is over 300000, so
                // scale = sqrt(0.5) ≈ 0.707. It becomes 707 x 424 after the int casts truncate,
                // about 299768 pixels, and keeps its aspect ratio.
                double scale = Math.sqrt(maxArea / area);
                // The scaled copy replaces bitmap, so the returned pair holds the bitmap that was
                // actually compressed, not the input.
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (width * scale), (int) (height * scale), true);
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
            if ((Object) stream instanceof FileOutputStream) {
                stream.close();
            }
            byte[] recentArray = stream.toByteArray();
            // Flag 0 is Base64.DEFAULT, which wraps the encoded text with line breaks.
            String finalArray = Base64.encodeToString(recentArray, 0);
            return new Pair<>(finalArray, bitmap);
        } catch (Throwable thrown) {
            // Any failure, checked ones included, is rethrown unchanged without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public final Uri saveBitmapToGallery(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, this.jpegQuality, stream);

        // insertImage adds the bitmap to the shared image collection under a title made from the
        // current time. It returns the new entry's Uri as text, which is parsed below.
        String path = MediaStore.Images.Media.insertImage(this.requireActivity().getContentResolver(), bitmap, "Compressed_" + System.currentTimeMillis(), (String)null);
        Uri uri = Uri.parse(path.toString());
        Intrinsics.checkNotNullExpressionValue(uri, "parse(path.toString())");
        return uri;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only results from the crop screen are handled here. 203 is the crop library's
            // request code.
            if (requestCode == 203) {
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                // -1 is RESULT_OK. 204 is the crop library's error code, which gets only a null
                // check on the result. Any other code, such as a cancel, does nothing.
                if (resultCode != -1) {
                    if (resultCode == 204) {
                        Objects.requireNonNull(result);
                    }
                } else {
                    ((RelativeLayout) this.binding.hintView).setVisibility(View.VISIBLE);
                    ((LinearLayout) this.binding.subtitleView).setVisibility(View.GONE);
                    // On success the preview area is shown and the other area hidden. The cropped
                    // file is then decoded through the content resolver from the result's Uri.
                    Bitmap bitmap = BitmapFactory.decodeStream(requireActivity().getContentResolver()
                            .openInputStream(result.getUri()));
                    ((ImageView) this.binding.badgeView).setImageBitmap(bitmap);
                    // The image persists in prefs as Base64 under SAVED_IMAGE_BASE64. apply()
                    // writes in the background.
                    this.prefs.edit().putString("SAVED_IMAGE_BASE64", AppUtils.bitmapToBase64(bitmap)).apply();
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as the FileNotFoundException that openInputStream can
            // throw, leave through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated with no parent, so container is ignored and the root gets no
        // layout params from a parent.
        final View view = this.getLayoutInflater().inflate(R.layout.fragment_video_doubt, (ViewGroup)null, false);

        // missingId always names the view being looked up, so the exception at the end reports the
        // first absent view.
        int missingId = R.id.bottom_layout;

        LinearLayout bottomLayout = (LinearLayout) ViewFinder.findDescendantView(view, R.id.bottom_layout);
        if(bottomLayout != null)
        {
            missingId = R.id.how_to;
            TextView btnHowTo = (TextView) ViewFinder.findDescendantView(view, R.id.how_to);
            if(btnHowTo != null)
            {
                missingId = R.id.layout;
                LinearLayout layoutDoubt = (LinearLayout) ViewFinder.findDescendantView(view, R.id.layout);
                if(layoutDoubt != null)
                {
                    missingId = R.id.lock;
                    ImageView imgLock = (ImageView)ViewFinder.findDescendantView(view, R.id.lock);
                    if(imgLock != null)
                    {
                        missingId = R.id.my_doubts;
                        Button btnSubmit = (Button)ViewFinder.findDescendantView(view, R.id.my_doubts);
                        if(btnSubmit != null)
                        {
                            missingId = R.id.options_layout;
                            LinearLayout optionLayout = (LinearLayout)ViewFinder.findDescendantView(view, R.id.options_layout);
                            if(optionLayout != null)
                            {
                                missingId = R.id.pick_from_gallery;
                                ImageButton btnPickGallery = (ImageButton)ViewFinder.findDescendantView(view, R.id.pick_from_gallery);
                                if(btnPickGallery != null)
                                {
                                    missingId = R.id.preview;
                                    RelativeLayout previewLayout = (RelativeLayout)ViewFinder.findDescendantView(view, R.id.preview);
                                    if(previewLayout != null)
                                    {
                                        missingId = R.id.preview_image;
                                        ImageView previewImage = (ImageView)ViewFinder.findDescendantView(view, R.id.preview_image);
                                        if(previewImage != null)
                                        {
                                            missingId = R.id.retry;
                                            Button btnRetry = (Button)ViewFinder.findDescendantView(view, R.id.retry);
                                            if(btnRetry != null)
                                            {
                                                missingId = R.id.take_photo;
                                                ImageButton btnTakePhoto = (ImageButton)ViewFinder.findDescendantView(view, R.id.take_photo);
                                                if(btnTakePhoto != null)
                                                {
                                                    missingId = R.id.upload;
                                                    Button btnUpload = (Button)ViewFinder.findDescendantView(view, R.id.upload);
                                                    if(btnUpload != null)
                                                    {
                                                        // The root view is cast to RelativeLayout, so the
                                                        // layout's root must be one.
                                                        FormViewHolder binding = new FormViewHolder((RelativeLayout) view, bottomLayout, btnHowTo, layoutDoubt, imgLock, btnSubmit,optionLayout,btnPickGallery, previewLayout,
                                                                previewImage,btnRetry, btnTakePhoto, btnUpload);
                                                        this.binding = binding;
                                                        RelativeLayout root = binding.getContainer();
                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                        return root;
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
        // Reached only when a lookup returned null; no view is returned in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without an arguments bundle, requireArguments throws. The exception is swallowed, and
        // purchaseStatus keeps its earlier value, which starts as null.
        try{String temp = this.requireArguments().getString("isPurchased"); this.purchaseStatus  = temp;}catch(Exception e){}

        // Unpurchased shows the lock icon and sets the footer to 60% opacity. Otherwise the icon
        // is gone and the footer is fully opaque.
        if(this.isUnpurchased())
        {
            FormViewHolder binding = this.binding;
            if(binding == null)
            {
                // Throws when onCreateView has not yet set binding.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            binding.iconView.setVisibility(View.VISIBLE);
            binding = this.binding;
            if(binding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((LinearLayout) binding.footer).setAlpha(0.6F);
        }
        else {
            FormViewHolder binding = this.binding;
            if(binding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            binding.iconView.setVisibility(View.GONE);
            binding = this.binding;
            if(binding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((LinearLayout) binding.footer).setAlpha(1F);
        }

        // Launchers must be registered before the fragment starts. onViewCreated runs before
        // onStart, so these calls are allowed here.
        this.readStoragePermission = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiCallback(this, 0));
        this.cameraPermission = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActionDispatcher(this, 25));
        this.takePhoto = this.registerForActivityResult(new ActivityResultContracts.TakePicture(), new CallbackDispatcher(this, 3));
        this.galleryLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(this, 24));
        // Read permission is asked for as soon as the view is set up. The answer reaches the
        // MultiCallback registered with action 0.
        AppUtils.requestReadPermission(readStoragePermission);

        // Each listener gets this fragment and a number that picks its branch, so one listener
        // class can serve several buttons.
        this.binding.titleView.setOnClickListener(new DoubtClickListener(this, 0));

        Button btnDoubts = (Button) this.binding.actionButton;
        btnDoubts.setOnClickListener(new DoubtsClickListener(this, 0));

        ImageButton back = (ImageButton) this.binding.listView;
        back.setOnClickListener(new ClickDispatcher(this, 9));

        ImageButton btnPickGallery = (ImageButton) this.binding.labelView;
        btnPickGallery.setOnClickListener(new DispatchingClickListener(this, 0));

        Button btnForForum = (Button) this.binding.inputField;
        btnForForum.setOnClickListener(new DoubtClickListener(this, 1));

        Button btnForOther = (Button) this.binding.submitView;
        btnForOther.setOnClickListener(new DoubtsClickListener(this, 1));
    }

    public final boolean isUnpurchased() {
        // True only for the exact text "0". Null, empty or any other value counts as purchased.
        return !AppUtils.isNullOrEmpty(purchaseStatus) && Intrinsics.areEqual(purchaseStatus, "0");

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The cache map is emptied together with the view, while the fragment instance and its
        // other fields live on.
        this.cache.clear();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to the inferred type T lets a checked exception leave without a throws clause.
        // The method never returns, and callers write "throw" in front of it only to end their
        // control flow.
        throw (T) thrown;
    }
}
