/*
 * Base for screens that show one list loaded from the server. A subclass must call setUpListScreen
 * first, because every other method uses the views it finds. startLoading checks the network and
 * turns on the refresh spinner. A ListCallback subclass given to a Retrofit call then chooses
 * between showing the data and showing a message. Each show method makes either the list or the
 * message line VISIBLE and the other GONE.
 */
package com.tornevo.core.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.starwebindia.shubhamclassesapp.R;

import java.util.Collection;
import java.util.List;

import app.listeners.PaymentActivity;
import app.logging.Logger2;
import app.ui.binding.ToolbarBinding;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A screen of one swipe-refreshed list (j22_activity_list) under a toolbar, with a message line
 * shown in the list's place when there is nothing to list.
 */
public abstract class ListScreenActivity extends PaymentActivity {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TextView messageText;

    /** Sets the list layout and the toolbar with this title, and finds the list views. */
    protected void setUpListScreen(String title) {
        setContentView(R.layout.j22_activity_list);
        ToolbarBinding toolbar = ScreenToolbar.bind(this);
        toolbar.toolbarText.setText(title);
        recyclerView = findViewById(R.id.j22_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.j22_refresh);
        messageText = findViewById(R.id.j22_message);
    }

    /** Shows the message in the list's place. */
    protected void showMessage(CharSequence message) {
        messageText.setText(message);
        messageText.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /** Shows the list with this adapter. */
    protected void showList(RecyclerView.Adapter<?> adapter) {
        messageText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(adapter);
    }

    /** Shows "no data" in the list's place when the items are empty; true then. */
    protected boolean showNoDataIfEmpty(Collection<?> items) {
        // An empty list shows "no data" and returns true, so the caller can stop before building
        // an adapter.
        if (AppUtils.isEmptyList(items)) {
            messageText.setText(R.string.no_data_available);
            messageText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /** Starts the refresh when the network is up; otherwise shows so and returns false. */
    protected boolean startLoading() {
        if (!AppUtils.isNetworkAvailable(this)) {
            // The spinner is switched off here too, in case a pull-to-refresh gesture had already
            // started it.
            refreshLayout.setRefreshing(false);
            showMessage(getString(R.string.no_internet_connection));
            return false;
        }
        refreshLayout.setRefreshing(true);
        return true;
    }

    /** A list request's answer: a non-empty list is shown, else a session or "no data" message. */
    protected abstract class ListCallback<T> implements Callback<T> {

        /** The listed items of the answer. */
        protected abstract List<?> dataOf(T body);

        /** Shows the answer's items. */
        protected abstract void showData(T body);

        /** A 401 answer. */
        protected void onSessionTimeout() {
            showMessage(getString(R.string.session_timeout));
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // The spinner stops on every answer, whatever its outcome.
            refreshLayout.setRefreshing(false);
            // Data is shown only when the call succeeded with a body whose list, as dataOf picks
            // it, is not empty. Example: a 200 answer with an empty list falls through to the "no
            // data" message, and a 401 answer goes to onSessionTimeout.
            if (response.isSuccessful() && response.body() != null && !AppUtils.isListEmpty(dataOf(response.body()))) {
                showData(response.body());
            } else if (response.code() == 401) {
                // This hook can be overridden; by default it only shows the session message.
                onSessionTimeout();
            } else {
                showMessage(getString(R.string.no_data_available));
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Network or parsing failures are logged; then the spinner stops and the generic error
            // shows in the list's place.
            Logger2.logError(t);
            refreshLayout.setRefreshing(false);
            showMessage(getString(R.string.something_went_wrong_));
        }
    }
}
