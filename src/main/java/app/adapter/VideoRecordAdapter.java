/*
 * Shows recorded class items in a RecyclerView and routes a chosen recording to playback. Rows
 * whose material type is "video" get a card with thumbnail, title, optional time and duration, and
 * PDF buttons; any other type gets a loading row. showHlsQualities, the HlsQualityView callback,
 * picks the next step for selectedModel: an HLS quality list, a download-quality list, a player
 * chooser, a web view, or direct playback through playStream. All dialogs reuse the single Dialog
 * field and the qualityBinding inflated by the most recent bind. playStream fills in the record
 * and passes it to the RecordActionListener before starting StreamingActivity.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.TextBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener4;
import app.listeners.ClickDispatcher3;
import app.listeners.ClickDispatcher5;
import app.listeners.CourseActionClickListener;
import app.listeners.CourseItemClickListener;
import app.listeners.DispatchingClickListener;
import app.ui.binding.CourseWithSliderBinding;
import app.ui.binding.SelectQualityBinding;
import app.ui.callback.HlsQualityView;
import app.ui.callback.RecordCallback;
import app.ui2.AppUtils;

import app.ui.binding.SliderItemBinding;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QualityModel;
import com.google.gson.Gson;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger2;

import app.util.ViewFinder;

public final class VideoRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HlsQualityView, QualityAdapter.QualityListener, QualityButtonAdapter.QualityClickListener {

    /**
     * One dialog instance shared by the quality list, the download-quality list and the player
     * chooser. Each of them swaps in its own content view before showing it.
     */
    public final Dialog dialog;
    public final RecordCallback videoRecordListener;
    public final Context context;
    public final Activity activity;
    /**
     * RecyclerView.NO_POSITION, which is -1, used here as the view type of every non-video row.
     */
    public final int noPosition = RecyclerView.NO_POSITION;
    public final RecordActionListener listener;
    /**
     * Starts empty and is read by index in binding and type lookups, so replacing or changing it
     * needs a matching notify call.
     */
    public ArrayList<AllRecordModel> items;
    /**
     * Constant true, so the lock test in onBindViewHolder never reaches the free flag.
     */
    public final boolean showAllFree = true;
    /**
     * Re-inflated on every bind, so the quality dialogs use whichever binding the latest bind
     * created. It is null until the first video row binds.
     */
    public SelectQualityBinding qualityBinding;
    /**
     * The record that showHlsQualities works on. It must be set before that callback runs, because
     * the callback reads it right away.
     */
    public AllRecordModel selectedModel;

    public VideoRecordAdapter(@NonNull final RecordActionListener listener, @NonNull final Dialog dialog, final Context context, @NonNull final RecordCallback videoRecordListener, Activity activity) {
        this.items = new ArrayList<>();
        this.listener = listener;
        this.dialog = dialog;
        this.context = context;
        this.videoRecordListener = videoRecordListener;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: material type "video" gives 0 and a record card; "pdf" or null gives -1 and the
        // loading layout.
        AllRecordModel r = items.get(position);
        if ("video".equals(r.getMaterialType()))
            return 0;
        return noPosition;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int itemPosition) {
        if (holder instanceof RecordViewHolder) {
            final RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
            AllRecordModel allRecordModel = items.get(itemPosition);
            // true when the item has to be shown locked
            final boolean isFree = !(showAllFree) && (AppUtils.isEmpty(allRecordModel.getFreeFlag().toString())
                    || allRecordModel.getFreeFlag().toString().equals("0"));
            qualityBinding = SelectQualityBinding.inflate(LayoutInflater.from(context));

            CourseWithSliderBinding courseWithSliderBinding = recordViewHolder.binding;

            AppUtils.loadImage(courseWithSliderBinding.getRoot().getContext(), courseWithSliderBinding.icon, allRecordModel.getThumbnail());

            // An unlocked row gets full opacity and a hidden lock; the locked branch only makes
            // the lock icon visible.
            if (!isFree) {
                courseWithSliderBinding.getRoot().setAlpha(1.0f);
                courseWithSliderBinding.lock.setVisibility(View.GONE);
            } else {
                courseWithSliderBinding.lock.setVisibility(View.VISIBLE);
            }

            courseWithSliderBinding.title.setText(allRecordModel.getTitle());

            // An empty max time hides the whole time row, so no bare "Time Allowed" label is left
            // behind.
            if (!AppUtils.isEmpty(allRecordModel.getMaxTimeAllowed())) {
                courseWithSliderBinding.timeLayout.setVisibility(View.VISIBLE);
                courseWithSliderBinding.time.setText(TextBuilder.start("Time Allowed : ").append(allRecordModel.getMaxTimeAllowed()).toString());
            } else {
                courseWithSliderBinding.timeLayout.setVisibility(View.GONE);
            }

            // An empty duration likewise hides its row.
            if (!AppUtils.isEmpty(allRecordModel.getDuration())) {
                courseWithSliderBinding.durationLayout.setVisibility(View.VISIBLE);
                courseWithSliderBinding.duration.setText(String.valueOf(allRecordModel.getDuration()));
            } else {
                courseWithSliderBinding.durationLayout.setVisibility(View.GONE);
            }

            // The play button's listener receives the lock state, this adapter, the row binding
            // and the record.
            courseWithSliderBinding.play.setOnClickListener(new VideoClickListener(isFree, this, courseWithSliderBinding, allRecordModel));

            // Four cases, depending on which PDF links are present. With none, both buttons are
            // hidden. With only the first or only the second, the first button shows and gets that
            // case's listener. With both, both buttons show. Each visible button always gets a
            // fresh listener, so a recycled row never keeps one from an earlier record.
            if (AppUtils.isEmpty(allRecordModel.getPdfLink()) && AppUtils.isEmpty(allRecordModel.getPdfLink2())) {
                courseWithSliderBinding.view.setVisibility(View.GONE);
                courseWithSliderBinding.view2.setVisibility(View.GONE);
            } else if (!AppUtils.isEmpty(allRecordModel.getPdfLink()) && AppUtils.isEmpty(allRecordModel.getPdfLink2())) {
                courseWithSliderBinding.view.setVisibility(View.VISIBLE);
                courseWithSliderBinding.view2.setVisibility(View.GONE);
                courseWithSliderBinding.view.setOnClickListener(new AllRecordClickListener(isFree, this, allRecordModel, 2));
            } else if (AppUtils.isEmpty(allRecordModel.getPdfLink()) && !AppUtils.isEmpty(allRecordModel.getPdfLink2())) {
                courseWithSliderBinding.view.setVisibility(View.VISIBLE);
                courseWithSliderBinding.view2.setVisibility(View.GONE);
                courseWithSliderBinding.view.setOnClickListener(new RecordClickListener(isFree, this, allRecordModel, 2));
            } else if (!AppUtils.isEmpty(allRecordModel.getPdfLink()) && !AppUtils.isEmpty(allRecordModel.getPdfLink2())) {
                courseWithSliderBinding.view.setVisibility(View.VISIBLE);
                courseWithSliderBinding.view2.setVisibility(View.VISIBLE);
                courseWithSliderBinding.view.setOnClickListener(new ActionClickListener2(isFree, this, allRecordModel, 2));
                courseWithSliderBinding.view2.setOnClickListener(new RecordItemClickListener(isFree, this, allRecordModel));
            }

            courseWithSliderBinding.getRoot().setOnClickListener(new ClickDispatcher5(courseWithSliderBinding, 11));
        } else if (holder instanceof LoadingViewHolder) {
            final LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Mirrors getItemViewType: 0 builds a record card, and any other type, including -1,
        // builds the loading row.
        if (viewType == 0) {
            View view = androidx.appcompat.widget.a_2.e(parent, R.layout.recent_classes_item_layout, parent, false, "from(parent.context)\n   \u2026em_layout, parent, false)");
            return new RecordViewHolder(view);
        } else {
            View view = androidx.appcompat.widget.a_2.e(parent, R.layout.item_loading, parent, false, "from(parent.context)\n   \u2026m_loading, parent, false)");
            return new LoadingViewHolder(view);
        }
    }

    public String getThumbnailUrl(AllRecordModel allRecordModel) {
        String thumbnailUrl;
        // When the record has no thumbnail of its own, falls back to a YouTube thumbnail built
        // from the id taken from the file link.
        if (!AppUtils.isEmpty(allRecordModel.getThumbnail()))
            thumbnailUrl = allRecordModel.getThumbnail();
        else
            thumbnailUrl = AppUtils.getYoutubeThumbnail(AppUtils.getYoutubeId(allRecordModel.getFileLink()));

        return thumbnailUrl;
    }

    public void openPdf2(AllRecordModel allRecordModel) {
        Intent intent = new Intent(activity, PdfViewerActivity.class);
        // Differs from openPdf only in using the second PDF link.
        intent.putExtra("url", allRecordModel.getPdfLink2());
        intent.putExtra("title", allRecordModel.getTitle());
        intent.putExtra("save_flag", allRecordModel.getSaveFlag());
        activity.startActivity(intent);
    }

    // true when neither download link holds a usable value
    public boolean isStreamOnly(AllRecordModel allRecordModel) {
        // A link counts as unusable when it is empty, exactly "0", or contains an apostrophe.
        // Example: download link "0" with an empty download link 2 gives true; a real URL in
        // either link gives false.
        return (AppUtils.isEmpty(allRecordModel.getDownloadLink()) || allRecordModel.getDownloadLink().equals("0") || allRecordModel.getDownloadLink().contains("'")) &&
                (AppUtils.isEmpty(allRecordModel.getDownloadLink2()) || allRecordModel.getDownloadLink2().equals("0") || allRecordModel.getDownloadLink2().contains("'"));
    }

    public void openPdf(AllRecordModel allRecordModel) {
        Intent intent = new Intent(activity, PdfViewerActivity.class);
        intent.putExtra("url", allRecordModel.getPdfLink());
        intent.putExtra("title", allRecordModel.getTitle());
        intent.putExtra("save_flag", allRecordModel.getSaveFlag());
        activity.startActivity(intent);
    }

    public void openVimeoWebView(final AllRecordModel allRecordModel) {
        // The view update is reported whether or not a web view opens.
        if (videoRecordListener != null) {
            videoRecordListener.updateVideoViews(allRecordModel.getId(), allRecordModel.getYtFlag());
        }
        // Only file links containing "event" open in WebViewActivity. For any other link, this
        // method records the view and shows nothing.
        if (allRecordModel.getFileLink().contains("event")) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url", allRecordModel.getFileLink());
            intent.putExtra("is_notification", false);
            intent.putExtra("rotate", true);
            activity.startActivity(intent);
        }
    }

    public void showQualityDialog(final List<? extends QualityModel> downloads, AllRecordModel todayClassesModel) {
        // Does nothing while the activity is finishing, so no dialog is shown over a closing
        // screen.
        if (!activity.isFinishing()) {
            dialog.setContentView(getQualityBinding().getRootLayout());
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // The download list goes to QualityButtonAdapter with the record and this adapter as
            // its listener. The raw List cast lets the wildcard-typed list through.
            final QualityButtonAdapter qualityButtonAdapter = new QualityButtonAdapter((List) downloads, todayClassesModel, this);
            ((RecyclerView) getQualityBinding().holder).setLayoutManager(new LinearLayoutManager(activity));
            ((RecyclerView) getQualityBinding().holder).setAdapter(qualityButtonAdapter);
            // secondaryView gets the listener that onRecordSelected and onQualitySelected later
            // fire through callOnClick, once playback has started.
            getQualityBinding().secondaryView.setOnClickListener(new DispatchingClickListener(this, 20));
            this.dialog.show();
        }
    }

    public void showPlayerDialog(AllRecordModel todayClassesModel) {
        // Replaces any earlier dialog content with the player layout, freshly inflated on each
        // call, so a button hidden last time does not stay hidden. The buttons are looked up after
        // setContentView because they exist in the dialog only from then on.
        dialog.setContentView(R.layout.select_player_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final Button player1 = dialog.findViewById(R.id.player1);
        final Button player2 = dialog.findViewById(R.id.player2);
        final Button player3 = dialog.findViewById(R.id.player3);
        final ImageView close = dialog.findViewById(R.id.close);

        // The third player is offered only when at least one download link is usable.
        if (isStreamOnly(todayClassesModel)) {
            player3.setVisibility(View.GONE);
        }

        // Each button's listener gets this adapter, the record and the close view, plus its own
        // action code.
        player1.setOnClickListener(new ActionClickListener4(this, todayClassesModel, close, 17));
        player2.setOnClickListener(new CourseItemClickListener(this, todayClassesModel, close, 16));
        player3.setOnClickListener(new CourseActionClickListener(todayClassesModel, close, this, 13));

        close.setOnClickListener(new ClickDispatcher5(this, 12));

        this.dialog.show();
    }

    @Override
    public void showHlsQualities(List<HlsQualityModel> hlsQualityModels) {
        List<QualityModel> downloads = selectedModel.getDownload_links();
        // Order of fallbacks: a non-empty HLS list is shown first; otherwise non-empty download
        // links open the download list; otherwise the vimeo web view, the player chooser for
        // ytFlag 1, or direct playback. Example: no HLS entries, no download links and ytFlag 1
        // open the player chooser.
        if (!AppUtils.isEmpty(hlsQualityModels)) {
            dialog.setContentView(getQualityBinding().getRootLayout());
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // This adapter is passed as the list's listener; its onQualitySelected plays the
            // chosen URL.
            final QualityAdapter qualityAdapter = new QualityAdapter(hlsQualityModels, this);
            ((RecyclerView) getQualityBinding().holder).setLayoutManager(new LinearLayoutManager(activity));
            ((RecyclerView) getQualityBinding().holder).setAdapter(qualityAdapter);
            getQualityBinding().secondaryView.setOnClickListener(new ClickDispatcher3(this, 17));
            this.dialog.show();
        } else {
            if (!AppUtils.isEmpty(downloads)) {
                showQualityDialog(downloads, selectedModel);
            } else {
                // The vimeo path needs ytFlag 2, a file link containing "vimeo.com" and no usable
                // download link. openVimeoWebView then opens a page only if the link also contains
                // "event".
                if (selectedModel.getYtFlag() == 2 && selectedModel.getFileLink() != null && selectedModel.getFileLink().contains("vimeo.com") && isStreamOnly(selectedModel)) {
                    openVimeoWebView(selectedModel);
                } else if (selectedModel.getYtFlag() == 1) {
                    showPlayerDialog(selectedModel);
                } else {
                    // Last fallback: plays both download links, with showQuality true.
                    playStream(selectedModel, selectedModel.getDownloadLink(), selectedModel.getDownloadLink2(), true);
                }
            }
        }
    }

    @Override
    public void onLiveVideoSelected(QualityModel liveVideoModel, LiveVideoModel liveVideoModel1) {
    }

    public void playStream(AllRecordModel allRecordModel, String currentUrl, String secondaryUrl, boolean showQuality) {
        if (videoRecordListener != null) {
            videoRecordListener.updateVideoViews(allRecordModel.getId(), allRecordModel.getYtFlag());
        }
        // The record carries the chosen URLs and thumbnail. It is changed in place, so any other
        // holder of this object sees the new values too.
        allRecordModel.setShowQualities(showQuality);
        allRecordModel.setCurrentUrl(currentUrl);
        allRecordModel.setSecondaryUrl(secondaryUrl);
        allRecordModel.setImageUrl(getThumbnailUrl(allRecordModel));
        Logger2.log(allRecordModel.toString());
        // The listener gets the filled-in record before StreamingActivity starts. The intent
        // carries no extras, so this call is the only hand-off of the record shown here.
        listener.onRecordPlay(allRecordModel);
        activity.startActivity(new Intent(activity, StreamingActivity.class));
    }

    @Override
    public void onQualitySelected(HlsQualityModel hlsQualityModel) {
        // An HLS choice plays its single URL, with no secondary URL and no quality picker.
        playStream(selectedModel, hlsQualityModel.getUrl(), "", false);
        // Fires secondaryView's listener, the one installed when the quality dialog was shown.
        getQualityBinding().secondaryView.callOnClick();
    }

    @Override
    public void onRecordSelected(QualityModel quality, AllRecordModel todayClassesModel) {
        // Saves the chosen quality as JSON under CURRENT_QUALITY. apply writes in the background,
        // so playback does not wait for it.
        AppUtils.getPrefs(activity).edit().putString("CURRENT_QUALITY", new Gson().toJson(quality)).apply();
        playStream(todayClassesModel, quality.getPath(), "", false);
        getQualityBinding().secondaryView.callOnClick();
    }

    public SelectQualityBinding getQualityBinding() {
        // Null until onBindViewHolder has bound a video row.
        return qualityBinding;
    }

    public AllRecordModel getSelectedModel() {
        return selectedModel;
    }

    /**
     * Callbacks supplied by the hosting screen: playStream calls onRecordPlay, and
     * showQualityPicker receives an HlsQualityView such as this adapter.
     */
    public interface RecordActionListener {
        boolean isPlayAllowed();

        void onRecordPlay(final AllRecordModel allRecordModel);

        void showQualityPicker(String link, HlsQualityView view);

        /** A row's play button was tapped: the record becomes the one to play. */
        default void onRecordSelected(AllRecordModel allRecordModel) {
            onRecordPlay(allRecordModel);
        }
    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View view) {
            super(view);
            SliderItemBinding.bind(view);
        }
    }

    public final class RecordViewHolder extends RecyclerView.ViewHolder {
        public final CourseWithSliderBinding binding;

        public RecordViewHolder(View view) {
            super(view);
            // missingId always holds the id of the view about to be looked up. When a lookup
            // returns null the nested checks stop, and the thrown message names exactly that view.
            // Example: if duration and duration_layout exist but icon does not, the error names
            // the icon id.
            int missingId = R.id.duration;
            TextView durationView = (TextView) ViewFinder.findChildViewById(view, R.id.duration);
            if (durationView != null) {
                missingId = R.id.duration_layout;
                LinearLayout durationLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.duration_layout);
                if (durationLayout != null) {
                    missingId = com.razorpay.R.id.icon;
                    ImageView iconView = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.icon);
                    if (iconView != null) {
                        missingId = R.id.lock;
                        ImageView lockView = (ImageView) ViewFinder.findChildViewById(view, R.id.lock);
                        if (lockView != null) {
                            missingId = R.id.play;
                            LinearLayout playLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.play);
                            if (playLayout != null) {
                                missingId = com.razorpay.R.id.time;
                                TextView timeView = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.time);
                                if (timeView != null) {
                                    missingId = R.id.time_layout;
                                    LinearLayout timeLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.time_layout);
                                    if (timeLayout != null) {
                                        missingId = com.razorpay.R.id.title;
                                        TextView titleView = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                                        if (titleView != null) {
                                            missingId = R.id.view;
                                            TextView pdfView = (TextView) ViewFinder.findChildViewById(view, R.id.view);
                                            if (pdfView != null) {
                                                missingId = R.id.view_2;
                                                TextView pdfView2 = (TextView) ViewFinder.findChildViewById(view, R.id.view_2);
                                                if (pdfView2 != null) {
                                                    // Reached only when all ten child views exist; the
                                                    // root view itself must be a LinearLayout.
                                                    binding = new CourseWithSliderBinding((LinearLayout) view, durationView, durationLayout, iconView, lockView,
                                                            playLayout, timeView, timeLayout, titleView, pdfView, pdfView2);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName gives the id's full package:type/name form for the error message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
