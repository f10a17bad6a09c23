/*
 * Keeps typed references for two layouts that pair a list with a toolbar binding, header views and
 * text fields. variant 0 or 1 records which constructor filled the fields. Two fields are typed
 * Object because they hold unlike things per variant, and headerView and actionButton also change
 * widget type, so callers must check variant before casting.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.CourseListAdapter;

public final class SearchListBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View headerView;
    /**
     * Holds an EditText in variant 0 and a CourseListAdapter in variant 1.
     */
    public final Object searchInput;
    public final RecyclerView listView;
    /**
     * Holds a NoDataBinding in variant 0 and a SwipeRefreshLayout in variant 1, whatever the field
     * name suggests.
     */
    public final Object swipeRefresh;
    public final TextView actionButton;
    public final ToolbarBinding toolbarBinding;

    public final int variant;

    /**
     * Variant 0 has a LinearLayout header and a Button as actionButton.
     */
    public SearchListBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView listView,
                             @NonNull LinearLayout contentLayout, @NonNull EditText searchInput,
                             @NonNull NoDataBinding swipeRefresh, @NonNull TextView titleText,
                             @NonNull LinearLayout headerView, @NonNull Button actionButton,
                             @NonNull TextView subtitleText, @NonNull ToolbarBinding toolbarBinding) {
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.swipeRefresh = swipeRefresh;
        this.titleText = titleText;
        this.headerView = headerView;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Variant 1 has a TextView header and actionButton, and an adapter in searchInput.
     */
    public SearchListBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout contentLayout,
                             @NonNull TextView titleText, @NonNull TextView subtitleText,
                             @NonNull TextView headerView, @NonNull CourseListAdapter searchInput,
                             @NonNull RecyclerView listView, @NonNull SwipeRefreshLayout swipeRefresh,
                             @NonNull TextView actionButton, @NonNull ToolbarBinding toolbarBinding) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerView = headerView;
        this.searchInput = searchInput;
        this.listView = listView;
        this.swipeRefresh = swipeRefresh;
        this.actionButton = actionButton;
        this.toolbarBinding = toolbarBinding;
    }
}
