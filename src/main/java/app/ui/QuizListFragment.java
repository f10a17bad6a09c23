/*
 * Lists quiz titles for one exam name and loads more as the user scrolls. onViewCreated loads the
 * first page from offset 0, using the latest-quiz request when the name is "latest" in any case
 * and the titles-by-exam request otherwise, with this fragment as the view model's callback.
 * Reaching the end of the list appends a null placeholder row, sets loadingMore and asks for the
 * next offset. The showQuizList or showQuizTitles callback then drops the placeholder, clears the
 * flag, appends rows and toggles the empty-state panel. Tapping a quiz replaces the container with
 * a question fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuizListAdapter;
import app.adapter.QuizListAdapter.OnQuizClickListener;
import app.ui.binding.NoDataBinding;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.callback.QuizTitleView;
import app.ui2.AppUtils;
import app.navigation.FragmentNavigator;
import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.google.gson.Gson;
import com.starwebindia.shubhamclassesapp.R;
import app.util.ViewFinder;

import java.util.List;

public class QuizListFragment extends BaseFragment implements QuizTitleView, OnQuizClickListener {
    /**
     * -1 means no container was given, and clicks fall back to the default quiz container.
     */
    public int containerId;
    public String examName;
    public RecyclerPanelBinding panelBinding;
    public QuizListAdapter adapter;
    public QuizMainViewModel viewModel;
    public FragmentActivity activity;
    public QuizListFragment listFragment;
    /**
     * True while a placeholder row is in the list and a page request is pending; it blocks further
     * requests until a callback clears it.
     */
    public boolean loadingMore = false;

    public QuizListFragment() {
        this.containerId = -1;
    }

    public QuizListFragment(int containerId) {
        this.examName = "current affairs";
        this.containerId = containerId;
    }

    public static QuizListFragment newInstance(String title) {
        QuizListFragment fragment = new QuizListFragment();
        Bundle args = new Bundle();
        args.putString("exam", title);
        args.putSerializable("serialize", null);
        fragment.setArguments(args);
        // Also stored in the arguments, from which onViewCreated restores it when the field is
        // null after recreation.
        fragment.examName = title;

        return fragment;
    }

    @Override
    public void onQuizClick(QuizTitleModel quiz) {
        // The resolved id is also handed to the question fragment.
        int id = containerId == -1 ? R.id.dq_fragment_container : containerId;
        FragmentNavigator.replace(activity, id,
                new QuizQuestionFragment(quiz, id, false), "QuizFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_quiz_list, null, false);
        int id = R.id.no_data_layout;
        // id always holds the view being looked up, so the exception names the one that is
        // missing, for example quiz_list_recycler when only the list is absent.
        View no_data_layout = ViewFinder.findChildViewById(root, id);
        if (no_data_layout != null) {
            NoDataBinding adapterBinding = NoDataBinding.bind(no_data_layout);
            id = R.id.quiz_list_recycler;
            RecyclerView listView = (RecyclerView) ViewFinder.findChildViewById(root, id);
            if (listView != null) {
                panelBinding = new RecyclerPanelBinding((LinearLayout) root, adapterBinding, listView, 1);
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        listFragment = QuizListFragment.this;

        viewModel = new ViewModelProvider(this).get(QuizMainViewModel.class);

        adapter = new QuizListAdapter(listFragment, QuizListFragment.this);
        panelBinding.listView.setLayoutManager(new LinearLayoutManager(activity));
        panelBinding.listView.setAdapter(adapter);

        // A name set by a constructor or by newInstance takes precedence over the bundle.
        if (examName == null && getArguments() != null) {
            examName = getArguments().getString("exam");
        }

        // With no name, no first page is requested.
        if (examName != null) {
            if (examName.equalsIgnoreCase("latest")) {
                viewModel.getLatestQuiz(0, listFragment);
            } else {
                viewModel.getQuizTitles(0, examName, listFragment);
            }
        }

        panelBinding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (AppUtils.isScrolledToEnd(panelBinding.listView)) {
                    if (!loadingMore) {
                        // null entry is the row for the loading indicator
                        adapter.quizzes.add(null);
                        // The placeholder's index is the count minus one because the count already
                        // includes it.
                        adapter.notifyItemInserted(adapter.getItemCount() - 1);
                        loadingMore = true;
                        if (examName.equalsIgnoreCase("Latest")) {
                            // The offset is the row count without the placeholder: ten loaded rows
                            // plus the null give 11, so the request asks from offset 10.
                            viewModel.getLatestQuiz(adapter.getItemCount() - 1, listFragment);
                        } else {
                            viewModel.getQuizTitles(adapter.getItemCount() - 1, examName, listFragment);
                        }
                    }
                }
            }
        });
    }

    /**
     * true hides the list and shows the no-data panel with its message; false does the reverse.
     */
    public void updateEmptyState(boolean show) {
        panelBinding.listView.setVisibility(show ? View.GONE : View.VISIBLE);
        panelBinding.adapterBinding.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
        ((TextView) panelBinding.adapterBinding.noDataText).setText(AppUtils.getStringResource(R.string.no_quiz_available));
    }

    @Override
    public void showQuizExams(List<? extends QuizExam> exam) {
    }

    @Override
    public void showQuizList(List<? extends QuizTitleModel> titles) {
        // Checked before the placeholder is removed, so while a further page is loading the count
        // stays above zero and an empty reply does not show the no-data panel.
        updateEmptyState(AppUtils.isNullOrEmpty(titles) && this.adapter.getItemCount() == 0);
        if (loadingMore) {
            adapter.removeLoading();
            loadingMore = false;
        }

        if (titles != null) adapter.addQuizzes((List) titles);
    }

    @Override
    public void showQuizTitles(List<? extends QuizTitleModel> titles) {
        updateEmptyState(AppUtils.isNullOrEmpty(titles) && this.adapter.getItemCount() == 0);
        if (loadingMore) {
            adapter.removeLoading();
            loadingMore = false;
        }

        adapter.addQuizzes((List) titles);
    }

    @Override
    public void showQuizDetail(QuizTitleModel detail) {
        // Serializes the model to JSON with Gson and overwrites any earlier value under this
        // preference key.
        String data = new Gson().toJson(detail);
        preferences.edit().putString("CURRENT_QUIZ_MODEL", data).apply();
    }

    @Override
    public void showQuizTitle(QuizTitleModel quiz) {
        // parseInt throws NumberFormatException when the id is not a decimal integer.
        trackAction("Attempted", 5, Integer.parseInt(quiz.getId()));
    }
}
