package app.ui;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NotificationAdapter;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.viewmodel.NotificationViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.Collections;
import java.util.List;

/**
 * Shows the notifications held by NotificationViewModel in reverse of the order it returns them,
 * with an empty-state layout when there are none. When hosted by MainActivity, opening the screen
 * hides the notification badge and sets the unreadNotification count in the default preferences to
 * 0. The view model and empty layout are set up in onCreateView, and the list is built in
 * onViewCreated.
 */
public class NotificationFragment extends BaseCourseFragment {
    public NotificationViewModel notificationViewModel;
    public RecyclerView recyclerView;
    public LinearLayout noItemLayout;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_notification, viewGroup, false);
        // Created here so that onViewCreated can read the list from it.
        this.notificationViewModel = (NotificationViewModel) new ViewModelProvider(this).get(NotificationViewModel.class);
        this.noItemLayout = (LinearLayout) inflate.findViewById(R.id.no_item_layout);
        // Hidden by default and made visible only when the list is empty.
        this.noItemLayout.setVisibility(8);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.notificationBadge.setVisibility(8);
            // The count is written with apply(), so the write finishes asynchronously.
            PreferenceManager.getDefaultSharedPreferences(mainActivity.preferenceHelper.context).edit().putInt("unreadNotification", 0).apply();
        }
        List notificationEntityList = this.notificationViewModel.getNotificationEntityList();
        // The returned list is reversed in place before it reaches the adapter.
        Collections.reverse(notificationEntityList);
        // The adapter is still attached for an empty list, so the empty layout shows above an
        // empty RecyclerView.
        if (notificationEntityList.isEmpty()) {
            this.noItemLayout.setVisibility(0);
        }
        this.recyclerView = (RecyclerView) view.findViewById(R.id.notification_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(new NotificationAdapter(getActivity(), notificationEntityList));
    }
}
