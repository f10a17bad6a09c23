package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyPurchaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 20: My Purchases (from the drawer) lists what the user has bought; with nothing bought it
 * shows its empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPurchasesTest {
    private static MyPurchaseActivity openFromDrawer(MainActivity main) throws Exception {
        RecyclerView drawer = main.findViewById(R.id.nav_drawer_recycler);
        AppRun.waitFor(() -> drawer.getChildCount() > 1);
        main.drawer.open();
        drawer.getChildAt(1).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(MyPurchaseActivity.class.getName(), next.getComponent().getClassName());
        return AppRun.launch(next);
    }

    @Test
    public void drawerOpensPurchasesWithTheBoughtCourse() throws Exception {
        MyPurchaseActivity purchases = openFromDrawer(AppRun.home("asha@example.com", "asha@123"));
        AppRun.waitFor(() -> {
            RecyclerView list = purchases.findViewById(R.id.rv_purchases);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = purchases.findViewById(R.id.rv_purchases);
        assertTrue(!AppRun.find(list.getChildAt(0), v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Organic Chemistry Essentials")).isEmpty());
    }

    @Test
    public void nothingBoughtShowsEmptyState() throws Exception {
        MyPurchaseActivity purchases = openFromDrawer(AppRun.home("ravi@example.com", "ravi@123"));
        AppRun.waitFor(() -> {
            View empty = purchases.findViewById(R.id.no_purchase_container);
            return empty != null && empty.getVisibility() == View.VISIBLE;
        });
        RecyclerView list = purchases.findViewById(R.id.rv_purchases);
        assertEquals(0, list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
    }
}
