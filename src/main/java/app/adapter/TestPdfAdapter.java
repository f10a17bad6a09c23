/*
 * Lists the PDF tests of a test series as rows, plus loading rows for null entries, and styles
 * each test row as locked or open. appendPdfs grows the list and redraws it. getItemViewType picks
 * type 0 for a test and 1 for null, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills only PdfViewHolder rows. The lock styling depends on a global switch read
 * through ViewFinder, the test's free flag and the courseId given at construction.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AllCourseBinding;
import app.ui.callback.TestPaperView;
import app.ui2.AppUtils;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.starwebindia.shubhamclassesapp.R;
import app.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public final class TestPdfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public TestPaperView testPaperView;

    public TestSeriesModel testSeriesModel;

    /**
     * Starts empty and only grows through appendPdfs. Entries may be null, and getItemViewType
     * turns those into loading rows, so code that reads entries must check the row type first.
     */
    public List<TestPdfModel> testPdfModels = new ArrayList<>();

    /**
     * Compared with "0" in onBindViewHolder: null or "0" lets paid tests show as locked, and any
     * other value opens them.
     */
    public final String courseId;

    public TestPdfAdapter(Context context, TestPaperView testPaperView, TestSeriesModel testSeriesModel, String courseId) {
        this.context = context;
        this.testPaperView = testPaperView;
        this.testSeriesModel = testSeriesModel;
        this.courseId = courseId;
    }

    /**
     * Adds the batch at the end and calls notifyDataSetChanged, which rebinds every row, not just
     * the new ones. An empty batch still triggers a full redraw.
     */
    public final void appendPdfs(List<TestPdfModel> l) {
        testPdfModels.addAll(l);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.testPdfModels.size();
    }

    // A null entry stands for the loading row
    @Override
    public int getItemViewType(int p) {
        // For example, the list [A, null] gives types 0 and 1, so the second row uses the
        // item_loading layout.
        return this.testPdfModels.get(p) == null ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup pm, int ty) {
        View view;
        // Any type other than 0 gets the loading layout and a LoadingViewHolder.
        if (ty == 0) {
            view = LayoutInflater.from(pm.getContext()).inflate(R.layout.element_test_pdf, pm, false);

            return new TestPdfAdapter.PdfViewHolder(view);
        } else {
            view = LayoutInflater.from(pm.getContext()).inflate(R.layout.item_loading, pm, false);

            return new TestPdfAdapter.LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int p) {
        // Loading rows have nothing to bind and are skipped.
        if (h instanceof TestPdfAdapter.PdfViewHolder) {
            TestPdfModel test = testPdfModels.get(p);
            // When testSeriesModel is null, no logo is loaded for the row.
            if(testSeriesModel != null){
                String logo = testSeriesModel.getLogo();
                AppUtils.loadImage(context, (ImageView) ((TestPdfAdapter.PdfViewHolder)h).binding.layoutHolder, logo);
            }

            ((PdfViewHolder)h).binding.priceText.setText(test.getTitle());

            ((TextView) ((PdfViewHolder)h).binding.viewDemoButton).setText(test.getTitle());

            ((TextView) ((PdfViewHolder)h).binding.viewDemoButton).setVisibility(View.GONE);

            ((TextView) ((PdfViewHolder)h).binding.titleText).setText(String.format("%s Questions", test.getQuestions()));
            ((PdfViewHolder)h).binding.buyText.setText(String.format("%s Marks", test.getMarks()));

            ((PdfViewHolder)h).binding.mrpText.setText(String.format("%s Minutes", test.getTime()));

            ((PdfViewHolder)h).binding.rootLayout.setOnClickListener(new ActionClickListener(this, test, 11));

            // The lock styling is applied only when the global lock switch is on. When it is off,
            // none of the lock-related views or colours are set here, but the text fields and the
            // click listener above are still bound.
            if (ViewFinder.isTestLockEnabled()) {
                // A free flag of exactly "0" marks a paid test. Any other value, including null,
                // leads to the open style below.
                if ("0".equals(test.getFreeFlag())) {
                    // Paid tests are shown locked only when there is no real course, meaning
                    // courseId is null or "0". For example, free flag "0" with courseId "12" falls
                    // through to the open style. Free flag "0" with courseId "0" shows the lock,
                    // dims viewButton to 0.8 alpha, hides the logo and turns the row grey.
                    if (this.courseId == null || "0".equals(this.courseId)) {
                        ((ImageView) ((PdfViewHolder)h).binding.priceLayout).setVisibility(View.VISIBLE);
                        ((CardView) ((PdfViewHolder)h).binding.viewButton).setAlpha(0.8F);
                        ((ImageView) ((PdfViewHolder)h).binding.layoutHolder).setVisibility(View.GONE);
                        ((PdfViewHolder)h).binding.rootLayout.setBackgroundColor(this.context.getResources().getColor(R.color.gray));
                        // Returning here skips the open-style block below, which would otherwise
                        // undo the locked look on the same row.
                        return;
                    }
                }

                ((ImageView) ((PdfViewHolder)h).binding.priceLayout).setVisibility(View.GONE);
                ((CardView) ((PdfViewHolder)h).binding.viewButton).setAlpha(1.0F);

                ((ImageView) ((PdfViewHolder)h).binding.layoutHolder).setVisibility(View.VISIBLE);

                ((PdfViewHolder)h).binding.rootLayout.setBackgroundColor(this.context.getResources().getColor(R.color.button_yellow));
            }

        }
    }

    /**
     * Holds the loading row. It keeps no view references because nothing is bound into it.
     */
    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static final class PdfViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final AllCourseBinding binding;

        /**
         * Looks up each required child in order and stops at the first one that is missing. id
         * always holds the ID being sought, so the exception names that view. For example, if
         * image and lock are found but main_card is missing, id is left at R.id.main_card.
         */
        public PdfViewHolder(@NonNull View itemView) {
            super(itemView);

            int id = com.razorpay.R.id.image;
            ImageView image = (ImageView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.image);
            if (image != null) {
                id = R.id.lock;
                ImageView lock = (ImageView) ViewFinder.findChildViewById(itemView, R.id.lock);
                if (lock != null) {
                    id = R.id.main_card;
                    CardView mainCard = (CardView) ViewFinder.findChildViewById(itemView, R.id.main_card);
                    if (mainCard != null) {
                        id = R.id.marks;
                        TextView marks = (TextView) ViewFinder.findChildViewById(itemView, R.id.marks);
                        if (marks != null) {
                            id = R.id.minutes;
                            TextView minutes = (TextView) ViewFinder.findChildViewById(itemView, R.id.minutes);
                            if (minutes != null) {
                                id = R.id.name;
                                TextView name = (TextView) ViewFinder.findChildViewById(itemView, R.id.name);
                                if (name != null) {
                                    id = R.id.questions;
                                    TextView questions = (TextView) ViewFinder.findChildViewById(itemView, R.id.questions);
                                    if (questions != null) {
                                        id = R.id.subtitle;
                                        TextView subtitle = (TextView) ViewFinder.findChildViewById(itemView, R.id.subtitle);
                                        if (subtitle != null) {
                                            id = R.id.view_pdf;
                                            LinearLayout viewPdf = (LinearLayout) ViewFinder.findChildViewById(itemView, R.id.view_pdf);
                                            if (viewPdf != null) {
                                                // binding is assigned only when all nine children
                                                // are found, and only then does the constructor
                                                // return normally.
                                                this.binding = new AllCourseBinding((RelativeLayout) itemView, image, lock, mainCard, marks,
                                                        minutes, name, questions, subtitle, viewPdf);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
