/*
 * Shows a course's live classes and upcoming classes in two lists, or a placeholder when both
 * lists are empty. onCreateView inflates the layout, checks that every required child view exists
 * and stores them in binding. onViewCreated then reads the arguments, gets both view models, sets
 * up the two RecyclerViews and starts a load, passing this fragment as the listener.
 * showLiveAndUpcoming receives the result, builds the adapters and picks which parts of the layout
 * are visible. binding must be set before any other method runs, because every one of them
 * dereferences it.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LiveVideoAdapter3;
import app.adapter.UpcomingLiveAdapter;
import app.logging.Logger2;
import app.ui.binding.LayoutVariantBinding;
import app.ui.callback.LiveUpcomingListener;
import app.ui.callback.LiveVideoClickListener;
import app.ui.callback.PlaceholderView;
import app.util.ViewFinder;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.UpcomingLiveModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

public class LiveUpcomingFragment extends BaseCourseFragment implements LiveUpcomingListener, PlaceholderView, LiveVideoClickListener {
    /**
     * Rebuilt on each showLiveAndUpcoming call that has visible live entries; the previous adapter
     * is dropped.
     */
    public LiveVideoAdapter3 liveAdapter;
    public UpcomingLiveAdapter upcomingAdapter;
    public LiveUpcomingViewModel liveUpcomingViewModel;
    public FragmentActivity activity;
    public String courseId;
    public String isPurchased;
    /**
     * Created once in onViewCreated and handed to every live adapter built later.
     */
    public Dialog dialog;
    public VimeoVideoViewModel vimeoViewModel;
    /**
     * Decides which view model load call onViewCreated makes; false when the argument is absent.
     */
    public boolean isFolderCourse = false;
    /**
     * Points to this instance and is passed as both callback arguments of the live adapter and to
     * checkBlockList.
     */
    public LiveUpcomingFragment fragment;
    /**
     * Null until onCreateView succeeds.
     */
    public LayoutVariantBinding binding;

    @Override
    public final void showEmptyState(boolean show) {
        // true hides the heading, both lists and the extra heading, and shows only the placeholder
        // layout; false reverses all five.
        if(show) {
            ((View) binding.titleView).setVisibility(View.GONE);
            ((View) binding.recyclerView).setVisibility(View.GONE);
            ((View) binding.footerView).setVisibility(View.GONE);
            ((View) binding.extraView).setVisibility(View.GONE);
            ((View) binding.rootLayout).setVisibility(View.VISIBLE);
        } else {
            ((View) binding.titleView).setVisibility(View.VISIBLE);
            ((View) binding.recyclerView).setVisibility(View.VISIBLE);
            ((View) binding.footerView).setVisibility(View.VISIBLE);
            ((View) binding.extraView).setVisibility(View.VISIBLE);
            ((View) binding.rootLayout).setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_upcoming_course, null, false);
        // Tracks the view currently looked up, for the error message below
        int missingId = R.id.live_heading;
        // Each lookup first stores its ID in missingId, so a failed lookup names that view; if
        // liveRecycler is absent, the exception reports R.id.liveRecycler.
        TextView liveHeading = (TextView) ViewFinder.findChildViewById(view, R.id.live_heading);
        if (liveHeading != null) {
            missingId = R.id.liveRecycler;
            RecyclerView liveRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.liveRecycler);
            if (liveRecycler != null) {
                missingId = R.id.no_corse_image;
                ImageView noCourseImage = (ImageView) ViewFinder.findChildViewById(view, R.id.no_corse_image);
                if (noCourseImage != null) {
                    missingId = R.id.no_item;
                    TextView noItem = (TextView) ViewFinder.findChildViewById(view, R.id.no_item);
                    if (noItem != null) {
                        missingId = R.id.no_item_layout;
                        LinearLayout noItemLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.no_item_layout);
                        if (noItemLayout != null) {
                            missingId = R.id.upcoming_heading;
                            TextView upcomingHeading = (TextView) ViewFinder.findChildViewById(view, R.id.upcoming_heading);
                            if (upcomingHeading != null) {
                                missingId = R.id.upcomingRecycler;
                                RecyclerView upcomingRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.upcomingRecycler);
                                if (upcomingRecycler != null) {
                                    // The layout's root must be a NestedScrollView, or this cast
                                    // throws ClassCastException.
                                    NestedScrollView root = (NestedScrollView) view;
                                    binding = new LayoutVariantBinding(root, liveHeading, liveRecycler, noCourseImage, noItem, noItemLayout, upcomingHeading, upcomingRecycler);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null; the fragment then fails to
        // create its view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        fragment = this;
        // getArguments() must be non-null here. getString returns null for a missing key.
        courseId = getArguments().getString("courseid");
        isPurchased = getArguments().getString("isPurchased");
        isFolderCourse = getArguments().getBoolean("isFolderCourse");
        dialog = new Dialog(context);
        // ViewModelProvider(this) scopes both view models to this fragment, so a recreated view
        // gets the same instances.
        liveUpcomingViewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        vimeoViewModel = new ViewModelProvider(this).get(VimeoVideoViewModel.class);

        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
        ((RecyclerView) binding.extraView).setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView) binding.extraView).setHasFixedSize(true);
        
        // Both load calls take the same course ID and this fragment as the listener.
        if(isFolderCourse) {
            liveUpcomingViewModel.getNewCourseLive(courseId, this);
        } else {
            liveUpcomingViewModel.getLiveUpcomingClass(courseId, this);
        }
        
        // Runs after the load request in both branches.
        liveUpcomingViewModel.checkBlockList(fragment);
    }
    
    @Override
    public final boolean isScreenRecording() {
        // true only when the window lacks FLAG_SECURE and the ACTIVATE_SCREENSHOT preference is
        // false or unset. With FLAG_SECURE set, the mask is nonzero and the result is false
        // whatever the preference says.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE)
             == 0 && !prefs.getBoolean("ACTIVATE_SCREENSHOT", false);
    }

    @Override
    public final void showLiveAndUpcoming(UpcomingLiveModel upcomingLiveModel) {
        // The four branches cover every pair of sizes, because a size can only be zero or
        // positive. filterVisibleLive runs again in each condition and each adapter. Example: two
        // live entries, both with status "0", and one upcoming entry give a filtered live size of
        // 0, so the upcoming-only branch runs.
        if (filterVisibleLive(upcomingLiveModel.getLive()).size() == 0 && upcomingLiveModel.getUpcoming().size() == 0) {
            showEmptyState(true);
        } else if (upcomingLiveModel.getUpcoming().size() > 0 && filterVisibleLive(upcomingLiveModel.getLive()).size() == 0) {
            // Upcoming only: the extra heading and extraView show the upcoming adapter, and the
            // live heading, live list and placeholder are hidden.
            upcomingAdapter = new UpcomingLiveAdapter(activity, upcomingLiveModel.getUpcoming());
            ((View) binding.footerView).setVisibility(View.VISIBLE);
            ((View) binding.extraView).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.extraView).setAdapter(upcomingAdapter);
            ((View) binding.recyclerView).setVisibility(View.GONE);
            ((View) binding.titleView).setVisibility(View.GONE);
            ((View) binding.rootLayout).setVisibility(View.GONE);
        } else if (upcomingLiveModel.getUpcoming().size() == 0 && filterVisibleLive(upcomingLiveModel.getLive()).size() > 0) {
            // Live only: the filtered list fills recyclerView, and the upcoming parts and
            // placeholder are hidden.
            liveAdapter = new LiveVideoAdapter3(activity, fragment, fragment, filterVisibleLive(upcomingLiveModel.getLive()), dialog, isPurchased);
            ((View) binding.titleView).setVisibility(View.VISIBLE);
            ((View) binding.recyclerView).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.recyclerView).setAdapter(liveAdapter);
            ((View) binding.extraView).setVisibility(View.GONE);
            ((View) binding.footerView).setVisibility(View.GONE);
            ((View) binding.rootLayout).setVisibility(View.GONE);
        } else if (upcomingLiveModel.getUpcoming().size() > 0 && filterVisibleLive(upcomingLiveModel.getLive()).size() > 0) {
            // Both lists are filled and shown, and only the placeholder is hidden.
            liveAdapter = new LiveVideoAdapter3(activity, fragment, fragment, filterVisibleLive(upcomingLiveModel.getLive()), dialog, isPurchased);
            ((RecyclerView) binding.recyclerView).setAdapter(liveAdapter);
            upcomingAdapter = new UpcomingLiveAdapter(activity, upcomingLiveModel.getUpcoming());
            ((RecyclerView) binding.extraView).setAdapter(upcomingAdapter);
            ((View) binding.recyclerView).setVisibility(View.VISIBLE);
            ((View) binding.extraView).setVisibility(View.VISIBLE);
            ((View) binding.titleView).setVisibility(View.VISIBLE);
            ((View) binding.footerView).setVisibility(View.VISIBLE);
            ((View) binding.rootLayout).setVisibility(View.GONE);
        }
    }

    // Keeps only the live classes whose app status is not "0"
    public final List<LiveVideoModel> filterVisibleLive(List<LiveVideoModel> live) {
        // Builds a new list and leaves the input unchanged; a null input list throws
        // NullPointerException.
        List<LiveVideoModel> liveVideoModels = new ArrayList<>();
        for (LiveVideoModel videoModel : live) {
            // Logs every entry, including those filtered out.
            Logger2.log(videoModel.toString());
            // A null app status throws NullPointerException. Any other value than "0", including
            // an empty string, is kept.
            if (!videoModel.getAppStatus().equals("0")) {
                liveVideoModels.add(videoModel);
            }
        }

        return liveVideoModels;
    }

    @Override
    public final void setSelectedRecord(AllRecordModel model) {
        // Only forwards the record to the view model, which holds the selection.
        liveUpcomingViewModel.setSelectedRecordVideo(model);
    }

    @Override
    public final void setSelectedLiveVideo(LiveVideoModel model) {
        // Same forwarding, for a chosen live video.
        liveUpcomingViewModel.setSelectedLiveVideoModel(model);
    }
}
