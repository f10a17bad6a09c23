/*
 * Handles taps on record rows for two adapters, choosing its branch by the type given at
 * construction. Types 0 and 1 cast the owner to CourseContentAdapter, and any other value casts it
 * to VideoRecordAdapter, so an owner of the wrong class fails with a ClassCastException on click.
 * Locked records only show a toast; unlocked ones open the PDF directly or through the owning
 * adapter.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.AllRecordModel;

public final class RecordClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so the lock state is the one seen when the row was bound, not reread
     * at click time.
     */
    public final boolean locked;

    public final RecyclerView.Adapter owner;

    public final AllRecordModel record;
    public final int type;

    /**
     * The owner must match the type: a CourseContentAdapter for 0 and 1, a VideoRecordAdapter
     * otherwise.
     */
    public RecordClickListener(boolean locked, RecyclerView.Adapter owner, AllRecordModel record, int type) {
        this.locked = locked;
        this.owner = owner;
        this.record = record;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 opens the PDF viewer directly, type 1 goes through the course content adapter,
        // and any other value is treated as a video record adapter row.
        switch (this.type) {
            case 0:
                boolean isLocked = this.locked;
                CourseContentAdapter this_recordListFragment = (CourseContentAdapter) this.owner;
                AllRecordModel this_pdfAdapter = this.record;

                // These checks throw on a null owner or record before the lock state is looked at.
                Intrinsics.checkNotNullParameter(this_recordListFragment, "this$0");
                Intrinsics.checkNotNullParameter(this_pdfAdapter, "$pdf");
                if (!isLocked) {
                    Intent intent = new Intent(this_recordListFragment.context, (Class<?>) PdfViewerActivity.class);

                    intent.putExtra("url", this_pdfAdapter.getPdfLink());
                    intent.putExtra("title", this_pdfAdapter.getTitle());
                    intent.putExtra("save_flag", this_pdfAdapter.getSaveFlag());

                    // The key is added only when the flag is exactly "1"; a null flag compares
                    // unequal and leaves the key out.
                    if (Intrinsics.areEqual("1", this_pdfAdapter.getIsPdfEncrypted())) {
                        intent.putExtra("key", this_pdfAdapter.getPdfEncryptionKey());
                    }

                    this_recordListFragment.context.startActivity(intent);
                } else {
                    Toast.makeText(this_recordListFragment.context, "Purchase the course to view this pdf", Toast.LENGTH_SHORT).show();
                }
                break;
            // Delegates opening to the owning adapter; this branch's toast uses the adapter's
            // activity, not its context.
            case 1:
                boolean isLocked2 = this.locked;
                CourseContentAdapter this_recordListFragment2 = (CourseContentAdapter) this.owner;
                AllRecordModel this_videoAdapter = this.record;

                Intrinsics.checkNotNullParameter(this_recordListFragment2, "this$0");
                Intrinsics.checkNotNullParameter(this_videoAdapter, "$video");
                if (isLocked2) {
                    Toast.makeText(this_recordListFragment2.activity, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                } else {
                    this_recordListFragment2.openPdfViewer(this_videoAdapter);
                }
                break;
            // Catches every type other than 0 and 1.
            default:
                boolean isLocked3 = this.locked;
                VideoRecordAdapter this_courseVideoFragment = (VideoRecordAdapter) this.owner;
                AllRecordModel this_videoAdapter2 = this.record;

                Intrinsics.checkNotNullParameter(this_courseVideoFragment, "this$0");
                Intrinsics.checkNotNullParameter(this_videoAdapter2, "$video");
                if (isLocked3) {
                    Toast.makeText(this_courseVideoFragment.activity, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                } else {
                    this_courseVideoFragment.openPdf2(this_videoAdapter2);
                }
                break;
        }
    }
}
