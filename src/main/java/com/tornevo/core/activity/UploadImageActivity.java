/*
 * Turns a photo into matching questions. Button clicks and launcher results go to dispatcher
 * objects that receive this activity and an action number. Helpers here rotate camera photos by
 * EXIF (adjustBitmap), convert gallery bitmaps (getUncompressedBitmap), scale and encode
 * (compressBitmap), and store images (saveCompressedImage). The crop result arrives in
 * onActivityResult, which shows the photo and opens inputStream. The view model answers through
 * InstantDoubtsView: showDoubtData lists the matches and disables upload until a new crop arrives.
 * A tapped match opens InstantDoubtsAnswerActivity.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.devmenu.ClickRouter;
import com.starwebindia.shubhamclassesapp.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.tornevo.core.model.InstantDoubtsAnswerModel;
import com.tornevo.core.model.InstantDoubtsData;
import com.tornevo.core.model.MatchedQuestion;
import com.tornevo.core.viewmodel.InstantDoubtsViewModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.adapter.InstantDoubtsAdapter;
import app.callback.ActionDispatcher;
import app.callback.ActionDispatcher2;
import app.listeners.ClickDispatcher;
import app.listeners.ClickDispatcher5;
import app.listeners.DispatchingClickListener;
import app.listeners.PaymentActivity;
import app.ui.callback.InstantDoubtsView;
import app.ui2.AppUtils;
import kotlin.Pair;

/**
 * Instant doubts: the user photographs or picks a question, crops it, and gets the questions that
 * match it; a match opens its answer video.
 */
public class UploadImageActivity extends PaymentActivity implements InstantDoubtsView, InstantDoubtsAdapter.DoubtClickListener {
    public static final int INITIAL_STATE = 0;
    public static final int INITIAL_VALUE = 0;

    /** The views of the screen. */
    public static final class Binding {
        public final LinearLayout content;
        public final LinearLayout loadingImage;
        public final ImageView preview;
        public final Button takePhoto;
        public final Button pickGallery;
        public final Button upload;
        public final TextView status;
        public final RecyclerView results;
        public final Button tryAgain;

        Binding(View root) {
            this.content = root.findViewById(R.id.j43_content);
            this.loadingImage = root.findViewById(R.id.j43_loading_image);
            this.preview = root.findViewById(R.id.j43_preview);
            this.takePhoto = root.findViewById(R.id.j43_take_photo);
            this.pickGallery = root.findViewById(R.id.j43_pick_gallery);
            this.upload = root.findViewById(R.id.j43_upload);
            this.status = root.findViewById(R.id.j43_status);
            this.results = root.findViewById(R.id.j43_results);
            this.tryAgain = root.findViewById(R.id.j43_try_again);
        }
    }

    /** JPEG quality of the copy made from a gallery photo. */
    public final int compressQuality = 70;
    /** JPEG quality of the copy made from a camera photo. */
    public final int imageParam = 70;
    /** Photos larger than this many pixels are scaled down before cropping. */
    private static final double MAX_PIXELS = 300000.0;

