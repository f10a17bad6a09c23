/*
 * Serves as one click handler shared by many screens. Each instance stores a type code and up to
 * three objects, and onClick switches on the code, casts the objects to the types that branch
 * expects and performs one action. Most branches close a book-selection bottom sheet and then
 * start a payment, open a course or open a checkout screen. Others update live-player option
 * views, dispatch navigation-drawer entries, open job links, play records, check test results or
 * hand a video to YouTube. Callers must pair the type code with objects in the expected slots,
 * since a mismatch only fails, with ClassCastException, when the view is clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.adapter.CourseContentAdapter;
import app.adapter.JobNotificationAdapter;
import app.adapter.LiveVideoAdapter3;
import app.adapter.NavDrawerAdapter;
import app.adapter.RecordsAdapter;
import app.ui.binding.LayoutTestimonialsBinding;
import androidx.appcompat.app.AppCompatDialog;
import app.logging.Logger2;
import app.navigation.FragmentNavigator;
import kotlin.text.StringsKt;
import app.ui.CheckoutAddressFragment;
import app.ui.CoursePurchaseFragment;
import app.ui.FolderCoursesFragment;
import app.ui.TestListFragment;
import app.ui.WebViewFragment;
import app.ui.callback.RecordCallback;
import app.ui2.AppUtils;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.JobNotification;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.NavDrawerModel;
import com.tornevo.core.model.NavDrawerType;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.core.youtube.YouTubePlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;

/**
 * Holds no state beyond the four final fields set at construction, so one instance always performs
 * the same action on the same objects.
 */
