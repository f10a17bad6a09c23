/*
 * Lets a user photograph or pick an image for a doubt and prepares it for upload. onCreateView
 * resolves each required child view into a PdfProductBinding. onViewCreated reads the purchase
 * flag and sets the locked look, then registers four result launchers and sets the click handlers.
 * onActivityResult decodes a cropped result, shows it and saves it as Base64 in shared
 * preferences. compressToBase64 and saveCompressedImage turn a bitmap into a downscaled JPEG
 * string or a media-store entry.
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

import androidx.activity.result.ActivityResultLauncher;

import app.callback.ActionDispatcher;
import app.callback.ActionDispatcher2;
import app.listeners.ActionClickListener3;
import app.listeners.ClickDispatcher3;
import app.listeners.ClickDispatcher5;
import app.callback.AudioResultCallback;
import app.ui.binding.PdfProductBinding;
import app.ui2.AppUtils;
import com.starwebindia.shubhamclassesapp.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class DoubtImageFragment extends BaseFragment {

    public static final int defaultIndex = 0;

    public String base64Image;
    public Uri photoUri;
    public ActivityResultLauncher<Intent> cameraLauncher;
    public ActivityResultLauncher<Uri> galleryLauncher;
    public ActivityResultLauncher<String> readStoragePermission;
    public ActivityResultLauncher<String> cameraPermission;

    public PdfProductBinding binding;
    /**
     * JPEG quality from 0 to 100 used by saveCompressedImage; the constructor sets it to 70.
     */
    public final int compressQuality;
    /**
     * Pixel budget for compressToBase64; the constructor sets it to 300000.
     */
    public final double maxPixels;
    /**
     * Raw purchase flag from the arguments; only "0" marks the content locked.
     */
    public String isPurchased;

    public LinkedHashMap cache;

    // Downscales to at most maxPixels, then returns the JPEG as Base64 with the bitmap used
    public static kotlin.Pair compressToBase64(DoubtImageFragment fragment, Bitmap bitmap, int quality) throws IOException {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        double width = bitmap.getWidth();
        double height = bitmap.getHeight();
        double area = width * height;

        double maxPixels = fragment.maxPixels;
        if (area > maxPixels) {
            // Scaling both sides by the square root of the ratio scales the area by that ratio.
            // Example: 1000 x 600 = 600000 pixels gives scale sqrt(0.5) ≈ 0.707, so the result is
            // 707 x 424 = 299768 pixels; truncating to int keeps it within the budget.
            double scale = Math.sqrt(maxPixels / area);
            int newWidth = (int) (width * scale);
            int newHeight = (int) (height * scale);
            // The scaled copy replaces the input, so the returned pair carries it. A bitmap
            // already within the budget is returned as given.
            bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        }

        if ((Object) byteArrayOutputStream instanceof FileOutputStream) {
            byteArrayOutputStream.close();
        }

        byte[] byteArray = byteArrayOutputStream.toByteArray();

        return new kotlin.Pair<>(Base64.encodeToString(byteArray, 0), bitmap);
    }

    public DoubtImageFragment() {
        this.cache = new LinkedHashMap<>();
        this.compressQuality = 70;
        this.maxPixels = 300000.0;
    }

    public final boolean isLocked() {
        // Null, "1" or any other value leaves the content open, and Objects.equals compares a null
        // flag without throwing.
        return !AppUtils.isEmptyString(isPurchased) && Objects.equals(isPurchased, "0");
    }

    public final Uri saveCompressedImage(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, outputStream);
        // insertImage adds the bitmap to the image collection through the activity's content
        // resolver and returns the new entry's Uri as text, which is parsed back. The title is
        // built from "Compressed_" and System.currentTimeMillis().
        Uri path = Uri.parse(MediaStore.Images.Media.insertImage(requireActivity().getContentResolver(), bitmap,
                android.support.v4.media.c_2.l("Compressed_").append(System.currentTimeMillis()).toString(), null).toString());
        return path;
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        cache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_live_doubts, null, false);
        // missingId moves forward before each lookup, so the exception names the first required
        // view the layout lacks. For example, a layout with every earlier view but without
        // preview_image reports preview_image.
        int missingId = R.id.bottom_layout;
        LinearLayout bottomLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottom_layout);
        if (bottomLayout != null) {
            missingId = R.id.layout;
            LinearLayout layout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout);
            if (layout != null) {
                missingId = R.id.lock;
                ImageView lock = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.lock);
                if (lock != null) {
                    missingId = R.id.options_layout;
                    LinearLayout optionsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.options_layout);
                    if (optionsLayout != null) {
                        missingId = R.id.pick_from_gallery;
                        ImageButton pickFromGallery = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pick_from_gallery);
                        if (pickFromGallery != null) {
                            missingId = R.id.preview;
                            RelativeLayout preview = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.preview);
                            if (preview != null) {
                                missingId = R.id.preview_image;
                                ImageView previewImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.preview_image);
                                if (previewImage != null) {
                                    missingId = R.id.retry;
                                    Button retryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.retry);
                                    if (retryButton != null) {
                                        missingId = R.id.take_photo;
                                        ImageButton takePhoto = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.take_photo);
                                        if (takePhoto != null) {
                                            missingId = R.id.upload;
                                            Button uploadButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.upload);
                                            if (uploadButton != null) {
                                                // The layout root must be a RelativeLayout, or this
                                                // cast throws.
                                                RelativeLayout root = (RelativeLayout) view;
                                                this.binding = new PdfProductBinding(root, bottomLayout, layout, lock, optionsLayout, pickFromGallery, preview, previewImage, retryButton, takePhoto, uploadButton);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // If no arguments were set, requireArguments throws IllegalStateException and the
            // catch leaves isPurchased unchanged. On a new instance that value is null, which
            // isLocked treats as unlocked.
            isPurchased = requireArguments().getString("isPurchased");
        }catch (Exception ignored){}

        // Locked content shows binding.image and dims binding.shareLayout to 60% opacity; unlocked
        // content hides the image and uses full opacity.
        if (isLocked()) {
            binding.image.setVisibility(View.VISIBLE);
            binding.shareLayout.setAlpha(0.6f);
        } else {
            binding.image.setVisibility(View.GONE);
            binding.shareLayout.setAlpha(1.0f);
        }

        // All four launchers are registered here, before the fragment starts, as the Activity
        // Result API requires for registerForActivityResult.
        ActivityResultLauncher s0 = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
                new com.amplifyframework.devmenu.h_2(this, 19));
        readStoragePermission = s0;
        ActivityResultLauncher s1 = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), new ActionDispatcher2(this, 21));
        cameraPermission = s1;

        // galleryLauncher uses the TakePicture contract, whose callback gets a Boolean saying
        // whether a photo was written to the Uri given at launch.
        ActivityResultLauncher s2 = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.TakePicture(), new ActionDispatcher(this, 18));
        galleryLauncher = s2;
        // cameraLauncher accepts any Intent and hands back the raw ActivityResult.
        ActivityResultLauncher s3 = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new AudioResultCallback(this, 22));
        cameraLauncher = s3;
        // The storage permission is requested through the launcher registered just above, so this
        // call must stay after that registration.
        AppUtils.requestStoragePermission(readStoragePermission);
        binding.title.setOnClickListener(new ActionClickListener3(this, 21));
        binding.viewButton.setOnClickListener(new ClickDispatcher5(this, 26));
        binding.buyButton.setOnClickListener(new app.ui.ClickDispatcher3(this, 0));
        binding.demoButton.setOnClickListener(new ClickDispatcher3(this, 29));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Any other request code does nothing after the superclass call.
            if (requestCode == 203) {
                CropImageView.b_2 result = com.theartofdev.edmodo.cropper.d_2.a(data);
                Bitmap compressedBitmap;
                switch (resultCode) {
                    // -1 is Activity.RESULT_OK. binding.mrp is shown and binding.cardView hidden.
                    // The image opened from the result is shown in binding.price and stored as
                    // Base64 under "SAVED_IMAGE_BASE64".
                    case -1:
                        binding.mrp.setVisibility(View.VISIBLE);
                        binding.cardView.setVisibility(View.GONE);
                        compressedBitmap = BitmapFactory.decodeStream(
                                requireActivity().getContentResolver().openInputStream(result.w));
                        ((ImageView) binding.price).setImageBitmap(compressedBitmap);
                        sharedPreferences.edit().putString("SAVED_IMAGE_BASE64", AppUtils.bitmapToBase64(compressedBitmap)).apply();
                        break;
                    case 204:
                        Objects.requireNonNull(result);
                        break;
                    default:
                        break;
                }
            }
        } catch (Throwable thrown) {
            // onActivityResult cannot declare checked exceptions. Any Throwable, such as a
            // FileNotFoundException from openInputStream, is therefore rethrown unchanged through
            // throwUnchecked rather than wrapped.
            throw throwUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed. The
        // cast is erased at runtime, so the original exception keeps its type and stack trace. The
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
