/*
 * Shows a timetable of live classes with two row kinds, chosen by live status. Upcoming rows show
 * the title, a thumbnail and the start time. Running rows add play, PDF and extra buttons whose
 * listeners receive the holder and the model. Three launchers turn a model into an activity start:
 * openExoLive and openLivePlayer pack model fields into intent extras, while openStreaming first
 * hands a record built from the model to the supplied listener. As the quality picker's callback,
 * the adapter clicks its stored play trigger and then opens the ExoLive player on the chosen
 * stream.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

import app.listeners.ActionClickListener3;
import app.listeners.DispatchingClickListener;
import app.logging.Logger2;
import app.ui.binding.ChatItemBinding;
import app.ui.binding.CourseCardBinding;
import app.ui.callback.LiveVideoClickListener;
import app.ui2.AppUtils;
import androidx.viewbinding.ViewBindings;

public final class LiveVideoAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LiveQualityAdapter.OnQualitySelectedListener {
    public Activity activity;
    public List<LiveVideoModel> liveVideos;
    /**
     * Receives the record built in openStreaming before the streaming screen is started.
     */
    public LiveVideoClickListener recordStore;
    /**
     * Clicked in onQualitySelected before the player opens. The constructor does not assign it, so
     * it must be set before a quality is picked.
     */
    public ImageView playTrigger;
    public Dialog dialog;

    public LiveVideoAdapter2(Activity activity, LiveVideoClickListener listener, List<LiveVideoModel> liveVideos, Dialog dialog) {
        this.activity = activity;
        this.liveVideos = liveVideos;
        this.recordStore = listener;
        this.dialog = dialog;
    }

    /**
     * The count follows the caller's list directly, because the constructor keeps a reference to
     * it rather than a copy.
     */
    @Override
    public final int getItemCount() {
        return this.liveVideos.size();
    }

    // 1 for a running live class, 0 for an upcoming one
    @Override
    public final int getItemViewType(int position) {
        // Any status other than "1" in any case, including a null status, counts as upcoming.
        return ("1".equalsIgnoreCase(this.liveVideos.get(position).getLiveStatus()) ? 1 : 0);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveRowViewHolder liveRowViewHolder;
        UpcomingViewHolder upcomingViewHolder;
        // The type is recomputed from the model, so the cast below matches the holder that
        // onCreateViewHolder made for the same type.
        int itemViewType = this.getItemViewType(position);
        if (itemViewType == 0) {
            upcomingViewHolder = (UpcomingViewHolder) holder;
            LiveVideoModel liveVideoModel = this.liveVideos.get(position);
            ((TextView) upcomingViewHolder.binding.cardView).setText(liveVideoModel.getTitle());
            // An empty thumbnail URL falls back to loadVideoThumbnail with the class's file link.
            if (!AppUtils.isEmptyString(liveVideoModel.getThumbnail())) {
                AppUtils.loadImage(upcomingViewHolder.binding.getRootLinearLayout().getContext(), (ImageView) upcomingViewHolder.binding.userImage, liveVideoModel.getThumbnail());
            } else {
                AppUtils.loadVideoThumbnail(upcomingViewHolder.binding.getRootLinearLayout().getContext(), (ImageView) upcomingViewHolder.binding.userImage, liveVideoModel.getFileLink());
            }
            ((TextView) upcomingViewHolder.binding.comment).setText(this.activity.getResources().getString(R.string.live_at) + " " + liveVideoModel.getDateAndTime());
            ((LinearLayout) upcomingViewHolder.binding.time).setOnClickListener(new DispatchingClickListener(upcomingViewHolder, 23));
            // Both branches set a colour, so a recycled row never keeps its old stripe. Even
            // positions are white and odd ones are grey: position 4 is white, position 5 is grey.
            if (position % 2 == 0) {
                ((LinearLayout) upcomingViewHolder.binding.rootView).setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            } else {
                ((LinearLayout) upcomingViewHolder.binding.rootView).setBackgroundColor(this.activity.getResources().getColor(R.color.background_list_grey));
            }
        } else if (itemViewType == 1) {
            liveRowViewHolder = (LiveRowViewHolder) holder;
            LiveVideoModel liveVideoModel2 = this.liveVideos.get(position);
            ((TextView) liveRowViewHolder.binding.textView3).setText(liveVideoModel2.getTitle());
            ((TextView) liveRowViewHolder.binding.textView3).setSelected(true);
            if (!AppUtils.isEmptyString(liveVideoModel2.getThumbnail())) {
                AppUtils.loadImage(liveRowViewHolder.binding.getContentLayout().getContext(), liveRowViewHolder.binding.imageView, liveVideoModel2.getThumbnail());
            } else {
                AppUtils.loadVideoThumbnail(liveRowViewHolder.binding.getContentLayout().getContext(), liveRowViewHolder.binding.imageView, liveVideoModel2.getFileLink());
            }
            ((LinearLayout) liveRowViewHolder.binding.extraLayout).setOnClickListener(new LiveVideoClickListener2(liveRowViewHolder, liveVideoModel2, 0));
            ((LinearLayout) liveRowViewHolder.binding.firstView).setOnClickListener(new ActionClickListener3(liveRowViewHolder, 12));
            // Which PDF buttons appear depends on which links are present. With no links both are
            // hidden; with exactly one link only the first button is shown, with a listener that
            // depends on which link it is; with both links both buttons are shown.
            if (AppUtils.isEmptyString(liveVideoModel2.getPdfLink()) && AppUtils.isEmptyString(liveVideoModel2.getPdfLink2())) {
                liveRowViewHolder.binding.textView1.setVisibility(View.GONE);
                ((TextView) liveRowViewHolder.binding.textView2).setVisibility(View.GONE);
            } else {
                if (AppUtils.isEmptyString(liveVideoModel2.getPdfLink()) && !AppUtils.isEmptyString(liveVideoModel2.getPdfLink2())) {
                    liveRowViewHolder.binding.textView1.setVisibility(View.VISIBLE);
                    ((TextView) liveRowViewHolder.binding.textView2).setVisibility(View.GONE);
                    // Only the second link is set, yet the first button is the one shown, wired
                    // through RecordClickListener3 code 0.
                    liveRowViewHolder.binding.textView1.setOnClickListener(new RecordClickListener3(liveRowViewHolder, liveVideoModel2, 0));
                } else {
                    if (!AppUtils.isEmptyString(liveVideoModel2.getPdfLink()) && AppUtils.isEmptyString(liveVideoModel2.getPdfLink2())) {
                        liveRowViewHolder.binding.textView1.setVisibility(View.VISIBLE);
                        ((TextView) liveRowViewHolder.binding.textView2).setVisibility(View.GONE);
                        // Only the first link is set; the first button goes through
                        // ClickDispatcher code 9.
                        liveRowViewHolder.binding.textView1.setOnClickListener(new ClickDispatcher(liveRowViewHolder, liveVideoModel2, 9));
                    } else {
                        // The three earlier tests leave only the case where both links are set, so
                        // this test always holds when it is reached.
                        if (!AppUtils.isEmptyString(liveVideoModel2.getPdfLink()) && !AppUtils.isEmptyString(liveVideoModel2.getPdfLink2())) {
                            liveRowViewHolder.binding.textView1.setVisibility(View.VISIBLE);
                            ((TextView) liveRowViewHolder.binding.textView2).setVisibility(View.VISIBLE);
                            // With both links, the first button uses LiveVideoClickListener2 code
                            // 1 and the second uses DispatchingClickListener2 code 10.
                            liveRowViewHolder.binding.textView1.setOnClickListener(new LiveVideoClickListener2(liveRowViewHolder, liveVideoModel2, 1));
                            ((TextView) liveRowViewHolder.binding.textView2).setOnClickListener(new DispatchingClickListener2(liveRowViewHolder, liveVideoModel2, 10));
                        }
                    }
                }
            }
            ((ImageView) liveRowViewHolder.binding.secondView).setOnClickListener(new RecordClickListener3(liveRowViewHolder, liveVideoModel2, 1));
            // Same white and grey striping as upcoming rows, applied here to the row's first view.
            if (position % 2 == 0) {
                ((LinearLayout) liveRowViewHolder.binding.firstView).setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            } else {
                ((LinearLayout) liveRowViewHolder.binding.firstView).setBackgroundColor(this.activity.getResources().getColor(R.color.background_list_grey));
            }
            // compact row layout for small screens
            if (AppUtils.getScreenSizeInches(activity) <= 4.5) {
                // All sizes are raw pixels. The first view fills the width with weight 7, and the
                // two zero-width views take weights 2 and 4, each with a 10 pixel left margin. The
                // 5 pixel padding tightens the row. The screen size is the same for every row, so
                // recycled holders always get the same layout.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 7f);
                ((LinearLayout) liveRowViewHolder.binding.firstView).setLayoutParams(layoutParams);
                ViewGroup.MarginLayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2f);
                layoutParams1.setMargins(10, 0, 0, 0);
                ((LinearLayout) liveRowViewHolder.binding.root).setLayoutParams(layoutParams1);
                ViewGroup.MarginLayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 4f);
                layoutParams2.setMargins(10, 0, 0, 0);
                liveRowViewHolder.binding.bodyLayout.setLayoutParams(layoutParams2);
                ((LinearLayout) liveRowViewHolder.binding.firstView).setPadding(5, 5, 5, 5);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 0 uses the upcoming layout; any other value, in practice 1, uses the live-row
        // layout.
        if (viewType == 0) {
            return new UpcomingViewHolder(android.support.v4.media.a_2.c(viewGroup, R.layout.upcomingrow_timetable, viewGroup, false));
        }
        return new LiveRowViewHolder(android.support.v4.media.a_2.c(viewGroup, R.layout.timetableliverow, viewGroup, false));
    }

    @Override
    public final void onQualitySelected(LiveStreamModel streamModel, LiveVideoModel liveVideoModel) {
        // The trigger is clicked first. The player then opens with the chosen stream's path and
        // quality, and false is passed as the quality-selection flag.
        this.playTrigger.callOnClick();
        openExoLive(liveVideoModel, streamModel.getPath(), streamModel.getQuality(), false);
    }

    public final class LiveRowViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public final LiveVideoAdapter2 adapter = LiveVideoAdapter2.this;
        public CourseCardBinding binding;

        /**
         * Each child is looked up in order, and id tracks the lookup in progress, so a missing
         * view is named in the exception. The root is cast to LinearLayout and passed to the
         * binding twice.
         */
        public LiveRowViewHolder(View view) {
            super(view);
            int id;
            String resource;
            id = R.id.data_layout;
            LinearLayout dataLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.data_layout);
            if (dataLayout != null) {
                id = com.razorpay.R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.icon);
                if (icon != null) {
                    id = R.id.image_layout;
                    LinearLayout imageLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.image_layout);
                    if (imageLayout != null) {
                        LinearLayout root = (LinearLayout) view;
                        id = R.id.play;
                        ImageView play = (ImageView) ViewBindings.findChildViewById(view, R.id.play);
                        if (play != null) {
                            id = R.id.viewpdfbutton;
                            TextView viewPdf1 = (TextView) ViewBindings.findChildViewById(view, R.id.viewpdfbutton);
                            if (viewPdf1 != null) {
                                id = R.id.viewpdfbutton2;
                                TextView viewPdf2 = (TextView) ViewBindings.findChildViewById(view, R.id.viewpdfbutton2);
                                if (viewPdf2 != null) {
                                    id = R.id.youtubelive_title;
                                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.youtubelive_title);
                                    if (title != null) {
                                        id = R.id.youtubevideobutton;
                                        LinearLayout videoButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.youtubevideobutton);
                                        if (videoButton != null) {
                                            binding = new CourseCardBinding(root, dataLayout, icon, imageLayout, root, play, viewPdf1, viewPdf2, title, videoButton, 3);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            resource = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resource));
        }
    }

    /**
     * Sends the model's fields, and the model itself as mainModel, which LiveVideoModel can only
     * be if it is Parcelable or Serializable. The chatID extra carries the recording schedule
     * value, str is the stream URL, str2 the quality label, and the boolean flag is sent as
     * qualitySelectionEnabled.
     */
    public final void openExoLive(LiveVideoModel liveVideoModel, String str, String str2, boolean z) {
        Logger2.log(liveVideoModel.toString());
        Intent intent = new Intent(this.activity, ExoLiveActivity.class);
        intent.putExtra("url", str);
        intent.putExtra("courseID", liveVideoModel.getCourseId());
        intent.putExtra("liveCourseID", liveVideoModel.getId());
        intent.putExtra("ytFlag", liveVideoModel.getYtFlag());
        intent.putExtra("title", liveVideoModel.getTitle());
        intent.putExtra("image", liveVideoModel.getThumbnail());
        intent.putExtra("isPremiere", liveVideoModel.getIsPremiere());
        intent.putExtra("chat_status", liveVideoModel.getChatStatus());
        intent.putExtra("isVideoSeekable", liveVideoModel.getLiveRewindEnable());
        intent.putExtra("live_quiz_id", liveVideoModel.getLiveQuizId());
        intent.putExtra("chatID", liveVideoModel.getRecordingSchedule());
        intent.putExtra("qualitySelectionEnabled", z);
        intent.putExtra("mainModel", liveVideoModel);
        intent.putExtra("quality", str2);
        this.activity.startActivity(intent);
    }

    /**
     * The file link is sent as the URL. The class id goes out under both liveCourseID and classid,
     * and the course id under both courseID and courseId.
     */
    public final void openLivePlayer(LiveVideoModel liveVideoModel) {
        Intent intent = new Intent(this.activity, LivePlayer1Activity.class);
        intent.putExtra("url", liveVideoModel.getFileLink());
        intent.putExtra("title", liveVideoModel.getTitle());
        intent.putExtra("courseID", liveVideoModel.getCourseId());
        intent.putExtra("liveCourseID", liveVideoModel.getId());
        intent.putExtra("ytFlag", liveVideoModel.getYtFlag());
        intent.putExtra("image", liveVideoModel.getThumbnail());
        intent.putExtra("classid", liveVideoModel.getId());
        intent.putExtra("courseId", liveVideoModel.getCourseId());
        intent.putExtra("chat_status", liveVideoModel.getChatStatus());
        intent.putExtra("live_quiz_id", liveVideoModel.getLiveQuizId());
        this.activity.startActivity(intent);
    }

    /**
     * Builds a record for the streaming screen. The two empty strings are passed as given and both
     * download links fill the link slots. The current URL is set to getDownloadLink, and the
     * secondary URL is cleared. The record is handed to recordStore before the activity starts,
     * and specialClass is sent as false.
     */
    public final void openStreaming(LiveVideoModel liveVideoModel) {
        AllRecordModel allRecordModel = new AllRecordModel(liveVideoModel.getChatStatus(), "", "", liveVideoModel.getId(), liveVideoModel.getTitle(), liveVideoModel.getDownloadLink2(), liveVideoModel.getDownloadLink(), liveVideoModel.getThumbnail());
        allRecordModel.setCurrentUrl(liveVideoModel.getDownloadLink());
        allRecordModel.setSecondaryUrl("");
        allRecordModel.setYtFlag(liveVideoModel.getYtFlag());
        allRecordModel.setCourseId(liveVideoModel.getCourseId());
        this.recordStore.setSelectedRecord(allRecordModel);
        Logger2.log(allRecordModel.toString());
        Intent intent = new Intent(this.activity, StreamingActivity.class);
        intent.putExtra("specialClass", false);
        this.activity.startActivity(intent);
    }

    public final class UpcomingViewHolder extends RecyclerView.ViewHolder {
        public final LiveVideoAdapter2 outer = LiveVideoAdapter2.this;
        public ChatItemBinding binding;

        /**
         * Looks up the five children in order, and a missing child throws with its resource name.
         * The root LinearLayout is passed to the binding twice.
         */
        public UpcomingViewHolder(View view) {
            super(view);
            int id;
            String resource;
            id = com.razorpay.R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.icon);
            if (icon != null) {
                LinearLayout root = (LinearLayout) view;
                id = R.id.upcomingtext;
                TextView upcomingText = (TextView) ViewBindings.findChildViewById(view, R.id.upcomingtext);
                if (upcomingText != null) {
                    id = R.id.viewpdfbutton;
                    TextView viewPdf = (TextView) ViewBindings.findChildViewById(view, R.id.viewpdfbutton);
                    if (viewPdf != null) {
                        id = R.id.youtubelive_title;
                        TextView ylive = (TextView) ViewBindings.findChildViewById(view, R.id.youtubelive_title);
                        if (ylive != null) {
                            id = R.id.youtubevideobutton;
                            LinearLayout yve = (LinearLayout) ViewBindings.findChildViewById(view, R.id.youtubevideobutton);
                            if (yve != null) {
                                binding = new ChatItemBinding(root, icon, root, upcomingText, viewPdf, ylive, yve);
                                return;
                            }
                        }
                    }
                }
            }
            resource = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resource));
        }
    }
}
