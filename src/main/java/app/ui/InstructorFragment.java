/*
 * Instructor screen: it inflates a scrolling layout, loads the courses of the teacher whose id
 * arrives in the "Teacher_ID" argument, and lets the user search them. onCreateView builds the
 * FormViewHolder binding, onViewCreated reads the argument and gets a CourseViewModel and a
 * SearchViewModel scoped to this fragment, and onResume asks for the instructor's courses and the
 * selected instructor, passing this fragment as the callback. Results come back through the
 * implemented view interfaces; five of those methods act, either filling recyclerView with a new
 * CourseAdapter3 or hiding it. performSearch sends the typed text with teacherId, and
 * onDestroyView clears the CURRENT_INSTRUCTOR preference.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseAdapter3;
import app.listeners.ClickDispatcher3;
import app.listeners.ClickDispatcher5;
import app.listeners.EditorActionDispatcher;
import app.ui.binding.FormViewHolder;
import app.ui.callback.CourseDetailView2;
import app.ui.callback.CourseSelectView;
import app.ui.callback.HomeFeedView;
import app.ui.callback.PaymentResultView;
import app.ui.callback.RestrictedView;
import app.ui2.AppUtils;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.SearchViewModel;
import com.starwebindia.shubhamclassesapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.ViewFinder;
import app.logging.Logger2;

import java.util.List;

/**
 * Serves as the callback for several view interfaces at once, so the same instance is handed to
 * both view models and to each CourseAdapter3 it creates.
 */
public class InstructorFragment extends BaseFragment implements CourseDetailView2, PaymentResultView, CourseSelectView, RestrictedView, HomeFeedView {
    /**
     * Cached from getActivity() in onViewCreated and used as the Toast context; it is null until
     * then.
     */
    public FragmentActivity activity;
    /**
     * Assigned in onCreateView only after every required child view has been found, so later
     * methods cast its fields without checking for null.
     */
    public FormViewHolder binding;
    /**
     * Replaced by a fresh adapter on each course-list callback that reaches the adapter step; the
     * previous adapter is dropped together with its list.
     */
    public CourseAdapter3 courseAdapter;
    /**
     * Assigned in onViewCreated, which runs before onResume first calls it.
     */
    public CourseViewModel courseViewModel;
    public TextView featuresText;
    public TextView headlineText;
    public TextView nameText;
    public CircleImageView pictureView;
    public RecyclerView recyclerView;

    public SearchViewModel searchViewModel;
    /**
     * Read from the "Teacher_ID" argument in onViewCreated and sent with both the course load in
     * onResume and every search request.
     */
    public String teacherId;

    /**
     * Used as the getSharedPreferences mode; 0 is Context.MODE_PRIVATE.
     */
    public static final int INITIAL_FLAG = 0;

    @Override
    public final void onCourseRetry() {

    }

    @Override
    public final void showCourseProgress() {

    }

    @Override
    public final void showCourse(CourseModel courseModel) {

    }

    @Override
    public final void showCourseEmpty() {

    }

    @Override
    public final void onCourseFailed() {

    }

    @Override
    public final void showSelectedCourse(CourseModel courseModel) {
		// Only stores the choice in courseViewModel; nothing on screen changes here.
		courseViewModel.setSelectedCourse(courseModel);
    }

    @Override
    public final void showDiscount(DiscountModel model) {

    }

    @Override
    public final void showSelectableCourses(List<CourseModel> list) {

        // The list setup is rebuilt on every call. Nested scrolling is turned off because the
        // layout root is a ScrollView, which scrolls the list together with the page.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 20 off-screen item views, so short lists scroll back without rebinding.
        this.recyclerView.setItemViewCacheSize(20);
        // The fragment itself is passed to the adapter together with the list.
        CourseAdapter3 adapter = new CourseAdapter3(getActivity(), this, list, false);
        this.courseAdapter = adapter;
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.setVisibility(View.VISIBLE);
        // Set after each new adapter is created, because the flag lives on the adapter instance
        // and a new instance is built on every call.
        this.courseAdapter.hideDemo = true;
    }

    @Override
    public final void showFeedCourses(List<CourseModel> list) {

    }

    @Override
    public final void showFeedProducts(List<ProductDataItem> list) {

    }

