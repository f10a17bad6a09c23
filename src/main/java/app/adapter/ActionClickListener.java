/*
 * Routes a tap on a list row, dialog button or screen control to the action for that item by
 * switching on an integer case index chosen when the listener is built. Each instance carries two
 * untyped references, which the chosen case casts back to the adapter, holder, fragment, dialog or
 * model it expects. The constructor's argument order and id must therefore match a case exactly,
 * or the cast throws ClassCastException. Most cases either start an activity with extras read from
 * a model or call a method on the host activity or fragment. The paid-content cases first check a
 * free or purchased flag and fall back to a purchase screen or a toast.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.billing.BillingController;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.StudyPassActivity;
import com.tornevo.core.activity.StudyPassPurchasedCoursesActivity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuickLinkDataModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.CourseDetailFragment2;
import app.ui.CustomDoubtFragment;
import app.ui.StudyMyCourseFragment;
import app.ui.VideoCourseDetailFragment;

import app.logging.Logger2;

import app.ui2.AppUtils;

import app.ui.binding.VideoDoubtHolder;

import java.io.File;
import java.io.IOException;

// Shared click listener; $id selects which item action runs.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Case index read by onClick; 0 through 18 pick a named case, and any other value reaches the
     * default billing case.
     */
    public final int $id;
    /**
     * First constructor argument, usually the adapter, holder or fragment, but cases 9, 10 and 17
     * put the model or dialog here instead, so read it only through the cast in its own case.
     */
    public final Object $notInliningListeners;
    /**
     * Second constructor argument, usually the clicked model or dialog; in cases 9 and 10 it holds
     * the adapter and in case 17 the fragment.
     */
    public final Object $uploadCurrent;

    /**
     * Each case returns after its action, so no case falls through into the next; every cast
     * assumes the argument pairing described on the fields.
     */
    @Override
    public final void onClick(View view) {
        switch ($id) {
            case 0:
                OfflineCourseAdapter offlineCourseAdapter = (OfflineCourseAdapter) $notInliningListeners;
                OfflineCenterCourseModel offlineCenterCourseModel = (OfflineCenterCourseModel) $uploadCurrent;
                Logger2.log(offlineCenterCourseModel.toString());
                offlineCourseAdapter.actionListener.showOfflineCourse(offlineCenterCourseModel);
                // A paid course (isPaid 1) opens only when its id is in the adapter's purchasedIds
                // collection; otherwise the purchase flow starts with the course and test series
                // ids. Free courses with a positive book id and a book attached open the book
                // view, and every other free course opens directly.
                if (offlineCenterCourseModel.getIsPaid() == 1) {
                    if (offlineCourseAdapter.purchasedIds.contains(offlineCenterCourseModel.getId())) {
                        // getId must be a decimal integer string here, because Integer.parseInt
                        // throws NumberFormatException otherwise; the trailing 0 is passed
                        // unchanged to openOfflineCourse.
                        offlineCourseAdapter.activity.openOfflineCourse(Integer.parseInt(offlineCenterCourseModel.getId()), offlineCenterCourseModel.getCourseName(), offlineCenterCourseModel, offlineCourseAdapter.activity, 0);
                        return;
                    }
                    offlineCourseAdapter.activity.purchaseOfflineCourse(offlineCenterCourseModel.getId(), offlineCenterCourseModel.getTestSeriesId());
                    return;
                } else if (offlineCenterCourseModel.getBookId() != null && Integer.parseInt(offlineCenterCourseModel.getBookId()) > 0 && offlineCenterCourseModel.getBook() != null) {
                    offlineCourseAdapter.activity.openOfflineBookCourse(offlineCenterCourseModel);
                    return;
                } else {
                    offlineCourseAdapter.activity.openOfflineCourse(Integer.parseInt(offlineCenterCourseModel.getId()), offlineCenterCourseModel.getCourseName(), offlineCenterCourseModel, offlineCourseAdapter.activity, 0);
                    return;
                }
            case 1:
                PdfNotesAdapter pdfNotesAdapter = (PdfNotesAdapter) $notInliningListeners;
                PDFNotesDynamicListDataModel pDFNotesDynamicListDataModel = (PDFNotesDynamicListDataModel) $uploadCurrent;
                // Only non-free notes (freeStatus not 1) react, and a free item returns without
                // action. The purchase dialog used depends on which activity hosts the adapter,
                // and any other host does nothing.
                if (Integer.parseInt(pDFNotesDynamicListDataModel.getFreeStatus()) != 1) {
                    if (pdfNotesAdapter.context instanceof PDFDynamicCategoryActivity) {
                        PDFDynamicCategoryActivity pDFDynamicCategoryActivity = (PDFDynamicCategoryActivity) pdfNotesAdapter.context;
                        int parseInt = Integer.parseInt(pDFNotesDynamicListDataModel.getId());
                        int key = PurchaseType.DynamicNotes.getKey();
                        String title = pDFNotesDynamicListDataModel.getTitle();
                        String installmentAmount = pDFNotesDynamicListDataModel.getInstallmentAmount();
                        // The price label becomes "EMI - " plus the installment amount unless that
                        // amount is null or empty or b4.b_2.a returns true for it with "-1" or
                        // "0", in which case the plain price is used; for example an amount of
                        // "499" yields "EMI - 499".
                        pDFDynamicCategoryActivity.showNotesPurchase(parseInt, key, title, ((AppUtils.isNullOrEmpty(installmentAmount) || b4.b_2.a(installmentAmount, "-1") || b4.b_2.a(installmentAmount, "0")) ? false : true) ? "EMI - " + pDFNotesDynamicListDataModel.getInstallmentAmount() : pDFNotesDynamicListDataModel.getPrice());
                        return;
                    } else if (pdfNotesAdapter.context instanceof PDFNotesDynamicActivity) {
                        PDFNotesDynamicActivity pDFNotesDynamicActivity = (PDFNotesDynamicActivity) pdfNotesAdapter.context;
                        int parseInt2 = Integer.parseInt(pDFNotesDynamicListDataModel.getId());
                        int key2 = PurchaseType.DynamicNotes.getKey();
                        String title2 = pDFNotesDynamicListDataModel.getTitle();
                        String installmentAmount2 = pDFNotesDynamicListDataModel.getInstallmentAmount();
                        // Same label rule as the category-activity branch, but routed to
                        // openNotesPurchase on this host.
                        pDFNotesDynamicActivity.openNotesPurchase(parseInt2, key2, title2, ((AppUtils.isNullOrEmpty(installmentAmount2) || b4.b_2.a(installmentAmount2, "-1") || b4.b_2.a(installmentAmount2, "0")) ? false : true) ? "EMI - " + pDFNotesDynamicListDataModel.getInstallmentAmount() : pDFNotesDynamicListDataModel.getPrice());
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                ConceptAdapter conceptAdapter = (ConceptAdapter) $notInliningListeners;
                AllConceptModel allConceptModel = (AllConceptModel) $uploadCurrent;
                Context context = conceptAdapter.context;
                // The concept adapter's title, subtitle, base URL and category fields are sent
                // under the courseid, subjectid, topicid and isPurchased keys, so the receiving
                // screen sees them under those key names rather than the field names.
                Intent intent = new Intent(context, PaidCourseRecordActivity.class);
                intent.putExtra("courseid", conceptAdapter.conceptTitle);
                intent.putExtra("subjectid", conceptAdapter.conceptSubtitle);
                intent.putExtra("topicid", conceptAdapter.conceptBaseUrl);
                intent.putExtra("isPurchased", conceptAdapter.conceptCategory);
                intent.putExtra("conceptid", allConceptModel.getConceptid());
                conceptAdapter.context.startActivity(intent);
                return;
            case 3:
                SubjectAdapter2 subjectAdapter2 = (SubjectAdapter2) $notInliningListeners;
                MyCourseStudyModel myCourseStudyModel = (MyCourseStudyModel) $uploadCurrent;
                SubjectAdapter2.OnSubjectClickListener onSubjectClickListener = subjectAdapter2.listener;
                String subjectid = myCourseStudyModel.getSubjectid();
                // The adapter's listener is cast straight to StudyMyCourseFragment, so this case
                // works only when that fragment is the registered listener. The subject id is
                // stored on the fragment before topics for its courseId and that subject are
                // requested, with the fragment itself passed to getAllTopics.
                StudyMyCourseFragment studyMyCourseFragment = (StudyMyCourseFragment) onSubjectClickListener;
                studyMyCourseFragment.subjectId = subjectid;
                studyMyCourseFragment.viewModel.getAllTopics(studyMyCourseFragment.courseId, subjectid, studyMyCourseFragment);
                return;
            case 4:
                StudyListAdapter2.ItemViewHolder studyPdfHolder = (StudyListAdapter2.ItemViewHolder) $notInliningListeners;
                StudyModel studyModel = (StudyModel) $uploadCurrent;
                // Disable the button briefly so a double tap does not open the PDF twice
                ((TextView) studyPdfHolder.binding.quizTitle).setEnabled(false);
                // Schedules androidx.activity.g_2, built from the holder and 21, to run 2500 ms
                // later on a Handler bound to the current thread's looper.
                new Handler().postDelayed(new androidx.activity.g_2(studyPdfHolder, 21), 2500L);
                Context context2 = studyPdfHolder.adapter.context;
                // Title, link and save flag go to the viewer under the same "title", "url" and
                // "save_flag" keys that the other PDF cases use.
                Intent intent2 = new Intent(context2, PdfViewerActivity.class);
                intent2.putExtra("title", studyModel.getTitle());
                intent2.putExtra("url", studyModel.getPdfLink());
                intent2.putExtra("save_flag", studyModel.getSaveFlag());
                studyPdfHolder.adapter.context.startActivity(intent2);
                return;
            case 5:
                PlayerSettingsAdapter streamingItemAdapter = (PlayerSettingsAdapter) $notInliningListeners;
                String item = (String) $uploadCurrent;
                ((StreamingActivity) streamingItemAdapter.optionListener).onStreamSelected(item);
                return;
            case 6:
                QuickLinkAdapter quickLinkAdapter = (QuickLinkAdapter) $notInliningListeners;
                QuickLinkDataModel quickLinkDataModel = (QuickLinkDataModel) $uploadCurrent;
                ((QuickLinksActivity) quickLinkAdapter.listener).openQuickLink(quickLinkDataModel);
                return;
            case 7:
                QuizSolutionAdapter quizSolutionAdapter = (QuizSolutionAdapter) $notInliningListeners;
                QuizQuestionsModel quizQuestionsModel = (QuizQuestionsModel) $uploadCurrent;
                Context context3 = quizSolutionAdapter.context;
                Intent intent3 = new Intent(context3, CustomExoPlayerActivity.class);
                // The bundle pairs the solution video with an empty title, unlike case 12, which
                // passes the test title.
                intent3.putExtra("model", new CustomExoPlayerBundle(quizQuestionsModel.getSolutionVideo(), ""));
                quizSolutionAdapter.context.startActivity(intent3);
                return;
            case 8:
                LiveVideoAdapter.LiveViewHolder liveViewHolder = (LiveVideoAdapter.LiveViewHolder) $notInliningListeners;
                LiveVideoModel liveVideoModel = (LiveVideoModel) $uploadCurrent;
                int defaultValue = LiveVideoAdapter.LiveViewHolder.defaultValue;
                Context context4 = liveViewHolder.owner.context;
                Intent intent4 = new Intent(context4, PdfViewerActivity.class);
                intent4.putExtra("url", liveVideoModel.getPdfLink());
                intent4.putExtra("title", liveVideoModel.getTitle());
                intent4.putExtra("save_flag", liveVideoModel.getSaveFlag());
                liveViewHolder.owner.context.startActivity(intent4);
                return;
            case 9:
                // Roles are reversed here: the model arrives first and the adapter second, and the
                // context comes through getContext rather than a field.
                StudyModel studyModel2 = (StudyModel) $notInliningListeners;
                StudyNotesAdapter studyNotesAdapter = (StudyNotesAdapter) $uploadCurrent;
                String freeStatus = studyModel2.getFreeStatus();
                // Same rule as case 1: free notes (freeStatus 1) return at once, and the
                // EMI-or-price label decides what the purchase dialog shows.
                if (Integer.parseInt(freeStatus) != 1) {
                    if (studyNotesAdapter.getContext() instanceof PDFDynamicCategoryActivity) {
                        Context context5 = studyNotesAdapter.getContext();
                        PDFDynamicCategoryActivity pDFDynamicCategoryActivity2 = (PDFDynamicCategoryActivity) context5;
                        String id2 = studyModel2.getId();
                        int parseInt3 = Integer.parseInt(id2);
                        int key3 = PurchaseType.DynamicNotes.getKey();
                        String title3 = studyModel2.getTitle();
                        String installmentAmount3 = studyModel2.getInstallmentAmount();
                        pDFDynamicCategoryActivity2.showNotesPurchase(parseInt3, key3, title3, ((AppUtils.isNullOrEmpty(installmentAmount3) || b4.b_2.a(installmentAmount3, "-1") || b4.b_2.a(installmentAmount3, "0")) ? false : true) ? "EMI - " + studyModel2.getInstallmentAmount() : studyModel2.getPrice());
                        return;
                    } else if (studyNotesAdapter.getContext() instanceof PDFNotesDynamicActivity) {
                        Context context6 = studyNotesAdapter.getContext();
                        PDFNotesDynamicActivity pDFNotesDynamicActivity2 = (PDFNotesDynamicActivity) context6;
                        String id3 = studyModel2.getId();
                        int parseInt4 = Integer.parseInt(id3);
                        int key4 = PurchaseType.DynamicNotes.getKey();
                        String title4 = studyModel2.getTitle();
                        String installmentAmount4 = studyModel2.getInstallmentAmount();
                        pDFNotesDynamicActivity2.openNotesPurchase(parseInt4, key4, title4, ((AppUtils.isNullOrEmpty(installmentAmount4) || b4.b_2.a(installmentAmount4, "-1") || b4.b_2.a(installmentAmount4, "0")) ? false : true) ? "EMI - " + studyModel2.getInstallmentAmount() : studyModel2.getPrice());
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 10:
                // The study pass model comes first and the adapter second in this case.
                StudyPassDataModel item2 = (StudyPassDataModel) $notInliningListeners;
                InstructorAdapter2 instructorAdapter = (InstructorAdapter2) $uploadCurrent;
                int itemType = InstructorAdapter2.InstructorViewHolder.ITEM_TYPE;
                // A null or empty API URL stops here with a short toast. Otherwise the URL is
                // normalised to end with one slash, so ".../api" becomes ".../api/", while a URL
                // already ending in "/" is left unchanged.
                if (!AppUtils.isNullOrEmpty(item2.getApiUrl())) {
                    MainActivity mainActivity = instructorAdapter.activity;
                    boolean instructorMode = instructorAdapter.isInstructorMode;
                    if (!item2.getApiUrl().endsWith("/")) {
                        item2.setApiUrl(item2.getApiUrl() + "/");
                    }
                    // The model is serialised after that change, so the JSON stored under
                    // SELECTED_STUDYPASS carries the slash-terminated URL. apply writes it
                    // asynchronously, and the adapter's instructor flag picks the next screen.
                    mainActivity.preferences.edit().putString("SELECTED_STUDYPASS", new com.google.gson.Gson().toJson(item2)).apply();
                    if (instructorMode) {
                        mainActivity.startActivity(new Intent(mainActivity, StudyPassPurchasedCoursesActivity.class));
                        return;
                    } else {
                        mainActivity.startActivity(new Intent(mainActivity, StudyPassActivity.class));
                        return;
                    }
                } else {
                    Toast.makeText(instructorAdapter.activity, "Base Url is Empty", 0).show();
                    return;
                }
            case 11:
                TestPdfAdapter testPdfAdapter = (TestPdfAdapter) $notInliningListeners;
                TestPdfModel testPdfModel = (TestPdfModel) $uploadCurrent;
                // A paid PDF opens only when a series id other than "0" is set
                if (!"0".equals(testPdfModel.getFreeFlag()) || ((testPdfAdapter.courseId != null) && !"0".equals(testPdfAdapter.courseId))) {
                    Context context7 = testPdfAdapter.context;
                    Intent intent5 = new Intent(context7, PdfViewerActivity.class);
                    intent5.putExtra("title", testPdfModel.getTitle());
                    intent5.putExtra("save_flag", testPdfModel.getSaveFlag());
                    intent5.putExtra("url", testPdfModel.getPdfUrl());
                    testPdfAdapter.context.startActivity(intent5);
                    return;
                }
                Toast.makeText(testPdfAdapter.context, "You have to purchase the course to view this PDF", 0).show();
                return;
            case 12:
                TestTitleAdapter testTitleAdapter = (TestTitleAdapter) $notInliningListeners;
                TestTitleModel testTitleModel = (TestTitleModel) $uploadCurrent;
                Context context8 = testTitleAdapter.context;
                Intent intent6 = new Intent(context8, CustomExoPlayerActivity.class);
                // Unlike case 7, the solution video is paired with the test title.
                intent6.putExtra("model", new CustomExoPlayerBundle(testTitleModel.getTestSolutionsVideo(), testTitleModel.getTitle()));
                testTitleAdapter.context.startActivity(intent6);
                return;
            case 13:
                VideoDoubtHolder this_apply = (VideoDoubtHolder) $notInliningListeners;
                VideoDoubtUserDataModel videoDoubtUserDataModel = (VideoDoubtUserDataModel) $uploadCurrent;
                Context context9 = this_apply.itemView.getContext();
                Intent intent7 = new Intent(context9, VideoDoubtPlayerActivity.class);
                // The whole doubt model travels as a single extra under "userDoubt".
                intent7.putExtra("userDoubt", videoDoubtUserDataModel);
                this_apply.itemView.getContext().startActivity(intent7);
                return;
            case 14:
                FreeClassAdapter freeClassAdapter = (FreeClassAdapter) $notInliningListeners;
                FreeClassModel freeClassModel = (FreeClassModel) $uploadCurrent;
                Context context10 = freeClassAdapter.context;
                Intent intent8 = new Intent(context10, YoutubePlayer2Activity.class);
                intent8.putExtra("url", freeClassModel.getFile_link());
                intent8.putExtra("title", freeClassModel.getTitle());
                // is_notification is fixed to false for every launch from this list.
                intent8.putExtra("is_notification", false);
                freeClassAdapter.context.startActivity(intent8);
                return;
            case 15:
                CourseDetailFragment2 courseDetailFragment = (CourseDetailFragment2) $notInliningListeners;
                CourseModel courseModel = (CourseModel) $uploadCurrent;
                int defaultZero = CourseDetailFragment2.DEFAULT_ZERO;
                Activity activity = courseDetailFragment.getActivity();
                // The course id, test series id and paid flag go to whichever of the three host
                // activities is running. Any other host type skips that call, and finish is still
                // called afterwards.
                if (activity instanceof CourseActivity) {
                    ((CourseActivity) activity).onCourseSelected(courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
                } else if (activity instanceof MainActivity) {
                    ((MainActivity) activity).showCourseDetail(courseModel, courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
                } else if (activity instanceof ExampurStyleCourseActivity) {
                    ((ExampurStyleCourseActivity) activity).openCourseDetail(courseModel, courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
                }
                activity.finish();
                return;
            case 16:
                CourseDetailFragment2 detailFragment = (CourseDetailFragment2) $notInliningListeners;
                BottomSheetDialog dialog = (BottomSheetDialog) $uploadCurrent;
                // The flag is set to 1 and the sheet dismissed before redirectToDetailFragment is
                // called.
                detailFragment.isBookSelected = 1;
                dialog.dismiss();
                detailFragment.redirectToDetailFragment();
                return;
            case 17:
                Dialog dialog2 = (Dialog) $notInliningListeners;
                CustomDoubtFragment doubtFragment = (CustomDoubtFragment) $uploadCurrent;
                int noFlags = CustomDoubtFragment.NO_FLAGS;
                // The chooser dialog closes first in every branch. Without camera permission, the
                // permission request is launched and nothing else happens; with it, capture
                // proceeds only if some activity can handle IMAGE_CAPTURE.
                dialog2.dismiss();
                if (!AppUtils.hasCameraPermission(doubtFragment.requireActivity())) {
                    doubtFragment.cameraPermission.launch("android.permission.CAMERA");
                    return;
                } else if (new Intent("android.media.action.IMAGE_CAPTURE").resolveActivity(doubtFragment.context.getPackageManager()) != null) {
                    File file;
                    try {
                        file = AppUtils.createImageFile(doubtFragment.context);
                    } catch (IOException unused) {
                        file = null;
                    }
                    if (file != null) {
                        String absolutePath = file.getAbsolutePath();
                        doubtFragment.pendingAudio = absolutePath;
                        // pendingAudio gets the image file's absolute path before launch. The
                        // content URI uses the package name plus ".provider" as its authority,
                        // which must match a declared FileProvider, or getUriForFile throws
                        // IllegalArgumentException.
                        Uri uri = FileProvider.getUriForFile(doubtFragment.context, doubtFragment.context.getApplicationContext().getPackageName() + ".provider", file);
                        doubtFragment.takePicture.launch(uri);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 18:
                VideoCourseDetailFragment videoCourseDetailFragment = (VideoCourseDetailFragment) $notInliningListeners;
                CourseModel courseModel2 = (CourseModel) $uploadCurrent;
                int defaultIndex = VideoCourseDetailFragment.DEFAULT_INDEX;
                FragmentActivity activity2 = videoCourseDetailFragment.requireActivity();
                String courseName = courseModel2.getCourseName();
                String id4 = courseModel2.getId();
                String courseThumbnail = courseModel2.getCourseThumbnail();
                String test_series_id = courseModel2.getTest_series_id();
                // A purchase notification with course name, id, thumbnail, test series id and the
                // Course type is recorded before either path. With a null or empty pricing plan
                // list, purchase proceeds at once with the argument "-1"; otherwise the plans are
                // shown.
                AppUtils.setPurchaseNotification(activity2, new PurchaseNotificationModel(courseName, id4, courseThumbnail, test_series_id, PurchaseType.Course));
                if (AppUtils.isListNullOrEmpty(courseModel2.getPricingPlans())) {
                    videoCourseDetailFragment.proceedToPurchase("-1");
                    return;
                } else {
                    videoCourseDetailFragment.showPricingPlans();
                    return;
                }
            default:
                androidx.fragment.app.d0_2 billingHost = (androidx.fragment.app.d0_2) $notInliningListeners;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) $uploadCurrent;
                ((BillingController) billingHost.c).launchBillingFlow();
                bottomSheetDialog.dismiss();
                return;
        }
    }

    /**
     * The id is the third argument; the two objects are stored in the given order and read back
     * only through the casts in onClick.
     */
    public ActionClickListener(Object obj, Object obj2, int id) {
        this.$id = id;
        this.$notInliningListeners = obj;
        this.$uploadCurrent = obj2;
    }
}
