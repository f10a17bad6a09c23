/*
 * Binds a list of course materials to RecyclerView rows of five kinds plus a loading row, and
 * starts the matching viewer or player when a row is used. getItemViewType picks the kind from the
 * material type, date and live flags. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it and attaches click listeners. Playback enters at playRecord, which
 * stores the record in currentRecord and tries a fixed order of sources: it starts a screen at
 * once, opens a chooser or quality picker in the shared dialog, or asks actionListener for a media
 * URL that continues in showHlsQualities. The quality picker's binding is re-inflated each time a
 * recording row is bound, so the pickers expect at least one such row to have been bound first.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.devmenu.b_2;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QualityModel;
import com.tornevo.core.model.TestPaperModel;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.callback.ContainerActivity;
import app.ui.callback.HlsQualityView;
import app.ui.callback.QualitySelectionListener;
import app.ui.callback.RecordCallback;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.CourseItemBinding2;
import app.ui.binding.RecordRowBinding;
import app.ui.binding.ScoreOverviewBinding;
import app.ui.binding.SelectQualityBinding;
import app.util.ViewFinder;
import com.google.gson.Gson;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener3;
import app.listeners.ClickDispatcher3;
import app.listeners.ClickDispatcher5;
import app.listeners.ClickDispatcher6;
import app.listeners.CourseActionClickListener;
import app.listeners.CourseItemClickListener;
import app.logging.Logger2;
import app.ui2.AppUtils;

import java.util.List;

public final class RecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements QualityButtonAdapter.QualityClickListener, HlsQualityView, QualityAdapter.QualityListener, QualitySelectionListener {
    /**
     * Required: playback and test-row binding dereference it without a null check. It receives the
     * record to play and answers the quiz, test and screenshot queries.
     */
    public RecordActionListener actionListener;
    /**
     * Serves as the context for intents, inflation and resources. openWebView also casts it to
     * ContainerActivity, so links without "event" need an activity of that type.
     */
    public Activity activity;
    /**
     * Quality-picker layout shown in the shared dialog. It is null until a recording row is bound,
     * and onBindViewHolder replaces it on every recording bind after that.
     */
    public SelectQualityBinding binding;
    /**
     * Optional: every use is guarded by a null check, so when it is null the view counters and
     * video-detail requests are skipped.
     */
    public RecordCallback listener;
    /**
     * A single dialog is reused for the player chooser and both quality pickers, and each use
     * replaces its content view before calling show.
     */
    public Dialog dialog;

    /**
     * The last record passed to playRecord, kept so that showHlsQualities and onQualitySelected
     * know which record to play.
     */
    public AllRecordModel currentRecord;
    /**
     * May hold null entries, which render as loading rows and are counted by getItemCount.
     */
    public List<AllRecordModel> records;

    /**
     * Course-level flag read by isFreeRecord, where null counts the same as "0".
     */
    public String courseFlag;
    public RecordsAdapter(Activity activity, List<AllRecordModel> records, Dialog dialog, String courseFlag, RecordCallback listener, RecordActionListener actionListener) {
        this.records = records;
        // Must run before the adapter is attached, because RecyclerView rejects this change once
        // observers are registered.
        setHasStableIds(true);
        this.activity = activity;
        this.dialog = dialog;
        this.courseFlag = courseFlag;
        this.listener = listener;
        this.actionListener = actionListener;
    }

    /**
     * Passes the adapter itself, the course id, the yt flag as a string (2 becomes "2") and the
     * record id to the callback. Nothing happens when there is no callback.
     */
    public static void attemptVideoQuiz(RecordsAdapter adapter, AllRecordModel record) {
        RecordCallback listener = adapter.listener;
        if (listener != null) {
            listener.fetchVideoDetails(adapter, record.getCourseId(), String.valueOf(record.getYtFlag()), record.getId());
        }
    }

    /**
     * Opens the first PDF link. The decryption key is added only when the encrypted flag is
     * exactly "1", so "0", null or "true" send no key.
     */
    public static void openPdf(RecordsAdapter adapter, AllRecordModel record) {
        Intent intent = new Intent(adapter.activity, PdfViewerActivity.class);
        intent.putExtra("url", record.getPdfLink());
        intent.putExtra("title", record.getTitle());
        if ("1".equals(record.getIsPdfEncrypted())) {
            intent.putExtra("key", record.getPdfEncryptionKey());
        }
        intent.putExtra("save_flag", record.getSaveFlag());
        adapter.activity.startActivity(intent);
    }

    /**
     * Works like openPdf but reads the second link, its own encrypted flag and its own key. The
     * title and save flag are the same ones the first PDF uses.
     */
    public static void openPdf2(RecordsAdapter adapter, AllRecordModel record) {
        Intent intent = new Intent(adapter.activity, PdfViewerActivity.class);
        intent.putExtra("url", record.getPdfLink2());
        intent.putExtra("title", record.getTitle());
        if ("1".equals(record.getIsPdf2Encrypted())) {
            intent.putExtra("key", record.getPdf2EncryptionKey());
        }
        intent.putExtra("save_flag", record.getSaveFlag());
        adapter.activity.startActivity(intent);
    }

    /**
     * Returns the record's own thumbnail when it is non-empty. When it is null or empty, the
     * thumbnail is derived from the file link instead.
     */
    public final String getThumbnailUrl(AllRecordModel record) {
        if (!AppUtils.isNullOrEmpty(record.getThumbnail())) {
            return record.getThumbnail();
        }
        return AppUtils.getThumbnailFromLink(record.getFileLink());
    }

    /**
     * Stores the chosen quality as JSON under CURRENT_QUALITY, written in the background by apply.
     * It then streams the quality's path with no secondary URL and the quality list hidden.
     */
    public final void playQuality(QualityModel quality, AllRecordModel record) {
        AppUtils.getPrefs(activity).edit()
                .putString("CURRENT_QUALITY", new Gson().toJson(quality))
                .apply();

        startStreaming(record, quality.getPath(), "", false);
    }

    /**
     * Fills in the record's playback fields and hands the record to actionListener before the
     * activity starts. The view counter is updated first when a callback exists.
     */
    public final void startStreaming(AllRecordModel record, String url, String secondaryUrl, boolean showQualities) {
        if (listener != null) {
            listener.updateVideoViews(record.getId(), record.getYtFlag());
        }
        record.setShowQualities(showQualities);
        record.setCurrentUrl(url);
        record.setSecondaryUrl(secondaryUrl);
        // The image URL falls back to a thumbnail derived from the file link, through
        // getThumbnailUrl.
        record.setImageUrl(getThumbnailUrl(record));

        Logger2.log(record.toString());

        actionListener.setCurrentRecord(record);

        // The intent has no extras, so the record reaches the player only through the
        // setCurrentRecord call above.
        Intent intent = new Intent(activity, StreamingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Shows up to three player buttons in the shared dialog, and the third is hidden when
     * hasNoDownloadLink holds. Each button listener receives the record, the close view and an
     * integer code.
     */
    public final void showPlayerChooser(AllRecordModel record) {
        dialog.setContentView(R.layout.select_player_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button player1 = dialog.findViewById(R.id.player1);
        Button player2 = dialog.findViewById(R.id.player2);
        Button player3 = dialog.findViewById(R.id.player3);
        ImageView closeButton = dialog.findViewById(R.id.close);

        if (hasNoDownloadLink(record)) {
            player3.setVisibility(View.GONE);
        }

        player1.setOnClickListener(new CourseItemClickListener(this, record, closeButton, 14));
        player2.setOnClickListener(new CourseActionClickListener(this, record, closeButton, 12));
        player3.setOnClickListener(new ActionClickListener(this, record, closeButton, 13));

        closeButton.setOnClickListener(new DialogDismissListener(this, 1));
        dialog.show();
    }

    public final void showQualityPicker(List<QualityModel> qualities, AllRecordModel record) {
        // Skipped while the activity is finishing, because a dialog cannot be shown on a closing
        // window; in that case nothing is shown and nothing plays.
        if (!activity.isFinishing()) {
            // Needs binding to be non-null, which holds once any recording row has been bound.
            dialog.setContentView(binding.getRootLayout());
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            // The adapter passes itself as the listener for clicks on quality rows.
            QualityButtonAdapter qualityAdapter = new QualityButtonAdapter(qualities, record, this);

            ((RecyclerView) binding.holder).setLayoutManager(new LinearLayoutManager(activity));
            ((RecyclerView) binding.holder).setAdapter(qualityAdapter);
            ((ImageView) binding.secondaryView).setOnClickListener(new ClickDispatcher3(this, 16));

            dialog.show();
        }
    }

    /**
     * True only when both download links are unusable, each being null, empty, "0" in any case, or
     * containing an apostrophe. Example: link "0" with link2 null gives true, while link "0" with
     * link2 "a.mp4" gives false.
     */
    public final boolean hasNoDownloadLink(AllRecordModel record) {
        return (record.getDownloadLink() == null || record.getDownloadLink().isEmpty() ||
                record.getDownloadLink().equalsIgnoreCase("0") || record.getDownloadLink().contains("'")) &&
                (record.getDownloadLink2() == null || record.getDownloadLink2().isEmpty() ||
                        record.getDownloadLink2().equalsIgnoreCase("0") || record.getDownloadLink2().contains("'"));
    }

    /**
     * Counts a view when a callback exists. File links containing "event" then open in a rotating
     * web view, and any other link goes to the container activity's player.
     */
    public final void openWebView(AllRecordModel record) {
        if (listener != null) {
            listener.updateVideoViews(record.getId(), record.getYtFlag());
        }
        // The file link must be non-null here, and the callers shown only reach this after
        // checking it.
        if (record.getFileLink().contains("event")) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url", record.getFileLink());
            intent.putExtra("is_notification", false);
            intent.putExtra("rotate", true);
            activity.startActivity(intent);
        } else {
            ((ContainerActivity) activity).openVimeoPlayer(record);
        }
    }

    /**
     * Plays the chosen HLS quality for currentRecord, so playRecord must have run first. It then
     * fires the close view's click listener.
     */
    @Override
    public final void onQualitySelected(HlsQualityModel quality) {
        startStreaming(currentRecord, quality.getUrl(), "", false);
        ((ImageView) binding.secondaryView).callOnClick();
    }
    /**
     * Runs as the media URL callback. It falls back through the same branches as playRecord,
     * minus the DRM, embed and media id steps. HLS qualities are tried before the record's own
     * quality links.
     */
    @Override
    public final void showHlsQualities(List<HlsQualityModel> qualities) {
        // These are the record's own quality links, used only when the HLS list is null or empty.
        List<QualityModel> dashQualities = currentRecord.getDownload_links();

        if (!AppUtils.isEmptyList(qualities)) {
            // The HLS list is saved in its converted form before the code either plays at once or
            // shows the picker.
            AppUtils.saveQualityList(AppUtils.convertHlsQualities(qualities));
            if (ViewFinder.isPlayerEnabled()) {
                // When ViewFinder.isPlayerEnabled holds, the URL that AppUtils picks as best plays
                // immediately; otherwise a picker of HLS qualities is shown.
                String url = AppUtils.getBestHlsUrl(qualities);
                startStreaming(currentRecord, url, "", false);
            } else {
                dialog.setContentView(binding.getRootLayout());
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                // The close view gets a DialogDismissListener with code 0 here, unlike the
                // ClickDispatcher3 with code 16 that showQualityPicker sets.
                QualityAdapter qualityAdapter = new QualityAdapter(qualities, this);

                RecyclerView recyclerView = (RecyclerView) binding.holder;
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.setAdapter(qualityAdapter);

                ((ImageView) binding.secondaryView).setOnClickListener(new DialogDismissListener(this, 0));
                dialog.show();
            }
        } else if (!AppUtils.isEmptyList(dashQualities)) {
            AppUtils.saveQualityList(AppUtils.convertDownloadLinks(dashQualities));
            if (ViewFinder.isPlayerEnabled()) {
                QualityModel quality = AppUtils.getDefaultQuality(dashQualities);
                playQuality(quality, currentRecord);
            } else {
                showQualityPicker(dashQualities, currentRecord);
            }
        } else if (currentRecord.getYtFlag() == 2 && currentRecord.getFileLink() != null && currentRecord.getFileLink().contains("vimeo.com") && hasNoDownloadLink(currentRecord)) {
            openWebView(currentRecord);
        } else if (currentRecord.getYtFlag() == 1) {
            showPlayerChooser(currentRecord);
        } else {
            // Last resort: both download links are passed as primary and secondary URLs, with the
            // quality list shown.
            startStreaming(
                    currentRecord,
                    currentRecord.getDownloadLink(),
                    currentRecord.getDownloadLink2(),
                    true
            );
        }
    }

    /**
     * Picks the playback path in a fixed order: DRM recording with qualities, embed URL, media id,
     * qualities, a vimeo.com file link with no download link, yt flag 1, then direct download
     * links. The first match wins. For example, a record with recording type "1", no embed URL and
     * a media id set goes to requestMediaUrl even if it also has qualities.
     */
    @Override
    public final void playRecord(AllRecordModel record) {
        if (record == null) return;

        // Stored before the screenshot check, so currentRecord changes even when playback is
        // refused.
        this.currentRecord = record;

        // When screenshots are reported as blocked, the code shows only a toast and plays nothing.
        if (actionListener.isScreenshotBlocked()) {
            Toast.makeText(activity, AppUtils.getAppString(R.string.please_disable_screenshot), Toast.LENGTH_SHORT).show();
            return;
        }

        List<QualityModel> dashQualities = record.getDownload_links();

        // Recording type "3" takes this branch only when the quality list is non-empty; without
        // one, the record falls through to the embed check and the checks after it.
        if (!AppUtils.isNullOrEmpty(record.getRecordingType()) && record.getRecordingType().equals("3") && !AppUtils.isEmptyList(dashQualities)) {
            Logger2.log("Playing DRM");
            
            AppUtils.saveQualityList(AppUtils.convertDownloadLinks(dashQualities));

            if (ViewFinder.isPlayerEnabled()) {
                QualityModel quality = AppUtils.getDefaultQuality(dashQualities);
                playQuality(quality, record);
            } else {
                showQualityPicker(dashQualities, record);
            }
        } else if (!AppUtils.isNullOrEmpty(record.getEmbedUrl())) {
            Logger2.log("Playing Webview");
            // Unlike startStreaming, this branch leaves the URL fields unchanged. It only sets the
            // image URL and hands the record over before opening the web-view player.
            if (listener != null) {
                listener.updateVideoViews(record.getId(), record.getYtFlag());
            }
            record.setImageUrl(getThumbnailUrl(record));
            actionListener.setCurrentRecord(record);
            Intent intent = new Intent(activity, WebViewPlayerActivity.class);
            activity.startActivity(intent);
        } else if (!AppUtils.isNullOrEmpty(record.getMediaId())) {
            Logger2.log("Playing Media ID");
            // playRecord ends here. The adapter is passed as the HlsQualityView, and its
            // showHlsQualities works from currentRecord.
            actionListener.requestMediaUrl(record.getMediaId(), this);
        } else if (!AppUtils.isEmptyList(dashQualities)) {
            Logger2.log("Playing Qualities");
            
            AppUtils.saveQualityList(AppUtils.convertDownloadLinks(dashQualities));

            if (ViewFinder.isPlayerEnabled()) {
                QualityModel quality = AppUtils.getDefaultQuality(dashQualities);
                playQuality(quality, record);
            } else {
                showQualityPicker(dashQualities, record);
            }
        } else if (record.getYtFlag() == 2 && record.getFileLink() != null && record.getFileLink().contains("vimeo.com") && hasNoDownloadLink(record)) {
            Logger2.log("Playing Vimeo");
            openWebView(record);
        } else if (record.getYtFlag() == 1) {
            Logger2.log("Playing Popup");
            showPlayerChooser(record);
        } else {
            Logger2.log("Playing direct");
            startStreaming(
                    record,
                    record.getDownloadLink(),
                    record.getDownloadLink2(),
                    true
            );
        }
    }

    /**
     * Plays the picked quality through playQuality, which also saves it as the current quality,
     * then fires the close view's click listener.
     */
    @Override
    public final void onRecordSelected(QualityModel quality, AllRecordModel record) {
        playQuality(quality, record);
        ((ImageView) binding.secondaryView).callOnClick();
    }

    /**
     * Row for recordings. The constructor throws when the inflated row lacks any of its eleven
     * child views.
     */
    public final class RecordViewHolder extends RecyclerView.ViewHolder {
        /** The adapter this row belongs to. */
        public final RecordsAdapter adapter = RecordsAdapter.this;

        /**
         * Assigned only when every lookup succeeds; otherwise the constructor throws first.
         */
        public final RecordRowBinding binding;

        public RecordViewHolder(View itemView) {
            super(itemView);
            // Looks up every row view by id; fails with the name of the first one missing.
            int missingId = R.id.attemptQuiz;
            TextView attemptQuiz = (TextView) ViewFinder.findChildViewById(itemView, R.id.attemptQuiz);
            if (attemptQuiz != null) {
                missingId = R.id.data_layout;
                LinearLayout dataLayout = (LinearLayout) ViewFinder.findChildViewById(itemView, R.id.data_layout);
                if (dataLayout != null) {
                    missingId = com.razorpay.R.id.icon;
                    ImageView icon = (ImageView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.icon);
                    if (icon != null) {
                        missingId = R.id.layout;
                        LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(itemView, R.id.layout);
                        if (layout != null) {
                            missingId = R.id.lock;
                            ImageView lock = (ImageView) ViewFinder.findChildViewById(itemView, R.id.lock);
                            if (lock != null) {
                                missingId = R.id.play;
                                ImageView play = (ImageView) ViewFinder.findChildViewById(itemView, R.id.play);
                                if (play != null) {
                                    missingId = R.id.viewpdfbutton;
                                    TextView viewPdfButton = (TextView) ViewFinder.findChildViewById(itemView, R.id.viewpdfbutton);
                                    if (viewPdfButton != null) {
                                        missingId = R.id.viewpdfbutton2;
                                        TextView viewPdfButton2 = (TextView) ViewFinder.findChildViewById(itemView, R.id.viewpdfbutton2);
                                        if (viewPdfButton2 != null) {
                                            missingId = R.id.youtubelive_time;
                                            TextView time = (TextView) ViewFinder.findChildViewById(itemView, R.id.youtubelive_time);
                                            if (time != null) {
                                                missingId = R.id.youtubelive_title;
                                                TextView title = (TextView) ViewFinder.findChildViewById(itemView, R.id.youtubelive_title);
                                                if (title != null) {
                                                    missingId = R.id.youtubevideobutton;
                                                    LinearLayout youtubeVideoButton = (LinearLayout) ViewFinder.findChildViewById(itemView,
                                                            R.id.youtubevideobutton);
                                                    if (youtubeVideoButton != null) {
                                                        // The root is cast to LinearLayout, so the row
                                                        // layout's root must be one.
                                                        this.binding = new RecordRowBinding((LinearLayout) itemView, attemptQuiz, dataLayout,
                                                                icon, layout, lock, play, viewPdfButton, viewPdfButton2, time, title,
                                                                youtubeVideoButton);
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
            }
            // Example: if every view up to play is found but viewpdfbutton is absent, missingId
            // still holds viewpdfbutton here.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    }

    /**
     * Row for PDF materials. It needs seven child views and a LinearLayout root, and it throws the
     * same way as the recording row.
     */
    public final class PdfViewHolder extends RecyclerView.ViewHolder {
        public final RecordsAdapter adapter = RecordsAdapter.this;

        public final ScoreOverviewBinding binding;

        public PdfViewHolder(View itemView) {
            super(itemView);
            // Looks up every row view by id; fails with the name of the first one missing.
            int missingId = com.razorpay.R.id.icon;
            ImageView icon = (ImageView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.icon);
            if (icon != null) {
                missingId = R.id.info_button;
                LinearLayout infoButton = (LinearLayout) ViewFinder.findChildViewById(itemView, R.id.info_button);
                if (infoButton != null) {
                    missingId = R.id.layout;
                    LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(itemView, R.id.layout);
                    if (layout != null) {
                        missingId = R.id.lock;
                        ImageView lock = (ImageView) ViewFinder.findChildViewById(itemView, R.id.lock);
                        if (lock != null) {
                            missingId = R.id.name;
                            TextView name = (TextView) ViewFinder.findChildViewById(itemView, R.id.name);
                            if (name != null) {
                                missingId = R.id.study_item_view_Btn;
                                TextView studyItemViewButton = (TextView) ViewFinder.findChildViewById(itemView, R.id.study_item_view_Btn);
                                if (studyItemViewButton != null) {
                                    missingId = com.razorpay.R.id.time;
                                    TextView time = (TextView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.time);
                                    if (time != null) {
                                        this.binding = new ScoreOverviewBinding((LinearLayout) itemView, icon, infoButton, layout, lock,
                                                name, studyItemViewButton, time);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    }

    /**
     * Row for tests. All view lookup is left to CourseItemBinding2.bind.
     */
    public final class TestViewHolder extends RecyclerView.ViewHolder {
        /** The adapter this row belongs to. */
        public final RecordsAdapter adapter = RecordsAdapter.this;

        public CourseItemBinding2 binding;

        public TestViewHolder(View itemView) {
            super(itemView);
            this.binding = CourseItemBinding2.bind(itemView);
        }

    }

    /**
     * Row for quizzes, which keeps only the attempt image and the title for binding.
     */
    public final class QuizViewHolder extends RecyclerView.ViewHolder {
        /** The adapter this row belongs to. */
        public final RecordsAdapter adapter = RecordsAdapter.this;
        public ImageView attemptImage;

        public TextView title;

        public QuizViewHolder(View itemView) {
            super(itemView);
            ImageView quiz_image = (ImageView) itemView.findViewById(R.id.quiz_image);
            attemptImage = (ImageView) itemView.findViewById(R.id.quiz_attempt2);
            title = (TextView) itemView.findViewById(R.id.quiz_title);
            TextView quiz_questioncount = (TextView) itemView.findViewById(R.id.quiz_question_count);
            TextView quiz_attempt = (TextView) itemView.findViewById(R.id.quiz_attempt);
            TextView attempt_count = (TextView) itemView.findViewById(R.id.attempt_count);
        }
    }

    /**
     * Row for live or upcoming items, with its views taken from plain findViewById lookups.
     */
    public final class LiveViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView upcomingText;
        public ImageView icon;
        public LinearLayout youtubeButton;

        public LinearLayout mainLayout;

        public LiveViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.youtubelive_title);
            upcomingText = (TextView) itemView.findViewById(R.id.upcomingtext);
            icon = (ImageView) itemView.findViewById(com.razorpay.R.id.icon);
            youtubeButton = (LinearLayout) itemView.findViewById(R.id.youtubevideobutton);
            mainLayout = (LinearLayout) itemView.findViewById(R.id.mainlayout);
        }
    }

    @Override
    public final void onLiveVideoSelected(QualityModel quality, LiveVideoModel record) {}

    // View types: -1 loading, 0 PDF, 1 recording, 2 quiz, 3 live or upcoming, 4 test.
    @Override
    public int getItemViewType(int position) {
        // Null entries mark loading rows.
        if (records.get(position) == null) {
            return -1;
        }
        // Material types match ignoring case, so "pdf" and "Pdf" both give 0. PDF, QUIZ and TEST
        // are checked before any date or live flag.
        if (records.get(position).getMaterialType().equalsIgnoreCase("PDF")) {
            return 0;
        }
        if (records.get(position).getMaterialType().equalsIgnoreCase("QUIZ")) {
            return 2;
        }
        if (records.get(position).getMaterialType().equalsIgnoreCase("TEST")) {
            return 4;
        }
        // && binds tighter than ||, so this reads as (date set and not valid) or live status "2"
        // or premiere "1". Example: date null, live "0" and premiere "1" give 3, while a valid
        // date with live "0" and premiere "0" gives 1.
        if (records.get(position).getDateAndTime() != null && !(AppUtils.isValidDate(records.get(position).getDateAndTime())) || records.get(position).getLiveStatus().equals("2") || records.get(position).getIsPremiere().equals("1")) {
            return 3;
        } else {
            return 1;
        }
    }
    

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Each case casts the holder to the class that onCreateViewHolder builds for the same
        // type, so both methods must use the same type codes.
        switch (getItemViewType(position)) {
            case -1: break;
            case 2:
                QuizViewHolder quizViewHolder = (QuizViewHolder) holder;
                final AllRecordModel quizRecord = records.get(position);

                quizViewHolder.title.setText(quizRecord.getTitle());

                // When isFreeRecord holds, the row gets the lock drawable; otherwise it gets the
                // arrow.
                if (isFreeRecord(quizRecord)) {
                    quizViewHolder.attemptImage.setBackground(activity.getResources().getDrawable(R.drawable.ic_lock_white));
                } else {
                    quizViewHolder.attemptImage.setBackground(activity.getResources().getDrawable(R.drawable.ic_icons8_right_arrow));
                }

                quizViewHolder.itemView.setOnClickListener(new b_2(
                        quizViewHolder,
                        quizRecord,
                        26
                ));

                break;
            case 4:
                TestViewHolder testViewHolder = (TestViewHolder) holder;
                final AllRecordModel testRecord = records.get(position);

                ((TextView) testViewHolder.binding.textView4).setText(testRecord.getTitle());

                if (isFreeRecord(testRecord)) {
                    ((ImageView) testViewHolder.binding.imageView).setBackground(activity.getResources().getDrawable(R.drawable.ic_lock_white));
                } else {
                    ((ImageView) testViewHolder.binding.imageView).setBackground(activity.getResources().getDrawable(R.drawable.ic_icons8_right_arrow));
                }

                ((LinearLayout) testViewHolder.binding.container).setOnClickListener(new b_2(
                        testViewHolder,
                        testRecord,
                        28
                ));

                ((TextView) testViewHolder.binding.textView2).setOnClickListener(new ClickDispatcher6(
                        testViewHolder,
                        testRecord,
                        27
                ));

                // isQuizAttempted is called up to three times per bind. getTestPaper is reached
                // only when the attempt check just before it is true.
                if (actionListener.isQuizAttempted(testRecord.getQuizTitleId())) {
                    ((TextView) testViewHolder.binding.textView2).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) testViewHolder.binding.textView2).setVisibility(View.GONE);
                }

                // Label order: attempted and completed gives view results, attempted only gives
                // resume, and anything else gives attempt.
                if (actionListener.isQuizAttempted(testRecord.getQuizTitleId()) && actionListener.getTestPaper(testRecord.getQuizTitleId()).isCompleted()) {
                    ((TextView) testViewHolder.binding.textView).setText(activity.getResources().getString(R.string.view_results));
                } else {
                    if (actionListener.isQuizAttempted(testRecord.getQuizTitleId())) {
                        ((TextView) testViewHolder.binding.textView).setText(activity.getResources().getString(R.string.resume_test));
                    } else {
                        ((TextView) testViewHolder.binding.textView).setText(activity.getResources().getString(R.string.attempt));
                    }
                }

                break;
            case 1:
                RecordViewHolder holder1 = (RecordViewHolder) holder;
                final AllRecordModel record = records.get(position);

                // When isFreeRecord holds, the row is dimmed to 0.8 alpha with the lock shown.
                // Both branches set both values because rows are recycled.
                if (isFreeRecord(record)) {
                    ((LinearLayout) holder1.binding.container).setAlpha(0.8f);
                    ((ImageView) holder1.binding.lock).setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayout) holder1.binding.container).setAlpha(1f);
                    ((ImageView) holder1.binding.lock).setVisibility(View.GONE);
                }

                // Re-inflates the shared quality-picker binding on every recording bind, and the
                // pickers use whichever binding was inflated last.
                binding = SelectQualityBinding.inflate(LayoutInflater.from(activity));

                holder1.binding.title.setText(record.getTitle());
                if (ViewFinder.isDateShown())
                holder1.binding.time.setText(record.getDateAndTime());

                AppUtils.loadImage(activity, (ImageView) holder1.binding.icon, getThumbnailUrl(record));

                // Tablets get CENTER_INSIDE scaling and other devices get FIT_XY.
                if (AppUtils.isTablet(activity)) {
                    ((ImageView) holder1.binding.icon).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                } else {
                    ((ImageView) holder1.binding.icon).setScaleType(ImageView.ScaleType.FIT_XY);
                }

                ((LinearLayout) holder1.binding.container).setOnClickListener(new RecordClickListener6(
                        holder1,
                        record,
                        0
                ));

                ((LinearLayout) holder1.binding.youtubeVideoButton).setOnClickListener(new VideoPdfClickListener(
                        holder1,
                        record,
                        0
                ));

                holder1.binding.attemptQuiz.setOnClickListener(new RecordClickListener5(
                        holder1,
                        record,
                        0
                ));

                // There are four link cases. Neither link hides both buttons. Only the first link
                // shows the first button. Only the second link shows the first button with a
                // different listener. Both links show both buttons.
                if (AppUtils.isNullOrEmpty(record.getPdfLink()) && AppUtils.isNullOrEmpty(record.getPdfLink2())) {
                    holder1.binding.viewPdfButton.setVisibility(View.GONE);
                    holder1.binding.viewPdfButton2.setVisibility(View.GONE);
                } else {
                    if (!AppUtils.isNullOrEmpty(record.getPdfLink()) && AppUtils.isNullOrEmpty(record.getPdfLink2())) {
                        holder1.binding.viewPdfButton.setVisibility(View.VISIBLE);
                        holder1.binding.viewPdfButton2.setVisibility(View.GONE);

                        holder1.binding.viewPdfButton.setOnClickListener(new b_2(
                                holder1,
                                record,
                                27
                        ));
                    } else if (AppUtils.isNullOrEmpty(record.getPdfLink()) && !AppUtils.isNullOrEmpty(record.getPdfLink2())) {
                        holder1.binding.viewPdfButton.setVisibility(View.VISIBLE);
                        holder1.binding.viewPdfButton2.setVisibility(View.GONE);

                        holder1.binding.viewPdfButton.setOnClickListener(new RecordClickListener6(
                                holder1,
                                record,
                                1
                        ));
                    } else {
                        if (!AppUtils.isNullOrEmpty(record.getPdfLink()) && !AppUtils.isNullOrEmpty(record.getPdfLink2())) {
                            holder1.binding.viewPdfButton.setVisibility(View.VISIBLE);
                            holder1.binding.viewPdfButton2.setVisibility(View.VISIBLE);

                            holder1.binding.viewPdfButton.setOnClickListener(new VideoPdfClickListener(
                                    holder1,
                                    record,
                                    1
                            ));

                            holder1.binding.viewPdfButton2.setOnClickListener(new RecordClickListener5(
                                    holder1,
                                    record,
                                    1
                            ));
                        }
                    }
                }

                boolean isQuizEnabled;

                // When the video quiz setting is active, the course config must hold exactly "1",
                // so null or "0" disables quizzes. When the setting is inactive, quizzes count as
                // enabled.
                if (ViewFinder.isVideoQuizSettingEnabled()) {
                    isQuizEnabled = Intrinsics.areEqual("1", ViewFinder.getConfig().getCourse().getVIDEO_QUIZ_ENABLED());
                } else {
                    isQuizEnabled = true;
                }

                if (isQuizEnabled) {
                    // The quiz title id must be a decimal integer string. Other non-empty
                    // non-numeric text throws NumberFormatException during binding. Null, empty,
                    // "0" or a negative value hides the button.
                    if (!AppUtils.isNullOrEmpty(record.getQuizTitleId()) && Integer.parseInt(record.getQuizTitleId()) > 0) {
                        holder1.binding.attemptQuiz.setVisibility(View.VISIBLE);
                    } else {
                        holder1.binding.attemptQuiz.setVisibility(View.GONE);
                    }
                } else {
                    holder1.binding.attemptQuiz.setVisibility(View.GONE);
                }

                // Applies to screens of 4.5 inches or less, so 4.5 qualifies and 4.7 does not. The
                // container gets weight 7, the data area gets width 0 with weight 4, and padding
                // is 5 pixels per side.
                if (AppUtils.getScreenInches(activity) <= 4.5) {

                    LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 7.0f);
                    ((LinearLayout) holder1.binding.container).setLayoutParams(containerParams);

                    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 4.0f);
                    holder1.binding.dataLayout.setLayoutParams(linearLayoutParams);

                    ((LinearLayout) holder1.binding.container).setPadding(5, 5, 5, 5);
                }

                break;
            case 3:
                LiveViewHolder holder2 = (LiveViewHolder) holder;
                final AllRecordModel liveRecord = records.get(position);
                holder2.title.setText(liveRecord.getTitle());

                AppUtils.loadImage(activity, holder2.icon, getThumbnailUrl(liveRecord));
                // The text is the live-at string, a space, and the raw date text.
                holder2.upcomingText.setText(String.format("%s %s", activity.getResources().getString(R.string.live_at), liveRecord.getDateAndTime()));

                holder2.youtubeButton.setOnClickListener(new ActionClickListener3(
                        holder2,
                        7
                ));

                // Even positions are white and odd ones grey, so positions 0 and 2 are white and 3
                // is grey. Parity counts every row in the list, not just live rows.
                if (position % 2 == 0) {
                    holder2.mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
                } else {
                    holder2.mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.background_list_grey));
                }

                break;
            case 0:
                PdfViewHolder holder3 = (PdfViewHolder) holder;
                final AllRecordModel pdfRecord = records.get(position);

                // Uses the same dimming rule as recording rows, with scoreView taking the alpha
                // and yourScoreView acting as the lock.
                if (isFreeRecord(pdfRecord)) {
                    ((LinearLayout) holder3.binding.scoreView).setAlpha(0.8f);
                    ((ImageView) holder3.binding.yourScoreView).setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayout) holder3.binding.scoreView).setAlpha(1f);
                    ((ImageView) holder3.binding.yourScoreView).setVisibility(View.GONE);
                }

                holder3.binding.overviewHeading.setText(pdfRecord.getTitle());
                holder3.binding.overviewHeading2.setVisibility(View.VISIBLE);

                if (ViewFinder.isDateShown())
                ((TextView) holder3.binding.reviewView).setText(pdfRecord.getDateAndTime());

                ((LinearLayout) holder3.binding.mainLayout).setOnClickListener(new DispatchingClickListener2(
                        holder3,
                        pdfRecord,
                        0
                ));

                holder3.binding.getLinearLayout().setOnClickListener(new ClickDispatcher5(
                        holder3,
                        10
                ));

                break;
        }

    }

    /**
     * Always false when the free-flag feature is off. When it is on, true needs the course flag to
     * be null or "0" and the record's free flag to be exactly "0". For example, course "0" with
     * record "1" gives false, and course null with record "0" gives true.
     */
    public final boolean isFreeRecord(AllRecordModel model) {
        if (ViewFinder.isFreeFlagEnabled()) {
            return (courseFlag == null || "0".equals(courseFlag)) && "0".equals(model.getFreeFlag());
        }

        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            holder = new PdfViewHolder(LayoutInflater.from(activity).inflate(R.layout.pdf_row,
                    parent, false));
        } else if (viewType == 2) {
            holder = new QuizViewHolder(LayoutInflater.from(activity).inflate(R.layout.quiz_list_content,
                    parent, false));
        } else if (viewType == 4) {
            holder = new TestViewHolder(LayoutInflater.from(activity).inflate(R.layout.test_list_content,
                    parent, false));
        } else if (viewType == 3) {
            holder = new LiveViewHolder(LayoutInflater.from(activity).inflate(R.layout.upcomingrow_timetable,
                    parent, false));
        } else if (viewType == -1) {
            holder = new LoadingViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_loading,
                    parent, false));
        } else {
            holder = new RecordViewHolder(LayoutInflater.from(activity).inflate(R.layout.allrecordsrow,
                    parent, false));
        }

        return holder;
    }
    /**
     * Holds only the loading layout, and onBindViewHolder binds nothing into it.
     */
    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows before it are inserted or
        // removed.
        return (long) position;
    }

    /**
     * Operations the adapter needs from its owner: taking the record to play, quiz and test state,
     * the screenshot setting and media URL requests.
     */
    public interface RecordActionListener {

        void openMaterial(String materialId);

        /**
         * Test-row binding calls this only after isQuizAttempted is true for the same id, and it
         * dereferences the result there, so it must be non-null.
         */
        TestPaperModel getTestPaper(String quizTitleId);

        boolean isQuizAttempted(String quizTitleId);

        boolean isScreenshotBlocked();

        void setCurrentRecord(AllRecordModel record);

        void setRecordFlag(String s, boolean b);

        /**
         * playRecord passes the adapter itself as the listener.
         */
        void requestMediaUrl(String mediaId, HlsQualityView listener);

        /** Starts the quiz of a record; the screens name this openMaterial. */
        default void startQuiz(String quizTitleId) {
            openMaterial(quizTitleId);
        }

        /** Starts the quiz of a record again from its attempt button. */
        default void startQuiz(String quizTitleId, boolean reattempt) {
            // The default ignores reattempt and opens the material the same way as the
            // one-argument form.
            openMaterial(quizTitleId);
        }

    }
}
