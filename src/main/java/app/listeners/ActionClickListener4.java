/*
 * Routes one click to one of twenty-six branches, chosen by an action number fixed when the
 * listener is built. Each instance holds that number and three untyped references. onClick
 * switches on the number, casts the references to the types that branch expects, and calls into
 * the activity, fragment, adapter or dialog they point to. The branches cover starting a course
 * purchase from a selection dialog, quiz and report dialogs, teacher ratings, opening study
 * material and recordings, confirming download deletion, contact links, stock bookmarks and
 * test-series access. No state lives in the listener itself; everything read or changed belongs to
 * the referenced objects, so each constructor call must put every object in the slot its branch
 * reads.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.adapter.ConfirmDialogClickListener;
import app.adapter.CourseContentAdapter;
import app.adapter.DeleteClickListener;
import app.adapter.DownloadAdapter;
import app.adapter.DownloadAdapter2;
import app.adapter.LiveVideoAdapter3;
import app.adapter.QuizListAdapter;
import app.adapter.SocialHelpAdapter;
import app.adapter.StockTrackerAdapter;
import app.adapter.StudyListAdapter;
import app.adapter.TestTitleAdapter;
import app.adapter.VideoRecordAdapter;
import app.ui.callback.RecordCallback;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.HelpActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.SocialHelpModel;
import com.tornevo.core.model.StockTrackerDataModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.CourseLiveDoubtsViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;
import app.ui.binding.PaymentDialogBinding;
import app.ui.binding.ProviderFactory;
import androidx.appcompat.app.AppCompatDialog;
import app.ui.CoursePurchaseFragment;
import app.ui.FolderCoursesFragment;
import app.ui.TestSubjectiveFragment;
import app.ui.TestListFragment;
import kotlin.Unit;
import app.ui.binding.CardSliderBinding;
import app.logging.Logger2;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.ui2.AppUtils;
import app.ui2.HelpDialog;
import app.util.ViewFinder;

import java.util.List;
import java.util.Objects;
import app.adapter.TestTitleAdapter;

/**
 * One class serves many screens. The action number picks which meaning the three reference slots
 * have, so a listener is only correct for the action it was built with.
 */
