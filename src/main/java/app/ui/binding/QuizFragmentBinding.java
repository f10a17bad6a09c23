/*
 * Holds direct references to every view of the quiz question screen, so screen code can reach them
 * without repeated lookups. All fields are final and set once by the single constructor, which
 * takes one argument per distinct view. Each of the three alias pairs is filled from one argument,
 * so both names of a pair always refer to the same view object. Nothing here inflates the layout
 * or checks it, so callers must pass views from the matching layout.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.github.kexanie.library.MathView;

/**
 * The quiz question screen: title, timer and progress, the question with its image, five options
 * (text, image and button), the solution, the navigation list and the previous, next, skip,
 * remove-attempt and submit actions. Some views are known under two names: loadingView is
 * loadingBar, progressBar is quizProgress and submitButton is submit.
 */
public final class QuizFragmentBinding {
    public final LinearLayout root;
    public final MathView explanation;
    public final RecyclerView listQuestionNavigation;
    public final ProgressBar loadingBar;
    /**
     * Same object as loadingBar, assigned from the same constructor argument; loadingView has no
     * parameter of its own.
     */
    public final ProgressBar loadingView;
    public final ImageView next;
    /**
     * The digits pair each option's math text with the button container and image of the same
     * number; this class does not enforce that pairing.
     */
    public final MathView option1;
    public final MathView option2;
    public final MathView option3;
    public final MathView option4;
    public final MathView option5;
    public final LinearLayout optionButton1;
    public final LinearLayout optionButton2;
    public final LinearLayout optionButton3;
    public final LinearLayout optionButton4;
    public final LinearLayout optionButton5;
    public final ImageView optionImage1;
    public final ImageView optionImage2;
    public final ImageView optionImage3;
    public final ImageView optionImage4;
    public final ImageView optionImage5;
    public final ImageView previous;
    public final ImageView questionImage;
    public final TextView questionNumber;
    public final MathView questionText;
    public final ProgressBar quizProgress;
    /**
     * Same object as quizProgress; progressBar has no parameter of its own.
     */
    public final ProgressBar progressBar;
    public final TextView quizTitle;
    public final TextView removeAttempt;
    public final ScrollView scrollView;
    public final TextView skip;
    public final MathView solution;
    public final LinearLayout solutionLayout;
    public final TextView submit;
    /**
     * Same object as submit; submitButton has no parameter of its own.
     */
    public final TextView submitButton;
    public final TextView time;
    public final TextView totalQuestion;

    /**
     * There are 34 parameters for 37 fields because the three aliases take no argument. Many
     * parameters share a type (five MathView options, five LinearLayout buttons, seven
     * ImageViews), so swapping two of them still compiles and shows the wrong view. Keep the
     * argument order matched to the field list.
     */
    public QuizFragmentBinding(LinearLayout root, MathView explanation, RecyclerView listQuestionNavigation,
                               ProgressBar loadingBar, ImageView next, MathView option1, MathView option2,
                               MathView option3, MathView option4, MathView option5, LinearLayout optionButton1,
                               LinearLayout optionButton2, LinearLayout optionButton3, LinearLayout optionButton4,
                               LinearLayout optionButton5, ImageView optionImage1, ImageView optionImage2,
                               ImageView optionImage3, ImageView optionImage4, ImageView optionImage5,
                               ImageView previous, ImageView questionImage, TextView questionNumber,
                               MathView questionText, ProgressBar quizProgress, TextView quizTitle,
                               TextView removeAttempt, ScrollView scrollView, TextView skip, MathView solution,
                               LinearLayout solutionLayout, TextView submit, TextView time, TextView totalQuestion) {
        this.root = root;
        this.explanation = explanation;
        this.listQuestionNavigation = listQuestionNavigation;
        this.loadingBar = loadingBar;
        this.loadingView = loadingBar;
        this.next = next;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.optionButton1 = optionButton1;
        this.optionButton2 = optionButton2;
        this.optionButton3 = optionButton3;
        this.optionButton4 = optionButton4;
        this.optionButton5 = optionButton5;
        this.optionImage1 = optionImage1;
        this.optionImage2 = optionImage2;
        this.optionImage3 = optionImage3;
        this.optionImage4 = optionImage4;
        this.optionImage5 = optionImage5;
        this.previous = previous;
        this.questionImage = questionImage;
        this.questionNumber = questionNumber;
        this.questionText = questionText;
        this.quizProgress = quizProgress;
        this.progressBar = quizProgress;
        this.quizTitle = quizTitle;
        this.removeAttempt = removeAttempt;
        this.scrollView = scrollView;
        this.skip = skip;
        this.solution = solution;
        this.solutionLayout = solutionLayout;
        this.submit = submit;
        this.submitButton = submit;
        this.time = time;
        this.totalQuestion = totalQuestion;
    }
}
