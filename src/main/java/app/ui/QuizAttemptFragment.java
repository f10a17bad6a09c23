/*
 * Shows quiz questions in a vertical RecyclerView, handing the question list, attempt type and
 * starting position to QuizAttemptAdapter when the view is created.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuizAttemptAdapter;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.QuizQuestionsModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

public final class QuizAttemptFragment extends BaseFragment {
    public RecyclerView recycler;
    public AttemptType attemptType;
    public List<QuizQuestionsModel> questions;
    public int position;

    public QuizAttemptFragment() {
        // The no-argument constructor gives a null attempt type and an empty list, so a fragment
        // recreated this way shows no questions.
        this(null, new ArrayList<>());
    }

    public QuizAttemptFragment(AttemptType attemptType, List<QuizQuestionsModel> questions) {
        super();
        this.attemptType = attemptType;
        this.questions = questions;
        // position starts at 0 and is read once in onViewCreated; a later change does not reach an
        // adapter already built.
        this.position = 0;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler = view.findViewById(R.id.quiz_attempt_recycler);
        QuizAttemptAdapter adapter = new QuizAttemptAdapter(getContext(), questions, attemptType, position);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quiz_attempt, container, false);
    }
}
