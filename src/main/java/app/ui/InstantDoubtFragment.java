/*
 * Lets the user attach a photo to a doubt and shows the cropped image in a preview. The screen
 * gets a locked look when the course is not purchased. onCreateView builds a CourseItemBinding2
 * from the layout. onViewCreated sets the locked or unlocked look, registers four activity-result
 * launchers, requests storage permission at once and gives each of four buttons a listener built
 * with this fragment. A crop result arriving in onActivityResult is decoded, shown, and stored as
 * Base64 in the shared preferences under "SAVED_IMAGE_BASE64"; compressBitmap and
 * saveCompressedImage are helpers that shrink, encode or store a bitmap.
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

import com.starwebindia.shubhamclassesapp.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.ui.binding.CourseItemBinding2;
import app.callback.ActionDispatcher2;
import app.listeners.ActionClickListener3;
import app.listeners.ClickDispatcher3;
import app.listeners.ClickDispatcher5;
import app.listeners.DispatchingClickListener;
import app.callback.AudioResultCallback;
import app.ui2.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Objects;
import app.callback.ActionDispatcher;

public final class InstantDoubtFragment extends BaseCourseFragment {
    /**
     * Read from the required "isPurchased" argument in onViewCreated; isLocked decides from it.
     */
    public String isPurchased;
    /**
     * Created in the constructor and emptied in onDestroyView.
     */
    public LinkedHashMap cache;
    /**
     * Null until onCreateView succeeds; every access below checks it for null first.
     */
    public CourseItemBinding2 binding;
    /**
     * Holds the launcher registered with the TakePicture contract, which writes a photo to the Uri
     * passed to launch.
     */
    public ActivityResultLauncher<Uri> galleryPicker;
    /**
     * Holds the launcher registered with StartActivityForResult, which starts a given Intent and
     * returns its result.
     */
    public ActivityResultLauncher<Intent> cameraCapture;
    public Uri imageUri;
    public String base64Image;
    /**
     * Both permission launchers use the RequestPermission contract; readStoragePermission is
     * handed to AppUtils during onViewCreated.
     */
    public ActivityResultLauncher<String> readStoragePermission;
    public ActivityResultLauncher<String> cameraPermission;
    public static final int DEFAULT_START = 0;

    /**
     * JPEG quality out of 100 used by saveCompressedImage; compressBitmap takes its quality as a
     * parameter instead.
     */
    public final int JPEG_QUALITY = 70;
    /**
     * Largest width times height, in pixels, that compressBitmap keeps before scaling down.
     */
    public final double MAX_PIXEL_AREA = 300000.0;

    // Scales the bitmap down to at most MAX_PIXEL_AREA pixels and pairs its Base64 JPEG encoding with it
    public static kotlin.Pair compressBitmap(InstantDoubtFragment InstantDoubtFragment, Bitmap originalBitmap, int quality) throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();

        // Computed in double so a large width times height cannot overflow int.
        double area = (double) originalBitmap.getWidth() * originalBitmap.getHeight();
        double threshold = InstantDoubtFragment.MAX_PIXEL_AREA;
        Bitmap bitmapToSave;
        if (area > threshold) {
            // Scaling both sides by the square root of the area ratio scales the area by that
            // ratio; for 1200 by 1000 (1,200,000 pixels) scale is sqrt(300000 / 1200000) = 0.5,
            // giving 600 by 500 = 300,000, and the int casts below round down.
            double scale = Math.sqrt(threshold / area);
            int newWidth = (int) (originalBitmap.getWidth() * scale);
            int newHeight = (int) (originalBitmap.getHeight() * scale);
            bitmapToSave = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true);
            bitmapToSave.compress(Bitmap.CompressFormat.JPEG, quality, result);
        } else {
            // At or under the limit the original bitmap is encoded and returned unscaled, so the
            // caller gets back the same object it passed in.
            bitmapToSave = originalBitmap;
            bitmapToSave.compress(Bitmap.CompressFormat.JPEG, quality, result);
        }

        OutputStream out = result;
        if (out instanceof FileOutputStream) {
            result.close();
        }

        byte[] jpegByteArray = result.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks; the returned pair holds this string
        // first and the encoded bitmap second.
        String base64String = Base64.encodeToString(jpegByteArray, Base64.DEFAULT);

        return new kotlin.Pair<>(base64String, bitmapToSave);
    }

    public final Uri saveCompressedImage(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, byteArrayOutputStream);
        // insertImage adds the bitmap to the shared image collection and returns its content URI
        // as a string, or null if the insert fails, in which case path.toString() throws
        // NullPointerException.
        String path = MediaStore.Images.Media.insertImage(requireActivity().getContentResolver(), bitmap, android.support.v4.media.c_2.l("Compressed_").append(System.currentTimeMillis()).toString(), null);
        Uri imageUri = Uri.parse(path.toString());
        b4.b_2.h(imageUri, "parse(path.toString())");
        return imageUri;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only request code 203 is handled; results for other codes go only to the superclass
            // call above.
            if (requestCode == 203) {
                // Read before resultCode is checked; in the 204 branch it is only checked for
                // non-null, which throws NullPointerException when it is null.
                CropImageView.b_2 cropResult = com.theartofdev.edmodo.cropper.d_2.a(data);
                // -1 is Activity.RESULT_OK; any other code leaves the preview untouched.
                if (resultCode != -1) {
                    if (resultCode == 204) {
                        Objects.requireNonNull(cropResult);
                    }
                } else {
                    CourseItemBinding2 currentBinding = this.binding;
                    // binding must have been set by onCreateView; when it is null, execution ends
                    // at the throw null that follows, with a NullPointerException if the preceding
                    // call returns.
                    if (currentBinding == null) {
                        b4.b_2.o("binding");
                        throw null;
                    }

                    ((RelativeLayout) currentBinding.layoutA).setVisibility(View.VISIBLE);
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        b4.b_2.o("binding");
                        throw null;
                    }

                    ((LinearLayout) currentBinding.textView3).setVisibility(View.GONE);

                    // Decodes the cropped image from the Uri in cropResult; decodeStream returns
                    // null if the data is not a decodable image.
                    Bitmap bitmap2 = BitmapFactory.decodeStream(requireActivity().getContentResolver().openInputStream(cropResult.w));
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        b4.b_2.o("binding");
                        throw null;
                    }

                    ((ImageView) currentBinding.imageView2).setImageBitmap(bitmap2);
                    String encodedImage = AppUtils.encodeBitmapToBase64(bitmap2);
                    // apply() updates the in-memory preferences at once and writes them to disk in
                    // the background, so no I/O blocks this callback.
                    prefs.edit().putString("SAVED_IMAGE_BASE64", encodedImage).apply();
                }
            }

        } catch (Throwable thrown) {
            // Any exception, including checked ones such as FileNotFoundException from
            // openInputStream, is rethrown unchanged through sneakyThrow, since this override
            // cannot declare checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b4.b_2.i(inflater, "inflater");
        // Inflated with a null parent, so the root gets no layout params from container.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_course_instant_doubts, null, false);
        // id always names the view being looked up, so when a lookup returns null the exception
        // below reports that view; a layout without R.id.preview fails with "Missing required view
        // with ID: " followed by the resource name of R.id.preview.
        int id = R.id.bottom_layout;
        LinearLayout bottomLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottom_layout);
        if (bottomLayout != null) {
            id = R.id.layout;
            LinearLayout layout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout);
            if (layout != null) {
                id = R.id.lock;
                ImageView lock = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.lock);
                if (lock != null) {
                    id = R.id.options_layout;
                    LinearLayout optionsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.options_layout);
                    if (optionsLayout != null) {
                        id = R.id.pick_from_gallery;
                        ImageButton pickFromGallery = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pick_from_gallery);
                        if (pickFromGallery != null) {
                            id = R.id.preview;
                            RelativeLayout preview = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.preview);
                            if (preview != null) {
                                id = R.id.preview_image;
                                ImageView previewImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.preview_image);
                                if (previewImage != null) {
                                    id = R.id.retry;
                                    Button retry = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.retry);
                                    if (retry != null) {
                                        id = R.id.take_photo;
                                        ImageButton takePhoto = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.take_photo);
                                        if (takePhoto != null) {
                                            id = R.id.upload;
                                            Button upload = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.upload);
                                            if (upload != null) {
                                                // The argument order here fixes which view each
                                                // binding field holds.
                                                this.binding = new CourseItemBinding2((RelativeLayout) view, bottomLayout, layout, lock, optionsLayout, pickFromGallery, preview, previewImage, retry, takePhoto, upload);
                                                RelativeLayout root = this.binding.getRoot();
                                                b4.b_2.h(root, "binding.root");
                                                return (View) root;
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

        // Reached only when one of the lookups above returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        b4.b_2.i(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment has no arguments, so
        // whoever creates it must supply them.
        this.isPurchased = requireArguments().getString("isPurchased");

        CourseItemBinding2 currentBinding;
        // Locked shows the lock icon and dims the layout to 60% opacity; unlocked hides the icon
        // and restores full opacity.
        if (this.isLocked()) {
            currentBinding = this.binding;
            if (currentBinding == null) {
                b4.b_2.o("binding");
                throw null;
            }

            ((ImageView) currentBinding.imageView).setVisibility(View.VISIBLE);
            currentBinding = this.binding;
            if (currentBinding == null) {
                b4.b_2.o("binding");
                throw null;
            }

            ((LinearLayout) currentBinding.textView2).setAlpha(0.6F);
        } else {
            currentBinding = this.binding;
            if (currentBinding == null) {
                b4.b_2.o("binding");
                throw null;
            }

            ((ImageView) currentBinding.imageView).setVisibility(View.GONE);
            currentBinding = this.binding;
            if (currentBinding == null) {
                b4.b_2.o("binding");
                throw null;
            }

            ((LinearLayout) currentBinding.textView2).setAlpha(1.0F);
        }

        // All four launchers are registered here, before the fragment reaches STARTED, as
        // registerForActivityResult requires; each result goes to a callback object built with
        // this fragment and an int.
        ActivityResultLauncher launcher = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), new com.amplifyframework.devmenu.h_2(this, 13));
        b4.b_2.h(launcher, "registerForActivityResul\u2026          }\n            }");
        this.readStoragePermission = launcher;
        launcher = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), new ActionDispatcher2(this, 15));
        b4.b_2.h(launcher, "registerForActivityResul\u2026          }\n            }");
        this.cameraPermission = launcher;
        launcher = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.TakePicture(), new ActionDispatcher(this, 11));
        b4.b_2.h(launcher, "registerForActivityResul\u2026)\n            }\n        }");
        this.galleryPicker = launcher;
        launcher = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new AudioResultCallback(this, 13));
        b4.b_2.h(launcher, "registerForActivityResul\u2026          }\n            }");
        this.cameraCapture = launcher;
        // The storage-permission launcher is handed to AppUtils right after registration; the null
        // check guards the field that was just assigned.
        ActivityResultLauncher<String> permissionLauncher = this.readStoragePermission;
        if (permissionLauncher == null) {
            b4.b_2.o("readStoragePermission");
            throw null;
        }

        AppUtils.requestStoragePermission(permissionLauncher);

        // Each of the four buttons gets a click listener built from this fragment and an int.
        currentBinding = this.binding;
        if (currentBinding == null) {
            b4.b_2.o("binding");
            throw null;
        }

        ((ImageButton) currentBinding.layoutB).setOnClickListener(new ActionClickListener3(this, 15));
        currentBinding = this.binding;
        if (currentBinding == null) {
            b4.b_2.o("binding");
            throw null;
        }

        ((ImageButton) currentBinding.textView4).setOnClickListener(new ClickDispatcher5(this, 18));
        currentBinding = this.binding;
        if (currentBinding == null) {
            b4.b_2.o("binding");
            throw null;
        }

        ((Button) currentBinding.container).setOnClickListener(new DispatchingClickListener(this, 24));
        currentBinding = this.binding;
        if (currentBinding == null) {
            b4.b_2.o("binding");
            throw null;
        }

        ((Button) currentBinding.extraView).setOnClickListener(new ClickDispatcher3(this, 21));
    }

    /**
     * Returns false whenever AppUtils.isNullOrEmpty reports isPurchased as null or empty;
     * otherwise the result comes from b4.b_2.a applied to isPurchased and "0".
     */
    public final boolean isLocked() {
        return !AppUtils.isNullOrEmpty(this.isPurchased) && b4.b_2.a(this.isPurchased, "0");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only the entries go with the view; the map itself, created once in the constructor,
        // lives as long as the fragment.
        this.cache.clear();
    }

    public InstantDoubtFragment() {
        super();
        this.cache = new LinkedHashMap();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so the original Throwable is thrown as is;
        // callers write throw sneakyThrow(x) so the compiler sees the statement end, though no
        // value is ever returned.
        throw (T) thrown;
    }
}
