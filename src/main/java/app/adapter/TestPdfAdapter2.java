/*
 * Shows one quiz series' PDF test papers as rows from element_test_pdf. addItems appends pages.
 * onBindViewHolder fills each row's title, question, mark and minute counts and the series logo. A
 * tap on the view_pdf area runs a new ClickDispatcher for the bound paper.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.TestPaperView;
import app.ui2.AppUtils;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPdfModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List of PDF test papers for one series. Tapping a row opens the paper in the PDF viewer
 * (ClickDispatcher case 3).
 */
public final class TestPdfAdapter2 extends RecyclerView.Adapter {

    public Context context;
    public TestPaperView listener;
    /**
     * When null, no logo is loaded into the rows.
     */
    public QuizTestSeriesDataModel series = null;
    /**
     * Starts empty and only grows through addItems. Nothing here removes or replaces entries.
     */
    public List<TestPdfModel> items = new ArrayList<>();

    public TestPdfAdapter2(Context context, TestPaperView listener, QuizTestSeriesDataModel series) {
        this.context = context;
        this.listener = listener;
        this.series = series;
    }

    /**
     * Appends, so adding the same page twice shows those papers twice. notifyDataSetChanged then
     * rebinds every row.
     */
    public void addItems(List<TestPdfModel> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public static final class TestPdfViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView title, subtitle, questions, marks, time;
        public LinearLayout root;

        /**
         * Views are looked up once per holder, and the image id comes from the Razorpay library's
         * R class. If view_pdf is absent, root stays null and binding throws at
         * setOnClickListener.
         */
        public TestPdfViewHolder(View itemView) {
            super(itemView);
            this.logo = (ImageView) itemView.findViewById(com.razorpay.R.id.image);
            this.title = (TextView) itemView.findViewById(R.id.name);
            this.subtitle = (TextView) itemView.findViewById(R.id.subtitle);
            this.questions = (TextView) itemView.findViewById(R.id.questions);
            this.marks = (TextView) itemView.findViewById(R.id.marks);
            this.time = (TextView) itemView.findViewById(R.id.minutes);
            this.root = (LinearLayout) itemView.findViewById(R.id.view_pdf);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TestPdfViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_test_pdf, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TestPdfViewHolder viewHolder = (TestPdfViewHolder) holder;
        TestPdfModel item = this.items.get(position);
        viewHolder.title.setText(item.getTitle());
        // subtitle gets the title but is hidden right away, so only title is visible.
        viewHolder.subtitle.setText(item.getTitle());
        viewHolder.subtitle.setVisibility(View.GONE);
        // String concatenation turns the values into text: 25 questions reads "25 Questions", and
        // a null value reads "null Questions".
        viewHolder.questions.setText("" + item.getQuestions() + " Questions");
        viewHolder.marks.setText("" + item.getMarks() + " Marks");
        viewHolder.time.setText("" + item.getTime() + " Minutes");
        if (series != null) AppUtils.loadImage(context, viewHolder.logo, series.getLogo());
        // A new dispatcher is built on each tap and called directly with the tapped view. It
        // carries the item captured at the row's latest bind.
        viewHolder.root.setOnClickListener(v -> {
                    new ClickDispatcher(this, item, 3).onClick(v);
                }
        );
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


}
