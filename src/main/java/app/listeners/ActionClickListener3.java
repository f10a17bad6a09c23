/*
 * Runs one of many click actions from a single View.OnClickListener. The constructor stores an
 * object and an action number, and each onClick switches on that number, casts the object to the
 * type that branch expects, and then acts on it. The actions include permission-gated downloads
 * and playback, building a share message, expanding and collapsing lists, forwarding clicks,
 * validating a delivery address and opening a payment sheet for the host activity, starting camera
 * capture for doubts, and starting payments or navigation. There is no shared state beyond the two
 * final fields, and one click runs exactly one branch. The caller must pair each number with an
 * object of the matching type; a mismatch fails only at click time, with a ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.activity.BaseCourseActivity;
import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.starwebindia.shubhamclassesapp.R;

import app.adapter.ClickDispatcher;
import app.adapter.DispatchingClickListener;
import app.adapter.DispatchingClickListener2;
import app.adapter.ExamSpecialListener;
import app.adapter.LiveClassAdapter;
import app.adapter.PdfVideoAdapter;
import app.adapter.LiveVideoAdapter;
import app.adapter.LiveVideoAdapter2;
import app.adapter.LiveVideoAdapter3;
import app.adapter.RecommendedVideosAdapter;
import app.adapter.RecordsAdapter;
import app.adapter.TestSectionAdapter;
import app.ui.binding.CardPairHolder;
import app.ui.binding.PaymentDialogBinding;
import app.ui.binding.PopUpDialogBinding;
import app.navigation.FragmentNavigator;
import app.ui.CheckoutAddressFragment;
import app.ui.CourseDetailFragment3;
import app.ui.CustomDoubtFragment;
import app.ui.DoubtFragment;
import app.ui.DoubtImageFragment;
import app.ui.GoogleDriveCourseDetailFragment;
import app.ui.InstantDoubtFragment;
import app.ui.MyCourseFragment;
import app.ui.MyTestSeriesFragment;
import app.ui.ProductCheckoutFragment;
import app.ui.ProductInfoFragment;
import app.ui.PurchasedCourseFragment;
import app.ui.QuizQuestionFragment;
import app.ui.TestSubmitFragment;
import app.ui.TestFullSolutionFragment;
import app.ui.TestListFragment;
import app.ui.TestListFragment;
import app.ui2.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

// One listener class shared by many screens; actionId picks what a click on target does.
public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Values 0 to 28 have their own cases, and every other
     * value, negative ones included, runs the default branch, which treats target as a
     * TestListFragment.
     */
    public final int actionId;
    /**
     * The object the chosen branch casts and works on. It may be an activity, a fragment, an
     * adapter, a view holder, a binding or a dialog, and its runtime type must match what
     * actionId's case casts to.
     */
    public final Object target;

    /**
     * The clicked view is not read by any branch. Everything comes from target, so one instance
     * can be set on any view that should trigger the same action.
     */
    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                VideoDownloadActivity videoDownloadActivity = (VideoDownloadActivity) this.target;
                // The download mode is stored before any permission check. It is set even when
                // this click raises a permission request.
                videoDownloadActivity.downloadMode = "1";
                // On API 33 and above the download starts at once, without checking
                // READ_EXTERNAL_STORAGE. Below that, the permission decides which of the three
                // paths runs.
                if (Build.VERSION.SDK_INT >= 33) {
                    videoDownloadActivity.startDownload(videoDownloadActivity.downloadItem);
                    return;
                } else if (androidx.core.content.ContextCompat.checkSelfPermission(videoDownloadActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    videoDownloadActivity.startDownload(videoDownloadActivity.downloadItem);
                    return;
                } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(videoDownloadActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(videoDownloadActivity, videoDownloadActivity.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                    androidx.core.app.ActivityCompat.requestPermissions(videoDownloadActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                    return;
                } else {
                    // This is the first ask, or the user chose not to be asked again. The request
                    // goes out without the toast, and the download is again not started here.
                    androidx.core.app.ActivityCompat.requestPermissions(videoDownloadActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                    return;
                }
            // Follows the same grant, rationale and request flow as case 0, but for
            // WebViewPlayerActivity. There is no API-level bypass, selectedOption is set to "2"
            // before the check, playback starts only when the permission is already granted, and
            // requests use code 10001.
            case 1:
                WebViewPlayerActivity webViewPlayerActivity = (WebViewPlayerActivity) this.target;
                int defaultCode = WebViewPlayerActivity.DEFAULT_CODE;
                b4.b_2.i(webViewPlayerActivity, "this$0");
                // Stored before the permission check, so the value is already in place if the
                // activity continues after the permission result.
                webViewPlayerActivity.selectedOption = "2";
                if (androidx.core.content.ContextCompat.checkSelfPermission(webViewPlayerActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    webViewPlayerActivity.startWebPlayback();
                    return;
                } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(webViewPlayerActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(webViewPlayerActivity, webViewPlayerActivity.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                    androidx.core.app.ActivityCompat.requestPermissions(webViewPlayerActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10001);
                    return;
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(webViewPlayerActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10001);
                    return;
                }
            case 2:
                // Builds a share message from the activity's videoId and title, and hands the text
                // to AppUtils.shareText.
                YoutubePlayer2Activity youtubePlayer2Activity = (YoutubePlayer2Activity) this.target;
                int defaultFlag = YoutubePlayer2Activity.DEFAULT_FLAG;
                b4.b_2.i(youtubePlayer2Activity, "this$0");
                String videoId = youtubePlayer2Activity.videoId;
                // A null videoId means nothing is shared. The branch ends in throw null instead of
                // returning.
                if (videoId != null) {
                    String videoUrl = android.support.v4.media.c_2.h("https://www.youtube.com/watch?v=", videoId);
                    StringBuilder sb = new StringBuilder();
                    // The message is assembled in this order: the share_video_l string formatted
                    // with a fixed name argument, a space and opening quote, the title, a closing
                    // quote and space, share_video_r, a newline, share_video_watch, a space,
                    // videoUrl, a newline, and download_the. With a title of "Algebra 1" the first
                    // line reads as share_video_l, then "Algebra 1" in quotes, then share_video_r.
                    sb.append(youtubePlayer2Activity.getApplication().getResources().getString(R.string.share_video_l, "Sample Academy"));
                    sb.append(" \"");
                    String title = youtubePlayer2Activity.title;
                    // The title is checked only after the URL is built and the first resource
                    // string is appended. A null title discards the partial text and ends in throw
                    // null.
                    if (title != null) {
                        sb.append(title);
                        sb.append("\" ");
                        sb.append(youtubePlayer2Activity.getApplication().getResources().getString(R.string.share_video_r));
                        sb.append('\n');
                        sb.append(youtubePlayer2Activity.getApplication().getResources().getString(R.string.share_video_watch));
                        sb.append(' ');
                        sb.append(videoUrl);
                        sb.append('\n');
                        sb.append(youtubePlayer2Activity.getApplication().getResources().getString(R.string.download_the));
                        AppUtils.shareText(youtubePlayer2Activity, sb.toString());
                        return;
                    }
                    b4.b_2.o("title");
                    throw null;
                }
                b4.b_2.o("videoId");
                throw null;
            case 3:
                ((LiveVideoAdapter3) this.target).dialog.dismiss();
                return;
            case 4:
                ((PdfVideoAdapter.VideoViewHolder) this.target).videoButton.performClick();
                return;
            case 5:
                // Forwards to the binding's layout root through performClick, so both views share
                // one behaviour defined on the root.
                PopUpDialogBinding popUpDialogBinding = (PopUpDialogBinding) this.target;
                b4.b_2.i(popUpDialogBinding, "$this_apply");
                popUpDialogBinding.getLayoutRoot().performClick();
                return;
            case 6:
                // Forwards to the holder's card view in the same way, so the card's own listener
                // handles the tap.
                CardPairHolder cardPairHolder = (CardPairHolder) this.target;
                b4.b_2.i(cardPairHolder, "$this_apply");
                cardPairHolder.getCardView().performClick();
                return;
            case 7:
                // Only shows a "not live now" toast. The context is the activity held by the
                // RecordsAdapter the holder is bound to, so the holder must be bound to a
                // RecordsAdapter or the cast fails.
                RecordsAdapter.LiveViewHolder liveViewHolder = (RecordsAdapter.LiveViewHolder) this.target;
                Context context = ((RecordsAdapter) liveViewHolder.getBindingAdapter()).activity;
                Toast.makeText(context, context.getResources().getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show();
                return;
            case 8:
                RecommendedVideosAdapter.VideoViewHolder videoViewHolder = (RecommendedVideosAdapter.VideoViewHolder) this.target;
                RecommendedVideosAdapter recommendedVideosAdapter = (RecommendedVideosAdapter) videoViewHolder.getBindingAdapter();
                ExamSpecialListener examSpecialListener = recommendedVideosAdapter.itemListener;
                // Requires both a listener and a bound holder before indexing the list.
                if (examSpecialListener != null && videoViewHolder.getAdapterPosition() != -1) {
                    // The holder's current position indexes the adapter's videos list. Nothing
                    // happens when no listener is set or the holder is unbound (position -1).
                    examSpecialListener.onExamSpecialSelected(recommendedVideosAdapter.videos.get(videoViewHolder.getAdapterPosition()));
                    return;
                }
                return;
            case 9:
                app.adapter.TestSectionAdapter3.SectionViewHolder sectionViewHolder = (app.adapter.TestSectionAdapter3.SectionViewHolder) this.target;
                // Toggles the questions list. 8 is View.GONE and 0 is View.VISIBLE, so a GONE list
                // is shown, and a list in any other state, including INVISIBLE (4), is set to
                // GONE.
                if (sectionViewHolder.questionsRecycler.getVisibility() == 8) {
                    sectionViewHolder.questionsRecycler.setVisibility(0);
                    return;
                } else {
                    sectionViewHolder.questionsRecycler.setVisibility(8);
                    return;
                }
            case 10:
                ((LiveVideoAdapter) this.target).dialog.dismiss();
                return;
            case 11:
                TestSectionAdapter.TestSectionViewHolder testSectionViewHolder = (TestSectionAdapter.TestSectionViewHolder) this.target;
                // Same toggle for the grid, plus the section name's right-hand drawable. It shows
                // the up arrow while the grid is open and the down arrow while it is hidden, so
                // the icon always matches the grid's visibility.
                if (testSectionViewHolder.gridRecycler.getVisibility() == 8) {
                    testSectionViewHolder.gridRecycler.setVisibility(0);
                    testSectionViewHolder.sectionName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0);
                    return;
                }
                testSectionViewHolder.gridRecycler.setVisibility(8);
                testSectionViewHolder.sectionName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
                return;
            case 12:
                // A tap on the row (its title) does what its Watch does.
                ((LinearLayout) ((LiveVideoAdapter2.LiveRowViewHolder) this.target).binding.extraLayout).performClick();
                return;
            case 13:
                CheckoutAddressFragment checkoutAddressFragment = (CheckoutAddressFragment) this.target;
                // isSuccess gates the whole checkout. While it is false, only the "Verify Pincode
                // Before Proceeding" toast appears, and neither the fields nor orderModel are
                // touched.
                if (checkoutAddressFragment.isSuccess) {
                    // All nine inputs are copied into the fragment's fields before any check. The
                    // fields therefore hold the latest text even when a later check stops the
                    // click.
                    checkoutAddressFragment.careOf = android.support.v4.media.a_2.d(checkoutAddressFragment.binding.careOfInput);
                    checkoutAddressFragment.address = android.support.v4.media.a_2.d(checkoutAddressFragment.binding.addressInput);
                    checkoutAddressFragment.userName = android.support.v4.media.a_2.d(checkoutAddressFragment.binding.userNameInput);
                    checkoutAddressFragment.landmark = android.support.v4.media.a_2.d(checkoutAddressFragment.binding.landmarkInput);
                    checkoutAddressFragment.phone = android.support.v4.media.a_2.d(checkoutAddressFragment.binding.phoneInput);
                    checkoutAddressFragment.phone2 = android.support.v4.media.a_2.d(checkoutAddressFragment.binding.phone2Input);
                    checkoutAddressFragment.pinCode = android.support.v4.media.a_2.d(checkoutAddressFragment.binding.pinCodeInput);
                    checkoutAddressFragment.postOffice = android.support.v4.media.a_2.d(checkoutAddressFragment.binding.postOfficeInput);
                    checkoutAddressFragment.city = android.support.v4.media.a_2.d(checkoutAddressFragment.binding.cityInput);
                    // The checks run in a fixed order and the first failing one shows one Snackbar
                    // and returns, so the user sees at most one message per tap. The duration 0 is
                    // Snackbar.LENGTH_LONG. The network is checked first, so offline taps never
                    // reach the field checks.
                    if (!AppUtils.isNetworkAvailable(checkoutAddressFragment.context)) {
                        Snackbar.make(checkoutAddressFragment.binding.rootLayout, checkoutAddressFragment.getResources().getString(R.string.no_internet_connection), 0).show();
                        return;
                    } else if (checkoutAddressFragment.userName.equalsIgnoreCase("")) {
                        Snackbar.make(checkoutAddressFragment.binding.rootLayout, checkoutAddressFragment.getResources().getString(R.string.enter_your_name), 0).show();
                        return;
                    } else if (checkoutAddressFragment.careOf.equalsIgnoreCase("")) {
                        Snackbar.make(checkoutAddressFragment.binding.rootLayout, checkoutAddressFragment.getResources().getString(R.string.please_enter_your_co), 0).show();
                        return;
                    } else if (checkoutAddressFragment.phone.length() < 10) {
                        Snackbar.make(checkoutAddressFragment.binding.rootLayout, checkoutAddressFragment.getResources().getString(R.string.please_enter_your_phone_number_validation), 0).show();
                        return;
                    } else if (checkoutAddressFragment.phone2.length() < 10 && AppUtils.isBlank(checkoutAddressFragment.phone2)) {
                        Snackbar.make(checkoutAddressFragment.binding.rootLayout, checkoutAddressFragment.getResources().getString(R.string.please_enter_your_alternate_phone_number_validation), 0).show();
                        return;
                    } else if (checkoutAddressFragment.address.equalsIgnoreCase("")) {
                        Snackbar.make(checkoutAddressFragment.binding.rootLayout, checkoutAddressFragment.getResources().getString(R.string.please_enter_your_address), 0).show();
                        return;
                    } else if (checkoutAddressFragment.postOffice.equalsIgnoreCase("")) {
                        Snackbar.make(checkoutAddressFragment.binding.rootLayout, checkoutAddressFragment.getResources().getString(R.string.please_enter_your_post), 0).show();
                        return;
                    } else if (AppUtils.isBlank(checkoutAddressFragment.userSession.getEmail().trim()) || !AppUtils.isValidEmail(checkoutAddressFragment.userSession.getEmail().trim())) {
                        Snackbar.make(checkoutAddressFragment.binding.rootLayout, checkoutAddressFragment.getResources().getString(R.string.please_enter_your_email_id), 0).show();
                        return;
                    } else if (checkoutAddressFragment.city.equalsIgnoreCase("")) {
                        Snackbar.make(checkoutAddressFragment.binding.rootLayout, checkoutAddressFragment.getResources().getString(R.string.invalid_city), 0).show();
                        return;
                    } else if (checkoutAddressFragment.selectedState.equals("State")) {
                        Snackbar.make(checkoutAddressFragment.binding.rootLayout, checkoutAddressFragment.getResources().getString(R.string.please_select_state), 0).show();
                        return;
                    } else {
                        // Copies the validated fields into the shared orderModel. Colour and size
                        // are set empty and quantity is fixed at "1". The user id and the email,
                        // stored untrimmed, come from the session.
                        checkoutAddressFragment.orderModel.setAddress(checkoutAddressFragment.address);
                        checkoutAddressFragment.orderModel.setLandmark(checkoutAddressFragment.landmark);
                        checkoutAddressFragment.orderModel.setPhone(checkoutAddressFragment.phone);
                        checkoutAddressFragment.orderModel.setPhone2(checkoutAddressFragment.phone2);
                        checkoutAddressFragment.orderModel.setCareOf(checkoutAddressFragment.careOf);
                        checkoutAddressFragment.orderModel.setPost(checkoutAddressFragment.postOffice);
                        checkoutAddressFragment.orderModel.setCity(checkoutAddressFragment.city);
                        checkoutAddressFragment.orderModel.setColor("");
                        checkoutAddressFragment.orderModel.setSize("");
                        checkoutAddressFragment.orderModel.setState(checkoutAddressFragment.selectedState);
                        checkoutAddressFragment.orderModel.setQuantity("1");
                        checkoutAddressFragment.orderModel.setUserId(checkoutAddressFragment.userSession.getUserId());
                        checkoutAddressFragment.orderModel.setPinCode(checkoutAddressFragment.pinCode);
                        checkoutAddressFragment.orderModel.setEmail(checkoutAddressFragment.userSession.getEmail());
                        cm.a_2.b("Model: %s", checkoutAddressFragment.orderModel.toString());
                        // The filled model goes to storeViewModel before routing, so every host
                        // branch below can read it from there.
                        checkoutAddressFragment.storeViewModel.setSelectedBookUserModel(checkoutAddressFragment.orderModel);
                        // The "activity" argument names the host screen and picks the payment
                        // path. requireNonNull makes a missing argument fail with a
                        // NullPointerException here, before the switch.
                        String activityName = checkoutAddressFragment.arguments.getString("activity");
                        cm.a_2.b("Activity: %s", activityName);
                        // allCourse is read once but is only used by the branches that parse its
                        // id and price. The folder branches read courseModel from the arguments
                        // again, and the book-order and default branches use other arguments.
                        CourseModel allCourse = (CourseModel) checkoutAddressFragment.arguments.getSerializable("courseModel");
                        Objects.requireNonNull(activityName);
                        switch (activityName) {
                            case "FitAppSliderCourseActivity":
                                FitAppSliderCourseActivity fitAppSliderCourseActivity = (FitAppSliderCourseActivity) checkoutAddressFragment.requireActivity();
                                // Integer.parseInt throws NumberFormatException for a non-numeric
                                // id. The installment price is parsed the same way, so "1499"
                                // becomes 1499, while "1499.00" throws before the dialog opens.
                                int parseInt = Integer.parseInt(allCourse.getId());
                                String courseName = allCourse.getCourseName();
                                Integer price = Integer.parseInt(AppUtils.getInstallmentPrice(allCourse));
                                fitAppSliderCourseActivity.showPaymentDialog(parseInt, 1, courseName, price, 0, 1, new PaymentDetailsModel(allCourse.getPriceKicker(), allCourse.getPriceWithoutGst(), allCourse.getCourseThumbnail()));
                                // After the host shows its payment dialog, the checkout fragment
                                // removes itself. commitAllowingStateLoss lets the removal go
                                // through even after the activity has saved its state, where a
                                // plain commit would throw IllegalStateException.
                                FragmentManager supportFragmentManager2 = checkoutAddressFragment.requireActivity().getSupportFragmentManager();
                                FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
                                transaction2.remove(checkoutAddressFragment);
                                transaction2.commitAllowingStateLoss();
                                return;
                            // Both folder hosts run their own purchaseCourse with the course from
                            // the arguments. Unlike the other course branches, these two do not
                            // remove the checkout fragment.
                            case "FolderCourseDetailActivity":
                                ((FolderCourseDetailActivity) checkoutAddressFragment.requireActivity()).purchaseCourse((CourseModel) checkoutAddressFragment.arguments.getSerializable("courseModel"));
                                return;
                            case "FolderNewCourseDetailActivity":
                                ((FolderNewCourseDetailActivity) checkoutAddressFragment.requireActivity()).purchaseCourse((CourseModel) checkoutAddressFragment.arguments.getSerializable("courseModel"));
                                return;
                            // CourseActivity takes the installment price as a string plus the
                            // hosting activity, so no int parse of the price happens in this
                            // branch.
                            case "CourseActivity":
                                CourseActivity courseActivity = (CourseActivity) checkoutAddressFragment.requireActivity();
                                int parseInt2 = Integer.parseInt(allCourse.getId());
                                String courseName2 = allCourse.getCourseName();
                                String installmentPrice = AppUtils.getInstallmentPrice(allCourse);
                                FragmentActivity fragmentActivity = checkoutAddressFragment.requireActivity();
                                courseActivity.showPaymentDialog(parseInt2, 1, courseName2, installmentPrice, fragmentActivity, 0, 1, new PaymentDetailsModel(allCourse.getPriceKicker(), allCourse.getPriceWithoutGst(), allCourse.getCourseThumbnail()));
                                FragmentManager supportFragmentManager3 = checkoutAddressFragment.requireActivity().getSupportFragmentManager();
                                FragmentTransaction transaction3 = supportFragmentManager3.beginTransaction();
                                transaction3.remove(checkoutAddressFragment);
                                transaction3.commitAllowingStateLoss();
                                return;
                            case "ExampurStyleCourseActivity":
                                ExampurStyleCourseActivity exampurStyleCourseActivity = (ExampurStyleCourseActivity) checkoutAddressFragment.requireActivity();
                                int parseInt3 = Integer.parseInt(allCourse.getId());
                                String courseName3 = allCourse.getCourseName();
                                String installmentPrice2 = AppUtils.getInstallmentPrice(allCourse);
                                FragmentActivity fragmentActivity2 = checkoutAddressFragment.requireActivity();
                                exampurStyleCourseActivity.showPaymentDialog(parseInt3, 1, courseName3, installmentPrice2, fragmentActivity2, 0, 1, new PaymentDetailsModel(allCourse.getPriceKicker(), allCourse.getPriceWithoutGst(), allCourse.getCourseThumbnail()));
                                FragmentManager supportFragmentManager4 = checkoutAddressFragment.requireActivity().getSupportFragmentManager();
                                FragmentTransaction transaction4 = supportFragmentManager4.beginTransaction();
                                transaction4.remove(checkoutAddressFragment);
                                transaction4.commitAllowingStateLoss();
                                return;
                            // Three activity names share one path through BaseCourseActivity, so
                            // any of them must extend it or the cast fails.
                            case "CategorizedCourseActivity":
                            case "CourseExploreActivity":
                            case "OfflineCenterCoursesActivity":
                                BaseCourseActivity categorizedCourseActivity = (BaseCourseActivity) checkoutAddressFragment.requireActivity();
                                int parseInt4 = Integer.parseInt(allCourse.getId());
                                String courseName4 = allCourse.getCourseName();
                                String installmentPrice3 = AppUtils.getInstallmentPrice(allCourse);
                                FragmentActivity fragmentActivity3 = checkoutAddressFragment.requireActivity();
                                categorizedCourseActivity.showPaymentDialog(parseInt4, 1, courseName4, installmentPrice3, fragmentActivity3, 0, 1, new PaymentDetailsModel(allCourse.getPriceKicker(), allCourse.getPriceWithoutGst(), allCourse.getCourseThumbnail()));
                                FragmentManager supportFragmentManager5 = checkoutAddressFragment.requireActivity().getSupportFragmentManager();
                                FragmentTransaction transaction5 = supportFragmentManager5.beginTransaction();
                                transaction5.remove(checkoutAddressFragment);
                                transaction5.commitAllowingStateLoss();
                                return;
                            // CourseDetailActivity builds its payment sheet inline. It resets the
                            // discount model, then sets paymentMode 1, isBookSelected 0, the
                            // parsed courseId and itemType 1 on the activity before the sheet
                            // exists.
                            case "CourseDetailActivity":
                                CourseDetailActivity courseDetailActivity = (CourseDetailActivity) checkoutAddressFragment.requireActivity();
                                int parseInt5 = Integer.parseInt(allCourse.getId());
                                String courseName5 = allCourse.getCourseName();
                                Integer price5 = Integer.parseInt(AppUtils.getInstallmentPrice(allCourse));
                                PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel(allCourse.getPriceKicker(), allCourse.getPriceWithoutGst(), allCourse.getCourseThumbnail());
                                courseDetailActivity.discountViewModel.resetDiscountModel();
                                courseDetailActivity.paymentMode = 1;
                                courseDetailActivity.isBookSelected = 0;
                                courseDetailActivity.courseId = parseInt5;
                                courseDetailActivity.itemType = 1;
                                // A new BottomSheetDialog is created on each tap, but it reuses
                                // the activity's existing paymentsBinding root view as content.
                                courseDetailActivity.paymentSheet = new BottomSheetDialog(courseDetailActivity);
                                courseDetailActivity.paymentSheet.setContentView(courseDetailActivity.paymentsBinding.rootLayout);
                                courseDetailActivity.paymentSheet.setCanceledOnTouchOutside(true);
                                // The price goes from Integer to String to double. For example,
                                // 1499 becomes "1499" and then 1499.0 for the sheet.
                                AppUtils.setupPaymentSheet(courseDetailActivity.paymentsBinding, paymentDetailsModel, courseName5, Double.parseDouble(String.valueOf(price5)));
                                // With discounts on, any earlier coupon message and text are
                                // cleared and the apply-coupon button is shown. With discounts
                                // off, the button is hidden.
                                if (courseDetailActivity.discountViewModel.isDiscountEnabled()) {
                                    courseDetailActivity.paymentsBinding.couponMessage.setText("");
                                    courseDetailActivity.paymentsBinding.couponText.setText("");
                                    courseDetailActivity.paymentsBinding.couponMessageLayout.setVisibility(8);
                                    courseDetailActivity.paymentsBinding.applyCoupon.setVisibility(0);
                                } else {
                                    courseDetailActivity.paymentsBinding.applyCoupon.setVisibility(8);
                                }
                                courseDetailActivity.paymentsBinding.applyCoupon.setOnClickListener(new DemoDialogClickListener(courseDetailActivity, 7));
                                courseDetailActivity.paymentsBinding.submitCoupon.setOnClickListener(new com.amplifyframework.devmenu.a_2(courseDetailActivity, 5));
                                View bharatxView = courseDetailActivity.paymentsBinding.bharatxLayout;
                                String installmentAmount = courseDetailActivity.courseModel.getInstallmentAmount();
                                // Whether the installment layout shows depends on
                                // installmentAmount from the activity's own courseModel, not from
                                // allCourse. It is tested for blank, "-1" and "0".
                                bharatxView.setVisibility((!AppUtils.isBlank(installmentAmount) && !b4.b_2.a(installmentAmount, "-1") && !b4.b_2.a(installmentAmount, "0")) ? 0 : 8);
                                courseDetailActivity.paymentsBinding.razorpayLayout.setVisibility(0);
                                // The two payment layouts get separate listeners. The second one
                                // carries the parsed course id.
                                courseDetailActivity.paymentsBinding.razorpayLayout.setOnClickListener(new CouponDiscountClickListener2(courseDetailActivity, 0, 1, 1));
                                courseDetailActivity.paymentsBinding.bharatxLayout.setOnClickListener(new CouponDiscountClickListener(courseDetailActivity, 1, parseInt5, 1));
                                if (!courseDetailActivity.paymentSheet.isShowing()) {
                                    courseDetailActivity.paymentSheet.show();
                                }
                                // The checkout fragment is removed only after the sheet is shown.
                                FragmentManager supportFragmentManager6 = checkoutAddressFragment.requireActivity().getSupportFragmentManager();
                                FragmentTransaction transaction6 = supportFragmentManager6.beginTransaction();
                                transaction6.remove(checkoutAddressFragment);
                                transaction6.commitAllowingStateLoss();
                                return;
                            case "MainActivity":
                                MainActivity mainActivity = (MainActivity) checkoutAddressFragment.requireActivity();
                                int parseInt6 = Integer.parseInt(allCourse.getId());
                                String courseName6 = allCourse.getCourseName();
                                String installmentPrice4 = AppUtils.getInstallmentPrice(allCourse);
                                FragmentActivity fragmentActivity4 = checkoutAddressFragment.requireActivity();
                                mainActivity.showPaymentDialog(parseInt6, 1, courseName6, installmentPrice4, fragmentActivity4, 0, 1, new PaymentDetailsModel(allCourse.getPriceKicker(), allCourse.getPriceWithoutGst(), allCourse.getCourseThumbnail()));
                                FragmentManager supportFragmentManager7 = checkoutAddressFragment.requireActivity().getSupportFragmentManager();
                                FragmentTransaction transaction7 = supportFragmentManager7.beginTransaction();
                                transaction7.remove(checkoutAddressFragment);
                                transaction7.commitAllowingStateLoss();
                                return;
                            // The book-order path does not use allCourse. Id, title, amount and
                            // the book flag all come from the fragment arguments.
                            case "BookOrderDetailActivity":
                                BookOrderDetailActivity bookOrderDetailActivity = (BookOrderDetailActivity) checkoutAddressFragment.requireActivity();
                                int orderId = checkoutAddressFragment.arguments.getInt("id");
                                String orderTitle = checkoutAddressFragment.arguments.getString("courseName");
                                String orderAmount = checkoutAddressFragment.arguments.getString("amount");
                                int isBookSelected = checkoutAddressFragment.arguments.getInt("isBookSelected");
                                Objects.requireNonNull(bookOrderDetailActivity);
                                b4.b_2.i(orderTitle, "title");
                                b4.b_2.i(orderAmount, "amount");
                                bookOrderDetailActivity.discountViewModel.resetDiscountModel();
                                // The current order is recorded as a FolderCourse purchase using
                                // those argument values, with "0" and String.valueOf(0) in the
                                // fixed slots.
                                CustomOrderModel customOrderModel = new CustomOrderModel(orderId, "0", PurchaseType.FolderCourse.getKey(), orderAmount, String.valueOf(0), String.valueOf(isBookSelected), orderTitle);
                                bookOrderDetailActivity.currentOrderViewModel.setCurrentOrderModel(customOrderModel);
                                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(bookOrderDetailActivity);
                                // A fresh payment binding is inflated and stored on the activity,
                                // so listeners and later code that read paymentsBinding see this
                                // sheet's views.
                                PaymentDialogBinding inflate = PaymentDialogBinding.inflate(bookOrderDetailActivity.getLayoutInflater());
                                bookOrderDetailActivity.paymentsBinding = inflate;
                                bottomSheetDialog.setContentView(inflate.rootLayout);
                                bottomSheetDialog.setCanceledOnTouchOutside(true);
                                // An amount containing "EMI - " shows the second payment layout.
                                // That prefix is stripped before parsing, so "EMI - 999" becomes
                                // 999.0, while any other non-numeric amount throws
                                // NumberFormatException.
                                bookOrderDetailActivity.paymentsBinding.bharatxLayout.setVisibility(kotlin.text.StringsKt.contains(orderAmount, "EMI - ", false) ? 0 : 8);
                                bookOrderDetailActivity.paymentsBinding.razorpayLayout.setVisibility(0);
                                AppUtils.setupPaymentSheet(bookOrderDetailActivity.paymentsBinding, null, orderTitle, Double.parseDouble(kotlin.text.StringsKt.replace(orderAmount, "EMI - ", "", false)));
                                // The dismiss, play-billing, installment, coupon and first payment
                                // listeners all receive this activity, and several also receive
                                // this dialog, so they act on this sheet.
                                bottomSheetDialog.setOnDismissListener(new DispatchingDismissListener(bookOrderDetailActivity, 0));
                                bookOrderDetailActivity.paymentsBinding.razorpayLayout.setOnClickListener(new PaymentOnClickListener(bottomSheetDialog, bookOrderDetailActivity, orderId, PurchaseType.FolderCourse.getKey(), orderTitle, orderAmount, isBookSelected));
                                // Play billing shows only when AppUtils.isPlayBillingEnabled
                                // returns true for the activity's discountManager.
                                bookOrderDetailActivity.paymentsBinding.playBilling.setVisibility(AppUtils.isPlayBillingEnabled(bookOrderDetailActivity.discountManager) ? 0 : 8);
                                bookOrderDetailActivity.paymentsBinding.razorpayLayout.setVisibility(AppUtils.isRazorpayEnabled(bookOrderDetailActivity.discountManager) ? 8 : 0);
                                bookOrderDetailActivity.paymentsBinding.playBilling.setOnClickListener(new ClickDispatcher4(bookOrderDetailActivity, bottomSheetDialog, 0));
                                bookOrderDetailActivity.paymentsBinding.bharatxLayout.setOnClickListener(new EmiPaymentClickListener(bottomSheetDialog, bookOrderDetailActivity, orderAmount, PurchaseType.FolderCourse.getKey(), orderId));
                                if (bookOrderDetailActivity.discountViewModel.isDiscountEnabled()) {
                                    bookOrderDetailActivity.paymentsBinding.couponMessage.setText("");
                                    bookOrderDetailActivity.paymentsBinding.couponText.setText("");
                                    bookOrderDetailActivity.paymentsBinding.couponMessageLayout.setVisibility(8);
                                    bookOrderDetailActivity.paymentsBinding.applyCoupon.setVisibility(0);
                                } else {
                                    bookOrderDetailActivity.paymentsBinding.applyCoupon.setVisibility(8);
                                }
                                bookOrderDetailActivity.paymentsBinding.applyCoupon.setOnClickListener(new com.amplifyframework.devmenu.c_2(bookOrderDetailActivity, 3));
                                bookOrderDetailActivity.paymentsBinding.submitCoupon.setOnClickListener(new CouponApplyClickListener(bookOrderDetailActivity, PurchaseType.FolderCourse.getKey(), orderId, 0));
                                // show() runs only when the dialog is not already showing. Unlike
                                // the course branches, this path leaves the checkout fragment in
                                // place.
                                if (!bottomSheetDialog.isShowing()) {
                                    bottomSheetDialog.show();
                                    return;
                                }
                                return;
                            default:
                                ((SliderCourseActivity) checkoutAddressFragment.requireActivity()).showPaymentDialog(checkoutAddressFragment.arguments.getInt("id"), 1, 0, checkoutAddressFragment.arguments.getInt("isBookSelected"), null);
                                ((SliderCourseActivity) checkoutAddressFragment.requireActivity()).paymentLayout.setVisibility(0);
                                SliderCourseActivity sliderCourseActivity = (SliderCourseActivity) checkoutAddressFragment.requireActivity();
                                Objects.requireNonNull(sliderCourseActivity);
                                FragmentManager supportFragmentManager = sliderCourseActivity.getSupportFragmentManager();
                                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                transaction.remove(checkoutAddressFragment);
                                transaction.commitAllowingStateLoss();
                                return;
                        }
                    }
                } else {
                    Toast.makeText(checkoutAddressFragment.context, "Verify Pincode Before Proceeding", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 14:
                // Opens TestSubmitFragment with the course id under the "courseid" key.
                // FragmentNavigator places it in the content container of the fragment's
                // hostActivity under the tag "RequestFormFragment".
                PurchasedCourseFragment purchasedCourseFragment = (PurchasedCourseFragment) this.target;
                int defaultPosition = PurchasedCourseFragment.DEFAULT_POSITION;
                Objects.requireNonNull(purchasedCourseFragment);
                TestSubmitFragment requestFormFragment = new TestSubmitFragment();
                Bundle bundle = new Bundle();
                bundle.putString("courseid", purchasedCourseFragment.courseId);
                requestFormFragment.setArguments(bundle);
                FragmentNavigator.replace(purchasedCourseFragment.hostActivity, com.razorpay.R.id.content, requestFormFragment, "RequestFormFragment");
                return;
            case 15:
                InstantDoubtFragment instantDoubtFragment = (InstantDoubtFragment) this.target;
                int defaultStart = InstantDoubtFragment.DEFAULT_START;
                b4.b_2.i(instantDoubtFragment, "this$0");
                // Three gates run in order: a locked course only shows a toast; a missing camera
                // permission only launches the permission request, so capture needs another tap
                // after granting; and capture starts only if some activity can handle
                // IMAGE_CAPTURE.
                if (instantDoubtFragment.isLocked()) {
                    Toast.makeText(instantDoubtFragment.context, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show();
                } else if (!AppUtils.hasCameraPermission(instantDoubtFragment.requireActivity())) {
                    ActivityResultLauncher<String> permissionLauncher = instantDoubtFragment.cameraPermission;
                    if (permissionLauncher != null) {
                        permissionLauncher.launch("android.permission.CAMERA");
                    } else {
                        b4.b_2.o("cameraPermission");
                        throw null;
                    }
                } else if (new Intent("android.media.action.IMAGE_CAPTURE").resolveActivity(instantDoubtFragment.requireActivity().getPackageManager()) != null) {
                    File file = null;
                    try {
                        // An IOException from creating the file is swallowed and leaves file null,
                        // so the click then does nothing.
                        file = AppUtils.createImageFile(instantDoubtFragment.requireContext());
                    } catch (IOException ignored) {
                    }
                    if (file != null) {
                        String absolutePath = file.getAbsolutePath();
                        b4.b_2.h(absolutePath, "it.absolutePath");
                        // The field named base64Image receives the new file's absolute path, not
                        // encoded image data. The result handler that reads it later therefore
                        // gets a path.
                        instantDoubtFragment.base64Image = absolutePath;
                        // FileProvider builds a content Uri. The authority, the package name plus
                        // ".provider", must match a provider declared in the manifest, or
                        // getUriForFile throws IllegalArgumentException.
                        Uri uri = FileProvider.getUriForFile(instantDoubtFragment.requireContext(), instantDoubtFragment.requireActivity().getApplicationContext().getPackageName() + ".provider", file);
                        b4.b_2.h(uri, "getUriForFile(\n         …                        )");
                        // The galleryPicker launcher is started with the content Uri of the empty
                        // file.
                        ActivityResultLauncher<Uri> takePictureLauncher = instantDoubtFragment.galleryPicker;
                        if (takePictureLauncher != null) {
                            takePictureLauncher.launch(uri);
                            return;
                        } else {
                            b4.b_2.o("takePicture");
                            throw null;
                        }
                    }
                    return;
                } else {
                    return;
                }
                return;
            case 16:
                // Wraps the current doubt's id, text and audio in an AllRecordModel and passes it
                // to the fragment's onRecordSelected. The doubt field is read three times, and
                // each read must be non-null.
                CustomDoubtFragment customDoubtFragment = (CustomDoubtFragment) this.target;
                int noFlags = CustomDoubtFragment.NO_FLAGS;
                b4.b_2.i(customDoubtFragment, "this$0");
                DoubtListDataModel doubtListDataModel = customDoubtFragment.doubt;
                if (doubtListDataModel != null) {
                    String id = doubtListDataModel.getId();
                    DoubtListDataModel doubtListDataModel2 = customDoubtFragment.doubt;
                    if (doubtListDataModel2 != null) {
                        String doubt = doubtListDataModel2.getDoubt();
                        DoubtListDataModel doubtListDataModel3 = customDoubtFragment.doubt;
                        if (doubtListDataModel3 != null) {
                            customDoubtFragment.onRecordSelected(new AllRecordModel(id, doubt, doubtListDataModel3.getAudio()));
                            return;
                        } else {
                            b4.b_2.o("doubt");
                            throw null;
                        }
                    }
                    b4.b_2.o("doubt");
                    throw null;
                }
                b4.b_2.o("doubt");
                throw null;
            case 17:
                // Only dismisses the dialog passed in as target.
                Dialog dialog = (Dialog) this.target;
                int noFlags2 = CustomDoubtFragment.NO_FLAGS;
                b4.b_2.i(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 18:
                DoubtFragment doubtFragment = (DoubtFragment) this.target;
                int noId = DoubtFragment.NO_ID;
                b4.b_2.i(doubtFragment, "this$0");
                // Builds a chooser dialog from image_dialog with a transparent window background,
                // so only the layout's own shapes show. It is cancelable, so back or outside taps
                // close it as well as the close icon.
                Context hostContext = doubtFragment.requireContext();
                Dialog dialog2 = new Dialog(hostContext);
                dialog2.setCancelable(true);
                Window window = dialog2.getWindow();
                b4.b_2.e(window);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                dialog2.setContentView(R.layout.image_dialog);
                ((Button) dialog2.findViewById(R.id.camera)).setOnClickListener(new ClickDispatcher(dialog2, doubtFragment, 15));
                ((Button) dialog2.findViewById(R.id.gallery)).setOnClickListener(new DispatchingClickListener(dialog2, doubtFragment, 11));
                ((Button) dialog2.findViewById(R.id.choose_audio)).setOnClickListener(new DispatchingClickListener2(dialog2, doubtFragment, 14));
                ((ImageView) dialog2.findViewById(R.id.close)).setOnClickListener(new DialogDismissClickListener(dialog2, 1));
                dialog2.show();
                return;
            case 19:
                com.google.android.youtube.player.a_2 youTubePlayer = (com.google.android.youtube.player.a_2) this.target;
                b4.b_2.i(youTubePlayer, "$youTubePlayer");
                ((com.google.android.youtube.player.internal.k_2) youTubePlayer).c();
                return;
            case 20:
                // Closes the bottom sheet first, then starts the payment for driveCourse with all
                // three numeric arguments at 0.
                GoogleDriveCourseDetailFragment googleDriveCourseDetailFragment = (GoogleDriveCourseDetailFragment) this.target;
                googleDriveCourseDetailFragment.bottomSheet.dismiss();
                googleDriveCourseDetailFragment.courseViewModel5.callPaymentApi(googleDriveCourseDetailFragment.fragment, googleDriveCourseDetailFragment.driveCourse, 0, 0, 0);
                return;
            case 21:
                // Follows the same locked, permission, camera and file flow as case 15, for
                // DoubtImageFragment. The content Uri goes to its galleryLauncher, and the path is
                // again stored in base64Image.
                DoubtImageFragment doubtImageFragment = (DoubtImageFragment) this.target;
                int mode = DoubtImageFragment.initialMode;
                b4.b_2.i(doubtImageFragment, "this$0");
                if (doubtImageFragment.isLocked()) {
                    Toast.makeText(doubtImageFragment.context, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show();
                } else if (!AppUtils.hasCameraPermission(doubtImageFragment.requireActivity())) {
                    ActivityResultLauncher<String> permissionLauncher2 = doubtImageFragment.cameraPermission;
                    if (permissionLauncher2 != null) {
                        permissionLauncher2.launch("android.permission.CAMERA");
                    } else {
                        b4.b_2.o("cameraPermission");
                        throw null;
                    }
                } else if (new Intent("android.media.action.IMAGE_CAPTURE").resolveActivity(doubtImageFragment.requireActivity().getPackageManager()) != null) {
                    File file2 = null;
                    try {
                        file2 = AppUtils.createImageFile(doubtImageFragment.requireContext());
                    } catch (IOException ignored) {
                    }
                    if (file2 != null) {
                        String absolutePath2 = file2.getAbsolutePath();
                        b4.b_2.h(absolutePath2, "it.absolutePath");
                        doubtImageFragment.base64Image = absolutePath2;
                        Uri uri2 = FileProvider.getUriForFile(doubtImageFragment.requireContext(), doubtImageFragment.requireActivity().getApplicationContext().getPackageName() + ".provider", file2);
                        b4.b_2.h(uri2, "getUriForFile(\n         …                        )");
                        ActivityResultLauncher<Uri> takePictureLauncher2 = doubtImageFragment.galleryLauncher;
                        if (takePictureLauncher2 != null) {
                            takePictureLauncher2.launch(uri2);
                            return;
                        } else {
                            b4.b_2.o("takePicture");
                            throw null;
                        }
                    }
                    return;
                } else {
                    return;
                }
                return;
            case 22:
                Objects.requireNonNull((MyCourseFragment) this.target);
                throw null;
            case 23:
                ((MyTestSeriesFragment) this.target).fragment.viewPager.setCurrentItem(0);
                return;
            case 24:
                TestListFragment testTitleFragment2 = (TestListFragment) this.target;
                int noFlag = TestListFragment.NO_FLAG;
                b4.b_2.i(testTitleFragment2, "this$0");
                // Dismisses the payment sheet before starting the installment payment, so the
                // sheet is gone while the payment runs.
                androidx.appcompat.app.AppCompatDialog paymentDialog = testTitleFragment2.paymentSheet;
                b4.b_2.e(paymentDialog);
                paymentDialog.dismiss();
                BharatXViewModel bharatXViewModel = testTitleFragment2.bharatXViewModel;
                TestSeriesModel testSeriesModel = testTitleFragment2.testSeriesModel;
                if (testSeriesModel != null) {
                    // The installment amount is parsed as a long and the id as an int, and either
                    // throws NumberFormatException on non-numeric text. Whatever is currently in
                    // the coupon field is passed along, including an empty string.
                    long parseLong = Long.parseLong(testSeriesModel.getInstallmentAmount());
                    int key = PurchaseType.TestSeries.getKey();
                    TestSeriesModel testSeriesModel2 = testTitleFragment2.testSeriesModel;
                    if (testSeriesModel2 != null) {
                        int parseInt7 = Integer.parseInt(testSeriesModel2.getId());
                        bharatXViewModel.initiatePayment(testTitleFragment2, parseLong, key, parseInt7, testTitleFragment2.paymentsBinding.couponText.getText().toString());
                        return;
                    }
                    b4.b_2.o("testSeriesModel");
                    throw null;
                }
                b4.b_2.o("testSeriesModel");
                throw null;
            case 25:
                ProductInfoFragment productInfoFragment = (ProductInfoFragment) this.target;
                int defaultIndex = ProductInfoFragment.DEFAULT_INDEX;
                Objects.requireNonNull(productInfoFragment);
                // Builds the order item from the user's choices. The status field carries the
                // selected quantity, and the price is the fragment's totalPrice.
                ProductDataItem productDataItem = new ProductDataItem();
                ProductCheckoutFragment productCheckoutFragment = new ProductCheckoutFragment();
                Bundle bundle2 = new Bundle();
                productDataItem.setColors(productInfoFragment.selectedColor);
                productDataItem.setSizes(productInfoFragment.selectedSize);
                productDataItem.setPrice(productInfoFragment.totalPrice);
                productDataItem.setInstallmentAmount(productInfoFragment.productItem.getInstallmentAmount());
                productDataItem.setId(productInfoFragment.productItem.getId());
                productDataItem.setStatus(productInfoFragment.selectedQuantity);
                // Both the built order and the untouched product travel to
                // ProductCheckoutFragment, which replaces whatever is in R.id.frame.
                // commitAllowingStateLoss lets this happen after state is saved.
                bundle2.putSerializable("order", productDataItem);
                bundle2.putSerializable("originalProduct", productInfoFragment.productItem);
                productCheckoutFragment.setArguments(bundle2);
                FragmentManager supportFragmentManager8 = productInfoFragment.getActivity().getSupportFragmentManager();
                FragmentTransaction transaction8 = supportFragmentManager8.beginTransaction();
                transaction8.replace(R.id.frame, productCheckoutFragment, null);
                transaction8.commitAllowingStateLoss();
                return;
            case 26:
                QuizQuestionFragment quizQuestionFragment = (QuizQuestionFragment) this.target;
                // Selects the question before the current one. With currentIndex 3,
                // questions.get(2) is selected and 2 is passed as its index.
                quizQuestionFragment.selectQuestion(quizQuestionFragment.questions.get(quizQuestionFragment.currentIndex - 1), quizQuestionFragment.currentIndex - 1);
                return;
            case 27:
                CourseDetailFragment3 courseDetailFragment3 = (CourseDetailFragment3) this.target;
                // Closes the payment sheet, then calls the payment API for this course with the
                // three numeric arguments at 0, in the same way as case 20.
                courseDetailFragment3.paymentSheet.dismiss();
                courseDetailFragment3.courseViewModel20.callPaymentApi(courseDetailFragment3.fragment, courseDetailFragment3.course, 0, 0, 0);
                return;
            case 28:
                TestFullSolutionFragment testFullSolutionFragment = (TestFullSolutionFragment) this.target;
                TestQuestionSolutionModel solution = testFullSolutionFragment.solution;
                // Does nothing when there is no solution or its video link is blank.
                if (solution != null && !AppUtils.isBlank(solution.getSolutionVideo())) {
                    // YouTube links open YoutubePlayer2Activity with the extracted id and an empty
                    // title. Any other link is passed whole to CustomExoPlayerActivity inside a
                    // CustomExoPlayerBundle.
                    if (AppUtils.isYoutubeUrl(testFullSolutionFragment.solution.getSolutionVideo())) {
                        Intent intent = new Intent(testFullSolutionFragment.context, YoutubePlayer2Activity.class);
                        intent.putExtra("videoId", AppUtils.extractVideoId(testFullSolutionFragment.solution.getSolutionVideo()));
                        intent.putExtra("title", "");
                        testFullSolutionFragment.startActivity(intent);
                        return;
                    }
                    Intent intent2 = new Intent(testFullSolutionFragment.context, CustomExoPlayerActivity.class);
                    intent2.putExtra("model", new CustomExoPlayerBundle(testFullSolutionFragment.solution.getSolutionVideo(), ""));
                    testFullSolutionFragment.startActivity(intent2);
                    return;
                } else {
                    return;
                }
            default:
                // Reached for every actionId other than 0 to 28. The target must be a
                // TestListFragment whose activity is a TestActivity.
                TestListFragment testListFragment = (TestListFragment) this.target;
                // Online, the host activity reloads the data. Offline, the refresh spinner stops,
                // a toast shows, and the list and bottom bar are hidden in favour of the empty
                // layout, so an offline pull never leaves a stale list on screen.
                if (AppUtils.isOnline(testListFragment.requireActivity())) {
                    ((TestActivity) testListFragment.requireActivity()).refreshData();
                } else {
                    ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) testListFragment.binding.refreshLayout).setRefreshing(false);
                    Toast.makeText(testListFragment.requireActivity(), testListFragment.getResources().getString(R.string.no_internet_), Toast.LENGTH_SHORT).show();
                    testListFragment.binding.recyclerView.setVisibility(8);
                    testListFragment.binding.emptyLayout.setVisibility(0);
                    testListFragment.binding.bottomLayout.setVisibility(8);
                }
                return;
        }
    }

    /**
     * Takes the target first and the action number second. Nothing is checked here, so a wrong
     * pairing only shows up when the view is clicked.
     */
    public ActionClickListener3(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }
}