public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Branch selector for onClick. Numbers 0 to 24 have their own branches, and any other value
     * falls through to the help-dialog branch.
     */
    public final int actionId;
    /**
     * Second object of the branch: a dialog, a model, an answer key, a flag array or a binding,
     * depending on the action.
     */
    public final Object primary;
    /**
     * Usually the activity, fragment or adapter that owns the click. In branches 18, 23 and 24 it
     * holds a model instead.
     */
    public final Object target;
    /**
     * Third object of the branch, cast on use. A value of the wrong type for the chosen action
     * fails with ClassCastException only when the view is clicked.
     */
    public final Object secondary;

    /**
     * Used by purchase-selection dialogs. The dialog goes into primary and the course into
     * secondary, while the model argument (the owning screen) becomes target, which matches what
     * branches 0, 1, 2, 5, 6, 9 and 22 read.
     */
    public ActionClickListener4(BottomSheetDialog dialog, Object model, CourseModel course, int id) {
        actionId = id;
        primary = dialog;
        target = model;
        secondary = course;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch returns or throws at its end, so no case falls through into the next.
        switch (actionId) {
    // Purchase from a book-selection sheet: the sheet closes and payment starts with the whole
    // CourseModel passed as the fourth argument. Branches 1 and 9 pass the price string in that
    // position instead.
    case 0: {
        CategorizedCourseActivity activity = (CategorizedCourseActivity) this.target;

        BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) this.primary;
        CourseModel singleItem = (CourseModel) this.secondary;
        // The flag is reset before startPayment because the same field is then read back as an
        // argument, so the payment always starts with study material deselected.
        activity.studyMaterialSelected = 0;
        bookSelectionDialog.dismiss();
        // getId() must hold a decimal integer. For example "215" becomes 215, while an empty or
        // non-numeric id throws NumberFormatException before any payment starts.
        activity.startPayment(Integer.parseInt(singleItem.getId()), 1, singleItem.getCourseName(), singleItem, activity, 0, activity.studyMaterialSelected, new PaymentDetailsModel(singleItem.getPriceKicker(), singleItem.getPriceWithoutGst(), singleItem.getCourseThumbnail()));
        return;
    }
    case 1: {
        CourseActivity activity = (CourseActivity) this.target;

        BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) this.primary;
        CourseModel singleItem = (CourseModel) this.secondary;
        activity.studyMaterialSelected = 0;
        bookSelectionDialog.dismiss();
        activity.startPayment(Integer.parseInt(singleItem.getId()), 1, singleItem.getCourseName(), singleItem.getPrice(), activity, 0, activity.studyMaterialSelected, new PaymentDetailsModel(singleItem.getPriceKicker(), singleItem.getPriceWithoutGst(), singleItem.getCourseThumbnail()));
        return;
    }
    case 2: {
        ExampurStyleCourseActivity activity = (ExampurStyleCourseActivity) this.target;

        BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) this.primary;
        CourseModel singleItem = (CourseModel) this.secondary;
        int i = ExampurStyleCourseActivity.INITIAL_VALUE;
        Objects.requireNonNull(activity);
        bookSelectionDialog.dismiss();
        activity.studyMaterialSelected = 0;
        // The zero and the study-material flag appear in the opposite argument order from branches
        // 0, 1 and 9. Both values are 0 here because the flag was just reset.
        activity.startPayment(Integer.parseInt(singleItem.getId()), 1, singleItem.getCourseName(), singleItem.getPrice(), activity, activity.studyMaterialSelected, 0, new PaymentDetailsModel(singleItem.getPriceKicker(), singleItem.getPriceWithoutGst(), singleItem.getCourseThumbnail()));
        return;
    }
    case 3: {
        ExoLiveActivity activity = (ExoLiveActivity) this.target;

        String key = (String) this.primary;
        // The Boolean array is shared with the caller, so writing its first slot is how this click
        // reports back. The first option is highlighted and the second reset to a plain background
        // with color -1.
        Boolean[] blankResponses = (Boolean[]) this.secondary;
        ((TextView) activity.quizBinding.firstOption).setBackgroundResource(R.drawable.option_selected_drawable);
        ((TextView) activity.quizBinding.secondOption).setBackgroundColor(-1);
        if (key.equals(((TextView) activity.quizBinding.firstOption).getText().toString())) {
            blankResponses[0] = Boolean.TRUE;
        } else {
            blankResponses[0] = Boolean.TRUE;
        }
        return;
    }
    case 4: {
        // Checkout from the payment dialog. The order model supplies the item type and id, and the
        // course supplies the price.
        FolderLevelCoursesActivity activity = (FolderLevelCoursesActivity) this.target;

        CourseModel courseModel = (CourseModel) this.secondary;
        CustomOrderModel orderModel = (CustomOrderModel) this.primary;
        int i = FolderLevelCoursesActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
        Intrinsics.checkNotNullParameter(orderModel, "$orderModel");
        AppCompatDialog bookSelectionDialog = activity.paymentDialog;
        // The dialog and the payment binding are late-initialised fields. If either is still null,
        // the branch throws before any payment call.
        if (bookSelectionDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
            throw null;
        }
        bookSelectionDialog.dismiss();
        BharatXViewModel bharatXViewModel = activity.bharatXViewModel;
        PaymentViewModel paymentViewModel = activity.paymentViewModel;
        String price = courseModel.getPrice();
        Intrinsics.checkNotNullExpressionValue(price, "courseModel.price");
        // A leading "EMI - " label is removed before conversion, so "EMI - 4999" is passed on as
        // "4999". A price without that label is passed unchanged.
        String transactionPrice = paymentViewModel.getTransactionPrice(StringsKt.replace(price, "EMI - ", "", false));
        Intrinsics.checkNotNullExpressionValue(transactionPrice, "paymentViewModel.getTran\u2026      )\n                )");
        // The converted price must be a plain whole number. A value such as "4999.50" throws
        // NumberFormatException at this point.
        long amount = Long.parseLong(transactionPrice);
        int itemType = orderModel.getItemType();
        int itemId = orderModel.getItemId();
        PaymentDialogBinding paymentDialogBinding = activity.paymentsBinding;
        if (paymentDialogBinding != null) {
            // The coupon code is read from the dialog's text field at click time, so whatever the
            // user typed last is sent with the payment.
            bharatXViewModel.initiatePayment(activity, amount, itemType, itemId, paymentDialogBinding.couponText.getText().toString());
            return;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
            throw null;
        }
    }
    case 5: {
        FolderNewCourseDetailActivity activity = (FolderNewCourseDetailActivity) this.target;

        BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) this.primary;
        CourseModel singleItem = (CourseModel) this.secondary;
        int i = FolderNewCourseDetailActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(bookSelectionDialog, "$bookSelectionDialog");
        Intrinsics.checkNotNullParameter(singleItem, "$singleItem");
        activity.studyMaterialSelected = 0;
        bookSelectionDialog.dismiss();
        activity.showPaymentSheet(singleItem);
        return;
    }
    case 6: {
        // Same flow as branch 5 but for linked courses. The sheet is dismissed before the flag is
        // reset, and both happen before the payment sheet opens.
        BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) this.primary;
        LinkedCourseActivity activity = (LinkedCourseActivity) this.target;

        CourseModel courseModel = (CourseModel) this.secondary;
        int i = LinkedCourseActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(bookSelectionDialog, "$bookSelectionDialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
        bookSelectionDialog.dismiss();
        activity.studyMaterialSelected = 0;
        activity.showPaymentSheet(courseModel);
        return;
    }
    // Same checkout steps as branch 4, applied to the linked-course screen's own dialog, binding
    // and view models.
    case 7: {
        LinkedCourseActivity activity = (LinkedCourseActivity) this.target;

        CourseModel courseModel = (CourseModel) this.secondary;
        CustomOrderModel orderModel = (CustomOrderModel) this.primary;
        int i = LinkedCourseActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
        Intrinsics.checkNotNullParameter(orderModel, "$orderModel");
        AppCompatDialog bookSelectionDialog = activity.paymentDialog;
        if (bookSelectionDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
            throw null;
        }
        bookSelectionDialog.dismiss();
        BharatXViewModel bharatXViewModel = activity.bharatXViewModel;
        PaymentViewModel paymentViewModel = activity.paymentViewModel;
        String price = courseModel.getPrice();
        Intrinsics.checkNotNullExpressionValue(price, "courseModel.price");
        String transactionPrice = paymentViewModel.getTransactionPrice(StringsKt.replace(price, "EMI - ", "", false));
        Intrinsics.checkNotNullExpressionValue(transactionPrice, "paymentViewModel.getTran\u2026      )\n                )");
        long amount = Long.parseLong(transactionPrice);
        int itemType = orderModel.getItemType();
        int itemId = orderModel.getItemId();
        PaymentDialogBinding paymentDialogBinding = activity.paymentsBinding;
        if (paymentDialogBinding != null) {
            bharatXViewModel.initiatePayment(activity, amount, itemType, itemId, paymentDialogBinding.couponText.getText().toString());
            return;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
            throw null;
        }
    }
    case 8: {
        LivePlayer1Activity activity = (LivePlayer1Activity) this.target;

        Boolean[] whichOptionClicked = (Boolean[]) this.primary;
        Dialog dialog = (Dialog) this.secondary;
        int i = LivePlayer1Activity.INITIAL_VALUE;
        Objects.requireNonNull(activity);
        // The first slot of the shared array is set elsewhere when an issue is chosen, and it must
        // not be null because it is unboxed here. The dialog closes only after a successful
        // report; otherwise it stays open with a prompt to choose an issue.
        if (whichOptionClicked[0].booleanValue()) {
            Toast.makeText(activity.appCompatActivity, activity.appCompatActivity.getResources().getString(R.string.report_content_moderator), 1).show();
            dialog.dismiss();
        } else {
            Toast.makeText(activity.appCompatActivity, activity.appCompatActivity.getResources().getString(R.string.select_an_issue), 1).show();
        }
        return;
    }
    case 9: {
        MainActivity activity = (MainActivity) this.target;

        BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) this.primary;
        CourseModel singleItem = (CourseModel) this.secondary;
        activity.studyMaterialSelected = 0;
        bookSelectionDialog.dismiss();
        activity.startPayment(Integer.parseInt(singleItem.getId()), 1, singleItem.getCourseName(), singleItem.getPrice(), activity, 0, activity.studyMaterialSelected, new PaymentDetailsModel(singleItem.getPriceKicker(), singleItem.getPriceWithoutGst(), singleItem.getCourseThumbnail()));
        return;
    }
    case 10: {
        VideoDoubtPlayerActivity activity = (VideoDoubtPlayerActivity) this.target;

        // The rating lives in a mutable holder so that the dialog's star clicks and this submit
        // handler see the same value.
        Ref.IntRef userRating = (Ref.IntRef) this.primary;
        Dialog ratingDialog = (Dialog) this.secondary;
        int i = VideoDoubtPlayerActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(userRating, "$userRating");
        Intrinsics.checkNotNullParameter(ratingDialog, "$ratingDialog");
        CourseLiveDoubtsViewModel courseLiveDoubtsViewModel = activity.courseLiveDoubtsViewModel;
        if (courseLiveDoubtsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("courseLiveDoubtsViewModel");
            throw null;
        }
        // The rating is sent as text, so a rating of 4 becomes "4".
        String rating = String.valueOf(userRating.element);
        VideoDoubtUserDataModel videoDoubtUserDataModel = activity.doubtUserData;
        // doubtUserData must be set before the rating dialog can be submitted. The check throws if
        // it is null, and the model supplies both the teacher id and the doubt key.
        Intrinsics.checkNotNull(videoDoubtUserDataModel);
        String teacherId = String.valueOf(videoDoubtUserDataModel.getAcceptedByTeacherId());
        VideoDoubtUserDataModel videoDoubtUserDataModel2 = activity.doubtUserData;
        Intrinsics.checkNotNull(videoDoubtUserDataModel2);
        courseLiveDoubtsViewModel.postTeacherRating(activity, rating, teacherId, videoDoubtUserDataModel2.getDoubtKey());
        // The dialog closes right after the rating request is handed to the view model. It does
        // not wait for a response.
        ratingDialog.dismiss();
        return;
    }
    case 11: {
        StudyListAdapter adapter = (StudyListAdapter) this.target;

        StudyModel studyModel = (StudyModel) this.primary;
        StudyListAdapter.StudyViewHolder viewHolder = (StudyListAdapter.StudyViewHolder) this.secondary;
        Objects.requireNonNull(adapter);
        // The suffix test is case-sensitive. "notes.pdf" opens in the in-app viewer, while
        // "notes.PDF" or any other link goes to the system VIEW intent.
        if (studyModel.getPdfLink().endsWith(".pdf")) {
            ((Button) viewHolder.binding.pdfButton).setEnabled(false);
            // The button is disabled first, which blocks repeated taps, and a task holding the
            // view holder is posted to run after 2500 ms.
            new Handler().postDelayed(new androidx.activity.g_2(viewHolder, 19), 2500);
            Intent intent = new Intent(adapter.activity, PdfViewerActivity.class);
            intent.putExtra("title", studyModel.getTitle());
            intent.putExtra("url", studyModel.getPdfLink());
            intent.putExtra("save_flag", studyModel.getSaveFlag());
            adapter.activity.startActivity(intent);
        } else {
            // Links that are not PDFs are opened by whatever app handles the URI.
            adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(studyModel.getPdfLink())));
        }
        return;
    }
    case 12: {
        LiveVideoAdapter3 adapter = (LiveVideoAdapter3) this.target;

        LiveVideoModel model = (LiveVideoModel) this.primary;
        ImageView close = (ImageView) this.secondary;
        // After streaming is opened, the close view's own click handler is run programmatically,
        // so the popup closes just as if the user had tapped it.
        adapter.openStreaming(model);
        close.callOnClick();
        return;
    }
    case 13: {
        CourseContentAdapter adapter = (CourseContentAdapter) this.target;

        AllRecordModel model = (AllRecordModel) this.primary;
        View close = (ImageView) this.secondary;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(model, "$model");
        Intrinsics.checkNotNullParameter(close, "$close");
        // The playback callback is optional and only receives the record id and its flag. The
        // selection listener is required and stores the chosen record before the player screen
        // starts.
        RecordCallback recordCallback = adapter.playbackListener;
        if (recordCallback != null) {
            recordCallback.updateVideoViews(model.getId(), model.getYtFlag());
        }
        adapter.listener.setSelectedRecord(model);
        close.callOnClick();
        // The player activity gets no extras, so it must read the record that setSelectedRecord
        // stored just before.
        adapter.activity.startActivity(new Intent(adapter.activity, PlayerRecordYoutube2Activity.class));
        return;
    }
    case 14: {
        DownloadAdapter adapter = (DownloadAdapter) this.target;

        DownloadAdapter.DownloadItem downloadItem = (DownloadAdapter.DownloadItem) this.primary;
        Context context = (Context) this.secondary;
        Objects.requireNonNull(adapter);
        Uri.parse(downloadItem.download.getUrl());
        // Nothing is deleted on this click. Deletion happens only when the positive button runs
        // the listener built with the adapter and item, and the null cancel listener just closes
        // the dialog.
        new AlertDialog.Builder(context).setMessage(context.getString(R.string.delete_title)).setPositiveButton(R.string.delete, new DeleteClickListener(adapter,downloadItem)).setNegativeButton(R.string.cancel, null).show();
        return;
    }
    case 15: {
        DownloadAdapter2 adapter = (DownloadAdapter2) this.target;

        DownloadAdapter2.DownloadItem downloadItem = (DownloadAdapter2.DownloadItem) this.primary;
        Context context = (Context) this.secondary;
        Objects.requireNonNull(adapter);
        Uri.parse(downloadItem.info.getUrl());
        // Same confirm-before-delete flow as branch 14, for the second download adapter and its
        // own item type.
        new AlertDialog.Builder(context).setMessage(context.getString(R.string.delete_title)).setPositiveButton(R.string.delete, new ConfirmDialogClickListener(adapter,downloadItem)).setNegativeButton(R.string.cancel, null).show();
        return;
    }
    case 16: {
        QuizListAdapter adapter = (QuizListAdapter) this.target;

        QuizTitleModel quizModel = (QuizTitleModel) this.primary;
        QuizListAdapter.QuizViewHolder viewHolder = (QuizListAdapter.QuizViewHolder) this.secondary;
        // The quiz listener is notified first, and the button label changes afterwards only for
        // quizzes already attempted.
        adapter.quizClickListener.onQuizClick(quizModel);
        // getCheckattempt() must be an integer string. "1" switches the label to the reattempt
        // text, any other number leaves it alone, and non-numeric text throws
        // NumberFormatException.
        if (Integer.parseInt(quizModel.getCheckattempt()) == 1) {
            viewHolder.binding.quizAttempt.setText(AppUtils.getString(R.string.reattempt));
        }
        return;
    }
    case 17: {
        VideoRecordAdapter adapter = (VideoRecordAdapter) this.target;

        AllRecordModel model = (AllRecordModel) this.primary;
        View close = (ImageView) this.secondary;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(model, "$model");
        Intrinsics.checkNotNullParameter(close, "$close");
        // Same steps as branch 13, but the selection goes to onRecordSelected and the download
        // screen opens.
        RecordCallback recordCallback = adapter.videoRecordListener;
        if (recordCallback != null) {
            recordCallback.updateVideoViews(model.getId(), model.getYtFlag());
        }
        adapter.listener.onRecordSelected(model);
        close.callOnClick();
        adapter.activity.startActivity(new Intent(adapter.activity, VideoDownloadActivity.class));
        return;
    }
    case 18: {
        SocialHelpModel model = (SocialHelpModel) this.target;

        CardSliderBinding binding = (CardSliderBinding) this.primary;
        SocialHelpAdapter adapter = (SocialHelpAdapter) this.secondary;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Each help entry type has its own intent: phone opens the dialer, email opens a mail app,
        // and every other type treats the entry's text as a URI to view.
        switch (model.getType()) {
            case PHONE: {
                Intent intent = new Intent("android.intent.action.DIAL");
                // ACTION_DIAL only opens the dialer with the fixed number filled in. It does not
                // place the call, so no call permission is needed.
                intent.setData(Uri.parse("tel:5550100000"));
                ((CardView) binding.cardView).getContext().startActivity(intent);
                break;
            }
            case EMAIL: {
                // Starting the activity throws when no app can handle the mailto URI, and the
                // catch turns that into a toast instead of a crash.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    Uri parse = Uri.parse("mailto:");
                    intent.setData(parse);
                    ((CardView) binding.cardView).getContext().startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(((CardView) binding.cardView).getContext(), "No App Found", 0).show();
                }
                break;
            }
            default:
                ((CardView) binding.cardView).getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(model.getText())));
                break;
        }
        return;
    }
            case 19: {
                final StockTrackerAdapter adapter = (StockTrackerAdapter) this.target;

                final ProviderFactory binding = (ProviderFactory) this.primary;

                StockTrackerDataModel item = (StockTrackerDataModel) this.secondary;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // With bookmarking enabled, the third argument to onBookmarkChanged is true.
                // Membership of the item in the adapter's list decides whether the click removes
                // or adds a bookmark.
                if (adapter.bookmarkEnabled) {
                    List<StockTrackerDataModel> list = adapter.items;
                    Unit emptyValue = null;
                    if (list != null) {
                        // contains relies on the model's equals. An item found in the list is
                        // shown as un-bookmarked and reported as removed.
                        if (list.contains(item)) {
                            Glide.with(((RelativeLayout) binding.first).getContext()).load(Integer.valueOf(R.drawable.ic_un_bookmark)).into((ImageView) binding.second);
                            StockTrackerAdapter.BookmarkListener bookmarkListener = adapter.listener;
                            Intrinsics.checkNotNullExpressionValue(item, "item");
                            bookmarkListener.onBookmarkChanged(false, item, true);
                        } else {
                            Glide.with(((RelativeLayout) binding.first).getContext()).load(Integer.valueOf(R.drawable.ic_bookmarked)).into((ImageView) binding.second);
                            StockTrackerAdapter.BookmarkListener bookmarkListener2 = adapter.listener;
                            Intrinsics.checkNotNullExpressionValue(item, "item");
                            bookmarkListener2.onBookmarkChanged(true, item, true);
                        }
                        // Marks that the list existed and was handled, so the null-list fallback
                        // below is skipped.
                        emptyValue = Unit.INSTANCE;
                    }
                    // A null list counts as having no bookmarks, so the click always adds one: the
                    // bookmarked icon is shown and true is reported.
                    if (emptyValue == null) {
                        Glide.with(((RelativeLayout) binding.first).getContext()).load(Integer.valueOf(R.drawable.ic_bookmarked)).into((ImageView) binding.second);
                        StockTrackerAdapter.BookmarkListener bookmarkListener3 = adapter.listener;
                        Intrinsics.checkNotNullExpressionValue(item, "item");
                        bookmarkListener3.onBookmarkChanged(true, item, true);
                    }
                } else if (!AppUtils.isEmptyList(adapter.items)) {
                    List<StockTrackerDataModel> list2 = adapter.items;
                    Intrinsics.checkNotNull(list2);
                    if (list2.contains(item)) {
                        Glide.with(((RelativeLayout) binding.first).getContext()).load(Integer.valueOf(R.drawable.ic_un_bookmark)).into((ImageView) binding.second);
                        StockTrackerAdapter.BookmarkListener bookmarkListener4 = adapter.listener;
                        Intrinsics.checkNotNullExpressionValue(item, "item");
                        bookmarkListener4.onBookmarkChanged(false, item, false);
                    } else {
                        Glide.with(((RelativeLayout) binding.first).getContext()).load(Integer.valueOf(R.drawable.ic_bookmarked)).into((ImageView) binding.second);
                        StockTrackerAdapter.BookmarkListener bookmarkListener5 = adapter.listener;
                        Intrinsics.checkNotNullExpressionValue(item, "item");
                        bookmarkListener5.onBookmarkChanged(true, item, false);
                    }
                }
                return;
            }
    case 20: {
        TestTitleAdapter adapter = (TestTitleAdapter) this.target;

        TestTitleModel testTitleModel = (TestTitleModel) this.primary;
        TestTitleAdapter.TestTitleViewHolder holder = (TestTitleAdapter.TestTitleViewHolder) this.secondary;
        // The retry hook runs on every click, before any check on publication, purchase or timing.
        TestTitleAdapter.TestTitleListener testTitleListener = adapter.listener;
        if (testTitleListener != null) {
            testTitleListener.onRetry3();
        }
        // A test with no question URL has not been published, and the click stops with a toast.
        if (AppUtils.isEmptyText(testTitleModel.getTestQuestionUrl())) {
            Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.test_not_published), 0).show();
        } else if (holder.binding.priceLayout.isActivated()) {
            ViewFinder.prepare();
            // Paid tests (free flag "0") need a purchase flag other than null or "0". For example,
            // a free flag "0" with purchase flag "1" passes this check.
            if ("0".equals(testTitleModel.getFreeFlag()) && (adapter.purchaseFlag == null || "0".equals(adapter.purchaseFlag))) {
                Toast.makeText(adapter.context, "You have to purchase the course to view this TestSeries", 0).show();
                return;
            }
            Logger2.debug("testSeriesViewModel.isTestAttemptPresent(testTitleModel) :%s", adapter.repository.isTestUnlocked(testTitleModel));
            Logger2.debug(testTitleModel.toString());
            // Both dates are converted using the adapter's API date format, and the current time
            // is stored on the adapter for later use.
            long startTime = AppUtils.toMillis(testTitleModel.getDateTime(), adapter.apiDateFormat);
            long endTime = AppUtils.toMillis(testTitleModel.getEndDateTime(), adapter.apiDateFormat);
            adapter.currentTime = System.currentTimeMillis();
            // The test is open inside its time window, or when its dates are missing or inconsistent
            boolean testOpen = adapter.currentTime.longValue() >= startTime && adapter.currentTime.longValue() <= endTime
                    || startTime == endTime
                    || adapter.currentTime.longValue() >= startTime && startTime > endTime
                    || AppUtils.isBlankDate(testTitleModel.getDateTime())
                    || !AppUtils.isValidDate(testTitleModel.getEndDateTime())
                    || startTime > endTime;
            // Example: start 1000, end 2000, now 1500 makes the test open. If it is open and
            // either not yet unlocked or its paper is not completed, the attempt path runs;
            // otherwise the result view is shown with count 3.
            if (testOpen && (!adapter.repository.isTestUnlocked(testTitleModel) || !adapter.repository.loadTestPaper(testTitleModel).isCompleted())) {
                // An unlocked but unfinished test shows its result view with count 2. A test not
                // yet unlocked is instead marked as not completed.
                if (adapter.repository.isTestUnlocked(testTitleModel)) {
                    adapter.repository.showTestCount(2);
                    adapter.repository.showTestResult(testTitleModel);
                    return;
                }
                adapter.repository.setTestCompleted(testTitleModel, false);
                return;
            } else {
                adapter.repository.showTestCount(3);
                adapter.repository.showTestResult(testTitleModel);
                return;
            }
        } else if (adapter.repository.isTestUnlocked(testTitleModel) && adapter.repository.loadTestPaper(testTitleModel).isCompleted()) {
            // Without an activated price layout, the toast depends on state: unlocked and
            // completed gives the result error, unlocked only gives the resume error, and anything
            // else gives the attempt error.
            Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.show_result_error), 0).show();
            return;
        } else if (adapter.repository.isTestUnlocked(testTitleModel)) {
            Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.resume_disabled_error), 0).show();
            return;
        } else {
            Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.attempt_disabled_error), 0).show();
            return;
        }
        return;
    }
    case 21: {
        FolderCoursesFragment fragment = (FolderCoursesFragment) this.target;

        CourseModel courseModel = (CourseModel) this.secondary;
        CustomOrderModel orderModel = (CustomOrderModel) this.primary;
        int i = FolderCoursesFragment.INITIAL_COUNT;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
        Intrinsics.checkNotNullParameter(orderModel, "$orderModel");
        // Checkout as in branch 4, using the folder fragment's dialog, view models and binding,
        // with the fragment itself passed to initiatePayment.
        AppCompatDialog bookSelectionDialog = fragment.paymentDialog;
        if (bookSelectionDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
            throw null;
        }
        bookSelectionDialog.dismiss();
        BharatXViewModel bharatXViewModel = fragment.bharatXViewModel;
        PaymentViewModel paymentViewModel = fragment.paymentViewModel;
        String price = courseModel.getPrice();
        Intrinsics.checkNotNullExpressionValue(price, "courseModel.price");
        String transactionPrice = paymentViewModel.getTransactionPrice(StringsKt.replace(price, "EMI - ", "", false));
        Intrinsics.checkNotNullExpressionValue(transactionPrice, "paymentViewModel.getTran\u2026      )\n                )");
        long amount = Long.parseLong(transactionPrice);
        int itemType = orderModel.getItemType();
        int itemId = orderModel.getItemId();
        PaymentDialogBinding paymentDialogBinding = fragment.paymentsBinding;
        if (paymentDialogBinding != null) {
            bharatXViewModel.initiatePayment(fragment, amount, itemType, itemId, paymentDialogBinding.couponText.getText().toString());
            return;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
            throw null;
        }
    }
    case 22: {
        BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) this.primary;
        CoursePurchaseFragment fragment = (CoursePurchaseFragment) this.target;

        CourseModel courseModel = (CourseModel) this.secondary;
        int i = CoursePurchaseFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(bookSelectionDialog, "$bookSelectionDialog");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
        bookSelectionDialog.dismiss();
        // Unlike the other purchase branches, this one sets the study-material flag to 1 before
        // the payment sheet opens.
        fragment.studyMaterialSelected = 1;
        fragment.showPaymentSheet(courseModel);
        return;
    }
    case 23: {
        TestTitleModel testTitleModel = (TestTitleModel) this.target;

        TestListFragment fragment = (TestListFragment) this.primary;
        Dialog dialog = (Dialog) this.secondary;
        int i = TestListFragment.NO_FLAG;
        Intrinsics.checkNotNullParameter(testTitleModel, "$testTitleModel");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Results are fetched only when showResult is exactly "1". Any other value, null included,
        // shows the error toast instead.
        if (Intrinsics.areEqual("1", testTitleModel.getShowResult())) {
            TestSeriesViewModel testSeriesViewModel = fragment.testSeriesViewModel;
            if (testSeriesViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                throw null;
            }
            TestListFragment testTitleFragment = fragment.testTitleFragment;
            if (testTitleFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("testTitleFragment");
                throw null;
            }
            testSeriesViewModel.getTestAttempt(testTitleFragment, testTitleModel);
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.show_result_error), 0).show();
        }
        // The dialog closes in both cases, whether the attempt is fetched or the toast is shown.
        dialog.dismiss();
        return;
    }
    case 24: {
        TestTitleModel testTitleModel = (TestTitleModel) this.target;

        TestSubjectiveFragment fragment = (TestSubjectiveFragment) this.primary;
        Dialog mDialog = (Dialog) this.secondary;
        int i = TestSubjectiveFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(testTitleModel, "$testTitleModel");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(mDialog, "$dialog");
        if (Intrinsics.areEqual("1", testTitleModel.getShowResult())) {
            TestSeriesViewModel testSeriesViewModel = fragment.testSeriesViewModel;
            if (testSeriesViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                throw null;
            }
            // The fragment's self field must already be set. The error reported when it is null
            // uses the name testTitleFragment.
            TestSubjectiveFragment testSubjectiveFragment = fragment.self;
            if (testSubjectiveFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("testTitleFragment");
                throw null;
            }
            testSeriesViewModel.getTestAttempt(testSubjectiveFragment, testTitleModel);
        } else {
            Toast.makeText(fragment.context, fragment.requireActivity().getResources().getString(R.string.show_result_error), 0).show();
        }
        mDialog.dismiss();
        return;
    }
    // Any action number outside 0 to 24 lands here, so the object slots must hold a help dialog,
    // an activity that may be null, and a context.
    default: {
        HelpDialog dialog = (HelpDialog) this.target;

        Activity activity = (Activity) this.primary;
        Context context = (Context) this.secondary;
        int i = HelpDialog.INITIAL_VALUE;
        dialog.dismiss();
        // The activity, when present, only sets the intent's origin. The start call always goes
        // through the context, which must therefore be non-null.
        if (activity != null) {
            context.startActivity(new Intent(activity, HelpActivity.class));
        } else {
            context.startActivity(new Intent(context, HelpActivity.class));
        }
        return;
    }
}

    }

    /**
     * General form: the arguments fill target, primary and secondary in that order, with no check
     * that they suit the chosen action.
     */
    public ActionClickListener4(Object target, Object primary, Object secondary, int id) {
        this.actionId = id;
        this.target = target;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Picked by overload resolution when a CourseModel and a CustomOrderModel are passed. The
     * order model goes into primary and the course into secondary, which is the layout branches 4,
     * 7 and 21 read.
     */
    public ActionClickListener4(Object target, CourseModel courseModel, CustomOrderModel orderModel, int id) {
        this.actionId = id;
        this.target = target;
        this.secondary = courseModel;
        this.primary = orderModel;
    }
}
