/*
 * Holds the views of a question-with-solution screen in final fields, set once by the constructor
 * in parameter order with no checks or aliasing. The root is a NestedScrollView, and the options
 * are a RecyclerView, so they come from an adapter rather than from fixed views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A test question with its full solution: the question (web text, math text and three images), the
 * options, the solution (web text, math text and two images), the video solution and report
 * actions, and previous and next.
 */
public final class TestFullSolutionBinding {
    public final NestedScrollView root;
    public final TextView fullSolution;
    public final TextView next;
    public final TextView previous;
    public final ImageView questionImage;
    public final ImageView questionImage2;
    public final ImageView questionImage3;
    public final TextView questionNumber;
    /**
     * questionText, questionTextMaths, solutionText and solutionTextMaths are typed plain View, so
     * callers cast them to the concrete widget the layout uses.
     */
    public final View questionText;
    public final View questionTextMaths;
    public final ImageView solutionImage1;
    public final ImageView solutionImage2;
    public final View solutionText;
    public final View solutionTextMaths;
    public final RecyclerView testOptionList;
    public final ImageView testReport;
    public final TextView viewVideoSolution;

    /**
     * Six parameters are ImageView, five are TextView and four are plain View, so swapped
     * arguments of the same type compile silently. Keep the order matched to the field list.
     */
    public TestFullSolutionBinding(NestedScrollView root, TextView fullSolution, TextView next,
            TextView previous, ImageView questionImage, ImageView questionImage2, ImageView questionImage3,
            TextView questionNumber, View questionText, View questionTextMaths, ImageView solutionImage1,
            ImageView solutionImage2, View solutionText, View solutionTextMaths, RecyclerView testOptionList,
            ImageView testReport, TextView viewVideoSolution) {
        this.root = root;
        this.fullSolution = fullSolution;
        this.next = next;
        this.previous = previous;
        this.questionImage = questionImage;
        this.questionImage2 = questionImage2;
        this.questionImage3 = questionImage3;
        this.questionNumber = questionNumber;
        this.questionText = questionText;
        this.questionTextMaths = questionTextMaths;
        this.solutionImage1 = solutionImage1;
        this.solutionImage2 = solutionImage2;
        this.solutionText = solutionText;
        this.solutionTextMaths = solutionTextMaths;
        this.testOptionList = testOptionList;
        this.testReport = testReport;
        this.viewVideoSolution = viewVideoSolution;
    }
}
