/*
 * Shows a list of quiz questions in a RecyclerView through QuizSolutionAdapter. The question list
 * comes from the constructor. onCreateView inflates the layout and requires the solutions_recycler
 * child, and onViewCreated attaches the layout manager and adapter.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuizSolutionAdapter;
import app.ui.binding.RecyclerLayoutBinding;
import app.util.ViewFinder;

import com.tornevo.core.model.QuizQuestionsModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public class QuizSolutionsFragment extends BaseCourseFragment {
    public RecyclerLayoutBinding binding;
    /**
     * Null when the no-argument constructor is used, which is how the framework recreates
     * fragments; it is passed to the adapter as is.
     */
    public List<QuizQuestionsModel> questions;

    public QuizSolutionsFragment() {
    }

    public QuizSolutionsFragment(List<QuizQuestionsModel> list) {
        this.questions = list;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent, so the root's layout params come from whatever container later
        // adds it.
        View inflate = layoutInflater.inflate(R.layout.fragment_quiz_solutions, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.solutions_recycler);
        if (recyclerView != null) {
            this.binding = new RecyclerLayoutBinding((LinearLayout) inflate, recyclerView, 2);
            return this.binding.getRoot();
        } else {
            // If the child is missing, the view cannot be built; the exception message names the
            // missing resource.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.solutions_recycler)));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        QuizSolutionAdapter quizSolutionAdapter = new QuizSolutionAdapter(getActivity(), this.questions);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Marks the RecyclerView's size as not depending on adapter contents, so it can skip
        // re-measuring on item changes.
        this.binding.recyclerView.setHasFixedSize(true);
        this.binding.recyclerView.setAdapter(quizSolutionAdapter);
    }
}
