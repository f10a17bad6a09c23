/*
 * One click listener is shared by many screens: the integer code picks a case, and the two untyped
 * objects are cast to the holder, adapter, fragment or dialog and the model that case expects.
 * Most cases open PdfViewerActivity with url, title and save_flag extras. Others check a free or
 * purchase flag before opening content or showing a purchase toast, forward the model to a
 * listener, save JSON to preferences before starting a screen, or dismiss a dialog before going
 * on. Only the callers fix which code goes with which argument types, so a mismatch fails with
 * ClassCastException when the view is clicked.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QuickLinkDataModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.CourseDetailFragment2;
import app.ui.DoubtFragment;
import app.ui.TestSubjectiveResultFragment;
import app.ui.QuizQuestionFragment;
import app.ui.ScoreShareFragment;
import app.ui.VideoCourseDetailFragment;
import app.ui2.AppUtils;
import com.google.gson.Gson;
import app.util.ViewFinder;
import app.logging.Logger2;
import app.ui.binding.VideoDoubtHolder;

public final class DispatchingClickListener2 implements View.OnClickListener {

    /**
     * Case selector: values 0 to 18 have their own branch, and any other value is handled as the
     * Snackbar-plus-listener pair in the default case.
     */
    public final int $t;
    /**
     * The roles of first and second depend on $t and are not always in the same order: case 14
     * passes the dialog first, while case 15 passes it second.
     */
    public final Object first;
    public final Object second;

    public DispatchingClickListener2(Object obj, Object obj2, int i) {
        this.$t = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch ($t) {
            case 0: {
                RecordsAdapter.PdfViewHolder pdfViewHolder = (RecordsAdapter.PdfViewHolder) first;
                AllRecordModel allRecordModel = (AllRecordModel) second;
                // When the adapter's isFreeRecord returns true, the PDF is not opened and the
                // purchase toast is shown; only records for which it returns false reach openPdf.
                if (pdfViewHolder.adapter.isFreeRecord(allRecordModel)) {
                    Toast.makeText(pdfViewHolder.adapter.activity, "You have to purchase the course to view this PDF", 0).show();
                } else {
                    RecordsAdapter.openPdf(pdfViewHolder.adapter, allRecordModel);
                }
                break;
            }
            case 1: {
                StudyListAdapter2.ItemViewHolder holder = (StudyListAdapter2.ItemViewHolder) first;

                StudyModel study = (StudyModel) second;

                // Disabled briefly so a double tap does not open the viewer twice
                ((TextView) holder.binding.quizTitle).setEnabled(false);
                // Posts a callback built from the holder to run 2500 ms later; a Handler built
                // with no arguments uses the current thread's looper.
                new Handler().postDelayed(new androidx.activity.c_2(holder, 17), 2500);
                Intent intent = new Intent(holder.adapter.context, PdfViewerActivity.class);
                intent.putExtra("title", study.getTitle());
                intent.putExtra("url", study.getPdfLink());
                intent.putExtra("save_flag", study.getSaveFlag());
                holder.adapter.context.startActivity(intent);
                break;
            }
            case 2: {
                StudyListAdapter2.CardViewHolder demoHolder = (StudyListAdapter2.CardViewHolder) first;
                StudyModel study = (StudyModel) second;

                Intent intent = new Intent(demoHolder.adapter.context, PdfViewerActivity.class);
                intent.putExtra("title", study.getTitle());
                // Unlike case 1, this card opens the demo PDF link rather than the full PDF link.
                intent.putExtra("url", study.getDemoPdf());
                intent.putExtra("save_flag", study.getSaveFlag());
                demoHolder.adapter.context.startActivity(intent);
                break;
            }
            case 3: {
                QuickLinkAdapter quickLinkAdapter = (QuickLinkAdapter) first;
                QuickLinkDataModel quickLinkDataModel = (QuickLinkDataModel) second;

                ((QuickLinksActivity) quickLinkAdapter.listener).openQuickLink(quickLinkDataModel);
                break;
            }
            case 4: {
                TestSeriesAdapter3 testSeriesAdapter = (TestSeriesAdapter3) first;
                QuizTestSeriesDataModel quizTestSeriesDataModel = (QuizTestSeriesDataModel) second;

                testSeriesAdapter.handleItemClick(quizTestSeriesDataModel);
                break;
            }
            case 5: {
                LiveVideoAdapter.LiveViewHolder liveViewHolder = (LiveVideoAdapter.LiveViewHolder) first;
                LiveVideoModel liveVideoModel = (LiveVideoModel) second;

                Intent intent = new Intent(liveViewHolder.adapter.context, PdfViewerActivity.class);
                intent.putExtra("url", liveVideoModel.getPdfLink2());
                intent.putExtra("title", liveVideoModel.getTitle());
                intent.putExtra("save_flag", liveVideoModel.getSaveFlag());
                liveViewHolder.adapter.context.startActivity(intent);
                break;
            }
            case 6: {
                StudyNotesAdapter studyNotesAdapter = (StudyNotesAdapter) first;
                StudyModel studyModel = (StudyModel) second;

                Intent intent = new Intent(studyNotesAdapter.getContext(), PdfViewerActivity.class);
                intent.putExtra("title", studyModel.getTitle());
                intent.putExtra("url", studyModel.getPdfLink());
                intent.putExtra("save_flag", studyModel.getSaveFlag());
                studyNotesAdapter.getContext().startActivity(intent);
                break;
            }
            case 7: {
                StudyPassAdapter studyPassAdapter = (StudyPassAdapter) first;
                GridModel gridModel = (GridModel) second;

                studyPassAdapter.holderListener.onGridItemSelected(gridModel.getItemID());
                break;
            }
            case 8: {
                SubjectiveAdapter subjectiveAdapter = (SubjectiveAdapter) first;
                TestSubjectiveModel testSubjectiveModel = (TestSubjectiveModel) second;

                // The detail opens unless both flags are "0". For example, free flag "0" with
                // freeAccess "0" shows the toast, while free flag "1" with freeAccess "0" opens
                // the detail. A null free flag is not "0", so it also opens.
                if (!"0".equals(testSubjectiveModel.getFreeFlag()) || !"0".equals(subjectiveAdapter.freeAccess)) {
                    subjectiveAdapter.listener.showSubjectiveDetail(testSubjectiveModel);
                    break;
                } else {
                    Toast.makeText(subjectiveAdapter.context, "You have to purchase the course to attempt this test", 0).show();
                    break;
                }
            }
            case 9: {
                TestTitleAdapter testTitleAdapter = (TestTitleAdapter) first;
                TestTitleModel testTitleModel = (TestTitleModel) second;

                // The keyboard is dismissed before either outcome, so it also closes when only the
                // toast is shown.
                ViewFinder.dismissKeyboard();
                // The PDF opens if the test's free flag is not "0", or if the adapter's purchase
                // flag is non-null and not "0". For example, free flag "0" with purchaseFlag null
                // or "0" shows the toast.
                if (!"0".equals(testTitleModel.getFreeFlag()) || (testTitleAdapter.purchaseFlag != null && !"0".equals(testTitleAdapter.purchaseFlag))) {
                    Logger2.log(testTitleModel.toString());
                    Intent intent = new Intent(testTitleAdapter.context, PdfViewerActivity.class);
                    intent.putExtra("title", testTitleModel.getTitle());
                    intent.putExtra("save_flag", testTitleModel.getSaveFlag());
                    intent.putExtra("url", testTitleModel.getPdfUrl());
                    testTitleAdapter.context.startActivity(intent);
                    break;
                } else {
                    Toast.makeText(testTitleAdapter.context, "You have to purchase the course to view this PDF", 0).show();
                    break;
                }
            }
            case 10: {
                LiveVideoAdapter2.LiveRowViewHolder liveRowViewHolder = (LiveVideoAdapter2.LiveRowViewHolder) first;
                LiveVideoModel liveVideoModel = (LiveVideoModel) second;

                Intent intent = new Intent(liveRowViewHolder.adapter.activity, PdfViewerActivity.class);
                intent.putExtra("url", liveVideoModel.getPdfLink2());
                intent.putExtra("title", liveVideoModel.getTitle());
                intent.putExtra("save_flag", liveVideoModel.getSaveFlag());
                liveRowViewHolder.adapter.activity.startActivity(intent);
                break;
            }
            case 11: {
                VideoDoubtHolder videoDoubtHolder = (VideoDoubtHolder) first;
                VideoDoubtUserDataModel videoDoubtUserDataModel = (VideoDoubtUserDataModel) second;

                Intent intent = new Intent(videoDoubtHolder.itemView.getContext(), FullImageViewActivity.class);
                intent.putExtra("image", videoDoubtUserDataModel.getPhoto());
                videoDoubtHolder.itemView.getContext().startActivity(intent);
                break;
            }
            case 12: {
                CourseDetailFragment2 courseDetailFragment2 = (CourseDetailFragment2) first;
                CourseModel courseModel = (CourseModel) second;

                // The course is saved as JSON under the same key the course list uses, before the
                // installment screen starts; apply() makes the value visible in memory at once.
                courseDetailFragment2.preferences.edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(courseModel)).apply();
                courseDetailFragment2.startActivity(new Intent(courseDetailFragment2.hostActivity, CourseInstallmentActivity.class));
                break;
            }
            case 13: {
                CourseDetailFragment2 courseDetailFragment2 = (CourseDetailFragment2) first;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) second;

                // The book selection is reset to 0 and the bottom sheet is dismissed before the
                // payment sheet is shown, so the payment sheet opens with that value already
                // cleared.
                courseDetailFragment2.isBookSelected = 0;
                bottomSheetDialog.dismiss();
                courseDetailFragment2.showPaymentSheet();
                break;
            }
            case 14: {
                Dialog dialog = (Dialog) first;
                DoubtFragment doubtFragment = (DoubtFragment) second;

                dialog.dismiss();
                // Without storage permission, the tap only launches the permission request; once
                // it is granted, the user has to tap again to reach the audio picker.
                if (!AppUtils.hasStoragePermission(doubtFragment.requireActivity())) {
                    ActivityResultLauncher<String> activityResultLauncher = doubtFragment.storagePermission;
                    AppUtils.launchPermission(activityResultLauncher);
                } else {
                    Intent intent = new Intent();
                    intent.setType("audio/*");
                    intent.setAction("android.intent.action.PICK");
                    ActivityResultLauncher<Intent> activityResultLauncher2 = doubtFragment.audioLauncher;
                    activityResultLauncher2.launch(Intent.createChooser(intent, AppUtils.getString(R.string.select_audio)));
                }
                break;
            }
            case 15: {
                QuizQuestionFragment quizQuestionFragment = (QuizQuestionFragment) first;
                Dialog dialog = (Dialog) second;

                dialog.dismiss();
                // The dialog is dismissed first, and then the quiz is submitted through the
                // fragment's live view model.
                quizQuestionFragment.liveViewModel.submitQuiz();
                break;
            }
            case 16: {
                ScoreShareFragment testOverviewFragment = (ScoreShareFragment) first;
                TestTitleModel telegramModel = (TestTitleModel) second;

                AppUtils.openLink(telegramModel.getTelegramLink(), testOverviewFragment.context);
                break;
            }
            case 17: {
                TestSubjectiveResultFragment notesFragment = (TestSubjectiveResultFragment) first;
                TestSubjectiveResultModel testSubjectiveResultModel = (TestSubjectiveResultModel) second;

                Intent intent = new Intent(notesFragment.activity, PdfViewerActivity.class);
                intent.putExtra("url", testSubjectiveResultModel.getResponsePdfLink());
                // The title comes from the test currently selected in the fragment's view model,
                // which must be non-null here, and save_flag is always "1" rather than taken from
                // the model.
                intent.putExtra("title", notesFragment.viewModel.getSelectedTestSubjective().getTitle());
                intent.putExtra("save_flag", "1");
                notesFragment.activity.startActivity(intent);
                break;
            }
            case 18: {
                VideoCourseDetailFragment videoCourseDetailFragment = (VideoCourseDetailFragment) first;
                CourseModel courseModel = (CourseModel) second;

                Dialog dialog = videoCourseDetailFragment.upSellDialog;
                // The upsell dialog is dismissed only if it is showing. Its selected-items map is
                // then saved as JSON under COURSE_UPSELL_ITEMS before the payment sheet opens.
                if (dialog.isShowing()) {
                    videoCourseDetailFragment.upSellDialog.dismiss();
                }
                SharedPreferences.Editor edit = videoCourseDetailFragment.preferences.edit();
                Gson jsonParser = new Gson();
                ArrayMap arrayMap = videoCourseDetailFragment.upSellSelectedItems;
                edit.putString("COURSE_UPSELL_ITEMS", jsonParser.toJson(arrayMap)).apply();
                videoCourseDetailFragment.showPaymentSheet();
                break;
            }
            default: {
                Snackbar snackbar = (Snackbar) first;
                View.OnClickListener onClickListener = (View.OnClickListener) second;

                // The wrapped listener gets the same view that was clicked, and the snackbar is
                // dismissed only after that call returns; if the call throws, the snackbar stays
                // open.
                onClickListener.onClick(view);
                snackbar.dismiss();
                break;
            }
        }
    }
}
