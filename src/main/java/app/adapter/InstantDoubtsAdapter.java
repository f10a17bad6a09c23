/*
 * Displays matched questions in a RecyclerView list, each row showing the question text in a
 * MathView with its chapter and subject. The adapter holds no list of its own: item count and
 * binding both read the AsyncListDiffer's current list, so new data must go through the differ.
 * Rows alternate white and grey backgrounds, and each row's click handler is built from this
 * adapter and that row's question. View holders check that the inflated layout has every required
 * child before building the binding.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.MatchedQuestion;
import com.starwebindia.shubhamclassesapp.R;

import app.binding.CourseListAdapter;
import app.util.ViewFinder;
import io.github.kexanie.library.MathView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstantDoubtsAdapter extends RecyclerView.Adapter {
    public final InstantDoubtsAdapter.DoubtClickListener listener;
    /**
     * Holds the diff callback; it is forced during construction because the differ needs it at
     * once.
     */
    public final Lazy diffCallbackLazy;
    public final AsyncListDiffer<MatchedQuestion> differ;

    // Lazily supplies the diff callback used by the list differ
    public static final class DiffCallbackFactory extends Lambda implements Function0 {
        public static final DiffCallbackFactory INSTANCE = new DiffCallbackFactory();

        public DiffCallbackFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new MatchedQuestionDiffCallback();
        }
    }

    @Override
    public final int getItemCount() {
        // The count follows the differ's current list, so it changes only once the differ
        // publishes a new list.
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MatchedQuestion question = (MatchedQuestion)this.differ.getCurrentList().get(position);
        InstantDoubtsAdapter.InstantDoubtViewHolder viewHolder = (InstantDoubtsAdapter.InstantDoubtViewHolder)holder;
        // Even positions get white and odd ones grey, e.g. positions 0 and 2 white, 1 and 3 grey;
        // both branches set a color so a recycled holder never keeps its old one.
        if (position % 2 == 0) {
            viewHolder.binding.getRoot().setBackgroundColor(ContextCompat.getColor(viewHolder.binding.getRoot().getContext(), R.color.white));
        } else {
            viewHolder.binding.getRoot().setBackgroundColor(ContextCompat.getColor(viewHolder.binding.getRoot().getContext(), R.color.background_list_grey));
        }

        ((MathView)viewHolder.binding.question).setText(question.getOcrText());
        ((TextView)viewHolder.binding.chapter).setText("From " + question.getChapter());
        ((TextView)viewHolder.binding.subject).setText(question.getSubject());
        // The listener is rebuilt on every bind so it holds the question at the current position,
        // not one left from a recycled row.
        viewHolder.binding.getRoot().setOnClickListener(new com.amplifyframework.devmenu.b_2(this, question, 17));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new InstantDoubtsAdapter.InstantDoubtViewHolder(androidx.appcompat.widget.a_2.e(parent, R.layout.instant_doubts_item_layout, parent, false, "from(parent.context)\n   …em_layout, parent, false)"));
        return (RecyclerView.ViewHolder)holder;
    }

    public InstantDoubtsAdapter(InstantDoubtsAdapter.DoubtClickListener listener) {
        super();
        this.listener = listener;
        this.diffCallbackLazy = LazyKt.lazy(InstantDoubtsAdapter.DiffCallbackFactory.INSTANCE);
        // Passing this adapter lets the differ send its computed item changes straight to it.
        this.differ = new AsyncListDiffer<>(this, (MatchedQuestionDiffCallback)this.diffCallbackLazy.getValue());
    }

    public interface DoubtClickListener {
        void onQuestionSelected(MatchedQuestion question);
    }

    /**
     * Binds the row's chapter, question and subject views, failing fast when one is absent.
     */
    public final class InstantDoubtViewHolder extends RecyclerView.ViewHolder {
        public final CourseListAdapter binding;

        public InstantDoubtViewHolder(View view) {
            super(view);
            // Each required child view is looked up; the first missing one is reported by name
            int missingId = R.id.chapter;
            TextView chapterView = (TextView) ViewFinder.findChildViewById(view, R.id.chapter);
            if (chapterView != null) {
                missingId = R.id.question;
                MathView questionView = (MathView) ViewFinder.findChildViewById(view, R.id.question);
                if (questionView != null) {
                    missingId = R.id.subject;
                    TextView subjectView = (TextView) ViewFinder.findChildViewById(view, R.id.subject);
                    if (subjectView != null) {
                        this.binding = new CourseListAdapter((LinearLayout) view, chapterView, questionView, subjectView, 6);
                        return;
                    }
                }
            }
            // missingId names the lookup that failed first: if the chapter view is found but the
            // question view is not, it holds R.id.question and the message shows that resource's
            // name.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
