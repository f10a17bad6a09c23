/*
 * Click handler for the quiz overview screen, chosen by action: 0 goes home and opens
 * TestSeriesActivity, and any other value opens the stored quiz solutions.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.navigation.FragmentNavigator;

import com.tornevo.core.activity.TestSeriesActivity;

import java.util.List;

public final class QuizClickListener implements View.OnClickListener {
    public final int action;
    public final QuizOverviewFragment fragment;

    public QuizClickListener(QuizOverviewFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        QuizOverviewFragment owner = this.fragment;
        switch (this.action) {
            case 0:
                owner.openHomeScreen();
                owner.startActivity(new Intent(owner.activity, TestSeriesActivity.class));
                return;
            default:
                // The quiz list is read back from the JSON saved under CURRENT_QUIZ_DATA. When the
                // key is missing, the empty default string makes Gson return null, and the check
                // below turns that into the toast.
                List quizList = (List) new com.google.gson.Gson().fromJson(owner.prefs.getString("CURRENT_QUIZ_DATA", ""), new QuizQuestionsListType().getType());
                if (quizList == null || quizList.isEmpty()) {
                    Toast.makeText(owner.activity, "No solutions available right now", 0).show();
                    return;
                }
                // The solutions fragment is shown in the owner's container and tagged with its
                // simple class name.
                FragmentNavigator.showFragment(owner.activity, owner.containerId, new QuizSolutionsFragment(quizList), QuizSolutionsFragment.class.getSimpleName());
                return;
        }
    }
}