    @Override
    public final void showFeedMessage(String str) {
        ((FrameLayout) this.binding.listView).setVisibility(View.GONE);
        ((FrameLayout) this.binding.badgeView).setVisibility(View.VISIBLE);
        // Shows the message as a short toast on the cached activity and hides the course list.
        // This is the same layout swap that showFeedPopularCourses uses for empty results.
        Toast.makeText(this.activity, str, Toast.LENGTH_SHORT).show();
        this.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public final void onFeedError() {

    }

    @Override
    public final void setFeedLoading(boolean z) {

    }

    @Override
    public final void onFeedRefresh() {

    }

    @Override
    public final void hideSelectProgress() {

    }

    @Override
    public final void onPaidCoursesEmpty() {
        // Hides the list only; the adapter and its old items stay attached.
        this.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public final void showFeedNotes(List<PDFNotesDynamicListDataModel> list) {

    }

    @Override
    public final void showFeedStudy(List<StudyModel> list) {

    }

    @Override
    public final void showFeedTestSeries(List<TestSeriesModel> list) {

    }

    @Override
    public final void showFeedSeriesItem(TestSeriesModel testSeriesModel) {

    }

    @Override
    public final void showFeedRecords(List<AllRecordModel> list) {

    }

    @Override
    public final void showFeedYoutubeClasses(List<AllRecordYoutubeClassModel> list) {

    }

    @Override
    public final void showFeedQuizSeries(List<QuizTestSeriesDataModel> list) {

    }

    @Override
    public final void showFeedQuizSeriesItem(QuizTestSeriesDataModel quizTestSeriesDataModel) {

    }

    @Override
    public final void onFeedEmpty() {

    }

    @Override
    public final void showFeedPopularCourses(List<CourseModel> list) {
        ((FrameLayout) this.binding.listView).setVisibility(View.GONE);
        ((FrameLayout) this.binding.badgeView).setVisibility(View.VISIBLE);
        // Empty results show the same swapped layout and a "No Results Found" toast, then return
        // before any adapter is built, so courseAdapter keeps its earlier value.
        if (AppUtils.isEmpty(list)) {
            Toast.makeText(this.activity, "No Results Found", Toast.LENGTH_SHORT).show();
            this.recyclerView.setVisibility(View.GONE);
            return;
        }
        // For non-empty results the list gets a fresh LinearLayoutManager and adapter, replacing
        // any adapter set earlier by showSelectableCourses.
        this.recyclerView.setVisibility(View.VISIBLE);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setItemViewCacheSize(20);
        CourseAdapter3 adapter = new CourseAdapter3(getActivity(), this, list, false);
        this.courseAdapter = adapter;
        this.recyclerView.setAdapter(adapter);
        this.courseAdapter.hideDemo = true;
    }

    @Override
    public final void showFeedFeaturedCourses(List<CourseModel> list) {

    }

    public final void performSearch() {
        // When the check on the search EditText returns false, a request is built from its current
        // text. When it returns true, the please_enter_text_to_search_ toast is shown and nothing
        // is sent.
        if (!androidx.appcompat.widget.a_2.r((EditText) this.binding.submitView)) {
            // The typed text goes in the first position and teacherId in the last; the other
            // fields are fixed values.
            SearchRequestModel searchRequestModel = new SearchRequestModel(((EditText) this.binding.submitView).getText().toString(), "Dashboard", "", "", "", 0, this.teacherId);
            // Logs the request's toString before sending, one entry per search.
            Logger2.log(searchRequestModel.toString());
            // Results are delivered back to this fragment, which is passed as the callback.
            this.searchViewModel.search(this, searchRequestModel);
            return;
        }
        Toast.makeText(this.activity, getResources().getString(R.string.please_enter_text_to_search_), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent and attachToRoot false. The root is cast to ScrollView below, so
        // the layout's root must be one.
        View  inflate = layoutInflater.inflate(R.layout.fragment_instructor, (ViewGroup) null, false);
        // id always names the view currently being looked up, so a null lookup falls through with
        // id still set to that view. For example, if R.id.headline is missing, id equals
        // R.id.headline at the throw.
        int id = R.id.clear;
        FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findView(inflate, R.id.clear);
        if (frameLayout2 != null) {
            id = R.id.course_recycler;
            RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findView(inflate, R.id.course_recycler);
            if (recyclerView2 != null) {
                id = R.id.course_search_layout;
                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(inflate, R.id.course_search_layout);
                if (linearLayout2 != null) {
                    id = R.id.features;
                    TextView textView2 = (TextView) ViewFinder.findView(inflate, R.id.features);
                    if (textView2 != null) {
                        id = R.id.header;
                        ImageView imageView = (ImageView) ViewFinder.findView(inflate, R.id.header);
                        if (imageView != null) {
                            id = R.id.headline;
                            TextView textView3 = (TextView) ViewFinder.findView(inflate, R.id.headline);
                            if (textView3 != null) {
                                id = R.id.name;
                                TextView textView4 = (TextView) ViewFinder.findView(inflate, R.id.name);
                                if (textView4 != null) {
                                    id = R.id.name_ll;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findView(inflate, R.id.name_ll);
                                    if (linearLayout3 != null) {
                                        id = R.id.picture;
                                        CircleImageView circleImageView2 = (CircleImageView) ViewFinder.findView(inflate, R.id.picture);
                                        if (circleImageView2 != null) {
                                            id = R.id.plans;
                                            TextView textView5 = (TextView) ViewFinder.findView(inflate, R.id.plans);
                                            if (textView5 != null) {
                                                id = R.id.search;
                                                FrameLayout frameLayout3 = (FrameLayout) ViewFinder.findView(inflate, R.id.search);
                                                if (frameLayout3 != null) {
                                                    id = R.id.search_text;
                                                    EditText editText = (EditText) ViewFinder.findView(inflate, R.id.search_text);
                                                    if (editText != null) {
                                                        ScrollView scrollView = (ScrollView) inflate;
                                                        // Reached only when all twelve child lookups
                                                        // succeed; they are passed after the root, in lookup
                                                        // order.
                                                        FormViewHolder instructorBinding = new FormViewHolder(scrollView, frameLayout2, recyclerView2, linearLayout2, textView2, imageView, textView3, textView4, linearLayout3, circleImageView2, textView5, frameLayout3, editText);
                                                        this.binding = instructorBinding;
                                                        return scrollView;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its package:type/name form for the message.
        String resourceName = inflate.getResources().getResourceName(id);
        // Throwing here keeps the fragment from running with a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {

        // Clears CURRENT_INSTRUCTOR to an empty string before the view is torn down. apply writes
        // in the background, so this does not block teardown.
        AppUtils.getPreferences(getContext()).edit().putString("CURRENT_INSTRUCTOR", "").apply();
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads the instructor's courses and
        // the selected instructor, with this fragment as the callback each time.
        this.courseViewModel.getInstructorCourses(this, this.teacherId);
        this.courseViewModel.getSelectedInstructor(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {

        super.onViewCreated(view, bundle);
        // getArguments() is null when the fragment was created without arguments, and this line
        // would then throw, so callers must supply a Bundle. A Bundle without "Teacher_ID" leaves
        // teacherId null.
        this.teacherId = getArguments().getString("Teacher_ID");
        this.activity = getActivity();
        // This is the same RecyclerView the binding holds, looked up again by id.
        this.recyclerView = (RecyclerView) view.findViewById(R.id.course_recycler);
        // new ViewModelProvider(this) scopes both view models to this fragment, so they survive
        // configuration changes but are not shared with the activity.
        this.courseViewModel = (CourseViewModel) new ViewModelProvider(this).get(CourseViewModel.class);
        this.searchViewModel = (SearchViewModel) new ViewModelProvider(this).get(SearchViewModel.class);
        this.nameText = (TextView) view.findViewById(R.id.name);
        this.pictureView = (CircleImageView) view.findViewById(R.id.picture);
        this.headlineText = (TextView) view.findViewById(R.id.headline);
        TextView textView = (TextView) view.findViewById(R.id.duration);
        this.featuresText = (TextView) view.findViewById(R.id.features);
        getContext().getSharedPreferences("login-check", INITIAL_FLAG).edit();
        this.binding.root.setVisibility(View.GONE);
        ((FrameLayout) this.binding.listView).setOnClickListener(new ClickDispatcher5(this, 25));
        ((EditText) this.binding.submitView).setOnEditorActionListener(new EditorActionDispatcher(this, 1));
        ((FrameLayout) this.binding.badgeView).setOnClickListener(new ClickDispatcher3(this, 28));
    }
}
