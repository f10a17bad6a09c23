/*
 * Shows a per-section summary of a test result. For each section it lists the name, the total time
 * and the time spent on correct, wrong and unattempted answers, plus the counts of correct,
 * incorrect and unattempted questions. formatDuration turns second counts into text.
 * onCreateViewHolder always builds a SectionResultHolder, whose constructor checks that eight text
 * views exist and wraps them in a ScreenComponentProvider that onBindViewHolder fills.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.SectionOverviewEntity;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;

import app.util.ViewFinder;
import app.ui.binding.ScreenComponentProvider;

public final class SectionResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<SectionOverviewEntity> sections;

    public SectionResultAdapter(ArrayList<SectionOverviewEntity> sections) {
        this.sections = sections;
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds and drops leading zero units: 3725
     * gives "1 hr 2 min 5 sec", 125 gives "2 min 5 sec", 45 gives "45 sec" and 0 gives "0 sec".
     * Minutes stay once hours show, so 3605 gives "1 hr 0 min 5 sec". Negative input keeps Java's
     * truncating signs, so -5 gives "-5 sec".
     */
    public final String formatDuration(long j) {
        long j2 = j / 3600;
        long j3 = j % 3600;
        long j4 = j3 / 60;
        long j7 = j3 % 60;
        if (j2 > 0) {
            return j2 + " hr " + j4 + " min " + j7 + " sec";
        }
        if (j4 > 0) {
            return j4 + " min " + j7 + " sec";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(j7);
        sb.append(" sec");
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        return this.sections.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionOverviewEntity section = this.sections.get(position);
        // onCreateViewHolder only creates SectionResultHolder, so this branch is the one every row
        // takes. Counts are joined to an empty string so that setText receives a String; an int
        // would be read as a resource id.
        if (holder instanceof SectionResultHolder) {
            SectionResultHolder sectionResultHolder = (SectionResultHolder) holder;
            ((TextView) sectionResultHolder.binding.imageLoader).setText(section.getSectionName());
            ((TextView) sectionResultHolder.binding.viewState).setText(formatDuration(section.getTotalTimeConsumed()));
            ((TextView) sectionResultHolder.binding.interactor).setText(formatDuration(section.getCorrectAnswerTimeConsumed()));
            ((TextView) sectionResultHolder.binding.presenter).setText(formatDuration(section.getWrongAnswerTimeConsumed()));
            ((TextView) sectionResultHolder.binding.listView).setText(formatDuration(section.getUnAttemptedAnswerTimeConsumed()));
            ((TextView) sectionResultHolder.binding.router).setText("" + section.getCorrect());
            ((TextView) sectionResultHolder.binding.refresher).setText("" + section.getIncorrect());
            ((TextView) sectionResultHolder.binding.listAdapter).setText("" + section.getUnattempted());
            return;
        }
        EmptySectionHolder emptyHolder = (EmptySectionHolder) holder;
        int correct = section.correct;
        int viewType = EmptySectionHolder.viewType;
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the element_section_result layout, so the viewType argument is not
        // consulted.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_section_result, parent, false);
        return new SectionResultHolder(inflate);
    }

    public static final class EmptySectionHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        protected EmptySectionHolder() {
            super(null);
        }
    }

    public static final class SectionResultHolder extends RecyclerView.ViewHolder {
        public final ScreenComponentProvider binding;

        public SectionResultHolder(View view) {
            super(view);
            // i holds the id about to be checked, so the exception names the first missing view;
            // the eight lookups run in a fixed order and stop at the first null.
            int i = R.id.correct_question;
            TextView textView = (TextView) ViewFinder.findView(view, R.id.correct_question);
            if (textView != null) {
                i = R.id.correct_time;
                TextView textView2 = (TextView) ViewFinder.findView(view, R.id.correct_time);
                if (textView2 != null) {
                    i = R.id.incorrect_time;
                    TextView textView3 = (TextView) ViewFinder.findView(view, R.id.incorrect_time);
                    if (textView3 != null) {
                        i = R.id.section_total_time;
                        TextView textView4 = (TextView) ViewFinder.findView(view, R.id.section_total_time);
                        if (textView4 != null) {
                            // This title id comes from another library's R class, not the app's.
                            i = com.razorpay.R.id.title;
                            TextView textView5 = (TextView) ViewFinder.findView(view, com.razorpay.R.id.title);
                            if (textView5 != null) {
                                i = R.id.unattempt_question;
                                TextView textView6 = (TextView) ViewFinder.findView(view, R.id.unattempt_question);
                                if (textView6 != null) {
                                    i = R.id.unattempt_time;
                                    TextView textView7 = (TextView) ViewFinder.findView(view, R.id.unattempt_time);
                                    if (textView7 != null) {
                                        i = R.id.wrong_question;
                                        TextView textView8 = (TextView) ViewFinder.findView(view, R.id.wrong_question);
                                        if (textView8 != null) {
                                            // The root is cast to LinearLayout, so
                                            // element_section_result must have a LinearLayout
                                            // root.
                                            this.binding = new ScreenComponentProvider((LinearLayout) view, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one lookup returned null; getResourceName turns the numeric id
            // into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
    }
}
