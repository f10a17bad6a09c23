/*
 * Lists test questions after an attempt, each row with a number chip coloured by result, the
 * question text and a full-solution button. The adapter runs in one of two modes fixed by its
 * constructor. The first constructor sets an attemptType and plain question lists; the second
 * leaves attemptType null and uses combined models that carry their own result type. getItemCount
 * and onBindViewHolder both branch on attemptType. Each also reads a second list, parallel by
 * position, whose entry supplies the question text when the host fragment reports the solution
 * language changed.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.TestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;
import com.starwebindia.shubhamclassesapp.R;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import app.ui2.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class QuizAttemptAdapter2 extends RecyclerView.Adapter {
    public Context context;
    public app.ui.callback.TestQuestionView controller;
    public AttemptType attemptType;
    /**
     * Questions shown in single-type mode, indexed by adapter position.
     */
    public List<TestQuestionModel> questions;
    /**
     * Parallel to questions by position. Its entry at the same index supplies the text when the
     * language is switched and is passed to the button's listener, so when non-null it must be at
     * least as long as questions.
     */
    public List<TestQuestionModel> attemptedQuestions;
    /**
     * Rows for combined mode, used only while attemptType is null; combinedAttempted plays the
     * parallel role here.
     */
    public List<TestQuestionCombinedModel> combinedQuestions;
    public app.ui.TestAttemptListFragment quizHost;
    public List<TestQuestionCombinedModel> combinedAttempted;

    /**
     * Single-type constructor: every row gets the chip colour for this attemptType, and the
     * combined lists stay null.
     */
    public QuizAttemptAdapter2(Context context, app.ui.TestAttemptListFragment attemptListFragment, AttemptType attemptType, app.ui.callback.TestQuestionView testQuestionView, List<TestQuestionModel> list, List<TestQuestionModel> list2) {
        this.context = context;
        this.attemptType = attemptType;
        this.controller = testQuestionView;
        this.quizHost = attemptListFragment;
        this.questions = list;
        this.attemptedQuestions = list2;
    }

    /**
     * Returns a new list holding each combined entry's question model in the same order; an empty
     * input gives an empty list.
     */
    public final List<TestQuestionModel> extractQuestionModels(List<TestQuestionCombinedModel> list) {
        ArrayList<TestQuestionModel> arrayList = new ArrayList<>();
        for (TestQuestionCombinedModel combinedModel : list) {
            arrayList.add(combinedModel.getQuestionModel());
        }
        return arrayList;
    }

    @Override
    public int getItemCount() {
        if (this.attemptType != null) {
            List<TestQuestionModel> list = this.questions;
            if (list != null) {
                return list.size();
            }
            return 0;
        }
        List<TestQuestionCombinedModel> list2 = this.combinedQuestions;
        if (list2 != null) {
            return list2.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
        TestQuestionModel testQuestionModel = null;
        TestQuestionCombinedModel testQuestionCombinedModel = null;
        // The mode is chosen from attemptType on every bind, matching the choice in getItemCount.
        if (this.attemptType != null) {
            TestQuestionModel testQuestionModel2 = this.questions.get(position);
            List<TestQuestionModel> list = this.attemptedQuestions;
            if (list != null) {
                testQuestionModel = list.get(position);
            }
            // c is given the tap-here prompt string first, then again with the question text below
            // when that text is non-empty and not MathML; an empty question leaves the prompt call
            // as the last one.
            questionViewHolder.solutionWebView.c(this.context.getResources().getString(R.string.tap_here_to_view_full_solution));
            questionViewHolder.solutionWebView.setOnLongClickListener(ConsumeLongClickListener.CONSUME_MODE_0);
            String question = testQuestionModel2.getQuestion();
            // When the host reports a changed solution language, the text comes from the parallel
            // entry at the same position instead.
            if (this.quizHost.isSolutionLanguageChanged()) {
                question = testQuestionModel.getQuestion();
            }
            if (!AppUtils.isNullOrEmpty(question)) {
                // MathML content is shown in the MathView instead of the web view
                if (question.contains("</math>")) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so exactly one of the two views shows.
                    // For example, text containing "</math>" hides the web view and fills the
                    // MathView.
                    questionViewHolder.solutionWebView.setVisibility(8);
                    questionViewHolder.mathView.setVisibility(0);
                    questionViewHolder.mathView.setText(question);
                } else {
                    questionViewHolder.solutionWebView.setVisibility(0);
                    questionViewHolder.mathView.setVisibility(8);
                    questionViewHolder.solutionWebView.c(question);
                }
            }
            questionViewHolder.questionNumber.setText(String.valueOf(testQuestionModel2.getQuestionNumber()));
            // Only the three result types set a tint; any other value leaves the chip's existing
            // tint in place.
            switch (this.attemptType) {
                case correct:
                    questionViewHolder.questionNumber.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(this.context, R.color.green_500));
                    break;
                case wrong:
                    questionViewHolder.questionNumber.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(this.context, R.color.red_500));
                    break;
                case unattempted:
                    questionViewHolder.questionNumber.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(this.context, R.color.grey_40));
                    break;
            }
            // The listener receives the displayed question, its position and the parallel entry,
            // which is null when no second list was given.
            questionViewHolder.fullSolutionButton.setOnClickListener(new ClickActionListener(this, testQuestionModel2, position, testQuestionModel));
        } else {
            // In combined mode, the colour comes from each row's own type rather than from one
            // adapter-wide value.
            TestQuestionCombinedModel testQuestionCombinedModel2 = this.combinedQuestions.get(position);
            List<TestQuestionCombinedModel> list2 = this.combinedAttempted;
            if (list2 != null) {
                testQuestionCombinedModel = list2.get(position);
            }
            questionViewHolder.solutionWebView.c(this.context.getResources().getString(R.string.tap_here_to_view_full_solution));
            String question2 = testQuestionCombinedModel2.getQuestionModel().getQuestion();
            if (this.quizHost.isSolutionLanguageChanged()) {
                question2 = testQuestionCombinedModel.getQuestionModel().getQuestion();
            }
            if (!AppUtils.isNullOrEmpty(question2)) {
                if (question2.contains("</math>")) {
                    questionViewHolder.solutionWebView.setVisibility(8);
                    questionViewHolder.mathView.setVisibility(0);
                    questionViewHolder.mathView.setText(question2);
                } else {
                    questionViewHolder.solutionWebView.setVisibility(0);
                    questionViewHolder.mathView.setVisibility(8);
                    questionViewHolder.solutionWebView.c(question2);
                }
            }
            questionViewHolder.questionNumber.setText(String.valueOf(testQuestionCombinedModel2.getQuestionModel().getQuestionNumber()));
            switch (testQuestionCombinedModel2.getType()) {
                case correct:
                    questionViewHolder.questionNumber.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(this.context, R.color.green_500));
                    break;
                case wrong:
                    questionViewHolder.questionNumber.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(this.context, R.color.red_500));
                    break;
                case unattempted:
                    questionViewHolder.questionNumber.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(this.context, R.color.grey_40));
                    break;
            }
            // Passes the row model, its position, the parallel entry (null when absent) and 0 to
            // TestOptionClickListener.
            questionViewHolder.fullSolutionButton.setOnClickListener(new TestOptionClickListener(this, testQuestionCombinedModel2, position, testQuestionCombinedModel, 0));
        }
        // Set in both modes after the branch, built from the holder and 0.
        questionViewHolder.solutionWebView.setOnTouchListener(new TouchClickListener2(questionViewHolder, 0));
    }

    /**
     * Combined constructor: attemptType stays null, which puts getItemCount and onBindViewHolder
     * into combined mode.
     */
    public QuizAttemptAdapter2(Context context, app.ui.TestAttemptListFragment testAttemptListFragment, app.ui.callback.TestQuestionView testQuestionView, List<TestQuestionCombinedModel> list, List<TestQuestionCombinedModel> list2) {
        this.context = context;
        this.controller = testQuestionView;
        this.quizHost = testAttemptListFragment;
        this.combinedQuestions = list;
        this.combinedAttempted = list2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the adapter's stored context and without attaching to the parent, because
        // RecyclerView adds the row view itself.
        return new QuestionViewHolder(LayoutInflater.from(context).inflate(R.layout.quiz_attempt_list_content, viewGroup, false));
    }

    public final class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNumber;
        public AdvancedWebView solutionWebView;
        public MathView mathView;
        public Button fullSolutionButton;

        /**
         * Looks up the four row views once per holder so that each bind reuses them without
         * searching the view tree.
         */
        public QuestionViewHolder(View view) {
            super(view);
            this.questionNumber = (TextView) view.findViewById(R.id.attempt_question_number);
            this.solutionWebView = (AdvancedWebView) view.findViewById(R.id.question_solution);
            this.mathView = (MathView) view.findViewById(R.id.question_solution_maths);
            this.fullSolutionButton = (Button) view.findViewById(R.id.full_solution);
        }
    }
}
