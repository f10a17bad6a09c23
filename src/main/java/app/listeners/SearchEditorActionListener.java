/*
 * Handles the keyboard action on the stock search field. On the search action it hides the
 * keyboard, reads the query from the binding, shows the progress bar and asks
 * StockViewModel.getStockCompanies for matches, passing the activity along. Every path that
 * returns gives true, so the event is always reported as handled, even for actions it ignores.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.binding.ActivityLayoutBinding;
import app.ui2.AppUtils;
import app.checks.NullChecks;

import com.tornevo.core.activity.StockTrackerActivity;
import com.tornevo.core.viewmodel.StockViewModel;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final StockTrackerActivity activity;

    public SearchEditorActionListener(StockTrackerActivity stockTrackerActivity) {
        this.activity = stockTrackerActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        StockTrackerActivity activity = this.activity;
        int i = StockTrackerActivity.STATIC_INIT;
        NullChecks.checkParameter(activity, "this$0");
        // 3 is EditorInfo.IME_ACTION_SEARCH; any other action is consumed without effect.
        if (actionId != 3) {
            return true;
        }
        AppUtils.hideKeyboard(activity);
        ActivityLayoutBinding activityLayoutBinding = activity.binding;
        if (activityLayoutBinding == null) {
            // If throwUninitialized ever returned, the throw null would still end the path with a
            // NullPointerException, so a null binding is never dereferenced.
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        String obj = ((EditText) activityLayoutBinding.extraBinding).getText().toString();
        // Only an empty string is rejected here; a query made of spaces passes on to the search.
        if (!(obj.length() > 0)) {
            Toast.makeText(activity, "Enter a text to search", 0).show();
            return true;
        }
        ActivityLayoutBinding activityLayoutBinding2 = activity.binding;
        if (activityLayoutBinding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((ProgressBar) activityLayoutBinding2.firstText).setVisibility(0);
        StockViewModel stockViewModel = activity.stockViewModel;
        if (stockViewModel != null) {
            stockViewModel.getStockCompanies(obj, activity);
            return true;
        }
        NullChecks.throwUninitialized("stockViewModel");
        throw null;
    }
}
