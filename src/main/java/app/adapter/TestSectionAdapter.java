/*
 * Renders the sections of a test as rows, each with its own nested RecyclerView of that section's
 * questions. In mode 0 a row also shows a progress value from progressList and counts of
 * marked-for-review, answered and other questions, and the nested list is a six-column
 * TestGridAdapter; in any other mode it is a vertical TestNavAdapter list. The nested list is
 * hidden on every bind, and the section header gets a click listener built with the row's holder.
 * Question states are copied into TestNavModel objects at bind time, so later changes appear only
 * after the section is rebound.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener3;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestNavModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestSectionModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TestSectionAdapter extends RecyclerView.Adapter {

    public TestActivity activity;
    public int mode;
    public List<TestSectionModel> sections;
    /**
     * Read by section index in mode 0, so it must hold at least one entry per section.
     */
    public List<Integer> progressList;


    public TestSectionAdapter(List<TestSectionModel> list, TestActivity activity, int mode, List<Integer> progressList) {
        this.sections = list;
        this.activity = activity;
        this.mode = mode;
        this.progressList = progressList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_test_nav_options, parent, false);
        return new TestSectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {

        TestSectionViewHolder viewHolder = (TestSectionViewHolder) holder;

        viewHolder.sectionName.setText(sections.get(i).getSectionTitle());
        viewHolder.sectionName.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_drop_down,0);

        if(mode == 0) {
            // A new layout manager and nested adapter are created on every bind, replacing
            // whatever the recycled holder had.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 6);
            viewHolder.gridRecycler.setLayoutManager(layoutManager);
            viewHolder.gridRecycler.setHasFixedSize(true);
            // Hidden on every bind, so a recycled row comes back collapsed.
            viewHolder.gridRecycler.setVisibility(View.GONE);
            viewHolder.progressBar.setProgress(progressList.get(i));

            viewHolder.sectionName.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_drop_down,0);
            int markedReview = 0;
            int answered = 0;
            int unAnswered = 0;
            // State 3 counts as marked for review, state 2 as answered, and every other state as
            // unanswered. Example: states 2, 3, 0, 2 give 01 marked, 02 answered and 01
            // unanswered.
            for (int j = 0; j < sections.get(i).getTestQuestionModelArrayList().size(); j++) {
                TestQuestionModel model = sections.get(i).getTestQuestionModelArrayList().get(j);
                if (model.getState() == 3) {
                    markedReview++;
                } else if (model.getState() == 2) {
                    answered++;
                } else {
                    unAnswered++;
                }
            }
            // %02d pads to at least two digits in the default locale: 5 shows as 05, while 123
            // stays 123.
            viewHolder.markReview.setText(String.format(Locale.getDefault(), "%02d", markedReview));
            viewHolder.attemptedCount.setText(String.format(Locale.getDefault(), "%02d", answered));
            viewHolder.notAttemptedCount.setText(String.format(Locale.getDefault(), "%02d", unAnswered));

            // Each TestNavModel snapshots the section id, question id, question and current state.
            ArrayList<TestNavModel> list = new ArrayList<>();
            for (int j = 0; j < sections.get(i).getTestQuestionModelArrayList().size(); j++) {
                list.add(new TestNavModel(sections.get(i).getSectionId(), sections.get(i).getTestQuestionModelArrayList().get(j).getQuestionId(), sections.get(i).getTestQuestionModelArrayList().get(j).getQuestion(), sections.get(i).getTestQuestionModelArrayList().get(j).getState()));
            }
            TestGridAdapter adapter = new TestGridAdapter(list, this.activity);
            viewHolder.gridRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }else {
            // Other modes show a vertical list and leave the progress bar and the three counters
            // as they were.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            viewHolder.gridRecycler.setLayoutManager(layoutManager);
            viewHolder.gridRecycler.setVisibility(View.GONE);
            viewHolder.sectionName.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_drop_down,0);

            ArrayList<TestNavModel> list = new ArrayList<>();
            for (int j = 0; j < sections.get(i).getTestQuestionModelArrayList().size(); j++) {
                list.add(new TestNavModel(sections.get(i).getSectionId(), sections.get(i).getTestQuestionModelArrayList().get(j).getQuestionId(), sections.get(i).getTestQuestionModelArrayList().get(j).getQuestion(), sections.get(i).getTestQuestionModelArrayList().get(j).getState()));
            }

            TestNavAdapter adapter = new TestNavAdapter(list, this.activity);
            viewHolder.gridRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        // The listener receives this row's holder, so a tap acts on the views of the row that was
        // bound.
        viewHolder.sectionLayout.setOnClickListener(new ActionClickListener3(viewHolder, 11));
        
        AppCompatResources.getDrawable(activity,R.drawable.dot);
        // A star is drawn at the start of the marked-review counter on every bind, in either mode.
        Drawable drawableAnswered = AppCompatResources.getDrawable(activity,R.drawable.ic_star);
        viewHolder.markReview.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableAnswered, null, null, null);
    }


    @Override
    public int getItemCount() {
        return sections.size();
    }


    /**
     * Looks up the row's views once per holder so binding does no view searches.
     */
    public final class TestSectionViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout sectionLayout;
        public TextView sectionName;
        public RecyclerView gridRecycler;
        public ProgressBar progressBar;
        public TextView markReview,attemptedCount,notAttemptedCount;

        public TestSectionViewHolder(View itemView) {
            super(itemView);
            sectionName = itemView.findViewById(R.id.test_nav_section_name);
            sectionLayout = itemView.findViewById(R.id.test_nav_section_layout);
            gridRecycler = itemView.findViewById(R.id.test_nav_grid_recyclerView);
            progressBar = itemView.findViewById(R.id.test_nav_progress);
            markReview = itemView.findViewById(R.id.test_nav_mark_review);
            attemptedCount = itemView.findViewById(R.id.test_nav_attempt);
            notAttemptedCount = itemView.findViewById(R.id.test_nav_not_attempt);
        }
    }
}
