/*
 * Shows the categorized course list in a recycler view. After the view is created, the fragment
 * loads shared preferences and asks a fragment-scoped CourseViewModel to fetch the list, passing
 * itself as the CategorizedCourseView callback. showCategorizedCourses then reads the list as JSON
 * stored in preferences under a fixed key, parses it with Gson and hands it to a new
 * CourseCategoryAdapter2 with this fragment as its listener. For that reason the preferences must
 * be loaded before showCategorizedCourses runs.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseCategoryAdapter2;
import com.google.gson.Gson;
import app.ui.callback.CategorizedCourseView;
import app.ui2.AppUtils;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CategorizedCourseFragment extends BaseFragment implements CourseCategoryAdapter2.CourseCategoryListener, CategorizedCourseView {

    public RecyclerView courseCategoryRecyclerView;
    /**
     * Non-null only between onAttach and onDetach; the adapter and layout manager in
     * showCategorizedCourses are built with it.
     */
    public Context context;
    public SharedPreferences preferences;
    public ArrayList displayedItems = new ArrayList();
    /**
     * Replaced on every showCategorizedCourses call; a parse result that AppUtils.isListEmpty
     * reports as empty becomes a new empty list before it reaches the adapter.
     */
    public List<CourseCategoryItem> categoryItems = new ArrayList<>();
    public CategorizedCourseFragment thisFragment;

    public CategorizedCourseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        this.context = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.thisFragment = this;
        this.loadHomeActivityViews(view);
        // Must come before the fetch below, because showCategorizedCourses reads the cached list
        // from these preferences.
        this.preferences = AppUtils.getSharedPreferences(this.context);
        this.preferences.edit();
        CourseViewModel courseViewModel = (CourseViewModel) new ViewModelProvider(this).get(CourseViewModel.class);
        courseViewModel.fetchCategorizedCourseList(this.thisFragment);

    }

    private void loadHomeActivityViews(View view) {
        this.courseCategoryRecyclerView = (RecyclerView) view.findViewById(R.id.course_category_rv);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.categorized_course_fragment, container, false);
    }

    public void showCategorizedCourses() {

        // Gson needs the full generic type; the TypeToken subclass keeps List<CourseCategoryItem>
        // at runtime, which List.class alone would erase.
        Type type = new CategoryListTypeToken().getType();
        this.categoryItems = new ArrayList();
        String jsonCourseCategory = this.preferences.getString("ALL_CATEGORIZED_COURSE_LIST", "");
        this.categoryItems = (List) new Gson().fromJson(jsonCourseCategory, type);
        this.categoryItems = AppUtils.isListEmpty(categoryItems) ? new ArrayList<>() : categoryItems;

        displayedItems.clear();

        // Each call builds a new adapter, so a repeated call replaces the shown list rather than
        // merging into it.
        CourseCategoryAdapter2 courseAdapter = new CourseCategoryAdapter2(context, categoryItems, this);
        courseCategoryRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
        courseCategoryRecyclerView.setHasFixedSize(true);
        courseCategoryRecyclerView.setAdapter(courseAdapter);
    }
}
