/*
 * Shows a test attempt's questions as cards. Each card holds the question number, the question
 * text rendered either as math or as HTML, an optional section label and a strip tinted by whether
 * the answer was correct, wrong or unattempted. Questions arrive in batches through addQuestions,
 * which appends to a primary list and a parallel secondary list. When a secondary entry exists at
 * the same position and the fragment's useSecondaryList returns true, its text replaces the
 * primary text. A null primary entry is drawn as a loading row instead of a question.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.SliderItemBinding;
import app.listeners.DispatchingClickListener;
import app.ui.AttemptListFactory;
import app.ui.binding.ItemViewHolder;
import app.ui.callback.TestQuestionView;
import app.ui2.AppUtils;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.NewTestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;
import com.starwebindia.shubhamclassesapp.R;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class TestAttemptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final TestQuestionView listener;
    /**
     * The fragment is consulted during every bind to choose which list supplies the question text.
     */
    public final AttemptListFactory fragment;
    public List<NewTestQuestionCombinedModel> questions;
    /**
     * Read by position in step with questions; onBindViewHolder casts each entry to
     * NewTestQuestionCombinedModel.
     */
    public ArrayList secondaryQuestions;

    public TestAttemptAdapter(@NotNull TestQuestionView listener, @NotNull AttemptListFactory fragment) {
        super();
        this.listener = listener;
        this.fragment = fragment;
        this.questions = new ArrayList<>();
        this.secondaryQuestions = new ArrayList();
    }

    /**
     * Appends rather than replaces, then redraws every row. Whenever the secondary list is
     * non-empty, bind reads its entry at each primary position, so both arguments are expected to
     * carry the same number of entries.
     */
    public final void addQuestions(@NotNull List<NewTestQuestionCombinedModel> list, @NotNull List<NewTestQuestionCombinedModel> secondaryList) {
        this.questions.addAll(list);
        ArrayList secondary = this.secondaryQuestions;
        // The field is public and so may have been set to null, which is why it is checked before
        // appending.
        if (secondary != null) {
            secondary.addAll(secondaryList);
        }

        this.notifyDataSetChanged();
    }

    @NotNull
    public final List<TestQuestionModel> extractQuestionModels(
            @NotNull List<NewTestQuestionCombinedModel> list) {
        // Skips null rows, which are the loading placeholders, and rows with no question model.
        // For example, [A, null, B without a model] yields only A's model. Adapter state is not
        // touched.
        List<TestQuestionModel> questionModels = new ArrayList<>();
        for (NewTestQuestionCombinedModel model : list) {
            if (model != null) {
                TestQuestionModel questionModel = model.getQuestionModel();
                if (questionModel != null) {
                    questionModels.add(questionModel);
                }
            }
        }

        return questionModels;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading holders fail this check and get nothing bound.
        if (holder instanceof TestAttemptAdapter.QuestionViewHolder) {
            TestAttemptAdapter.QuestionViewHolder questionViewHolder = (TestAttemptAdapter.QuestionViewHolder) holder;
            NewTestQuestionCombinedModel questionCombinedModel = this.questions.get(position);
            NewTestQuestionCombinedModel secondaryQuestion = null;
            // The secondary list is consulted only when it has entries; otherwise
            // secondaryQuestion stays null.
            if (!AppUtils.isListEmpty(this.secondaryQuestions)) {

                ArrayList secondary = this.secondaryQuestions;
                secondaryQuestion = (NewTestQuestionCombinedModel) secondary.get(position);
            }

            ItemViewHolder binding = questionViewHolder.binding;

            // A row with no question model skips the number and text, but still gets its section,
            // tint and click handlers below.
            if (questionCombinedModel.getQuestionModel() != null) {

                ((TextView) binding.titleView).setText(String.valueOf(questionCombinedModel.getQuestionModel().getQuestionNumber()));
                String questionText = questionCombinedModel.getQuestionModel().getQuestion();

                // Both conditions are needed: a secondary entry at this position and the
                // fragment's opt-in. Otherwise the primary text is shown.
                if (secondaryQuestion != null && this.fragment.useSecondaryList()) {
                    questionText = secondaryQuestion.getQuestionModel().getQuestion();
                }

                // Null or empty text leaves both text views as they were.
                if (!AppUtils.isNullOrEmpty(questionText)) {
                    // Math markup is rendered by the MathView, everything else by the web view
                    boolean hasMath = StringsKt.contains(questionText, "</math>", false);
                    // The tag test is case-sensitive because of the false argument. The values 8
                    // and 0 are View.GONE and View.VISIBLE, so exactly one of the web view and the
                    // math view shows per row.
                    if (hasMath) {

                        ((AdvancedWebView) binding.icon).setVisibility(8);
                        ((MathView) binding.avatar).setVisibility(0);
                        ((MathView) binding.avatar).setText(questionText);
                    } else {
                        ((AdvancedWebView) binding.icon).setVisibility(0);
                        ((MathView) binding.avatar).setVisibility(8);

                        ((AdvancedWebView) binding.icon).loadHtml(questionText);
                    }
                }


            }

            ((AdvancedWebView) binding.icon).setOnLongClickListener(ConsumeLongClickListener.CONSUME_MODE_1);
            ((MathView) binding.avatar).setOnLongClickListener(ConsumeLongClickListener.CONSUME_MODE_0);

            // The section card is shown only for a non-empty section and hidden otherwise, so a
            // recycled row never keeps an earlier label.
            if (!AppUtils.isNullOrEmpty(questionCombinedModel.getSection())) {
                ((CardView) binding.subtitleView).setVisibility(0);
                ((TextView) binding.ratingView).setText(questionCombinedModel.getSection());
            } else {
                ((CardView) binding.subtitleView).setVisibility(8);
            }

            AttemptType attemptType = questionCombinedModel.getType();

            // Green marks correct, red marks wrong, and grey marks unattempted or any other value.
            // Each colour is resolved through the card's own context.
            switch (attemptType) {
                case correct:
                    ((View) binding.extra).setBackgroundTintList(ContextCompat.getColorStateList(binding.getCardView().getContext(), R.color.green_500));
                    break;
                case wrong:
                    ((View) binding.extra).setBackgroundTintList(ContextCompat.getColorStateList(binding.getCardView().getContext(), R.color.red_500));
                    break;
                case unattempted:

                    ((View) binding.extra).setBackgroundTintList(ContextCompat.getColorStateList(binding.getCardView().getContext(), R.color.grey_40));
                    break;
                default:
                    ((View) binding.extra).setBackgroundTintList(ContextCompat.getColorStateList(binding.getCardView().getContext(), R.color.grey_40));
            }
            // The click handler receives the secondary model (null when none was read), the
            // primary model and the position.
            binding.getCardView().setOnClickListener(new ClickActionListener(this, secondaryQuestion, questionCombinedModel, position));
            ((Button) binding.content).setOnClickListener(new DispatchingClickListener(binding, 19));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates the question card and any other type inflates the loading layout,
        // matching getItemViewType's 0 and 1.
        return viewType == 0 ? (RecyclerView.ViewHolder) (new TestAttemptAdapter.QuestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_test_attempt_item_layout, parent, false))) : (RecyclerView.ViewHolder) (new TestAttemptAdapter.LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false)));
    }

    @Override
    public int getItemCount() {
        return this.questions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null primary entry marks a loading row.
        return this.questions.get(position) == null ? 1 : 0;
    }

    public final class QuestionViewHolder extends RecyclerView.ViewHolder {
        public final ItemViewHolder binding;

        /**
         * Looks up seven child views in a fixed order, moving missingId to each id just before its
         * lookup. When a lookup returns null, the exception names that view's resource. For
         * example, if full_solution is found but number is not, the message ends with number's
         * resource name. The root view must be a CardView.
         */
        public QuestionViewHolder(@NotNull View view) {
            super(view);
            int missingId = R.id.full_solution;
            Button fullSolution = (Button) ViewBindings.findChildViewById(view, R.id.full_solution);
            if (fullSolution != null) {
                missingId = R.id.number;
                TextView number = (TextView) ViewBindings.findChildViewById(view, R.id.number);
                if (number != null) {
                    missingId = R.id.question_solution;
                    AdvancedWebView solution = (AdvancedWebView) ViewBindings.findChildViewById(view, R.id.question_solution);
                    if (solution != null) {
                        missingId = R.id.question_solution_maths;
                        MathView solutionMaths = (MathView) ViewBindings.findChildViewById(view, R.id.question_solution_maths);
                        if (solutionMaths != null) {
                            missingId = R.id.section;
                            TextView section = (TextView) ViewBindings.findChildViewById(view, R.id.section);
                            if (section != null) {
                                missingId = R.id.section_card;
                                CardView sectionCard = (CardView) ViewBindings.findChildViewById(view, R.id.section_card);
                                if (sectionCard != null) {
                                    missingId = R.id.type;
                                    View type = ViewBindings.findChildViewById(view, R.id.type);
                                    if (type != null) {
                                        this.binding = new ItemViewHolder((CardView) view, fullSolution, number, solution, solutionMaths, section, sectionCard, type);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

        }
    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        /**
         * Passes the view to SliderItemBinding.bind and keeps no reference to the result.
         */
        public LoadingViewHolder(@NotNull View view) {
            super(view);
            SliderItemBinding.bind(view);
        }
    }
}
