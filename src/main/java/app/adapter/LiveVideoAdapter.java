/*
 * Shows a timetable of classes in two row layouts. Items whose live status is neither "1" nor "3"
 * get an upcoming row with date text and a join button, and the rest get a live row with a play
 * button and up to two PDF buttons. It also receives quality choices. A recorded quality becomes
 * an AllRecordModel that is passed to the listener and opened in StreamingActivity, while a live
 * stream starts ExoLiveActivity with the stream path and many extras. Both handlers click
 * hiddenPlayButton, which must be set before a choice arrives.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QualityModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

import app.listeners.ClickDispatcher3;
import app.ui.callback.SpecialClassView;
import app.ui2.AppUtils;
import app.logging.Logger2;

public final class LiveVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements QualityButtonAdapter.QualityClickListener, LiveQualityAdapter.OnQualitySelectedListener {

    public Context context;
    public List<LiveVideoModel> items;
    public Activity activity;

    public Dialog dialog;

    public boolean isTablet;

    public SpecialClassView listener;

    public int screenWidth;

    public ImageView hiddenPlayButton;

    /**
     * The context must be an Activity because it is cast here. The list is kept by reference, not
     * copied.
     */
    public LiveVideoAdapter(Context context, List<LiveVideoModel> items, Dialog dialog, boolean isTablet, SpecialClassView listener) {
        this.context = context;
        this.items = items;
        this.activity = (Activity) context;
        this.dialog = dialog;
        this.isTablet = isTablet;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Status "1" maps to type 1 and "3" to type 2, and any other value, for example "2", gives
        // type 0. A null status throws here.
        if (items.get(position).getLiveStatus().equalsIgnoreCase("1")) {
            return 1;
        } else if (items.get(position).getLiveStatus().equalsIgnoreCase("3")) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Types 1 and 2 share the live layout; only type 0 uses the upcoming layout.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upcomingrow_timetable, parent, false);
            return new UpcomingViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timetableliverow, parent, false);
            return new LiveViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the model, and both this check and the holder's layout come
        // from getItemViewType, so the casts match.
        if (getItemViewType(position) == 0) {
            UpcomingViewHolder viewHolder = (UpcomingViewHolder) holder;
            LiveVideoModel model = items.get(position);
            viewHolder.titleText.setText(model.getTitle());
            // A missing thumbnail falls back to one derived from the file link.
            if (!AppUtils.isNullOrEmpty(model.getThumbnail())) {
                AppUtils.loadImage(context, viewHolder.thumbnail, model.getThumbnail());
            } else {
                AppUtils.loadThumbnailFromLink(context, viewHolder.thumbnail, model.getFileLink());
            }
            viewHolder.dateText.setText(activity.getResources().getString(R.string.live_at) + " " + model.getDateAndTime());
            viewHolder.joinButton.setOnClickListener(new NotLiveClickListener(viewHolder));
            // Phones get alternating row colours, white at even positions and grey at odd ones.
            // Both branches set a colour, so recycled rows never keep an old one. Tablets keep the
            // layout's own background.
            if (!isTablet) {
                if (position % 2 == 0) {
                    viewHolder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                } else {
                    viewHolder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.background_list_grey));
                }
            }
        } else {
            LiveViewHolder viewHolder = (LiveViewHolder) holder;
            LiveVideoModel model = items.get(position);
            viewHolder.titleText.setText(model.getTitle());
            if (!AppUtils.isNullOrEmpty(model.getThumbnail())) {
                AppUtils.loadImage(activity, viewHolder.thumbnail, model.getThumbnail());
            } else {
                AppUtils.loadThumbnailFromLink(activity, viewHolder.thumbnail, model.getFileLink());
            }
            viewHolder.videoButton.setOnClickListener(new LiveVideoClickListener(viewHolder, model, 0));
            viewHolder.mainLayout.setOnClickListener(new ClickDispatcher3(viewHolder, 19));
            // PDF buttons depend on which links exist. With no links both are hidden, with one
            // link only the first button shows and is wired for that link, and with both links
            // both buttons show.
            if (AppUtils.isNullOrEmpty(model.getPdfLink()) && AppUtils.isNullOrEmpty(model.getPdfLink2())) {
                viewHolder.pdfButton.setVisibility(View.GONE);
                viewHolder.pdfButton2.setVisibility(View.GONE);
            }
            else if (AppUtils.isNullOrEmpty(model.getPdfLink()) && !AppUtils.isNullOrEmpty(model.getPdfLink2())) {
                viewHolder.pdfButton.setVisibility(View.VISIBLE);
                viewHolder.pdfButton2.setVisibility(View.GONE);
                viewHolder.pdfButton.setOnClickListener(new DispatchingClickListener2(viewHolder, model, 5));
            }
            else if (!AppUtils.isNullOrEmpty(model.getPdfLink()) && AppUtils.isNullOrEmpty(model.getPdfLink2())) {
                viewHolder.pdfButton.setVisibility(View.VISIBLE);
                viewHolder.pdfButton2.setVisibility(View.GONE);
                viewHolder.pdfButton.setOnClickListener(new ActionClickListener(viewHolder, model, 8));
            } else {
                viewHolder.pdfButton2.setVisibility(View.VISIBLE);
                viewHolder.pdfButton.setVisibility(View.VISIBLE);
                viewHolder.pdfButton.setOnClickListener(new LiveVideoClickListener(viewHolder, model, 1));
                viewHolder.pdfButton2.setOnClickListener(new DispatchingClickListener(viewHolder, model, 2));
            }
            if (!isTablet) {
                if (position % 2 == 0) {
                    viewHolder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                } else {
                    viewHolder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.background_list_grey));
                }
            }

            // Phones of 4.5 inches or less get a weighted layout in which the image and data
            // sections split the width by weights 2 and 4, with 10 px left margins.
            if (!isTablet) {
                double screenInches = AppUtils.getScreenSizeInches(activity);
                if (screenInches <= 4.5) {

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 7
                    );
                    viewHolder.mainLayout.setLayoutParams(params);

                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.MATCH_PARENT, 2);
                    params2.setMargins(10,0,0,0);
                    viewHolder.imageLayout.setLayoutParams(params2);

                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 4);
                    params3.setMargins(10,0,0,0);
                    viewHolder.dataLayout.setLayoutParams(params3);

                    // setPadding and setMargins take pixels, not dp, so the spacing varies with
                    // screen density.
                    viewHolder.mainLayout.setPadding(5,5,5,5 );
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class UpcomingViewHolder extends RecyclerView.ViewHolder {
        public final LiveVideoAdapter outer = LiveVideoAdapter.this;
        public ImageView thumbnail;
        public TextView titleText;
        public TextView dateText;
        public LinearLayout joinButton;
        public LinearLayout mainLayout;
        public UpcomingViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.youtubelive_title);
            dateText = view.findViewById(R.id.upcomingtext);
            thumbnail = view.findViewById(com.razorpay.R.id.icon);
            joinButton = view.findViewById(R.id.youtubevideobutton);
            mainLayout = view.findViewById(R.id.mainlayout);

            // On tablets each card is sized to the screen width divided by 1.45; for example, 1450
            // px gives 1000 px. The height is left as it was.
            if (isTablet) {
                // The activity must be a MainActivity here, since it is cast to one.
                DisplayMetrics metrics = new DisplayMetrics();
                ((MainActivity) activity).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // screenWidth lives on the adapter and is overwritten by every holder that is
                // created.
                screenWidth = metrics.widthPixels;
                double deviceWidth = screenWidth / 1.45;
                // This cast holds only if the upcoming row's main layout has FrameLayout
                // parameters.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mainLayout.getLayoutParams();
                params.height = params.height;
                params.width = (int) deviceWidth;
                mainLayout.setLayoutParams(params);
            }
        }
    }

    public final class LiveViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultValue = 0;
        public final LiveVideoAdapter adapter = LiveVideoAdapter.this, owner = LiveVideoAdapter.this, outer = LiveVideoAdapter.this;

        public ImageView thumbnail;
        public TextView titleText;
        public TextView pdfButton;
        public LinearLayout videoButton;
        public LinearLayout mainLayout;
        public TextView pdfButton2;

        public LinearLayout dataLayout, imageLayout;

        public LiveViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(com.razorpay.R.id.icon);
            titleText = view.findViewById(R.id.youtubelive_title);
            videoButton = view.findViewById(R.id.youtubevideobutton);
            pdfButton = view.findViewById(R.id.viewpdfbutton);
            pdfButton2 = view.findViewById(R.id.viewpdfbutton2);
            mainLayout = view.findViewById(R.id.mainlayout);
            ImageView playButton = view.findViewById(R.id.play);

            dataLayout = view.findViewById(R.id.data_layout);
            imageLayout = view.findViewById(R.id.image_layout);

            if (isTablet) {
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                screenWidth = metrics.widthPixels;
                double deviceWidth = screenWidth / 1.45;
                // In the live row the main layout's parameters must be RecyclerView.LayoutParams
                // for this cast to hold.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mainLayout.getLayoutParams();
                params.height = params.height;
                params.width = (int) deviceWidth;
                mainLayout.setLayoutParams(params);
            }
        }
    }

    // Normal Video
    @Override
    public void onLiveVideoSelected(QualityModel quality, LiveVideoModel video) {
        // Builds a record from the live model, passing the chosen quality's path and falling back
        // to a link-derived thumbnail. The record has quality picking turned off and is handed to
        // the listener before StreamingActivity starts.
        AllRecordModel allRecordModel = new AllRecordModel(video.getChatStatus(), video.getQuizTitleId(),
                "", video.getId(), video.getTitle(), "", quality.getPath(),
                !AppUtils.isNullOrEmpty(video.getThumbnail()) ? video.getThumbnail() :
                        AppUtils.getThumbnailUrl(video.getFileLink()));
        allRecordModel.setCourseId(video.getCourseId());
        allRecordModel.setYtFlag(video.getYtFlag());
        allRecordModel.setShowQualities(false);
        listener.selectRecord(allRecordModel);

        Intent intent = new Intent(context, StreamingActivity.class);
        intent.putExtra("specialClass", true);
        intent.putExtra("specialCourseModel", video.getSpecialCourse());
        context.startActivity(intent);
        // Clicked after the activity is started; a null hiddenPlayButton throws here.
        hiddenPlayButton.callOnClick();
    }

    // Live Video
    @Override
    public void onQualitySelected(LiveStreamModel stream, LiveVideoModel video) {
        // Here the hidden button is clicked before the player starts.
        hiddenPlayButton.callOnClick();

        // Passes false so that quality selection is disabled in the player.
        startExoLive(video, stream.getPath(), stream.getQuality(), false);
    }

    @Override
    public void onRecordSelected(QualityModel quality, AllRecordModel record) {
    }

    /**
     * Packs the given URL, the quality and the model's fields into extras for ExoLiveActivity. The
     * whole model also goes in as mainModel, so LiveVideoModel has to be Serializable or
     * Parcelable for putExtra to accept it.
     */
    public void startExoLive(LiveVideoModel liveVideoModel, String s, String quality, boolean shouldShowQuality) {

        Logger2.log(liveVideoModel.toString());
        Intent intent = new Intent(context, ExoLiveActivity.class);
        intent.putExtra("url", s);
        intent.putExtra("chatID", liveVideoModel.getRecordingSchedule());
        intent.putExtra("isPremiere", liveVideoModel.getIsPremiere());
        intent.putExtra("title", liveVideoModel.getTitle());
        intent.putExtra("image", liveVideoModel.getThumbnail());
        intent.putExtra("courseID", liveVideoModel.getCourseId());
        intent.putExtra("liveCourseID", liveVideoModel.getVideoId());
        intent.putExtra("ytFlag", liveVideoModel.getYtFlag());
        intent.putExtra("specialClass", true);
        intent.putExtra("qualitySelectionEnabled", shouldShowQuality);
        intent.putExtra("specialCourseModel", liveVideoModel.getSpecialCourse());
        intent.putExtra("chat_status", liveVideoModel.getChatStatus());
        intent.putExtra("live_quiz_id", liveVideoModel.getLiveQuizId());
        intent.putExtra("mainModel", liveVideoModel);
        intent.putExtra("quality", quality);
        context.startActivity(intent);
    }

}
