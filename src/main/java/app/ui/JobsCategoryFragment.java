/*
 * Builds a tabbed job-alerts screen from settings read through ViewFinder. onCreateView inflates
 * the layout and binds the heading, pager and tab strip, and throws if any of them is absent.
 * onViewCreated depends on that binding: it builds up to four tab entries whose titles,
 * enablement, positions and order all come from config, then makes one child fragment per entry
 * for a TabPagerAdapter. The exams and fragments lists are refilled by onViewCreated, and
 * onDestroy removes every fragment recorded in them from the child FragmentManager.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TabPagerAdapter;
import app.ui2.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.JobsCategoryBinding;
import app.util.ViewFinder;

import com.tornevo.core.model.QuizExam;
import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.Collections;

public class JobsCategoryFragment extends BaseCourseFragment {

    /**
     * Child fragments made for the tabs, kept so onDestroy can remove each one from the child
     * FragmentManager.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Tab entries in display order; a category of 1, 2 or 3 becomes a JobNotificationFragment
     * jobType, and -1 marks the syllabus tab.
     */
    public final ArrayList<QuizExam> exams = new ArrayList<>();

    /**
     * Heading text; when null or empty, onViewCreated shows "Job Alerts" instead.
     */
    public String categoryTitle;

    /**
     * Leaves categoryTitle null, so the heading falls back to the default title.
     */
    public JobsCategoryFragment() {
    }
    /**
     * Assigned in onCreateView and read by onViewCreated, so it is null before the view is
     * created.
     */
    public JobsCategoryBinding binding;

    public JobsCategoryFragment(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout_ attributes on the layout's root element are not
        // turned into layout params.
        View view = inflater.inflate(R.layout.fragment_jobs_category, null, false);
        // missingId always names the view currently being looked up, so the exception reports the
        // first absent one; if the heading is found but the pager is not, it names jobs_pager.
        int missingId = R.id.jobs_heading;
        TextView heading = (TextView) ViewFinder.findChildViewById(view, R.id.jobs_heading);
        if (heading != null) {
            missingId = R.id.jobs_pager;
            ViewPager pager = (ViewPager) ViewFinder.findChildViewById(view, R.id.jobs_pager);
            if (pager != null) {
                missingId = R.id.jobs_tabs;
                TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(view, R.id.jobs_tabs);
                if (tabs != null) {
                    // Assumes the inflated root is a ConstraintLayout; any other root type throws
                    // ClassCastException here.
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new JobsCategoryBinding(root, heading, pager, tabs, 3);
                    return root;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView) binding.jobsHeading).setText(AppUtils.isNullOrEmpty(categoryTitle) ? "Job Alerts" : categoryTitle);

        // Each title comes from config once it is loaded and otherwise from a fixed default; the
        // second argument becomes the entry's category.
        QuizExam vacancy = new QuizExam(ViewFinder.isConfigLoaded() ? ViewFinder.getConfig().getJobAlerts().getJOB_ALERT_VACANCY_TITLE() : "Vacancy", 1);
        QuizExam result = new QuizExam(ViewFinder.isConfigLoaded() ? ViewFinder.getConfig().getJobAlerts().getJOB_ALERT_RESULT_TITLE() : "Results", 2);
        QuizExam admitCard = new QuizExam(ViewFinder.isConfigLoaded() ? ViewFinder.getConfig().getJobAlerts().getJOB_ALERT_ADMIT_CARD_TITLE() : "Admit Card", 3);
        QuizExam syllabus = new QuizExam(ViewFinder.isConfigLoaded() ? ViewFinder.getConfig().getJobAlerts().getJOB_ALERT_SYLLABUS_TITLE() : "Syllabus", -1);

        // Both lists are emptied first, so a repeated onViewCreated on the same instance does not
        // duplicate tabs.
        exams.clear();
        fragments.clear();
        // Enabled entries are first appended in a fixed order: vacancy, result, admit card,
        // syllabus.
        if (ViewFinder.isJobVacancyEnabled()) exams.add(vacancy);
        if (ViewFinder.isJobResultEnabled()) exams.add(result);
        if (ViewFinder.isJobAdmitCardEnabled()) exams.add(admitCard);
        if (ViewFinder.isJobSyllabusEnabled()) exams.add(syllabus);

        // A position above -1 moves the entry by removing it and reinserting it at that index.
        // With two entries, removal leaves one, so any position above 1 throws
        // IndexOutOfBoundsException.
        if (ViewFinder.isJobVacancyEnabled() && ViewFinder.getJobVacancyPosition() > -1) {
            exams.remove(vacancy);
            exams.add(ViewFinder.getJobVacancyPosition(), vacancy);
        }

        // Moves are applied one after another, so a later move can shift an earlier one. With all
        // four enabled and both vacancy and result set to 0, the result is [result, vacancy, admit
        // card, syllabus].
        if (ViewFinder.isJobResultEnabled() && ViewFinder.getJobResultPosition() > -1) {
            exams.remove(result);
            exams.add(ViewFinder.getJobResultPosition(), result);
        }

        if (ViewFinder.isJobAdmitCardEnabled() && ViewFinder.getJobAdmitCardPosition() > -1) {
            exams.remove(admitCard);
            exams.add(ViewFinder.getJobAdmitCardPosition(), admitCard);
        }

        if (ViewFinder.isJobSyllabusEnabled() && ViewFinder.getJobSyllabusPosition() > -1) {
            exams.remove(syllabus);
            exams.add(ViewFinder.getJobSyllabusPosition(), syllabus);
        }

        // Reversal comes after positioning, so positions end up counted from the far end;
        // [vacancy, result, admit card, syllabus] becomes [syllabus, admit card, result, vacancy].
        if (ViewFinder.isConfigLoaded() &&
                Intrinsics.areEqual("1", ViewFinder.getConfig().getJobAlerts().getJOB_ALERT_REVERSE_TAB()))
            Collections.reverse(exams);

        ((TabLayout) binding.jobsTabs).setupWithViewPager((ViewPager) binding.jobsPager);
        // Built on the child FragmentManager, so the tab pages are nested inside this fragment.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        for (QuizExam exam : exams) {
            // A category of -1 selects a SyllabusFragment; any other value gives a
            // JobNotificationFragment with jobType set to the category and sectionName set to the
            // title.
            if (exam.getCategory() != -1) {
                int type = exam.getCategory();
                String title = exam.getExam();

                JobNotificationFragment jobNotificationFragment = new JobNotificationFragment();
                jobNotificationFragment.jobType = type;
                jobNotificationFragment.sectionName = title;
                tabPagerAdapter.addFragment(jobNotificationFragment, exam.getExam());

                fragments.add(jobNotificationFragment);
            } else {
                SyllabusFragment syllabusFragment = new SyllabusFragment();
                tabPagerAdapter.addFragment(syllabusFragment, exam.getExam());

                fragments.add(syllabusFragment);
            }
        }

        // The tab strip is hidden only when there is exactly one tab. With no enabled entries it
        // stays visible over an empty adapter.
        if (exams.size() == 1) ((TabLayout) binding.jobsTabs).setVisibility(View.GONE);
        else ((TabLayout) binding.jobsTabs).setVisibility(View.VISIBLE);

        // Up to three tabs share the strip's width and four scroll; the offscreen limit set next
        // equals the tab count, so each page stays alive once it has been created.
        if (tabPagerAdapter.getCount() <= 3) ((TabLayout) binding.jobsTabs).setTabMode(TabLayout.MODE_FIXED);
        else ((TabLayout) binding.jobsTabs).setTabMode(TabLayout.MODE_SCROLLABLE);

        ((ViewPager) binding.jobsPager).setOffscreenPageLimit(exams.size());
        ((ViewPager) binding.jobsPager).setAdapter(tabPagerAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each fragment is removed in its own transaction; commitAllowingStateLoss lets the commit
        // run even after the fragment's state has been saved.
        for (Fragment fragment : fragments) {
            FragmentManager fm = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
