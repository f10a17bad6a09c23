package app.ui;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CourseModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.listeners.ClickDispatcher;
import app.ui.binding.FormViewHolder;
import util.ValuePair;

/**
 * The doubts tab of the course screens: a photo of a question is taken (after the camera
 * permission), compressed and cropped, and the question is asked on the live doubts screen; the
 * user's own doubts are listed on theirs. Only a bought course takes doubts.
 */
public class DoubtsFragment extends BaseCourseFragment {
    public static final int IMAGE_REQUEST_CODE = 203;

    public FormViewHolder binding;
    public Uri imageUri;
    /** The file the camera writes its photo to, and the one of the last photo taken. */
    public String photoPath = "";
    public String takePhotoPath = "";
    /** JPEG quality of the compressed photo, and of the one prepared for cropping. */
    public int compressQuality = 70;
    public int imageOptions = 80;
    public ActivityResultLauncher<Uri> takePicture;
    public ActivityResultLauncher<String> cameraPermission;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), result -> {
            takePhotoPath = photoPath;
            new CallbackDispatcher(this, 0).onActivityResult(result);
        });
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                result -> new com.amplifyframework.devmenu.h_2(this, 0).onActivityResult(result));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_course_doubts, container, false);
        ImageView preview = root.findViewById(R.id.course_doubts_preview);
        binding = new FormViewHolder(root, root.findViewById(R.id.course_doubts_title), root.findViewById(R.id.course_doubts_hint),
                (Button) root.findViewById(R.id.course_doubts_camera), preview, root.findViewById(R.id.course_doubts_footer),
                root.findViewById(R.id.course_doubts_actions), preview, root.findViewById(R.id.course_doubts_actions),
                root.findViewById(R.id.course_doubts_preview_label), (RecyclerView) root.findViewById(R.id.course_doubts_list),
                root.findViewById(R.id.course_doubts_ask), (Button) root.findViewById(R.id.course_doubts_submit));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.course_doubts_camera).setOnClickListener(new ClickDispatcher(this, 9));
        view.findViewById(R.id.course_doubts_my).setOnClickListener(new DoubtsClickListener(this, 0));
        view.findViewById(R.id.course_doubts_submit).setOnClickListener(v -> {
            if (isPurchaseRequired()) {
                android.widget.Toast.makeText(context, "You have to purchase the course to post doubts", android.widget.Toast.LENGTH_SHORT).show();
            } else {
                new DoubtsClickListener(this, 1).onClick(v);
            }
        });
    }

    /** Doubts are taken only for a bought course (the selected course's isPaid "1"). */
    public boolean isPurchaseRequired() {
        CourseModel course = courseViewModel.getSelectedCourseModel();
        return course == null || !"1".equals(course.getIsPaid());
    }

    /** The photo, and the photo compressed to the given JPEG quality. */
    public static kotlin.Pair<Bitmap, Bitmap> compressBitmap(DoubtsFragment fragment, Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] bytes = out.toByteArray();
        return new kotlin.Pair<>(bitmap, android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    /** As compressBitmap, handed back as a pair of the photo and its compressed copy. */
    public static ValuePair prepareBitmap(DoubtsFragment fragment, Bitmap bitmap, int quality) {
        kotlin.Pair<Bitmap, Bitmap> pair = compressBitmap(fragment, bitmap, quality);
        return new ValuePair(pair.getFirst(), pair.getSecond());
    }

    /** Writes the bitmap to the app's cache as a JPEG and gives its address. */
    public Uri saveCompressedImage(Bitmap bitmap) throws IOException {
        File file = new File(requireContext().getCacheDir(), "doubt_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, out);
        }
        return Uri.fromFile(file);
    }

    /** Puts the bitmap in the shared pictures and gives its address. */
    public Uri getImageUri(Bitmap bitmap) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "doubt_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = requireContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return saveCompressedImage(bitmap);
        }
        try (OutputStream out = requireContext().getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, imageOptions, out);
        }
        return uri;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == android.app.Activity.RESULT_OK) {
            com.theartofdev.edmodo.cropper.CropImageView.b_2 result = com.theartofdev.edmodo.cropper.d_2.a(data);
            if (result != null) {
                imageUri = result.w;
                ((ImageView) binding.badgeView).setImageURI(imageUri);
                binding.hintView.setVisibility(View.VISIBLE);
                ((TextView) binding.hintView).setText(R.string.course_doubts_ask);
            }
        }
    }
}
