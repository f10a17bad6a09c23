/*
 * Shows a pull-to-refresh list of blogs and opens a tapped blog's content URL in a web view
 * screen. onCreateView inflates the layout and collects its required views, including the included
 * no-data panel, into an ItemCardBinding, throwing if any is missing. onViewCreated gets a
 * fragment-scoped CurrentAffairsViewModel and asks it for blogs, passing the fragment as the
 * BlogView callback. showBlogs then fills the list or shows a "No Blogs" message. Taps come back
 * from BlogAdapter through onBlogClicked.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.NewBlogsDataModel;
import com.tornevo.core.viewmodel.CurrentAffairsViewModel;
import com.starwebindia.shubhamclassesapp.R;

import app.adapter.BlogAdapter;
import app.callback.ActionDispatcher;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.NoDataBinding;
import app.ui.callback.BlogView;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import java.util.LinkedHashMap;
import java.util.List;

public final class NewBlogsFragment extends BaseCourseFragment implements BlogView, BlogAdapter.BlogClickListener {

    public static final int DEFAULT_INDEX = 0;

    public CurrentAffairsViewModel currentAffairsViewModel;
    public BlogAdapter blogAdapter;

    public ItemCardBinding binding;
    public LinkedHashMap blogCache = new LinkedHashMap();

    @Override
    public @NonNull View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_new_blog, null, false);
        // id tracks the view currently being looked up, so the exception below names the first one
        // that is missing. For example, a layout without the refresh view fails with id equal to
        // R.id.refresh.
        int id = R.id.daily_rcv;
        @Nullable RecyclerView daily_rcv = (RecyclerView) ViewFinder.findChildView(layout, R.id.daily_rcv);
        if (daily_rcv != null) {
            id = R.id.header;
            @Nullable TextView contentView = (TextView) ViewFinder.findChildView(layout, R.id.header);
            if (contentView != null) {
                id = R.id.no_data;
                View view = ViewFinder.findChildView(layout, R.id.no_data);
                if (view != null) {
                    // no_data is an included layout, so it is wrapped through NoDataBinding.bind
                    // rather than cast to a single widget.
                    NoDataBinding progressView = NoDataBinding.bind(view);
                    id = R.id.refresh;
                    @Nullable SwipeRefreshLayout footerView = (SwipeRefreshLayout) ViewFinder.findChildView(layout, R.id.refresh);
                    if (footerView != null) {
                        // The cast requires the inflated root to be a LinearLayout, and that same
                        // root is what the fragment returns.
                        binding = new ItemCardBinding((LinearLayout) layout, daily_rcv, contentView, progressView, footerView);
                        LinearLayout rootLayout = binding.getLinearLayout();
                        return rootLayout;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String s = "Missing required view with ID: ".concat(layout.getResources().getResourceName(id));
        throw (new NullPointerException(s));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is stored in its field before getNewBlogs runs. The request therefore
        // starts before the header text and refresh listener are set.
        CurrentAffairsViewModel viewModel = (CurrentAffairsViewModel)(new ViewModelProvider(this)).get(CurrentAffairsViewModel.class);

        currentAffairsViewModel = viewModel;
        viewModel.getNewBlogs(this);
        ((TextView) binding.contentView).setText((CharSequence)"Blogs");
        ((SwipeRefreshLayout) binding.footerView).setOnRefreshListener(new ActionDispatcher(this, 21));
    }

    /**
     * Stops the refresh spinner first, so both the filled and the empty outcome end a
     * pull-to-refresh. A non-empty list gets a new BlogAdapter and layout manager on every call,
     * so each refresh replaces the adapter rather than diffing against the previous list. The list
     * itself is handed to the adapter's differ.
     */
    @Override
    public void showBlogs(@NonNull List<NewBlogsDataModel> blogList) {
        // Stop the loading indicator
        ((SwipeRefreshLayout) binding.footerView).setRefreshing(false);

        // Check if blogList is empty
        if (!AppUtils.isListEmpty(blogList)) {

            // Hide the "No Blogs" message
            ((NoDataBinding) binding.progressView).getRootLayout().setVisibility(View.GONE);

            // Show the RecyclerView
            ((RecyclerView) binding.badgeView).setVisibility(View.VISIBLE);

            // Create a new adapter and attach it
            blogAdapter = new BlogAdapter(this);
            ((RecyclerView) binding.badgeView).setLayoutManager(new LinearLayoutManager(context));
            ((RecyclerView) binding.badgeView).setAdapter(blogAdapter);

            // Submit the list to the adapter
            blogAdapter.differ.submitList(blogList);
        } else {
            // Hide the RecyclerView
            ((RecyclerView) binding.badgeView).setVisibility(View.GONE);

            // Show the "No Blogs" message
            ((NoDataBinding) binding.progressView).getRootLayout().setVisibility(View.VISIBLE);
            ((TextView) ((NoDataBinding) binding.progressView).messageText).setText("No Blogs");
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the map when the view is torn down, so its entries do not carry over to the next
        // view of this fragment.
        this.blogCache.clear();
    }

    @Override
    public void onBlogClicked(@NonNull NewBlogsDataModel blog) {
        // The blog's content URL goes to WebViewActivity as the "url" extra, together with goBack
        // set to true. A null URL is passed through unchanged.
        String url = blog.getContentUrl();

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("goBack", true);
        startActivity(intent);
    }
}
