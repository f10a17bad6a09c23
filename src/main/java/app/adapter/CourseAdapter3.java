/*
 * Binds a list of CourseModel entries to course cards in a RecyclerView and sends the card's
 * controls to purchase, demo, detail, share and installment actions. Five constructors set
 * different mixes of display flags, and one of them also narrows the list to courses that match an
 * exam category. onBindViewHolder sets each control's visibility and label from the course's price
 * and isPaid strings and the ViewFinder feature flags. It then attaches click listeners that
 * receive this adapter and the course. openCourseDetail and startPurchase choose what to do from
 * the class of the host activity.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher5;
import app.listeners.CouponDiscountClickListener2;
import app.listeners.DialogClickListener;
import app.listeners.PaymentOnClickListener;
import app.logging.Logger2;
import app.ui.CourseDetailFragment2;
import app.ui.binding.CourseItemBinding3;
import app.ui.callback.CourseSelectView;
import app.ui.callback.DynamicLinkView;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

public final class CourseAdapter3 extends RecyclerView.Adapter {

    /**
     * Holds the rows shown. The exam-category constructor replaces it with a filtered new list;
     * every other constructor keeps the caller's list reference itself.
     */
    public List<CourseModel> courses;
    public final Activity activity;
    public final CourseSelectView courseCallback;

    /**
     * When true, courseButton is hidden in two cases. One is demos on with an unpaid course that
     * has a real price. The other is demos off with a course that is paid or priced "0" or "-3".
     */
    public boolean hideDemo;
    /**
     * Read only by getItemViewType, which returns 0 when true and 1 otherwise. onCreateViewHolder
     * inflates the same layout for both.
     */
    public final boolean compact;
    /**
     * When true, each new holder resizes its card to the screen width divided by 1.45.
     */
    public boolean wideCards;
    public DynamicLinkView purchaseListener;
    /**
     * Starts empty in the first two constructors. The wide-card constructor and the last
     * constructor never assign it, so there it stays null.
     */
    public String examCategory;

    /**
     * Uses the given list unfiltered. wideCards keeps its default false, and compact is set to
     * true.
     */
    public CourseAdapter3(Activity activity, CourseSelectView courseCallback, List<CourseModel> courses, boolean compact, DynamicLinkView purchaseListener, boolean hideDemo) {
        this.courses = courses;
        this.activity = activity;
        this.courseCallback = courseCallback;
        this.purchaseListener = purchaseListener;
        this.examCategory = "";
        this.hideDemo = hideDemo;
        this.compact = true;
    }

    /**
     * purchaseListener is left null in this form, and wideCards is false.
     */
    public CourseAdapter3(Activity activity, CourseSelectView courseCallback, List<CourseModel> courses, boolean compact) {
        this.hideDemo = false;
        this.courses = courses;
        this.activity = activity;
        this.courseCallback = courseCallback;
        this.wideCards = false;
        this.examCategory = "";
        this.compact = compact;
    }

    /**
     * The only constructor that takes wideCards from an argument, so only adapters built this way
     * get resized cards.
     */
    public CourseAdapter3(Activity activity, CourseSelectView courseCallback, List<CourseModel> courses, DynamicLinkView purchaseListener, boolean wideCards) {
        this.hideDemo = false;
        this.courses = courses;
        this.activity = activity;
        this.courseCallback = courseCallback;
        this.compact = false;
        this.purchaseListener = purchaseListener;
        this.wideCards = wideCards;
    }

    /**
     * Filters the given list before any binding. Every later count and bind sees only the matching
     * courses.
     */
    public CourseAdapter3(Activity activity, CourseSelectView courseCallback, List<CourseModel> courses, String examCategory, DynamicLinkView purchaseListener, boolean hideDemo) {
        this.courses = courses;
        this.activity = activity;
        this.courseCallback = courseCallback;
        this.examCategory = examCategory;
        this.compact = false;
        this.purchaseListener = purchaseListener;
        this.wideCards = false;
        this.hideDemo = hideDemo;
        List<CourseModel> modifiedDataSet = new ArrayList<>();
        // Keeps each course that AppUtils.matchesExamCategory accepts, in the original order. The
        // caller's list is only read. An empty input or no matches gives an adapter with zero
        // rows.
        for (CourseModel course : this.courses) {
            if (AppUtils.matchesExamCategory(course.getExamCategory(), this.examCategory))
                modifiedDataSet.add(course);
        }
        this.courses = modifiedDataSet;
    }

    public CourseAdapter3(Activity activity, CourseSelectView courseCallback, List<CourseModel> courses, DynamicLinkView purchaseListener, boolean hideDemo, boolean compact) {
        this.courses = courses;
        this.activity = activity;
        this.courseCallback = courseCallback;
        this.compact = false;
        this.purchaseListener = purchaseListener;
        this.wideCards = false;
        this.hideDemo = hideDemo;
    }

    /**
     * An inner, non-static class, so each holder reads the creating adapter's wideCards flag and
     * activity when it is built.
     */
    public final class CourseViewHolder extends RecyclerView.ViewHolder {

        public final CourseItemBinding3 binding;

        public CourseViewHolder(View itemView) {
            super(itemView);
            binding = CourseItemBinding3.bind(itemView);
            if (wideCards) {
                // Width comes from the default display. On a 1080-pixel-wide screen, 1080 / 1.45 ≈
                // 744.8, which the int cast truncates to 744 pixels.
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                double cardWidth = metrics.widthPixels / 1.45;
                // Only the width changes; the card root's existing layout params are reused and
                // set back.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.cardRoot.getLayoutParams();
                params.width = (int) cardWidth;
                binding.cardRoot.setLayoutParams(params);
            }
        }
    }

    /**
     * Hands the course to courseCallback first, then opens the detail in a way that depends on the
     * host. For any other activity class, only the callback runs.
     */
    public final void openCourseDetail(CourseModel course) {
        courseCallback.showSelectedCourse(course);

        if (activity instanceof CourseActivity) {
            ((CourseActivity) activity).showCourseDetail();
        } else if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            CourseDetailFragment2 fragment = new CourseDetailFragment2();
            FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
            // A transaction is begun and committed on both paths. When course explore is on, it
            // stays empty and CourseExploreActivity is started instead of the fragment.
            mainActivity.fragmentTransaction = supportFragmentManager.beginTransaction();
            if (ViewFinder.isCourseExploreEnabled()) {
                mainActivity.startActivity(new Intent(mainActivity, CourseExploreActivity.class));
            } else {
                // The fragment goes into the content container under the tag COURSE_DETAIL and
                // onto the back stack under the same name, so Back removes it.
                mainActivity.fragmentTransaction.add(com.razorpay.R.id.content, fragment, "COURSE_DETAIL");
                mainActivity.fragmentTransaction.addToBackStack("COURSE_DETAIL");
            }
            mainActivity.fragmentTransaction.commit();
        } else if (activity instanceof UpTeacherDetailsActivity) {
            ((UpTeacherDetailsActivity) activity).showCourseDetail();
        }
    }

    /**
     * Opens SliderCourseActivity with the course id under the "id" extra.
     */
    public final void openSliderCourse(CourseModel course) {
        Intent intent = new Intent(activity, SliderCourseActivity.class);
        intent.putExtra("id", course.getId());
        activity.startActivity(intent);
    }

    /**
     * Clears the stored installment model and records a purchase notification before anything
     * else. It then either rejects the price or opens a payment flow chosen by the host activity.
     */
    public final void startPurchase(CourseModel course) {
        AppUtils.getPreferences(activity).edit().putString("COURSE_INSTALLMENT_MODEL", null).apply();
        AppUtils.savePurchaseNotification(activity, new PurchaseNotificationModel(course.getCourseName(), course.getId(), course.getCourseThumbnail(), course.getTest_series_id(), PurchaseType.Course));
        // The price must parse as an int or this throws. The toast appears only for a negative
        // price on an unpaid course, for example price "-10" with isPaid "0". The same price with
        // isPaid "1" goes on to payment.
        if (Integer.parseInt(course.getPrice()) < 0 && "0".equals(course.getIsPaid())) {
            Toast.makeText(activity, activity.getResources().getString(R.string.price_invalid), Toast.LENGTH_SHORT).show();
        } else {
            // Course and main screens share one rule. With no pricing plans, showPaymentDialog
            // gets "-1" as its second argument; otherwise the plan list is shown.
            if (activity instanceof CourseActivity) {
                if (AppUtils.isListEmpty(course.getPricingPlans()))
                    ((CourseActivity) activity).showPaymentDialog(course, "-1");
                else
                    ((CourseActivity) activity).showPricingPlans(course);
            } else if (activity instanceof MainActivity) {
                if (AppUtils.isListEmpty(course.getPricingPlans()))
                    ((MainActivity) activity).showPaymentDialog(course, "-1");
                else
                    ((MainActivity) activity).showPricingPlans(course);
            } else if (activity instanceof UpTeacherDetailsActivity) {
                // For the teacher screen, the adapter builds the bottom-sheet payment dialog
                // itself and stores it and its views in the activity's public fields. The course
                // id must parse as an int.
                UpTeacherDetailsActivity teacherActivity = (UpTeacherDetailsActivity) activity;
                int courseId = Integer.parseInt(course.getId());
                int itemType = PurchaseType.Course.getKey();
                String courseName = course.getCourseName();
                String price = course.getPrice();
                // Discount state is reset before a new dialog replaces whatever paymentDialog held
                // before.
                teacherActivity.discountViewModel.resetDiscountModel();
                (teacherActivity.paymentDialog = new BottomSheetDialog(teacherActivity))
                        .setContentView(R.layout.dialog_payments);
                teacherActivity.paymentDialog.setCanceledOnTouchOutside(true);
                Logger2.debug("ItemType: %s", itemType);
                teacherActivity.paymentDialogState = 1;
                ((LinearLayout) teacherActivity.paymentDialog.findViewById(R.id.razorpay_layout))
                        .setOnClickListener(new PaymentOnClickListener(teacherActivity, courseId, itemType, courseName, price, activity));
                // These lookups need setContentView with dialog_payments to have run first, or
                // findViewById returns null.
                teacherActivity.applyCouponText = (TextView) teacherActivity.paymentDialog.findViewById(R.id.apply_coupon);
                teacherActivity.couponLayout = (LinearLayout) teacherActivity.paymentDialog.findViewById(R.id.coupon_layout);
                teacherActivity.couponEditText = (EditText) teacherActivity.paymentDialog.findViewById(R.id.coupon_text);
                teacherActivity.submitCouponLayout = (LinearLayout) teacherActivity.paymentDialog.findViewById(R.id.submit_coupon);
                teacherActivity.couponMessageLayout = (LinearLayout) teacherActivity.paymentDialog.findViewById(R.id.coupon_message_layout);
                teacherActivity.couponIcon = (ImageView) teacherActivity.paymentDialog.findViewById(R.id.coupon_icon);
                teacherActivity.couponMessage = (TextView) teacherActivity.paymentDialog.findViewById(R.id.coupon_message);
                // The apply-coupon link shows only when the discount view model reports discounts
                // enabled. Tapping it reveals the coupon entry layout.
                if (teacherActivity.discountViewModel.isDiscountEnabled()) {
                    teacherActivity.applyCouponText.setVisibility(View.VISIBLE);
                } else {
                    teacherActivity.applyCouponText.setVisibility(View.GONE);
                }
                teacherActivity.applyCouponText.setOnClickListener(v -> teacherActivity.couponLayout.setVisibility(View.VISIBLE));
                // Coupon submission goes to CouponDiscountClickListener2 with the same item type
                // and course id as the payment listener.
                teacherActivity.submitCouponLayout.setOnClickListener(new CouponDiscountClickListener2(teacherActivity, itemType, courseId, 6));
                // show() is skipped when the dialog is already showing.
                if (!teacherActivity.paymentDialog.isShowing()) {
                    teacherActivity.paymentDialog.show();
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both view types inflate element_course without attaching it, because RecyclerView
        // attaches the row itself.
        View view = android.support.v4.media.a_2.c(viewGroup, R.layout.element_course, viewGroup, false);
        return new CourseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This value is not read back when holders are created, so it affects only RecyclerView's
        // recycling pools.
        if (compact) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseViewHolder viewHolder = (CourseViewHolder) holder;
        CourseModel course = courses.get(position);
        viewHolder.binding.name.setText(course.getCourseName());
        viewHolder.binding.name.setSelected(true);
        // The third argument passed to formatPrice is false for every row.
        viewHolder.binding.coursePrice.setText(AppUtils.formatPrice(course.getPrice(), course.getPriceWithoutGst(), false));
        viewHolder.binding.feature1.setText(course.getCourseFeature1());
        viewHolder.binding.feature2.setText(course.getCourseFeature2());
        viewHolder.binding.feature3.setText(course.getCourseFeature3());
        viewHolder.binding.feature4.setText(course.getCourseFeature4());
        viewHolder.binding.feature5.setText(course.getCourseFeature5());
        // The installment button shows only when showEmiPay is 1. Its label is set just below from
        // isPaid.
        viewHolder.binding.courseInstallment.setVisibility(course.getShowEmiPay() == 1 ? View.VISIBLE : View.GONE);

        // The installment and view-details buttons both use CoursePurchaseClickListener and differ
        // only in the last argument, 0 and 1.
        viewHolder.binding.courseInstallment.setOnClickListener(new CoursePurchaseClickListener(this, course, 0));

        if ("1".equals(course.getIsPaid())) {
            viewHolder.binding.courseInstallment.setText("Show Installment");
        } else {
            viewHolder.binding.courseInstallment.setText("Buy with Installment");
        }

        // The price block shows unless the price is "-3" or "-10" or the course is paid ("1").
        if (!"-3".equals(course.getPrice()) && !"-10".equals(course.getPrice()) && !"1".equals(course.getIsPaid()))
            viewHolder.binding.priceLayout.setVisibility(View.VISIBLE);
        else
            viewHolder.binding.priceLayout.setVisibility(View.GONE);

        // The MRP is struck through and a discount is shown only when both MRP and price are
        // positive and MRP is greater than price. A null or empty price is checked before parsing;
        // a non-numeric MRP or price throws.
        if (course.getMrp() != null && !course.getMrp().isEmpty() && !AppUtils.isNullOrEmpty(course.getPrice()) && Integer.parseInt(course.getMrp()) > Integer.parseInt(course.getPrice()) && Integer.parseInt(course.getMrp()) > 0 && Integer.parseInt(course.getPrice()) > 0) {
            // Example: MRP "1999" and price "999" pass every test, so the whole four-character
            // "1999" is struck through and calculateDiscount gets both strings.
            viewHolder.binding.mrp.setVisibility(View.VISIBLE);
            viewHolder.binding.discountRange.setVisibility(View.VISIBLE);
            StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
            viewHolder.binding.mrp.setText(course.getMrp(), TextView.BufferType.SPANNABLE);
            Spannable txtSpan = (Spannable) viewHolder.binding.mrp.getText();
            txtSpan.setSpan(STRIKE_THROUGH_SPAN, 0, course.getMrp().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.binding.discountRange.setText(AppUtils.calculateDiscount(course.getMrp(), course.getPrice()));
        } else {
            viewHolder.binding.mrp.setVisibility(View.GONE);
            viewHolder.binding.discountRange.setVisibility(View.GONE);
        }

        // Teacher details are always hidden in this adapter.
        viewHolder.binding.teacherLayout.setVisibility(View.GONE);

        AppUtils.loadImage(activity, (ImageView) viewHolder.binding.thumbnail, course.getCourseThumbnail());
        AppUtils.loadImage(activity, viewHolder.binding.examLogo, course.getExamLogo());

        // Both GIFs load on every bind, and their visibility is set further down from live class
        // count and gifdisplay.
        Glide.with(activity).asGif().load(R.drawable.live_gif).into(viewHolder.binding.liveCourse);
        Glide.with(activity).asGif().load(R.drawable.newbatch).into(viewHolder.binding.liveTag);

        // With demos on, a free course (price "-10", isPaid "0") shows the free tag instead of
        // viewCourse. A course that is paid or priced "0" or "-3" hides courseButton and labels
        // viewCourse "view course". Any other course labels viewCourse "view demo" and shows
        // courseButton unless hideDemo is set.
        if (ViewFinder.isViewDemoEnabled()) {
            if ("-10".equals(course.getPrice()) && "0".equals(course.getIsPaid())) {
                viewHolder.binding.free.setVisibility(View.VISIBLE);
                viewHolder.binding.viewCourse.setVisibility(View.GONE);

            } else {
                viewHolder.binding.free.setVisibility(View.GONE);
                viewHolder.binding.viewCourse.setVisibility(View.VISIBLE);
            }
            // The price must be non-null here, because the last test calls equals on it once the
            // first two tests fail.
            if ("1".equals(course.getIsPaid()) || "0".equals(course.getPrice()) || course.getPrice().equals("-3")) {
                viewHolder.binding.courseButton.setVisibility(View.GONE);
                ((Button) viewHolder.binding.viewCourse).setText(activity.getResources().getString(R.string.view_course));
                viewHolder.binding.viewDetails.setVisibility(View.GONE);
            } else {
                viewHolder.binding.courseButton.setVisibility(hideDemo ? View.GONE : View.VISIBLE);
                ((Button) viewHolder.binding.viewCourse).setText(activity.getResources().getString(R.string.view_demo));
                viewHolder.binding.viewDetails.setVisibility(View.VISIBLE);
            }
        } else {
            // With demos off, viewCourse is always hidden and courseButton is the main action. It
            // reads view course for paid or zero-priced courses, hidden if hideDemo is set, and
            // buy course for the rest.
            viewHolder.binding.viewCourse.setVisibility(View.GONE);
            if ("-10".equals(course.getPrice()) && "0".equals(course.getIsPaid())) {
                viewHolder.binding.free.setVisibility(View.VISIBLE);

            } else {
                viewHolder.binding.free.setVisibility(View.GONE);
            }
            if ("1".equals(course.getIsPaid()) || "0".equals(course.getPrice()) || course.getPrice().equals("-3")) {
                viewHolder.binding.courseButton.setVisibility(hideDemo ? View.GONE : View.VISIBLE);
                viewHolder.binding.courseButton.setText(activity.getResources().getString(R.string.view_course));
                viewHolder.binding.viewDetails.setVisibility(View.GONE);
            } else {
                viewHolder.binding.courseButton.setVisibility(View.VISIBLE);
                viewHolder.binding.courseButton.setText(activity.getResources().getString(R.string.buy_course));
                viewHolder.binding.viewDetails.setVisibility(View.VISIBLE);
            }
        }
        // All listeners are replaced on every bind, so a recycled holder always acts on its
        // current course. courseButton and share both use CourseActionClickListener, with codes 0
        // and 1.
        viewHolder.binding.courseButton.setOnClickListener(new CourseActionClickListener(this, course, 0));

        viewHolder.binding.free.setOnClickListener(new CourseClickListener2(this, course, 0));

        viewHolder.binding.viewCourse.setOnClickListener(new DialogClickListener(this, course, 7));

        viewHolder.binding.viewDetails.setOnClickListener(new CoursePurchaseClickListener(this, course, 1));

        viewHolder.binding.share.setOnClickListener(new CourseActionClickListener(this, course, 1));

        viewHolder.binding.cardRoot.setOnClickListener(new CourseClickListener(this, course, 1));

        // A non-null live class count must parse as an int, and any positive count shows the live
        // GIF.
        if (course.getLiveClassCount() != null && Integer.parseInt(course.getLiveClassCount()) > 0) {
            viewHolder.binding.liveCourse.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.liveCourse.setVisibility(View.GONE);
        }

        // With a null or empty gifdisplay, this bind leaves liveTag's visibility as it was. "0"
        // hides it and any other value shows it.
        if (course.getGifdisplay() != null && !course.getGifdisplay().isEmpty()) {
            if ("0".equals(course.getGifdisplay())) {
                viewHolder.binding.liveTag.setVisibility(View.GONE);
            } else {
                viewHolder.binding.liveTag.setVisibility(View.VISIBLE);
            }
        }
        // The share button follows the dynamic-link feature flag.
        if (ViewFinder.isDynamicLinkEnabled()) {
            viewHolder.binding.share.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.share.setVisibility(View.GONE);
        }
    }
}
