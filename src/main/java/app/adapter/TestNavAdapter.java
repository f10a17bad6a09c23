/*
 * Lists the questions of a TestActivity as numbered rows, one per TestNavModel, coloring each
 * number by the question's state. Rows are built from element_test_list_size and each row's layout
 * gets an ItemClickListener holding this adapter, its position and the code 7.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestNavModel;
import com.starwebindia.shubhamclassesapp.R;
import app.listeners.ItemClickListener;

import java.util.List;

public final class TestNavAdapter extends RecyclerView.Adapter {
    public List<TestNavModel> questions;
    public TestActivity activity;

    public TestNavAdapter(List<TestNavModel> questions, TestActivity activity) {
        this.questions = questions;
        this.activity = activity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TestNavViewHolder vh = (TestNavViewHolder) holder;
        // Numbers are 1-based, so position 0 shows "1"; the white text and default background set
        // here remain for any state other than 1, 2 or 3.
        vh.numberText.setText(String.valueOf(position + 1));
        vh.numberText.setTextColor(Color.parseColor("#FFFFFF"));
        vh.numberText.setBackgroundResource(R.drawable.quesyion_number_background);
        vh.questionText.setText(questions.get(position).getQuestion());

        vh.layout.setOnClickListener(new ItemClickListener(this, position, 7));
        // States 2 and 3 both use the attempted background and differ only in the review icon,
        // which state 3 shows; state 1 uses the unattempted background and hides the icon. Other
        // states leave the icon's visibility as the recycled view had it.
        if (questions.get(position).getState() == 2) {
            vh.numberText.setBackgroundResource(R.drawable.attempted_drawable);
            vh.numberText.setTextColor(Color.WHITE);
            vh.reviewImage.setVisibility(View.GONE);
        } else if (questions.get(position).getState() == 3) {
            vh.numberText.setBackgroundResource(R.drawable.attempted_drawable);
            vh.numberText.setTextColor(Color.WHITE);
            vh.reviewImage.setVisibility(View.VISIBLE);
        } else if (questions.get(position).getState() == 1) {
            vh.numberText.setBackgroundResource(R.drawable.unattempted_drawable);
            vh.numberText.setTextColor(Color.WHITE);
            vh.reviewImage.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_test_list_size, parent, false);
        return new TestNavViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return questions.size();
    }

    public final class TestNavViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText;
        public TextView questionText;
        public ConstraintLayout layout;
        public ImageView reviewImage;

        /**
         * View lookups happen once per holder, so binds only set values on the cached views.
         */
        public TestNavViewHolder(View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.test_nav_list_question);
            numberText = itemView.findViewById(R.id.test_nav_list_ques_number);
            layout = itemView.findViewById(R.id.test_list_size_layout);
            reviewImage = itemView.findViewById(R.id.test_nav_list_review_image);
        }
    }
}
