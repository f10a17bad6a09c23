/*
 * Draws one numbered cell for each TestNavModel in items and colours it by the model's state.
 * Position i shows the number i + 1. Clicking the cell's layout goes to an IndexedClickListener
 * built from this adapter, the position and a fixed kind. items is read on every bind, so callers
 * that change it must notify the adapter.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestNavModel;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.IndexedClickListener;

import java.util.List;

public final class TestGridAdapter extends RecyclerView.Adapter<TestGridAdapter.TestGridViewHolder> {

    public List<TestNavModel> items;
    public TestActivity activity;

    public TestGridAdapter(List<TestNavModel> items, TestActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    public final class TestGridViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNumber;
        public RelativeLayout layout;
        public ImageView markReviewImage;

        public TestGridViewHolder(View view) {
            super(view);
            questionNumber = (TextView) view.findViewById(R.id.test_grid_question_number);
            layout = (RelativeLayout) view.findViewById(R.id.test_grid_layout);
            markReviewImage = (ImageView) view.findViewById(R.id.test_grid_mark_review_image);
        }
    }

    @Override
    public TestGridViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TestGridViewHolder(
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.element_test_grid_size, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(TestGridViewHolder testGridViewHolder, int i) {
        // state 2: attempted, state 3: attempted and marked for review, state 1: not attempted
        testGridViewHolder.questionNumber.setText(String.valueOf(i + 1));
        // The unattempted background is set first, so a recycled cell whose state matches none of
        // the branches below still loses an earlier attempted background.
        testGridViewHolder.questionNumber.setBackgroundResource(R.drawable.unattempted_drawable);
        // A new listener is made on each bind so that it captures the current position i.
        testGridViewHolder.layout.setOnClickListener(
                new IndexedClickListener(this, i, 6));
        if (this.items.get(i).getState() == 2) {
            testGridViewHolder.questionNumber.setBackgroundResource(R.drawable.attempted_drawable);
            // -1 is Color.WHITE, and visibility 8 is View.GONE, which hides the review marker.
            testGridViewHolder.questionNumber.setTextColor(-1);
            testGridViewHolder.markReviewImage.setVisibility(8);
        } else if (this.items.get(i).getState() == 3) {
            testGridViewHolder.questionNumber.setBackgroundResource(R.drawable.attempted_drawable);
            testGridViewHolder.questionNumber.setTextColor(-1);
            // Visibility 0 is View.VISIBLE, so only state 3 shows the review marker.
            testGridViewHolder.markReviewImage.setVisibility(0);
        } else if (this.items.get(i).getState() == 1) {
            testGridViewHolder.questionNumber.setBackgroundResource(R.drawable.unattempted_drawable);
            // Unattempted cells get grey text and no review marker, undoing the white text a
            // recycled attempted cell may carry.
            testGridViewHolder.questionNumber.setTextColor(Color.parseColor("#818080"));
            testGridViewHolder.markReviewImage.setVisibility(8);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

}
