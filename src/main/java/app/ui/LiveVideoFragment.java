/*
 * Shows a paged list of videos fetched from the API in a RecyclerView, and opens a player screen
 * when one is tapped. onCreateView builds the view binding by looking up each required child view.
 * onViewCreated then attaches the adapter and requests the first page. Each call to loadVideos
 * copies its page into the static videoCache and appends that to the adapter's items. The progress
 * bar is visible only while a request is in flight, and the empty-state layout is toggled from
 * each response.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.EPSpecialResponse;
import com.tornevo.core.model.ExamSpecialModel;
import com.starwebindia.shubhamclassesapp.R;

import app.adapter.ExamSpecialAdapter;
import app.adapter.ExamSpecialListener;
import app.api.ApiClient;
import app.ui.binding.FragmentLiveBinding;
import app.ui2.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveVideoFragment extends BaseCourseFragment implements ExamSpecialListener {

    /**
     * Static, so every instance shares it; it holds only the latest non-empty page, because it is
     * cleared before each copy into the adapter.
     */
    public static ArrayList videoCache = new ArrayList<>();
    public FragmentLiveBinding binding;

    public ExamSpecialAdapter adapter;
    public List<ExamSpecialModel> videos = new ArrayList<>();
    /**
     * Passed to the first loadVideos call from onViewCreated; total is overwritten from each
     * status-200 response.
     */
    public int page = 0;
    public int total = 0;

    /**
     * The page number is sent as a string, and the call is asynchronous: the progress bar stays
     * visible until onResponse or onFailure hides it.
     */
    public final void loadVideos(int page) {
        binding.progressBar.setVisibility(View.VISIBLE);

        ApiClient.getInstance().getApi().getExamSpecials(String.valueOf(page)).enqueue(new retrofit2.Callback<EPSpecialResponse>() {

            @Override
            public void onResponse(retrofit2.Call<EPSpecialResponse> call, retrofit2.Response<EPSpecialResponse> response) {
                binding.progressBar.setVisibility(View.GONE);
                if (response.body() != null) {
                    // This status comes from the response body, separate from the HTTP code
                    // checked below.
                    if (response.body().getStatus() == 200) {
                        // Integer.parseInt throws NumberFormatException if the total field is not
                        // a plain integer.
                        total = Integer.parseInt(response.body().getTotal());
                        videos = response.body().getData();
                        if (videos.size() > 0) {
                            // Clearing first makes addAll below append only this page; with 20
                            // items already shown and a 10-item page, the adapter ends with 30.
                            videoCache.clear();
                            videoCache.addAll(videos);
                            // videoCache is non-empty at this point, so this always passes false
                            // and hides the empty state.
                            showEmptyState(videoCache.size() > 0 ? false : true);
                            // The recycled view holders are dropped before the full
                            // notifyDataSetChanged refresh.
                            binding.rvLive.getRecycledViewPool().clear();
                            adapter.items.addAll(videoCache);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty page shows the empty state only when no earlier pages are
                            // already in the list.
                            showEmptyState(adapter.items.isEmpty());
                        }
                        // isLoading is reset only on a status-200 body; the other paths leave it
                        // unchanged.
                        adapter.isLoading = false;
                    } else {
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(requireContext(), response.body().getMessage(), 0).show();
                    }
                } else {
                    Toast.makeText(requireContext(), response.message(), 0).show();
                }
                // Checked separately from the body, so a 401 shows the session toast after
                // whichever toast above already ran.
                if (401 == response.code()) {
                    Toast.makeText(context, AppUtils.getString(R.string.session_timeout), 0).show();
                    hideProgress();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<EPSpecialResponse> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                // The toast is shown only while attached to an activity, since requireContext
                // throws once the fragment is detached.
                if (getActivity() != null)
                    Toast.makeText(requireContext(), getActivity().getResources().getString(R.string.something_went_wrong_), 0).show();
                cm.a_2.d(t, "onFailure: ");
            }
        });
    }

    /**
     * true shows the "No Videos" layout; false only hides it and leaves its text as it was.
     */
    public final void showEmptyState(boolean show) {
        if (show) {
            binding.noDataText.setText("No Videos");
            binding.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onExamSpecialSelected(ExamSpecialModel model) {
        // Records a "Viewed" lead for the item before opening the player; parseInt throws if the
        // model's id is not numeric.
        saveLeads("Viewed", Integer.parseInt(model.getId()), 6);
        Intent intent = new Intent(requireActivity(), YoutubePlayer2Activity.class);
        intent.putExtra("url", model.getLink());
        intent.putExtra("title", model.getTitle());
        intent.putExtra("is_notification", false);
        intent.putExtra("is_current_affair", true);
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Inflated without a parent, so the root's layout params are not resolved against any
        // container.
        View view = inflater.inflate(R.layout.fragment_live, null, false);
        // Tracks the id of the next view to look up, for the error message
        int missingId = R.id.no_data_image;
        // Each successful lookup advances missingId, so the exception names the first view that is
        // absent; for example, a missing progress bar gives R.id.progress_bar.
        ImageView noDataImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_data_image);
        if (noDataImage != null) {
            missingId = R.id.no_data_layout;
            RelativeLayout noDataLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_data_layout);
            if (noDataLayout != null) {
                missingId = R.id.no_data_text;
                TextView noDataText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_data_text);
                if (noDataText != null) {
                    missingId = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progress_bar);
                    if (progressBar != null) {
                        missingId = R.id.rv_live;
                        RecyclerView rvLive = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_live);
                        if (rvLive != null) {
                            // The layout's root must be a FrameLayout, otherwise this cast throws
                            // ClassCastException.
                            binding = new FragmentLiveBinding((FrameLayout) view, noDataImage, noDataLayout, noDataText, progressBar, rvLive);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needs the binding that onCreateView created, so this must run after it.
        adapter = new ExamSpecialAdapter(binding.rvLive);
        binding.rvLive.setAdapter(adapter);

        // The first request starts before the paging and selection listeners are set; its response
        // is delivered later through the callback.
        loadVideos(page);

        adapter.pagingListener = new app.callback.AudioResultCallback(this, 14);
        adapter.listener = this;
    }

}
