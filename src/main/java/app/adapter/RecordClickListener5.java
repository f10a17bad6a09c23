/*
 * Handles a record-row click, choosing by mode: 0 starts the quiz and any other value opens the
 * PDF. In both cases, isFreeRecord on the holder's adapter gates access. When it returns true, a
 * purchase toast is shown instead.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.AllRecordModel;

public final class RecordClickListener5 implements View.OnClickListener {

    public final int mode;
    public final RecordsAdapter.RecordViewHolder owner;
    public final AllRecordModel record;

    public RecordClickListener5(RecordsAdapter.RecordViewHolder holder, AllRecordModel allRecordModel, int i) {
        this.mode = i;
        this.owner = holder;
        this.record = allRecordModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                RecordsAdapter.RecordViewHolder holder = this.owner;
                AllRecordModel allRecordModel = this.record;
                // A true result blocks the quiz. Toast duration 0 is LENGTH_SHORT.
                if (holder.adapter.isFreeRecord(allRecordModel)) {
                    Toast.makeText(holder.adapter.activity, "You have to purchase the course to attempt this quiz", 0).show();
                } else {
                    holder.adapter.actionListener.startQuiz(allRecordModel.getQuizTitleId());
                }
                return;
            // Every mode other than 0, such as 1 or -1, takes the PDF path.
            default:
                holder = this.owner;
                allRecordModel = this.record;
                if (holder.adapter.isFreeRecord(allRecordModel)) {
                    Toast.makeText(holder.adapter.activity, "You have to purchase the course to view this PDF", 0).show();
                } else {
                    RecordsAdapter.openPdf(holder.adapter, allRecordModel);
                }
        }
    }
}
