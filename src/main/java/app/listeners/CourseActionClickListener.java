/*
 * Handles taps for many course screens through one View.OnClickListener. The integer action picks
 * a branch of onClick, and the three Object fields carry that branch's host, helper and data,
 * which the branch casts back to the types it expects. Many branches close a book-selection popup,
 * record a flag on the host, and then start a purchase, open a checkout fragment or show a payment
 * sheet. Others play a record or stream, toggle installments, check a report or quiz option, or
 * request course access. Objects of the wrong type for the action fail with ClassCastException on
 * click.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseInstallationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;

import app.adapter.CourseAdapter;
import app.adapter.CourseInstallmentAdapter;
import app.adapter.LiveVideoAdapter2;
import app.adapter.RecordsAdapter;
import app.adapter.VideoRecordAdapter;
import app.ui.binding.ChatItemBinding;
import app.ui.binding.CourseItemBinding3;
import app.ui.callback.RecordCallback;
import kotlin.collections.CollectionsKt;
import app.logging.Logger2;
import kotlin.text.StringsKt;
import app.ui.CheckoutAddressFragment;
import app.ui.VideoCourseDetailFragment;
import app.ui.CoursePurchaseFragment;
import app.ui.FolderCoursesFragment;
import app.ui2.AppUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class CourseActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick: values 0 to 17 each have their own case, and any other value
     * runs the default access-request branch.
     */
    public final int action;
    /**
     * Object that owns the work for the action, usually an activity, fragment, adapter or binding;
     * in actions 11 and 13 it holds a model instead.
     */
    public final Object host;
    /**
     * Second object whose meaning depends on the action, such as the dialog to dismiss, an order
     * model, an answer string, an adapter or a close button.
     */
    public final Object extra;
    /**
     * Data the branch acts on, usually the tapped CourseModel, but also a dialog, a one-slot
     * Boolean array, a binding, an adapter or a close button.
     */
    public final Object payload;

    /**
     * Stores the dialog in extra, where the dialog-closing branches look for it; the caller's
     * action must be one whose branch casts extra to BottomSheetDialog.
     */
    public CourseActionClickListener(BottomSheetDialog bookSelectionDialog, Object host, CourseModel courseModel, int action) {
        this.action = action;
        this.extra = bookSelectionDialog;
        this.host = host;
        this.payload = courseModel;
    }

    /**
     * General form, for use when the three objects already match the casts made by the chosen
     * action's branch.
     */
    public CourseActionClickListener(Object host, Object extra, Object payload, int action) {
        this.action = action;
        this.host = host;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Fixes the action to 4, the installment payment path of the folder course detail screen; the
     * order model supplies the item type and id.
     */
    public CourseActionClickListener(FolderCourseDetailActivity activity, CourseModel courseModel, CustomOrderModel orderModel) {
        this.action = 4;
        this.host = activity;
        this.payload = courseModel;
        this.extra = orderModel;
    }

    /**
     * Fixes the action to 14, the open-or-buy path for a course card. Beyond the reminder and
     * price check, the context must be a CourseActivity or MainActivity for anything to happen.
     */
    public CourseActionClickListener(CourseModel courseModel, Context context, CourseAdapter adapter) {
        this.action = 14;
        this.payload = courseModel;
        this.host = context;
        this.extra = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Cleared only by action 11 when the tapped installment breaks the sequence; that keeps
        // the selected style from being applied.
        int accepted = 1;
        switch (this.action) {
            case 0: {
                CategorizedCourseActivity activity = (CategorizedCourseActivity) this.host;
                BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) this.extra;
                CourseModel courseModel = (CourseModel) this.payload;
                // Closes the book choice first, then sets the activity flag to 1 and reads it
                // back, so the purchase call gets the value stored on the activity.
                bookSelectionDialog.dismiss();
                activity.isBookSelected = 1;
                // Integer.parseInt throws NumberFormatException if the id is not a plain integer
                // string, which ends the click after the dialog is already closed.
                int id = Integer.parseInt(courseModel.getId());
                String courseName = courseModel.getCourseName();
                int isBookSelected = activity.isBookSelected;
                String priceKicker = courseModel.getPriceKicker();
                String priceWithoutGst = courseModel.getPriceWithoutGst();
                String courseThumbnail = courseModel.getCourseThumbnail();
                // Passes item type 1 and wraps the kicker price, GST-free price and thumbnail in a
                // PaymentDetailsModel for the purchase.
                activity.purchaseItem(id, 1, courseName, courseModel, activity, isBookSelected, 0,
                        new PaymentDetailsModel(priceKicker, priceWithoutGst, courseThumbnail));
                return;
            }
            case 1: {
                CourseActivity activity = (CourseActivity) this.host;
                BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) this.extra;
                CourseModel courseModel = (CourseModel) this.payload;
                bookSelectionDialog.dismiss();
                // This screen stores 0 on the activity before the purchase call reads it back.
                activity.isBookSelected = 0;
                int id = Integer.parseInt(courseModel.getId());
                String courseName = courseModel.getCourseName();
                String price = courseModel.getPrice();
                int isBookSelected = activity.isBookSelected;
                String priceKicker = courseModel.getPriceKicker();
                String priceWithoutGst = courseModel.getPriceWithoutGst();
                String courseThumbnail = courseModel.getCourseThumbnail();
                activity.purchaseItem(id, 1, courseName, price, activity, isBookSelected, 0,
                        new PaymentDetailsModel(priceKicker, priceWithoutGst, courseThumbnail));
                return;
            }
            case 2: {
                ExampurStyleCourseActivity activity = (ExampurStyleCourseActivity) this.host;
                BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) this.extra;
                CourseModel courseModel = (CourseModel) this.payload;
                activity.isBookSelected = 0;
                bookSelectionDialog.dismiss();
                // The same id rule as action 0 applies: a non-numeric id throws before
                // purchaseItem runs.
                int id = Integer.parseInt(courseModel.getId());
                String courseName = courseModel.getCourseName();
                String price = courseModel.getPrice();
                int isBookSelected = activity.isBookSelected;
                String priceKicker = courseModel.getPriceKicker();
                String priceWithoutGst = courseModel.getPriceWithoutGst();
                String courseThumbnail = courseModel.getCourseThumbnail();
                activity.purchaseItem(id, 1, courseName, price, activity, 0, isBookSelected,
                        new PaymentDetailsModel(priceKicker, priceWithoutGst, courseThumbnail));
                return;
            }
            case 3: {
                ExoLiveActivity activity = (ExoLiveActivity) this.host;
                // The one-slot array is read at click time, so a change made to the shared array
                // after construction is seen here; a null slot throws NullPointerException on
                // unboxing.
                Boolean[] issueSelected = (Boolean[]) this.extra;
                Dialog dialog = (Dialog) this.payload;
                // Only a selected issue confirms the report and closes the dialog; otherwise the
                // dialog stays open with a prompt. Toast length 1 is LENGTH_LONG.
                if (issueSelected[0]) {
                    Toast.makeText(activity.activity, activity.activity.getResources().getString(R.string.report_content_moderator), 1).show();
                    dialog.dismiss();
                } else {
                    Toast.makeText(activity.activity, activity.activity.getResources().getString(R.string.select_an_issue), 1).show();
                }
                return;
            }
            case 4: {
                FolderCourseDetailActivity activity = (FolderCourseDetailActivity) this.host;
                CourseModel courseModel = (CourseModel) this.payload;
                CustomOrderModel customOrderModel = (CustomOrderModel) this.extra;
                // Closes the activity's payment dialog, then turns the course price into a
                // whole-number amount for bharatXViewModel.initiatePayment.
                activity.paymentDialog.dismiss();
                BharatXViewModel bharatXViewModel = activity.bharatXViewModel;
                PaymentViewModel paymentViewModel = activity.paymentViewModel;
                String price = courseModel.getPrice();
                // Removes every case-sensitive "EMI - " prefix before getTransactionPrice converts
                // the price; for example, "EMI - 4999" becomes "4999".
                String transactionPrice = paymentViewModel.getTransactionPrice(StringsKt.replace(price, "EMI - ", "", false));
                // Long.parseLong throws NumberFormatException unless getTransactionPrice returns a
                // plain integer string; a result like "4999.00" fails.
                long parseLong = Long.parseLong(transactionPrice);
                int itemType = customOrderModel.getItemType();
                int itemId = customOrderModel.getItemId();
                // Reads the coupon text from the payment binding at click time, so the last value
                // typed is sent with the item type and id.
                bharatXViewModel.initiatePayment(activity, parseLong, itemType, itemId, activity.paymentsBinding.couponText.getText().toString());
                return;
            }
            case 5: {
                BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) this.extra;
                FolderNewCourseDetailActivity activity = (FolderNewCourseDetailActivity) this.host;
                CourseModel courseModel = (CourseModel) this.payload;
                bookSelectionDialog.dismiss();
                // Stores 0 on the activity before showPaymentSheet runs, so the sheet opens with
                // that value already set.
                activity.isBookSelected = 0;
                activity.showPaymentSheet(courseModel);
                return;
            }
            case 6: {
                LivePlayer1Activity activity = (LivePlayer1Activity) this.host;
                String answer = (String) this.extra;
                Boolean[] optionSelected = (Boolean[]) this.payload;
                ((TextView) activity.optionsBinding.optionOne).setBackgroundResource(R.drawable.option_selected_drawable);
                ((TextView) activity.optionsBinding.optionTwo).setBackgroundColor(-1);
                answer.equals(((TextView) activity.optionsBinding.optionOne).getText().toString());
                // Marks that an option was picked through the shared one-slot array, so code
                // holding the same array sees the choice.
                optionSelected[0] = Boolean.TRUE;
                return;
            }
            case 7: {
                LivePlayer2Activity activity = (LivePlayer2Activity) this.host;
                String answer = (String) this.extra;
                Boolean[] optionSelected = (Boolean[]) this.payload;
                ((TextView) activity.optionsBinding.optionOne).setBackgroundColor(-1);
                ((TextView) activity.optionsBinding.optionTwo).setBackgroundResource(R.drawable.option_selected_drawable);
                answer.equals(((TextView) activity.optionsBinding.optionTwo).getText().toString());
                optionSelected[0] = Boolean.TRUE;
                return;
            }
            case 8: {
                MainActivity activity = (MainActivity) this.host;
                BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) this.extra;
                CourseModel courseModel = (CourseModel) this.payload;
                // Same flow as action 1, but on the main screen: close the dialog, store 0, then
                // buy with item type 1.
                bookSelectionDialog.dismiss();
                activity.isBookSelected = 0;
                int id = Integer.parseInt(courseModel.getId());
                String courseName = courseModel.getCourseName();
                String price = courseModel.getPrice();
                int isBookSelected = activity.isBookSelected;
                String priceKicker = courseModel.getPriceKicker();
                String priceWithoutGst = courseModel.getPriceWithoutGst();
                String courseThumbnail = courseModel.getCourseThumbnail();
                activity.purchaseItem(id, 1, courseName, price, activity, isBookSelected, 0,
                        new PaymentDetailsModel(priceKicker, priceWithoutGst, courseThumbnail));
                return;
            }
            case 9: {
                OfflineCenterCoursesActivity activity = (OfflineCenterCoursesActivity) this.host;
                BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) this.extra;
                OfflineCenterCourseModel offlineCenterCourseModel = (OfflineCenterCourseModel) this.payload;
                bookSelectionDialog.dismiss();
                activity.isBookSelected = 1;
                // Arguments for the checkout address fragment. The book amount comes from the
                // book's discount price, so a null getBook() throws NullPointerException here.
                Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.parseInt(offlineCenterCourseModel.getId()));
                bundle.putInt("itemType", 1);
                bundle.putString("courseName", offlineCenterCourseModel.getCourseName());
                bundle.putString("amount", offlineCenterCourseModel.getPrice());
                bundle.putString("bookAmount", offlineCenterCourseModel.getBook().getDiscountPrice());
                bundle.putInt("isBookSelected", activity.isBookSelected);
                // Names the calling screen in the fragment arguments.
                bundle.putString("activity", "OfflineCenterCoursesActivity");
                Fragment fragment = new CheckoutAddressFragment();
                fragment.setArguments(bundle);
                activity.prepareFragmentContainer();
                // Stores the new transaction on the activity. It adds the fragment into
                // offlineCenterFragmentLayout under the tag "BOOK_ORDER_DETAIL", and the
                // back-stack entry of the same name lets Back remove it.
                FragmentManager fragmentManager = activity.fragmentManager;
                (activity.fragmentTransaction = fragmentManager.beginTransaction())
                        .add(R.id.offlineCenterFragmentLayout, fragment, "BOOK_ORDER_DETAIL");
                activity.fragmentTransaction.addToBackStack("BOOK_ORDER_DETAIL");
                // commit schedules the transaction to run later, and it throws
                // IllegalStateException if the activity has already saved its state.
                activity.fragmentTransaction.commit();
                return;
            }
            case 10: {
                SliderCourseActivity activity = (SliderCourseActivity) this.host;
                BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) this.extra;
                CourseModel courseModel = (CourseModel) this.payload;
                activity.isBookSelected = 1;
                bookSelectionDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.parseInt(courseModel.getId()));
                // Takes the item type from PurchaseType.Course.getKey() rather than the literal 1
                // used by action 9.
                bundle.putInt("itemType", PurchaseType.Course.getKey());
                bundle.putString("courseName", courseModel.getCourseName());
                // Takes the amount from the price held on the activity, formatted by
                // AppUtils.toAmountString, not from the course model's price.
                bundle.putString("amount", AppUtils.toAmountString(activity.price));
                bundle.putInt("isBookSelected", activity.isBookSelected);
                bundle.putString("activity", "SliderCourseActivity");
                // putSerializable needs CourseModel to be Serializable; the whole model travels in
                // the arguments along with the scalar fields.
                bundle.putSerializable("courseModel", courseModel);
                Fragment fragment = new CheckoutAddressFragment();
                fragment.setArguments(bundle);
                activity.showFragment(fragment);
                return;
            }
            case 11: {
                // Here host is the tapped installment and extra is the adapter, so the owning
                // activity is reached through the adapter.
                CourseInstallationModel item = (CourseInstallationModel) this.host;
                CourseInstallmentAdapter courseInstallmentAdapter = (CourseInstallmentAdapter) this.extra;
                ChatItemBinding binding = (ChatItemBinding) this.payload;
                // Only an installment that is selectable and not yet paid can be toggled; any
                // other tap just shows a toast.
                if (item.getInsCanselect() == 1 && item.getInsIspaid() != 1) {
                    ArrayList selected = courseInstallmentAdapter.activity.selectedInstallments;
                    // Tapping an unselected installment tries to add it, while tapping one already
                    // in the list removes it.
                    if (!selected.contains(item)) {
                        CourseInstallmentActivity activity = courseInstallmentAdapter.activity;
                        ArrayList selectedInstallments = activity.selectedInstallments;
                        // Only the installment right after the last selected (or last paid) one may be added
                        int consecutive;
                        // With nothing selected, the anchor is the last paid entry in the course's
                        // list order. For example, if 1 and 2 are paid, lastPaidInstallmentNo is
                        // 2, so 3 is accepted and 4 refused. A value of 0 accepts any installment.
                        // The field is only written here, never reset, so it keeps its old value
                        // when no entry is paid.
                        if (AppUtils.isNullOrEmpty(selectedInstallments)) {
                            CourseModel courseModel = activity.courseModel;
                            for (CourseInstallationModel installment : courseModel.getInstallationModels()) {
                                if (installment.getInsIspaid() == 1) {
                                    activity.lastPaidInstallmentNo = installment.getInsNo();
                                }
                            }
                            int lastPaidInstallmentNo = activity.lastPaidInstallmentNo;
                            if (lastPaidInstallmentNo != 0 && lastPaidInstallmentNo + 1 != item.getInsNo()) {
                                consecutive = 0;
                            } else {
                                consecutive = 1;
                            }
                        } else {
                            ArrayList current = activity.selectedInstallments;
                            // With a selection present, the new number must be exactly one more
                            // than the last selected; after [3], only 4 is accepted.
                            if (((CourseInstallationModel) CollectionsKt.last(current)).getInsNo() + 1 != item.getInsNo()) {
                                consecutive = 0;
                            } else {
                                consecutive = 1;
                            }
                        }
                        if (consecutive != 0) {
                            ArrayList current = activity.selectedInstallments;
                            // Appending only the next number keeps the list in installment order,
                            // which the last-element check above relies on.
                            current.add(item);
                        } else {
                            // A refused tap leaves the list unchanged and clears accepted, so the
                            // selected style is not applied.
                            Toast.makeText(activity, "Only consecutive installments can be selected", 0).show();
                            accepted = 0;
                        }
                        if (accepted != 0) {
                            courseInstallmentAdapter.applySelectedStyle(binding);
                        }
                    } else {
                        // Deselecting resets the card style and removes the installment from the
                        // activity's list by equals.
                        courseInstallmentAdapter.resetStyle(binding);
                        CourseInstallmentActivity activity = courseInstallmentAdapter.activity;
                        ArrayList current = activity.selectedInstallments;
                        current.remove(item);
                    }
                } else {
                    // Uses the card view's context to show the toast.
                    Toast.makeText(binding.getRootCardView().getContext(), "This installment cannot be paid now", 0).show();
                }
                return;
            }
            case 12: {
                RecordsAdapter recordsAdapter = (RecordsAdapter) this.host;
                AllRecordModel allRecordModel = (AllRecordModel) this.extra;
                ImageView close = (ImageView) this.payload;
                // The listener may be null, in which case the view-count update is skipped but the
                // record still opens.
                RecordCallback recordCallback = recordsAdapter.listener;
                if (recordCallback != null) {
                    recordCallback.updateVideoViews(allRecordModel.getId(), allRecordModel.getYtFlag());
                }
                // Hands the record to the adapter's action listener, then runs the close view's
                // own click handler through callOnClick.
                recordsAdapter.actionListener.setCurrentRecord(allRecordModel);
                close.callOnClick();
                // Starts the player with no extras; in this branch, the only hand-off of the
                // record is setCurrentRecord.
                recordsAdapter.activity.startActivity(new Intent(recordsAdapter.activity, PlayerRecordYoutube2Activity.class));
                return;
            }
            case 13: {
                AllRecordModel allRecordModel = (AllRecordModel) this.host;
                ImageView close = (ImageView) this.extra;
                VideoRecordAdapter videoRecordAdapter = (VideoRecordAdapter) this.payload;
                // Logs the record's toString, then runs the close view's click handler before
                // playback.
                Logger2.log(allRecordModel.toString());
                close.callOnClick();
                // Passes both download links to playStream, with true as the last argument.
                videoRecordAdapter.playStream(allRecordModel, allRecordModel.getDownloadLink(), allRecordModel.getDownloadLink2(), true);
                return;
            }
            case 14: {
                CourseModel p = (CourseModel) this.payload;
                Context context = (Context) this.host;
                // A course whose isPaid is "1" opens directly; with Objects.equals, a null isPaid
                // counts as not equal.
                if (Objects.equals("1", p.getIsPaid())) {
                    // Only CourseActivity and MainActivity hosts are handled; for any other
                    // context, a paid course does nothing.
                    if (context instanceof CourseActivity) {
                        ((CourseActivity) context).openPurchasedCourse(p.getId(), p.getTest_series_id(), p.getIsPaid());
                    } else if (context instanceof MainActivity) {
                        ((MainActivity) context).openPurchasedCourse(p.getId(), p.getTest_series_id(), p.getIsPaid());
                    }
                } else {
                    String courseName = p.getCourseName();
                    String id = p.getId();
                    String courseThumbnail = p.getCourseThumbnail();
                    String test_series_id = p.getTest_series_id();
                    // Schedules the purchase reminder before the price check, so it is set even
                    // when the price is invalid or the host is neither activity.
                    AppUtils.schedulePurchaseNotification(context, new PurchaseNotificationModel(courseName, id, courseThumbnail, test_series_id, PurchaseType.Course));

                    String price = p.getPrice();
                    // Integer.parseInt throws for a non-integer price such as "499.00". A negative
                    // price on an unpaid course only shows the price_invalid toast.
                    if (Integer.parseInt(price) < 0 && Objects.equals("0", p.getIsPaid())) {
                        Toast.makeText(context, context.getResources().getString(R.string.price_invalid), 0).show();
                    } else if (context instanceof CourseActivity) {
                        CourseActivity courseActivity = (CourseActivity) context;
                        // With no pricing plans, purchaseCourse runs with "-1"; otherwise the
                        // plans are shown.
                        if (AppUtils.isNullOrEmpty(p.getPricingPlans())) {
                            courseActivity.purchaseCourse(p, "-1");
                        } else {
                            courseActivity.showPricingPlans(p);
                        }
                    } else if (context instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) context;
                        if (AppUtils.isNullOrEmpty(p.getPricingPlans())) {
                            mainActivity.purchaseCourse(p, "-1");
                        } else {
                            mainActivity.showPricingPlans(p);
                        }
                    }
                }
                return;
            }
            case 15: {
                LiveVideoAdapter2 adapter = (LiveVideoAdapter2) this.host;
                LiveVideoModel liveVideo = (LiveVideoModel) this.extra;
                ImageView imgClose = (ImageView) this.payload;
                // Starts the stream through the adapter first, then runs the close view's click
                // handler.
                adapter.openStreaming(liveVideo);
                imgClose.callOnClick();
                return;
            }
            case 16: {
                BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) this.extra;
                FolderCoursesFragment fragment = (FolderCoursesFragment) this.host;
                CourseModel courseModel = (CourseModel) this.payload;
                // Stores 0 in studyMaterialSelected before showPaymentSheet, like the flag
                // handling of action 5.
                bookSelectionDialog.dismiss();
                fragment.studyMaterialSelected = 0;
                fragment.showPaymentSheet(courseModel);
                return;
            }
            case 17: {
                CoursePurchaseFragment fragment = (CoursePurchaseFragment) this.host;
                BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) this.extra;
                CourseModel courseModel = (CourseModel) this.payload;
                // Stores 0 in bookSelected, then closes the dialog and opens the payment sheet.
                fragment.bookSelected = 0;
                bookSelectionDialog.dismiss();
                fragment.showPaymentSheet(courseModel);
                return;
            }
            // Covers action 18 and any other unlisted value: host is a card binding and extra is
            // the video course fragment.
            default: {
                CourseItemBinding3 courseItemBinding = (CourseItemBinding3) this.host;
                VideoCourseDetailFragment coursePurchaseFragment2 = (VideoCourseDetailFragment) this.extra;
                CourseModel courseModel = (CourseModel) this.payload;
                // Relabels the button with R.string.access_requested, greys it and disables it
                // before the request is sent, so a second tap cannot send another.
                courseItemBinding.courseButton.setText(AppUtils.getStringResource(R.string.access_requested));
                courseItemBinding.courseButton.setBackground(coursePurchaseFragment2.requireActivity().getResources().getDrawable(R.drawable.round_button_grey));
                courseItemBinding.courseButton.setEnabled(false);
                CourseViewModel courseViewModel = coursePurchaseFragment2.courseViewModel;
                // Sends the fragment's videoCourseDetailFragment field and the course model to
                // itemAccessRequests.
                courseViewModel.itemAccessRequests(coursePurchaseFragment2.videoCourseDetailFragment, courseModel);
                return;
            }
        }
    }
}
