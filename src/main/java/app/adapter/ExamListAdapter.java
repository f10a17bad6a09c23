/*
 * Shows exam entries in a RecyclerView. Each row gets the exam name, a lesson count built from the
 * video total and a logo loaded from its URL. Its card is wired to a click listener that carries
 * the adapter, the row position and action code 4. The adapter keeps the caller's list by
 * reference rather than copying it.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.YoutubeClassExamListModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;

import app.listeners.ActionClickListener2;
import app.ui2.AppUtils;

public final class ExamListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<YoutubeClassExamListModel> exams;

    public ExamListAdapter(Context context, ArrayList<YoutubeClassExamListModel> arrayList) {
        this.context = context;
        this.exams = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.exams.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExamViewHolder examViewHolder = (ExamViewHolder) holder;
        examViewHolder.nameView.setText(this.exams.get(position).getExam_name());
        // %s accepts any value, so a total of 12 gives "12 lessons" and a null total gives "null
        // lessons".
        examViewHolder.countView.setText(String.format("%s lessons", this.exams.get(position).getTotalvideos()));
        AppUtils.loadImage(this.context, examViewHolder.iconView, this.exams.get(position).getExam_logo());
        // A new listener is built on every bind, so the position it holds stays in step with the
        // row a recycled holder now shows.
        examViewHolder.cardView.setOnClickListener(new ActionClickListener2(this, position, 4));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ExamViewHolder(android.support.v4.media.a_2.c(viewGroup, R.layout.item_custom_row_layout, viewGroup, false));
    }

    public final class ExamViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView iconView;
        public TextView nameView;
        public TextView countView;

        /**
         * Views are found once per holder with plain findViewById and are not null-checked, so the
         * row layout must contain all four IDs.
         */
        public ExamViewHolder(View view) {
          super(view);
          this.nameView = (TextView) view.findViewById(R.id.item_label);
          this.cardView = (CardView) view.findViewById(R.id.cardviewrow);
          this.iconView = (ImageView) view.findViewById(R.id.exam_icon);
          this.countView = (TextView) view.findViewById(R.id.item_label_video);
        }
    }
}
