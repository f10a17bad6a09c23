/*
 * Lists special-class videos. On each resume it asks the activity-scoped view model for them,
 * passing itself as the callback, and the view model reports back through showLiveUpcoming,
 * showUpcoming, showContent or selectRecord. Results are merged into one list, upcoming first,
 * then live, then recorded, and handed to a new LiveVideoAdapter. Empty results switch to the
 * no-item layout, and showContent(false) switches to the no-network layout. The views, dialog and
 * view model are set up in onViewCreated, which runs before onResume.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LiveVideoAdapter;
import app.ui.callback.SpecialClassView;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveUpcomingRecordedModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.UpcomingLiveModel;
import com.tornevo.core.viewmodel.SpecialClassViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

public class SpecialClassFragment extends BaseCourseFragment implements SpecialClassView {

    /**
     * Shadows the base context field and is set and cleared alongside it.
     */
    public Context context;
    /**
     * Reference to this fragment, set in onViewCreated and handed to each adapter.
     */
    public SpecialClassFragment self;

    /**
     * A single Dialog, built in onViewCreated and shared with every adapter created here.
     */
    public Dialog dialog;
    public RecyclerView recyclerView;
    public SpecialClassViewModel specialClassViewModel;
    public LinearLayout noNetworkLayout;
    public LinearLayout noItemLayout;
    public TextView headingView;

    @Override
    public final void onResume() {
        super.onResume();
        // Videos are fetched again on every resume, so returning to the screen rebuilds the list.
        specialClassViewModel.getSpecialClassVideos("1000", this);
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        return inflater.inflate(R.layout.fragment_special_classes, viewGroup, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.self = this;

        this.recyclerView = view.findViewById(R.id.specialClassRecycler);
        this.noNetworkLayout = view.findViewById(R.id.no_network_layout);
        this.headingView = view.findViewById(R.id.heading);
        this.noItemLayout = view.findViewById(R.id.no_item_layout);
        this.dialog = new Dialog(this.context);
        // Scoped to the host activity, so this is the same instance any other requester for that
        // activity receives, selected record included.
        this.specialClassViewModel = new ViewModelProvider(this.getActivity()).get(SpecialClassViewModel.class);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // Tells RecyclerView that adapter changes do not resize the list view itself.
        this.recyclerView.setHasFixedSize(true);
    }

    @Override
    public final void showLiveUpcoming(LiveUpcomingRecordedModel model) {
        // All three lists must be non-null; when all three are empty, the empty state is shown
        // instead.
        if (model.getLive().isEmpty() &&
                model.getUpcoming().isEmpty() &&
                model.getRecorded().isEmpty()) {
            this.showEmptyState();
        } else {
            this.recyclerView.setVisibility(View.VISIBLE);
            Context context = getContext();
            List<LiveVideoModel> liveModels = model.getLive();
            List<LiveVideoModel> upcomingModels = model.getUpcoming();
            List<LiveVideoModel> recordedModels = model.getRecorded();

            // Upcoming items come before live ones, then recorded ones: 2 upcoming, 1 live and 3
            // recorded fill positions 0-1, 2 and 3-5.
            ArrayList<LiveVideoModel> liveVideoModels = new ArrayList<>();
            liveVideoModels.addAll(upcomingModels);
            liveVideoModels.addAll(liveModels);
            liveVideoModels.addAll(recordedModels);
            Dialog dialog = this.dialog;
            SpecialClassFragment self = this.self;
            LiveVideoAdapter adapter = new LiveVideoAdapter(context, liveVideoModels, dialog, false, self);
            // Each report replaces the previous adapter with a new one.
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final void showUpcoming(UpcomingLiveModel model) {
        // Only the live and upcoming lists are merged here, upcoming first.
        if (model.getLive().isEmpty() &&
                model.getUpcoming().isEmpty()) {
            this.showEmptyState();
        } else {
            Context context = getContext();
            List<LiveVideoModel> liveModels = model.getLive();
            List<LiveVideoModel> upcomingModels = model.getUpcoming();

            ArrayList<LiveVideoModel> liveVideoModels = new ArrayList<>();
            liveVideoModels.addAll(upcomingModels);
            liveVideoModels.addAll(liveModels);
            Dialog dialog = this.dialog;
            SpecialClassFragment self = this.self;
            LiveVideoAdapter adapter = new LiveVideoAdapter(context, liveVideoModels, dialog, false, self);
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final void selectRecord(AllRecordModel selectedRecordVideo) {
        // Stores the chosen recording in the activity-scoped view model.
        this.specialClassViewModel.setSelectedRecordVideo(selectedRecordVideo);
    }

    @Override
    public final void showContent(boolean status) {
        // true shows the list and heading, false shows the no-network layout, and in either case
        // the no-item layout is hidden.
        if (status) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.headingView.setVisibility(View.VISIBLE);
            this.noNetworkLayout.setVisibility(View.GONE);
        } else {
            this.noNetworkLayout.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            this.headingView.setVisibility(View.GONE);
        }
        this.noItemLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the list, the heading and the no-network layout so only the no-item layout shows.
     */
    public final void showEmptyState() {
        this.noNetworkLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);
        this.headingView.setVisibility(View.GONE);
        this.noItemLayout.setVisibility(View.VISIBLE);
    }
}
