/*
 * Handles clicks for many screens, adapters and view holders through one View.OnClickListener
 * type. Each instance holds a host object, a data object and an integer selector, all fixed at
 * construction. onClick switches on the selector, casts host and data to the pair that case
 * expects, and runs that case's handler. Most handlers start an Activity with extras read from a
 * model, pass the model to a listener held by the host, or build and show a payment bottom sheet
 * on a host activity. The casts are unchecked, so a selector paired with the wrong objects fails
 * with ClassCastException only when the view is clicked.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategorizedCourseAdapter;
import app.adapter.CounsellingAdapter;
import app.adapter.CourseAdapter2;
import app.adapter.CourseAdapter6;
import app.adapter.CourseContentAdapter;
import app.adapter.CourseTestSeriesAdapter;
import app.adapter.DoubtCommentAdapter;
import app.adapter.DoubtListAdapter;
import app.adapter.DownloadAdapter;
import app.adapter.DownloadAdapter2;
import app.adapter.ExamCategoryAdapter;
import app.adapter.FolderAdapter;
import app.adapter.HomeCourseAdapter;
import app.adapter.ImageSliderAdapter;
import app.adapter.InstructorAdapter;
import app.adapter.LiveClassAdapter2;
import app.adapter.LiveClassAdapter4;
import app.adapter.OfflineCenterAdapter;
import app.adapter.OfflineCourseAdapter;
import app.adapter.HomeStudyMaterialAdapter;
import app.adapter.PricingPlanAdapter;
import app.adapter.PurchaseAdapter;
import app.adapter.RecordsAdapter;
import app.adapter.StudyListAdapter;
import app.adapter.StudyListAdapter2;
import app.adapter.TopicAdapter;
import app.adapter.UpcomingLiveAdapter;
import app.analytics.AnalyticsTracker;
import app.util.ViewFinder;
import app.logging.Logger2;
import app.ui.CategoryTabsFragment;
import app.ui.CourseHomeFragment;
import app.ui.MyPurchasesFragment;
import app.ui.binding.NoDataBinding;
import app.ui.binding.PaymentDialogBinding;
import app.ui2.AppUtils;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FacultyActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterModel;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TileType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;

import java.util.Objects;

/**
 * Shared click listener; {@code selector} picks which handler runs for the given host and data.
 */
