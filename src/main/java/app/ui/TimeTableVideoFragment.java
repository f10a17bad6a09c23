/*
 * Shows a class timetable list with pull-to-refresh and an error state. onCreateView binds the
 * views and creates the TimeTableViewModel, the LiveUpcomingViewModel, the activity reference and
 * a dialog. It also sets the refresh listener and asks the live view model to check the block
 * list. onResume then fetches the timetable with this fragment as callback. Errors arrive in
 * showError, and the selection methods forward chosen live or recorded videos to the live view
 * model.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.callback.ActionDispatcher;
import app.ui.binding.ListLayoutHolder;
import app.ui.callback.HelpView;
import app.ui.callback.LiveVideoClickListener;
import adapters.CourseListAdapter;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;
import com.tornevo.core.viewmodel.TimeTableViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

public class TimeTableVideoFragment extends BaseFragment implements HelpView, LiveVideoClickListener {
    /**
     * Points at this fragment once onCreateView has run; onResume passes it as the callback.
     */
    public TimeTableVideoFragment self;

    public TimeTableViewModel timeTableViewModel;
    public FragmentActivity activity;
    public LiveUpcomingViewModel liveUpcomingViewModel;
    public Dialog loadingDialog;
    public ListLayoutHolder binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against container so its layout params resolve, but not attached, since the
        // fragment system attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_time_table_video, container, false);
        // id holds the view being looked up, so the exception below names the first missing child.
        int id = R.id.no_live_class_layout;
        RelativeLayout noLiveClassLayout = ViewBindings.findChildViewById(view, id);
        if (noLiveClassLayout != null) {
            id = R.id.no_live_course_image;
            ImageView noLiveCourseImage = ViewBindings.findChildViewById(view, id);
            if (noLiveCourseImage != null) {
                id = R.id.no_network;
                View noNetworkView = ViewBindings.findChildViewById(view, id);
                if (noNetworkView != null) {
                    CourseListAdapter noNetwork = CourseListAdapter.bind(noNetworkView);
                    id = R.id.timetable_list;
                    RecyclerView timetableList = ViewBindings.findChildViewById(view, id);
                    if (timetableList != null) {
                        id = R.id.timetable_swipe_refresh;
                        SwipeRefreshLayout refresher = ViewBindings.findChildViewById(view, id);
                        if (refresher != null) {
                            binding = new ListLayoutHolder((LinearLayout) view, noLiveClassLayout, noNetwork,
                                    timetableList, refresher, 1);
                            // Created during view creation, so they exist before onResume needs
                            // timeTableViewModel.
                            timeTableViewModel = new ViewModelProvider(this).get(TimeTableViewModel.class);
                            liveUpcomingViewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
                            // The fragment is attached during onCreateView, so getActivity()
                            // returns the host used for the dialog and for the window flags read
                            // in isScreenRecording.
                            activity = getActivity();
                            self = this;
                            loadingDialog = new Dialog(activity);
                            binding.refresher.setOnRefreshListener(new ActionDispatcher(this,23));
                            liveUpcomingViewModel.checkBlockList(self);
                            return binding.header;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        timeTableViewModel.fetchTimeTable(self);
    }

    @Override
    public void showError(String error) {
        // On error the spinner stops, the empty view inside binding.adapter shows the message, and
        // the list and footer are hidden.
        binding.refresher.setRefreshing(false);
        binding.adapter.emptyLayout.setVisibility(View.VISIBLE);
        ((TextView) binding.adapter.emptyText).setText(error);
        binding.list.setVisibility(View.GONE);
        binding.footer.setVisibility(View.GONE);
    }

    @Override
    public boolean isScreenRecording() {
        int flags = activity.getWindow().getAttributes().flags;
        // True only when the ACTIVATE_SCREENSHOT preference is false or absent and FLAG_SECURE is
        // clear on the window; for example a flags value containing 0x2000 (FLAG_SECURE) makes it
        // false whatever the preference holds.
        return !prefs.getBoolean("ACTIVATE_SCREENSHOT", false) && ((flags & WindowManager.LayoutParams.FLAG_SECURE) == 0);
    }

    public List<LiveVideoModel> filterLiveVideos(List<LiveVideoModel> list) {
        List<LiveVideoModel> liveVideos = new ArrayList<>();
        for(LiveVideoModel model : list) {
            // Keeps models whose app status is not "0"; statuses "1", "0", "2" keep the first and
            // third. A null status throws NullPointerException.
            if(!model.getAppStatus().equals("0")) liveVideos.add(model);
        }
        return liveVideos;
    }

    @Override
    public void setSelectedLiveVideo(LiveVideoModel model) {
        // Stores the chosen live video in the fragment-scoped LiveUpcomingViewModel, as
        // setSelectedRecord does for recorded videos.
        liveUpcomingViewModel.setSelectedLiveVideoModel(model);
    }

    @Override
    public void setSelectedRecord(AllRecordModel model) {
        liveUpcomingViewModel.setSelectedRecordVideo(model);
    }
}
