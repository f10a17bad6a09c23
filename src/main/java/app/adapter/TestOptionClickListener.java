/*
 * One click listener class serves two adapters, chosen by an action code. With code 0, a question
 * tap in QuizAttemptAdapter2 asks its controller to show that question along with the full
 * question list. With any other code, an option tap in TestOptionAdapter records the toggle in the
 * TestActivity state and then updates how the selection looks. The meaning of item and other
 * depends on the code: both are combined question models for code 0, and an option model and its
 * view holder otherwise.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.Iterator;

public final class TestOptionClickListener implements View.OnClickListener {
  // 0: question list click, otherwise option click
  public final int action;
  
  public final RecyclerView.Adapter owner;
  
  public final Object item;
  
  public final int position;
  
  public final Object other;
  
  public TestOptionClickListener(RecyclerView.Adapter paramAdapter, Object paramObject1, int paramInt, Object paramObject2, int paramInt1) {
    this.action = paramInt1;
    this.owner = paramAdapter;
    this.item = paramObject1;
    this.position = paramInt;
    this.other = paramObject2;
  }
  
  @Override
  public final void onClick(View paramView) {
    switch (this.action) {
      case 0: {
        QuizAttemptAdapter2 combinedQuestionAdapter = (QuizAttemptAdapter2)this.owner;
        TestQuestionCombinedModel testQuestionCombinedModel1 = (TestQuestionCombinedModel)this.item;
        int i = this.position;
        TestQuestionCombinedModel testQuestionCombinedModel2 = (TestQuestionCombinedModel)this.other;
        cm.a_2.b("Test : " + testQuestionCombinedModel1.toString() + " " + i);
        // Without a controller the tap is only logged.
        if (combinedQuestionAdapter.controller != null) {
          // When the solution language has changed, the question is taken from other and the list
          // from combinedAttempted. Otherwise they come from item and combinedQuestions. The same
          // position is passed in both cases.
          if (combinedQuestionAdapter.quizHost.isSolutionLanguageChanged()) {
            combinedQuestionAdapter.controller.showQuestion(testQuestionCombinedModel2.getQuestionModel(), combinedQuestionAdapter.extractQuestionModels(combinedQuestionAdapter.combinedAttempted), i);
          } else {
            combinedQuestionAdapter.controller.showQuestion(testQuestionCombinedModel1.getQuestionModel(), combinedQuestionAdapter.extractQuestionModels(combinedQuestionAdapter.combinedQuestions), i);
          } 
        } 
        return;
      }
      default: {
        TestOptionAdapter testOptionAdapter = (TestOptionAdapter)this.owner;
        TestOptionModel testOptionModel = (TestOptionModel)this.item;
        int i = this.position;
        TestOptionAdapter.OptionViewHolder optionViewHolder = (TestOptionAdapter.OptionViewHolder)this.other;
        cm.a_2.b("Question Type : %s", testOptionAdapter.question.getQuestionType());
        TestActivity testActivity = testOptionAdapter.activity;
        // Nothing changes when the adapter has no activity, or when checkMaxQuestionCount returns
        // true for this question number.
        if (testActivity != null) {
          int j = testOptionAdapter.question.getQuestionNumber();
          if (!testActivity.testState.checkMaxQuestionCount(j)) {
            testActivity = testOptionAdapter.activity;
            TestQuestionModel testQuestionModel = testOptionAdapter.question;
            j = testOptionModel.getOptionNumber();
            // The state gets the new selection, which is the opposite of the current flag, before
            // the model itself is changed.
            boolean bool = !testOptionModel.isSelected();
            testActivity.testState.updateOptionState(testQuestionModel.getQuestionNumber(), j, bool);
            boolean bool1 = testOptionModel.isSelected();
            // Type "1" is single choice. Every option is cleared, then the tapped one is set to
            // the opposite of its old state, so tapping the selected option again clears it. For
            // example, with option 2 selected, tapping 0 selects 0 and redraws rows 0 and 2, and
            // selectedPosition becomes 0.
            if (testOptionAdapter.question.getQuestionType().equals("1")) {
              Iterator<TestOptionModel> iterator = testOptionAdapter.options.iterator();
              while (iterator.hasNext())
                ((TestOptionModel)iterator.next()).setSelected(false); 
              testOptionModel.setSelected(!bool1);
              testOptionAdapter.notifyItemChanged(i);
              // The old selectedPosition is redrawn before it is overwritten; swapping these two
              // steps would leave the old row looking selected.
              testOptionAdapter.notifyItemChanged(testOptionAdapter.selectedPosition);
              // The holder's adapter position is stored, not the captured i, so it follows the
              // row's current place in the list.
              testOptionAdapter.selectedPosition = optionViewHolder.getAdapterPosition();
            } else if (bool1) {
              LinearLayout linearLayout = (LinearLayout)optionViewHolder.binding.optionLayout;
              linearLayout.setBackgroundResource(R.drawable.option_unselected_drawable);
              testOptionModel.setSelected(false);
            } else {
              LinearLayout linearLayout = (LinearLayout)optionViewHolder.binding.optionLayout;
              linearLayout.setBackgroundResource(R.drawable.option_selected_drawable);
              testOptionModel.setSelected(true);
            } 
          } 
        } 
        return;
      }
    } 
  }
}
