/*
 * Builds a tabbed course screen: onCreateView finds the tab strip and view pager and keeps them in
 * a ProviderFactory, whose second field is the TabLayout and third the ViewPager. onViewCreated
 * creates a fresh StackPagerAdapter and reads the selected study pass from stored JSON. It then
 * adds an optional doubts tab and an all-courses tab, and asks CourseViewModel to fetch stacked
 * categories for the pass's API URL, passing this fragment as the callback. showCategories appends
 * one tab per new exam category and only then attaches the adapter and wires tabs and pager
 * together, reading binding, which onCreateView must already have set.
 */
package app.ui;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.ProviderFactory;
import app.ui.callback.CategoryCallback;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util.ViewFinder;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class StackCourseFragment extends BaseCourseFragment implements CategoryCallback {
    public CourseViewModel courseViewModel;
    public StackPagerAdapter viewPagerAdapter;
    /**
     * Parsed on each onViewCreated from the SELECTED_STUDYPASS preference; its API URL decides
     * which categories are fetched.
     */
    public StudyPassDataModel selectedStudyPass;
    /**
     * Cleared whenever the fragment's view is destroyed.
     */
    public LinkedHashMap cachedItems = new LinkedHashMap();
    /**
     * Set in onCreateView; its second and third fields are cast to TabLayout and ViewPager at each
     * use.
     */
    public ProviderFactory binding;

    /**
     * Pages are ordered by the titles list, while fragments maps each title to its page, so titles
     * must be unique: a repeated title would add a second list entry but overwrite the map entry,
     * leaving getCount (the map size) smaller than the list.
     */
    public static final class StackPagerAdapter extends FragmentPagerAdapter {
        public ArrayMap<String, Fragment> fragments = new ArrayMap<>();
        public ArrayList titles = new ArrayList<>();

        public StackPagerAdapter(FragmentManager fragmentManager) {
            // Behavior 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
            // the visible page reaches the resumed lifecycle state.
            super(fragmentManager, 1);
        }

        public void addFragment(String title, Fragment fragment) {
            this.titles.add(title);
            this.fragments.put(title, fragment);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position indexes the titles list, so position 0 is the first tab added.
            return (CharSequence) this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Looks the page up by its title; the null check throws if that title has no fragment
            // in the map.
            Object obj = this.fragments.get(this.titles.get(position));
            Intrinsics.checkNotNull(obj);
            return (Fragment) obj;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent and not attached; the fragment manager adds the returned root
        // to the container itself.
        View inflate = inflater.inflate(R.layout.fragment_stack_course_layout, null, false);
        // i holds the ID currently being looked up, so the exception below names whichever view
        // was missing: if tabs is found but view_pager is not, i is already R.id.view_pager.
        int i = R.id.tabs;
        TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(inflate, R.id.tabs);
        if (tabLayout != null) {
            i = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(inflate, R.id.view_pager);
            if (viewPager != null) {
                // The cast requires the layout's root to be a ConstraintLayout; any other root
                // type fails here with ClassCastException.
                ProviderFactory factory = new ProviderFactory((ConstraintLayout) inflate, tabLayout, viewPager, 3);
                this.binding = factory;
                ConstraintLayout root = factory.getConstraintLayout();
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        // Reached only when a required view is absent; getResourceName turns the numeric ID into
        // its resource name for the message.
        String string = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment, so it is kept across
        // configuration changes together with the fragment.
        this.courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        ComboViewModel comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // A new adapter is built on every view creation, on the child fragment manager so that
        // page fragments are nested under this fragment.
        this.viewPagerAdapter = new StackPagerAdapter(childFragmentManager);
        // Gson returns null for a null string, so when no SELECTED_STUDYPASS entry is stored the
        // check on the next line throws a NullPointerException; a saved pass is a precondition of
        // this screen.
        Object fromJson = new Gson().fromJson(prefs.getString("SELECTED_STUDYPASS", null), StudyPassDataModel.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(\n       …del::class.java\n        )");
        this.selectedStudyPass = (StudyPassDataModel) fromJson;
        // The doubts tab is added first, and only when doubts are enabled and isMyCoursePresent is
        // true, so it then sits at position 0 ahead of All Courses.
        if (ViewFinder.isDoubtsEnabled()) {
            CourseViewModel courseViewModel = this.courseViewModel;
            if (courseViewModel == null) {
                // The helper always throws UninitializedPropertyAccessException naming the field,
                // so the following throw null is never reached; the same pattern guards every
                // field read below.
                Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                throw null;
            } else if (courseViewModel.isMyCoursePresent()) {
                StackPagerAdapter stackPagerAdapter = this.viewPagerAdapter;
                if (stackPagerAdapter != null) {
                    String string = getResources().getString(R.string.doubts);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.doubts)");
                    stackPagerAdapter.addFragment(string, new VideoDoubtsFragment());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                    throw null;
                }
            }
        }
        Fragment allCoursesFragment = new AllCoursesFragment();
        // The all-courses page receives this fragment's own arguments bundle.
        allCoursesFragment.setArguments(getArguments());
        StackPagerAdapter stackPagerAdapter2 = this.viewPagerAdapter;
        if (stackPagerAdapter2 != null) {
            String string2 = getResources().getString(R.string.all_courses);
            Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.all_courses)");
            stackPagerAdapter2.addFragment(string2, allCoursesFragment);
            onRetry();
            CourseViewModel courseViewModel2 = this.courseViewModel;
            if (courseViewModel2 != null) {
                StudyPassDataModel studyPassDataModel = this.selectedStudyPass;
                if (studyPassDataModel != null) {
                    // The adapter is still not attached to the pager at this point, so no tabs are
                    // shown until showCategories runs.
                    courseViewModel2.fetchStackedCategories(studyPassDataModel.getApiUrl(), this);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedStudyPass");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
            throw null;
        }
    }

    @Override
    public void showCategories(List<? extends CourseCategoryItem> stackCategories) {
        Intrinsics.checkNotNullParameter(stackCategories, "stackCategories");
        // The wait dialog is closed (showProgress() dismisses it) before the tabs are built.
        showProgress();
        // Categories are appended after the doubts and All Courses tabs in list order; the
        // contains check skips a category whose title is already a tab, keeping titles unique as
        // the adapter requires, e.g. two items with the same category yield one tab. An empty list
        // adds nothing but still attaches the adapter with the tabs already present.
        for (CourseCategoryItem next : stackCategories) {
            // "For All" categories get no tab of their own
            if (kotlin.jvm.internal.Intrinsics.areEqual(next.getExamCategory(), "For All")) {
                continue;
            } else {
                StackPagerAdapter stackPagerAdapter = this.viewPagerAdapter;
                if (stackPagerAdapter != null) {
                    if (!stackPagerAdapter.titles.contains(next.getExamCategory())) {
                        StackPagerAdapter stackPagerAdapter2 = this.viewPagerAdapter;
                        if (stackPagerAdapter2 != null) {
                            String examCategory = next.getExamCategory();
                            Intrinsics.checkNotNullExpressionValue(examCategory, "item.examCategory");
                            stackPagerAdapter2.addFragment(examCategory, new CourseListFragment(next.getExamCategory()));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                    throw null;
                }
            }
        }
        // When the fragment is not added, the new pages stay in the adapter but the pager and tab
        // strip are left untouched.
        if (isAdded()) {
            ProviderFactory factory = this.binding;
            // Offscreen page limit: all pages but one, at least 1
            int i = 1;
            if (factory != null) {
                ViewPager viewPager = (ViewPager) factory.third;
                StackPagerAdapter stackPagerAdapter3 = this.viewPagerAdapter;
                if (stackPagerAdapter3 != null) {
                    // Attached only after every page has been added, so the pager reads the final
                    // count and titles.
                    viewPager.setAdapter(stackPagerAdapter3);
                    StackPagerAdapter stackPagerAdapter4 = this.viewPagerAdapter;
                    if (stackPagerAdapter4 != null) {
                        // With Doubts, All Courses and three categories getCount is 5 and the
                        // limit becomes 4, keeping every page alive; with All Courses alone it
                        // stays 1.
                        if (stackPagerAdapter4.getCount() > 1) {
                            StackPagerAdapter stackPagerAdapter5 = this.viewPagerAdapter;
                            if (stackPagerAdapter5 != null) {
                                i = stackPagerAdapter5.getCount() - 1;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                                throw null;
                            }
                        }
                        StackPagerAdapter stackPagerAdapter6 = this.viewPagerAdapter;
                        if (stackPagerAdapter6 != null) {
                            // Up to three tabs use TabLayout mode 1 (MODE_FIXED, tabs share the
                            // width); four or more use mode 0 (MODE_SCROLLABLE) so tabs can
                            // scroll.
                            if (stackPagerAdapter6.getCount() <= 3) {
                                ProviderFactory factory2 = this.binding;
                                if (factory2 != null) {
                                    ((TabLayout) factory2.second).setTabMode(1);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                ProviderFactory factory3 = this.binding;
                                if (factory3 != null) {
                                    ((TabLayout) factory3.second).setTabMode(0);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            ProviderFactory factory4 = this.binding;
                            if (factory4 != null) {
                                ((ViewPager) factory4.third).setOffscreenPageLimit(i);
                                ProviderFactory factory5 = this.binding;
                                if (factory5 != null) {
                                    ((TabLayout) factory5.second).setupWithViewPager((ViewPager) factory5.third);
                                    ProviderFactory factory6 = this.binding;
                                    if (factory6 != null) {
                                        ((ViewPager) factory6.third).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) factory6.second));
                                        ProviderFactory factory7 = this.binding;
                                        if (factory7 != null) {
                                            ((TabLayout) factory7.second).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener((ViewPager) factory7.third));
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public void onStackListReceived(ArrayList<StudyPassDataModel> arrayList) {
        // Only checks the argument for null; the received list is otherwise ignored.
        Intrinsics.checkNotNullParameter(arrayList, "stackList");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the map is cleared here; the adapter and view model fields remain until the next
        // onViewCreated replaces them.
        this.cachedItems.clear();
    }
}
