/*
 * Routes one click to one of 30 actions, chosen by the numeric type given when the listener is
 * built, working on an owner object and an item object. onClick casts owner and item to the
 * classes that branch expects and then acts. The branches fall into four groups: buying a course
 * from an upsell dialog (save the selected upsell items as JSON under COURSE_UPSELL_ITEMS, then
 * start payment), opening a content screen through an Intent, passing the item to an adapter's
 * listener, and retrying a download. The three fields are set once in the constructor, so an
 * instance repeats the same action on every click. If type, owner and item don't match, the click
 * throws ClassCastException, not the constructor.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.AudioModel;
import com.tornevo.core.model.ComboModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestSeriesModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;

import java.util.Objects;

import app.adapter.AudioAdapter;
import app.adapter.ChatRoomAdapter;
import app.adapter.ComboClickHandler;
import app.adapter.CourseAdapter2;
import app.adapter.CourseAdapter5;
import app.adapter.CourseAdapter6;
import app.adapter.CourseContentAdapter;
import app.adapter.DoubtCommentAdapter;
import app.adapter.DownloadAdapter;
import app.adapter.DownloadAdapter2;
import app.adapter.FeedAdapter;
import app.adapter.HomeCourseAdapter;
import app.adapter.LiveClassAdapter4;
import app.adapter.LiveVideoAdapter3;
import app.adapter.PdfVideoAdapter;
import app.adapter.PurchaseAdapter;
import app.adapter.StudyListAdapter;
import app.adapter.TestSeriesAdapter2;
import app.ui.binding.PaymentDialogBinding;
import androidx.appcompat.app.AppCompatDialog;
import app.ui.callback.FeedHandler;
import app.ui.LiveAndUpcomingFragment;
import app.ui.HomeFragment4;
import app.util.ViewFinder;
import com.google.gson.Gson;
import app.logging.Logger2;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.AppUtils;

/**
 * Shared click listener; {@code type} selects which screen or adapter action
 * runs for the given owner and item.
 */
public final class ClickDispatcher4 implements View.OnClickListener {
    /**
     * Picks the switch branch: 0 to 28 have their own cases, and any other value, negatives
     * included, runs the default branch.
     */
    public final int type;
    /**
     * The activity, adapter, view holder or handler whose state the branch reads and changes; each
     * branch casts it to its own class.
     */
    public final Object owner;
    /**
     * The thing clicked or acted on, such as a model, a dialog or an EditText; each branch casts
     * it to its own class.
     */
    public final Object item;

