/*
 * Shows course categories in a vertical list, taking them from a JSON list stored in app
 * preferences. When the view is created it first asks the course view model to fetch categories.
 * It then parses whatever the preferences hold at that moment with Gson and hands the result to
 * the adapter, with this fragment as its listener. The context captured in onAttach is the one
 * given to the adapter and layout manager.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseCategoryAdapter3;
import app.ui2.AppUtils;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CourseCategoryFragment extends BaseFragment implements CourseCategoryAdapter3.CategoryListener {

    public List<CourseCategoryItem> categories = new ArrayList<>();
    /**
     * Set in onAttach and cleared in onDetach; onViewCreated reads it, and the fragment lifecycle
     * runs that call between those two.
     */
    public Context attachedContext;
    public RecyclerView recyclerView;
    public ArrayList pendingItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_category_fragment, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public void onDetach() {
        this.attachedContext = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.course_category_rv);

        new ViewModelProvider(this).get(CourseViewModel.class).fetchGDCategories();

        com.google.gson.Gson gson=new com.google.gson.Gson();
        Type type = new CourseCategoryListType().getType();
        categories = new ArrayList<>();
        // The parsed list is cast unchecked to the category list, so the stored JSON decides what
        // the adapter receives.
        categories = (List) gson.fromJson(AppUtils.getPreferences(getContext()).getString("ALL_GD_CATEGORIES_LIST", ""), type);

        // A null parse result, for example when no list has been stored, becomes an empty list so
        // the adapter is never given null.
        if (categories == null) {
            categories = new ArrayList<>();
        }
        this.pendingItems.clear();
        CourseCategoryAdapter3 adapter = new CourseCategoryAdapter3(attachedContext, categories, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(attachedContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }
}
