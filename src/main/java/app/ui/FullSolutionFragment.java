/*
 * Shows the full solution of one quiz question. The screen holds the question, the learner's wrong
 * choice when there was one, the correct option, the solution text rendered from HTML, and a
 * solution video thumbnail loaded with Glide. The model comes in through the constructor and is
 * read once in onViewCreated. Stored option numbers are turned into option text through
 * optionText.
 */
package app.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornevo.core.model.QuizQuestionsModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

public final class FullSolutionFragment extends BaseFragment {

    public TextView solutionText;
    public TextView questionText;
    public TextView correctOptionView;
    public TextView wrongOptionView;
    public ImageView solutionVideo;
    /**
     * Stays null when the system recreates the fragment through the no-argument constructor.
     */
    public QuizQuestionsModel model;


    /**
     * Used by the system when it recreates the fragment; no model is available then.
     */
    public FullSolutionFragment() {
    }

    public FullSolutionFragment(QuizQuestionsModel questionsModel) {
        model = questionsModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no model, the inflated views keep their layout defaults and no view fields are
        // assigned.
        if (model == null)
            return;

        questionText = view.findViewById(R.id.question_text);
        solutionText = view.findViewById(R.id.solution_text);
        correctOptionView = view.findViewById(R.id.correct_option);
        wrongOptionView = view.findViewById(R.id.wrong_option);
        final RelativeLayout youtubeButtonLayout = view.findViewById(R.id.youtube_button);
        solutionVideo = view.findViewById(R.id.video_image);

        questionText.setText(model.getQuestion());

        // Answer and selected option are compared as strings, and a match hides the wrong-option
        // row. getAnswer() must not return null here.
        if (model.getAnswer().equals(model.getSelectedOption()))
            wrongOptionView.setVisibility(View.GONE);
        else {
            wrongOptionView.setVisibility(View.VISIBLE);
            // The selected option is parsed as a number: "3" shows option 3, while "0" or "5"
            // shows "Un-attempted". A non-numeric value throws NumberFormatException.
            wrongOptionView.setText(Html.fromHtml(optionText(Integer.parseInt(model.getSelectedOption()))));
        }

        correctOptionView.setText(Html.fromHtml(optionText(Integer.parseInt(model.getAnswer()))));

        // The solution text is parsed as HTML, so its tags format the text instead of showing
        // literally.
        solutionText.setText(Html.fromHtml(model.getSolutionText()));

        // Whatever getSolutionVideo returns is loaded by Glide as an image into the thumbnail
        // view.
        Glide.with(getContext()).load(model.getSolutionVideo()).into(solutionVideo);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_solution, container, false);
    }


    /**
     * Numbers 1 to 4 map to the model's four option texts, and any other number yields the fixed
     * label "Un-attempted".
     */
    public final String optionText(int i) {
        switch (i) {
            case 1:
                return model.getOption1();
            case 2:
                return model.getOption2();
            case 3:
                return model.getOption3();
            case 4:
                return model.getOption4();
            default:
                return "Un-attempted";
        }
    }
}
