/*
 * Holds the state of one quiz attempt in an AndroidViewModel. The screen passes the question list
 * to loadNextQuestion or submitResponse, which move currentQuestion and publish the shown question
 * and the completion flag through LiveData. saveAnswer and removeAttempt keep at most one answer
 * per question id. After the attempt is sent, getResponseJson serialises those answers and
 * processSolutionResponse compares them with each question's answer to fill attemptResponses. init
 * resets the offset, position, answers, results and completion flag for a new attempt.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui2.AppUtils;

/**
 * The quiz being attempted: the question shown (LiveData), whether the last question is passed
 * (LiveData), the user's answers (question id and 1-based option, "0" when skipped), and after the
 * attempt is sent, the questions sorted into correct, wrong and unattempted for the overview.
 */
public class QuizLiveViewModel extends AndroidViewModel {

    /** The offset the questions are requested from. */
    public int startIndex;
    /** The position of the question shown (-1 before the first). */
    public int currentQuestion = -1;
    /** The questions by how the user answered them (filled by processSolutionResponse). */
    public HashMap<AttemptType, List<QuizQuestionsModel>> attemptResponses = new HashMap<>();

    private final MutableLiveData<QuizQuestionsModel> question = new MutableLiveData<>();
    private final MutableLiveData<Boolean> complete = new MutableLiveData<>();
    /**
     * Holds at most one entry per question id, because saveAnswer always removes the earlier entry
     * first; a skipped question is stored with option "0".
     */
    private final List<QuizQuestionResponseModel> answers = new ArrayList<>();
    /**
     * Holds the last list given to loadNextQuestion; processSolutionResponse sorts only these
     * questions, so it finds nothing to sort until loadNextQuestion has run.
     */
    private List<QuizQuestionsModel> questions = new ArrayList<>();

    public QuizLiveViewModel(@NonNull Application application) {
        super(application);
    }

    /** A fresh attempt. */
    public void init() {
        startIndex = 0;
        currentQuestion = -1;
        answers.clear();
        // Uses a new map rather than clear(), so a screen still holding the previous result map
        // keeps it unchanged.
        attemptResponses = new HashMap<>();
        complete.setValue(false);
    }

    public MutableLiveData<QuizQuestionsModel> getCurrentQuestion() {
        return question;
    }

    public MutableLiveData<Boolean> isQuizComplete() {
        return complete;
    }

    public List<QuizQuestionResponseModel> getAnswers() {
        return answers;
    }

    /** Shows the question after the current one; past the last one the quiz is complete. */
    public void loadNextQuestion(List<QuizQuestionsModel> quizQuestions) {
        this.questions = quizQuestions;
        // With 3 questions and currentQuestion 2, the test 3 < 3 fails: the index stays at 2 and
        // only the completion flag changes, so the last question stays shown.
        if (currentQuestion + 1 < quizQuestions.size()) {
            currentQuestion++;
            question.setValue(quizQuestions.get(currentQuestion));
        } else {
            complete.setValue(true);
        }
    }

    /** Shows a question picked from the navigation strip. */
    public void setCurrentQuestion(QuizQuestionsModel quizQuestion, int index) {
        currentQuestion = index;
        question.setValue(quizQuestion);
    }

    /** Records the answer to a question (1-based option, 0 when skipped), replacing an earlier one. */
    public void saveAnswer(QuizQuestionsModel quizQuestion, int option) {
        // Removing first keeps one answer per question; removeAttempt sets the selection to "0",
        // and the line after the add overwrites it.
        removeAttempt(quizQuestion);
        answers.add(new QuizQuestionResponseModel(quizQuestion.getId(), String.valueOf(option)));
        quizQuestion.setSelectedOption(String.valueOf(option));
    }

    /** Clears the answer to a question (it counts as not attempted). */
    public void removeAttempt(QuizQuestionsModel quizQuestion) {
        // Walks backward so that removing an entry does not shift the next unchecked one into the
        // current index; every entry with this id is removed, not just the first.
        for (int i = answers.size() - 1; i >= 0; i--) {
            if (answers.get(i).getQid().equals(quizQuestion.getId())) {
                answers.remove(i);
            }
        }
        quizQuestion.setSelectedOption("0");
    }

    /**
     * Answers the question shown (option 1-5; 0 skips it). A skip, or any answer with auto-next on,
     * moves to the next question; otherwise the question stays until Next.
     */
    public void submitResponse(int option, List<QuizQuestionsModel> quizQuestions) {
        // Guards the -1 start and an index past the list, where there is no question to answer;
        // the move to the next question below still happens.
        if (currentQuestion >= 0 && currentQuestion < quizQuestions.size()) {
            saveAnswer(quizQuestions.get(currentQuestion), option);
        }
        // A skip (option 0) has already been recorded as "0" above, which later sorts the question
        // as unattempted.
        if (option == 0 || AppUtils.isAutoNextEnabled()) {
            loadNextQuestion(quizQuestions);
        }
    }

    /** Ends the attempt (time over or submitted): the screen sends it. */
    public void submitQuiz() {
        complete.setValue(true);
    }

    /** The answers as the JSON the attempt is sent with. */
    public String getResponseJson() {
        return new Gson().toJson(answers);
    }

    /** The attempt was received: the questions are sorted by how they were answered. */
    public void processSolutionResponse(QuizSolutionModel solution) {
        List<QuizQuestionsModel> correct = new ArrayList<>();
        List<QuizQuestionsModel> wrong = new ArrayList<>();
        List<QuizQuestionsModel> unattempted = new ArrayList<>();
        for (QuizQuestionsModel quizQuestion : questions) {
            String option = "0";
            // Scans the whole list; with no matching answer the option stays "0".
            for (QuizQuestionResponseModel answer : answers) {
                if (answer.getQid().equals(quizQuestion.getId())) {
                    option = answer.getOption();
                }
            }
            quizQuestion.setSelectedOption(option);
            // A "0" option means skipped or never answered; otherwise the strings are compared,
            // e.g. selected "2" against answer "2" is correct and "3" against "2" is wrong.
            if ("0".equals(option)) {
                unattempted.add(quizQuestion);
            } else if (option.equals(quizQuestion.getAnswer())) {
                correct.add(quizQuestion);
            } else {
                wrong.add(quizQuestion);
            }
        }
        attemptResponses = new HashMap<>();
        attemptResponses.put(AttemptType.correct, correct);
        attemptResponses.put(AttemptType.wrong, wrong);
        attemptResponses.put(AttemptType.unattempted, unattempted);
    }
}
