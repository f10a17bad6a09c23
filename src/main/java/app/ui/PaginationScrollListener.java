package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AppUtils;

/**
 * Loads the next page of job alerts when the list is scrolled to its end.
 */
public class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final JobNotificationFragment owner;

    public PaginationScrollListener(JobNotificationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (AppUtils.isScrolledToEnd((RecyclerView) owner.binding.first)) {
            // isLoading prevents a second request while one page is still in flight.
            if (!owner.isLoading) {
                // Placeholder row shown while the next page loads
                owner.jobAdapter.items.add(null);
                owner.jobAdapter.notifyItemInserted(owner.jobAdapter.getItemCount() - 1);
                owner.isLoading = true;
                // The offset is the item count minus the placeholder, e.g. 20 loaded items plus
                // the null row give offset 20.
                owner.jobViewModel.getJobNotification(owner.jobType, owner.jobAdapter.getItemCount() - 1, owner);
            }
        }

    }
}
