/*
 * Handles taps on a row of LiveVideoAdapter2, choosing by the action code. Code 0 opens the
 * record's second PDF link in PdfViewerActivity, together with its title and save flag. Any other
 * code hands the video to the adapter's openLivePlayer.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.LiveVideoModel;

import java.util.Objects;

public final class RecordClickListener3 implements View.OnClickListener {

    /**
     * 0 opens the PDF viewer; any other value opens the live player.
     */
    public final int action;
    public final LiveVideoAdapter2.LiveRowViewHolder host;
    public final LiveVideoModel model;

    public RecordClickListener3(LiveVideoAdapter2.LiveRowViewHolder liveRowViewHolder, LiveVideoModel videoModel, int i) {
        this.action = i;
        this.host = liveRowViewHolder;
        this.model = videoModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LiveVideoAdapter2.LiveRowViewHolder host = this.host;
                LiveVideoModel model = this.model;
                Objects.requireNonNull(host);
                // The adapter's activity serves both as the intent context and as the launcher for
                // the viewer.
                Intent intent = new Intent(host.adapter.activity, PdfViewerActivity.class);
                intent.putExtra("url", model.getPdfLink2());
                intent.putExtra("title", model.getTitle());
                intent.putExtra("save_flag", model.getSaveFlag());
                host.adapter.activity.startActivity(intent);
                return;
            default:
                LiveVideoAdapter2.LiveRowViewHolder host2 = this.host;
                LiveVideoModel model2 = this.model;
                host2.adapter.openLivePlayer(model2);
                return;
        }
    }
}
