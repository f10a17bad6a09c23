/*
 * Routes callbacks from many unrelated listener interfaces through one object: the constructor
 * fixes a target and an integer kind, and each interface method casts target to the type it
 * expects before acting on it. Only onActivityResult and onRefresh read kind, switching among
 * activity and fragment handlers; every other method assumes target already has the single type it
 * casts to. Most activity-result branches either react to a refused permission or take a captured
 * or picked image, compress and save it, and open the cropper on the saved copy, falling back to
 * the original source if that fails. apply performs a blocking gzip JSON POST and turns the
 * outcome into a status-code result. Checked exceptions from these handlers leave undeclared
 * through sneakyThrow.
 */
package app.callback;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.viewmodel.CurrentAffairsViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.encoders.EncodingException;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.starwebindia.shubhamclassesapp.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.adapter.CourseAdapter6;
import app.adapter.CourseAdapter2;
import app.util.ViewFinder;
import app.ui.AllCoursesFragment;
import app.ui.CourseListFragment;
import app.ui.CourseTabsFragment;
import app.ui.CurrentAffairsPdfFragment;
import app.ui.CustomDoubtFragment;
import app.ui.DailyFragment;
import app.ui.DailyFragment2;
import app.ui.DoubtImageFragment;
import app.ui.VideoDoubtsFragment;
import app.ui.FolderCoursesFragment;
import app.ui.FreeTestSeriesFragment;
import app.ui.InstantDoubtFragment;
import app.ui.MockTestPdfFragment;
import app.ui.MyCourseFragment;
import app.ui.NewBlogsFragment;
import app.ui.StudyCoursesFragment;
import app.ui.StudyMyCourseFragment;
import app.ui.TimeTableVideoFragment;

import app.ui2.AppUtils;

import f7.b0;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Shared callback object; {@code kind} selects which screen's handler runs and
 * {@code target} is the object that handler works on.
 */
