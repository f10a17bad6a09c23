/*
 * Shows course cards in a RecyclerView in one of two layouts, chosen at construction: an
 * all-courses layout that shows every course passed in, or a per-category layout that keeps only
 * courses whose exam category matches the one supplied. The mode flag drives getItemViewType,
 * onCreateViewHolder and CourseViewHolder, so every row uses one layout and the holder looks up
 * the matching set of child views by ID. onBindViewHolder fills names, prices, features and
 * images, then sets button labels and visibility from the course's paid flag, its price code, the
 * purchased-ID list and the app-wide demo and share switches. Click listeners are attached on each
 * bind with the current course, and openPurchaseFlow either opens the purchase screen or shows the
 * course's pricing plans in a bottom sheet.
 */
package app.adapter;

import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.ClickDispatcher3;
import app.listeners.DispatchingClickListener;
import app.logging.Logger2;
import app.ui.binding.CourseItemBinding4;
import app.ui.binding.DialogPricingPlansBinding;
import app.ui.binding.MainScreenViews;
import app.ui.callback.CourseSelectView;
import app.ui.callback.DynamicLinkView;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The raw RecyclerView.Adapter type is used, so onBindViewHolder must cast each holder to
 * CourseViewHolder; the cast holds because onCreateViewHolder only ever creates CourseViewHolder
 * instances.
 */
public final class CourseAdapter4 extends RecyclerView.Adapter {
    public final CourseSelectView actionListener;
    public final ExampurStyleCourseActivity activity;
    /**
     * Rows on screen. In category mode the constructor replaces this with a new filtered list, so
     * getItemCount and onBindViewHolder only ever see matching courses.
     */
    public List<CourseModel> courses;
    /**
     * True only for the five-argument constructor; it fixes the view type, the layout and which
     * binding field the holder fills, for the adapter's whole lifetime.
     */
    public final boolean allCourseMode;

    /**
     * Holds the empty string in all-course mode, where no filtering is done with it.
     */
    public final String examCategory;
    public final DynamicLinkView planListener;

    /**
     * Checked with contains() during binding: a paid course whose ID is in this list gets the
     * buy_course label and the details button, otherwise it gets view_course.
     */
    public final List<String> purchasedCourseIds;


    /**
     * Category-mode constructor: keeps only courses whose exam category matches examCategory,
     * using AppUtils.matchesExamCategory for the comparison.
     */
    public CourseAdapter4(ExampurStyleCourseActivity activity, CourseSelectView actionListener, List<CourseModel> courses, String examCategory, DynamicLinkView planListener, List<String> purchasedCourseIds) {
        this.courses = courses;
        this.activity = activity;
        this.actionListener = actionListener;
        this.examCategory = examCategory;
        this.allCourseMode = false;

        this.planListener = planListener;
        this.purchasedCourseIds = purchasedCourseIds;
        // Filtering builds a new ArrayList and keeps the input order, leaving the caller's list as
        // it was. An empty input, or one with no matches, gives an adapter with zero rows.
        ArrayList<CourseModel> filtered = new ArrayList<>();
        for (CourseModel courseModel : this.courses) {
            if (AppUtils.matchesExamCategory(courseModel.getExamCategory(), this.examCategory)) {
                filtered.add(courseModel);
            }
        }
        this.courses = filtered;
    }

    /**
     * All-course constructor: the given list is shown without filtering, examCategory is set to
     * empty and allCourseMode to true. Both lists are raw types, so their element types are not
     * checked here.
     */
    public CourseAdapter4(ExampurStyleCourseActivity activity, CourseSelectView actionListener, DynamicLinkView planListener, List courses, List purchasedCourseIds) {
        this.courses = courses;
        this.activity = activity;
        this.actionListener = actionListener;
        this.examCategory = "";
        this.allCourseMode = true;

        this.planListener = planListener;
        this.purchasedCourseIds = purchasedCourseIds;
    }


    @Override
    public int getItemViewType(int position) {
        // Every row shares one view type: 0 in all-course mode and 1 in category mode.
        // onCreateViewHolder maps these values to the two layouts.
        return this.allCourseMode ? 0 : 1;
    }

