/*
 * Handles clicks for many different screens with one listener class. The constructor stores a
 * target, a data object and an integer code, and onClick switches on the code. Each case casts the
 * two objects to the types that case expects and runs that screen's action. Every case casts
 * without checking, so a caller that pairs a code with the wrong objects gets a ClassCastException
 * only when the view is tapped. The actions open study material, start intents for links, PDFs and
 * recordings, forward items to adapter listeners, start media pickers after a permission check,
 * save upsell picks before a payment sheet, and start downloads.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.ArrayMap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.ui.binding.SocialLinkBinding;
import app.ui.CourseDetailFragment2;
import app.ui.CustomDoubtFragment;
import app.ui.DoubtFragment;
import app.ui.CoursePurchaseFragment;
import app.ui.FolderCoursesFragment;
import app.ui.PdfDownloadFragment;
import app.ui.TestSubjectiveResultFragment;
import app.ui.VideoCourseDetailFragment;
import app.ui.VideoDownloadFragment;
import app.ui2.AppUtils;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.SocialLinksType;
import com.tornevo.core.model.StockTrackerDataModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.ZoomRecordModel;
import com.starwebindia.shubhamclassesapp.R;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.util.Objects;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Usually the adapter, fragment, holder or dialog that owns the action; which one depends on
     * the code in type.
     */
    public final Object target;
    public final Object data;
    public final int type;

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                // Code 0: target is a study card holder and data its StudyModel.
                StudyListAdapter2.CardViewHolder holder = (StudyListAdapter2.CardViewHolder) this.target;
                final StudyModel studyModel = (StudyModel) this.data;
                Objects.requireNonNull(holder);
                // The free status is parsed as an int, so non-numeric text throws
                // NumberFormatException. Material opens only when the status is not 1 and the
                // adapter's context is a StudyMaterialActivity.
                if(Integer.parseInt(studyModel.getFreeStatus()) != 1) {
                    if (holder.adapter.context instanceof StudyMaterialActivity) {
                        ((StudyMaterialActivity) holder.adapter.context).openStudyMaterial(Integer.parseInt(studyModel.getId()), studyModel.getTitle(), studyModel);
                    }
                }
                break;
            }
            case 1: {
                // Code 1: target is the link model and data its row binding; every intent here is
                // started from the binding root's context.
                SocialLinksModel model = (SocialLinksModel) this.target;
                final SocialLinkBinding binding = (SocialLinkBinding) this.data;
                b4.b_2.i(binding, "$this_apply");
                final String type = model.getType();
                // The link type is checked against EMAIL, PHONE, WHATSAPP and TELEGRAM in that
                // order, and the first match wins; any other type is opened as a plain URL.
                if (b4.b_2.a(type, SocialLinksType.EMAIL.getType())) {
                    try {
                        // The stored URL is used as the address after the "mailto:" scheme; if no
                        // app can handle the intent, startActivity throws and the catch shows a
                        // toast.
                        Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + model.getUrl()));
                        ((RelativeLayout) binding.root).getContext().startActivity(emailIntent);
                    } catch (final Exception exception) {
                        Toast.makeText(((RelativeLayout) binding.root).getContext(), "No App Found", Toast.LENGTH_SHORT).show();
                    }
                } else if (b4.b_2.a(type, SocialLinksType.PHONE.getType())) {
                    // The dial intent is handled like email, so a missing dialer app shows a
                    // toast.
                    final Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + model.getUrl()));
                    try {
                        ((RelativeLayout) binding.root).getContext().startActivity(intent);
                    } catch (final Exception exception) {
                        Toast.makeText(((RelativeLayout) binding.root).getContext(), "No App Found", Toast.LENGTH_SHORT).show();
                    }
                } else if (b4.b_2.a(type, SocialLinksType.WHATSAPP.getType())) {
                    // The two helpers take their arguments in opposite order: context first for
                    // WhatsApp, URL first for Telegram.
                    AppUtils.openWhatsApp(((RelativeLayout) binding.root).getContext(), model.getUrl());
                } else if (b4.b_2.a(type, SocialLinksType.TELEGRAM.getType())) {
                    AppUtils.openTelegram(model.getUrl(), ((RelativeLayout) binding.root).getContext());
                } else {
                    // Fallback for unknown types; a malformed or unhandled URL ends in the same
                    // "No App Found" toast.
                    try {
                        ((RelativeLayout) binding.root).getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getUrl())));
                    } catch (final Exception exception) {
                        Toast.makeText(((RelativeLayout) binding.root).getContext(), "No App Found", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 2: {
                // Code 2: opens the video's second PDF link in PdfViewerActivity, started from the
                // outer adapter's context, with title and save flag as extras.
                LiveVideoAdapter.LiveViewHolder holder = (LiveVideoAdapter.LiveViewHolder) this.target;
                LiveVideoModel video = (LiveVideoModel) this.data;
                final int value = LiveVideoAdapter.LiveViewHolder.defaultValue;
                Objects.requireNonNull(holder);

                Intent i = new Intent(holder.outer.context, PdfViewerActivity.class);
                i.putExtra("url", video.getPdfLink2());
                i.putExtra("title", video.getTitle());
                i.putExtra("save_flag",video.getSaveFlag());
                holder.outer.context.startActivity(i);
                break;
            }
            case 3: {
                // Code 3: forwards the tapped company item to the adapter's listener.
                StockTrackerAdapter fragment = ((StockTrackerAdapter) target);
                StockTrackerDataModel item = (StockTrackerDataModel) data;
                b4.b_2.i(fragment, "this$0");
                b4.b_2.h(item, "item");
                fragment.listener.onCompanyClick(item);
                break;
            }
            case 4: {
                // Code 4: hands the tapped category to the adapter's openCategory.
                StudyCategoryAdapter adapter = ((StudyCategoryAdapter) target);
                StudyMaterialUniqueCategoryData single = (StudyMaterialUniqueCategoryData) data;
                b4.b_2.i(adapter, "this$0");
                b4.b_2.i(single, "$single");
                adapter.openCategory(single);
                break;
            }
            case 5: {
                InstructorAdapter3 teacherListAdapter = (InstructorAdapter3) target;
                InstructorDataItem instructorDataItem = (InstructorDataItem) data;
                // Code 5: the adapter's context must be a TeachersActivity, or this cast throws;
                // the teacher id goes to TeacherDetailsActivity under the "teacher_id" extra.
                TeachersActivity teachersActivity = (TeachersActivity) teacherListAdapter.context;
                String teacherId = instructorDataItem.getId();
                Objects.requireNonNull(teachersActivity);
                Intent intent = new Intent(teachersActivity,TeacherDetailsActivity.class);
                intent.putExtra("teacher_id",teacherId);
                teachersActivity.startActivity(intent);
                break;
            }
            case 6: {
                // Code 6: forwards the tapped subject to the adapter's listener.
                SubjectAdapter reportOtherListener = (SubjectAdapter) target;
                TestSeriesSubjectDataModel item2 = (TestSeriesSubjectDataModel) data;
                b4.b_2.i(reportOtherListener, "this$0");
                b4.b_2.h(item2, "item");
                reportOtherListener.listener.onSubjectClicked(item2);
                break;
            }
            case 7: {
                TestTitleAdapter titleAdapter = (TestTitleAdapter) target;
                TestTitleModel titleModel = (TestTitleModel) data;
                // Code 7: always passes true, so this path only sets the bookmark and never clears
                // it.
                titleAdapter.repository.setTestBookmark(titleModel, true);
                break;
            }
            case 8: {
                ZoomRecordAdapter zoomRecordAdapter = (ZoomRecordAdapter) target;
                ZoomRecordModel zoomRecordModel = (ZoomRecordModel) data;
                Objects.requireNonNull(zoomRecordAdapter);
                // Code 8: the recording link is parsed as a URI and opened with ACTION_VIEW from
                // the adapter's activity.
                Intent zoomIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(zoomRecordModel.getZoomlink()));
                zoomRecordAdapter.activity.startActivity(zoomIntent);
                break;
            }
            case 9: {
                CourseDetailFragment2 fragment2 = ((CourseDetailFragment2) target);
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) data;
                final int zero = CourseDetailFragment2.DEFAULT_ZERO;
                Objects.requireNonNull(fragment2);
                // Code 9: data is the sheet to close; the flag is set to 1 before showPaymentSheet
                // runs, so the payment sheet is opened after the study-material choice is
                // recorded.
                bottomSheetDialog.dismiss();
                fragment2.isStudyMaterialSelected = 1;
                fragment2.showPaymentSheet();
                break;
            }
            case 10: {
                // Code 10: target is the dialog and data the fragment; the dialog closes first in
                // both branches.
                Dialog dialog = (Dialog) target;
                CustomDoubtFragment customDoubtFragment = (CustomDoubtFragment) data;
                final int noFlags = CustomDoubtFragment.NO_FLAGS;
                b4.b_2.i(dialog, "$dialog");
                b4.b_2.i(customDoubtFragment, "this$0");
                dialog.dismiss();
                // Without storage permission, the code only requests it and returns without
                // opening a picker, so the user must tap again after granting it. With permission,
                // an audio picker opens through a chooser. A launcher that was never set reaches
                // the null check, which names the field and throws.
                if(!AppUtils.hasStoragePermission(customDoubtFragment.requireActivity())) {
                    androidx.activity.result.ActivityResultLauncher<String> storagePermission = customDoubtFragment.storagePermission;
                    if (storagePermission == null) {
                        b4.b_2.o("storagePermission");
                        throw null;
                    }
                    AppUtils.requestPermission(storagePermission);
                } else {
                    Intent intent_ = new Intent();
                    intent_.setType("audio/*");
                    intent_.setAction(Intent.ACTION_PICK);
                    androidx.activity.result.ActivityResultLauncher<Intent> audioLauncher = customDoubtFragment.audioLauncher;
                    if (audioLauncher == null) {
                        b4.b_2.o("audioLauncher");
                        throw null;
                    }
                    audioLauncher.launch(Intent.createChooser(intent_, AppUtils.getString(R.string.select_audio)));
                }
                break;
            }
            case 11: {
                // Code 11: same flow as code 10, but it opens an image picker through the gallery
                // launcher.
                Dialog dialog = (Dialog) target;
                DoubtFragment doubtFragment = (DoubtFragment) data;
                final int noId = DoubtFragment.NO_ID;
                b4.b_2.i(dialog, "$dialog");
                b4.b_2.i(doubtFragment, "this$0");
                dialog.dismiss();
                if(!AppUtils.hasStoragePermission(doubtFragment.requireActivity())) {
                    androidx.activity.result.ActivityResultLauncher<String> storagePermission = doubtFragment.storagePermission;
                    if (storagePermission == null) {
                        b4.b_2.o("storagePermission");
                        throw null;
                    }
                    AppUtils.requestPermission(storagePermission);
                } else {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK);
                    androidx.activity.result.ActivityResultLauncher<Intent> galleryLauncher = doubtFragment.galleryLauncher;
                    if (galleryLauncher == null) {
                        b4.b_2.o("galleryLauncher");
                        throw null;
                    }
                    galleryLauncher.launch(Intent.createChooser(intent, AppUtils.getString(R.string.select_image)));
                }
                break;
            }
            case 12: {
                // Code 12: closes the upsell dialog if it is showing, stores the chosen upsell
                // items as Gson JSON under "COURSE_UPSELL_ITEMS", then opens the payment sheet for
                // this course.
                FolderCoursesFragment fragment3 = (FolderCoursesFragment) target;
                CourseModel courseModel = (CourseModel) this.data;
                final int initialCount = FolderCoursesFragment.INITIAL_COUNT;
                b4.b_2.i(fragment3, "this$0");
                b4.b_2.i(courseModel, "$courseModel");
                Dialog upSellDialog = fragment3.upSellDialog;
                if (upSellDialog == null) {
                    b4.b_2.o("upSellDialog");
                    throw null;
                }
                if (upSellDialog.isShowing()) {
                    fragment3.upSellDialog.dismiss();
                }

                ArrayMap upSellSelectedItems = fragment3.upSellSelectedItems;
                if (upSellSelectedItems == null) {
                    b4.b_2.o("upSellSelectedItems");
                    throw null;
                }
                // Saved before showPaymentSheet is called, so the stored selection matches what
                // was picked in the dialog just closed.
                fragment3.prefs.edit().putString("COURSE_UPSELL_ITEMS", (new com.google.gson.Gson()).toJson(upSellSelectedItems)).apply();
                fragment3.showPaymentSheet(courseModel);
                break;
            }
            case 13: {
                // Code 13: the same upsell-then-payment flow as code 12, for
                // CoursePurchaseFragment, and it uses the same preference key.
                CoursePurchaseFragment fragment4 = (CoursePurchaseFragment) target;
                CourseModel courseModel = (CourseModel) this.data;
                final int initialValue = CoursePurchaseFragment.INITIAL_VALUE;
                b4.b_2.i(fragment4, "this$0");
                b4.b_2.i(courseModel, "$courseModel");
                Dialog upSellDialog = fragment4.upSellDialog;
                if (upSellDialog == null) {
                    b4.b_2.o("upSellDialog");
                    throw null;
                }
                if (upSellDialog.isShowing()) {
                    fragment4.upSellDialog.dismiss();
                }

                ArrayMap upSellSelectedItems = (ArrayMap) fragment4.upSellSelectedItems;
                if (upSellSelectedItems == null) {
                    b4.b_2.o("upSellSelectedItems");
                    throw null;
                }
                fragment4.prefs.edit().putString("COURSE_UPSELL_ITEMS", (new com.google.gson.Gson()).toJson(upSellSelectedItems)).apply();
                fragment4.showPaymentSheet(courseModel);
                break;
            }
            case 14: {
                PdfDownloadFragment pdfDownloadFragment = (PdfDownloadFragment) this.target;
                View view_ = (View) this.data;
                // Code 14: does nothing when the adapter has no downloads; otherwise it starts
                // them and hides the keyboard using the window token of the view passed as data.
                if(!pdfDownloadFragment.adapter.allDownloads.isEmpty()) {
                    pdfDownloadFragment.onDownloadStart();
                    InputMethodManager inputMethodManager_ = (InputMethodManager) pdfDownloadFragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager_.hideSoftInputFromWindow(view_.getWindowToken(), 0);
                }
                break;
            }
            case 15: {
                VideoDownloadFragment videoDownloadFragment = (VideoDownloadFragment) this.target;
                View view__ = (View) this.data;
                // Code 15: the same as code 14 for videos, gated on the adapter's allItems list.
                if(!videoDownloadFragment.adapter.allItems.isEmpty()) {
                    videoDownloadFragment.onDownloadStart();
                    InputMethodManager inputMethodManager_ = (InputMethodManager) videoDownloadFragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager_.hideSoftInputFromWindow(view__.getWindowToken(), 0);
                }
                break;
            }
            case 16: {
                TestSubjectiveResultFragment fragment5 = (TestSubjectiveResultFragment) target;
                TestSubjectiveResultModel model5 = (TestSubjectiveResultModel) this.data;
                final int none = TestSubjectiveResultFragment.NONE;
                Objects.requireNonNull(fragment5);
                // Code 16: opens the result PDF with the title of the test currently selected in
                // the view model; save_flag is always "1" on this path.
                Intent i2 = new Intent(fragment5.activity, PdfViewerActivity.class);
                i2.putExtra("url", model5.getResultPdfLink());
                i2.putExtra("title", fragment5.viewModel.getSelectedTestSubjective().getTitle());
                i2.putExtra("save_flag","1");
                fragment5.activity.startActivity(i2);
                break;
            }
            case 17: {
                // Code 17: the roles are reversed from code 9, with the sheet as target and the
                // fragment as data; pricingOption is set to 1 before the payment sheet opens.
                com.google.android.material.bottomsheet.BottomSheetDialog bookSelectionDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) this.target;
                VideoCourseDetailFragment fragment6 = (VideoCourseDetailFragment) this.data;
                final int defaultIndex = VideoCourseDetailFragment.DEFAULT_INDEX;
                b4.b_2.i(bookSelectionDialog, "$bookSelectionDialog");
                b4.b_2.i(fragment6, "this$0");
                bookSelectionDialog.dismiss();
                fragment6.pricingOption = 1;
                fragment6.showPaymentSheet();
                break;
            }
            default: {
                // Codes not matched above land here; both objects must still be of the
                // message-list types, or these casts throw.
                MessagesListAdapter messagesAdapter = (MessagesListAdapter) target;
                MessagesListAdapter.b_2 wrapper = (MessagesListAdapter.b_2) this.data;
                Objects.requireNonNull(messagesAdapter);
                li.a_2 message = (li.a_2) wrapper.a;
                break;
            }
        }
    }

    /**
     * Nothing is checked here; a wrong pairing of code and objects only fails later, inside
     * onClick.
     */
    public DispatchingClickListener(Object target, Object data, int type) {
        this.type = type;
        this.target = target;
        this.data = data;
    }
}
