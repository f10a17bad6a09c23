/*
 * Shows one test question together with its full solution: the question's images, text and answer
 * options, and the solution's images and text, plus a video button and previous/next navigation.
 * onCreateView inflates the layout and stores the binding, so it must run before onViewCreated and
 * renderQuestion, which both read it. onViewCreated sets up the view model, button listeners and
 * web view settings, then calls renderQuestion only when a question was passed in. renderQuestion
 * reads the shared fields question, solution, questions and position to fill every view and choose
 * which navigation buttons show.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TestFullSolutionBinding;
import app.ui2.AppUtils;
import app.listeners.ActionClickListener3;
import app.listeners.ConstantLongClickListener;
import app.adapter.ConsumeLongClickListener;
import app.adapter.TestOptionAdapter2;

import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger2;
import app.util.ViewFinder;

import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.viewmodel.TestViewModel;
import com.starwebindia.shubhamclassesapp.R;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;
import app.adapter.ClickActionListener;

/**
 * Holds the current question and its solution, plus the whole question list and this question's
 * index in it. The index and the list size decide whether previous and next are visible.
 */
public class TestFullSolutionFragment extends BaseFragment {

    /**
     * Index of the first question; at this position the previous button is hidden.
     */
    public static final int START_POSITION = 0;

    public TestQuestionModel question;
    public TestQuestionSolutionModel solution;
    public TestFullSolutionBinding binding;
    public TestViewModel viewModel;

    public List<TestQuestionModel> questions;
    public ArrayList<TestQuestionSolutionModel> solutions;

    public int position;

    /**
     * A null solution is replaced by an empty model, so renderQuestion can call its getters
     * without a null check. The given lists are stored as passed, without copying.
     */
    public TestFullSolutionFragment(TestQuestionModel question, TestQuestionSolutionModel solution, List<TestQuestionModel> questions, int position, ArrayList<TestQuestionSolutionModel> solutions) {
        this.questions = new ArrayList<>();
        this.solutions = new ArrayList<>();
        this.position = START_POSITION;
        this.question = question;
        if(solution == null) this.solution = new TestQuestionSolutionModel();
        else this.solution = solution;
        this.questions = questions;
        this.position = position;
        this.solutions = solutions;
    }

    /**
     * Leaves question and solution null, so onViewCreated skips renderQuestion for a fragment
     * built this way.
     */
    public TestFullSolutionFragment() {
        questions = new ArrayList<>();
        solutions = new ArrayList<>();
        position = START_POSITION;
    }

    public String pendingText = "";

