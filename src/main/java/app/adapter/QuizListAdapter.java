/*
 * Shows a paged quiz list in which a null entry stands for a loading row. addQuizzes appends a
 * page and refreshes everything, and removeLoading drops the last entry. getItemViewType maps
 * nulls to view type 1 so that onCreateViewHolder builds a LoadingViewHolder for them. Quiz rows
 * compare the current time with the quiz's start and end to show either the attempt controls or a
 * status line. Each quiz row also shows an attempt count derived from the days elapsed and the
 * quiz id.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PdfItemBinding;
import app.ui.callback.QuizTitleView;
import com.tornevo.core.model.QuizTitleModel;
import com.starwebindia.shubhamclassesapp.R;
import app.ui.binding.SliderItemBinding;
import app.listeners.ActionClickListener4;
import app.listeners.CourseItemClickListener;
import app.ui2.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class QuizListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnQuizClickListener {
        void onQuizClick(QuizTitleModel model);
    }

    public final OnQuizClickListener quizClickListener;
    /**
     * Holds QuizTitleModel entries and null loading markers. The cast in onBindViewHolder assumes
     * nothing else is ever added.
     */
    public final ArrayList quizzes;
    public final SimpleDateFormat dateFormat;
    public final QuizTitleView listener;

    public QuizListAdapter(QuizTitleView listener, OnQuizClickListener quizClickListener) {
        this.listener = listener;
        this.quizClickListener = quizClickListener;
        this.quizzes = new ArrayList();
        // The date format depends on the device locale and default time zone, and it uses a
        // 24-hour hour field.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
    }

    /**
     * Elements are added into quizzes, so later changes to the passed list do not show, and any
     * nulls in it become loading rows.
     */
    public final void addQuizzes(List<QuizTitleModel> list) {
        this.quizzes.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Assumes the loading marker is last, and an empty list makes remove(-1) throw
     * IndexOutOfBoundsException. The notified index is the new size, which is the removed row's
     * old position: with 5 entries, index 4 is removed and reported.
     */
    public final void removeLoading() {
        this.quizzes.remove(this.quizzes.size() - 1);
        notifyItemRemoved(this.quizzes.size());
    }

    @Override
    public int getItemViewType(int position) {
        return this.quizzes.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 gets a quiz row, and every other type gets a loading row.
        if (i == 0) {
            return new QuizViewHolder(android.support.v4.media.a_2.c(viewGroup, R.layout.quiz_list_content, viewGroup, false));
        }
        return new LoadingViewHolder(android.support.v4.media.a_2.c(viewGroup, R.layout.recycler_item_loading, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // Loading rows have nothing to bind.
        if (holder instanceof QuizViewHolder) {
            QuizViewHolder quizViewHolder = (QuizViewHolder) holder;
            final QuizTitleModel quizTitleModel = (QuizTitleModel) this.quizzes.get(i);
            ((TextView) quizViewHolder.binding.quizTitle).setText(quizTitleModel.getTitle());
            ((TextView) quizViewHolder.binding.quizQuestionCount).setText(quizTitleModel.getTotalquestion());
            // Both times go through AppUtils.toMillis with the shared format, and the window test
            // below runs on these millisecond values.
            long startTime = AppUtils.toMillis(quizTitleModel.getDateTimeStart(), this.dateFormat);
            final long endTime = AppUtils.toMillis(quizTitleModel.getDateTimeEnd(), this.dateFormat);
            long currentTimeMillis = System.currentTimeMillis();
            // The row is open if now lies between start and end inclusive, if start equals end, or
            // if start is after end and now has reached start. For example, with start 1000, end
            // 500 and now 1200, the third case opens it.
            if ((currentTimeMillis >= startTime && currentTimeMillis <= endTime) || startTime == endTime || (currentTimeMillis >= startTime && startTime > endTime)) {
                ((TextView) quizViewHolder.binding.quizStatus).setVisibility(View.GONE);
                quizViewHolder.itemView.setEnabled(true);
                ((LinearLayout) quizViewHolder.binding.attemptLayout).setVisibility(View.VISIBLE);
            } else if (AppUtils.isFuture(quizTitleModel.getDateTimeStart())) {
                ((TextView) quizViewHolder.binding.quizStatus).setVisibility(View.VISIBLE);
                ((TextView) quizViewHolder.binding.quizStatus).setText(AppUtils.getString(R.string.quiz_will_go_live_at) + " " + quizTitleModel.getDateTimeStart());
                // A quiz that starts later is disabled, and its status line shows the model's raw
                // start text.
                quizViewHolder.itemView.setEnabled(false);
                ((LinearLayout) quizViewHolder.binding.attemptLayout).setVisibility(View.GONE);
            } else if (AppUtils.isPast(quizTitleModel.getDateTimeEnd()) && startTime <= endTime) {
                ((TextView) quizViewHolder.binding.quizStatus).setVisibility(View.VISIBLE);
                ((TextView) quizViewHolder.binding.quizStatus).setText(AppUtils.getString(R.string.test_has_ended));
                // An ended quiz is disabled too. If none of the three cases holds, these views
                // keep whatever the holder showed at its last bind.
                quizViewHolder.itemView.setEnabled(false);
                ((LinearLayout) quizViewHolder.binding.attemptLayout).setVisibility(View.GONE);
            }
            // Both listeners are rebuilt on each bind with this item and holder.
            quizViewHolder.itemView.setOnClickListener(new ActionClickListener4(this, quizTitleModel, quizViewHolder, 16));
            quizViewHolder.binding.quizAttempt.setOnClickListener(new CourseItemClickListener(this, quizTitleModel, quizViewHolder, 15));

            // The shown count grows with the days passed since 01/06/2020.
            long multiplier = 2276;
            Calendar instance = Calendar.getInstance();
            Date time = instance.getTime();
            // If parsing fails, time stays at the current moment read from the calendar.
            try {
                time = new SimpleDateFormat("dd/MM/yyyy").parse("01/06/2020");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Even positions count 2245 per day and odd positions count 2276.
            if (i % 2 == 0) {
                multiplier = 2245;
            }
            // At an even position, 40 days gives 2245 times 40 = 89800, and an id of 7 then shows
            // 89807. At an odd position, 45 days gives 102420, which reaches 100000, so view_cap
            // is shown instead.
            long dayViews = multiplier * ((long) AppUtils.daysBetween(time, Calendar.getInstance().getTime()));
            // Long.parseLong throws NumberFormatException if the quiz id is not a whole number.
            long totalViews = dayViews + Long.parseLong(quizTitleModel.getId());
            if (dayViews < 100000) {
                quizViewHolder.binding.attemptCount.setText(String.valueOf(totalViews));
            } else
                quizViewHolder.binding.attemptCount.setText(R.string.view_cap);
        }
    }

    @Override
    public int getItemCount() {
        return this.quizzes.size();
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
            SliderItemBinding.bind(view);
        }
    }

    public static final class QuizViewHolder extends RecyclerView.ViewHolder {
        public final PdfItemBinding binding;

        public QuizViewHolder(View view) {
            super(view);
            this.binding = PdfItemBinding.bind(view);
        }
    }
}