public final class ClickDispatcher6 implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Values 0 to 28 each have their own case, and any other value
     * runs the default branch.
     */
    public final int selector;
    /**
     * The object whose fields or listener the chosen handler uses. Its type depends on the
     * selector. In cases 9 and 14 the roles are swapped, so host is the item model and data is the
     * adapter.
     */
    public final Object host;
    /**
     * The item the click refers to, usually a model from the host's list. In cases 0 and 2 it is
     * the EditText holding the phone number.
     */
    public final Object data;

    /**
     * Stores the three values without checking them. A mismatch between selector and object types
     * shows up only as a ClassCastException from the casts in onClick.
     */
    public ClickDispatcher6(
            Object host, Object data, int selector) {
        this.selector = selector;
        this.host = host;
        this.data = data;
    }

    /**
     * The clicked view is ignored, so everything the handler needs must come from host, data and
     * selector.
     */
    @Override
    public final void onClick(View view) {
        switch (selector) {
        case 0:
        {
            // Phone-number request handler for the request dialog on GoogleDriveCourseActivity.
            // Case 2 repeats the same logic for UpTeacherDetailsActivity.
            GoogleDriveCourseActivity instance = (GoogleDriveCourseActivity) host;
            EditText editText = (EditText) data;
            // Empty input only shows a prompt, and requestDialog stays open so the user can type a
            // number.
            if (editText.getText().toString().isEmpty()) {
                Toast.makeText(instance.getApplicationContext(), "Please Enter your phone number to continue", Toast.LENGTH_LONG).show();

            } else if (android.support.v4.media.a_2.b(editText) == 10) {
                // Only when android.support.v4.media.a_2.b(editText) returns 10 does the handler
                // report success and dismiss requestDialog. Any other non-empty input gets the
                // 10-digit message below, and the dialog stays open.
                Toast.makeText(instance.getApplicationContext(), "Your Request is successfully Submitted", Toast.LENGTH_LONG).show();
                instance.requestDialog.dismiss();

            } else {
                Toast.makeText(instance.getApplicationContext(), "Please Enter 10 digit number", Toast.LENGTH_LONG).show();
            }
        }break;
        case 1:
        {
            // Popup-dialog click on MainActivity. The popup's type flag picks which screen opens.
            MainActivity instance = (MainActivity) host;
            PopUpModel model = (PopUpModel) data;
            // The popup is dismissed before the flag is read. It therefore closes even when the
            // flag matches no branch, such as 6 or 9, and even when parsing the flag fails.
            instance.popUpDialog.dismiss();
            Logger2.log(model.toString());
            // The flag string is parsed again in each branch, so a non-numeric or null flag throws
            // NumberFormatException. For example, flag "7" fails the tests for 1 through 5 and
            // opens FolderNewCourseDetailActivity with the item id.
            if (Integer.parseInt(model.getTypeFlag()) == 1) {
                Intent intent = new Intent(instance, SliderCourseActivity.class);
                // The flag is passed on as its original string under "type", not as the parsed
                // int.
                intent.putExtra("type", model.getTypeFlag());
                intent.putExtra("id", model.getItemId());
                intent.putExtra("url", model.getUrl());
                intent.putExtra("is_notification", false);
                instance.startActivity(intent);
            } else if (Integer.parseInt(model.getTypeFlag()) == 2) {
                Intent intent = new Intent(instance, SliderTestSeriesActivity.class);
                intent.putExtra("type", model.getTypeFlag());
                intent.putExtra("id", model.getItemId());
                intent.putExtra("is_notification", false);
                instance.startActivity(intent);
            } else if (Integer.parseInt(model.getTypeFlag()) == 3) {
                Intent intent = new Intent(instance, YoutubePlayer2Activity.class);
                intent.putExtra("title", model.getTitle());
                intent.putExtra("url", model.getUrl());
                intent.putExtra("is_notification", false);
                // Only the video branch adds is_slider=true, next to the title and url.
                intent.putExtra("is_slider", true);
                instance.startActivity(intent);
            } else if (Integer.parseInt(model.getTypeFlag()) == 4) {
                // Flag 4 opens the course list with no extras, so the item id and url are not
                // used.
                Intent intent = new Intent(instance, CourseActivity.class);
                instance.startActivity(intent);
            } else if (Integer.parseInt(model.getTypeFlag()) == 5) {
                Intent intent = new Intent(instance, WebViewActivity.class);
                intent.putExtra("url", model.getUrl());
                intent.putExtra("is_notification", false);
                instance.startActivity(intent);
            } else if (Integer.parseInt(model.getTypeFlag()) == 7) {
                // Flag 7 passes only the item id, without is_notification.
                Intent intent = new Intent(instance, FolderNewCourseDetailActivity.class);
                intent.putExtra("id", model.getItemId());
                instance.startActivity(intent);
            } else if (Integer.parseInt(model.getTypeFlag()) == 8) {
                // Flag 8 opens the store for the item id.
                Intent intent = new Intent(instance, StoreActivity.class);
                intent.putExtra("id", model.getItemId());
                intent.putExtra("is_notification", false);
                instance.startActivity(intent);
            }
        }break;
        case 2:
        {
            // Same phone-number request flow as case 0, but the toasts and requestDialog belong to
            // UpTeacherDetailsActivity.
            UpTeacherDetailsActivity instance = (UpTeacherDetailsActivity) host;
            EditText editText = (EditText) data;
            if (editText.getText().toString().isEmpty()) {
                Toast.makeText(instance.getApplicationContext(), "Please Enter your phone number to continue", Toast.LENGTH_LONG).show();

            } else if (android.support.v4.media.a_2.b(editText) == 10) {
                Toast.makeText(instance.getApplicationContext(), "Your Request is successfully Submitted", Toast.LENGTH_LONG).show();
                instance.requestDialog.dismiss();

            } else {
                Toast.makeText(instance.getApplicationContext(), "Please Enter 10 digit number", Toast.LENGTH_LONG).show();
            }
        }break;
        case 3:
        {
            // Study-material click that starts a purchase for items that are not free.
            StudyListAdapter instance = (StudyListAdapter) host;
            StudyModel studyModel = (StudyModel) data;
            // A free status of exactly 1 makes the click do nothing here. Any other number starts
            // the purchase, and a non-numeric status throws NumberFormatException.
            if (Integer.parseInt(studyModel.getFreeStatus()) != 1) {
                Activity activity = instance.activity;
                // The purchase runs only when the adapter's activity is a StudyMaterialActivity.
                // With any other activity the click is silently ignored. The item id is parsed to
                // int before the call.
                if (activity instanceof StudyMaterialActivity) {
                    ((StudyMaterialActivity) activity).purchaseStudyMaterial(Integer.parseInt(studyModel.getId()), studyModel.getTitle(), studyModel);
                }
            }
        }break;
        case 4:
        {
            // Builds and shows the payment sheet for the chosen counselling item.
            CounsellingAdapter instance = (CounsellingAdapter) host;
            // The host is the adapter, and the sheet is built on the adapter's
            // CounsellingActivity.
            CounsellingDataModel counsellingDataModel = (CounsellingDataModel) data;
            b4.b_2.i(instance, "this$0");
            b4.b_2.i(counsellingDataModel, "$model");
            CounsellingActivity counsellingActivity = instance.activity;
            // Throws NullPointerException when the adapter holds no activity, before any state
            // changes.
            Objects.requireNonNull(counsellingActivity);
            counsellingActivity.discountViewModel.resetDiscountModel();
            // The chosen model and its parsed cId are stored on the activity. The sheet's
            // listeners below are built from the activity alone, not from the model. A non-numeric
            // cId throws here, after the discount reset.
            counsellingActivity.selectedModel = counsellingDataModel;
            counsellingActivity.selectedCounsellingId = Integer.parseInt(counsellingDataModel.getCId());
            // A new dialog and binding are created on every click, replacing whatever the activity
            // held from an earlier click.
            counsellingActivity.paymentsDialog = new BottomSheetDialog(counsellingActivity);
            counsellingActivity.paymentsBinding = PaymentDialogBinding.inflate(counsellingActivity.getLayoutInflater());
            BottomSheetDialog dialog = counsellingActivity.paymentsDialog;
            b4.b_2.e(dialog);
            PaymentDialogBinding paymentDialogBinding = counsellingActivity.paymentsBinding;
            // This null check guards each read of paymentsBinding. If b4.b_2.o returns normally,
            // the following throw null raises NullPointerException, so the code after it runs only
            // with a non-null binding.
            if (paymentDialogBinding == null) {
                b4.b_2.o("paymentsBinding");
                throw null;
            }
            dialog.setContentView(paymentDialogBinding.rootLayout);
            BottomSheetDialog dialog2 = counsellingActivity.paymentsDialog;
            b4.b_2.e(dialog2);
            dialog2.setCanceledOnTouchOutside(true);
            // With discounts enabled, the coupon message and text are cleared, the message layout
            // is hidden (8 is View.GONE) and the apply button is shown (0 is View.VISIBLE).
            // Otherwise only the apply button is hidden.
            if (counsellingActivity.discountViewModel.isDiscountEnabled()) {
                PaymentDialogBinding paymentDialogBinding1 = counsellingActivity.paymentsBinding;
                if (paymentDialogBinding1 == null) {
                    b4.b_2.o("paymentsBinding");
                    throw null;
                }
                paymentDialogBinding1.couponMessage.setText("");
                PaymentDialogBinding paymentDialogBinding3 = counsellingActivity.paymentsBinding;
                if (paymentDialogBinding3 == null) {
                    b4.b_2.o("paymentsBinding");
                    throw null;
                }
                paymentDialogBinding3.couponText.setText("");
                PaymentDialogBinding paymentDialogBinding4 = counsellingActivity.paymentsBinding;
                if (paymentDialogBinding4 == null) {
                    b4.b_2.o("paymentsBinding");
                    throw null;
                }
                paymentDialogBinding4.couponMessageLayout.setVisibility(8);
                PaymentDialogBinding paymentDialogBinding5 = counsellingActivity.paymentsBinding;
                if (paymentDialogBinding5 == null) {
                    b4.b_2.o("paymentsBinding");
                    throw null;
                }
                paymentDialogBinding5.applyCoupon.setVisibility(0);
            } else {
                PaymentDialogBinding paymentDialogBinding6 = counsellingActivity.paymentsBinding;
                if (paymentDialogBinding6 == null) {
                    b4.b_2.o("paymentsBinding");
                    throw null;
                }
                paymentDialogBinding6.applyCoupon.setVisibility(8);
            }
            PaymentDialogBinding paymentDialogBinding7 = counsellingActivity.paymentsBinding;
            if (paymentDialogBinding7 == null) {
                b4.b_2.o("paymentsBinding");
                throw null;
            }
            // Coupon buttons get listeners bound to the activity with fixed selector values, 0 for
            // apply and 5 for submit.
            paymentDialogBinding7.applyCoupon.setOnClickListener(new CounsellingClickListener(counsellingActivity, 0));
            PaymentDialogBinding paymentDialogBinding8 = counsellingActivity.paymentsBinding;
            if (paymentDialogBinding8 == null) {
                b4.b_2.o("paymentsBinding");
                throw null;
            }
            paymentDialogBinding8.submitCoupon.setOnClickListener(new ClickHandler(counsellingActivity, 5));
            PaymentDialogBinding paymentDialogBinding9 = counsellingActivity.paymentsBinding;
            if (paymentDialogBinding9 == null) {
                b4.b_2.o("paymentsBinding");
                throw null;
            }
            // The payment details start with empty strings and a null middle value. The sheet's
            // title and amount come from the selected model.
            PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel("", null, "");
            CounsellingDataModel counsellingDataModel1 = counsellingActivity.selectedModel;
            if (counsellingDataModel1 == null) {
                b4.b_2.o("selectedModel");
                throw null;
            }
            String cTitle = counsellingDataModel1.getCTitle();
            CounsellingDataModel counsellingDataModel2 = counsellingActivity.selectedModel;
            if (counsellingDataModel2 == null) {
                b4.b_2.o("selectedModel");
                throw null;
            }
            // The price is parsed with Double.parseDouble, so a non-numeric or null cPrice throws
            // before the sheet is shown.
            AppUtils.setPaymentDetails(paymentDialogBinding9, paymentDetailsModel, cTitle, Double.parseDouble(counsellingDataModel2.getCPrice()));
            PaymentDialogBinding paymentDialogBinding10 = counsellingActivity.paymentsBinding;
            if (paymentDialogBinding10 == null) {
                b4.b_2.o("paymentsBinding");
                throw null;
            }
            paymentDialogBinding10.razorpayLayout.setOnClickListener(new com.amplifyframework.devmenu.c_2(counsellingActivity, 6));
            PaymentDialogBinding paymentDialogBinding11 = counsellingActivity.paymentsBinding;
            if (paymentDialogBinding11 == null) {
                b4.b_2.o("paymentsBinding");
                throw null;
            }
            // The Play Billing row is shown only when AppUtils.isPlayBillingEnabled returns true
            // for the activity's configHelper.
            paymentDialogBinding11.playBilling.setVisibility(AppUtils.isPlayBillingEnabled(counsellingActivity.configHelper) ? 0 : 8);
            PaymentDialogBinding paymentDialogBinding12 = counsellingActivity.paymentsBinding;
            if (paymentDialogBinding12 == null) {
                b4.b_2.o("paymentsBinding");
                throw null;
            }
            // The Razorpay row is hidden when AppUtils.isRazorpayHidden returns true for the same
            // config.
            paymentDialogBinding12.razorpayLayout.setVisibility(AppUtils.isRazorpayHidden(counsellingActivity.configHelper) ? 8 : 0);
            PaymentDialogBinding paymentDialogBinding13 = counsellingActivity.paymentsBinding;
            if (paymentDialogBinding13 == null) {
                b4.b_2.o("paymentsBinding");
                throw null;
            }
            paymentDialogBinding13.playBilling.setOnClickListener(new ClickDispatcher(counsellingActivity, 5));
            PaymentDialogBinding paymentDialogBinding14 = counsellingActivity.paymentsBinding;
            if (paymentDialogBinding14 == null) {
                b4.b_2.o("paymentsBinding");
                throw null;
            }
            paymentDialogBinding14.razorpayLayout.setVisibility(0);
            PaymentDialogBinding paymentDialogBinding15 = counsellingActivity.paymentsBinding;
            if (paymentDialogBinding15 == null) {
                b4.b_2.o("paymentsBinding");
                throw null;
            }
            View linearLayout = paymentDialogBinding15.bharatxLayout;
            CounsellingDataModel counsellingDataModel3 = counsellingActivity.selectedModel;
            if (counsellingDataModel3 == null) {
                b4.b_2.o("selectedModel");
                throw null;
            }
            String installmentAmount = counsellingDataModel3.getInstallmentAmount();
            // The condition is turned into 1 or 0 and then compared with 0. A true result gives
            // visibility 0 (VISIBLE) and a false result gives 8 (GONE). It is true only for a
            // non-empty installment amount for which both b4.b_2.a checks, against "-1" and
            // against "0", return false.
            linearLayout.setVisibility((!AppUtils.isEmpty(installmentAmount) && !b4.b_2.a(installmentAmount, "-1") && !b4.b_2.a(installmentAmount, "0") ? 1 : 0) != 0 ? 0 : 8);
            PaymentDialogBinding paymentDialogBinding16 = counsellingActivity.paymentsBinding;
            if (paymentDialogBinding16 == null) {
                b4.b_2.o("paymentsBinding");
                throw null;
            }
            paymentDialogBinding16.bharatxLayout.setOnClickListener(new CounsellingClickListener(counsellingActivity, 1));
            BottomSheetDialog dialog3 = counsellingActivity.paymentsDialog;
            b4.b_2.e(dialog3);
            // The sheet is shown only if the dialog is not already showing, so show() is never
            // called on a visible dialog.
            if (!dialog3.isShowing()) {
                BottomSheetDialog dialog4 = counsellingActivity.paymentsDialog;
                b4.b_2.e(dialog4);
                dialog4.show();
            }
        }break;
        case 5:
        {
            // Course card click in the categorized course list. Paid courses open directly, and
            // others go through the buy flow.
            CategorizedCourseAdapter instance = (CategorizedCourseAdapter) host;
            CourseModel courseModel = (CourseModel) data;
            // "1".equals avoids a NullPointerException when isPaid is null. Null and any value
            // other than "1" take the buy path.
            if ("1".equals(courseModel.getIsPaid())) {
                instance.activity.openPaidCourse(courseModel, courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
            } else {
                // Analytics are only available when all Facebook resources are configured.
                AnalyticsTracker logger = null;
                // If any of the three resource strings is empty, logger stays null and the
                // BUY_NOW_CLICKED_COURSE event is skipped. The buy flow still runs.
                if (!AppUtils.isEmpty(AppUtils.getString(R.string.facebook_app_id)) && !AppUtils.isEmpty(AppUtils.getString(R.string.fb_login_protocol_scheme)) && !AppUtils.isEmpty(AppUtils.getString(R.string.facebook_client_token))) {
                    logger = new AnalyticsTracker(Appx.instance);
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", courseModel.getId());
                bundle.putString("type", "Course");
                bundle.putString("title", courseModel.getCourseName());
                if (logger != null) {
                    logger.logEvent("BUY_NOW_CLICKED_COURSE", bundle);
                }
                // A Course-type purchase notification is saved before either buy path, so it is
                // recorded whether or not pricing plans exist.
                AppUtils.savePurchaseNotification(instance.activity, new PurchaseNotificationModel(courseModel.getCourseName(), courseModel.getId(), courseModel.getCourseThumbnail(), courseModel.getTest_series_id(), PurchaseType.Course));
                // With no pricing plans, the course is bought directly with plan id "-1".
                // Otherwise a bottom sheet lists the plans for the user to choose.
                if (AppUtils.isEmptyList(courseModel.getPricingPlans())) {
                    instance.activity.buyCourse(courseModel, "-1");
                } else {
                    CategorizedCourseActivity categorizedCourseActivity = instance.activity;
                    // Throws NullPointerException before the sheet is built if the adapter holds
                    // no activity.
                    Objects.requireNonNull(categorizedCourseActivity);
                    PricingPlanAdapter pricingPlanAdapter = new PricingPlanAdapter(courseModel, categorizedCourseActivity);
                    // The plan sheet uses the SheetDialog style and is recreated on each click,
                    // replacing the activity's previous pricingPlanDialog.
                    categorizedCourseActivity.pricingPlanDialog = new BottomSheetDialog(categorizedCourseActivity, R.style.SheetDialog);
                    androidx.fragment.app.d0_2 sheetBinding = androidx.fragment.app.d0_2.q(categorizedCourseActivity.getLayoutInflater());
                    // After the content view is set, the sheet's RecyclerView gets a vertical
                    // LinearLayoutManager and a PricingPlanAdapter built from this course and the
                    // activity.
                    categorizedCourseActivity.pricingPlanDialog.setContentView(sheetBinding.n());
                    ((RecyclerView) sheetBinding.d).setLayoutManager(new LinearLayoutManager(categorizedCourseActivity));
                    ((RecyclerView) sheetBinding.d).setAdapter(pricingPlanAdapter);
                    if (!categorizedCourseActivity.pricingPlanDialog.isShowing()) {
                        categorizedCourseActivity.pricingPlanDialog.show();
                    }
                }
            }
        }break;
        case 6:
        {
            ExamCategoryAdapter instance = (ExamCategoryAdapter) host;
            CourseCategoryItem courseCategoryItem = (CourseCategoryItem) data;
            // The adapter's presenter must be a CourseHomeFragment. Its callback3 supplies the tab
            // fragment whose pager is moved.
            CategoryTabsFragment categoryTabsFragment = ((CourseHomeFragment) instance.presenter).callback3;
            // indexOf returns the first title equal to the item's exam category, or -1 when none
            // matches, and that value goes to setCurrentItem unchanged.
            categoryTabsFragment.viewPager.setCurrentItem(categoryTabsFragment.titles.indexOf(courseCategoryItem.getExamCategory()));
        }break;
        case 7:
        {
            CourseTestSeriesAdapter instance = (CourseTestSeriesAdapter) host;
            CourseTestSeriesDataModel courseTestSeriesDataModel = (CourseTestSeriesDataModel) data;
            b4.b_2.i(instance, "this$0");
            b4.b_2.i(courseTestSeriesDataModel, "$singleItem");
            // With dynamic links enabled, the listener gets a link model built from the id, title,
            // the fixed kind "test-series" and the logo. Otherwise it only gets the title for an
            // error.
            if (ViewFinder.isDynamicLinkEnabled()) {
                instance.listener.showDynamicLink(new DynamicLinkModel(courseTestSeriesDataModel.getId(), courseTestSeriesDataModel.getTitle(), "test-series", courseTestSeriesDataModel.getLogo()));
            } else {
                instance.listener.showLinkError(courseTestSeriesDataModel.getTitle());
            }
        }break;
        case 8:
        {
            // Passes the tapped doubt to the adapter's listener. No other work is done here.
            DoubtListAdapter instance = (DoubtListAdapter) host;
            DoubtListDataModel doubtListDataModel = (DoubtListDataModel) data;
            b4.b_2.i(instance, "this$0");
            b4.b_2.i(doubtListDataModel, "$item");
            instance.listener.onDoubtSelected(doubtListDataModel);
        }break;
        case 9:
        {
            // Host and data are swapped in this case: host is the comment model and data is the
            // adapter.
            DoubtCommentDataModel instance = (DoubtCommentDataModel) host;
            DoubtCommentAdapter adapter = (DoubtCommentAdapter) data;
            b4.b_2.i(instance, "$item");
            b4.b_2.i(adapter, "this$0");
            // The comment is repackaged as an AllRecordModel from its id, comment text and audio
            // before it reaches the adapter's listener.
            AllRecordModel allRecordModel = new AllRecordModel(instance.getId(), instance.getComment(), instance.getAudio());
            adapter.listener.onRecordSelected(allRecordModel);
        }break;
        case 10:
        {
            NoDataBinding instance = (NoDataBinding) host;
            FacultyDataModel facultyDataModel = (FacultyDataModel) data;
            b4.b_2.i(instance, "$this_apply");
            b4.b_2.i(facultyDataModel, "$model");
            // The Activity is started from the context of the binding's root view, which is cast
            // to CardView. The faculty model travels as the "faculty" extra.
            Intent intent = new Intent((((CardView) instance.root).getContext()), FacultyActivity.class);
            intent.putExtra("faculty", facultyDataModel);
            ((CardView) instance.root).getContext().startActivity(intent);
        }break;
        case 11:
        {
            CourseAdapter6 instance = (CourseAdapter6) host;
            CourseModel courseModel = (CourseModel) data;
            b4.b_2.i(instance, "this$0");
            b4.b_2.i(courseModel, "$course");
            // Passes the course to the adapter's listener to open it.
            instance.listener.onCourseOpened(courseModel);
        }break;
        case 12:
        {
            CourseContentAdapter instance = (CourseContentAdapter) host;
            AllRecordModel allRecordModel = (AllRecordModel) data;
            b4.b_2.i(instance, "this$0");
            b4.b_2.i(allRecordModel, "$quizModel");
            // A locked quiz only shows a short toast (duration 0 is Toast.LENGTH_SHORT). Unlocked
            // quizzes are opened by their quiz title id.
            if (instance.isLocked(allRecordModel)) {
                Toast.makeText(instance.activity, "You have to purchase the course to attempt this quiz", 0).show();
            } else {
                instance.listener.openQuiz(allRecordModel.getQuizTitleId());
            }
        }break;
        case 13:
        {
            FolderAdapter instance = (FolderAdapter) host;
            CourseModel courseModel = (CourseModel) data;
            b4.b_2.i(instance, "this$0");
            b4.b_2.i(courseModel, "$course");
            // Passes the course to the folder adapter's listener.
            instance.listener.onFolderClicked(courseModel);
        }break;
        case 14:
        {
            // Host and data are swapped in this case: host is the course model and data is the
            // adapter.
            CourseModel courseModel = (CourseModel) host;
            CourseAdapter2 instance = (CourseAdapter2) data;
            b4.b_2.i(courseModel, "$course");
            b4.b_2.i(instance, "this$0");
            // Free courses ("0") and courses with showEmiPay 1 go to onCourseEnrolled. Everything
            // else goes to onCourseInfo. For example, isPaid "1" with showEmiPay 0 reaches
            // onCourseInfo.
            if (b4.b_2.a(courseModel.getIsPaid(), "0")) {
                instance.listener.onCourseEnrolled(courseModel);
            } else if (courseModel.getShowEmiPay() == 1) {
                instance.listener.onCourseEnrolled(courseModel);
            } else {
                instance.listener.onCourseInfo(courseModel);
            }
        }break;
        case 15:
        {
            LiveClassAdapter4 instance = (LiveClassAdapter4) host;
            FreeClassModel freeClassModel = (FreeClassModel) data;
            // Opens the class PDF in PdfViewerActivity, passing the link, title and save flag from
            // the free-class model.
            Intent intentTemp = new Intent(instance.activity, PdfViewerActivity.class);
            intentTemp.putExtra("url", freeClassModel.getPdf_link());
            intentTemp.putExtra("title", freeClassModel.getTitle());
            intentTemp.putExtra("save_flag", freeClassModel.getSave_flag());
            instance.activity.startActivity(intentTemp);
        }break;
        case 16:
        {
            // Home screen version of case 5, without the analytics event or the saved purchase
            // notification.
            HomeCourseAdapter instance = (HomeCourseAdapter) host;
            CourseModel courseModel = (CourseModel) data;
            if ("1".equals(courseModel.getIsPaid())) {
                // Unlike case 5, openPaidCourse is called here without the model itself.
                instance.activity.openPaidCourse(courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
            } else if (AppUtils.isEmptyList(courseModel.getPricingPlans())) {
                instance.activity.buyCourse(courseModel, "-1");
            } else {
                // Showing the pricing plans is left to the host activity instead of being built
                // here.
                instance.activity.showPricingPlans(courseModel);
            }
        }break;
        case 17:
        {
            ((LiveClassAdapter2) host).openYoutubePlayer(((NavigationLiveClassDataModel) data));
        }break;
        case 18:
        {
            ((HomeStudyMaterialAdapter) host).openCategory(((PDFNotesDynamicDataModel) data));
        }break;
        case 19:
        {
            // Passes the adapter and the tapped instructor to the adapter's static
            // selectInstructor.
            InstructorAdapter.selectInstructor(((InstructorAdapter) host), ((InstructorDataItem) data));
        }break;
        case 20:
        {
            UpcomingLiveAdapter instance = (UpcomingLiveAdapter) host;
            LiveVideoModel liveVideoModel = (LiveVideoModel) data;
            // Same PDF-viewer launch as case 15, but the link, title and save flag come from a
            // LiveVideoModel and the adapter's context is used.
            Intent intentTemp = new Intent(instance.context, PdfViewerActivity.class);
            intentTemp.putExtra("url", liveVideoModel.getPdfLink());
            intentTemp.putExtra("title", liveVideoModel.getTitle());
            intentTemp.putExtra("save_flag", liveVideoModel.getSaveFlag());
            instance.context.startActivity(intentTemp);
        }break;
        case 21:
        {
            PurchaseAdapter instance = (PurchaseAdapter) host;
            PurchasedCourseModel courseModel = (PurchasedCourseModel) data;
            // An extendable purchase opens the validity extension payment sheet instead of the course.
            if (Integer.parseInt(courseModel.getExtendedValidity()) > 0 && !courseModel.getExtendedValidityPrice().equalsIgnoreCase("-1")) {
                // The adapter's listener must be a MyPurchasesFragment attached to a
                // MyPurchaseActivity, or the casts fail. The sheet opens when extendedValidity
                // parses above 0 and the price is not "-1" in any case. For example, validity "30"
                // with price "499" opens it, while validity "0" opens the course.
                MyPurchaseActivity activity = (MyPurchaseActivity) ((MyPurchasesFragment) instance.listener).getActivity();
                int courseId = Integer.parseInt(courseModel.getId());
                String courseName = courseModel.getCourseName();
                // Payment details start from "0", null and the course thumbnail, and the amount is
                // the extension price.
                PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel("0", null, courseModel.getCourseThumbnail());
                activity.discountViewModel.resetDiscountModel();
                // As in case 4, the discount state is reset and a new dialog and binding replace
                // the activity's previous ones before the sheet is filled.
                activity.paymentsDialog = new BottomSheetDialog(activity);
                activity.paymentsBinding = PaymentDialogBinding.inflate(activity.getLayoutInflater());
                activity.paymentsDialog.setContentView(activity.paymentsBinding.rootLayout);
                activity.paymentsDialog.setCanceledOnTouchOutside(true);
                // The price is parsed as a double, so a non-numeric price still throws even though
                // "-1" was ruled out above.
                AppUtils.setPaymentDetails(activity.paymentsBinding, paymentDetailsModel, courseName, Double.parseDouble(courseModel.getExtendedValidityPrice()));
                // The Razorpay row gets a renewal listener carrying the course id, name and
                // purchased model, so payment acts on this course.
                activity.paymentsBinding.razorpayLayout.setOnClickListener(new PurchaseRenewClickListener(activity, courseId, courseName, courseModel));
                if (activity.discountViewModel.isDiscountEnabled()) {
                    activity.paymentsBinding.couponMessage.setText("");
                    activity.paymentsBinding.couponText.setText("");
                    activity.paymentsBinding.couponMessageLayout.setVisibility(8);
                    activity.paymentsBinding.applyCoupon.setVisibility(0);
                } else {
                    activity.paymentsBinding.applyCoupon.setVisibility(8);
                }
                activity.paymentsBinding.applyCoupon.setOnClickListener(new com.amplifyframework.devmenu.c_2(activity, 15));
                // The coupon submit listener gets the parsed course id together with fixed values
                // 1 and 3.
                activity.paymentsBinding.submitCoupon.setOnClickListener(new CouponApplyClickListener(activity, 1, courseId, 3));
                if (!activity.paymentsDialog.isShowing()) {
                    activity.paymentsDialog.show();
                }
            } else {
                // For courses that are not extendable, a CourseModel copy becomes the fragment
                // view model's selected course before MyCourseActivity starts. The course id and
                // test id are passed, and isPurchased is fixed to "1".
                CourseModel li = new CourseModel(courseModel);
                ((MyPurchasesFragment) instance.listener).courseViewModel12.setSelectedCourse(li);
                Intent i = new Intent(instance.context, MyCourseActivity.class);
                i.putExtra("courseid", courseModel.getId());
                i.putExtra("testid", courseModel.getTestid());
                i.putExtra("isPurchased", "1");
                instance.context.startActivity(i);
            }
        }break;
        case 22:
        {
            DownloadAdapter instance = (DownloadAdapter) host;
            DownloadAdapter.DownloadItem downloadItem = (DownloadAdapter.DownloadItem) data;
            // Resumes through the adapter's downloader, using the id of the tapped item's
            // download.
            instance.downloader.resumeDownload(downloadItem.download.getId());
        }break;
        case 23:
        {
            DownloadAdapter2 instance = (DownloadAdapter2) host;
            DownloadAdapter2.DownloadItem downloadItem = (DownloadAdapter2.DownloadItem) data;
            // This adapter resumes through its listener, using the id held in the item's info
            // instead of a download object.
            instance.listener.resumeDownload(downloadItem.info.getId());
        }break;
        case 24:
        {
            ImageSliderAdapter instance = (ImageSliderAdapter) host;
            SliderModel sliderModel = (SliderModel) data;
            // Slider click that opens a screen based on the slider's type flag. The flag is logged
            // first.
            Logger2.log("onClick: slider clicked \n" + sliderModel.getTypeflag());
            // An empty flag skips the whole chain, because the else-if branches attach to the
            // inner if. Handled flags are 1 to 8, 10, 11 and 20. Any other number does nothing,
            // and a non-numeric flag throws NumberFormatException.
            if (!AppUtils.isEmpty(sliderModel.getTypeflag())) if (Integer.parseInt(sliderModel.getTypeflag()) == 1) {
                Intent i = new Intent(instance.activity, SliderCourseActivity.class);
                i.putExtra("type", sliderModel.getTypeflag());
                i.putExtra("id", sliderModel.getItemid());
                i.putExtra("url", sliderModel.getUrl());
                i.putExtra("is_notification", false);
                // Only this branch adds isStudyPass, taken from the adapter's keepAspect field.
                i.putExtra("isStudyPass", instance.keepAspect);
                instance.activity.startActivity(i);
            } else if (Integer.parseInt(sliderModel.getTypeflag()) == 2) {
                Intent i = new Intent(instance.activity, SliderTestSeriesActivity.class);
                i.putExtra("type", sliderModel.getTypeflag());
                i.putExtra("id", sliderModel.getItemid());
                i.putExtra("is_notification", false);
                instance.activity.startActivity(i);
            } else if (Integer.parseInt(sliderModel.getTypeflag()) == 3) {
                Intent i = new Intent(instance.activity, YoutubePlayer2Activity.class);
                i.putExtra("title", sliderModel.getTitle());
                i.putExtra("url", sliderModel.getUrl());
                i.putExtra("is_notification", false);
                i.putExtra("is_slider", true);
                instance.activity.startActivity(i);
            } else if (Integer.parseInt(sliderModel.getTypeflag()) == 4) {
                Intent i = new Intent(instance.activity, CourseActivity.class);
                instance.activity.startActivity(i);
            } else if (Integer.parseInt(sliderModel.getTypeflag()) == 5) {
                Intent i = new Intent(instance.activity, WebViewActivity.class);
                i.putExtra("url", sliderModel.getUrl());
                i.putExtra("is_notification", false);
                instance.activity.startActivity(i);
            } else if (Integer.parseInt(sliderModel.getTypeflag()) == 6) {
                // Flag 6 takes every player extra from the slider's special class. Seeking follows
                // liveRewindEnable, and quality selection is always off.
                Intent i = new Intent(instance.activity, ExoLiveActivity.class);
                i.putExtra("url", sliderModel.getSpecialClass().getFileLink());
                i.putExtra("isPremiere", sliderModel.getSpecialClass().getIsPremiere());
                i.putExtra("chatID", sliderModel.getSpecialClass().getRecordingSchedule());
                i.putExtra("title", sliderModel.getSpecialClass().getTitle());
                i.putExtra("image", sliderModel.getSpecialClass().getThumbnail());
                i.putExtra("courseID", sliderModel.getSpecialClass().getCourseId());
                i.putExtra("liveCourseID", sliderModel.getSpecialClass().getVideoId());
                i.putExtra("isVideoSeekable", sliderModel.getSpecialClass().getLiveRewindEnable());
                i.putExtra("ytFlag", sliderModel.getSpecialClass().getYtFlag());
                i.putExtra("specialClass", true);
                i.putExtra("qualitySelectionEnabled", false);
                i.putExtra("live_quiz_id", sliderModel.getSpecialClass().getLiveQuizId());
                i.putExtra("specialCourseModel", sliderModel.getSpecialClass().getSpecialCourse());
                i.putExtra("mainModel", sliderModel.getSpecialClass());
                instance.activity.startActivity(i);
            } else if (Integer.parseInt(sliderModel.getTypeflag()) == 7) {
                Intent i = new Intent(instance.activity, FolderNewCourseDetailActivity.class);
                i.putExtra("id", sliderModel.getItemid());
                instance.activity.startActivity(i);
            } else if (Integer.parseInt(sliderModel.getTypeflag()) == 10) {
                Intent i = new Intent(instance.activity, StudyMaterialActivity.class);
                instance.activity.startActivity(i);
            } else if (Integer.parseInt(sliderModel.getTypeflag()) == 11) {
                Objects.requireNonNull(instance.activity);
                Logger2.log("moveToSpecialClass");
            } else if (Integer.parseInt(sliderModel.getTypeflag()) == 8) {
                // Flag 8 asks TileType for the Activity intent that matches the slider's tile
                // type.
                instance.activity.startActivity(TileType.INSTANCE.getTileActivity(instance.activity, sliderModel.getTileType()));
            } else if (Integer.parseInt(sliderModel.getTypeflag()) == 20) {
                Intent i=null;
                // Flag 20 with item id "0" opens study material limited to books. Any other id,
                // including null, opens the store for that id.
                if ("0".equals(sliderModel.getItemid())){
                    i = new Intent(instance.activity, StudyMaterialActivity.class);
                    i.putExtra("isBook", false);
                    i.putExtra("categorizedBook", false);
                    i.putExtra("onlyBook", true);
                } else {
                    i = new Intent(instance.activity, StoreActivity.class); i.putExtra("id", sliderModel.getItemid());
                    i.putExtra("is_notification", false);
                }
                instance.activity.startActivity(i);
            }
        }break;
        case 25:
        {
            OfflineCenterAdapter instance = (OfflineCenterAdapter) host;
            OfflineCenterModel offlineCenterModel = (OfflineCenterModel) data;
            // Opens the course list for the tapped center, identified only by its center name.
            Intent intent = new Intent(instance.activity, OfflineCenterCoursesActivity.class);
            intent.putExtra("centerName", offlineCenterModel.getOfflineCenter());
            instance.activity.startActivity(intent);
        }break;
        case 26:
        {
            OfflineCourseAdapter instance = (OfflineCourseAdapter) host;
            OfflineCenterCourseModel offlineCenterCourseModel = (OfflineCenterCourseModel) data;
            Logger2.log(offlineCenterCourseModel.toString());
            // The action listener gets the course first, and prepareCourseDetail runs before
            // either way of showing it.
            instance.actionListener.showOfflineCourse(offlineCenterCourseModel);
            OfflineCenterCoursesActivity offlineCenterCoursesActivity = instance.activity;
            offlineCenterCoursesActivity.prepareCourseDetail();
            // With course explore enabled, a new Activity is started. Otherwise the detail
            // fragment is added inside this activity.
            if (ViewFinder.isCourseExploreEnabled()) {
                Intent loginIntent = new Intent(offlineCenterCoursesActivity.context, CourseExploreActivity.class);
                offlineCenterCoursesActivity.context.startActivity(loginIntent);
            } else {
                // Each click begins a new transaction from the activity's fragmentManager and
                // stores it on the activity's fragmentTransaction field.
                offlineCenterCoursesActivity.fragmentTransaction = offlineCenterCoursesActivity.fragmentManager.beginTransaction();
                // The fragment goes over the course list under the tag COURSE_DETAIL and is added to
                // the back stack with that name, so Back returns to the course list.
                offlineCenterCoursesActivity.fragmentTransaction.add(R.id.offlineCenterFragmentLayout, offlineCenterCoursesActivity.courseDetailFragment, "COURSE_DETAIL");
                offlineCenterCoursesActivity.fragmentTransaction.addToBackStack("COURSE_DETAIL");
                offlineCenterCoursesActivity.fragmentTransaction.commit();
            }
        }break;
        case 27:
        {
            RecordsAdapter.TestViewHolder instance = (RecordsAdapter.TestViewHolder) host;
            AllRecordModel allRecordModel = (AllRecordModel) data;
            // Sets the record flag to true for this record's quiz title id through the adapter's
            // action listener.
            instance.adapter.actionListener.setRecordFlag(allRecordModel.getQuizTitleId(), true);
        }break;
        case 28:
        {
            TopicAdapter instance = (TopicAdapter) host;
            AllTopicModel item = (AllTopicModel) data;
            TopicAdapter.TopicListener topicListener = instance.listener;
            // The adapter's listener must be a PaidCourseTopicActivity, or the cast fails.
            PaidCourseTopicActivity paidCourseTopicActivity = (PaidCourseTopicActivity) topicListener;
            // The selected topic is stored before concepts are requested. The request uses the
            // activity's course and subject ids with this topic id and passes the activity as
            // callback.
            paidCourseTopicActivity.selectedTopicId = item.getTopicid();
            paidCourseTopicActivity.viewModel.getAllConcepts(paidCourseTopicActivity.courseId, paidCourseTopicActivity.subjectId, item.getTopicid(), paidCourseTopicActivity);
        }break;
        default:
        {
            // Runs for any selector outside 0 to 28. Host must be a StudyListAdapter2 item holder
            // and data a StudyModel.
            StudyListAdapter2.ItemViewHolder instance = (StudyListAdapter2.ItemViewHolder) host;
            StudyModel item = (StudyModel) data;
            // Opens the item's demo PDF with its title. Unlike cases 15 and 20, no save_flag extra
            // is passed.
            Intent i = new Intent(instance.adapter.context, PdfViewerActivity.class);
            i.putExtra("title", item.getTitle());
            i.putExtra("url", item.getDemoPdf());
            instance.adapter.context.startActivity(i);
        }break;
        }
    }
}
