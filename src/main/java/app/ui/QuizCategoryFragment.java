/*
 * Shows quiz categories as tabs. onCreateView inflates the layout and binds six parts into a
 * SelectQualityBinding, throwing with the name of the first view that is absent. onViewCreated
 * sets the heading, links the tabs to the pager and asks QuizMainViewModel for exams, passing this
 * fragment as the QuizTitleView that receives them. Of the callbacks, only showQuizExams does
 * work: it switches between the content and the no-data layout and builds a "Latest" tab plus one
 * tab per exam. The pages it creates are recorded in fragments, and onDestroy removes them.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TabPagerAdapter;
import app.ui.binding.NoDataBinding;
import app.ui.binding.SelectQualityBinding;
import app.ui.callback.QuizTitleView;
import app.ui2.AppUtils;
import app.logging.Logger2;
import app.util.ViewFinder;

import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

public class QuizCategoryFragment extends BaseCourseFragment implements QuizTitleView {

    /**
     * Filled by showQuizExams and read by onDestroy to remove each page from the child
     * FragmentManager.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public SelectQualityBinding binding;
    /**
     * When null or empty, the heading shows "Quiz" instead.
     */
    public String categoryTitle;

    public QuizCategoryFragment() {
    }

    public QuizCategoryFragment(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    @NonNull
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Inflated with no parent, so layout_ attributes on the root element are not applied as
        // layout params.
        View view = inflater.inflate(R.layout.fragment_quiz_category, null, false);
        // Updated before each lookup so the exception names the view that was missing.
        int missingId = R.id.main_layout;
        LinearLayout mainLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.main_layout);
        if (mainLayout != null) {
            missingId = R.id.no_data_layout;
            View noDataView = ViewFinder.findChildViewById(view, R.id.no_data_layout);
            if (noDataView != null) {
                // The no-data area has its own NoDataBinding, which showQuizExams later uses to
                // toggle it and set its message.
                NoDataBinding noDataBinding = NoDataBinding.bind(noDataView);
                missingId = R.id.quiz_heading;
                TextView heading = (TextView) ViewFinder.findChildViewById(view, R.id.quiz_heading);
                if (heading != null) {
                    missingId = R.id.quiz_pager;
                    ViewPager pager = (ViewPager) ViewFinder.findChildViewById(view, R.id.quiz_pager);
                    if (pager != null) {
                        missingId = R.id.quiz_tabs;
                        TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(view, R.id.quiz_tabs);
                        if (tabs != null) {
                            // The root is cast to LinearLayout, so the layout's root must be one.
                            binding = new SelectQualityBinding((LinearLayout) view, mainLayout, noDataBinding, heading, pager, tabs);
                            return binding.getRootLayout();
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment.
        QuizMainViewModel quizMainViewModel = new ViewModelProvider(this).get(QuizMainViewModel.class);

        ((TextView) binding.titleView).setText(AppUtils.isNullOrEmpty(categoryTitle) ? "Quiz" : categoryTitle);

        ((TabLayout) binding.secondaryView).setupWithViewPager((ViewPager) binding.tertiaryHolder);

        // The exams come back through the QuizTitleView callbacks, where showQuizExams builds the
        // tabs.
        quizMainViewModel.getQuizExams(this);
    }

    @Override
    public void showQuizList(List<? extends QuizTitleModel> categories) {

    }

    @Override
    public void showQuizTitles(List<? extends QuizTitleModel> categories) {

    }

    @Override
    public void showQuizTitle(QuizTitleModel quizTitleModel) {

    }

    @Override
    public void showQuizDetail(QuizTitleModel quizTitleModel) {

    }

    @Override
    public void showQuizExams(List<? extends QuizExam> quizExams) {
        // An empty list shows the no-data layout and hides the main one; the no-data message is
        // set in every case.
        boolean isEmpty = AppUtils.isListEmpty(quizExams);

        ((LinearLayout) binding.container).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        ((NoDataBinding) binding.holder).getRoot().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        ((TextView) ((NoDataBinding) binding.holder).noDataText).setText(AppUtils.getString(R.string.no_quiz_available));

        // Stops before touching the child FragmentManager when there are no exams or the fragment
        // is no longer added.
        if (AppUtils.isListEmpty(quizExams) || !isAdded()) return;

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // A "Latest" page is always the first tab, before any exam tabs.
        QuizListFragment latestQuizFragment = QuizListFragment.newInstance("Latest");
        tabPagerAdapter.addFragment(latestQuizFragment, "Latest");
        this.fragments.add(latestQuizFragment);

        for (QuizExam quizExam : quizExams) {
            // Skips any exam whose lowercased name contains "current", so "Current Affairs" gets
            // no tab; a null name throws NullPointerException.
            if (quizExam.getExam().toLowerCase().contains("current")) continue;

            QuizListFragment quizListFragment = QuizListFragment.newInstance(quizExam.getExam());
            Logger2.log(quizExam.getExam());
            tabPagerAdapter.addFragment(quizListFragment, quizExam.getExam());

            this.fragments.add(quizListFragment);
        }

        // The count includes the "Latest" tab, so two kept exams give three fixed tabs and three
        // kept exams give four scrollable ones.
        if (tabPagerAdapter.getCount() <= 3) ((TabLayout) binding.secondaryView).setTabMode(TabLayout.MODE_FIXED);
        else ((TabLayout) binding.secondaryView).setTabMode(TabLayout.MODE_SCROLLABLE);

        ((ViewPager) binding.tertiaryHolder).setOffscreenPageLimit(tabPagerAdapter.getCount());
        ((ViewPager) binding.tertiaryHolder).setAdapter(tabPagerAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each recorded page is removed in its own transaction, and commitAllowingStateLoss lets
        // the commit run after state has been saved.
        for (Fragment fragment : fragments) {
            FragmentManager fm = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
