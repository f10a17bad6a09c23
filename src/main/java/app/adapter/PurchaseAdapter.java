/*
 * Renders a user's purchases as three row kinds chosen from each MyPurchaseModel's item type id:
 * "1" for courses, exactly "2", "4" or "5" for study material, notes and products, and anything
 * else for test series. Courses use course_purchase_list_item, while the other two kinds share
 * other_purchase_list_item through separate holder classes. Each bind sets the download, invoice,
 * certificate and action buttons visible or gone from whether their URLs are empty, and attaches
 * fresh listener objects built with the adapter or holder, the model and a numeric code. The
 * constructor does not assign items, so it must be set before the list lays out. context is filled
 * from the parent the first time a view is created.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.OtherPurchaseListItemBinding;
import app.ui.binding.PurchasedCourseItemBinding;
import app.ui.callback.RecordBaseView;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.PurchasedCourseModel;
import com.starwebindia.shubhamclassesapp.R;
import app.util.ViewFinder;
import app.listeners.ClickDispatcher4;
import app.listeners.ClickDispatcher6;
import app.listeners.DialogClickListener;
import app.logging.Logger2;
import org.jetbrains.annotations.NotNull;
import app.ui2.AppUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public final class PurchaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until onCreateViewHolder fills it; onBindViewHolder reads string resources through it,
     * which works because RecyclerView creates a holder before binding one.
     */
    public Context context;
    /**
     * getItemCount dereferences this list, so it must be non-null before RecyclerView first asks
     * for the count.
     */
    public List<MyPurchaseModel> items;
    public final RecordBaseView listener;

    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public PurchasedCourseItemBinding binding;

        public CourseViewHolder(@NonNull PurchasedCourseItemBinding purchasedCourseItemBinding) {
            super(purchasedCourseItemBinding.getRoot());
            this.binding = purchasedCourseItemBinding;
        }
    }

    public static final class OtherPurchaseViewHolder extends RecyclerView.ViewHolder {
        public OtherPurchaseListItemBinding binding;

        public OtherPurchaseViewHolder(@NonNull OtherPurchaseListItemBinding otherPurchaseListItemBinding) {
            super(otherPurchaseListItemBinding.getRoot());
            this.binding = otherPurchaseListItemBinding;
        }
    }

    /**
     * It uses the same binding type as OtherPurchaseViewHolder; a separate class lets
     * onBindViewHolder cast by view type 2 without mixing up the two kinds.
     */
    public static final class TestSeriesPurchaseViewHolder extends RecyclerView.ViewHolder {
        public OtherPurchaseListItemBinding binding;

        public TestSeriesPurchaseViewHolder(@NonNull OtherPurchaseListItemBinding otherPurchaseListItemBinding) {
            super(otherPurchaseListItemBinding.getRoot());
            this.binding = otherPurchaseListItemBinding;
        }
    }

    public PurchaseAdapter(@NonNull RecordBaseView recordBaseView) {
        this.listener = recordBaseView;
    }

    // 0: course, 1: study material / notes / product, 2: test series
    @Override
    public int getItemViewType(int i10) {
        // A null item type id throws NullPointerException here. Example: "4" gives 1, while "3",
        // "02" or "" give 2, because only exact string matches are tested.
        return (this.items.get(i10).getItemtypeid().equals("1")) ? 0 : (this.items.get(i10).getItemtypeid().equals("2") || this.items.get(i10).getItemtypeid().equals("4") || this.items.get(i10).getItemtypeid().equals("5")) ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i10) {
        // z10 decides whether the extension offer is shown; i12 starts as GONE (8) for the
        // download button in the two non-course branches.
        boolean z10 = false;
        int i12 = 8;
        if (getItemViewType(i10) == 0) {
            CourseViewHolder courseViewHolder = (CourseViewHolder) viewHolder;
            MyPurchaseModel myPurchaseModel = this.items.get(i10);
            // With a null or empty course list the method returns without updating any view of
            // this holder.
            if (myPurchaseModel.getCourse() != null && myPurchaseModel.getCourse().size() > 0) {
                // Only the first course of the purchase is shown.
                PurchasedCourseModel purchasedCourseModel = myPurchaseModel.getCourse().get(0);
                Logger2.log(purchasedCourseModel.toString());
                PurchasedCourseItemBinding purchasedCourseItemBinding = courseViewHolder.binding;
                // 8 is GONE and 0 is VISIBLE, here and in every visibility call below.
                purchasedCourseItemBinding.downloadBtn.setVisibility(AppUtils.isNullOrEmpty(myPurchaseModel.getDownloadLink()) ? 8 : 0);
                courseViewHolder.binding.downloadBtn.setOnClickListener(new DialogClickListener(courseViewHolder, myPurchaseModel, 23));
                // The offer needs extended validity above 0 months and a price other than "-1";
                // for example, validity "3" with price "499" goes on to the date check, while
                // validity "0" hides the button. parseInt throws for a null or non-numeric
                // validity.
                if (!(Integer.parseInt(purchasedCourseModel.getExtendedValidity()) <= 0 || purchasedCourseModel.getExtendedValidityPrice().equalsIgnoreCase("-1"))) {
                    String enddatetime = myPurchaseModel.getEnddatetime();
                    try {
                        // parse(String) reads only the leading yyyy-MM-dd text, so a trailing time
                        // is ignored, and the date becomes midnight in the default time zone; the
                        // offer therefore disappears at the start of the end day.
                        if (System.currentTimeMillis() < new SimpleDateFormat("yyyy-MM-dd").parse(enddatetime).getTime()) {
                            z10 = true;
                        }
                    } catch (Exception e10) {
                        e10.printStackTrace();
                        // A null or unparseable end date also shows the offer, because every
                        // exception from the parse lands here.
                        z10 = true;
                    }
                    if (z10) {
                        // Example: validity "6" produces "Extend the Purchase for 6 months".
                        courseViewHolder.binding.btnViewCourse.setText(String.format("Extend the Purchase for %s months", new Object[]{purchasedCourseModel.getExtendedValidity()}));
                        courseViewHolder.binding.btnViewCourse.setVisibility(0);
                    } else {
                        courseViewHolder.binding.btnViewCourse.setVisibility(8);
                    }
                } else {
                    courseViewHolder.binding.btnViewCourse.setVisibility(8);
                }
                PurchasedCourseItemBinding purchasedCourseItemBinding2 = courseViewHolder.binding;
                purchasedCourseItemBinding2.btnViewInvoice.setVisibility(AppUtils.isNullOrEmpty(myPurchaseModel.getInvoiceURL()) ? 8 : 0);
                PurchasedCourseItemBinding purchasedCourseItemBinding3 = courseViewHolder.binding;
                purchasedCourseItemBinding3.btnViewCertificate.setVisibility(AppUtils.isNullOrEmpty(myPurchaseModel.getCertificateUrl()) ? 8 : 0);
                PurchasedCourseItemBinding purchasedCourseItemBinding4 = courseViewHolder.binding;
                purchasedCourseItemBinding4.btnViewCertificate.setOnClickListener(new BaseTestActivity(this, myPurchaseModel, 0));
                PurchasedCourseItemBinding purchasedCourseItemBinding5 = courseViewHolder.binding;
                AppUtils.loadImage(purchasedCourseItemBinding5.getRoot().getContext(), courseViewHolder.binding.ivCourseBanner, purchasedCourseModel.getCourseThumbnail());
                PurchasedCourseItemBinding purchasedCourseItemBinding6 = courseViewHolder.binding;
                // Hands the course model to the data-binding variable, so the layout's expressions
                // can read its fields.
                purchasedCourseItemBinding6.setCourse(purchasedCourseModel);
                // Without loaded config the expiry line is the default; the purchase-date line is
                // chosen only when config is loaded and the expiry check does not pass.
                if (ViewFinder.isConfigLoaded() ? b4.b_2.a("1", ViewFinder.getConfig().getBasic().getSHOW_EXPIRY_DATE_IN_MY_PURCHASES()) : true) {
                    TextView textView = courseViewHolder.binding.expiresOn;
                    String enddatetime2 = myPurchaseModel.getEnddatetime();
                    // End dates for which AppUtils.isValidTillExam holds show fixed text instead
                    // of a formatted date.
                    textView.setText(AppUtils.isValidTillExam(enddatetime2) ? "Validity till exam" : String.format("Expiry Date: %s", new Object[]{AppUtils.formatDate(enddatetime2)}));
                } else if (ViewFinder.isConfigLoaded() ? b4.b_2.a("1", ViewFinder.getConfig().getBasic().getSHOW_PURCHASE_DATE_IN_MY_PURCHASES()) : false) {
                    courseViewHolder.binding.expiresOn.setText(String.format("Purchased On : %s", new Object[]{AppUtils.formatDate(myPurchaseModel.getDateTime())}));
                } else {
                    // This path hides expiresOn, but the other two paths never set it back to
                    // visible, so a recycled row hidden here stays hidden for later items.
                    courseViewHolder.binding.expiresOn.setVisibility(8);
                }
                PurchasedCourseItemBinding purchasedCourseItemBinding7 = courseViewHolder.binding;
                // The installment button appears only when getShowEmiPay() is exactly 1.
                purchasedCourseItemBinding7.courseInstallment.setVisibility(purchasedCourseModel.getShowEmiPay() == 1 ? 0 : 8);
                courseViewHolder.binding.courseInstallment.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, purchasedCourseModel, 20));
                PurchasedCourseItemBinding purchasedCourseItemBinding8 = courseViewHolder.binding;
                purchasedCourseItemBinding8.btnViewCourse.setOnClickListener(new ClickDispatcher6(this, purchasedCourseModel, 21));
                PurchasedCourseItemBinding purchasedCourseItemBinding9 = courseViewHolder.binding;
                purchasedCourseItemBinding9.btnViewInvoice.setOnClickListener(new InvoiceClickListener(this, myPurchaseModel, 0));
                return;
            }
            return;
        } else if (getItemViewType(i10) == 1) {
            OtherPurchaseViewHolder otherPurchaseViewHolder = (OtherPurchaseViewHolder) viewHolder;
            MyPurchaseModel myPurchaseModel2 = this.items.get(i10);
            OtherPurchaseListItemBinding otherPurchaseListItemBinding = otherPurchaseViewHolder.binding;
            // Reuses i12 from the top of the method: it stays GONE unless a download link exists.
            if (!AppUtils.isNullOrEmpty(myPurchaseModel2.getDownloadLink())) {
                i12 = 0;
            }
            otherPurchaseListItemBinding.downloadBtn.setVisibility(i12);
            otherPurchaseViewHolder.binding.downloadBtn.setOnClickListener(new ClickDispatcher4(otherPurchaseViewHolder, myPurchaseModel2, 26));
            // View type 1 admits only the exact strings "2", "4" and "5", so this parse yields one
            // of those three values.
            int parseInt = Integer.parseInt(myPurchaseModel2.getItemtypeid());
            // Study material: only the first entry is shown, and an empty list leaves the row's
            // views unchanged apart from the download button.
            if (parseInt == 2) {
                if (myPurchaseModel2.getStudymaterial().size() > 0) {
                    OtherPurchaseListItemBinding otherPurchaseListItemBinding2 = otherPurchaseViewHolder.binding;
                    otherPurchaseListItemBinding2.btnViewInvoice.setVisibility(AppUtils.isNullOrEmpty(myPurchaseModel2.getInvoiceURL()) ? 8 : 0);
                    OtherPurchaseListItemBinding otherPurchaseListItemBinding3 = otherPurchaseViewHolder.binding;
                    otherPurchaseListItemBinding3.btnViewCertificate.setVisibility(AppUtils.isNullOrEmpty(myPurchaseModel2.getCertificateUrl()) ? 8 : 0);
                    OtherPurchaseListItemBinding otherPurchaseListItemBinding4 = otherPurchaseViewHolder.binding;
                    otherPurchaseListItemBinding4.tvTitle.setText(myPurchaseModel2.getStudymaterial().get(0).getTitle());
                    OtherPurchaseListItemBinding otherPurchaseListItemBinding5 = otherPurchaseViewHolder.binding;
                    // 4 is INVISIBLE: the subtitle keeps its space in the layout but is not drawn.
                    otherPurchaseListItemBinding5.tvSubtitle.setVisibility(4);
                    otherPurchaseViewHolder.binding.btnAction.setText(this.context.getResources().getString(R.string.view_pdf));
                    otherPurchaseViewHolder.binding.btnAction.setOnClickListener(new InvoiceClickListener(this, myPurchaseModel2, 1));
                    otherPurchaseViewHolder.binding.btnViewInvoice.setOnClickListener(new BaseTestActivity(this, myPurchaseModel2, 1));
                    otherPurchaseViewHolder.binding.btnViewCertificate.setOnClickListener(new TrackOrderClickListener(this, myPurchaseModel2, 1));
                    return;
                }
                return;
            } else if (parseInt != 4) {
                if (parseInt == 5) {
                    // Products have three cases: with both orders and products the tracking layout
                    // is used; with products only, just the invoice and certificate buttons; with
                    // no products the row is not updated.
                    if (myPurchaseModel2.getOrders().size() <= 0 || myPurchaseModel2.getProducts().size() <= 0) {
                        if (myPurchaseModel2.getProducts().size() > 0) {
                            OtherPurchaseListItemBinding otherPurchaseListItemBinding6 = otherPurchaseViewHolder.binding;
                            otherPurchaseListItemBinding6.btnViewInvoice.setVisibility(AppUtils.isNullOrEmpty(myPurchaseModel2.getInvoiceURL()) ? 8 : 0);
                            OtherPurchaseListItemBinding otherPurchaseListItemBinding7 = otherPurchaseViewHolder.binding;
                            otherPurchaseListItemBinding7.btnViewCertificate.setVisibility(AppUtils.isNullOrEmpty(myPurchaseModel2.getCertificateUrl()) ? 8 : 0);
                            OtherPurchaseListItemBinding otherPurchaseListItemBinding8 = otherPurchaseViewHolder.binding;
                            otherPurchaseListItemBinding8.tvTitle.setText(myPurchaseModel2.getProducts().get(0).getTitle());
                            OtherPurchaseListItemBinding otherPurchaseListItemBinding9 = otherPurchaseViewHolder.binding;
                            otherPurchaseListItemBinding9.tvSubtitle.setVisibility(4);
                            otherPurchaseViewHolder.binding.btnAction.setText(this.context.getResources().getString(R.string.view_pdf));
                            // Without an order there is no tracking, so the action button is
                            // hidden although its text is still set.
                            otherPurchaseViewHolder.binding.btnAction.setVisibility(8);
                            otherPurchaseViewHolder.binding.btnViewInvoice.setOnClickListener(new TrackOrderClickListener(this, myPurchaseModel2, 0));
                            otherPurchaseViewHolder.binding.btnViewCertificate.setOnClickListener(new LiveClassesFragment(this, myPurchaseModel2, 0));
                            return;
                        }
                        return;
                    }
                    OtherPurchaseListItemBinding otherPurchaseListItemBinding10 = otherPurchaseViewHolder.binding;
                    otherPurchaseListItemBinding10.btnViewInvoice.setVisibility(AppUtils.isNullOrEmpty(myPurchaseModel2.getInvoiceURL()) ? 8 : 0);
                    OtherPurchaseListItemBinding otherPurchaseListItemBinding11 = otherPurchaseViewHolder.binding;
                    otherPurchaseListItemBinding11.btnViewCertificate.setVisibility(AppUtils.isNullOrEmpty(myPurchaseModel2.getCertificateUrl()) ? 8 : 0);
                    OtherPurchaseListItemBinding otherPurchaseListItemBinding12 = otherPurchaseViewHolder.binding;
                    otherPurchaseListItemBinding12.tvTitle.setText(myPurchaseModel2.getProducts().get(0).getTitle());
                    OtherPurchaseListItemBinding otherPurchaseListItemBinding13 = otherPurchaseViewHolder.binding;
                    // The subtitle is hidden when the first order has no tracking id, but its text
                    // is still set; for example, id "AB12" gives "Tracking ID - AB12".
                    otherPurchaseListItemBinding13.tvSubtitle.setVisibility(AppUtils.isNullOrEmpty(myPurchaseModel2.getOrders().get(0).getTracking_id()) ? 8 : 0);
                    OtherPurchaseListItemBinding otherPurchaseListItemBinding14 = otherPurchaseViewHolder.binding;
                    otherPurchaseListItemBinding14.tvSubtitle.setText("Tracking ID - " + myPurchaseModel2.getOrders().get(0).getTracking_id());
                    OtherPurchaseListItemBinding otherPurchaseListItemBinding15 = otherPurchaseViewHolder.binding;
                    // "Track Order" is shown only when the first order carries a tracking link.
                    otherPurchaseListItemBinding15.btnAction.setVisibility(!AppUtils.isNullOrEmpty(myPurchaseModel2.getOrders().get(0).getTracking_link()) ? 0 : 8);
                    otherPurchaseViewHolder.binding.btnAction.setText("Track Order");
                    otherPurchaseViewHolder.binding.btnAction.setOnClickListener(new TrackOrderClickListener(this, myPurchaseModel2, 2));
                    otherPurchaseViewHolder.binding.btnViewInvoice.setOnClickListener(new LiveClassesFragment(this, myPurchaseModel2, 2));
                    otherPurchaseViewHolder.binding.btnViewCertificate.setOnClickListener(new InvoiceClickListener(this, myPurchaseModel2, 3));
                    return;
                }
                return;
            } else if (myPurchaseModel2.getNotes().size() > 0) {
                OtherPurchaseListItemBinding otherPurchaseListItemBinding16 = otherPurchaseViewHolder.binding;
                otherPurchaseListItemBinding16.btnViewInvoice.setVisibility(AppUtils.isNullOrEmpty(myPurchaseModel2.getInvoiceURL()) ? 8 : 0);
                OtherPurchaseListItemBinding otherPurchaseListItemBinding17 = otherPurchaseViewHolder.binding;
                // The same empty-URL test as the other branches, written with the condition
                // inverted.
                otherPurchaseListItemBinding17.btnViewCertificate.setVisibility(!AppUtils.isNullOrEmpty(myPurchaseModel2.getCertificateUrl()) ? 0 : 8);
                OtherPurchaseListItemBinding otherPurchaseListItemBinding18 = otherPurchaseViewHolder.binding;
                otherPurchaseListItemBinding18.tvTitle.setText(myPurchaseModel2.getNotes().get(0).getTitle());
                OtherPurchaseListItemBinding otherPurchaseListItemBinding19 = otherPurchaseViewHolder.binding;
                otherPurchaseListItemBinding19.tvSubtitle.setVisibility(4);
                otherPurchaseViewHolder.binding.btnAction.setText(this.context.getResources().getString(R.string.view_pdf));
                otherPurchaseViewHolder.binding.btnAction.setOnClickListener(new LiveClassesFragment(this, myPurchaseModel2, 1));
                otherPurchaseViewHolder.binding.btnViewInvoice.setOnClickListener(new InvoiceClickListener(this, myPurchaseModel2, 2));
                otherPurchaseViewHolder.binding.btnViewCertificate.setOnClickListener(new BaseTestActivity(this, myPurchaseModel2, 2));
                return;
            } else {
                return;
            }
        } else {
            // Test series rows: any item type id other than "1", "2", "4" and "5" reaches here.
            TestSeriesPurchaseViewHolder testSeriesPurchaseViewHolder = (TestSeriesPurchaseViewHolder) viewHolder;
            MyPurchaseModel myPurchaseModel3 = this.items.get(i10);
            OtherPurchaseListItemBinding otherPurchaseListItemBinding20 = testSeriesPurchaseViewHolder.binding;
            if (!AppUtils.isNullOrEmpty(myPurchaseModel3.getDownloadLink())) {
                i12 = 0;
            }
            otherPurchaseListItemBinding20.downloadBtn.setVisibility(i12);
            testSeriesPurchaseViewHolder.binding.downloadBtn.setOnClickListener(new ClickDispatcher4(testSeriesPurchaseViewHolder, myPurchaseModel3, 27));
            // A null or empty test series list returns after only the download button has been
            // updated.
            if (myPurchaseModel3.getTestseries() != null && myPurchaseModel3.getTestseries().size() > 0) {
                if (AppUtils.isNullOrEmpty(myPurchaseModel3.getInvoiceURL())) {
                    testSeriesPurchaseViewHolder.binding.btnViewInvoice.setVisibility(8);
                } else {
                    testSeriesPurchaseViewHolder.binding.btnViewInvoice.setVisibility(0);
                }
                if (AppUtils.isNullOrEmpty(myPurchaseModel3.getCertificateUrl())) {
                    testSeriesPurchaseViewHolder.binding.btnViewCertificate.setVisibility(8);
                } else {
                    testSeriesPurchaseViewHolder.binding.btnViewCertificate.setVisibility(0);
                }
                OtherPurchaseListItemBinding otherPurchaseListItemBinding21 = testSeriesPurchaseViewHolder.binding;
                AppUtils.loadImage(otherPurchaseListItemBinding21.getRoot().getContext(), testSeriesPurchaseViewHolder.binding.ivLogo, myPurchaseModel3.getTestseries().get(0).getLogo());
                testSeriesPurchaseViewHolder.binding.tvTitle.setText(myPurchaseModel3.getTestseries().get(0).getTitle());
                // The first series' feature1 becomes the subtitle and is made visible, unlike the
                // other kinds, which hide it.
                testSeriesPurchaseViewHolder.binding.tvSubtitle.setText(myPurchaseModel3.getTestseries().get(0).getFeature1());
                testSeriesPurchaseViewHolder.binding.tvSubtitle.setVisibility(0);
                testSeriesPurchaseViewHolder.binding.btnAction.setText(this.context.getResources().getString(R.string.go_to_tests));
                // The action button gets its text and listener but is left GONE.
                testSeriesPurchaseViewHolder.binding.btnAction.setVisibility(8);
                testSeriesPurchaseViewHolder.binding.btnAction.setOnClickListener(new TrackOrderClickListener(this, myPurchaseModel3, 3));
                testSeriesPurchaseViewHolder.binding.btnViewInvoice.setOnClickListener(new LiveClassesFragment(this, myPurchaseModel3, 3));
                testSeriesPurchaseViewHolder.binding.btnViewCertificate.setOnClickListener(new InvoiceClickListener(this, myPurchaseModel3, 4));
                return;
            }
            return;
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i10) {
        if (this.context == null) {
            this.context = viewGroup.getContext();
        }
        // i10 is the view type returned by getItemViewType: 0 for courses, 1 for the other
        // purchases, and anything else for test series.
        if (i10 == 0) {
            return new CourseViewHolder((PurchasedCourseItemBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), (int) R.layout.course_purchase_list_item, viewGroup, false));
        } else if (i10 == 1) {
            return new OtherPurchaseViewHolder((OtherPurchaseListItemBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), (int) R.layout.other_purchase_list_item, viewGroup, false));
        } else {
            // Inflates the same layout as type 1, wrapped in the test series holder class.
            return new TestSeriesPurchaseViewHolder((OtherPurchaseListItemBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), (int) R.layout.other_purchase_list_item, viewGroup, false));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
