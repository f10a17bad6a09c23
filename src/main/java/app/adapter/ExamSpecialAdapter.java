/*
 * Lists exam-special videos with endless scrolling. A null entry in items stands for a loading row
 * shown with an indeterminate progress bar, and other entries bind an ExamSpecialModel with a
 * Glide-loaded thumbnail. A scroll listener added in the constructor checks how near the end the
 * last visible row is and, when isLoading is false, asks the owning LiveVideoFragment through
 * pagingListener for the next page. isLoading stays true after a request until something resets
 * it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.ExamSpecialModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;

import app.listeners.ClickDispatcher3;
import app.listeners.DispatchingClickListener;
import app.ui.LiveVideoFragment;
import app.ui.binding.ExamSpecialItemBinding;
import app.ui2.AppUtils;
import app.callback.AudioResultCallback;

public final class ExamSpecialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A raw list that mixes ExamSpecialModel entries with null loading markers.
     */
    public ArrayList items = new ArrayList();
    public boolean isLoading;
    public int lastVisibleItem;
    public AudioResultCallback pagingListener;
    public ExamSpecialListener listener;
    public int firstVisibleItem;
    /**
     * How many rows from the end the last visible row may be before the next page is requested.
     */
    public int visibleThreshold = 2;

    public ExamSpecialAdapter(RecyclerView recyclerView) {
        // Paging is only wired for a LinearLayoutManager set before construction; any other layout
        // manager gets no scroll listener, so no further pages are requested.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public final void onScrolled(RecyclerView recyclerView, int dX, int dY) {
                    // Despite the names, lastVisibleItem holds the total row count and
                    // firstVisibleItem the last visible position. For example, 20 rows with row 18
                    // visible and a threshold of 2 gives 20 <= 20, which triggers a load.
                    lastVisibleItem = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    if (!isLoading && lastVisibleItem <= (firstVisibleItem
                            + visibleThreshold)) {
                        // Without a pagingListener nothing is fetched, but isLoading is still set
                        // below.
                        if (pagingListener != null) {
                            // Adds a loading row, then either stops paging or requests the next page
                            LiveVideoFragment fragment = (LiveVideoFragment) pagingListener.owner;
                            fragment.adapter.items.add(null);
                            fragment.adapter.notifyItemInserted(fragment.adapter.items.size() - 1);
                            int offset = fragment.page;
                            // The offset advances by the size of the last page. For example,
                            // offset 20 plus 10 items gives 30. When that reaches the total, no
                            // fetch is made. That branch clears the fragment adapter's flag, but
                            // the flag is set to true again just below.
                            int nextOffset = LiveVideoFragment.videoCache.size() + offset;
                            fragment.page = nextOffset;
                            if (nextOffset >= fragment.total) {
                                fragment.adapter.items.remove(fragment.adapter.items.size() - 1);
                                // After the removal, size() equals the index the loading row had,
                                // so this notifies the right position.
                                fragment.adapter.notifyItemRemoved(fragment.adapter.items.size());
                                fragment.adapter.isLoading = false;
                            } else {
                                fragment.loadVideos(nextOffset);
                            }
                        }
                        isLoading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are loading rows (type 0); any other entry is type 1.
        return items.get(position) != null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType) {

        if (viewType == 1) {
            // Real rows are inflated through data binding; loading rows use a plain layout.
            ExamSpecialItemBinding binding = (ExamSpecialItemBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.special_live_list_item, parent, false);
            return new ExamSpecialViewHolder(binding);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        if (holder instanceof ExamSpecialViewHolder) {
            ExamSpecialViewHolder viewHolder = (ExamSpecialViewHolder) holder;
            ExamSpecialModel model = (ExamSpecialModel) items.get(position);
            // The thumbnail URL is derived from the model's link rather than read directly.
            com.bumptech.glide.Glide.with(viewHolder.binding.getRoot())
                    .load(AppUtils.getThumbnailUrl(model.getLink()))
                    .into(viewHolder.binding.iconView);
            viewHolder.binding.setExamSpecial(model);
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // Guards against items being set to null from outside, since the field is public.
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    public final class ExamSpecialViewHolder extends RecyclerView.ViewHolder {
        public final ExamSpecialAdapter adapter = ExamSpecialAdapter.this;
         public ExamSpecialItemBinding binding;

        public ExamSpecialViewHolder(ExamSpecialItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Listeners are attached once per holder, not on each bind; each dispatcher gets the
            // holder and a case number.
            this.binding.cardView.setOnClickListener(new DispatchingClickListener(this, 10));
            this.binding.menuButton.setOnClickListener(new ClickDispatcher3(this, 6));
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

}
