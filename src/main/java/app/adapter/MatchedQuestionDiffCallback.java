/*
 * Lets RecyclerView's DiffUtil match questions by their question ID (compared null-safely) and
 * detect changed content through the model's own equals.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.MatchedQuestion;

import kotlin.jvm.internal.Intrinsics;

public final class MatchedQuestionDiffCallback extends DiffUtil.ItemCallback<MatchedQuestion> {
    @Override
    public final boolean areContentsTheSame(MatchedQuestion matchedQuestion, MatchedQuestion matchedQuestion2) {
        // A true result here skips rebinding, so it depends on MatchedQuestion's equals covering
        // every displayed field.
        return Intrinsics.areEqual(matchedQuestion, matchedQuestion2);
    }

    @Override
    public final boolean areItemsTheSame(MatchedQuestion matchedQuestion, MatchedQuestion matchedQuestion2) {
        return Intrinsics.areEqual(matchedQuestion.getQuestionId(), matchedQuestion2.getQuestionId());
    }
}
