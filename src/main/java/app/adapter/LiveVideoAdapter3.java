/*
 * Lists live classes as cards and sends a tap to the right player, PDF viewer, web view or
 * external app. onBindViewHolder fills each card and wires its row, lock area, PDF and watch views
 * to click handlers built with this adapter and the model. openLive picks a destination from the
 * link text, ytFlag and liveType, and may first show a player-choice or quality-choice dialog in
 * the shared Dialog. A quality choice comes back through onQualitySelected, which closes that
 * dialog through the closeButton saved by openLive and then starts ExoLiveActivity. Each launch
 * method copies model fields into Intent extras, and tracker is given the selected video or record
 * before navigation.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.LiveVideoClickListener;
import app.ui.callback.PlaceholderView;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.LiveInteractiveActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;
import com.starwebindia.shubhamclassesapp.R;
import app.ui.binding.CourseCardBinding;
import app.ui.LiveUpcomingFragment;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener3;
import app.listeners.ActionClickListener4;
import app.listeners.ClickDispatcher3;
import app.listeners.ClickDispatcher4;
import app.listeners.ClickDispatcher5;
import app.listeners.DialogClickListener;
import app.logging.Logger2;
import app.util.ViewFinder;
import app.ui2.AppUtils;

import java.util.List;

public final class LiveVideoAdapter3 extends RecyclerView.Adapter<LiveVideoAdapter3.LiveVideoViewHolder> implements LiveQualityAdapter.OnQualitySelectedListener {
    public Activity activity;
    /**
     * Read only by isLocked, where "0" together with a model's free flag of "0" marks the row
     * locked.
     */
    public String courseType;
    /**
     * One dialog serves both the player chooser and the quality chooser; openLive replaces its
     * content view each time before showing it.
     */
    public Dialog dialog;
    public List<LiveVideoModel> homeItems;

    /**
     * The Vimeo path of openLive casts this to LiveUpcomingFragment, so on that path it must be
     * that fragment or the cast throws ClassCastException.
     */
    public PlaceholderView listener;
    public LiveVideoClickListener tracker;
    /**
     * Assigned only when openLive shows the quality dialog. onQualitySelected clicks it to close
     * the dialog, so it depends on that dialog having been set up first.
     */
    public ImageView closeButton;

    public static final class LiveVideoViewHolder extends RecyclerView.ViewHolder {
        public CourseCardBinding binding;

        public LiveVideoViewHolder(CourseCardBinding courseCardBinding) {
            super(courseCardBinding.getContentLayout());
            this.binding = courseCardBinding;
        }
    }

    public LiveVideoAdapter3(Activity activity, PlaceholderView placeholderView, LiveVideoClickListener liveVideoClickListener, List<LiveVideoModel> list, Dialog dialog, String str) {
        super();
        this.activity = activity;
        this.homeItems = list;
        this.dialog = dialog;
        this.courseType = str;
        this.listener = placeholderView;
        this.tracker = liveVideoClickListener;
    }

    /**
     * str is the stream URL, str2 a quality label and z turns on quality selection in the player.
     * openLive's fallback passes the file link, "" and true; onQualitySelected passes the chosen
     * path and quality with false, since the quality is already picked. The whole model also
     * travels under "mainModel".
     */
    public final void openExoLive(LiveVideoModel liveVideoModel, String str, String str2, boolean z) {
        Intent intent = new Intent(this.activity, ExoLiveActivity.class);
        intent.putExtra("url", str);
        intent.putExtra("courseID", liveVideoModel.getCourseId());
        intent.putExtra("liveCourseID", liveVideoModel.getVideoId());
        intent.putExtra("ytFlag", liveVideoModel.getYtFlag());
        intent.putExtra("isPremiere", liveVideoModel.getIsPremiere());
        intent.putExtra("title", liveVideoModel.getTitle());
        // The "chatID" extra carries the model's recording schedule value, not a separate chat id.
        intent.putExtra("chatID", liveVideoModel.getRecordingSchedule());
        intent.putExtra("image", liveVideoModel.getThumbnail());
        intent.putExtra("chat_status", liveVideoModel.getChatStatus());
        intent.putExtra("live_quiz_id", liveVideoModel.getLiveQuizId());
        intent.putExtra("isVideoSeekable", liveVideoModel.getLiveRewindEnable());
        intent.putExtra("qualitySelectionEnabled", z);
        intent.putExtra("mainModel", liveVideoModel);
        intent.putExtra("quality", str2);
        this.activity.startActivity(intent);
    }

    @Override
    public final int getItemCount() {
        return this.homeItems.size();
    }

    @Override
    public final void onBindViewHolder(LiveVideoAdapter3.LiveVideoViewHolder holder, int n) {
        LiveVideoModel model = this.homeItems.get(n);
        Logger2.debug(model.toString());
        // When locking is enabled, locked rows get 0.8 alpha, a visible firstView overlay and a
        // grey extraLayout background, while unlocked rows go back to full alpha with the overlay
        // hidden.
        if (ViewFinder.isLockEnabled()) {
            if (isLocked(model)) {
                holder.binding.root.setAlpha(0.8f);
                holder.binding.firstView.setVisibility(0);
                ((LinearLayout) holder.binding.extraLayout).setBackgroundColor(this.activity.getResources().getColor(R.color.grey));
            } else {
                holder.binding.root.setAlpha(1.0f);
                holder.binding.firstView.setVisibility(8);
            }
        }
        holder.binding.textView1.setText(model.getTitle());
        // Without a thumbnail URL, the image is loaded from the file link through
        // loadVideoThumbnail instead.
        if (!AppUtils.isNullOrEmpty(model.getThumbnail())) {
            AppUtils.loadImage(this.activity, holder.binding.imageView, model.getThumbnail());
        } else {
            AppUtils.loadVideoThumbnail(this.activity, holder.binding.imageView, model.getFileLink());
        }
        // Rows alternate colours: even positions get #FCFCFC and odd ones #F5F5F5. For example,
        // position 3 gives 3 % 2 == 1, so #F5F5F5.
        if (n % 2 != 0) {
            if (n % 2 == 1) {
                holder.binding.root.setBackgroundColor(Color.parseColor("#F5F5F5"));
            }
        } else {
            holder.binding.root.setBackgroundColor(Color.parseColor("#FCFCFC"));
        }
        // The row and extraLayout listeners are re-created on each bind so they refer to this
        // holder and model.
        holder.binding.root.setOnClickListener(new ClickDispatcher5(holder, 6));
        ((LinearLayout) holder.binding.extraLayout).setOnClickListener(new LiveVideoClickListener4(this, model, 0));
        // The two PDF links give four cases. With neither, both PDF views are hidden. With only
        // one, textView2 alone is shown, and each case gets its own handler. With both, textView2
        // and textView3 are shown. textView2 is therefore the view used whenever any PDF exists.
        if (AppUtils.isNullOrEmpty(model.getPdfLink()) && AppUtils.isNullOrEmpty(model.getPdfLink2())) {
            holder.binding.textView2.setVisibility(8);
            holder.binding.textView3.setVisibility(8);
        } else if (AppUtils.isNullOrEmpty(model.getPdfLink()) && !AppUtils.isNullOrEmpty(model.getPdfLink2())) {
            holder.binding.textView2.setVisibility(0);
            holder.binding.textView3.setVisibility(8);
            holder.binding.textView2.setOnClickListener(new LiveVideoClickListener3(this, model, 0));
        } else if (!AppUtils.isNullOrEmpty(model.getPdfLink()) && AppUtils.isNullOrEmpty(model.getPdfLink2())) {
            holder.binding.textView2.setVisibility(0);
            holder.binding.textView3.setVisibility(8);
            holder.binding.textView2.setOnClickListener(new DialogClickListener(this, model, 8));
        } else if (!AppUtils.isNullOrEmpty(model.getPdfLink()) && !AppUtils.isNullOrEmpty(model.getPdfLink2())) {
            holder.binding.textView3.setVisibility(0);
            holder.binding.textView2.setVisibility(0);
            holder.binding.textView2.setOnClickListener(new ClickDispatcher4(this, model, 12));
            holder.binding.textView3.setOnClickListener(new LiveVideoClickListener4(this, model, 1));
        }
        // The watch view's handler is attached on every bind, whatever the PDF case.
        holder.binding.secondView.setOnClickListener(new LiveVideoClickListener3(this, model, 1));
    }

    @Override
    public final void onQualitySelected(LiveStreamModel liveStreamModel, LiveVideoModel lVM) {
        // Closes the quality dialog through its close button before leaving the screen. Passing
        // false stops the player from offering quality choice again.
        this.closeButton.callOnClick();
        openExoLive(lVM, liveStreamModel.getPath(), liveStreamModel.getQuality(), false);
    }

    @Override
    public final LiveVideoAdapter3.LiveVideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // Each required child is looked up in turn, and id is updated before every lookup so the
        // exception below names the first view that is missing.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.element_course_live, viewGroup, false);
        int id = R.id.data_layout;
        LinearLayout dataLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.data_layout);
        if (dataLayout != null) {
            id = com.razorpay.R.id.image;
            ImageView image = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
            if (image != null) {
                LinearLayout root = (LinearLayout) view;
                id = R.id.lock;
                ImageView lock = (ImageView) ViewFinder.findChildViewById(view, R.id.lock);
                if (lock != null) {
                    id = R.id.play;
                    ImageView play = (ImageView) ViewFinder.findChildViewById(view, R.id.play);
                    if (play != null) {
                        id = com.razorpay.R.id.title;
                        TextView title = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                        if (title != null) {
                            id = R.id.view_pdf;
                            TextView viewPdf = (TextView) ViewFinder.findChildViewById(view, R.id.view_pdf);
                            if (viewPdf != null) {
                                id = R.id.view_pdf_2;
                                TextView viewPdf2 = (TextView) ViewFinder.findChildViewById(view, R.id.view_pdf_2);
                                if (viewPdf2 != null) {
                                    id = R.id.watch;
                                    LinearLayout watch = (LinearLayout) ViewFinder.findChildViewById(view, R.id.watch);
                                    if (watch != null) {
                                        // The root LinearLayout fills two slots of the binding:
                                        // once as root and once as the card's own view.
                                        CourseCardBinding courseCardBinding = new CourseCardBinding(root, dataLayout, image, root, lock, play, title,
                                                viewPdf, viewPdf2, watch, 2);
                                        return new LiveVideoViewHolder(courseCardBinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so the message carries the resource name of
        // that id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Records the selection on tracker first, then the first matching rule wins. A meeting link
     * opens with ACTION_VIEW. ytFlag 0 with liveType "2" opens LiveInteractiveActivity. ytFlag 2
     * with a vimeo.com link goes to Vimeo handling. ytFlag 1 shows the player chooser, or opens
     * LivePlayer1Activity when there is no download link. ytFlag 0 shows the quality dialog, or
     * streaming, or ExoLive. Any other ytFlag does nothing beyond the tracker update. Example:
     * ytFlag 0, liveType "1", no stream links and an empty download link end in openExoLive(model,
     * fileLink, "", true).
     */
    public final void openLive(LiveVideoModel liveVideoModel) {
        LiveVideoClickListener liveVideoClickListener = this.tracker;
        liveVideoClickListener.setSelectedLiveVideo(liveVideoModel);
        LiveVideoModel mainModel = liveVideoModel;
        // Meeting links are handed to an external app
        if (!AppUtils.isNullOrEmpty(mainModel.getFileLink()) && (mainModel.getFileLink().toLowerCase().contains("meet.google.com") || mainModel.getFileLink().toLowerCase().contains("zoom.us"))) {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mainModel.getFileLink())));
        } else if (mainModel.getYtFlag() == 0 && "2".equals(mainModel.getLiveType())) {
            this.activity.startActivity(new Intent(this.activity, (Class)LiveInteractiveActivity.class));
        } else if (mainModel.getYtFlag() == 2 && mainModel.getFileLink() != null && mainModel.getFileLink().contains("vimeo.com")) {
            Logger2.debug(mainModel.toString());
            Logger2.debug(mainModel.toString());
            Logger2.debug(mainModel.getFileLink());
            // Vimeo links containing "event" open in a rotating WebView; other Vimeo links are
            // resolved through the fragment's vimeoViewModel, with the fragment passed as its
            // callback target.
            if (mainModel.getFileLink().contains("event")) {
                Intent intent = new Intent(this.activity, (Class)WebViewActivity.class);
                intent.putExtra("url", mainModel.getFileLink());
                intent.putExtra("is_notification", false);
                intent.putExtra("rotate", true);
                this.activity.startActivity(intent);
            } else {
                ((LiveUpcomingFragment)this.listener).vimeoViewModel.fetchVideoLinks((LiveUpcomingFragment)this.listener, mainModel);
            }
        } else if (mainModel.getYtFlag() == 1) {
            if (!AppUtils.isNullOrEmpty(mainModel.getDownloadLink())) {
                // Reached only with a non-empty download link, so the check below always shows
                // button2 here; player3 is hidden.
                this.dialog.setContentView(R.layout.select_player_layout);
                this.dialog.getWindow().setBackgroundDrawableResource(17170445);
                Button button1 = (Button)this.dialog.findViewById(R.id.player1);
                Button button2 = (Button)this.dialog.findViewById(R.id.player2);
                Button button3 = (Button)this.dialog.findViewById(R.id.player3);
                if (AppUtils.isNullOrEmpty(mainModel.getDownloadLink())) {
                    button2.setVisibility(8);
                } else {
                    button2.setVisibility(0);
                }
                ImageView imageView = (ImageView)this.dialog.findViewById(R.id.close);
                button1.setOnClickListener(new ActionClickListener(this, imageView, mainModel, 9));
                button2.setOnClickListener(new ActionClickListener4(this, mainModel, imageView, 12));
                button3.setVisibility(8);
                imageView.setOnClickListener(new ClickDispatcher3(this, 4));
                this.dialog.show();
            } else {
                openLivePlayer(mainModel);
            }
        } else if (mainModel.getYtFlag() == 0) {
            if (!AppUtils.isListNullOrEmpty(mainModel.getLiveStreamLinks()) && mainModel.getLiveStreamLinks().size() > 0) {
                // The quality list adapter gets this adapter as its listener, so a tapped quality
                // arrives in onQualitySelected, which also needs closeButton to be saved here.
                this.dialog.setContentView(R.layout.select_quality_layout);
                RecyclerView recyclerView = (RecyclerView)this.dialog.findViewById(R.id.qualityButtonRecycler);
                this.closeButton = (ImageView)this.dialog.findViewById(R.id.close);
                this.dialog.getWindow().setBackgroundDrawableResource(17170445);
                LiveQualityAdapter liveQualityAdapter = new LiveQualityAdapter(mainModel.getLiveStreamLinks(), mainModel, this);
                recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
                recyclerView.setAdapter(liveQualityAdapter);
                this.closeButton.setOnClickListener(new ActionClickListener3(this, 3));
                this.dialog.show();
            } else if (!AppUtils.isNullOrEmpty(mainModel.getDownloadLink())) {
                // With no stream links but a download link, the class is played as a recording
                // through openStreaming.
                openStreaming(mainModel);
            } else {
                openExoLive(mainModel, mainModel.getFileLink(), "", true);
            }
        }
    }

    /**
     * Unlike openExoLive, this sends "classid" and no quality, premiere or seek extras.
     */
    public final void openLivePlayer(LiveVideoModel lVM) {
        Intent intent = new Intent(this.activity, (Class)LivePlayer1Activity.class);
        intent.putExtra("url", lVM.getFileLink());
        intent.putExtra("courseID", lVM.getCourseId());
        intent.putExtra("liveCourseID", lVM.getVideoId());
        intent.putExtra("ytFlag", lVM.getYtFlag());
        intent.putExtra("title", lVM.getTitle());
        intent.putExtra("image", lVM.getThumbnail());
        intent.putExtra("classid", lVM.getId());
        intent.putExtra("chat_status", lVM.getChatStatus());
        intent.putExtra("live_quiz_id", lVM.getLiveQuizId());
        this.activity.startActivity(intent);
    }

    /**
     * Same extras as openSecondPdf; only the URL differs, taken here from the first PDF link.
     */
    public final void openPdf(LiveVideoModel lVM) {
        Intent intent = new Intent(this.activity, (Class)PdfViewerActivity.class);
        intent.putExtra("url", lVM.getPdfLink());
        intent.putExtra("title", lVM.getTitle());
        intent.putExtra("save_flag", lVM.getSaveFlag());
        this.activity.startActivity(intent);
    }

    public final void openSecondPdf(LiveVideoModel lVM) {
        Intent intent = new Intent(this.activity, (Class)PdfViewerActivity.class);
        intent.putExtra("url", lVM.getPdfLink2());
        intent.putExtra("title", lVM.getTitle());
        intent.putExtra("save_flag", lVM.getSaveFlag());
        this.activity.startActivity(intent);
    }

    /**
     * Builds an AllRecordModel from the live model and stores it on tracker instead of putting it
     * in the Intent. Note that downloadLink2 comes before downloadLink in the argument order, and
     * the third argument is an empty string. StreamingActivity itself receives only the
     * special-class flag and the special course.
     */
    public final void openStreaming(LiveVideoModel mainModel) {
        Logger2.debug(mainModel.toString());
        AllRecordModel allRecord = new AllRecordModel(mainModel.getChatStatus(), mainModel.getQuizTitleId(), "", mainModel.getId(), mainModel.getTitle(), mainModel.getDownloadLink2(), mainModel.getDownloadLink(), mainModel.getThumbnail());
        this.tracker.setSelectedRecord(allRecord);
        Intent intent = new Intent(this.activity, (Class)StreamingActivity.class);
        intent.putExtra("specialClass", true);
        intent.putExtra("specialCourseModel", mainModel.getSpecialCourse());
        this.activity.startActivity(intent);
    }

    /**
     * "0".equals is null-safe, so a null courseType or free flag means unlocked. Only two "0"
     * values lock a row.
     */
    public final boolean isLocked(LiveVideoModel mainModel) {
        return "0".equals(this.courseType) && "0".equals(mainModel.getFreeFlag());
    }
}