public final class ActionClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs
    public final int type;
    /**
     * Meaning depends on type: usually the dialog to dismiss, but in some branches an order model,
     * an option text, a flag array or a view.
     */
    public final Object second;
    /**
     * Usually the activity, fragment or adapter that owns the action; in branch 16 a test model,
     * and in the default branch a video id string.
     */
    public final Object first;
    /**
     * Usually the CourseModel the action concerns; in other branches a flag array, dialog, image
     * view or controls listener.
     */
    public final Object third;

    /**
     * Each case returns right after its action, so no branch falls through, and any type outside 0
     * to 16 reaches the default YouTube branch.
     */
    @Override
    public final void onClick(View view) {
        String parseAmount;
        switch (this.type) {
            case 0:
                CourseActivity courseActivity = (CourseActivity) this.first;
                AppCompatDialog bookSelectionDialog = (BottomSheetDialog) this.second;
                CourseModel courseModel = (CourseModel) this.third;
                // The sheet is dismissed before payment starts, so it does not stay on screen
                // behind the payment flow.
                bookSelectionDialog.dismiss();
                // The field is written first and then passed on, so the activity's stored
                // paymentType and the argument both hold 1.
                courseActivity.paymentType = 1;
                // The amount is the course price plus the study-material discount price, added as
                // integers and passed as text: price "499" and discount "100" give "599". Either
                // value that is not a plain integer throws NumberFormatException before payment
                // starts.
                courseActivity.startPayment(Integer.parseInt(courseModel.getId()), 1, courseModel.getCourseName(), String.valueOf(Integer.parseInt(courseModel.getPrice()) + Integer.parseInt(courseModel.getStudyMaterial().getDiscountPrice())), courseActivity, courseActivity.paymentType, 0, new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getPriceWithoutGst(), courseModel.getCourseThumbnail()));
                return;
            case 1:
                ExampurStyleCourseActivity exampurStyleCourseActivity = (ExampurStyleCourseActivity) this.first;
                AppCompatDialog bookSelectionDialog2 = (BottomSheetDialog) this.second;
                CourseModel courseModel2 = (CourseModel) this.third;
                // Set before the bundle is filled, so isBookSelected always carries 1 on this
                // path.
                exampurStyleCourseActivity.bookSelected = 1;
                bookSelectionDialog2.dismiss();
                Fragment checkoutAddressFragment = new CheckoutAddressFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.parseInt(courseModel2.getId()));
                bundle.putInt("itemType", 1);
                bundle.putInt("isBookSelected", exampurStyleCourseActivity.bookSelected);
                bundle.putString("courseName", courseModel2.getCourseName());
                // The amount comes from AppUtils.getAmount rather than from the raw price field.
                parseAmount = AppUtils.getAmount(courseModel2);
                bundle.putString("amount", parseAmount);
                bundle.putSerializable("courseModel", courseModel2);
                // A fixed string naming the calling screen is passed to the checkout fragment.
                bundle.putString("activity", "ExampurStyleCourseActivity");
                checkoutAddressFragment.setArguments(bundle);
                exampurStyleCourseActivity.openFragment(checkoutAddressFragment);
                return;
            case 2:
                FitAppSliderCourseActivity fitAppSliderCourseActivity = (FitAppSliderCourseActivity) this.first;
                AppCompatDialog bookSelectionDialog3 = (BottomSheetDialog) this.second;
                CourseModel courseModel3 = (CourseModel) this.third;
                bookSelectionDialog3.dismiss();
                // Unlike branch 0, this passes paymentType 0 together with the activity's
                // paymentFlag.
                fitAppSliderCourseActivity.paymentType = 0;
                // Id, name and price come from the activity's selectedCourse, while the
                // CourseModel only feeds the details model. The price is multiplied by 100 as an
                // int, so "499" becomes 49900.
                fitAppSliderCourseActivity.startPayment(Integer.parseInt(fitAppSliderCourseActivity.selectedCourse.getId()), 1, fitAppSliderCourseActivity.selectedCourse.getCourseName(), Integer.parseInt(fitAppSliderCourseActivity.selectedCourse.getPrice()) * 100, fitAppSliderCourseActivity.paymentType, fitAppSliderCourseActivity.paymentFlag, new PaymentDetailsModel(courseModel3.getPriceKicker(), courseModel3.getPriceWithoutGst(), courseModel3.getCourseThumbnail()));
                return;
            case 3:
                AppCompatDialog bookSelectionDialog4 = (BottomSheetDialog) this.second;
                FolderLevelCoursesActivity folderLevelCoursesActivity = (FolderLevelCoursesActivity) this.first;
                CourseModel courseModel4 = (CourseModel) this.third;
                bookSelectionDialog4.dismiss();
                // selectedType 0 is stored before openCourse is called, so any read of it in that
                // call sees 0; branch 5 does the same with 1.
                folderLevelCoursesActivity.selectedType = 0;
                folderLevelCoursesActivity.openCourse(courseModel4);
                return;
            case 4:
                FolderNewCourseDetailActivity folderNewCourseDetailActivity = (FolderNewCourseDetailActivity) this.first;
                CourseModel courseModel5 = (CourseModel) this.third;
                CustomOrderModel customOrderModel = (CustomOrderModel) this.second;
                // The second slot holds the order model here, so the dialog to close is read from
                // the activity's paymentDialog field instead.
                AppCompatDialog bookSelectionDialog5 = folderNewCourseDetailActivity.paymentDialog;
                bookSelectionDialog5.dismiss();
                // The "EMI - " prefix is removed case-sensitively, e.g. "EMI - 1200" becomes
                // "1200". The result then goes through getTransactionPrice and is parsed as a
                // long, and it is sent with the order's item type and id and the coupon text typed
                // into the payments binding.
                folderNewCourseDetailActivity.bharatXViewModel.initiatePayment(folderNewCourseDetailActivity, Long.parseLong(folderNewCourseDetailActivity.paymentViewModel.getTransactionPrice(StringsKt.replace(courseModel5.getPrice(), "EMI - ", "", false))), customOrderModel.getItemType(), customOrderModel.getItemId(), folderNewCourseDetailActivity.paymentsBinding.couponText.getText().toString());
                return;
            case 5:
                AppCompatDialog bookSelectionDialog6 = (BottomSheetDialog) this.second;
                FolderNewCourseDetailActivity folderNewCourseDetailActivity2 = (FolderNewCourseDetailActivity) this.first;
                CourseModel courseModel6 = (CourseModel) this.third;
                bookSelectionDialog6.dismiss();
                // Same flow as branch 3, but on FolderNewCourseDetailActivity and with
                // selectedType 1 stored before openCourse.
                folderNewCourseDetailActivity2.selectedType = 1;
                folderNewCourseDetailActivity2.openCourse(courseModel6);
                return;
            case 6:
                LivePlayer1Activity livePlayer1Activity = (LivePlayer1Activity) this.first;
                String optionText = (String) this.second;
                Boolean[] optionSelected = (Boolean[]) this.third;
                ((TextView) livePlayer1Activity.binding.firstOption).setBackgroundColor(-1);
                ((TextView) livePlayer1Activity.binding.secondOption).setBackgroundResource(R.drawable.option_selected_drawable);
                optionText.equals(((TextView) livePlayer1Activity.binding.secondOption).getText().toString());
                // Only the first element of the shared array is set, marking that an option has
                // been chosen.
                optionSelected[0] = Boolean.TRUE;
                return;
            case 7:
                LivePlayer2Activity livePlayer2Activity = (LivePlayer2Activity) this.first;
                Boolean[] issueSelected = (Boolean[]) this.second;
                Dialog dialog = (Dialog) this.third;
                // The flag must be non-null, since unboxing a null Boolean throws. When an issue
                // is chosen, a long toast says the report goes to moderation and the dialog
                // closes; otherwise a long toast asks the user to pick an issue and the dialog
                // stays open.
                if (issueSelected[0]) {
                    androidx.appcompat.app.AppCompatActivity activityContext = livePlayer2Activity.context;
    
                    Toast.makeText(activityContext, activityContext.getResources().getString(R.string.report_content_moderator), 1).show();
                    dialog.dismiss();
                    return;
                }
                androidx.appcompat.app.AppCompatActivity activityContext2 = livePlayer2Activity.context;
    
                Toast.makeText(activityContext2, activityContext2.getResources().getString(R.string.select_an_issue), 1).show();
                return;
            case 8:
                MainActivity mainActivity = (MainActivity) this.first;
                AppCompatDialog bookSelectionDialog7 = (BottomSheetDialog) this.second;
                CourseModel courseModel7 = (CourseModel) this.third;
                bookSelectionDialog7.dismiss();
                // Same as branch 0 but on MainActivity: price plus discount price as text, with
                // paymentType 1 stored and passed.
                mainActivity.paymentType = 1;
                mainActivity.startPayment(Integer.parseInt(courseModel7.getId()), 1, courseModel7.getCourseName(), String.valueOf(Integer.parseInt(courseModel7.getPrice()) + Integer.parseInt(courseModel7.getStudyMaterial().getDiscountPrice())), mainActivity, mainActivity.paymentType, 0, new PaymentDetailsModel(courseModel7.getPriceKicker(), courseModel7.getPriceWithoutGst(), courseModel7.getCourseThumbnail()));
                return;
            case 9:
                LiveVideoAdapter3 liveVideoAdapter3 = (LiveVideoAdapter3) this.first;
                ImageView imageView = (ImageView) this.second;
                LiveVideoModel liveVideoModel = (LiveVideoModel) this.third;
                // The image view's own click runs first, then the live player opens for this
                // model.
                imageView.callOnClick();
                liveVideoAdapter3.openLivePlayer(liveVideoModel);
                return;
            case 10:
                CourseContentAdapter courseContentAdapter = (CourseContentAdapter) this.first;
                AllRecordModel allRecordModel = (AllRecordModel) this.second;
                ImageView imageView2 = (ImageView) this.third;
                RecordCallback recordCallback = courseContentAdapter.playbackListener;
                // The playback callback is optional and skipped when null; listener is used
                // without a check and must be set.
                if (recordCallback != null) {
                    recordCallback.updateVideoViews(allRecordModel.getId(), allRecordModel.getYtFlag());
                }
                courseContentAdapter.listener.setSelectedRecord(allRecordModel);
                imageView2.callOnClick();
                // No extras are put on this intent; the record was handed to the listener just
                // above.
                courseContentAdapter.activity.startActivity(new Intent(courseContentAdapter.activity, VideoDownloadActivity.class));
                return;
            case 11:
                JobNotificationAdapter jobNotificationAdapter = (JobNotificationAdapter) this.first;
                JobNotification jobNotification = (JobNotification) this.second;
                JobNotificationAdapter.JobViewHolder jobViewHolder = (JobNotificationAdapter.JobViewHolder) this.third;
                // An empty link only shows a short toast. A link containing ".pdf" anywhere, e.g.
                // ".../notice.pdf?x=1", opens the PDF viewer; any other link is shown in a
                // WebViewFragment added to cf_fragment_container.
                if (!AppUtils.isEmpty(jobNotification.getLink())) {
                    if (!jobNotification.getLink().contains(".pdf")) {
                        FragmentNavigator.addFragment(jobNotificationAdapter.activity, R.id.cf_fragment_container, WebViewFragment.newInstance(jobNotification.getLink()), "WebViewFragment");
                    } else {
                        Intent intent = new Intent(jobNotificationAdapter.activity, PdfViewerActivity.class);
                        intent.putExtra("url", jobNotification.getLink());
                        intent.putExtra("title", jobNotification.getTitle());
                        // The flag is passed as the string "0", not as a number.
                        intent.putExtra("save_flag", "0");
                        jobNotificationAdapter.activity.startActivity(intent);
                    }
                } else {
                    Toast.makeText(jobViewHolder.binding.getRoot().getContext(), "Url is empty", 0).show();
                }
                return;
            case 12:
                NavDrawerAdapter navDrawerAdapter = (NavDrawerAdapter) this.first;
                LayoutTestimonialsBinding layoutTestimonialsBinding = (LayoutTestimonialsBinding) this.second;
                NavDrawerModel navDrawerModel = (NavDrawerModel) this.third;
                NavDrawerAdapter.NavDrawerListener navDrawerListener = navDrawerAdapter.listener;
                LinearLayout root = layoutTestimonialsBinding.getRoot();
                // The adapter's listener is cast to MainActivity, so the drawer must be hosted
                // there or this throws ClassCastException.
                MainActivity mainActivity2 = (MainActivity) navDrawerListener;
                // Types are compared in order with equals; a type matching none of the entries
                // does nothing.
                if (navDrawerModel.getType().equals(NavDrawerType.HOME.getType())) {
                    mainActivity2.openHome(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.APP_TUTORIAL.getType())) {
                    mainActivity2.openAppTutorial(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.APP_CATEGORY.getType())) {
                    mainActivity2.openPreference(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.DOWNLOADS.getType())) {
                    mainActivity2.openDownloads(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.MY_PURCHASES.getType())) {
                    mainActivity2.openMyPurchase(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.MY_DOUBTS.getType())) {
                    mainActivity2.openMyDoubts(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.TIMETABLE.getType())) {
                    mainActivity2.openMytimetable(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.TESTIMONIAL.getType())) {
                    mainActivity2.openTestimonials(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.ELIGIBILITY_CALCULATOR.getType())) {
                    mainActivity2.openEligibilityCalculator(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.HELP.getType())) {
                    mainActivity2.openHelp(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.SETTINGS.getType())) {
                    mainActivity2.openSettings(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.MY_BOOKS.getType())) {
                    mainActivity2.openMyBooks(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.RATE.getType())) {
                    mainActivity2.rateApp(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.SHARE.getType())) {
                    mainActivity2.shareApp(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.TERMS_CONDITIONS.getType())) {
                    // The three policy entries follow one rule. A non-empty URL calls
                    // setLocked(false) on the drawer and replaces the content container with a
                    // WebViewFragment for that URL, and an empty URL only shows a short toast.
                    if (!AppUtils.isEmpty(navDrawerModel.getUrl())) {
                        mainActivity2.drawer.setLocked(false);
                        FragmentNavigator.replaceFragment(mainActivity2, com.razorpay.R.id.content, WebViewFragment.newInstance(navDrawerModel.getUrl()), "WebViewFragment");
                    } else {
                        Toast.makeText(mainActivity2, "Url is empty", 0).show();
                    }
                } else if (navDrawerModel.getType().equals(NavDrawerType.PRIVACY_POLICY.getType())) {
                    if (!AppUtils.isEmpty(navDrawerModel.getUrl())) {
                        mainActivity2.drawer.setLocked(false);
                        FragmentNavigator.replaceFragment(mainActivity2, com.razorpay.R.id.content, WebViewFragment.newInstance(navDrawerModel.getUrl()), "WebViewFragment");
                    } else {
                        Toast.makeText(mainActivity2, "Url is empty", 0).show();
                    }
                } else if (navDrawerModel.getType().equals(NavDrawerType.REFUND_POLICY.getType())) {
                    if (!AppUtils.isEmpty(navDrawerModel.getUrl())) {
                        mainActivity2.drawer.setLocked(false);
                        FragmentNavigator.replaceFragment(mainActivity2, com.razorpay.R.id.content, WebViewFragment.newInstance(navDrawerModel.getUrl()), "WebViewFragment");
                    } else {
                        Toast.makeText(mainActivity2, "Url is empty", 0).show();
                    }
                } else if (navDrawerModel.getType().equals(NavDrawerType.REFER_AND_EARN.getType())) {
                    mainActivity2.openReferAndEarn(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.FEED.getType())) {
                    mainActivity2.openFeed(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.SYLLABUS.getType())) {
                    mainActivity2.openSyllabus(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.HELP_CHAT.getType())) {
                    mainActivity2.openHelpChat(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.LOGOUT.getType())) {
                    mainActivity2.LogOut(root);
                }
                return;
            case 13:
                RecordsAdapter recordsAdapter = (RecordsAdapter) this.first;
                AllRecordModel allRecordModel2 = (AllRecordModel) this.second;
                ImageView imageView3 = (ImageView) this.third;
                // The whole record is logged through its toString before playback.
                Logger2.log(allRecordModel2.toString());
                imageView3.callOnClick();
                // Both download links and a true flag go to startStreaming after the image view's
                // click has run.
                recordsAdapter.startStreaming(allRecordModel2, allRecordModel2.getDownloadLink(), allRecordModel2.getDownloadLink2(), true);
                return;
            case 14:
                AppCompatDialog bookSelectionDialog8 = (BottomSheetDialog) this.second;
                FolderCoursesFragment folderCoursesFragment = (FolderCoursesFragment) this.first;
                CourseModel courseModel8 = (CourseModel) this.third;
                bookSelectionDialog8.dismiss();
                // The flag is written before showPaymentSheet is called, so any read of it in that
                // call sees 1.
                folderCoursesFragment.studyMaterialSelected = 1;
                folderCoursesFragment.showPaymentSheet(courseModel8);
                return;
            case 15:
                CoursePurchaseFragment folderCourseDetailFragment = (CoursePurchaseFragment) this.first;
                CourseModel courseModel9 = (CourseModel) this.third;
                CustomOrderModel customOrderModel2 = (CustomOrderModel) this.second;
                // Same flow as branch 4, but on CoursePurchaseFragment. The dialog comes from the
                // fragment's paymentDialog and the "EMI - " prefix is stripped before
                // getTransactionPrice.
                AppCompatDialog bookSelectionDialog9 = folderCourseDetailFragment.paymentDialog;
                bookSelectionDialog9.dismiss();
                BharatXViewModel bharatXViewModel = folderCourseDetailFragment.bharatXViewModel;
                PaymentViewModel paymentViewModel = folderCourseDetailFragment.paymentViewModel;
                String price = courseModel9.getPrice();
                String replace = StringsKt.replace(price, "EMI - ", "", false);
                bharatXViewModel.initiatePayment(folderCourseDetailFragment, Long.parseLong(paymentViewModel.getTransactionPrice(replace)), customOrderModel2.getItemType(), customOrderModel2.getItemId(), folderCourseDetailFragment.paymentsBinding.couponText.getText().toString());
                return;
            case 16:
                TestTitleModel testTitleModel = (TestTitleModel) this.first;
                TestListFragment testTitleFragment2 = (TestListFragment) this.second;
                Dialog dialog2 = (Dialog) this.third;
                // Putting the literal first keeps a null showResult from throwing and treats it as
                // not allowed.
                if ("1".equals(testTitleModel.getShowResult())) {
                    TestSeriesViewModel testSeriesViewModel = testTitleFragment2.testSeriesViewModel;
                    TestListFragment testTitleFragmentListener = testTitleFragment2.testTitleFragment;
                    testSeriesViewModel.getTestAttempt(testTitleFragmentListener, testTitleModel);
                } else {
                    // When results are not shown, a short toast explains the error and no attempt
                    // is fetched.
                    Toast.makeText(testTitleFragment2.context, testTitleFragment2.getResources().getString(R.string.show_result_error), 0).show();
                }
                // The dialog is dismissed in both outcomes.
                dialog2.dismiss();
                return;
            default:
                String videoId = (String) this.first;
                YouTubePlayerView youTubePlayerView = (YouTubePlayerView) this.second;
                YouTubePlayerView.ControlsListener controlsListener = (YouTubePlayerView.ControlsListener) this.third;
                // The seek bar's current progress is appended after the "#t=" part, so the link
                // carries the playback position.
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(android.support.v4.media.c_2.m("http://www.youtube.com/watch?v=", videoId, "#t=").append(youTubePlayerView.controls.getSeekBar().getProgress()).toString()));
                try {
                    // The activity is started from the container view's context. If no app can
                    // handle the intent or the start fails, the exception is caught and only
                    // logged.
                    youTubePlayerView.container.getContext().startActivity(intent2);
                    return;
                } catch (Exception e) {
                    String simpleName = YouTubePlayerView.ControlsListener.class.getSimpleName();
                    String message = e.getMessage();
                    // A null exception message is replaced by a fixed text, so the log call always
                    // gets a message.
                    if (message == null) {
                        message = "Can't open url to YouTube";
                    }
                    Log.e(simpleName, message);
                    return;
                }
        }
    }

    /**
     * Puts the dialog in second, the owner in first and the course in third, matching the
     * book-selection branches 0, 1, 2, 3, 5, 8 and 14.
     */
    public ActionClickListener(BottomSheetDialog dialog, Object owner, CourseModel courseModel, int type) {
        this.type = type;
        this.second = dialog;
        this.first = owner;
        this.third = courseModel;
    }

    /**
     * Used by branches 4 and 15, where second holds the order model and the dialog is read from
     * the owner instead.
     */
    public ActionClickListener(Object owner, CourseModel courseModel, CustomOrderModel orderModel, int type) {
        this.type = type;
        this.first = owner;
        this.third = courseModel;
        this.second = orderModel;
    }

    /**
     * General form for the other branches. Overload resolution picks a more specific constructor
     * above when the static argument types fit it, so this one serves the remaining cases.
     */
    public ActionClickListener(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