    public Binding binding;
    public InstantDoubtsViewModel viewModel;
    public InstantDoubtsAdapter adapter;
    /** The picked photo, then the cropped one that is sent. */
    public Uri imageUri;
    /** The cropped photo, read when it is sent. */
    public InputStream inputStream;
    /** The file the camera writes the photo to. */
    public String takePhotoPath;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<String> readStoragePermission;
    public ActivityResultLauncher<String> cameraPermission;
    public ActivityResultLauncher<Uri> takePicture;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.j43_activity_upload_image, null, false);
        setContentView(root);
        binding = new Binding(root);
        Toolbar toolbar = root.findViewById(R.id.j43_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.j43_instant_doubts);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The view model is scoped to this activity, so it survives rotation.
        viewModel = new ViewModelProvider(this).get(InstantDoubtsViewModel.class);
        adapter = new InstantDoubtsAdapter(this);
        binding.results.setLayoutManager(new LinearLayoutManager(this));
        binding.results.setAdapter(adapter);

        // All launchers must be registered before the activity starts, which is why they are
        // created in onCreate. Each result callback is an object given this activity and a number.
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActionDispatcher(this, 7));
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActionDispatcher2(this, 10));
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new com.amplifyframework.devmenu.h_2(this, 9));
        // A denied storage permission only shows a toast; nothing is requested again here.
        readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (!granted) {
                Toast.makeText(this, R.string.storage_permission_text, Toast.LENGTH_SHORT).show();
            }
        });

        // An action number without a case of its own is the camera button.
        binding.takePhoto.setOnClickListener(new ClickRouter(this, 29));
        binding.pickGallery.setOnClickListener(new ClickDispatcher(this, 28));
        binding.upload.setOnClickListener(new DispatchingClickListener(this, 4));
        // Try-again gets its own dispatcher with action 4.
        binding.tryAgain.setOnClickListener(new ClickDispatcher5(this, 4));
    }

    /** The crop screen's answer: the cropped photo is shown and becomes the one sent. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the crop screen's result is handled here. Other request codes are left to super.
        if (requestCode != CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            return;
        }
        CropImageView.CropResult result = CropImage.getActivityResult(data);
        // Backing out of the crop screen returns silently. Only the crop library's error code
        // shows a toast, and the earlier photo and stream stay as they were.
        if (resultCode != RESULT_OK || result == null || result.getUri() == null) {
            if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, R.string.j43_crop_failed, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // From here on imageUri is the cropped image, not the picked one.
        imageUri = result.getUri();
        binding.preview.setImageURI(imageUri);
        try {
            // The stream is opened now and read when the photo is sent. If opening fails, upload
            // stays disabled until another crop.
            inputStream = getContentResolver().openInputStream(imageUri);
        } catch (IOException e) {
            inputStream = null;
        }
        binding.upload.setEnabled(inputStream != null);
    }

    /** The camera photo turned upright as its EXIF orientation says; null stays null. */
    public Bitmap adjustBitmap(Bitmap bitmap) {
        // Gallery photos have no takePhotoPath, so they are returned as they are, without reading
        // EXIF.
        if (bitmap == null || takePhotoPath == null) {
            return bitmap;
        }
        int degrees;
        try {
            // The orientation is read from the camera's file at takePhotoPath, not from the bitmap
            // itself; a missing tag counts as normal.
            int orientation = new ExifInterface(takePhotoPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations are mapped. Mirrored and transposed orientations fall
            // to 0 and are left as they are.
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            // An unreadable file is treated as upright.
            degrees = 0;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A new bitmap with filtering. A 90° or 270° turn swaps the sides, so 4000×3000 becomes
        // 3000×4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The gallery photo as a full-quality ARGB_8888 bitmap that can be compressed. */
    public Bitmap getUncompressedBitmap(Bitmap bitmap) {
        // An ARGB_8888 bitmap is returned as the same object; any other config is copied into a
        // new, immutable ARGB_8888 bitmap.
        if (bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            return bitmap;
        }
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * The bitmap scaled down to at most MAX_PIXELS pixels, as Base64 JPEG of the given quality, paired with
     * the bitmap compressed.
     */
    public static Pair<String, Bitmap> compressBitmap(UploadImageActivity activity, Bitmap bitmap, int quality) {
        // A null bitmap gives an empty string and a null bitmap, with no compression.
        if (bitmap == null) {
            return new Pair<>("", null);
        }
        // The product is taken in double, so very large photos can't overflow int.
        double area = (double) bitmap.getWidth() * bitmap.getHeight();
        if (area > MAX_PIXELS) {
            // Scaling both sides by the square root scales the area by the ratio itself. For
            // example, 4000×3000 is 12,000,000 pixels, so scale = √0.025 ≈ 0.158, giving 632×474 =
            // 299,568 pixels. Truncating to int keeps the result at or under the limit.
            double scale = Math.sqrt(MAX_PIXELS / area);
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // quality runs 0 to 100; both callers' fields use 70.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        // Base64.DEFAULT breaks lines every 76 characters. The bitmap returned is the scaled one,
        // not one decoded from the JPEG.
        return new Pair<>(Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT), bitmap);
    }

    /** A camera photo made ready for cropping: compressBitmap with quality imageParam. */
    public static Pair<String, Bitmap> prepareImage(UploadImageActivity activity, Bitmap bitmap, int quality) {
        // quality is passed through unchanged, so the caller picks it.
        return compressBitmap(activity, bitmap, quality);
    }

    /** Adds the bitmap to the shared images and answers its Uri; throws when that fails. */
    public Uri saveCompressedImage(Bitmap bitmap) {
        // The timestamp makes each inserted image's title distinct. The returned string is the new
        // image's content URI.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Compressed_" + System.currentTimeMillis(), null);
        return Uri.parse(path.toString());
    }

    /** As saveCompressedImage, for the camera photo. */
    public Uri getImageUri(Bitmap bitmap) {
        return saveCompressedImage(bitmap);
    }

    /** The questions matching the photo. */
    @Override
    public void showDoubtData(InstantDoubtsData data) {
        // The picking controls are hidden and the loading image and matching status are shown
        // while the list is filled.
        binding.content.setVisibility(View.GONE);
        binding.loadingImage.setVisibility(View.VISIBLE);
        binding.status.setText(R.string.j43_matching_questions);
        // This replaces any earlier matches with this photo's list.
        adapter.differ.submitList(data.getMatchedQuestions());
        // The photo was sent; another question needs another photo.
        inputStream = null;
        binding.upload.setEnabled(false);
    }

    @Override
    public void showDoubtStatus(boolean resolved, String status, String message) {
        // Only a non-empty message is shown; resolved and status are not used here.
        if (!AppUtils.isNullOrEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDoubtAnswer(InstantDoubtsAnswerModel answer) {
    }

    /** Opens the answer of a matched question. */
    @Override
    public void onQuestionSelected(MatchedQuestion question) {
        Intent intent = new Intent(this, InstantDoubtsAnswerActivity.class);
        // The question's OCR text is passed as the title of the answer screen.
        intent.putExtra("questionId", question.getQuestionId());
        intent.putExtra("title", question.getOcrText());
        startActivity(intent);
    }
}
