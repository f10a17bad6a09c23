/*
 * Lists the quizzes of one course. onCreateView builds the binding, then onViewCreated reads the
 * course id from the arguments and passes it to a fragment-scoped CourseQuizViewModel, with this
 * fragment as the callback. showQuizTitles switches between the list and the no-data panel and
 * fills a new adapter. showQuizTitle and showQuizDetail record a chosen quiz through event
 * tracking and shared preferences. Every view callback reads binding, so none may run before
 * onCreateView.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuizListAdapter;
import app.ui.binding.NoDataBinding;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.callback.QuizTitleListView;
import app.ui.callback.QuizTitleView;
import app.ui2.AppUtils;
import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.CourseQuizViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.LinkedHashMap;
import java.util.List;

public final class CourseQuizFragment extends BaseFragment implements QuizTitleListView, QuizTitleView, QuizListAdapter.OnQuizClickListener {

    public String courseId;
    public RecyclerPanelBinding binding;

    public QuizListAdapter quizAdapter;
    public LinkedHashMap cache;

    public CourseQuizFragment() {
        this.cache = new LinkedHashMap<>();
    }

    @Override
    public final void showQuizDetail(QuizTitleModel quiz) {
        // Stores the selected quiz as JSON
        sharedPreferences.edit().putString("CURRENT_QUIZ_MODEL", new com.google.gson.Gson().toJson(quiz)).apply();
    }

    @Override
    public final void showQuizTitle(QuizTitleModel quizTitleModel) {
        String id = quizTitleModel.getId();
        // The id must be a decimal integer string: a value such as "q12" makes Integer.parseInt
        // throw NumberFormatException before any event is recorded.
        trackEvent("Attempted", 5, Integer.parseInt(id));
    }

    @Override
    public final void showQuizTitles(List<? extends QuizTitleModel> list) {
        // An empty list shows the no-data panel with "No Quizzes" and hides the list. 0 and 8 are
        // View.VISIBLE and View.GONE, so only one of the two is visible.
        if (AppUtils.isEmptyList(list)) {
            binding.adapterBinding.getRoot().setVisibility(0);
            binding.listView.setVisibility(8);
            ((TextView) binding.adapterBinding.noDataText).setText("No Quizzes");
            return;
        }

        binding.adapterBinding.getRoot().setVisibility(8);
        binding.listView.setVisibility(0);
        // A new adapter replaces the earlier one on each delivery, so repeated results replace the
        // old rows instead of being added to them.
        quizAdapter = new QuizListAdapter(this, this);
        quizAdapter.addQuizzes((List) list);
        binding.listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.listView.setAdapter(quizAdapter);
    }

    @Override
    public final void showQuizList(List<? extends QuizTitleModel> list) {
        throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final void showQuizExams(List<? extends QuizExam> list) {
        throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final void onQuizClick(QuizTitleModel quizTitleModel) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_quiz, null, false);
        // missingId names the view whose lookup failed. If no_data_layout is absent the exception
        // names it; if only quiz_list_recycler is absent, missingId is reassigned first and the
        // message names the recycler.
        int missingId = R.id.no_data_layout;
        View noDataLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_data_layout);
        if (noDataLayout != null) {
            NoDataBinding noDataBinding = NoDataBinding.bind(noDataLayout);

            RecyclerView quizListRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.quiz_list_recycler);
            if (quizListRecycler != null) {
                // The layout root must be a LinearLayout, or this cast throws ClassCastException.
                LinearLayout root = (LinearLayout) view;
                this.binding = new RecyclerPanelBinding(root, noDataBinding, quizListRecycler, 0);
                return root;
            }
            missingId = R.id.quiz_list_recycler;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = requireArguments();
        // requireArguments throws if no arguments were set. String.valueOf turns a missing
        // "courseid" into the text "null" rather than a null reference.
        this.courseId = String.valueOf(arguments.getString("courseid"));
        // ViewModelProvider(this) scopes the view model to this fragment rather than to the
        // activity.
        CourseQuizViewModel courseQuizViewModel = new ViewModelProvider(this).get(CourseQuizViewModel.class);
        courseQuizViewModel.getCourseQuiz(this, this.courseId);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        cache.clear();
    }

}
