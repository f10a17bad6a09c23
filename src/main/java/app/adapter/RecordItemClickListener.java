/*
 * Click handler shared by two adapters, with the constructor choosing the branch: a recorded item
 * from VideoRecordAdapter (type 0) or a test series from TestSeriesAdapter (type 1). The item and
 * target are stored as general types and cast back in onClick according to type, so the pair
 * always matches the constructor that set it.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.TestSeriesModel;

public final class RecordItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object item;
    public final boolean locked;
    public final RecyclerView.Adapter target;

    @Override
    public final void onClick(View it) {
        // type 0 handles a recorded item, any other type a test series
        switch (this.type) {
            case 0: {
                VideoRecordAdapter adapter = (VideoRecordAdapter) this.target;
                AllRecordModel record = (AllRecordModel) this.item;
                // A locked record only shows a short toast (duration 0 is Toast.LENGTH_SHORT); an
                // unlocked one opens its PDF through the adapter.
                if (this.locked) {
                    Toast.makeText(adapter.activity, "You have to purchase the course to view this PDF", 0).show();
                } else {
                    adapter.openPdf2(record);
                }
                return;
            }
            default: {
                TestSeriesAdapter adapter = (TestSeriesAdapter) this.target;
                TestSeriesModel testSeries = (TestSeriesModel) this.item;
                // Locked test series go to the adapter's click listener, and unlocked ones to the
                // adapter's own handler.
                if (this.locked) {
                    adapter.clickListener.onItemSelected(testSeries);
                } else {
                    adapter.onTestSeriesClicked(testSeries);
                }
                return;
            }
        }
    }

    public RecordItemClickListener(TestSeriesAdapter adapter, boolean locked, TestSeriesModel testSeries) {
        super();
        this.type = 1;
        this.target = adapter;
        this.locked = locked;
        this.item = testSeries;
    }

    public RecordItemClickListener(boolean locked, VideoRecordAdapter adapter, AllRecordModel record) {
        super();
        this.type = 0;
        this.locked = locked;
        this.target = adapter;
        this.item = record;
    }
}
