/*
 * Lists video quality options as buttons, one for each QualityModel. A click goes to an
 * ItemClickListener built with the adapter, the position and mode 5. Each instance is built for
 * either a recorded video or a live video, so only one of allRecord or liveVideo is set and the
 * other stays null.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemClickListener;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QualityModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class QualityButtonAdapter extends RecyclerView.Adapter {
  /**
   * Null when the adapter was built for a live video.
   */
  public AllRecordModel allRecord;
  
  /**
   * Null when the adapter was built for a recorded video.
   */
  public LiveVideoModel liveVideo;
  
  public QualityClickListener listener;
  
  public List<QualityModel> qualities;
  
  public QualityButtonAdapter(List<QualityModel> paramList, AllRecordModel paramAllRecordModel, QualityClickListener paramQualityClickListener) {
    this.qualities = paramList;
    this.listener = paramQualityClickListener;
    this.allRecord = paramAllRecordModel;
  }
  
  public QualityButtonAdapter(List<QualityModel> paramList, LiveVideoModel paramLiveVideoModel, QualityClickListener paramQualityClickListener) {
    this.qualities = paramList;
    this.listener = paramQualityClickListener;
    this.liveVideo = paramLiveVideoModel;
  }
  
  @Override
  public final int getItemCount() {
    return this.qualities.size();
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
    QualityViewHolder qualityViewHolder = (QualityViewHolder)paramViewHolder;
    cm.a_2.b(((QualityModel)this.qualities.get(paramInt)).getQuality());
    qualityViewHolder.button.setText(((QualityModel)this.qualities.get(paramInt)).getQuality());
    // The position is captured at bind time and given to the listener along with this adapter.
    qualityViewHolder.button.setOnClickListener(new ItemClickListener(this, paramInt, 5));
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
    return new QualityViewHolder(android.support.v4.media.a_2.c(paramViewGroup, R.layout.single_quality_button, paramViewGroup, false));
  }
  
  /**
   * One callback for each source kind, so the receiver knows whether the chosen quality belongs to
   * a live video or a recording.
   */
  public interface QualityClickListener {
    void onLiveVideoSelected(QualityModel param1QualityModel, LiveVideoModel param1LiveVideoModel);
    
    void onRecordSelected(QualityModel param1QualityModel, AllRecordModel param1AllRecordModel);
  }
  
  public final class QualityViewHolder extends RecyclerView.ViewHolder {
    public Button button;
    
    public QualityViewHolder(View param1View) {
      super(param1View);
      this.button = (Button)param1View.findViewById(R.id.qualityButton);
    }
  }
}
