/*
 * Builds a tabbed study-material screen whose tabs depend on the app config and on which kinds of
 * content the view models report as non-empty. onViewCreated collects the tab titles in a fixed
 * order: web store, store, notes, ebooks, then syllabus. The inner pager adapter maps each title
 * back to a fragment, so tabTitles is shared state and must be complete before setAdapter is
 * called. The tab strip and the pager are wired to follow each other.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.logging.Logger2;
import app.util.ViewFinder;
import b4.b_2;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;

@SuppressWarnings("ConstantConditions")
public class StudyMaterialFragment extends BaseCourseFragment{

    /**
     * Its order fixes the tab positions, and it is rebuilt on each onViewCreated.
     */
    public ArrayList<String> tabTitles;
    public StudyMaterialViewModel studyMaterialViewModel;
    public StoreViewModel storeViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.fragment_study, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view,savedInstanceState);
        TabLayout tabLayout = view.findViewById(R.id.study_tabs);
        ViewPager viewPager = view.findViewById(R.id.study_tabs_viewPager);
        tabTitles = new ArrayList<>();

        this.studyMaterialViewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        this.storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);

        // The web store tab appears only when web store is enabled and has content.
        if(ViewFinder.isWebStoreEnabled()){
            Logger2.log(String.valueOf(this.studyMaterialViewModel.isWebStoreEmpty()));
            if (!this.studyMaterialViewModel.isWebStoreEmpty()){
                tabTitles.add(ViewFinder.getWebStoreTabName());
            }
        }
        // The store, notes and ebooks tabs each show when the study-material config is off, or
        // when b_2.a accepts "1" with that tab's config flag, and then only if the matching
        // content is non-empty.
        if (!ViewFinder.isStudyMaterialConfigEnabled() || b_2.a("1", ViewFinder.getAppConfig().getStudyMaterial().getSTORE_IN_STUDY_MATERIAL())){
            Logger2.log(String.valueOf(this.storeViewModel.isStoreEmpty()));
            if (!this.storeViewModel.isStoreEmpty()){
                tabTitles.add(ViewFinder.getStoreTabName());
            }
        }

        if (!ViewFinder.isStudyMaterialConfigEnabled() || b_2.a("1", ViewFinder.getAppConfig().getStudyMaterial().getNOTES_IN_STUDY_MATERIAL())){
            Logger2.log(String.valueOf(this.studyMaterialViewModel.isNotesEmpty()));
            if (!this.studyMaterialViewModel.isNotesEmpty()){
                tabTitles.add(ViewFinder.getNotesTabName());
            }
        }

        if (!ViewFinder.isStudyMaterialConfigEnabled() || b_2.a("1", ViewFinder.getAppConfig().getStudyMaterial().getEBOOKS_IN_STUDY_MATERIAL())){
            Logger2.log(String.valueOf(this.studyMaterialViewModel.isEBooksEmpty()));
            if (!this.studyMaterialViewModel.isEBooksEmpty()){
                tabTitles.add(ViewFinder.getEbooksTabName());
            }
        }

        // Unlike the three tabs above, the syllabus tab needs the study-material config to be on.
        if ((ViewFinder.isStudyMaterialConfigEnabled() && b_2.a("1", ViewFinder.getAppConfig().getStudyMaterial().getSTUDY_MATERIAL_SYLLABUS()))){
            Logger2.log(String.valueOf(this.studyMaterialViewModel.isStudyMaterialEmpty()));
            if (!this.studyMaterialViewModel.isStudyMaterialEmpty()){
                tabTitles.add(ViewFinder.getSyllabusTabName());
            }
        }

        Logger2.log("Study Material Tabs - %s", tabTitles.toString());
        StudyMaterialPagerAdapter adapter = new StudyMaterialPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // All pages other than the current one stay alive, for example 3 off-screen pages with 4
        // tabs; with 0 or 1 tab the limit is 1, the lowest value the pager accepts.
        viewPager.setOffscreenPageLimit(adapter.getCount() > 1 ? adapter.getCount() - 1 : 1);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    public final class StudyMaterialPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public StudyMaterialPagerAdapter(FragmentManager fm) {
            // With this behaviour only the visible page reaches RESUMED, and the other retained
            // pages stop at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Titles are compared case-insensitively in a fixed order: notes, syllabus, web store,
            // store. Any title that matches none of them, which includes the ebooks tab, gets
            // EbookFragment(false). If two configured tab names are equal, the earlier branch
            // wins.
            String title = tabTitles.get(position);

            return title.equalsIgnoreCase(ViewFinder.getNotesTabName()) ? new ClassNotesFragment() :
                    title.equalsIgnoreCase(ViewFinder.getSyllabusTabName()) ? new SyllabusFragment() :
                            title.equalsIgnoreCase(ViewFinder.getWebStoreTabName()) ? ViewFinder.isWebStoreEnabled() ? new StudyMaterialFragment3() : new StoreFragment2() :
                                    title.equalsIgnoreCase(ViewFinder.getStoreTabName()) ? new StoreFragment2() : new EbookFragment(false);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
}
