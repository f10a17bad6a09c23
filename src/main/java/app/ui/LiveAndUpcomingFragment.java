/*
 * Shows a refreshable list of live and upcoming classes for one exam, or a no-data panel when
 * there are none. onCreateView inflates the layout and packs its required child views into an
 * ActivityLayoutBinding, and throws if any of them is absent. onViewCreated reads the exam id from
 * the arguments, gets the view models, sets up the list and pull-to-refresh, and requests the
 * videos. Results come back through the StudyClassView callbacks: a non-empty list gets a fresh
 * LiveClassAdapter4, and an empty one switches to the no-data views. Both paths stop the refresh
 * spinner.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;
import com.starwebindia.shubhamclassesapp.R;

import app.adapter.LiveClassAdapter4;
import app.logging.Logger2;
import app.ui.binding.ActivityLayoutBinding;
import app.ui.callback.ClassItemListener;
import app.ui.callback.StudyClassView;
import app.util.ViewFinder;

import java.util.List;

public class LiveAndUpcomingFragment extends BaseCourseFragment implements StudyClassView, ClassItemListener {

    public static final int DEFAULT_COUNT = 0;

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached to its host.
     */
    public Context hostContext;

    public String examId;

    public FreeCoursesViewModel freeCoursesViewModel;
    public VimeoVideoViewModel vimeoViewModel;
    public ActivityLayoutBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent given, the root's layout attributes are not turned into layout params
        // here; the view is only returned, and the fragment manager attaches it later.
        View layout = inflater.inflate(R.layout.youtubeliveandupcominglayout, null, false);
        // id always holds the view currently being looked up, so a failed lookup leaves the
        // exception below naming that view. For example, if no_data_image is absent, the chain
        // stops with id equal to R.id.no_data_image.
        int id = R.id.eBook_rcv;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(layout, R.id.eBook_rcv);
        if (recyclerView != null) {
            id = R.id.ebookNoData;
            TextView secondaryText = (TextView) ViewFinder.findChildView(layout, R.id.ebookNoData);
            if (secondaryText != null) {
                id = R.id.ebookNoInternet;
                TextView mainText = (TextView) ViewFinder.findChildView(layout, R.id.ebookNoInternet);
                if (mainText != null) {
                    id = R.id.no_data_image;
                    ImageView imageView = (ImageView) ViewFinder.findChildView(layout, R.id.no_data_image);
                    if (imageView != null) {
                        id = R.id.no_data_layout;
                        RelativeLayout toolbarBinding = (RelativeLayout) ViewFinder.findChildView(layout, R.id.no_data_layout);
                        if (toolbarBinding != null) {
                            id = R.id.no_data_text;
                            TextView thirdText = (TextView) ViewFinder.findChildView(layout, R.id.no_data_text);
                            if (thirdText != null) {
                                id = R.id.swipeRefresher;
                                SwipeRefreshLayout extraBinding = (SwipeRefreshLayout) ViewFinder.findChildView(layout, R.id.swipeRefresher);
                                if (extraBinding != null) {
                                    // The cast requires the inflated root to be a
                                    // ConstraintLayout.
                                    ConstraintLayout rootLayout = (ConstraintLayout) layout;
                                    binding = new ActivityLayoutBinding(rootLayout, recyclerView, secondaryText, mainText, imageView, toolbarBinding, thirdText, extraBinding);
                                    return rootLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null, so any missing required view makes creation
        // fail instead of producing a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(id)));
    }

    @Override
    public void onDetach() {
        hostContext = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedBundleState) {
        super.onViewCreated(rootView, savedBundleState);
        // Requires an arguments bundle. If the "examid" key is absent, getString yields null and
        // that null exam id is passed on as is.
        examId = this.getArguments().getString("examid");
        // Scoped to the host activity, so this VimeoVideoViewModel instance is shared with other
        // fragments of that activity. The FreeCoursesViewModel below is scoped to this fragment
        // only.
        vimeoViewModel = new ViewModelProvider(getActivity()).get(VimeoVideoViewModel.class);
        freeCoursesViewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);

        ((RecyclerView) binding.listOrPlayer).setHasFixedSize(true);
        ((RecyclerView) binding.listOrPlayer).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SwipeRefreshLayout) binding.extraBinding).setOnRefreshListener(() -> onRetry());
        // The same onRetry used by the swipe listener also runs on first display, before the
        // request below. The request passes the fragment itself as its callback target.
        onRetry();
        freeCoursesViewModel.getLiveAndUpcomingVideos(examId, this);

    }

    @Override
    public void onStudyClassEmpty() {
        // Empty results still call showProgress, as the non-empty path in showFreeClasses does. It
        // then stops the swipe spinner and swaps the list for the no-data views.
        showProgress();
        Logger2.debug("noData: ");
        ((SwipeRefreshLayout) binding.extraBinding).setRefreshing(false);
        ((ImageView) binding.thirdText).setVisibility(View.VISIBLE);
        ((RelativeLayout) binding.toolbarBinding).setVisibility(View.VISIBLE);
        ((TextView) binding.secondText).setVisibility(View.GONE);
        ((RecyclerView) binding.listOrPlayer).setVisibility(View.GONE);
    }

    @Override
    public void showFreeClasses(List<? extends FreeClassModel> models) {
        // An empty list is routed to onStudyClassEmpty, so both empty paths end in one view state.
        if (models.isEmpty()) {
            onStudyClassEmpty();
            return;
        }
        showProgress();
        ((SwipeRefreshLayout) binding.extraBinding).setRefreshing(false);
        ((RecyclerView) binding.listOrPlayer).setVisibility(View.VISIBLE);
        // A new adapter is built on every delivery instead of updating the previous one. The raw
        // List cast widens the wildcard type for the adapter's constructor.
        LiveClassAdapter4 ytAdapter = new LiveClassAdapter4(getActivity(), (List) models, this);
        ((RecyclerView) binding.listOrPlayer).setAdapter(ytAdapter);
    }

    @Override
    public void showYoutubeStudy(List<? extends YoutubeClassStudyModel> models) {

    }

    @Override
    public void showYoutubeExams(List<? extends YoutubeClassExamListModel> models) {

    }
}