public final class ActionDispatcher implements o.a_2, ActivityResultCallback, ki.a_2, MaterialSpinner.OnItemSelectedListener, w5.b_2,
        SwipeRefreshLayout.OnRefreshListener, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, b9.k_2.b_2, b9.k_2.a_2 {
    /**
     * Selects the branch taken in onActivityResult and onRefresh; any value not listed there falls
     * to the default branch, which casts target to VideoDoubtsFragment or StudyCoursesFragment, so an
     * unmatched kind fails with a ClassCastException.
     */
    public final int kind;
    /**
     * The object every handler casts to its expected type; it is final, so one instance serves a
     * single screen or component for its whole lifetime.
     */
    public final Object target;

    /**
     * Stores target and kind with no checks; a mismatched pair only shows up when a callback fires
     * and its cast throws.
     */
    public ActionDispatcher(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    /**
     * Meets the critical-section contract by resetting the client metrics held in field i of
     * target, which must be an a7.j_2, and returning null because the operation has no result to
     * report.
     */
    @Override
    public final Object execute() {
        ((a7.j_2) this.target).i.resetClientMetrics();
        return null;
    }

    /**
     * Notifies one listener: target is read as a b0, converted by the static k_2.j0 method, and
     * the converted value is handed to the listener's m5 method; listener must be a w_2.c_2.
     */
    @Override
    public final void invoke(Object listener) {
        b0 state = (b0) this.target;
        ((com.google.android.exoplayer2.w_2.c_2) listener).m5(com.google.android.exoplayer2.k_2.j0(state));
    }

    /**
     * Sends one request and maps the outcome to a result holding a status code, an optional
     * redirect URL and a value read from the reply. Connection and encoding failures while writing
     * the body become synthetic 500 and 400 results, whereas failures after the body is sent, such
     * as reading the status or parsing the reply, are rethrown unchecked through sneakyThrow.
     */
    @Override
    public final Object apply(Object obj) {
        try {
            s6.b_2 backend = (s6.b_2) this.target;
            s6.b_2.a_2 backendRequest = (s6.b_2.a_2) obj;
            y6.a_2.e("Making request to: %s", backendRequest.a);
            HttpURLConnection connection = (HttpURLConnection) backendRequest.a.openConnection();
            // Connecting may take up to 30000 ms, that is 30 seconds, while the read timeout comes
            // from the backend's g field, so slow connects and slow replies are bounded
            // separately.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(backend.g);
            connection.setDoOutput(true);
            // Redirects are not followed automatically, so a 301, 302 or 307 reaches the status
            // check below and its Location is handed back in the result instead.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
            // The body is declared gzip-compressed JSON and a gzip reply is accepted, matching the
            // GZIPOutputStream used for writing and the Content-Encoding check used when reading.
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept-Encoding", "gzip");
            // The API key header is added only when field c of the request is non-null; otherwise
            // the request goes out without it.
            String str = backendRequest.c;
            if (str != null) {
                connection.setRequestProperty("X-Goog-Api-Key", str);
            }
            // An expanded try-with-resources: on failure each stream is closed and any close
            // failure is attached as a suppressed exception, so the first error is the one
            // propagated.
            try {
                OutputStream outputStream = connection.getOutputStream();
                try {
                    GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                    try {
                        // Encodes field b of the request with the backend's encoder a directly
                        // into the gzip stream through a writer, so the body is compressed as it
                        // is written.
                        backend.a.b(backendRequest.b, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                    } catch (Throwable th) {
                        try {
                            gZIPOutputStream.close();
                        } catch (Throwable th1) {
                            th.addSuppressed(th1);
                        }
                        throw th;
                    }
                    // Closing the gzip stream writes its trailer; it has to happen before the
                    // response is read, otherwise the server would receive an incomplete
                    // compressed body.
                    gZIPOutputStream.close();
                } catch (Throwable th6) {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Throwable th7) {
                            th6.addSuppressed(th7);
                        }
                    }
                    throw th6;
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (ConnectException | UnknownHostException connectError) {
                y6.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
                return new s6.b_2.b_3(500, null, 0L);
            } catch (EncodingException | IOException encodeError) {
                y6.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
                return new s6.b_2.b_3(400, null, 0L);
            }
            // getResponseCode blocks until the reply headers arrive, bounded by the read timeout;
            // an IOException here is not mapped to a status and leaves through the outer catch.
            int responseCode = connection.getResponseCode();
            y6.a_2.e("Status Code: %d", responseCode);
            y6.a_2.a("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
            y6.a_2.a("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
            // For 301, 302 or 307 the Location header is parsed into a URL and returned with 0 as
            // the third value; a missing or malformed Location makes new URL throw, which is then
            // rethrown unchecked.
            if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                return new s6.b_2.b_3(responseCode, new URL(connection.getHeaderField("Location")), 0L);
            }
            // Any other status besides 200, for example 404 or 503, is returned as is with a null
            // URL and 0, and the body is never read.
            if (responseCode != 200) {
                return new s6.b_2.b_3(responseCode, null, 0L);
            }
            s6.b_2.b_3 response;
            InputStream inputStream = connection.getInputStream();
            try {
                // The reply is inflated only when the server labels it gzip, since Accept-Encoding
                // only permits compression and an uncompressed body must be read directly.
                InputStream gZIPInputStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    // The body is parsed by t6.n_2.a, cast to t6.h_2, and its field a becomes the
                    // result's third value; this is the only path where that value is not 0.
                    response = new s6.b_2.b_3(responseCode, null, ((t6.h_2) t6.n_2.a(new BufferedReader(new InputStreamReader(gZIPInputStream)))).a);
                } catch (Throwable th2) {
                    if (gZIPInputStream != null) {
                        try {
                            gZIPInputStream.close();
                        } catch (Throwable th3) {
                            th2.addSuppressed(th3);
                        }
                    }
                    throw th2;
                }
                if (gZIPInputStream != null) {
                    gZIPInputStream.close();
                }
            } catch (Throwable th4) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable th5) {
                        th4.addSuppressed(th5);
                    }
                }
                throw th4;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return response;
        } catch (Throwable thrown) {
            // Any remaining Throwable, including an IOException from getResponseCode or a parse
            // failure, is rethrown with its original type rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * obj is a Boolean for cases 1, 4, 6, 11, 14 and 18 and an ActivityResult for case 7 and the
     * default branch, so each kind must be paired with a launcher whose contract yields that type
     * or the cast fails.
     */
    @Override
    public final void onActivityResult(Object obj) {
        // The whole switch sits inside one try, so checked exceptions such as the IOException from
        // MediaStore bitmap loading, which this interface cannot declare, leave through
        // sneakyThrow.
        try {
            switch (this.kind) {
                case 1:
                    AadharActivity aadharActivity = (AadharActivity) this.target;
                    Boolean storageGranted = (Boolean) obj;
                    // Unboxing obj means a null Boolean would throw NullPointerException here;
                    // false shows a short toast, as duration 0 is Toast.LENGTH_SHORT.
                    if (!storageGranted) {
                        Toast.makeText(aadharActivity, "Need Storage Permission to upload images", 0).show();
                        ActivityResultLauncher<String> permissionLauncher = aadharActivity.galleryLauncher;
                        // Unlike cases 4 and 14, this branch asks again after the toast by handing
                        // the activity's galleryLauncher to requestStoragePermission.
                        AppUtils.requestStoragePermission(permissionLauncher);
                    }
                    return;
                // A refusal here only shows the storage_permission_text string; nothing is
                // requested again.
                case 4:
                    FolderCourseChatActivity chatActivity = (FolderCourseChatActivity) this.target;
                    Boolean chatStorageGranted = (Boolean) obj;
                    if (!chatStorageGranted) {
                        Toast.makeText(chatActivity, AppUtils.getString(R.string.storage_permission_text), 0).show();
                    }
                    return;
                // On success the photo already written to takePhotoPath is opened in the cropper;
                // on failure only a toast is shown.
                case 6:
                    SignUpWithExtraFieldsActivity signUpActivity = (SignUpWithExtraFieldsActivity) this.target;
                    Boolean signUpSuccess = (Boolean) obj;
                    if (signUpSuccess) {
                        String signUpPath = signUpActivity.takePhotoPath;
                        // Uri.fromFile yields a file Uri for the path; takePhotoPath must be
                        // non-null, because new File(null) throws NullPointerException.
                        Uri fromFile = Uri.fromFile(new File(signUpPath));
                        // Every crop launch in this method uses the same options: field C set to
                        // true and guidelines turned on, with validate called before the options
                        // are parcelled.
                        CropImageOptions options2 = new CropImageOptions();
                        options2.C = true;
                        options2.guidelines = CropImageView.Guidelines.ON;
                        options2.validate();
                        options2.validate();
                        Intent intent3 = new Intent();
                        intent3.setClass(signUpActivity, CropImageActivity.class);
                        Bundle bundle3 = new Bundle();
                        // The source Uri and the options are packed into one Bundle, which is
                        // stored on the intent under CROP_IMAGE_EXTRA_BUNDLE for
                        // CropImageActivity.
                        bundle3.putParcelable("CROP_IMAGE_EXTRA_SOURCE", fromFile);
                        bundle3.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options2);
                        intent3.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle3);
                        // The crop result returns to the activity's own onActivityResult under
                        // request code 203, not to this dispatcher.
                        signUpActivity.startActivityForResult(intent3, 203);
                    } else {
                        Toast.makeText(signUpActivity, "Failed to take a photo", 0).show();
                    }
                    return;
                // A null data Intent is ignored without feedback, whereas an Intent carrying no
                // Uri shows a toast.
                case 7:
                    UploadImageActivity uploadActivity = (UploadImageActivity) this.target;
                    ActivityResult uploadResult = (ActivityResult) obj;
                    if (uploadResult.getData() != null) {
                        // The picked Uri is stored on the activity before use, so the fallback
                        // below can still reach it.
                        uploadActivity.imageUri = uploadResult.getData().getData();
                        if (uploadActivity.imageUri != null) {
                            // Loading, the uncompressed conversion and compressBitmap all run
                            // outside the inner try, so their failures skip the fallback and are
                            // rethrown by the outer catch.
                            Bitmap originalBitmap2 = MediaStore.Images.Media.getBitmap(uploadActivity.getContentResolver(), uploadActivity.imageUri);
                            Bitmap uncompressedBitmap = uploadActivity.getUncompressedBitmap(originalBitmap2);
                            // compressBitmap returns a Pair whose second element is the compressed
                            // Bitmap; only that element is used here.
                            kotlin.Pair pair2 = UploadImageActivity.compressBitmap(uploadActivity, uncompressedBitmap, uploadActivity.compressQuality);
                            try {
                                Uri compressedUri2 = uploadActivity.saveCompressedImage((Bitmap) pair2.getSecond());
                                CropImageOptions options3 = new CropImageOptions();
                                options3.C = true;
                                options3.guidelines = CropImageView.Guidelines.ON;
                                options3.validate();
                                options3.validate();
                                Intent intent4 = new Intent();
                                intent4.setClass(uploadActivity, CropImageActivity.class);
                                Bundle bundle4 = new Bundle();
                                bundle4.putParcelable("CROP_IMAGE_EXTRA_SOURCE", compressedUri2);
                                bundle4.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options3);
                                intent4.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle4);
                                uploadActivity.startActivityForResult(intent4, 203);
                            } catch (Exception compressError) {
                                Uri originalUri2 = uploadActivity.imageUri;
                                CropImageOptions options4 = new CropImageOptions();
                                options4.C = true;
                                options4.guidelines = CropImageView.Guidelines.ON;
                                options4.validate();
                                options4.validate();
                                Intent intent5 = new Intent();
                                intent5.setClass(uploadActivity, CropImageActivity.class);
                                Bundle bundle5 = new Bundle();
                                bundle5.putParcelable("CROP_IMAGE_EXTRA_SOURCE", originalUri2);
                                bundle5.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options4);
                                intent5.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle5);
                                uploadActivity.startActivityForResult(intent5, 203);
                            }
                        } else {
                            Toast.makeText(uploadActivity, "Failed to get the photo", 0).show();
                        }
                    }
                    return;
                // base64Image is used here as the path of the captured file and must be non-null;
                // a false result and an empty path end in the same toast.
                case 11:
                    InstantDoubtFragment instantDoubtFragment = (InstantDoubtFragment) this.target;
                    Boolean instantSuccess = (Boolean) obj;
                    if (instantSuccess) {
                        String instantPath = instantDoubtFragment.base64Image;
                        if (instantPath.length() > 0) {
                            String instantPath2 = instantDoubtFragment.base64Image;
                            Bitmap originalBitmap3 = BitmapFactory.decodeFile(instantPath2);
                            // The file is decoded and compressed with JPEG_QUALITY before the try,
                            // so a decode or compression failure is rethrown rather than falling
                            // back.
                            kotlin.Pair pair3 = InstantDoubtFragment.compressBitmap(instantDoubtFragment, originalBitmap3, instantDoubtFragment.JPEG_QUALITY);
                            try {
                                Uri compressedUri3 = instantDoubtFragment.saveCompressedImage((Bitmap) pair3.getSecond());
                                CropImageOptions options5 = new CropImageOptions();
                                options5.C = true;
                                options5.guidelines = CropImageView.Guidelines.ON;
                                // The intent uses the host activity as its context, but
                                // startActivityForResult is called on the fragment, so the 203
                                // result is delivered to the fragment.
                                FragmentActivity requireActivity3 = instantDoubtFragment.requireActivity();
                                options5.validate();
                                Intent intent6 = new Intent();
                                intent6.setClass(requireActivity3, CropImageActivity.class);
                                Bundle bundle6 = new Bundle();
                                bundle6.putParcelable("CROP_IMAGE_EXTRA_SOURCE", compressedUri3);
                                bundle6.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options5);
                                intent6.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle6);
                                instantDoubtFragment.startActivityForResult(intent6, 203);
                            } catch (Exception compressError) {
                                String instantPath3 = instantDoubtFragment.base64Image;
                                Uri fromFile2 = Uri.fromFile(new File(instantPath3));
                                CropImageOptions options6 = new CropImageOptions();
                                options6.C = true;
                                options6.guidelines = CropImageView.Guidelines.ON;
                                FragmentActivity requireActivity4 = instantDoubtFragment.requireActivity();
                                options6.validate();
                                Intent intent7 = new Intent();
                                intent7.setClass(requireActivity4, CropImageActivity.class);
                                Bundle bundle7 = new Bundle();
                                bundle7.putParcelable("CROP_IMAGE_EXTRA_SOURCE", fromFile2);
                                bundle7.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options6);
                                intent7.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle7);
                                instantDoubtFragment.startActivityForResult(intent7, 203);
                                cm.a_2.b("Empty Input Stream");
                            }
                        } else {
                            Toast.makeText(instantDoubtFragment.requireActivity(), "Failed to take a photo", 0).show();
                        }
                    } else {
                        Toast.makeText(instantDoubtFragment.requireActivity(), "Failed to take a photo", 0).show();
                    }
                    return;
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the result arrives; otherwise a refusal only shows a toast.
                case 14:
                    CustomDoubtFragment customDoubtFragment = (CustomDoubtFragment) this.target;
                    Boolean cameraGranted = (Boolean) obj;
                    if (!cameraGranted) {
                        Toast.makeText(customDoubtFragment.requireContext(), "Need Camera Permission to upload images", 0).show();
                    }
                    return;
                // Same capture flow as case 11, except the path is logged first and compression
                // goes through compressToBase64 with compressQuality, again saving only the Pair's
                // second element.
                case 18:
                    DoubtImageFragment doubtImageFragment = (DoubtImageFragment) this.target;
                    Boolean imageSuccess = (Boolean) obj;
                    if (imageSuccess) {
                        String imagePath = doubtImageFragment.base64Image;
                        if (imagePath.length() > 0) {
                            StringBuilder logMessage = new StringBuilder("Take Photo - ");
                            String imagePath2 = doubtImageFragment.base64Image;
                            logMessage.append(imagePath2);
                            cm.a_2.b(logMessage.toString());
                            String imagePath3 = doubtImageFragment.base64Image;
                            Bitmap originalBitmap4 = BitmapFactory.decodeFile(imagePath3);
                            kotlin.Pair pair4 = DoubtImageFragment.compressToBase64(doubtImageFragment, originalBitmap4, doubtImageFragment.compressQuality);
                            try {
                                Uri compressedUri4 = doubtImageFragment.saveCompressedImage((Bitmap) pair4.getSecond());
                                CropImageOptions options7 = new CropImageOptions();
                                options7.C = true;
                                options7.guidelines = CropImageView.Guidelines.ON;
                                FragmentActivity requireActivity5 = doubtImageFragment.requireActivity();
                                options7.validate();
                                Intent intent8 = new Intent();
                                intent8.setClass(requireActivity5, CropImageActivity.class);
                                Bundle bundle8 = new Bundle();
                                bundle8.putParcelable("CROP_IMAGE_EXTRA_SOURCE", compressedUri4);
                                bundle8.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options7);
                                intent8.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle8);
                                doubtImageFragment.startActivityForResult(intent8, 203);
                            } catch (Exception compressError) {
                                String imagePath4 = doubtImageFragment.base64Image;
                                Uri fromFile3 = Uri.fromFile(new File(imagePath4));
                                CropImageOptions options8 = new CropImageOptions();
                                options8.C = true;
                                options8.guidelines = CropImageView.Guidelines.ON;
                                FragmentActivity requireActivity6 = doubtImageFragment.requireActivity();
                                options8.validate();
                                Intent intent9 = new Intent();
                                intent9.setClass(requireActivity6, CropImageActivity.class);
                                Bundle bundle9 = new Bundle();
                                bundle9.putParcelable("CROP_IMAGE_EXTRA_SOURCE", fromFile3);
                                bundle9.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options8);
                                intent9.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle9);
                                doubtImageFragment.startActivityForResult(intent9, 203);
                                cm.a_2.b("Empty Input Stream");
                            }
                        } else {
                            Toast.makeText(doubtImageFragment.requireActivity(), "Failed to take a photo", 0).show();
                        }
                    } else {
                        Toast.makeText(doubtImageFragment.requireActivity(), "Failed to take a photo", 0).show();
                    }
                    return;
                // Mirrors case 7 for a fragment: the picked Uri is kept in pendingUri, compressed
                // with jpegQuality and saved through saveBitmapToGallery before cropping.
                default:
                    VideoDoubtsFragment doubtsFragment = (VideoDoubtsFragment) this.target;
                    ActivityResult result = (ActivityResult) obj;
                    if (result.getData() != null) {
                        doubtsFragment.pendingUri = result.getData().getData();
                        if (doubtsFragment.pendingUri != null) {
                            Bitmap originalBitmap = MediaStore.Images.Media.getBitmap(doubtsFragment.requireActivity().getContentResolver(), doubtsFragment.pendingUri);
                            kotlin.Pair pair = VideoDoubtsFragment.compressToBase64(doubtsFragment, originalBitmap, doubtsFragment.jpegQuality);
                            try {
                                Uri compressedUri = doubtsFragment.saveBitmapToGallery((Bitmap) pair.getSecond());
                                CropImageOptions options = new CropImageOptions();
                                options.C = true;
                                options.guidelines = CropImageView.Guidelines.ON;
                                FragmentActivity requireActivity = doubtsFragment.requireActivity();
                                options.validate();
                                Intent intent = new Intent();
                                intent.setClass(requireActivity, CropImageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", compressedUri);
                                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                                doubtsFragment.startActivityForResult(intent, 203);
                            } catch (Exception compressError) {
                                Uri imageUri = doubtsFragment.pendingUri;
                                CropImageOptions fallbackOptions = new CropImageOptions();
                                fallbackOptions.C = true;
                                fallbackOptions.guidelines = CropImageView.Guidelines.ON;
                                FragmentActivity requireActivity2 = doubtsFragment.requireActivity();
                                fallbackOptions.validate();
                                Intent intent2 = new Intent();
                                intent2.setClass(requireActivity2, CropImageActivity.class);
                                Bundle bundle2 = new Bundle();
                                bundle2.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                                bundle2.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", fallbackOptions);
                                intent2.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle2);
                                doubtsFragment.startActivityForResult(intent2, 203);
                            }
                        } else {
                            Toast.makeText(doubtsFragment.requireActivity(), "Failed to get the photo", 0).show();
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Handles a PDF load failure by either triggering the web-view fallback or switching the
     * screen to its error state; target must be a PdfViewerActivity.
     */
    @Override
    public final void b(Throwable th2) {
        PdfViewerActivity pdfActivity = (PdfViewerActivity) this.target;
        // Without a loaded configuration the PDF is opened in the web view by default
        if (!ViewFinder.hasConfiguration()
                || "1".equals(ViewFinder.getConfiguration().getBasic().getOPEN_PDF_IN_WEB_AUTOMATICALLY_ON_ERROR())) {
            // callOnClick runs the button's own click listener, so the fallback behaves exactly as
            // if the user had pressed it, and none of the error views below are changed.
            pdfActivity.binding.openInWebButton.callOnClick();
            return;
        }
        ((ExtendedFloatingActionButton) pdfActivity.binding.extendedFab).setVisibility(8);
        ((FloatingActionButton) pdfActivity.binding.fabPrimary).setVisibility(8);
        ((FloatingActionButton) pdfActivity.binding.fabSecondary).setVisibility(8);
        ((ProgressBar) pdfActivity.binding.progressBar).setVisibility(8);
        // Visibility 8 is View.GONE and 0 is View.VISIBLE: the floating buttons and progress bar
        // are removed from layout before the error button and text are shown.
        pdfActivity.binding.errorButton.setVisibility(0);
        pdfActivity.binding.errorText.setVisibility(0);
        // The user sees only the invalid_url message; the throwable itself goes to the log line
        // below.
        Snackbar.make((RelativeLayout) pdfActivity.binding.rootLayout, pdfActivity.getResources().getString(R.string.invalid_url), 0).show();
        cm.a_2.b("PDF LOAD ERROR : %s", th2.toString());
    }

    /**
     * Spinner position 0 maps to defaultOption rather than getOption(0); every other position, for
     * example 2, is resolved through getOption(2) before applySelection.
     */
    @Override
    public final void onItemSelected(MaterialSpinner materialSpinner, int i10, long j2, Object obj) {
        ExoLiveActivity liveActivity = (ExoLiveActivity) this.target;
        if (i10 == 0) {
            liveActivity.applySelection(liveActivity.defaultOption);
        } else {
            liveActivity.applySelection(liveActivity.getOption(i10));
        }
    }

    /**
     * Loads the image at the given string into the view with Glide, caching both source and
     * transformed images on disk; a null or empty string leaves the view untouched.
     */
    @Override
    public final void d(ImageView imageView, String str) {
        AdminUserChatActivity chatActivity = (AdminUserChatActivity) this.target;
        if (!AppUtils.isNullOrEmpty(str)) {
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(chatActivity).load(str).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                    .into(imageView);
        }
    }

    /**
     * Wraps the flags in a w_2.b_2 and passes it to the listener's A2 method; target must be a k_2
     * and obj a w_2.c_2.
     */
    @Override
    public final void i(Object obj, b9.g_2 flags) {
        com.google.android.exoplayer2.k_2 player = (com.google.android.exoplayer2.k_2) this.target;
        com.google.android.exoplayer2.w_2.c_2 listener = (com.google.android.exoplayer2.w_2.c_2) obj;
        com.google.android.exoplayer2.w_2 wrappingPlayer = player.f;
        listener.A2(new com.google.android.exoplayer2.w_2.b_2(flags));
    }

    /**
     * Each kind reloads its fragment's data through that fragment's own method or view model; the
     * default branch also covers any kind not listed.
     */
    @Override
    public final void onRefresh() {
        switch (this.kind) {
            // Some kinds pass the fragment's self field to the view model, while others, such as
            // 21 and 22, pass the fragment itself.
            case 8:
                AllCoursesFragment allCoursesFragment = (AllCoursesFragment) this.target;
                allCoursesFragment.viewModel.fetchAllCourses(allCoursesFragment.self);
                return;
            case 9:
                DailyFragment dailyFragment = (DailyFragment) this.target;
                dailyFragment.loadDailyItems();
                return;
            case 10:
                CourseListFragment courseListFragment = (CourseListFragment) this.target;
                courseListFragment.showSelectableCourses(courseListFragment.courseViewModel.getAllCourse());
                return;
            case 12:
                CurrentAffairsPdfFragment currentAffairsPdfFragment = (CurrentAffairsPdfFragment) this.target;
                currentAffairsPdfFragment.fetchEbooks();
                return;
            case 13:
                DailyFragment2 dailyFragment2 = (DailyFragment2) this.target;
                dailyFragment2.loadDailyItems();
                return;
            case 15:
                FolderCoursesFragment folderCoursesFragment = (FolderCoursesFragment) this.target;
                // Paging is reset before reloading: pageOffset returns to 0 and the list of
                // whichever adapter ViewFinder.isNewUi selects is cleared and redrawn, so the
                // fetch starts from an empty list.
                folderCoursesFragment.pageOffset = 0;
                if (ViewFinder.isNewUi()) {
                    CourseAdapter2 adapter = folderCoursesFragment.newUICourseAdapter;
                    adapter.courses.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    CourseAdapter6 adapter2 = folderCoursesFragment.courseAdapter;
                    adapter2.courses.clear();
                    adapter2.notifyDataSetChanged();
                }
                FolderCourseViewModel folderCourseViewModel = folderCoursesFragment.folderCourseViewModel;
                // The offset argument 0 matches the reset pageOffset, so the first page is
                // requested.
                folderCourseViewModel.getFolderCourses(folderCoursesFragment, 0);
                return;
            case 16:
                FreeTestSeriesFragment freeTestSeriesFragment = (FreeTestSeriesFragment) this.target;
                freeTestSeriesFragment.viewModel.fetchFreeTestSeries(freeTestSeriesFragment.self);
                return;
            case 17:
                ((CourseTabsFragment) this.target).courseViewModel2.getAllGDCourses(true);
                return;
            case 19:
                MockTestPdfFragment mockTestPdfFragment = (MockTestPdfFragment) this.target;
                mockTestPdfFragment.loadMockTests();
                return;
            case 20:
                MyCourseFragment myCourseFragment = (MyCourseFragment) this.target;
                myCourseFragment.viewModel.fetchMyCourses(myCourseFragment.self);
                return;
            case 21:
                NewBlogsFragment newBlogsFragment = (NewBlogsFragment) this.target;
                CurrentAffairsViewModel currentAffairsViewModel = newBlogsFragment.currentAffairsViewModel;
                currentAffairsViewModel.getNewBlogs(newBlogsFragment);
                return;
            case 22:
                StudyMyCourseFragment studyMyCourseFragment = (StudyMyCourseFragment) this.target;
                studyMyCourseFragment.viewModel.getCourseSubjects(studyMyCourseFragment.courseId, studyMyCourseFragment);
                return;
            case 23:
                TimeTableVideoFragment timeTableVideoFragment = (TimeTableVideoFragment) this.target;
                timeTableVideoFragment.timeTableViewModel.fetchTimeTable(timeTableVideoFragment.self);
                return;
            // onRetry runs before getYoutubeClassStudy is called with examId, so the fragment's
            // retry handling happens before the new request.
            default:
                StudyCoursesFragment studyCoursesFragment = (StudyCoursesFragment) this.target;
                studyCoursesFragment.onRetry();
                studyCoursesFragment.viewModel.getYoutubeClassStudy(studyCoursesFragment.examId, studyCoursesFragment);
                return;
        }
    }

    // Rethrows checked exceptions from callbacks whose interfaces do not declare them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so the unchecked cast lets a checked
        // Throwable escape without a throws clause; the method never returns, and its
        // RuntimeException return type only lets callers write throw sneakyThrow(...) to satisfy
        // flow analysis.
        throw (T) thrown;
    }
}