    /**
     * Requires binding, question and solution to be non-null. It redraws every view, so calling it
     * again after changing the fields shows the new question.
     */
    public final void renderQuestion() {
        // Every image view is hidden and cleared first, so images from an earlier render cannot
        // linger. Below, only a non-blank link makes an image view visible again and loads the
        // image into it with Glide.
        binding.questionImage.setVisibility(View.GONE);
        binding.questionImage2.setVisibility(View.GONE);
        binding.questionImage3.setVisibility(View.GONE);
        binding.solutionImage1.setVisibility(View.GONE);
        binding.solutionImage2.setVisibility(View.GONE);
        binding.questionImage.setImageDrawable(null);
        binding.questionImage2.setImageDrawable(null);
        ((ImageView) binding.questionImage3).setImageDrawable(null);
        ((ImageView) binding.solutionImage1).setImageDrawable(null);
        ((ImageView) binding.solutionImage2).setImageDrawable(null);
        // For example, question number 7 shows "Question 7".
        binding.questionNumber.setText("Question " + question.getQuestionNumber());
        if(!AppUtils.isBlank(question.getImageLink1())) {
            binding.questionImage.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(question.getImageLink1()).into(binding.questionImage);
        }
        if(!AppUtils.isBlank(question.getImageLink2())) {
            binding.questionImage2.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(question.getImageLink2()).into(binding.questionImage2);
        }
        if(!AppUtils.isBlank(question.getImageLink3())) {
            binding.questionImage3.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(question.getImageLink3()).into((ImageView) binding.questionImage3);
        }
        if(!AppUtils.isBlank(solution.getSolution_image_1())) {
            binding.solutionImage1.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(solution.getSolution_image_1()).into((ImageView) binding.solutionImage1);
        }
        if(!AppUtils.isBlank(solution.getSolution_image_2())) {
            binding.solutionImage2.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(solution.getSolution_image_2()).into((ImageView) binding.solutionImage2);
        }
        // The answer is a comma-separated list of option numbers. For example, "1,3" gives [1, 3],
        // which the adapter receives as the correct options. A blank answer or a part with spaces,
        // such as "1, 3", makes parseInt throw NumberFormatException.
        String[] selected = question.getAnswer().split(",");
        ArrayList<Integer> ans = new ArrayList<>();
        for (String sel: selected) {
            ans.add(Integer.parseInt(sel));
        }
        // The adapter gets its own list copy of the question's options.
        ArrayList options = new ArrayList<>(question.getTestOptionModelArrayList());
        TestOptionAdapter2 mAdapter = new TestOptionAdapter2(options, getContext(), ans);
        ((RecyclerView) binding.testOptionList).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) binding.testOptionList).setAdapter(mAdapter);

        // Joins the heading, directive and question body, putting "<br/>" only between non-blank
        // parts. For example, heading "A", a blank directive and question "Q" give "A<br/>Q". If
        // all three are blank, text stays "".
        String text = "";
        if(!AppUtils.isBlank(question.getQuestionHeading())){
            text = question.getQuestionHeading();
        }

        if(!AppUtils.isBlank(question.getDirective())){
            if(!AppUtils.isBlank(text)) {
                text += "<br/>";
            }
            text += question.getDirective();
        }

        if(!AppUtils.isBlank(question.getQuestion())){
            if(!AppUtils.isBlank(text)) {
                text += "<br/>";
            }
            text += question.getQuestion();
        }

        if(question != null && text != null) {
            // The question text always goes to the web view, and the maths view for questions
            // stays hidden.
            binding.questionText.setVisibility(View.VISIBLE);
            binding.questionTextMaths.setVisibility(View.GONE);
            ((AdvancedWebView) binding.questionText).c(text);
            binding.questionText.setOnLongClickListener(ConstantLongClickListener.defaultListener);
        }
        Logger2.debug("Solution : " + solution.toString());

        // Solution text that contains a closing "</math>" tag goes to the MathView; any other text
        // goes to the web view. Each branch hides the other view and sets its own long-click
        // listener. getSolutionText must not return null here.
        if (solution.getSolutionText().contains("</math>")) {
            binding.solutionText.setVisibility(View.GONE);
            binding.solutionTextMaths.setVisibility(View.VISIBLE);
            ((MathView) binding.solutionTextMaths).setText(solution.getSolutionText());
            binding.solutionTextMaths.setOnLongClickListener(ConsumeLongClickListener.CONSUME_MODE_2);
        } else {
            binding.solutionText.setVisibility(View.VISIBLE);
            binding.solutionTextMaths.setVisibility(View.GONE);
            ((AdvancedWebView) binding.solutionText).c(solution.getSolutionText());
            binding.solutionText.setOnLongClickListener(ConsumeLongClickListener.CONSUME_MODE_4);
        }

        // The video button shows only when the solution has a non-blank video link.
        if(AppUtils.isBlank(solution.getSolutionVideo())) {
            binding.viewVideoSolution.setVisibility(View.GONE);
        } else {
            binding.viewVideoSolution.setVisibility(View.VISIBLE);
        }

        // Navigation buttons follow position. With 5 questions, position 0 hides previous and
        // shows next, and position 4 shows previous and hides next. With a single question both
        // are hidden. With an empty list, size - 1 is -1, which never matches, so next stays
        // visible.
        if (position == START_POSITION) {
            binding.previous.setVisibility(View.GONE);
        } else {
            binding.previous.setVisibility(View.VISIBLE);
        }
        if (position == questions.size() - 1) {
            binding.next.setVisibility(View.GONE);
        } else {
            binding.next.setVisibility(View.VISIBLE);
        }
        // The report listener is set again on every render.
        binding.testReport.setOnClickListener(new ClickDispatcher2(this, 4));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TestViewModel.class);
        binding.previous.setOnClickListener(new ClickDispatcher3(this, 6));
        binding.next.setOnClickListener(new ClickDispatcher(this, 6));
        binding.viewVideoSolution.setOnClickListener(new ActionClickListener3(this, 28));
        ((MathView) binding.solutionTextMaths).a();
        ((MathView) binding.questionTextMaths).a();
        ((AdvancedWebView) binding.questionText).getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.5112.69 Mobile Safari/537.36");
        ((AdvancedWebView) binding.questionText).getSettings().setUseWideViewPort(ViewFinder.isWideViewPortEnabled());
        ((AdvancedWebView) binding.solutionText).getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.5112.69 Mobile Safari/537.36");
        ((AdvancedWebView) binding.solutionText).getSettings().setUseWideViewPort(ViewFinder.isWideViewPortEnabled());
        // Without a loaded configuration the report button is always shown
        binding.testReport.setVisibility((ViewFinder.isConfigurationLoaded() ? Intrinsics.areEqual("1", ViewFinder.getConfiguration().getTest().getSHOW_REPORT_IN_FULL_SOLUTION()) : true) ? View.VISIBLE : View.GONE);
        // A question is only present when the full constructor was used.
        if (question != null) {
            renderQuestion();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_full_solution, null, false);
        int id = R.id.full_solution;
        TextView fullSolution = (TextView) ViewFinder.findChildViewById(view, R.id.full_solution);
        if (fullSolution != null) {
            id = R.id.next;
            TextView next = (TextView) ViewFinder.findChildViewById(view, R.id.next);
            if (next != null) {
                id = R.id.previous;
                TextView previous = (TextView) ViewFinder.findChildViewById(view, R.id.previous);
                if (previous != null) {
                    id = R.id.question_image;
                    ImageView questionImage = (ImageView) ViewFinder.findChildViewById(view, R.id.question_image);
                    if (questionImage != null) {
                        id = R.id.question_image2;
                        ImageView questionImage2 = (ImageView) ViewFinder.findChildViewById(view, R.id.question_image2);
                        if (questionImage2 != null) {
                            id = R.id.question_image3;
                            ImageView questionImage3 = (ImageView) ViewFinder.findChildViewById(view, R.id.question_image3);
                            if (questionImage3 != null) {
                                id = R.id.question_number;
                                TextView questionNumber = (TextView) ViewFinder.findChildViewById(view, R.id.question_number);
                                if (questionNumber != null) {
                                    id = R.id.question_text;
                                    AdvancedWebView questionText = (AdvancedWebView) ViewFinder.findChildViewById(view, R.id.question_text);
                                    if (questionText != null) {
                                        id = R.id.question_text_maths;
                                        MathView questionTextMaths = (MathView) ViewFinder.findChildViewById(view, R.id.question_text_maths);
                                        if (questionTextMaths != null) {
                                            id = R.id.solutionImage1;
                                            ImageView solutionImage1 = (ImageView) ViewFinder.findChildViewById(view, R.id.solutionImage1);
                                            if (solutionImage1 != null) {
                                                id = R.id.solutionImage2;
                                                ImageView solutionImage2 = (ImageView) ViewFinder.findChildViewById(view, R.id.solutionImage2);
                                                if (solutionImage2 != null) {
                                                    id = R.id.solution_text;
                                                    AdvancedWebView solutionText = (AdvancedWebView) ViewFinder.findChildViewById(view, R.id.solution_text);
                                                    if (solutionText != null) {
                                                        id = R.id.solution_text_maths;
                                                        MathView solutionTextMaths = (MathView) ViewFinder.findChildViewById(view, R.id.solution_text_maths);
                                                        if (solutionTextMaths != null) {
                                                            id = R.id.test_option_list;
                                                            RecyclerView testOptionList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.test_option_list);
                                                            if (testOptionList != null) {
                                                                id = R.id.test_report;
                                                                ImageView testReport = (ImageView) ViewFinder.findChildViewById(view, R.id.test_report);
                                                                if (testReport != null) {
                                                                    id = R.id.view_video_solution;
                                                                    TextView viewVideoSolution = (TextView) ViewFinder.findChildViewById(view, R.id.view_video_solution);
                                                                    if (viewVideoSolution != null) {
                                                                        // The layout's root must be a NestedScrollView, or
                                                                        // this cast throws ClassCastException.
                                                                        NestedScrollView root = (NestedScrollView) view;
                                                                        // All seventeen views are now known to be non-null,
                                                                        // so the binding can be used without further checks.
                                                                        binding = new TestFullSolutionBinding(root, fullSolution, next, previous,
                                                                                questionImage, questionImage2, questionImage3, questionNumber, questionText,
                                                                                questionTextMaths, solutionImage1, solutionImage2, solutionText, solutionTextMaths,
                                                                                testOptionList, testReport, viewVideoSolution);
                                                                        return root;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds the resource of that failed
        // lookup.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
