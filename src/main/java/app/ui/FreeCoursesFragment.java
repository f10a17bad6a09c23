/*
 * Shows free YouTube exam courses grouped into sections by exam category. onCreateView builds a
 * NoDataBinding from three required child views and throws if any is missing. onViewCreated sets
 * the title from the "examName" argument, gets FreeCoursesViewModel and either shows its cached
 * list or requests the courses with this fragment as the StudyClassView callback. showYoutubeExams
 * turns the result into sections for SearchSectionAdapter and switches between the list and the
 * empty layout. onResume requests the courses again each time, so viewModel must already be set by
 * onViewCreated, which runs before it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchSectionAdapter;
import app.util.ViewFinder;
import app.logging.Logger2;
import app.ui.binding.NoDataBinding;
import app.ui.callback.StudyClassView;
import app.ui2.AppUtils;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.SectionModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FreeCoursesFragment extends BaseCourseFragment implements StudyClassView {

    public FreeCoursesViewModel viewModel;
    public NoDataBinding binding;
    /**
     * Reassigned from the arguments in onViewCreated, so the bundle value wins over the field.
     */
    public String examName;

    /**
     * The no-argument constructor leaves examName null, so the title falls back to "Select Exam",
     * unless the fragment is recreated with arguments that hold it.
     */
    public FreeCoursesFragment() {}

    /**
     * Putting the name into the arguments lets onViewCreated read it back after the fragment is
     * recreated through the no-argument constructor.
     */
    public FreeCoursesFragment(String examName) {
        this.examName = examName;
        Bundle args = new Bundle();
        args.putString("examName", examName);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_free_course_bottom, container, false);
        // missingId holds the id currently being looked up, so the exception below names the first
        // view that was not found.
        int missingId = R.id.list;
        RecyclerView listView = (RecyclerView) ViewFinder.findChildViewById(root, missingId);
        if (listView != null) {
            missingId = R.id.no_items_layout;
            LinearLayout noItemsLayout = (LinearLayout) ViewFinder.findChildViewById(root, missingId);
            if (noItemsLayout != null) {
                // The title id comes from the com.razorpay R class; the lookup succeeds only if
                // the inflated layout has a view with that id.
                missingId = com.razorpay.R.id.title;
                TextView titleText = (TextView) ViewFinder.findChildViewById(root, missingId);
                if (titleText != null) {
                    // binding is assigned only when all three views were found; otherwise the
                    // method falls through to the throw.
                    binding = new NoDataBinding((NestedScrollView) root,listView,noItemsLayout,titleText,5);
                    return root;
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onViewCreated, so an empty
        // cache leads to two getFreeCourses calls on first display.
        viewModel.getFreeCourses(this);
    }

    /**
     * Shows only the no-items layout, hiding both the list and the title.
     */
    @Override
    public void onStudyClassEmpty() {
        ((RecyclerView)binding.list).setVisibility(View.GONE);
        ((TextView)binding.title).setVisibility(View.GONE);
        ((LinearLayout)binding.noItemsLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the field keeps whatever the constructor set, null for the no-argument
        // constructor.
        if (getArguments() != null) examName = getArguments().getString("examName");
        ((TextView)binding.title).setText(!AppUtils.isEmptyString(examName) ? examName : "Select Exam");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // ViewModelProvider(this) scopes the view model to this fragment, so its cached courses
        // outlive view recreation within the same fragment.
        viewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);
        ((RecyclerView)binding.list).setHasFixedSize(true);
        ((RecyclerView)binding.list).setLayoutManager(linearLayoutManager);
        // A request is made here only when the cache is empty; otherwise the cached list is
        // rendered without waiting for the callback.
        if (AppUtils.isListEmpty(viewModel.getCachedFreeCourses())) {
            viewModel.getFreeCourses(this);
        } else {
            showYoutubeExams(viewModel.getCachedFreeCourses());
        }
    }

    /**
     * Left empty; this screen renders only exam lists.
     */
    @Override
    public void showYoutubeStudy(List<? extends YoutubeClassStudyModel> classList) {
    }

    @Override
    public void showYoutubeExams(List<? extends YoutubeClassExamListModel> classList) {
        // An empty list goes straight to the empty state without touching the adapter.
        if(!AppUtils.isListEmpty(classList)) {
            LinkedHashMap<String, ArrayList<YoutubeClassExamListModel>> map = new LinkedHashMap<>();
            ArrayList<SectionModel> sectionModelList = new ArrayList<>();
            ArrayList<String> examTitle = new ArrayList<>();

            // Entries whose totalvideos is "0" (case-insensitive compare) are skipped by both the
            // grouping and the title collection.
            for(int i = 0;i< classList.size();i++){
                if(!classList.get(i).getTotalvideos().equalsIgnoreCase("0")){
                    // LinkedHashMap keeps categories in first-seen order: entries A (X), B (Y), C
                    // (X) give sections X with [A, C] then Y with [B].
                    if(!map.containsKey(classList.get(i).getExam_category())){
                        map.put(classList.get(i).getExam_category(),new ArrayList<YoutubeClassExamListModel>());
                    }
                    Objects.requireNonNull(map.get(classList.get(i).getExam_category())).add(classList.get(i));
                }
                if(!classList.get(i).getTotalvideos().equalsIgnoreCase("0")){
                    // examTitle keeps each exam name once; only its size and emptiness are used
                    // below.
                    if(!examTitle.contains(classList.get(i).getExam_name())){
                        examTitle.add(classList.get(i).getExam_name());
                    }
                }
            }

            Logger2.debug("Exam Title Size : %s",examTitle.size());

            // Each map entry becomes one SectionModel in category insertion order.
            for(Map.Entry<String,ArrayList<YoutubeClassExamListModel>> mEntry : map.entrySet()){
                sectionModelList.add(new SectionModel(mEntry.getKey(),mEntry.getValue()));
            }

            // The adapter is set even when no sections were built, so the list is replaced with
            // empty content.
            SearchSectionAdapter sectionedRecyclerView = new SearchSectionAdapter(context, sectionModelList);
            ((RecyclerView)binding.list).setAdapter(sectionedRecyclerView);
            // Given a non-empty input, examTitle is empty exactly when every entry had "0" videos,
            // which also leaves the map empty.
            if(examTitle.isEmpty())
            {
                onStudyClassEmpty();
            }else {
                ((RecyclerView)binding.list).setVisibility(View.VISIBLE);
                ((TextView)binding.title).setVisibility(View.VISIBLE);
                ((LinearLayout)binding.noItemsLayout).setVisibility(View.GONE);
            }
        }else {
            onStudyClassEmpty();
        }
    }
    /**
     * Left empty; free classes are not shown by this fragment.
     */
    @Override
    public void showFreeClasses(List<? extends FreeClassModel> classList) {

    }
}
