/*
 * Lists a course's Telegram groups by name and opens a group's link when its row is tapped.
 * onViewCreated asks the view model for the groups, and the answer comes back through
 * showTelegramList or onTelegramEmpty, which switch between the list and the empty view.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.viewmodel.TelegramViewModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.callback.TelegramView;

/**
 * The Telegram groups of a bought course (the "courseid" argument); a group opens its link.
 */
public class CourseTelegramFragment extends BaseCourseFragment implements TelegramView {
    public TelegramViewModel viewModel;
    public ListView groupList;
    public TextView emptyView;
    /**
     * Starts empty and is replaced, not changed, on each result; row positions index into it.
     */
    public List<TelegramModel> groups = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_telegram, container, false);
        groupList = view.findViewById(R.id.course_telegram_list);
        emptyView = view.findViewById(R.id.course_telegram_empty);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TelegramViewModel.class);
        // The row position indexes groups, the same list the names were built from, so row n opens
        // group n's link.
        groupList.setOnItemClickListener((parent, row, position, id) ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(groups.get(position).getLink()))));
        // With no arguments an empty course id is sent.
        String courseId = getArguments() == null ? "" : getArguments().getString("courseid", "");
        // The course purchase type's key is sent as text.
        viewModel.fetch(this, courseId, String.valueOf(PurchaseType.Course.getKey()));
    }

    @Override
    public void onTelegramEmpty() {
        // Guards a call before onCreateView bound the views.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            groupList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTelegramList(List<? extends TelegramModel> items) {
        // Skipped when the view is gone or the fragment is detached, as the adapter needs a
        // context.
        if (groupList == null || getContext() == null) {
            return;
        }
        groups = new ArrayList<>(items);
        List<String> names = new ArrayList<>();
        for (TelegramModel group : groups) {
            names.add(group.getGroup_name());
        }
        groupList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        emptyView.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        groupList.setVisibility(groups.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