    @Override
    public final void onClick(View view) {
        // Casts are unchecked until here, so the type chosen at construction must match the owner
        // and item classes its branch expects.
        switch (this.type) {
            case 0: {
                BookOrderDetailActivity bookOrderDetailActivity = (BookOrderDetailActivity) this.owner;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.item;
                // Static read that only forces class initialization.
                int classInit = BookOrderDetailActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(bookOrderDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                Intrinsics.throwUninitializedPropertyAccessException("playBillingHelper");
                throw null;
            }
            case 1: {
                CategorizedCourseActivity categorizedCourseActivity = (CategorizedCourseActivity) this.owner;
                CourseModel courseModel = (CourseModel) this.item;
                // The upsell dialog is closed only if it is showing, so the payment step that
                // follows is not covered by it.
                if (categorizedCourseActivity.upSellDialog.isShowing()) {
                    categorizedCourseActivity.upSellDialog.dismiss();
                }
                // The selection is saved before payment starts, so it stays in preferences after
                // this click; apply() updates the in-memory copy at once and writes to disk in the
                // background.
                String upsellJson = new Gson().toJson(categorizedCourseActivity.upSellSelectedItems);
                SharedPreferences.Editor editor = categorizedCourseActivity.sharedPreferences.edit();
                editor.putString("COURSE_UPSELL_ITEMS", upsellJson).apply();

                // The course id must parse as an int or the click throws NumberFormatException;
                // the price passed is the course price combined with the chosen upsell items by
                // AppUtils.getPriceWithUpsell.
                categorizedCourseActivity.initiatePayment(Integer.parseInt(courseModel.getId()), PurchaseType.Course.getKey(), courseModel.getCourseName(), AppUtils.getPriceWithUpsell(courseModel, categorizedCourseActivity.upSellSelectedItems), categorizedCourseActivity, 0, 0, new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getPriceWithoutGst(), courseModel.getCourseThumbnail()));
                return;
            }
            // Same steps as case 1 for CourseActivity: close the upsell dialog, save the upsell
            // JSON, then start payment with the upsell-adjusted price.
            case 2: {
                CourseActivity courseActivity = (CourseActivity) this.owner;
                CourseModel courseModel = (CourseModel) this.item;
                if (courseActivity.upSellDialog.isShowing()) {
                    courseActivity.upSellDialog.dismiss();
                }
                String upsellJson = new Gson().toJson(courseActivity.upSellSelectedItems);
                SharedPreferences.Editor editor = courseActivity.sharedPreferences.edit();
                editor.putString("COURSE_UPSELL_ITEMS", upsellJson).apply();

                courseActivity.initiatePayment(Integer.parseInt(courseModel.getId()), PurchaseType.Course.getKey(), courseModel.getCourseName(), AppUtils.getPriceWithUpsell(courseModel, courseActivity.upSellSelectedItems), courseActivity, 0, 0, new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getPriceWithoutGst(), courseModel.getCourseThumbnail()));
                return;
            }
            case 3: {
                ExampurStyleCourseActivity exampurStyleCourseActivity = (ExampurStyleCourseActivity) this.owner;
                EditText editText = (EditText) this.item;
                int classInit = ExampurStyleCourseActivity.CLASS_INIT;
                Objects.requireNonNull(exampurStyleCourseActivity);
                // Empty input shows the enter-phone-number toast and leaves the request dialog
                // open; duration 1 is Toast.LENGTH_LONG.
                if (editText.getText().toString().isEmpty()) {
                    Toast.makeText(exampurStyleCourseActivity.getApplicationContext(), exampurStyleCourseActivity.getApplicationContext().getResources().getString(R.string.enter_phone_number), 1).show();
                } else if (android.support.v4.media.a_2.b(editText) == 10) {
                    // Only this branch closes the request dialog; the other two branches leave it
                    // open so the number can be corrected.
                    Toast.makeText(exampurStyleCourseActivity.getApplicationContext(), exampurStyleCourseActivity.getApplicationContext().getResources().getString(R.string.request_success), 1).show();
                    exampurStyleCourseActivity.requestDialog.dismiss();
                } else {
                    Toast.makeText(exampurStyleCourseActivity.getApplicationContext(), exampurStyleCourseActivity.getApplicationContext().getResources().getString(R.string.enter_10_digits), 1).show();
                    return;
                }
                return;
            }
            case 4: {
                FolderCourseDetailActivity folderCourseDetailActivity = (FolderCourseDetailActivity) this.owner;
                CourseModel courseModel = (CourseModel) this.item;
                int classInit = FolderCourseDetailActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(folderCourseDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                // If the activity has not set upSellDialog yet, Intrinsics throws
                // UninitializedPropertyAccessException naming the field, and nothing is saved or
                // bought.
                Dialog dialog = folderCourseDetailActivity.upSellDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                }
                if (dialog.isShowing()) {
                    AppCompatDialog upSellDialog = folderCourseDetailActivity.upSellDialog;
                    if (upSellDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    }
                    upSellDialog.dismiss();
                }
                SharedPreferences.Editor editor = folderCourseDetailActivity.sharedPreferences.edit();
                Gson jsonParser = new Gson();
                // The upsell selection has the same check, so a missing selection stops the click
                // before buyCourse runs.
                ArrayMap selectedItems = folderCourseDetailActivity.upSellSelectedItems;
                if (selectedItems == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellSelectedItems");
                    throw null;
                }
                String upsellJson = jsonParser.toJson(selectedItems);
                editor.putString("COURSE_UPSELL_ITEMS", upsellJson).apply();

                // Unlike cases 1 and 2, this branch passes no price; the activity's buyCourse
                // handles the purchase once the upsell JSON is stored.
                folderCourseDetailActivity.buyCourse(courseModel);
                return;
            }
            case 5: {
                // Same sequence as case 4 for FolderLevelCoursesActivity: checked dialog
                // dismissal, checked upsell JSON save, then buyCourse.
                FolderLevelCoursesActivity folderLevelCoursesActivity = (FolderLevelCoursesActivity) this.owner;
                CourseModel courseModel = (CourseModel) this.item;
                int classInit = FolderLevelCoursesActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(folderLevelCoursesActivity, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                Dialog dialog = folderLevelCoursesActivity.upSellDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                }
                if (dialog.isShowing()) {
                    AppCompatDialog upSellDialog = folderLevelCoursesActivity.upSellDialog;
                    if (upSellDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    }
                    upSellDialog.dismiss();
                }
                SharedPreferences.Editor editor = folderLevelCoursesActivity.sharedPreferences.edit();
                Gson jsonParser = new Gson();
                ArrayMap selectedItems = folderLevelCoursesActivity.upSellSelectedItems;
                if (selectedItems == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellSelectedItems");
                    throw null;
                }
                editor.putString("COURSE_UPSELL_ITEMS", jsonParser.toJson(selectedItems)).apply();
                folderLevelCoursesActivity.buyCourse(courseModel);
                return;
            }
            case 6: {
                // Same sequence as case 4 for LinkedCourseActivity: checked dialog dismissal,
                // checked upsell JSON save, then buyCourse.
                LinkedCourseActivity linkedCourseActivity = (LinkedCourseActivity) this.owner;
                CourseModel courseModel = (CourseModel) this.item;
                int classInit = LinkedCourseActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(linkedCourseActivity, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                Dialog dialog = linkedCourseActivity.upSellDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                }
                if (dialog.isShowing()) {
                    AppCompatDialog upSellDialog = linkedCourseActivity.upSellDialog;
                    if (upSellDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    }
                    upSellDialog.dismiss();
                }
                SharedPreferences.Editor editor = linkedCourseActivity.sharedPreferences.edit();
                Gson jsonParser = new Gson();
                ArrayMap selectedItems = linkedCourseActivity.upSellSelectedItems;
                if (selectedItems == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellSelectedItems");
                    throw null;
                }
                editor.putString("COURSE_UPSELL_ITEMS", jsonParser.toJson(selectedItems)).apply();
                linkedCourseActivity.buyCourse(courseModel);
                return;
            }
            case 7: {
                SliderCourseActivity sliderCourseActivity = (SliderCourseActivity) this.owner;
                AppCompatDialog bottomSheetDialog = (BottomSheetDialog) this.item;
                int classInit = SliderCourseActivity.CLASS_INIT;
                Objects.requireNonNull(sliderCourseActivity);
                // The option sheet is closed first, then paymentOption is set to 0 before it is
                // passed on, so an earlier choice is not carried into this payment.
                bottomSheetDialog.dismiss();
                sliderCourseActivity.paymentOption = 0;
                // The id and price details come from the activity's own courseModel, not from the
                // item, and the id must parse as an int.
                sliderCourseActivity.initiatePayment(Integer.parseInt(sliderCourseActivity.courseModel.getId()), PurchaseType.Course.getKey(), sliderCourseActivity.paymentOption, 0, new PaymentDetailsModel(sliderCourseActivity.courseModel.getPriceKicker(), sliderCourseActivity.courseModel.getPriceWithoutGst(), sliderCourseActivity.courseModel.getCourseThumbnail()));
                return;
            }
            case 8: {
                SliderCourseActivity sliderCourseActivity = (SliderCourseActivity) this.owner;
                CourseModel courseModel = (CourseModel) this.item;
                if (sliderCourseActivity.upSellDialog.isShowing()) {
                    sliderCourseActivity.upSellDialog.dismiss();
                }
                String upsellJson = new Gson().toJson(sliderCourseActivity.upSellSelectedItems);
                SharedPreferences.Editor editor = sliderCourseActivity.sharedPreferences.edit();
                editor.putString("COURSE_UPSELL_ITEMS", upsellJson).apply();
                // No price argument is passed here, so the upsell selection reaches payment only
                // through the preference just saved; the id comes from the clicked item.
                sliderCourseActivity.initiatePayment(Integer.parseInt(courseModel.getId()), PurchaseType.Course.getKey(), 0, 0, new PaymentDetailsModel(sliderCourseActivity.courseModel.getPriceKicker(), sliderCourseActivity.courseModel.getPriceWithoutGst(), sliderCourseActivity.courseModel.getCourseThumbnail()));
                return;
            }
            case 9: {
                AudioAdapter audioAdapter = (AudioAdapter) this.owner;
                AudioModel audioModel = (AudioModel) this.item;
                Objects.requireNonNull(audioAdapter);
                // A record is built from the audio's id, title and decrypted download link and
                // given to the adapter's listener before the streaming screen starts.
                AllRecordModel allRecordModel = new AllRecordModel(audioModel.getId(), audioModel.getTitle(), audioModel.getDecryptedDownloadLink());
                audioAdapter.listener.onAudioSelected(allRecordModel);
                StringBuilder sb = new StringBuilder();
                sb.append("Hi : ");
                sb.append(allRecordModel.toString());
                Logger2.log(sb.toString());
                // The Intent has no extras; the chosen track was handed over through the listener
                // call above.
                audioAdapter.activity.startActivity(new Intent(audioAdapter.activity, StreamingActivity.class));
                return;
            }
            case 10: {
                StudyListAdapter studyListAdapter = (StudyListAdapter) this.owner;
                StudyModel studyModel = (StudyModel) this.item;
                Objects.requireNonNull(studyListAdapter);
                // Opens the study item's demo PDF URL, with its title, in PdfViewerActivity.
                Intent intent = new Intent(studyListAdapter.activity, PdfViewerActivity.class);
                intent.putExtra("title", studyModel.getTitle());
                intent.putExtra("url", studyModel.getDemoPdf());
                studyListAdapter.activity.startActivity(intent);
                return;
            }
            case 11: {
                ComboClickHandler comboClickHandler = (ComboClickHandler) this.owner;
                ComboModel comboModel = (ComboModel) this.item;
                Activity hostActivity = comboClickHandler.activity;
                // The action depends on the host activity's class; with any host other than
                // CourseActivity or MainActivity the click does nothing.
                if (hostActivity instanceof CourseActivity) {
                    ((CourseActivity) hostActivity).courseViewModel.callPaymentApi(((CourseActivity) hostActivity).paymentListener, Integer.parseInt(comboModel.getId()), ((CourseActivity) hostActivity).discountViewModel.getTransactionPrice(comboModel.getPrice()), comboClickHandler.activity, 0, 0, 0);
                } else if (hostActivity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) hostActivity;
                    // The combo id must parse as an int or the click throws NumberFormatException
                    // before any sheet is built.
                    int comboId = Integer.parseInt(comboModel.getId());
                    String price = comboModel.getPrice();
                    Activity paymentActivity = comboClickHandler.activity;
                    // Each click builds a new payment sheet: the discount state is reset and
                    // purchaseTypeKey set to 4 first, and the pay option's listener keeps the
                    // combo id, price and activity.
                    mainActivity.discountViewModel.resetDiscountModel();
                    mainActivity.purchaseTypeKey = 4;
                    mainActivity.bottomSheetDialog = new BottomSheetDialog(mainActivity);
                    mainActivity.paymentBinding = PaymentDialogBinding.inflate(mainActivity.getLayoutInflater());
                    mainActivity.bottomSheetDialog.setContentView(mainActivity.paymentBinding.rootLayout);
                    mainActivity.bottomSheetDialog.setCanceledOnTouchOutside(true);
                    ((LinearLayout) mainActivity.bottomSheetDialog.findViewById(R.id.razorpay_layout)).setOnClickListener(new RazorpayClickListener(mainActivity, comboId, price, paymentActivity));
                    if (mainActivity.discountViewModel.isDiscountEnabled()) {
                        // 0 is View.VISIBLE and 8 is View.GONE, so the coupon button shows only
                        // when discounts are enabled.
                        mainActivity.paymentBinding.applyCoupon.setVisibility(0);
                    } else {
                        mainActivity.paymentBinding.applyCoupon.setVisibility(8);
                    }
                    // The apply and submit coupon buttons get MainActivity listeners with types 3
                    // and 4, which choose their actions.
                    mainActivity.paymentBinding.applyCoupon.setOnClickListener(new MainActivityClickListener(mainActivity, 3));
                    mainActivity.paymentBinding.submitCoupon.setOnClickListener(new MainActivityClickListener2(mainActivity, 4));
                    // show() runs only when the sheet is not already showing.
                    if (!mainActivity.bottomSheetDialog.isShowing()) {
                        mainActivity.bottomSheetDialog.show();
                        return;
                    }
                    return;
                }
                return;
            }
            case 12: {
                LiveVideoAdapter3 liveVideoAdapter3 = (LiveVideoAdapter3) this.owner;
                LiveVideoModel liveVideoModel = (LiveVideoModel) this.item;
                Objects.requireNonNull(liveVideoAdapter3);
                // With locking off, every PDF opens; with it on, a locked item only shows a short
                // toast (duration 0 is Toast.LENGTH_SHORT) and an unlocked one opens.
                if (!ViewFinder.isLockEnabled()) {
                    liveVideoAdapter3.openPdf(liveVideoModel);
                    return;
                } else if (liveVideoAdapter3.isLocked(liveVideoModel)) {
                    Toast.makeText(liveVideoAdapter3.activity, "You have to purchase the course to view this PDF", 0).show();
                    return;
                } else {
                    liveVideoAdapter3.openPdf(liveVideoModel);
                    return;
                }
            }
            case 13: {
                DoubtCommentAdapter doubtCommentAdapter = (DoubtCommentAdapter) this.owner;
                DoubtCommentDataModel doubtCommentDataModel = (DoubtCommentDataModel) this.item;
                Intrinsics.checkNotNullParameter(doubtCommentAdapter, "this$0");
                Intrinsics.checkNotNullParameter(doubtCommentDataModel, "$item");
                // Only the comment's id is passed to the listener, not the whole model.
                doubtCommentAdapter.listener.onLinkSelected(doubtCommentDataModel.getId());
                return;
            }
            case 14: {
                FeedHandler feedHandler = (FeedHandler) this.owner;
                FeedDataModel feedDataModel = (FeedDataModel) this.item;
                // Static read that only forces class initialization; the click goes straight to
                // the feed handler.
                int feedViewType = FeedAdapter.FeedViewHolder.FEED_VIEW_TYPE;
                feedHandler.onFeedClicked(feedDataModel);
                return;
            }
            case 15: {
                CourseAdapter6 courseAdapter6 = (CourseAdapter6) this.owner;
                CourseModel courseModel = (CourseModel) this.item;
                Intrinsics.checkNotNullParameter(courseAdapter6, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$course");
                // Passes the whole course to the adapter listener's enrolment callback.
                courseAdapter6.listener.onCourseEnrolled(courseModel);
                return;
            }
            case 16: {
                ChatRoomAdapter chatRoomAdapter = (ChatRoomAdapter) this.owner;
                FolderCourseChatRoomModel folderCourseChatRoomModel = (FolderCourseChatRoomModel) this.item;
                Intrinsics.checkNotNullParameter(chatRoomAdapter, "this$0");
                ChatRoomAdapter.ChatRoomListener chatRoomListener = chatRoomAdapter.listener;
                // The adapter and room model are checked for null before the listener gets the
                // room.
                Intrinsics.checkNotNullExpressionValue(folderCourseChatRoomModel, "roomModel");
                chatRoomListener.onRoomClicked(folderCourseChatRoomModel);
                return;
            }
            case 17: {
                CourseContentAdapter courseContentAdapter = (CourseContentAdapter) this.owner;
                AllRecordModel allRecordModel = (AllRecordModel) this.item;
                Intrinsics.checkNotNullParameter(courseContentAdapter, "this$0");
                Intrinsics.checkNotNullParameter(allRecordModel, "$model");
                // Passes true as the status for the record's quiz title id.
                courseContentAdapter.listener.updateTestStatus(allRecordModel.getQuizTitleId(), true);
                return;
            }
            case 18: {
                CourseAdapter2 courseAdapter2 = (CourseAdapter2) this.owner;
                CourseModel courseModel = (CourseModel) this.item;
                Intrinsics.checkNotNullParameter(courseAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$course");
                Activity activity = courseAdapter2.activity;
                String courseName = courseModel.getCourseName();
                // The name, id, thumbnail and test series id must each be non-null or Intrinsics
                // throws before anything is saved.
                Intrinsics.checkNotNullExpressionValue(courseName, "course.courseName");
                String id = courseModel.getId();
                Intrinsics.checkNotNullExpressionValue(id, "course.id");
                String courseThumbnail = courseModel.getCourseThumbnail();
                Intrinsics.checkNotNullExpressionValue(courseThumbnail, "course.courseThumbnail");
                String test_series_id = courseModel.getTest_series_id();
                Intrinsics.checkNotNullExpressionValue(test_series_id, "course.test_series_id");
                // The purchase notification, typed FolderCourse, is saved before the listener
                // hears of the enrolment.
                AppUtils.savePurchaseNotification(activity, new PurchaseNotificationModel(courseName, id, courseThumbnail, test_series_id, PurchaseType.FolderCourse));
                courseAdapter2.listener.onCourseEnrolled(courseModel);
                return;
            }
            case 19: {
                LiveClassAdapter4 liveClassAdapter4 = (LiveClassAdapter4) this.owner;
                FreeClassModel freeClassModel = (FreeClassModel) this.item;
                Objects.requireNonNull(liveClassAdapter4);
                // Vimeo links containing "event" open in a rotatable WebView; other Vimeo links
                // are resolved by the fragment, which requires classListener to be a
                // LiveAndUpcomingFragment or the cast throws.
                if (freeClassModel.getFile_link().contains("vimeo.com")) {
                    if (freeClassModel.getFile_link().contains("event")) {
                        Intent intent = new Intent(liveClassAdapter4.activity, WebViewActivity.class);
                        intent.putExtra("url", freeClassModel.getFile_link());
                        intent.putExtra("is_notification", false);
                        intent.putExtra("rotate", true);
                        liveClassAdapter4.activity.startActivity(intent);
                        return;
                    }
                    LiveAndUpcomingFragment freeClassFragment = (LiveAndUpcomingFragment) liveClassAdapter4.classListener;
                    freeClassFragment.vimeoViewModel.fetchVideoLinks(freeClassFragment, freeClassModel);
                    return;
                } else {
                    // Links without vimeo.com are passed unchanged as the videoId extra, along
                    // with the title.
                    Intent intent = new Intent(liveClassAdapter4.activity, YoutubePlayer2Activity.class);
                    intent.putExtra("videoId", freeClassModel.getFile_link());
                    intent.putExtra("title", freeClassModel.getTitle());
                    liveClassAdapter4.activity.startActivity(intent);
                    return;
                }
            }
            case 20: {
                PdfVideoAdapter pdfVideoAdapter = (PdfVideoAdapter) this.owner;
                AllRecordYoutubeClassModel allRecordYoutubeClassModel = (AllRecordYoutubeClassModel) this.item;
                Objects.requireNonNull(pdfVideoAdapter);
                Intent intent = new Intent(pdfVideoAdapter.activity, YoutubePlayer2Activity.class);
                intent.putExtra("videoId", allRecordYoutubeClassModel.getFile_link());
                intent.putExtra("title", allRecordYoutubeClassModel.getTitle());
                intent.putExtra("is_notification", false);
                intent.putExtra("chat_status", allRecordYoutubeClassModel.getChatStatus());
                pdfVideoAdapter.activity.startActivity(intent);
                // The adapter's dialog is closed after the player activity is started.
                pdfVideoAdapter.dialog.dismiss();
                return;
            }
            case 21:
                // Hands off to the adapter's static openPdfLink, using the holder's adapter and
                // the clicked record.
                PdfVideoAdapter.openPdfLink(((PdfVideoAdapter.VideoViewHolder) this.owner).adapter, (AllRecordYoutubeClassModel) this.item);
                return;
            case 22: {
                PdfVideoAdapter.PdfViewHolder pdfViewHolder = (PdfVideoAdapter.PdfViewHolder) this.owner;
                AllRecordYoutubeClassModel allRecordYoutubeClassModel = (AllRecordYoutubeClassModel) this.item;
                int pdfType = PdfVideoAdapter.PdfViewHolder.TYPE_PDF;
                Objects.requireNonNull(pdfViewHolder);
                Intent intent = new Intent(pdfViewHolder.adapter.activity, PdfViewerActivity.class);
                intent.putExtra("url", allRecordYoutubeClassModel.getFile_link());
                intent.putExtra("title", allRecordYoutubeClassModel.getTitle());
                // save_flag is copied from the model to PdfViewerActivity unchanged, along with
                // the URL and title.
                intent.putExtra("save_flag", allRecordYoutubeClassModel.getSave_flag());
                pdfViewHolder.adapter.activity.startActivity(intent);
                return;
            }
            case 23: {
                HomeCourseAdapter homeCourseAdapter = (HomeCourseAdapter) this.owner;
                CourseModel courseModel = (CourseModel) this.item;
                Objects.requireNonNull(homeCourseAdapter);
                // isPaid equal to "1" opens the detail screen, and a null isPaid doesn't throw
                // because the literal calls equals; otherwise a course with no pricing plans is
                // bought directly with "-1" as the second argument, and one with plans shows them.
                if ("1".equals(courseModel.getIsPaid())) {
                    homeCourseAdapter.activity.openCourseDetail(courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
                    return;
                } else if (AppUtils.isNullOrEmpty(courseModel.getPricingPlans())) {
                    homeCourseAdapter.activity.purchaseCourse(courseModel, "-1");
                    return;
                } else {
                    homeCourseAdapter.activity.showPricingPlans(courseModel);
                    return;
                }
            }
            case 24: {
                ((HomeFragment4) ((TestSeriesAdapter2) this.owner).listener).openTestSeries((TestSeriesModel) this.item);
                return;
            }
            case 25: {
                CourseAdapter5 courseAdapter5 = (CourseAdapter5) this.owner;
                CourseModel courseModel = (CourseModel) this.item;
                Intrinsics.checkNotNullParameter(courseAdapter5, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$course");
                courseAdapter5.listener.onCourseSelected(courseModel);
                return;
            }
            case 26: {
                PurchaseAdapter.OtherPurchaseViewHolder otherPurchaseViewHolder = (PurchaseAdapter.OtherPurchaseViewHolder) this.owner;
                Context context = otherPurchaseViewHolder.binding.itemLayout.getContext();
                // Opens the purchase's download link with an ACTION_VIEW Intent through the item
                // view's context; if no app can handle the URI, startActivity throws
                // ActivityNotFoundException.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((MyPurchaseModel) this.item).getDownloadLink())));
                return;
            }
            case 27: {
                PurchaseAdapter.TestSeriesPurchaseViewHolder testSeriesPurchaseViewHolder = (PurchaseAdapter.TestSeriesPurchaseViewHolder) this.owner;
                Context context = testSeriesPurchaseViewHolder.binding.itemLayout.getContext();
                // Same as case 26 for a test series purchase row.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((MyPurchaseModel) this.item).getDownloadLink())));
                return;
            }
            case 28: {
                DownloadAdapter downloadAdapter = (DownloadAdapter) this.owner;
                // Retries by the download's id through the adapter's downloader.
                downloadAdapter.downloader.retryDownload(((DownloadAdapter.DownloadItem) this.item).download.getId());
                return;
            }
            default: {
                // Every type not matched above lands here and expects a DownloadAdapter2 owner and
                // item, so a wrong type number fails with ClassCastException.
                DownloadAdapter2 downloadAdapter2 = (DownloadAdapter2) this.owner;
                downloadAdapter2.listener.retryDownload(((DownloadAdapter2.DownloadItem) this.item).info.getId());
                return;
            }
        }
    }

    /**
     * Arguments come in the order owner, item, type, unlike the field order; nothing is checked
     * here, so a mismatch shows only when the view is clicked.
     */
    public ClickDispatcher4(Object owner, Object item, int type) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }
}
