/*
 * Shows a list of groups that a TelegramViewModel fetches, with an empty state when there are
 * none. onCreateView inflates the layout and checks each required child in turn. onViewCreated
 * asks the view model to fetch with this fragment as the callback, and the view model then calls
 * showTelegramList or onTelegramEmpty, which switch which of the two views is visible. A tap on a
 * row comes back through onItemClick and opens that group's link via AppUtils.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.TelegramGroupAdapter;
import app.ui.binding.RecyclerContainerBinding;
import app.ui.callback.TelegramView;
import app.ui2.AppUtils;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.viewmodel.TelegramViewModel;
import com.starwebindia.shubhamclassesapp.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;

public final class TelegramFragment extends BaseFragment implements TelegramView, TelegramGroupAdapter.OnItemClickListener {

    public static final int DEFAULT_POSITION = 0;

    public TelegramGroupAdapter telegramAdapter;
    public RecyclerContainerBinding binding;
    public LinkedHashMap cache;

    public TelegramFragment() {
        super();
        this.cache = new LinkedHashMap();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated with no parent and not attached; the fragment system attaches the
        // returned root itself.
        View view = inflater.inflate(R.layout.fragment_telegram_test_series, null, false);
        // id always holds the view being looked up, so the exception below names the first missing
        // one; for example a missing no_data_text leaves id at R.id.no_data_text.
        int id = R.id.no_data_image;
        ImageView noDataImage = ViewBindings.findChildViewById(view, id);
        if (noDataImage != null) {
            id = R.id.no_data_layout;
            LinearLayout noDataLayout = ViewBindings.findChildViewById(view, id);
            if (noDataLayout != null) {
                id = R.id.no_data_text;
                TextView noDataText = ViewBindings.findChildViewById(view, id);
                if (noDataText != null) {
                    id = R.id.recycler;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        // Only the root, the no-data layout and the list are kept in the binding;
                        // the image and text are looked up just to require that they exist.
                        binding = new RecyclerContainerBinding((RelativeLayout) view, noDataLayout, recyclerView);
                        RelativeLayout root = binding.headerLayout;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
        // returned across configuration changes.
        TelegramViewModel telegramViewModel = new ViewModelProvider(this).get(TelegramViewModel.class);
        if (telegramViewModel != null) {
            telegramViewModel.fetch(this, "-1", "3");
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("telegramViewModel");
        throw null;
    }

    @Override
    public void showTelegramList(List<? extends TelegramModel> telegramModelList) {
        Intrinsics.checkNotNullParameter(telegramModelList, "telegramModelList");
        // showTelegramList and onTelegramEmpty set these two views to opposite states, so only one
        // of listView and bodyLayout is visible after either call.
        binding.bodyLayout.setVisibility(View.GONE);
        binding.listView.setVisibility(View.VISIBLE);
        // Each call builds a new adapter and layout manager, replacing whatever list was shown
        // before.
        telegramAdapter = new TelegramGroupAdapter(
                getContext(), (List<TelegramModel>) telegramModelList,
                new com.amplifyframework.devmenu.h_2(this, 24)
        );
        // Orientation 1 is LinearLayoutManager.VERTICAL; false means items are not laid out in
        // reverse.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(telegramAdapter);
    }

    @Override
    public void onItemClick(TelegramModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        AppUtils.openTelegramLink(model.getLink(), context);
    }

    @Override
    public void onTelegramEmpty() {
        binding.listView.setVisibility(View.GONE);
        binding.bodyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cache.clear();
    }
}