    /**
     * Parses the price with Integer.parseInt, so it must be a plain integer string or a
     * NumberFormatException is thrown. Example: price "499" with no pricing plans calls
     * openPurchaseScreen with "-1"; "499" with plans opens the plans sheet; "0", "-3" or "-10"
     * show the price_invalid toast.
     */
    public final void openPurchaseFlow(CourseModel courseModel) {
        if (Integer.parseInt(courseModel.getPrice()) > 0) {
            if (AppUtils.isEmptyList(courseModel.getPricingPlans())) {
                activity.openPurchaseScreen(courseModel, "-1");
            } else {
                // Show the course's pricing plans in a bottom sheet
                PricingPlanAdapter planAdapter = new PricingPlanAdapter(courseModel, activity);
                // The new sheet is stored in the activity's pricingPlansDialog field, replacing
                // any earlier reference, so the activity holds the sheet that is currently open.
                activity.pricingPlansDialog = new BottomSheetDialog(activity, R.style.SheetDialog);
                DialogPricingPlansBinding binding = DialogPricingPlansBinding.inflate(activity.getLayoutInflater());
                activity.pricingPlansDialog.setContentView(binding.getRoot());
                ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(activity));
                ((RecyclerView) binding.recyclerView).setAdapter(planAdapter);
                if (!activity.pricingPlansDialog.isShowing()) {
                    activity.pricingPlansDialog.show();
                }
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.price_invalid), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public int getItemCount() {
        // The filtered list's size in category mode, and the full list's size in all-course mode.
        return this.courses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // allCourseBinding is set only in all-course mode and courseBinding only in category mode,
        // so the branch taken below must match the mode the holder was built with.
        CourseViewHolder courseViewHolder = (CourseViewHolder) viewHolder;
        CourseModel courseModel = this.courses.get(position);
        if (this.allCourseMode) {
            ((TextView) courseViewHolder.allCourseBinding.listFive).setText(courseModel.getCourseName());
            ((TextView) courseViewHolder.allCourseBinding.sectionFour).setText(AppUtils.formatPrice(AppUtils.calculatePrice(courseModel.getPrice(), courseModel.getPriceWithoutGst(), false)));
            ((TextView) courseViewHolder.allCourseBinding.sectionSix).setText(courseModel.getCourseFeature1());
            ((TextView) courseViewHolder.allCourseBinding.sectionSeven).setText(courseModel.getCourseFeature2());
            ((TextView) courseViewHolder.allCourseBinding.sectionEight).setText(courseModel.getCourseFeature3());
            ((TextView) courseViewHolder.allCourseBinding.sectionNine).setText(courseModel.getCourseFeature4());
            ((TextView) courseViewHolder.allCourseBinding.sectionTen).setText(courseModel.getCourseFeature5());
            ((TextView) courseViewHolder.allCourseBinding.frameTwo).setVisibility(courseModel.getShowEmiPay() == 1 ? View.VISIBLE : View.GONE);
            ((TextView) courseViewHolder.allCourseBinding.frameTwo).setOnClickListener(new CourseActionListener2(this, courseModel, 0));
            // The installment label depends only on the paid flag being exactly "1"; any other
            // value, null included, gets "Buy with Installment".
            if ("1".equals(courseModel.getIsPaid())) {
                ((TextView) courseViewHolder.allCourseBinding.frameTwo).setText("Show Installment");
            } else {
                ((TextView) courseViewHolder.allCourseBinding.frameTwo).setText("Buy with Installment");
            }
            AppUtils.loadImage(this.activity, (ImageView) courseViewHolder.allCourseBinding.listNine, courseModel.getCourseThumbnail());
            // When there is a small logo URL it is made visible and loaded. Otherwise Glide loads
            // the bundled app logo into the same view, so a recycled row never keeps another
            // course's logo.
            if (!AppUtils.isEmptyString(courseModel.getSmall_course_logo())) {
                courseViewHolder.allCourseBinding.avatarImage.setVisibility(View.VISIBLE);
                AppUtils.loadImage(this.activity, courseViewHolder.allCourseBinding.avatarImage, courseModel.getSmall_course_logo());
            }
            else Glide.with(activity).load(R.drawable.app_logo).diskCacheStrategy(DiskCacheStrategy.ALL).into(courseViewHolder.allCourseBinding.avatarImage);
            // The share footer follows an app-wide switch and does not depend on the course.
            if (ViewFinder.isShareEnabled()) {
                courseViewHolder.allCourseBinding.footerLayout.setVisibility(View.VISIBLE);
            } else {
                courseViewHolder.allCourseBinding.footerLayout.setVisibility(View.GONE);
            }
            // Both GIFs are loaded on every bind, and their visibility is decided further down.
            Glide.with(activity).asGif().load(R.drawable.live_gif).into((ImageView) courseViewHolder.allCourseBinding.listThree);
            Glide.with(activity).asGif().load(R.drawable.newbatch).into((ImageView) courseViewHolder.allCourseBinding.listFour);
            // Only a non-empty gifdisplay changes listFour: "0" hides it and any other value shows
            // it. A null or empty value leaves whatever visibility the recycled view already had.
            if (courseModel.getGifdisplay() != null && !courseModel.getGifdisplay().isEmpty()) {
                if ("0".equals(courseModel.getGifdisplay())) {
                    ((ImageView) courseViewHolder.allCourseBinding.listFour).setVisibility(View.GONE);
                } else {
                    ((ImageView) courseViewHolder.allCourseBinding.listFour).setVisibility(View.VISIBLE);
                }
            }
            // Price code "-10" with paid flag "0" shows listOne and hides sectionFive. This must
            // run first, because the demo and paid branches that follow may set sectionFive again.
            if ("-10".equals(courseModel.getPrice()) && "0".equals(courseModel.getIsPaid())) {
                ((TextView) courseViewHolder.allCourseBinding.listOne).setVisibility(View.VISIBLE);
                ((TextView) courseViewHolder.allCourseBinding.sectionFive).setVisibility(View.GONE);
            } else {
                ((TextView) courseViewHolder.allCourseBinding.listOne).setVisibility(View.GONE);
                ((TextView) courseViewHolder.allCourseBinding.sectionFive).setVisibility(View.VISIBLE);
            }
            // With demo mode on, the paid flag and price decide the buttons, and
            // purchasedCourseIds is not consulted.
            if (ViewFinder.isDemoModeEnabled()) {
                // Example: isPaid "0" and price "499" show sectionFive as view_demo, label the
                // title buy_now and show the details button. isPaid "1", price "0" or price "-3"
                // take the else branch. getPrice must be non-null here because equals is called on
                // it.
                if (!"1".equals(courseModel.getIsPaid()) && !"0".equals(courseModel.getPrice()) && !courseModel.getPrice().equals("-3")) {
                    ((TextView) courseViewHolder.allCourseBinding.sectionFive).setVisibility(View.VISIBLE);
                    ((TextView) courseViewHolder.allCourseBinding.sectionFive).setText(this.activity.getResources().getString(R.string.view_demo));
                    courseViewHolder.allCourseBinding.titleText.setText(this.activity.getResources().getString(R.string.buy_now));
                    courseViewHolder.allCourseBinding.searchInput.setVisibility(View.VISIBLE);
                } else {
                    Logger2.log("1");
                    courseViewHolder.allCourseBinding.searchInput.setVisibility(View.GONE);
                    ((TextView) courseViewHolder.allCourseBinding.sectionFive).setVisibility(View.GONE);
                    courseViewHolder.allCourseBinding.titleText.setText(this.activity.getResources().getString(R.string.view));
                }
            } else if (courseModel.getIsPaid().equals("1")) {
                // A paid course already in purchasedCourseIds shows the buy_course title, hidden
                // when the price is "-3", along with the details button. A paid course not in the
                // list is titled view_course and its details button is hidden.
                if (this.purchasedCourseIds.contains(courseModel.getId())) {
                    courseViewHolder.allCourseBinding.titleText.setVisibility(courseModel.getPrice().equals("-3") ? View.GONE : View.VISIBLE);
                    courseViewHolder.allCourseBinding.titleText.setBackgroundResource(R.drawable.buy_now);
                    courseViewHolder.allCourseBinding.titleText.setText(this.activity.getResources().getString(R.string.buy_course));
                    courseViewHolder.allCourseBinding.searchInput.setVisibility(View.VISIBLE);
                } else {
                    courseViewHolder.allCourseBinding.titleText.setBackgroundResource(R.drawable.buy_now);
                    courseViewHolder.allCourseBinding.titleText.setText(this.activity.getResources().getString(R.string.view_course));
                    courseViewHolder.allCourseBinding.searchInput.setVisibility(View.GONE);
                }
                ((TextView) courseViewHolder.allCourseBinding.sectionFive).setVisibility(View.GONE);
            } else {
                ((TextView) courseViewHolder.allCourseBinding.sectionFive).setVisibility(View.GONE);
                // An unpaid course gets the same buy_course title as a purchased one, hidden for
                // price "-3". sectionFive is hidden here, which overrides the free-course step
                // above.
                courseViewHolder.allCourseBinding.titleText.setVisibility(courseModel.getPrice().equals("-3") ? View.GONE : View.VISIBLE);
                courseViewHolder.allCourseBinding.titleText.setBackgroundResource(R.drawable.buy_now);
                courseViewHolder.allCourseBinding.titleText.setText(this.activity.getResources().getString(R.string.buy_course));
                courseViewHolder.allCourseBinding.searchInput.setVisibility(View.VISIBLE);
            }
            // The details label is set after all the branches, whatever path was taken.
            courseViewHolder.allCourseBinding.searchInput.setText(this.activity.getResources().getString(R.string.view_details));
            ((TextView) courseViewHolder.allCourseBinding.listOne).setOnClickListener(new CourseActionListener3(this, courseModel, 0));
            ((TextView) courseViewHolder.allCourseBinding.sectionFive).setOnClickListener(new CourseActionListener4(this, courseModel, 0));
            // Listeners are created again on every bind with this row's course, so a recycled view
            // never acts on the course it showed before. The same listener class is given
            // different integer arguments on different views.
            courseViewHolder.allCourseBinding.titleText.setOnClickListener(new CourseClickListener3(this, courseModel, 0));
            courseViewHolder.allCourseBinding.searchInput.setOnClickListener(new CourseActionListener2(this, courseModel, 1));
            courseViewHolder.allCourseBinding.footerLayout.setOnClickListener(new CourseActionListener3(this, courseModel, 1));
            ((CardView) courseViewHolder.allCourseBinding.frameContainer).setOnClickListener(new ClickDispatcher3(courseViewHolder, 7));
            // A null live-class count hides the live GIF. Otherwise the count is parsed as an int,
            // so a non-numeric value throws. Example: "0" hides the GIF, and "3" shows it.
            if (courseModel.getLiveClassCount() == null || Integer.parseInt(courseModel.getLiveClassCount()) <= 0) {
                ((ImageView) courseViewHolder.allCourseBinding.listThree).setVisibility(View.GONE);
            } else {
                ((ImageView) courseViewHolder.allCourseBinding.listThree).setVisibility(View.VISIBLE);
            }
        } else {
            // Category mode fills the CourseItemBinding4 views. The rules mirror the all-course
            // branch, but the view names differ and a struck-through MRP is added.
            CourseItemBinding4 courseItemBinding = courseViewHolder.courseBinding;
            courseItemBinding.nameText.setText(courseModel.getCourseName());
            // Price text comes from AppUtils.calculatePrice on the price and pre-GST price, then
            // formatPrice, in the same way as the all-course branch.
            courseViewHolder.courseBinding.priceText.setText(AppUtils.formatPrice(AppUtils.calculatePrice(courseModel.getPrice(), courseModel.getPriceWithoutGst(), false)) );
            courseViewHolder.courseBinding.feature1Text.setText(courseModel.getCourseFeature1());
            courseViewHolder.courseBinding.feature2Text.setText(courseModel.getCourseFeature2());
            courseViewHolder.courseBinding.feature3Text.setText(courseModel.getCourseFeature3());
            courseViewHolder.courseBinding.feature4Text.setText(courseModel.getCourseFeature4());
            courseViewHolder.courseBinding.feature5Text.setText(courseModel.getCourseFeature5());
            // The installment button shows only when showEmiPay is exactly 1; any other number
            // hides it.
            courseViewHolder.courseBinding.installmentButton.setVisibility(courseModel.getShowEmiPay() == 1 ? View.VISIBLE : View.GONE);
            // MRP is shown only when it is non-empty and not "0"; otherwise the view is hidden.
            if (!AppUtils.isEmptyString(courseModel.getMrp()) && !Objects.equals(courseModel.getMrp(), "0")) {
                courseViewHolder.courseBinding.mrpText.setVisibility(View.VISIBLE);
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                // BufferType.SPANNABLE makes getText() return a Spannable, which the cast on the
                // next line needs. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Example: MRP "999"
                // is set as its formatted price plus a trailing space, and the strike covers the
                // full text, space included.
                courseViewHolder.courseBinding.mrpText.setText(AppUtils.formatPrice(courseModel.getMrp()) + " ", TextView.BufferType.SPANNABLE);
                ((Spannable) courseViewHolder.courseBinding.mrpText.getText()).setSpan(strikethroughSpan, 0, courseViewHolder.courseBinding.mrpText.getText().length(), 33);
            } else {
                courseViewHolder.courseBinding.mrpText.setVisibility(View.GONE);
            }
            courseViewHolder.courseBinding.installmentButton.setOnClickListener(new CourseClickListener3(this, courseModel, 1));

            // As in the other layout, only a paid flag of exactly "1" gives "Show Installment".
            if ("1".equals(courseModel.getIsPaid())) {
                courseViewHolder.courseBinding.installmentButton.setText("Show Installment");
            } else {
                courseViewHolder.courseBinding.installmentButton.setText("Buy with Installment");
            }
            AppUtils.loadImage(this.activity, courseViewHolder.courseBinding.thumbnailImage, courseModel.getCourseThumbnail());
            if (!AppUtils.isEmptyString(courseModel.getSmall_course_logo())) {
                courseViewHolder.courseBinding.examLogo.setVisibility(View.VISIBLE);
                AppUtils.loadImage(this.activity, courseViewHolder.courseBinding.examLogo, courseModel.getSmall_course_logo());
            }
            // The share layout follows the same app-wide switch as in all-course mode.
            if (ViewFinder.isShareEnabled()) {
                courseViewHolder.courseBinding.frameLayout.setVisibility(View.VISIBLE);
            } else {
                courseViewHolder.courseBinding.frameLayout.setVisibility(View.GONE);
            }
            Glide.with(activity).asGif().load(R.drawable.live_gif).into(courseViewHolder.courseBinding.liveCourseIcon);
            Glide.with(activity).asGif().load(R.drawable.newbatch).into(courseViewHolder.courseBinding.liveTagIcon);
            // Price code "-10" with paid flag "0" shows freeText and hides emiButton; the branches
            // below may change emiButton again.
            if ("-10".equals(courseModel.getPrice()) && "0".equals(courseModel.getIsPaid())) {
                courseViewHolder.courseBinding.freeText.setVisibility(View.VISIBLE);
                courseViewHolder.courseBinding.emiButton.setVisibility(View.GONE);
            } else {
                courseViewHolder.courseBinding.freeText.setVisibility(View.GONE);
                courseViewHolder.courseBinding.emiButton.setVisibility(View.VISIBLE);
            }
            // Demo mode: an unpaid course whose price is neither "0" nor "-3" shows emiButton as
            // view_demo, labels courseButton buy_now and shows viewDetailsText. Every other case
            // hides both and labels courseButton view.
            if (ViewFinder.isDemoModeEnabled()) {
                if (!"1".equals(courseModel.getIsPaid()) && !"0".equals(courseModel.getPrice()) && !courseModel.getPrice().equals("-3")) {
                    courseViewHolder.courseBinding.emiButton.setVisibility(View.VISIBLE);
                    courseViewHolder.courseBinding.emiButton.setText(activity.getResources().getString(R.string.view_demo));
                    courseViewHolder.courseBinding.courseButton.setText(activity.getResources().getString(R.string.buy_now));
                    courseViewHolder.courseBinding.viewDetailsText.setVisibility(View.VISIBLE);
                } else {
                    Logger2.log("1");
                    courseViewHolder.courseBinding.viewDetailsText.setVisibility(View.GONE);
                    courseViewHolder.courseBinding.emiButton.setVisibility(View.GONE);
                    courseViewHolder.courseBinding.courseButton.setText(activity.getResources().getString(R.string.view));
                }
            } else if (courseModel.getIsPaid().equals("1")) {
                // A paid course found in purchasedCourseIds gets the buy_course button, hidden for
                // price "-3", and the details text. A paid course not in the list is labelled
                // view_course with the details text hidden.
                if (this.purchasedCourseIds.contains(courseModel.getId())) {
                    courseViewHolder.courseBinding.courseButton.setVisibility(courseModel.getPrice().equals("-3") ? View.GONE : View.VISIBLE);
                    courseViewHolder.courseBinding.courseButton.setBackgroundResource(R.drawable.buy_now);
                    courseViewHolder.courseBinding.courseButton.setText(this.activity.getResources().getString(R.string.buy_course));
                    courseViewHolder.courseBinding.viewDetailsText.setVisibility(View.VISIBLE);
                } else {
                    courseViewHolder.courseBinding.courseButton.setText(this.activity.getResources().getString(R.string.view_course));
                    courseViewHolder.courseBinding.viewDetailsText.setVisibility(View.GONE);
                }
                // emiButton is hidden for every paid course outside demo mode, whatever the
                // free-course step set.
                courseViewHolder.courseBinding.emiButton.setVisibility(View.GONE);
            } else {
                courseViewHolder.courseBinding.emiButton.setVisibility(View.GONE);
                // An unpaid course outside demo mode gets buy_course, hidden for price "-3", and
                // shows the details text.
                courseViewHolder.courseBinding.courseButton.setVisibility(courseModel.getPrice().equals("-3") ? View.GONE : View.VISIBLE);
                courseViewHolder.courseBinding.courseButton.setBackgroundResource(R.drawable.buy_now);
                courseViewHolder.courseBinding.courseButton.setText(this.activity.getResources().getString(R.string.buy_course));
                courseViewHolder.courseBinding.viewDetailsText.setVisibility(View.VISIBLE);
            }
            courseViewHolder.courseBinding.viewDetailsText.setText(this.activity.getResources().getString(R.string.view_details));
            // A fresh listener for each view captures this row's course; the integer arguments
            // differ from those used in all-course mode.
            courseViewHolder.courseBinding.freeText.setOnClickListener(new CourseActionListener2(this, courseModel, 2));
            courseViewHolder.courseBinding.emiButton.setOnClickListener(new CourseActionListener3(this, courseModel, 2));
            courseViewHolder.courseBinding.courseButton.setOnClickListener(new CourseActionListener4(this, courseModel, 1));
            courseViewHolder.courseBinding.viewDetailsText.setOnClickListener(new CourseClickListener3(this, courseModel, 2));
            courseViewHolder.courseBinding.frameLayout.setOnClickListener(new CourseActionListener2(this, courseModel, 3));
            // The card's dispatcher is given the holder, not the course.
            courseViewHolder.courseBinding.cardView.setOnClickListener(new DispatchingClickListener(courseViewHolder, 11));
            // Same live-count rule as above: null or a value of 0 or less hides the icon, and a
            // non-numeric string throws.
            if (courseModel.getLiveClassCount() == null || Integer.parseInt(courseModel.getLiveClassCount()) <= 0) {
                courseViewHolder.courseBinding.liveCourseIcon.setVisibility(View.GONE);
            } else {
                courseViewHolder.courseBinding.liveCourseIcon.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // viewType 0 inflates the all-course layout and any other value the category layout. The
        // holder is passed allCourseMode rather than viewType, and both come from the same flag.
        if (viewType == 0) {
            view = android.support.v4.media.a_2.c(viewGroup, R.layout.element_all_course_exampur, viewGroup, false);
        } else {
            view = android.support.v4.media.a_2.c(viewGroup, R.layout.element_course_exampur, viewGroup, false);
        }
        return new CourseViewHolder(view, this.allCourseMode);
    }


    /**
     * Holds exactly one of the two bindings, filled once at creation, so onBindViewHolder reuses
     * the looked-up views and does no ID lookups.
     */
    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public MainScreenViews allCourseBinding;
        public CourseItemBinding4 courseBinding;

        /**
         * Looks up each required child by ID and throws the NullPointerException built by
         * missingView at the first missing one, so a layout that lacks a view fails when the
         * holder is created rather than during binding.
         */
        public CourseViewHolder(View view, Boolean allCourseMode) {
            super(view);
            if (allCourseMode) {
                TextView courseButton = (TextView) ViewFinder.findView(view, R.id.course_button);
                if (courseButton == null) throw missingView(view, R.id.course_button);
                // In all-course mode the inflated root must itself be a CardView, or the cast
                // throws ClassCastException. It is passed twice to MainScreenViews.
                CardView cardView = (CardView) view;
                TextView courseInstallment = (TextView) ViewFinder.findView(view, R.id.course_installment);
                if (courseInstallment == null) throw missingView(view, R.id.course_installment);
                TextView coursePrice = (TextView) ViewFinder.findView(view, R.id.course_price);
                if (coursePrice == null) throw missingView(view, R.id.course_price);
                TextView emiButton = (TextView) ViewFinder.findView(view, R.id.emi_button);
                if (emiButton == null) throw missingView(view, R.id.emi_button);
                ImageView examLogo = (ImageView) ViewFinder.findView(view, R.id.exam_logo);
                if (examLogo == null) throw missingView(view, R.id.exam_logo);
                TextView feature1 = (TextView) ViewFinder.findView(view, R.id.feature_1);
                if (feature1 == null) throw missingView(view, R.id.feature_1);
                TextView feature2 = (TextView) ViewFinder.findView(view, R.id.feature_2);
                if (feature2 == null) throw missingView(view, R.id.feature_2);
                TextView feature3 = (TextView) ViewFinder.findView(view, R.id.feature_3);
                if (feature3 == null) throw missingView(view, R.id.feature_3);
                TextView feature4 = (TextView) ViewFinder.findView(view, R.id.feature_4);
                if (feature4 == null) throw missingView(view, R.id.feature_4);
                TextView feature5 = (TextView) ViewFinder.findView(view, R.id.feature_5);
                if (feature5 == null) throw missingView(view, R.id.feature_5);
                TextView free = (TextView) ViewFinder.findView(view, R.id.free);
                if (free == null) throw missingView(view, R.id.free);
                ImageView image = (ImageView) ViewFinder.findView(view, com.razorpay.R.id.image);
                if (image == null) throw missingView(view, com.razorpay.R.id.image);
                LinearLayout liveTagLayout = (LinearLayout) ViewFinder.findView(view, R.id.linearlivetag);
                if (liveTagLayout == null) throw missingView(view, R.id.linearlivetag);
                ImageView liveCourse = (ImageView) ViewFinder.findView(view, R.id.live_course);
                if (liveCourse == null) throw missingView(view, R.id.live_course);
                ImageView liveTag = (ImageView) ViewFinder.findView(view, R.id.livetag);
                if (liveTag == null) throw missingView(view, R.id.livetag);
                TextView name = (TextView) ViewFinder.findView(view, R.id.name);
                if (name == null) throw missingView(view, R.id.name);
                ImageView share = (ImageView) ViewFinder.findView(view, R.id.share);
                if (share == null) throw missingView(view, R.id.share);
                ImageButton shareButton = (ImageButton) ViewFinder.findView(view, R.id.share_button);
                if (shareButton == null) throw missingView(view, R.id.share_button);
                LinearLayout shareLayout = (LinearLayout) ViewFinder.findView(view, R.id.share_layout);
                if (shareLayout == null) throw missingView(view, R.id.share_layout);
                TextView shareText = (TextView) ViewFinder.findView(view, R.id.share_tv);
                if (shareText == null) throw missingView(view, R.id.share_tv);
                ImageView thumbnail = (ImageView) ViewFinder.findView(view, R.id.thumbnail);
                if (thumbnail == null) throw missingView(view, R.id.thumbnail);
                TextView viewDetails = (TextView) ViewFinder.findView(view, R.id.view_details);
                if (viewDetails == null) throw missingView(view, R.id.view_details);
                allCourseBinding = new MainScreenViews(cardView, courseButton, cardView, courseInstallment, coursePrice, emiButton, examLogo, feature1, feature2, feature3, feature4, feature5, free, image, liveTagLayout, liveCourse, liveTag, name, share, shareButton, shareLayout, shareText, thumbnail, viewDetails);
                // Returning here stops the category-mode lookups from running for an all-course
                // holder.
                return;
            }
            TextView courseButton = (TextView) ViewFinder.findView(view, R.id.course_button);
            if (courseButton == null) throw missingView(view, R.id.course_button);
            // In category mode the card is a child found by course_cardview, not the root view.
            CardView cardView = (CardView) ViewFinder.findView(view, R.id.course_cardview);
            if (cardView == null) throw missingView(view, R.id.course_cardview);
            TextView courseInstallment = (TextView) ViewFinder.findView(view, R.id.course_installment);
            if (courseInstallment == null) throw missingView(view, R.id.course_installment);
            TextView coursePrice = (TextView) ViewFinder.findView(view, R.id.course_price);
            if (coursePrice == null) throw missingView(view, R.id.course_price);
            TextView emiButton = (TextView) ViewFinder.findView(view, R.id.emi_button);
            if (emiButton == null) throw missingView(view, R.id.emi_button);
            ImageView examLogo = (ImageView) ViewFinder.findView(view, R.id.exam_logo);
            if (examLogo == null) throw missingView(view, R.id.exam_logo);
            TextView feature1 = (TextView) ViewFinder.findView(view, R.id.feature_1);
            if (feature1 == null) throw missingView(view, R.id.feature_1);
            TextView feature2 = (TextView) ViewFinder.findView(view, R.id.feature_2);
            if (feature2 == null) throw missingView(view, R.id.feature_2);
            TextView feature3 = (TextView) ViewFinder.findView(view, R.id.feature_3);
            if (feature3 == null) throw missingView(view, R.id.feature_3);
            TextView feature4 = (TextView) ViewFinder.findView(view, R.id.feature_4);
            if (feature4 == null) throw missingView(view, R.id.feature_4);
            TextView feature5 = (TextView) ViewFinder.findView(view, R.id.feature_5);
            if (feature5 == null) throw missingView(view, R.id.feature_5);
            // The frame, share and share_tv views must exist in the layout, but they are only
            // checked and are not stored in the binding.
            if ((LinearLayout) ViewFinder.findView(view, R.id.frame) == null) throw missingView(view, R.id.frame);
            TextView free = (TextView) ViewFinder.findView(view, R.id.free);
            if (free == null) throw missingView(view, R.id.free);
            ImageView liveCourse = (ImageView) ViewFinder.findView(view, R.id.live_course);
            if (liveCourse == null) throw missingView(view, R.id.live_course);
            ImageView liveTag = (ImageView) ViewFinder.findView(view, R.id.livetag);
            if (liveTag == null) throw missingView(view, R.id.livetag);
            TextView mrp = (TextView) ViewFinder.findView(view, R.id.mrp);
            if (mrp == null) throw missingView(view, R.id.mrp);
            TextView name = (TextView) ViewFinder.findView(view, R.id.name);
            if (name == null) throw missingView(view, R.id.name);
            if ((ImageButton) ViewFinder.findView(view, R.id.share) == null) throw missingView(view, R.id.share);
            LinearLayout shareLayout = (LinearLayout) ViewFinder.findView(view, R.id.share_layout);
            if (shareLayout == null) throw missingView(view, R.id.share_layout);
            if ((TextView) ViewFinder.findView(view, R.id.share_tv) == null) throw missingView(view, R.id.share_tv);
            ImageView thumbnail = (ImageView) ViewFinder.findView(view, R.id.thumbnail);
            if (thumbnail == null) throw missingView(view, R.id.thumbnail);
            TextView viewDetails = (TextView) ViewFinder.findView(view, R.id.view_details);
            if (viewDetails == null) throw missingView(view, R.id.view_details);
            // The category layout's root must be a LinearLayout, or this cast throws
            // ClassCastException.
            LinearLayout rootLayout = (LinearLayout) view;
            courseBinding = new CourseItemBinding4(courseButton, cardView, courseInstallment, coursePrice, emiButton, examLogo, feature1, feature2, feature3, feature4, feature5, free, liveCourse, liveTag, mrp, name, shareLayout, thumbnail, viewDetails);
        }

        /**
         * Returns the exception instead of throwing it, so each call site reads "throw
         * missingView(...)". getResourceName gives the full name in package:id/entry form, and an
         * ID that is not a resource makes getResourceName throw Resources.NotFoundException
         * instead.
         */
        private static NullPointerException missingView(View view, int id) {
            return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

    }
}
