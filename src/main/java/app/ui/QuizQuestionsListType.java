/*
 * Gives Gson the full generic type List<QuizQuestionsModel> for parsing JSON lists.
 */
package app.ui;

import com.tornevo.core.model.QuizQuestionsModel;

import java.util.List;

class QuizQuestionsListType extends com.google.gson.reflect.TypeToken<List<QuizQuestionsModel>> {
    public QuizQuestionsListType() {
    }
}
