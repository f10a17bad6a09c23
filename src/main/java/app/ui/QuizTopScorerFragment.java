/*
 * Shows a quiz's exam name above a list of its top scorers. The values come in through the
 * constructor and are also stored in the arguments bundle. onCreateView builds a binding from the
 * heading and list views, and onViewCreated reads the values back from the arguments, so a
 * fragment recreated through the empty constructor shows the same data.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TopScorerAdapter;

import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TopScorerItem;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewFinder;

public class QuizTopScorerFragment extends Fragment {

    /**
     * The values passed here are also saved to arguments, which a fragment recreated through the
     * no-argument constructor reads back in onViewCreated.
     */
    public QuizTopScorerFragment(QuizTitleModel quizTitle, List<TopScorerItem> topScorers) {
        this.quizTitle = quizTitle;
        this.topScorers = topScorers;
        Bundle args = new Bundle();
        args.putSerializable("quizTitle", quizTitle);
        // Copied into an ArrayList because putSerializable needs a Serializable, and the List
        // interface is not one.
        args.putSerializable("topScorers", new ArrayList<>(topScorers));
        setArguments(args);
    }

    /**
     * Fragments need a public no-argument constructor for recreation. The fields stay null until
     * onViewCreated fills them from the arguments.
     */
    public QuizTopScorerFragment() {}

    public androidx.fragment.app.d0_2 binding;

    public TopScorerAdapter adapter;
    public QuizTitleModel quizTitle;
    public List<TopScorerItem> topScorers;

    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_top_scorer, container, false);
        // i tracks the id being looked up, so the exception below names whichever view was
        // missing.
        int i = R.id.quiz_heading;
        TextView qexamname = (TextView) ViewFinder.findChildView(view, R.id.quiz_heading);
        if (qexamname != null) {
            i = R.id.top_scorers;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(view, R.id.top_scorers);
            if (recyclerView != null) {
                binding = new androidx.fragment.app.d0_2((LinearLayout) view, qexamname, recyclerView, 9);
                return binding.n();
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields are reloaded from the arguments even when the constructor already set them,
        // so new and recreated instances follow one path.
        quizTitle = (QuizTitleModel) requireArguments().getSerializable("quizTitle");
        topScorers = (List<TopScorerItem>) requireArguments().getSerializable("topScorers");
        ((TextView) binding.c).setText(quizTitle.getExam());
        adapter = new TopScorerAdapter(getContext(), topScorers);
        ((RecyclerView) binding.d).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) binding.d).setItemAnimator(new DefaultItemAnimator());
        ((RecyclerView) binding.d).setAdapter(adapter);
    }
}
