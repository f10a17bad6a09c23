/*
 * Routes callbacks from several Android and library listener interfaces to one object, `target`,
 * chosen at construction together with an integer `kind`. Only onActivityResult and onRefresh read
 * `kind`, and each of their branches casts `target` to the screen type that branch expects. The
 * other callbacks ignore `kind` and always cast `target` to one fixed type, so a given instance
 * serves only the interfaces that match its target. Results flow one way: a platform or library
 * result comes in, and the matching screen's fields, view models or crop activity are driven from
 * it.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazonaws.regions.Region;
import com.amplifyframework.storage.s3.AWSS3StoragePlugin;
import com.amplifyframework.storage.s3.CognitoAuthProvider;
import com.amplifyframework.storage.s3.service.StorageService;
import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.activity.FreeCourseTopicActivity;
import com.tornevo.core.activity.PaidCourseConceptActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.starwebindia.shubhamclassesapp.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.ui.AllCoursesFragment;
import app.ui.AllUpCourseFragment;
import app.ui.CourseCategoryFragment2;
import app.ui.CourseListFragment;
import app.ui.CustomDoubtFragment;
import app.ui.DoubtFragment;
import app.ui.DoubtImageFragment;
import app.ui.InstantDoubtFragment;
import app.ui.LiveAndUpcomingFragment;
import app.ui.LiveClassFragment;
import app.ui.MyCourseFragment;
import app.ui.PdfNotesFragment;
import app.ui.QuizTestSeriesFragment;
import app.ui.RecordedUpcomingFragment;
import app.ui.StudyMaterialFragment2;
import app.ui.TelegramTestTitleFragment;
import app.ui.TestSeriesFragment2;
import app.ui.TestListFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Objects;

import app.listeners.PaymentActivity;

import app.adapter.PdfNotesAdapter;
import app.adapter.TelegramGroupAdapter;

import kotlin.Pair;
import app.function.ResultListener;
import app.logging.Logger2;
import app.ui2.AppUtils;
import app.viewer.ControlsCallback;

// Shared callback whose behaviour is selected by kind; target is the object the callback acts on.
@SuppressWarnings("unchecked")
public final class ActionDispatcher2
        implements
        ResultListener,
        StorageService.Factory,
        ActivityResultCallback,
        MaterialSpinner.OnItemSelectedListener,
        SwipeRefreshLayout.OnRefreshListener,
        ControlsCallback,
        TelegramGroupAdapter.OnItemClickListener {

    /**
     * Each method casts this to the type its branch needs, so a target that does not match the
     * kind used fails with ClassCastException when the callback fires, not when the dispatcher is
     * built.
     */
    public final Object target;
    /**
     * Any value not listed in a switch falls into that switch's default branch, which casts target
     * to DoubtImageFragment in onActivityResult and to StudyMaterialFragment2 in onRefresh.
     */
    public final int kind;

    /**
     * Neither argument is checked here; a wrong pairing of object and kind only shows up on the
     * first callback.
     */
    public ActionDispatcher2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * The incoming value is ignored; the call runs process on the target for its side effects and
     * always returns null.
     */
    @Override
    public final Object apply(Object value) {
        DataTransformer self = (DataTransformer) target;
        self.process();
        return null;
    }

    /**
     * The three arguments are passed through unchanged to AWSS3StoragePlugin.a together with the
     * target cast to CognitoAuthProvider, and whatever that returns is handed back.
     */
    @Override
    public final StorageService create(Context context, Region region, String str) {
        return AWSS3StoragePlugin.a((CognitoAuthProvider) target, context, region, str);
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result is an ActivityResult in kinds 2, 5 and 17 and a Boolean in the other
        // branches; unboxing a null Boolean in those branches would throw NullPointerException.
        switch (kind) {
            case 2:
                AadharActivity pca = (AadharActivity) target;
                ActivityResult activityResult = (ActivityResult) result;
                int initialState = AadharActivity.INITIAL_STATE;
                Intent resultIntent = activityResult.getData();
                // A missing result intent, such as from a cancelled picker, ends the branch
                // silently; only a present intent without a URI shows the failure toast.
                if (resultIntent != null) {
                    Uri uri = resultIntent.getData();
                    if (uri != null) {
                        // The crop screen is opened with the overlay and guidelines shown; cases
                        // 10 and 17 build the same options.
                        CropImageOptions cropImageOptions = new CropImageOptions();
                        cropImageOptions.showCropOverlay = true;
                        cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                        cropImageOptions.validate();
                        cropImageOptions.validate();
                        Intent intent = new Intent();
                        intent.setClass(pca, CropImageActivity.class);
                        Bundle bundle = new Bundle();
                        // The source URI and options go inside one bundle stored under
                        // CROP_IMAGE_EXTRA_BUNDLE, which is the layout CropImageActivity reads its
                        // input from.
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
                        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                        pca.startActivityForResult(intent, 203);
                    } else Toast.makeText(pca, "Failed to get the photo", Toast.LENGTH_SHORT).show();
                }
                return;
            case 3:
                PaymentActivity pa = (PaymentActivity) target;
                Boolean granted = (Boolean) result;
                int defaultValue = PaymentActivity.DEFAULT_VALUE;
                // Throws NullPointerException when the target is null, before the permission
                // result is looked at.
                Objects.requireNonNull(pa);
                if (granted) {
                    // A granted permission only acts if a dynamic link was stored earlier; with
                    // none stored, nothing happens.
                    DynamicLinkModel model = pa.pendingDynamicLink;
                    if (model != null) pa.dynamicLinksViewModel.generateDynamicLink(pa, model);
                } else
                    Toast.makeText(pa, AppUtils.getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT)
                            .show();
                return;
            case 5:
                FolderCourseChatActivity activity = (FolderCourseChatActivity) target;
                ActivityResult res = (ActivityResult) result;
                int defaultState = FolderCourseChatActivity.DEFAULT_STATE;
                Intent dataIntent = res.getData();
                // Both a missing intent and a missing URI lead to no upload and, unlike case 2, no
                // toast.
                Uri uri = dataIntent == null ? null : dataIntent.getData();
                if (uri != null) {
                    InputStream inputStream;
                    try {
                        // FileNotFoundException is rethrown through sneakyThrow, so it leaves this
                        // callback unchecked instead of being handled here.
                        inputStream = activity.getContentResolver().openInputStream(uri);
                    } catch (FileNotFoundException e) {
                        throw sneakyThrow(e);
                    }
                    // openInputStream can return null, for example when the provider has nothing
                    // to give; then no upload is started.
                    if (inputStream != null) {
                        ImageHelperViewModel imageHelperViewModel = activity.imageHelperViewModel;
                        // The ".png" suffix is passed for every picked image, whatever its actual
                        // format.
                        imageHelperViewModel.uploadImage(activity, inputStream, ".png");
                    }
                }
                return;
            case 9:

                SignUpWithExtraFieldsActivity activity2 = (SignUpWithExtraFieldsActivity) target;

                Boolean cameraGranted = (Boolean) result;
                int defaultMode = SignUpWithExtraFieldsActivity.DEFAULT_MODE;

                // Each denial shows a toast and requests the camera permission again while the
                // system still allows asking. A granted result does nothing here.
                if (!cameraGranted) {

                    Toast.makeText(activity2, "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
                    ActivityResultLauncher<String> activityResultLauncher = activity2.cameraPermission;
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity2, "android.permission.CAMERA"))
                        activityResultLauncher.launch("android.permission.CAMERA");
                }
                return;
            case 10:
                UploadImageActivity activity3 = (UploadImageActivity) target;
                Boolean isSuccess = (Boolean) result;
                int initialValue = UploadImageActivity.INITIAL_VALUE;
                // On success the photo at takePhotoPath is decoded, adjusted, run through
                // prepareImage with imageParam, and the second element of the returned pair
                // becomes the bitmap that is cropped.
                if (isSuccess) {
                    String photoPath = activity3.takePhotoPath;
                    Bitmap decodedBitmap = BitmapFactory.decodeFile(photoPath);
                    Bitmap image = activity3.adjustBitmap(decodedBitmap);
                    Pair bi = UploadImageActivity.prepareImage(activity3, image, activity3.imageParam);
                    // Only the cast, getImageUri and the crop launch are inside the try; an
                    // exception from decodeFile, adjustBitmap or prepareImage propagates out of
                    // the callback.
                    try {
                        Bitmap bitmap = (Bitmap) bi.getSecond();
                        Uri imageUri = activity3.getImageUri(bitmap);

                        CropImageOptions cropImageOptions2 = new CropImageOptions();
                        cropImageOptions2.showCropOverlay = true;
                        cropImageOptions2.guidelines = CropImageView.Guidelines.ON;
                        cropImageOptions2.validate();
                        cropImageOptions2.validate();
                        Intent intent2 = new Intent();
                        intent2.setClass(activity3, CropImageActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                        bundle2.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions2);
                        intent2.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle2);
                        activity3.startActivityForResult(intent2, 203);
                    } catch (Exception x) {
                        // The fallback crops the raw file at takePhotoPath through a file URI,
                        // skipping the adjust and prepare steps.
                        String fallbackPath = activity3.takePhotoPath;
                        Uri uri2 = Uri.fromFile(new File(fallbackPath));
                        CropImageOptions cropImageOptions3 = new CropImageOptions();
                        cropImageOptions3.showCropOverlay = true;
                        cropImageOptions3.guidelines = CropImageView.Guidelines.ON;
                        cropImageOptions3.validate();
                        cropImageOptions3.validate();
                        Intent intent3 = new Intent();
                        intent3.setClass(activity3, CropImageActivity.class);
                        Bundle bundle3 = new Bundle();
                        bundle3.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri2);
                        bundle3.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions3);
                        intent3.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle3);
                        activity3.startActivityForResult(intent3, 203);
                        // The log entry is written after the fallback crop has been launched, so
                        // it records that the fallback path ran.
                        Logger2.log("Empty Input Stream");
                    }
                } else
                    Toast.makeText(activity3, "Failed to take a photo", Toast.LENGTH_SHORT).show();
                return;
            case 15:
                InstantDoubtFragment instantDoubtFragment = (InstantDoubtFragment) target;

                Boolean instantGranted = (Boolean) result;
                int defaultStart = InstantDoubtFragment.DEFAULT_START;

                // Only a denial acts; a grant is a no-op in this branch, as in cases 18 and the
                // default branch.
                if (!instantGranted)

                    Toast.makeText(instantDoubtFragment.requireContext(), "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
                return;
            case 17:
                CustomDoubtFragment customDoubtFragment = (CustomDoubtFragment) target;

                ActivityResult activityResult2 = (ActivityResult) result;
                int noFlags = CustomDoubtFragment.NO_FLAGS;
                Intent pickedIntent = activityResult2.getData();
                if (pickedIntent != null) {
                    Uri uri3 = pickedIntent.getData();
                    if (uri3 != null) {
                        CropImageOptions builder = new CropImageOptions();
                        builder.showCropOverlay = true;
                        builder.guidelines = CropImageView.Guidelines.ON;
                        // requireContext throws IllegalStateException if the fragment is not
                        // attached when the result arrives.
                        Context context = customDoubtFragment.requireContext();
                        builder.validate();
                        Intent cropIntent = new Intent();
                        cropIntent.setClass(context, CropImageActivity.class);
                        Bundle args = new Bundle();
                        args.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri3);
                        args.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", builder);
                        cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", args);
                        // Starting from the fragment rather than its activity delivers the crop
                        // result to the fragment's own onActivityResult.
                        customDoubtFragment.startActivityForResult(cropIntent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
                    } else
                        Toast.makeText(customDoubtFragment.requireContext(), "Failed to get the photo", Toast.LENGTH_SHORT).show();
                }
                return;
            case 18:
                DoubtFragment doubtFragment = (DoubtFragment) target;

                Boolean doubtGranted = (Boolean) result;
                int noId = DoubtFragment.NO_ID;
                if (!doubtGranted)
                    Toast.makeText(doubtFragment.requireContext(), "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
                return;
            default:
                // Every kind not listed above lands here, so a permission result for any other
                // screen type fails on this cast.
                DoubtImageFragment doubtImageFragment = (DoubtImageFragment) target;

                Boolean imageGranted = (Boolean) result;
                int initialId = DoubtImageFragment.INITIAL_ID;

                if (!imageGranted)
                    Toast.makeText(doubtImageFragment.requireContext(), "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void updateControlVisibility() {
        // Always hides the loading layout, placeholder and progress bar, then picks the buttons
        // from pdfType and pdfTypeValue.
        PdfViewerActivity pdfViewerActivity = (PdfViewerActivity) target;
        pdfViewerActivity.binding.loadingLayout.setVisibility(View.GONE);
        pdfViewerActivity.binding.loadingPlaceholder.setVisibility(View.GONE);
        ((ProgressBar) pdfViewerActivity.binding.progressBar).setVisibility(View.GONE);

        // Example: pdfType "0" or "1" shows the primary button; "3", any other value or null hides
        // it, since equals on a literal is false for null.
        if ("1".equals(pdfViewerActivity.pdfType) || "0".equals(pdfViewerActivity.pdfType)) {
            ((FloatingActionButton) pdfViewerActivity.binding.primaryFab).setVisibility(View.VISIBLE);
        } else {
            ((FloatingActionButton) pdfViewerActivity.binding.primaryFab).setVisibility(View.GONE);
        }
        ((ExtendedFloatingActionButton) pdfViewerActivity.binding.extendedFab).setVisibility(View.VISIBLE);

        // Example: pdfType "1" with a pdfTypeValue that AppUtils.isValid accepts shows the
        // secondary button, "1" with an invalid value hides it, and "3" shows it whatever the
        // value; the extended button above is shown in every case.
        if (("1".equals(pdfViewerActivity.pdfType) && AppUtils.isValid(pdfViewerActivity.pdfTypeValue)) || ("3".equals(pdfViewerActivity.pdfType))) {
            ((FloatingActionButton) pdfViewerActivity.binding.secondaryFab).setVisibility(View.VISIBLE);
        } else {
            ((FloatingActionButton) pdfViewerActivity.binding.secondaryFab).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        // The spinner view, id and item are ignored; only the position is mapped through itemAt
        // and applied.
        ExoLiveActivity activity = (ExoLiveActivity) target;
        int defaultSelection = ExoLiveActivity.DEFAULT_SELECTION;

        activity.applySelection(activity.itemAt(position));
    }

    @Override
    public final void onRefresh() {
        // Each branch reloads its screen's data; only cases 20, 23 and 25 change state on the
        // screen before requesting.
        switch (kind) {
            case 6:
                FreeCourseTopicActivity activity = (FreeCourseTopicActivity) target;
                int defaultPosition = FreeCourseTopicActivity.DEFAULT_POSITION;
                activity.refreshData();
                break;
            case 7:
                PaidCourseConceptActivity activity2 = (PaidCourseConceptActivity) target;

                // Reloads concepts for the course, subject and topic ids stored on the activity,
                // with the activity as the receiver.
                activity2.viewModel.getAllConcepts(activity2.courseId, activity2.subjectId, activity2.topicId, activity2);
                break;
            case 11:
                AllCoursesFragment allCoursesFragment = (AllCoursesFragment) target;

                allCoursesFragment.viewModel.fetchSubscriptionCourses(allCoursesFragment.self);
                break;
            case 12:
                AllUpCourseFragment allUpCourseFragment = (AllUpCourseFragment) target;

                // Example: teacherId set and no courseParam fetches by teacher; teacherId set with
                // a non-empty courseParam fetches by param; a null teacherId or an empty
                // courseParam requests nothing.
                if (allUpCourseFragment.teacherId != null && allUpCourseFragment.courseParam == null) {
                    allUpCourseFragment.courseViewModel.fetchAllCoursesByTeacherId(allUpCourseFragment, allUpCourseFragment.teacherId);
                } else if (allUpCourseFragment.teacherId != null) {
                    if (allUpCourseFragment.courseParam != null && !allUpCourseFragment.courseParam.isEmpty()) {
                        allUpCourseFragment.courseViewModel.fetchAllCoursesByParam(allUpCourseFragment, allUpCourseFragment.courseParam);
                    }
                }
                break;
            case 13:
                CourseListFragment courseListFragment1 = (CourseListFragment) target;

                // The result of getSubcriptionCategoryCourses for the stored exam category is
                // passed straight to showCourseOptions.
                courseListFragment1.showCourseOptions(courseListFragment1.courseViewModel.getSubcriptionCategoryCourses(courseListFragment1.examCategory));
                break;
            case 14:
                CourseCategoryFragment2 courseCategoryFragment2 = (CourseCategoryFragment2) target;

                courseCategoryFragment2.viewModel.fetchAllCourses(courseCategoryFragment2);
                break;
            case 16:
                TestSeriesFragment2 testSeriesFragment2 = (TestSeriesFragment2) target;

                testSeriesFragment2.viewModel.fetchAllTestSeries(testSeriesFragment2.self);
                break;
            case 20:
                LiveAndUpcomingFragment liveAndUpcomingFragment = (LiveAndUpcomingFragment) target;
                int defaultCount = LiveAndUpcomingFragment.DEFAULT_COUNT;
                // onRetry is called before the new request so it runs ahead of any response.
                liveAndUpcomingFragment.onRetry();
                liveAndUpcomingFragment.freeCoursesViewModel.getLiveAndUpcomingVideos(liveAndUpcomingFragment.examId, liveAndUpcomingFragment);
                break;
            case 22:
                MyCourseFragment myCourseFragment = (MyCourseFragment) target;

                myCourseFragment.viewModel.fetchMyCoursesByClass(myCourseFragment.classNumber, myCourseFragment.self);
                break;
            case 23:
                LiveClassFragment liveClassFragment = (LiveClassFragment) target;

                // The flag is set before the request for page 0, so it is already true when that
                // request's results arrive.
                liveClassFragment.isLoadingMore = true;
                liveClassFragment.viewModel.fetchNavigationLiveClasses(liveClassFragment.self, 0);
                break;
            case 24:
                TestListFragment testTitleFragment2 = (TestListFragment) target;
                int noFlag = TestListFragment.NO_FLAG;
                // A testSeriesId of -1 selects fetchTestTitle with the stored model; any other id
                // fetches quiz test titles by id.
                if (testTitleFragment2.testSeriesId == -1) {
                    TestSeriesViewModel testSeriesViewModel = testTitleFragment2.testSeriesViewModel;
                    TestSeriesModel testSeriesModel = testTitleFragment2.testSeriesModel;
                    String quizId = testTitleFragment2.quizId;
                    // A null quizId becomes -1; a quizId that is not a decimal integer makes
                    // Integer.parseInt throw NumberFormatException.
                    testSeriesViewModel.fetchTestTitle(testTitleFragment2, testSeriesModel, true, quizId == null ? -1 : Integer.parseInt(quizId));
                } else {
                    TestSeriesViewModel testSeriesViewModel2 = testTitleFragment2.testSeriesViewModel;
                    // Example: testSeriesId 12 with a null quizId requests with "12" and "-1".
                    testSeriesViewModel2.fetchQuizTestTitles(testTitleFragment2, String.valueOf(testTitleFragment2.testSeriesId), testTitleFragment2.quizId == null ? "-1" : testTitleFragment2.quizId);
                }
                break;
            case 25:
                PdfNotesFragment pdfNotesFragment = (PdfNotesFragment) target;
                PdfNotesAdapter adapter = pdfNotesFragment.adapter;
                // The count is read before clearing so the removal notice covers every old row;
                // with 8 items it sends notifyItemRangeRemoved(0, 8).
                int count = adapter.getItemCount();
                adapter.items.clear();
                adapter.notifyItemRangeRemoved(0, count);
                // The list is then reloaded from offset 0 for the stored parent id.
                pdfNotesFragment.viewModel.getPDFNotesDynamicList(pdfNotesFragment, pdfNotesFragment.parentId, 0);
                break;
            case 26:
                QuizTestSeriesFragment quizTestSeriesFragment = (QuizTestSeriesFragment) target;

                quizTestSeriesFragment.viewModel.fetchQuizTestSeries(quizTestSeriesFragment);
                break;
            case 27:
                RecordedUpcomingFragment recordedUpcomingFragment = (RecordedUpcomingFragment) target;

                int defaultIndex = RecordedUpcomingFragment.UNSET_VALUE;
                recordedUpcomingFragment.loadClasses();
                break;
            default:
                StudyMaterialFragment2 studyMaterialFragment2 = (StudyMaterialFragment2) target;

                // String.valueOf(5) yields the type string "5" passed to getStudyMaterialsByType.
                studyMaterialFragment2.viewModel.getStudyMaterialsByType(String.valueOf(5), studyMaterialFragment2);
                break;
        }
    }

    @Override
    public final void onItemClick(TelegramModel model) {
        TelegramTestTitleFragment telegramTestTitleFragment = (TelegramTestTitleFragment) target;
        int initialIndex = TelegramTestTitleFragment.INITIAL_INDEX;
        // The link from the clicked model is opened with the fragment's stored context field, not
        // requireContext.
        AppUtils.openLink(model.getLink(), telegramTestTitleFragment.context);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler asks for no throws
        // clause; the cast is unchecked and erased, so the original exception object is thrown
        // unchanged, and the declared return type lets callers write throw so the branch is seen
        // to end.
        throw (T) thrown;
    }
}
