/*
 * Backs a RecyclerView of course content records, such as folders, PDFs, videos, upcoming or live
 * sessions, tests, images and quizzes. For each record it picks a row layout and binds the title,
 * thumbnail, lock state and click handlers. getItemViewType classifies each AllRecordModel in
 * items, onCreateViewHolder inflates the matching layout and view holder, and onBindViewHolder
 * fills that holder. Playback starts in playRecord, which stores selectedModel and then routes to
 * a quality dialog, a web player, an asynchronous media lookup that answers through
 * showHlsQualities, a player-choice popup or direct streaming. The one Dialog passed in is reused
 * for every popup. qualityBinding, which holds the quality-list content, is only created while
 * binding a video row, so the quality dialogs need a video row to have been bound first.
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
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.JobsCategoryBinding;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener4;
import app.listeners.ClickDispatcher3;
import app.listeners.ClickDispatcher4;
import app.listeners.ClickDispatcher5;
import app.listeners.ClickDispatcher6;
import app.listeners.CourseItemClickListener;
import app.listeners.DialogClickListener;
import app.listeners.DispatchingClickListener;
import app.logging.Logger2;
import app.ui.binding.ChatItemBinding;
import app.ui.binding.CourseItemBinding2;
import app.ui.binding.FormBinding2;
import app.ui.binding.ItemViewHolder;
import app.ui.binding.PdfItemBinding;
import app.ui.binding.ProfileHeaderBinding;
import app.ui.binding.SelectQualityBinding;
import app.ui.callback.HlsQualityView;
import app.ui.callback.QualitySelectionListener;
import app.ui.callback.RecordCallback;
import app.ui2.AppUtils;
import app.util.ViewFinder;
import app.ui.binding.SliderItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.amplifyframework.devmenu.RetryClickListener;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QualityModel;
import com.tornevo.core.model.TestPaperModel;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The class implements the quality and selection callbacks itself so that it can pass itself as
 * the listener: to QualityButtonAdapter in showQualityDialog, to QualityAdapter in
 * showHlsQualities, and to requestMediaPlayback in playRecord. Each of those routes ends back in
 * one of this adapter's own override methods.
 */
public final class CourseContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HlsQualityView, QualityAdapter.QualityListener, QualityButtonAdapter.QualityClickListener, QualitySelectionListener {

    public final Activity activity;
    /**
     * Host-side hooks used by the rows and by playback: the screenshot check, test paper lookup,
     * media id resolution, and handing over the selected record before a player activity starts.
     * The constructor rejects null.
     */
    public final ContentListener listener;
    /**
     * May be null. Every use checks it first and then reports the record id and ytFlag through
     * updateVideoViews before any playback screen is opened.
     */
    public final RecordCallback playbackListener;

    public final Context context;
    /**
     * A single dialog shared by the player-choice popup and both quality lists. Each show call
     * first replaces its content view, so only one of these popups can be on screen at a time.
     * Unlike the listener, the constructor does not check it for null.
     */
    public final Dialog dialog;
    /**
     * Drives every lock decision: a purchased course unlocks all rows, otherwise the record's free
     * flag decides.
     */
    public final boolean hasPurchased;
    /**
     * Set by playRecord before any routing. The asynchronous callbacks read it back through
     * getSelectedModel because they receive only quality data, not the record.
     */
    public AllRecordModel selectedModel;
    /**
     * Raw list whose entries are cast to AllRecordModel. The list position is the row position. A
     * null entry maps to invalidViewType and is shown with the loading layout. Nothing in this
     * class adds entries; callers fill it through this public field.
     */
    public ArrayList items;
    /**
     * The quality picker's content, inflated in onBindViewHolder for video rows. It is used as the
     * dialog content by showQualityDialog and showHlsQualities, and its close button is clicked
     * programmatically to dismiss.
     */
    public SelectQualityBinding qualityBinding;
    /**
     * Returned for null entries. onCreateViewHolder has no branch for it, so it falls through to
     * the loading layout.
     */
    public final int invalidViewType = -1;


    /**
     * The type values 1 to 6 below are matched against getItemViewType's result in
     * onCreateViewHolder. The value 0 has no named field and stands for the folder layout.
     */
    public final int pdfViewType = 1;


    public final int videoViewType = 2;


    public final int upcomingViewType = 3;


    public final int testViewType = 4;


    public final int imageViewType = 5;


    public final int quizViewType = 6;


    /**
     * Only listener, context and activity are checked for null; dialog and playbackListener are
     * stored as given. items starts empty.
     */
    public CourseContentAdapter(final ContentListener listener, final Dialog dialog, final Context context, final boolean hasPurchased, final RecordCallback playbackListener, final Activity activity) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.listener = listener;
        this.dialog = dialog;
        this.context = context;
        this.hasPurchased = hasPurchased;
        this.playbackListener = playbackListener;
        this.activity = activity;
        items = new ArrayList();
    }

    // Inner ViewHolders
    public final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final ItemViewHolder binding;

        /**
         * Looks up each required child in turn. id always holds the id being looked up, so when
         * one lookup yields null the nested ifs fall through to the throw, which names exactly
         * that missing view. On success the binding wraps the root, cast to RelativeLayout, plus
         * seven children.
         */
        public FolderViewHolder(View view) {
            super(view);
            int id = R.id.contents;
            TextView contents = (TextView) ViewFinder.findRequiredView(view, R.id.contents);
            if (contents != null) {
                id = R.id.enter;
                ImageView enter = (ImageView) ViewFinder.findRequiredView(view, R.id.enter);
                if (enter != null) {
                    id = com.razorpay.R.id.icon;
                    ImageView icon = (ImageView) ViewFinder.findRequiredView(view, com.razorpay.R.id.icon);
                    if (icon != null) {
                        id = R.id.lock;
                        ImageView lock = (ImageView) ViewFinder.findRequiredView(view, R.id.lock);
                        if (lock != null) {
                            id = R.id.main_layout;
                            LinearLayout mainLayout = (LinearLayout) ViewFinder.findRequiredView(view, R.id.main_layout);
                            if (mainLayout != null) {
                                id = com.razorpay.R.id.title;
                                TextView title = (TextView) ViewFinder.findRequiredView(view, com.razorpay.R.id.title);
                                if (title != null) {
                                    id = R.id.view;
                                    TextView viewText = (TextView) ViewFinder.findRequiredView(view, R.id.view);
                                    if (viewText != null) {
                                        binding = new ItemViewHolder((RelativeLayout) view, contents, enter, icon, lock, mainLayout, title, viewText);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null. getResourceName turns the numeric id
            // into a readable name for the exception message.
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
    }

    public final class PdfViewHolder extends RecyclerView.ViewHolder {
        public final ChatItemBinding binding;

        /**
         * Same lookup-then-throw pattern as the folder holder, with six required children wrapped
         * in a ChatItemBinding around the RelativeLayout root.
         */
        public PdfViewHolder(View view) {
            super(view);
            int id = com.razorpay.R.id.icon;
            ImageView icon = (ImageView) ViewFinder.findRequiredView(view, com.razorpay.R.id.icon);
            if (icon != null) {
                id = R.id.lock;
                ImageView lock = (ImageView) ViewFinder.findRequiredView(view, R.id.lock);
                if (lock != null) {
                    id = R.id.main_layout;
                    LinearLayout mainLayout = (LinearLayout) ViewFinder.findRequiredView(view, R.id.main_layout);
                    if (mainLayout != null) {
                        id = com.razorpay.R.id.time;
                        TextView time = (TextView) ViewFinder.findRequiredView(view, com.razorpay.R.id.time);
                        if (time != null) {
                            id = com.razorpay.R.id.title;
                            TextView title = (TextView) ViewFinder.findRequiredView(view, com.razorpay.R.id.title);
                            if (title != null) {
                                id = R.id.view;
                                TextView viewText = (TextView) ViewFinder.findRequiredView(view, R.id.view);
                                if (viewText != null) {
                                    binding = new ChatItemBinding((RelativeLayout) view, icon, lock, mainLayout, time, title, viewText);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final FormBinding2 binding;

        /**
         * Thirteen required children are checked in sequence. Any absent one stops the chain and
         * is reported by its resource name before the FormBinding2 is built.
         */
        public VideoViewHolder(View view) {
            super(view);
            int id = R.id.duration;
            TextView duration = (TextView) ViewFinder.findRequiredView(view, R.id.duration);
            if (duration != null) {
                id = R.id.duration_layout;
                LinearLayout durationLayout = (LinearLayout) ViewFinder.findRequiredView(view, R.id.duration_layout);
                if (durationLayout != null) {
                    id = com.razorpay.R.id.icon;
                    ImageView icon = (ImageView) ViewFinder.findRequiredView(view, com.razorpay.R.id.icon);
                    if (icon != null) {
                        id = R.id.lock;
                        ImageView lock = (ImageView) ViewFinder.findRequiredView(view, R.id.lock);
                        if (lock != null) {
                            id = R.id.main_layout;
                            LinearLayout mainLayout = (LinearLayout) ViewFinder.findRequiredView(view, R.id.main_layout);
                            if (mainLayout != null) {
                                id = R.id.play;
                                LinearLayout play = (LinearLayout) ViewFinder.findRequiredView(view, R.id.play);
                                if (play != null) {
                                    id = com.razorpay.R.id.time;
                                    TextView time = (TextView) ViewFinder.findRequiredView(view, com.razorpay.R.id.time);
                                    if (time != null) {
                                        id = R.id.time_layout;
                                        LinearLayout timeLayout = (LinearLayout) ViewFinder.findRequiredView(view, R.id.time_layout);
                                        if (timeLayout != null) {
                                            id = com.razorpay.R.id.title;
                                            TextView title = (TextView) ViewFinder.findRequiredView(view, com.razorpay.R.id.title);
                                            if (title != null) {
                                                id = R.id.upcoming_date;
                                                TextView upcomingDate = (TextView) ViewFinder.findRequiredView(view, R.id.upcoming_date);
                                                if (upcomingDate != null) {
                                                    id = R.id.upcoming_layout;
                                                    LinearLayout upcomingLayout = (LinearLayout) ViewFinder.findRequiredView(view, R.id.upcoming_layout);
                                                    if (upcomingLayout != null) {
                                                        id = R.id.view;
                                                        TextView viewText = (TextView) ViewFinder.findRequiredView(view, R.id.view);
                                                        if (viewText != null) {
                                                            id = R.id.view_2;
                                                            TextView viewText2 = (TextView) ViewFinder.findRequiredView(view, R.id.view_2);
                                                            if (viewText2 != null) {
                                                                binding = new FormBinding2((RelativeLayout) view, duration, durationLayout, icon, lock, mainLayout, play, time, timeLayout, title, upcomingDate, upcomingLayout, viewText, viewText2);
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
                }
            }
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
    }

    public final class UpcomingVideoViewHolder extends RecyclerView.ViewHolder {

        public final ProfileHeaderBinding binding;

        /**
         * Checks that twelve children are present, including several it never stores. The binding
         * keeps only the root, icon, title and upcomingText, yet a layout missing any of the other
         * eight still fails here with a NullPointerException.
         */
        public UpcomingVideoViewHolder(View view) {
            super(view);
            int id = com.razorpay.R.id.icon;
            ImageView icon = (ImageView) ViewFinder.findRequiredView(view, com.razorpay.R.id.icon);
            if (icon != null) {
                id = R.id.lock;
                ImageView lock = (ImageView) ViewFinder.findRequiredView(view, R.id.lock);
                if (lock != null) {
                    id = R.id.main_layout;
                    LinearLayout mainLayout = (LinearLayout) ViewFinder.findRequiredView(view, R.id.main_layout);
                    if (mainLayout != null) {
                        id = R.id.play;
                        LinearLayout play = (LinearLayout) ViewFinder.findRequiredView(view, R.id.play);
                        if (play != null) {
                            id = com.razorpay.R.id.title;
                            TextView title = (TextView) ViewFinder.findRequiredView(view, com.razorpay.R.id.title);
                            if (title != null) {
                                id = R.id.upcoming_date;
                                TextView upcomingDate = (TextView) ViewFinder.findRequiredView(view, R.id.upcoming_date);
                                if (upcomingDate != null) {
                                    id = R.id.upcoming_layout;
                                    LinearLayout upcomingLayout = (LinearLayout) ViewFinder.findRequiredView(view, R.id.upcoming_layout);
                                    if (upcomingLayout != null) {
                                        id = R.id.upcomingtext;
                                        TextView upcomingText = (TextView) ViewFinder.findRequiredView(view, R.id.upcomingtext);
                                        if (upcomingText != null) {
                                            id = R.id.view;
                                            TextView viewText = (TextView) ViewFinder.findRequiredView(view, R.id.view);
                                            if (viewText != null) {
                                                id = R.id.view_2;
                                                TextView viewText2 = (TextView) ViewFinder.findRequiredView(view, R.id.view_2);
                                                if (viewText2 != null) {
                                                    id = R.id.viewpdfbutton;
                                                    TextView viewPdfButton = (TextView) ViewFinder.findRequiredView(view, R.id.viewpdfbutton);
                                                    if (viewPdfButton != null) {
                                                        id = R.id.youtubevideobutton;
                                                        LinearLayout youtubeVideoButton = (LinearLayout) ViewFinder.findRequiredView(view, R.id.youtubevideobutton);
                                                        if (youtubeVideoButton != null) {
                                                            binding = new ProfileHeaderBinding((RelativeLayout) view, icon, title, upcomingText);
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
            }
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        /**
         * The bind result is discarded; the call only validates the loading layout, and this
         * holder binds no data.
         */
        public LoadingViewHolder(View view) {
            super(view);
            SliderItemBinding.bind(view);
        }
    }

    public final class TestViewHolder extends RecyclerView.ViewHolder {
        public final CourseItemBinding2 binding;

        public TestViewHolder(View view) {
            super(view);
            // Child lookup and the missing-view check are left to CourseItemBinding2.bind.
            binding = CourseItemBinding2.bind(view);
        }
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final JobsCategoryBinding binding;

        /**
         * Three required children; unlike the other holders, the root is cast to LinearLayout.
         */
        public ImageViewHolder(View view) {
            super(view);
            int id = R.id.thumbnail;
            ImageView thumbnail = (ImageView) ViewFinder.findRequiredView(view, R.id.thumbnail);
            if (thumbnail != null) {
                id = R.id.thumbnail_layout;
                RelativeLayout thumbnailLayout = (RelativeLayout) ViewFinder.findRequiredView(view, R.id.thumbnail_layout);
                if (thumbnailLayout != null) {
                    id = com.razorpay.R.id.title;
                    TextView title = (TextView) ViewFinder.findRequiredView(view, com.razorpay.R.id.title);
                    if (title != null) {
                        binding = new JobsCategoryBinding((LinearLayout) view, thumbnail, thumbnailLayout, title, 4);
                        return;
                    }
                }
            }
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
    }

    public final class QuizViewHolder extends RecyclerView.ViewHolder {
        public final PdfItemBinding binding;

        public QuizViewHolder(View view) {
            super(view);
            // Child lookup is left to PdfItemBinding.bind.
            binding = PdfItemBinding.bind(view);
        }
    }

    /**
     * The checks run in a fixed order. A null record comes first, then the upcoming test, then the
     * material type. Because upcoming is tested first, a PDF with liveStatus "2" still gets the
     * upcoming layout. Material types match case-insensitively, so "VIDEO" yields 2. Any type not
     * listed, including null, yields 0, the folder layout. Note that a record whose date and time
     * AppUtils does not consider invalid is classed as upcoming regardless of its material type.
     */
    @Override
    public final int getItemViewType(final int i) {
        final AllRecordModel allRecordModel = (AllRecordModel) this.items.get(i);
        if (allRecordModel == null) {
            return this.invalidViewType;
        } else if ((allRecordModel.getDateAndTime() != null && !AppUtils.isInvalidDate(allRecordModel.getDateAndTime())) || Intrinsics.areEqual(allRecordModel.getLiveStatus(), "2") || Intrinsics.areEqual(allRecordModel.getIsPremiere(), "1")) {
            return this.upcomingViewType;
        } else if (StringsKt.equals(allRecordModel.getMaterialType(), "pdf", true)) {
            return this.pdfViewType;
        } else if (StringsKt.equals(allRecordModel.getMaterialType(), "video", true)) {
            return this.videoViewType;
        } else if (StringsKt.equals(allRecordModel.getMaterialType(), "test", true)) {
            return this.testViewType;
        } else if (StringsKt.equals(allRecordModel.getMaterialType(), "image", true)) {
            return this.imageViewType;
        } else {
            return StringsKt.equals(allRecordModel.getMaterialType(), "quiz", true) ? this.quizViewType : 0;
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Returns whether a record is locked. Example: hasPurchased false with freeFlag "0" gives
     * locked, and freeFlag "1" gives unlocked. An empty free flag locks the record whenever the
     * course is not purchased. A purchased course is never locked.
     */
    public final boolean isLocked(AllRecordModel model) {
        if (!AppUtils.isEmpty(model.getFreeFlag().toString())) {
            return !hasPurchased && Intrinsics.areEqual(model.getFreeFlag().toString(), "0");
        }
        return !hasPurchased;
    }

    /**
     * Prefers the record's own thumbnail. Otherwise it derives one from the video id that AppUtils
     * extracts from the file link.
     */
    public final String resolveThumbnail(AllRecordModel model) {
        if (!AppUtils.isEmpty(model.getThumbnail())) {
            return model.getThumbnail();
        }
        return AppUtils.getYoutubeThumbnail(AppUtils.extractVideoId(model.getFileLink()));
    }

    /**
     * Opens the primary PDF link with title and save flag. The decryption key is added only when
     * the encrypted flag is exactly "1", so any other value opens the PDF without a key.
     */
    public final void openPdfViewer(AllRecordModel model) {
        Intent intent = new Intent(activity, PdfViewerActivity.class);
        intent.putExtra("url", model.getPdfLink());
        intent.putExtra("title", model.getTitle());
        intent.putExtra("save_flag", model.getSaveFlag());
        if (Intrinsics.areEqual("1", model.getIsPdfEncrypted()))
            intent.putExtra("key", model.getPdfEncryptionKey());

        activity.startActivity(intent);
    }

    /**
     * Counterpart of openPdfViewer for the second PDF link, using that link's own encrypted flag
     * and key.
     */
    public final void openPdfViewer2(AllRecordModel model) {
        Intent intent = new Intent(activity, PdfViewerActivity.class);
        intent.putExtra("url", model.getPdfLink2());
        intent.putExtra("title", model.getTitle());
        intent.putExtra("save_flag", model.getSaveFlag());
        if (Intrinsics.areEqual("1", model.getIsPdf2Encrypted()))
            intent.putExtra("key", model.getPdf2EncryptionKey());

        activity.startActivity(intent);
    }

    /**
     * The view is reported to playbackListener before any other check. The web screen is launched
     * only when the file link contains "event" (case-sensitive); otherwise the call ends after the
     * report.
     */
    public final void openWebView(AllRecordModel model) {
        RecordCallback recordCallback = playbackListener;
        if (recordCallback != null)
            recordCallback.updateVideoViews(model.getId(), model.getYtFlag());

        if (StringsKt.contains(model.getFileLink(), "event", false)) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url", model.getFileLink());
            intent.putExtra("is_notification", false);
            intent.putExtra("rotate", true);
            activity.startActivity(intent);
        }
    }

    /**
     * Replaces the shared dialog's content with the player-choice layout. Each of the three
     * buttons gets a listener class holding this adapter, the record and the close button, so
     * handlers can dismiss the popup after acting.
     */
    public final void showPlayerPopup(AllRecordModel model) {
        dialog.setContentView(R.layout.select_player_layout);
        Window window = this.dialog.getWindow();
        // Throws if the dialog has no window. The transparent background lets the layout's own
        // shape show.
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Button player1 = (Button) this.dialog.findViewById(R.id.player1);
        Button player2 = (Button) this.dialog.findViewById(R.id.player2);
        Button player3 = (Button) this.dialog.findViewById(R.id.player3);
        ImageView closeButton = (ImageView) this.dialog.findViewById(R.id.close);
        // Hides the third player button when hasPlayableLink returns true, meaning neither
        // download link is usable.
        if (hasPlayableLink(model))
            player3.setVisibility(View.GONE);

        player1.setOnClickListener(new ActionClickListener(this, model, closeButton, 10));
        player2.setOnClickListener(new ActionClickListener4(this, model, closeButton, 13));
        player3.setOnClickListener(new CourseItemClickListener(model, closeButton, this, 11));
        closeButton.setOnClickListener(new DismissClickListener(this, 1));
        // Every button listener is attached before show, so the popup is interactive as soon as it
        // appears.
        dialog.show();
    }

    /**
     * Does nothing when the activity is finishing, so no dialog is shown over a closing screen.
     * getQualityBinding throws if no video row has been bound yet.
     */
    public final void showQualityDialog(List<? extends QualityModel> list, AllRecordModel model) {
        if (!activity.isFinishing()) {
            // The filtered list is saved through AppUtils, while the adapter below receives the
            // full unfiltered list.
            AppUtils.saveQualities(AppUtils.filterQualities((List<QualityModel>) list));
            dialog.setContentView(getQualityBinding().getRootLayout());
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // The picked entry comes back through onRecordSelected, because this adapter is passed
            // in as the click listener.
            QualityButtonAdapter adapter = new QualityButtonAdapter((List) list, model, this);
            ((RecyclerView) getQualityBinding().holder).setLayoutManager(new LinearLayoutManager(activity));
            ((RecyclerView) getQualityBinding().holder).setAdapter(adapter);
            ImageView closeButton = (ImageView) getQualityBinding().secondaryView;
            // The close listener is the same one that onRecordSelected triggers with callOnClick
            // to dismiss after a choice.
            closeButton.setOnClickListener(new DismissClickListener(this, 0));
            dialog.show();
        }
    }

    /**
     * Stores the chosen quality as JSON under CURRENT_QUALITY; apply writes to disk
     * asynchronously. It then streams the quality's path with no secondary URL and with quality
     * switching turned off on the record.
     */
    public final void playQuality(QualityModel quality, AllRecordModel allRecordModel) {
        AppUtils.getPreferences(activity).edit().putString("CURRENT_QUALITY", new Gson().toJson(quality)).apply();
        startStreaming(allRecordModel, quality.getPath(), "", false);
    }

    /**
     * Mutates the record itself: the show-qualities flag, current and secondary URLs, and image
     * URL are written onto the model before it is handed over. Callers pass flag true only for
     * direct download links, where the player gets both links.
     */
    public final void startStreaming(AllRecordModel model, String video1, String video2, boolean flag) {
        RecordCallback recordCallback = playbackListener;
        if (recordCallback != null)
            recordCallback.updateVideoViews(model.getId(), model.getYtFlag());
        model.setShowQualities(flag);
        model.setCurrentUrl(video1);
        model.setSecondaryUrl(video2);
        model.setImageUrl(resolveThumbnail(model));
        Logger2.log(model.toString());
        // The intent below carries no extras, so StreamingActivity can only get this record
        // through what setSelectedRecord does with it.
        this.listener.setSelectedRecord(model);
        activity.startActivity(new Intent(activity, StreamingActivity.class));
    }

    // True when neither download link is usable (empty, "0" or containing a quote).
    public final boolean hasPlayableLink(AllRecordModel model) {
        // The second link is examined only when the first fails the check; a usable first link
        // returns false at once. Example: first link "0" with an empty second gives true, while
        // first "0" with a normal URL as the second gives false.
        if (AppUtils.isEmpty(model.getDownloadLink()) || StringsKt.equals(model.getDownloadLink(), "0", true)
                || StringsKt.contains(model.getDownloadLink(), "'", false)) {
            if (AppUtils.isEmpty(model.getDownloadLink2())) {
                return true;
            }
            if (StringsKt.equals(model.getDownloadLink2(), "0", true)) {
                return true;
            }
            if (StringsKt.contains(model.getDownloadLink2(), "'", false)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void onQualitySelected(HlsQualityModel qualityModel) {
        startStreaming(getSelectedModel(), qualityModel.getUrl(), "", false);
        ((ImageView) getQualityBinding().secondaryView).callOnClick();
    }

    @Override
    public final void showHlsQualities(List<HlsQualityModel> list) {
        // Read up front, but only used when the HLS list is empty.
        List<QualityModel> qualities = getSelectedModel().getDownload_links();
        if (!AppUtils.isListEmpty(list)) {
            AppUtils.saveQualities(AppUtils.convertHlsQualities(list));
            // When a preferred quality is set, the dialog is skipped and AppUtils picks the HLS
            // URL to stream.
            if (ViewFinder.isQualityPreferred()) {
                startStreaming(getSelectedModel(), AppUtils.getBestHlsUrl(list), "", false);
            } else {
                dialog.setContentView(getQualityBinding().getRootLayout());
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                QualityAdapter adapter = new QualityAdapter(list, this);
                ((RecyclerView) getQualityBinding().holder).setLayoutManager(new LinearLayoutManager(activity));
                ((RecyclerView) getQualityBinding().holder).setAdapter(adapter);
                ((ImageView) getQualityBinding().secondaryView).setOnClickListener(new DispatchingClickListener(this, 12));
                // The quality list is shown with the close button wired before the dialog appears.
                dialog.show();
            }
        } else if (!AppUtils.isListEmpty(qualities)) {
            // Falls back to the record's own download links, saving the filtered list and then
            // playing or offering them exactly as playRecord does.
            AppUtils.saveQualities(AppUtils.filterQualities(qualities));
            if (ViewFinder.isQualityPreferred()) {
                QualityModel userQualityModel = AppUtils.getUserQualityModel(qualities);
                Intrinsics.checkNotNullExpressionValue(userQualityModel, "getUserQualityModel(qualities)");
                playQuality(userQualityModel, getSelectedModel());
            } else {
                showQualityDialog(qualities, getSelectedModel());
            }
        } else {
            // ytFlag 2 uses the web path only when the file link contains "vimeo.com" and neither
            // download link is usable. ytFlag 1 shows the player popup. Anything else streams both
            // download links directly.
            if (getSelectedModel().getYtFlag() == 2 && StringsKt.contains(getSelectedModel().getFileLink(), "vimeo.com", false) && hasPlayableLink(getSelectedModel())) {
                openWebView(getSelectedModel());
            } else if (getSelectedModel().getYtFlag() == 1) {
                showPlayerPopup(getSelectedModel());
            } else {
                AllRecordModel model = getSelectedModel();
                startStreaming(model, model.getDownloadLink(), model.getDownloadLink2(), true);
            }
        }
    }

    @Override
    public final void onRecordSelected(QualityModel qualityModel, AllRecordModel model) {
        Intrinsics.checkNotNullParameter(qualityModel, "qualityModel");
        Intrinsics.checkNotNullParameter(model, "model");
        playQuality(qualityModel, model);
        ((ImageView) getQualityBinding().secondaryView).callOnClick();
    }

    @Override
    public final void onLiveVideoSelected(QualityModel qualityModel, LiveVideoModel liveVideoModel) {
    }

    @Override
    public final void playRecord(AllRecordModel allRecordModel) {
        if (allRecordModel == null)
            return;
        // Stored before the screenshot check, so the record is replaced even when playback is then
        // refused. It must be set before the media branch so showHlsQualities can find it.
        selectedModel = allRecordModel;
        // When the listener reports screenshots blocked, a toast asks the user to disable them and
        // nothing plays.
        if (listener.isScreenshotBlocked()) {
            Toast.makeText(context, AppUtils.getResourceString(R.string.please_disable_screenshot), Toast.LENGTH_SHORT).show();
            return;
        }
        List<QualityModel> qualityModels = allRecordModel.getDownload_links();
        // Recording type "3" takes this branch only if download links exist. A type "3" record
        // without them falls through to the embed, media id and fallback checks.
        if (!AppUtils.isEmpty(allRecordModel.getRecordingType()) && Intrinsics.areEqual(allRecordModel.getRecordingType(), "3") && !AppUtils.isListEmpty(qualityModels)) {
            Logger2.log("Playing DRM");
            AppUtils.saveQualities(AppUtils.filterQualities(qualityModels));
            // With a preferred quality set, AppUtils picks from the list and playback starts at
            // once; otherwise the user chooses in the dialog.
            if (ViewFinder.isQualityPreferred()) {
                QualityModel userQualityModel = AppUtils.getUserQualityModel(qualityModels);
                Intrinsics.checkNotNullExpressionValue(userQualityModel, "getUserQualityModel(qualities)");
                playQuality(userQualityModel, allRecordModel);
                return;
            }
            showQualityDialog(qualityModels, allRecordModel);
        } else if (!AppUtils.isEmpty(allRecordModel.getEmbedUrl())) {
            // Unlike startStreaming, this path sets only the image URL and leaves the record's
            // stream URLs untouched.
            Logger2.log("Playing Webview");
            RecordCallback recordCallback = playbackListener;
            if (recordCallback != null) {
                recordCallback.updateVideoViews(allRecordModel.getId(), allRecordModel.getYtFlag());
            }
            allRecordModel.setImageUrl(resolveThumbnail(allRecordModel));
            listener.setSelectedRecord(allRecordModel);
            // No extras are passed; the web player relies on the record handed to
            // setSelectedRecord just above.
            activity.startActivity(new Intent(activity, WebViewPlayerActivity.class));
        } else if (!AppUtils.isEmpty(allRecordModel.getMediaId())) {
            // The media id is resolved by the listener. This adapter is passed as the callback,
            // and the result arrives later in showHlsQualities.
            Logger2.log("Playing Media ID");
            ContentListener contentListener = this.listener;
            String mediaId = allRecordModel.getMediaId();
            Intrinsics.checkNotNullExpressionValue(mediaId, "model.mediaId");
            contentListener.requestMediaPlayback(mediaId, this);
        } else if (!AppUtils.isListEmpty(qualityModels)) {
            // Same as the DRM branch apart from the log text: save the filtered list, then play
            // the preferred quality or show the picker.
            Logger2.log("Playing Qualities");
            AppUtils.saveQualities(AppUtils.filterQualities(qualityModels));
            if (ViewFinder.isQualityPreferred()) {
                QualityModel userQualityModel2 = AppUtils.getUserQualityModel(qualityModels);
                Intrinsics.checkNotNullExpressionValue(userQualityModel2, "getUserQualityModel(qualities)");
                playQuality(userQualityModel2, allRecordModel);
                return;
            }
            showQualityDialog(qualityModels, allRecordModel);
        } else {
            // Same three-way ytFlag fallback as the last branch of showHlsQualities.
            if (allRecordModel.getYtFlag() == 2 && StringsKt.contains(allRecordModel.getFileLink(), "vimeo.com", false) && hasPlayableLink(allRecordModel)) {
                Logger2.log("Playing Vimeo");
                openWebView(allRecordModel);
            } else if (allRecordModel.getYtFlag() == 1) {
                Logger2.log("Playing Popup");
                showPlayerPopup(allRecordModel);
            } else {
                Logger2.log("Playing direct");
                startStreaming(allRecordModel, allRecordModel.getDownloadLink(), allRecordModel.getDownloadLink2(), true);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof FolderViewHolder) {
            FolderViewHolder holder = (FolderViewHolder) viewHolder;
            Object obj = this.items.get(i);
            Intrinsics.checkNotNull(obj);
            final AllRecordModel model = (AllRecordModel) obj;
            boolean flag;
            // Same rule as isLocked, written inline: locked when not purchased and either the free
            // flag is "0" or it is empty.
            if (!AppUtils.isEmpty(model.getFreeFlag().toString())) {
                flag = !hasPurchased && Intrinsics.areEqual(model.getFreeFlag().toString(), "0");
            } else {
                flag = !hasPurchased;
            }

            ItemViewHolder itemViewHolder = holder.binding;

            //Locking
            {
                // A locked row only shows the lock view. An unlocked row also resets alpha to 1,
                // so a recycled row that had been dimmed elsewhere returns to full opacity.
                if (flag) {
                    itemViewHolder.ratingView.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.getContentLayout().setAlpha(1f);
                    itemViewHolder.ratingView.setVisibility(View.GONE);
                }
            }

            {
                ((TextView) itemViewHolder.subtitleView).setText(model.getTitle());
                // Falls back to a bundled folder icon when the record has no thumbnail.
                if (!AppUtils.isEmpty(model.getThumbnail())) {
                    Glide.with(itemViewHolder.getContentLayout().getContext())
                            .load(model.getThumbnail())
                            .into((ImageView) itemViewHolder.avatar);
                } else {
                    Glide.
                            with(itemViewHolder.getContentLayout().getContext())
                            .load(R.drawable.ic_folder)
                            .into((ImageView) itemViewHolder.avatar);
                }

                // Counts are hidden only when a user is logged in and their course setting is "1".
                // Otherwise the summary line is built and shown.
                if (ViewFinder.isLoggedIn() && Intrinsics.areEqual("1", ViewFinder.getUserDetails().getCourse().getHIDE_COUNT_IN_FOLDER_COURSES())) {
                    itemViewHolder.titleView.setVisibility(View.GONE);
                } else {
                    itemViewHolder.titleView.setVisibility(View.VISIBLE);
                    String result = "";
                    // Zero or empty counts are skipped. Example: videos "3", files "0", tests "2"
                    // gives "3 video(s), 2 test(s)". Videos "3" alone gives "3 video(s), " with
                    // the trailing separator kept.
                    if (!AppUtils.isEmpty(model.getVideosCount()) && !Intrinsics.areEqual(model.getVideosCount(), "0")) {
                        result = TextBuilder.start("").append(model.getVideosCount()).append(" video(s), ").toString();
                    }
                    if (!AppUtils.isEmpty(model.getFilesCount()) && !Intrinsics.areEqual(model.getFilesCount(), "0")) {
                        result = TextBuilder.start(result).append(model.getFilesCount()).append(" file(s), ").toString();
                    }
                    if (!AppUtils.isEmpty(model.getTestsCount()) && !Intrinsics.areEqual(model.getTestsCount(), "0")) {
                        result = TextBuilder.start(result).append(model.getTestsCount()).append(" test(s)").toString();
                    }
                    itemViewHolder.titleView.setText(result);
                }
            }

            {
                ((TextView) itemViewHolder.extra).setOnClickListener(new RecordClickListener2(flag, this, model, 0));
                // The lock flag and record go to the extra view's listener, while the root's click
                // is routed through ClickDispatcher5, which is given only the binding.
                itemViewHolder.getContentLayout().setOnClickListener(new ClickDispatcher5(itemViewHolder, 7));
            }
        } else if (viewHolder instanceof PdfViewHolder) {
            PdfViewHolder holder = (PdfViewHolder) viewHolder;
            Object obj = this.items.get(i);
            Intrinsics.checkNotNull(obj);
            final AllRecordModel model = (AllRecordModel) obj;
            boolean flag;
            if (!AppUtils.isEmpty(model.getFreeFlag().toString())) {
                flag = !this.hasPurchased && Intrinsics.areEqual(model.getFreeFlag().toString(), "0");
            } else {
                flag = !this.hasPurchased;
            }

            ChatItemBinding binding = holder.binding;

            //Thumbnail
            {
                // Falls back to a bundled PDF icon when no thumbnail is set.
                if (!AppUtils.isEmpty(model.getThumbnail())) {
                    Glide.with(binding.getRootRelativeLayout())
                            .load(model.getThumbnail())
                            .into((ImageView) binding.userImage);
                } else {
                    Glide.with(binding.getRootRelativeLayout()).load(R.drawable.ic_folder_pdf).into((ImageView) binding.userImage);
                }
            }

            //Locking
            {
                // Shows the lock view when locked. When unlocked, it restores full alpha and hides
                // the lock view.
                if (flag) {
                    binding.rootView.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.getRootRelativeLayout().setAlpha(1f);
                    holder.binding.rootView.setVisibility(View.GONE);
                }
            }

            {
                // The date line appears only when the app-wide date setting is on.
                if (ViewFinder.isDateVisible()) {
                    ((TextView) holder.binding.comment).setText(model.getDateAndTime());
                    holder.binding.comment.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.comment.setVisibility(View.GONE);
                }
            }

            {
                ((TextView) holder.binding.name).setText(model.getTitle());
            }

            {
                ((TextView) binding.time).setOnClickListener(new RecordClickListener(flag, this, model, 0));
                // The time view's listener gets the lock flag and record, while the root's click
                // goes through ClickDispatcher3 with just the binding.
                binding.getRootRelativeLayout().setOnClickListener(new ClickDispatcher3(binding, 10));
            }
        } else if (viewHolder instanceof VideoViewHolder) {
            VideoViewHolder holder = (VideoViewHolder) viewHolder;
            Object obj = this.items.get(i);
            Intrinsics.checkNotNull(obj);
            final AllRecordModel model = (AllRecordModel) obj;
            boolean flag;
            if (!AppUtils.isEmpty(model.getFreeFlag().toString())) {
                flag = !this.hasPurchased && Intrinsics.areEqual(model.getFreeFlag().toString(), "0");
            } else {
                flag = !this.hasPurchased;
            }

            // Inflated fresh on every video bind and never attached to the row. The quality
            // dialogs use whichever copy the latest video bind created.
            this.qualityBinding = SelectQualityBinding.inflate(LayoutInflater.from(context));

            FormBinding2 binding = holder.binding;

            {
                // AppUtils loads the thumbnail directly, with no fallback drawable chosen here.
                AppUtils.loadImage(binding.counterView.getContext(), (ImageView) binding.icon, model.getThumbnail());
            }
            //Locking
            {
                // Locked rows show the hint view; unlocked rows reset alpha to 1 and hide it.
                if (flag) {
                    ((ImageView) binding.hintView).setVisibility(View.VISIBLE);
                } else {
                    holder.binding.counterView.setAlpha(1f);
                    ((ImageView) holder.binding.hintView).setVisibility(View.GONE);
                }
            }
            {
                ((TextView) holder.binding.subtitleView).setText(model.getTitle());
            }

            {
                // Calls equals on getLiveStatus directly. For a live status of "2", the block is
                // shown with the live_at text followed by the date and time.
                if (model.getLiveStatus().equals("2")) {
                    ((LinearLayout) holder.binding.progressBar).setVisibility(View.VISIBLE);
                    holder.binding.actionText.setText(activity.getResources().getString(R.string.live_at) + " " + model.getDateAndTime());
                } else {
                    ((LinearLayout) holder.binding.progressBar).setVisibility(View.GONE);
                }
            }
            {
                // Runs after the live block. When dates are visible it replaces any "live at" text
                // with the plain date and forces the block visible even for non-live records.
                if (ViewFinder.isDateVisible()) {
                    ((TextView) holder.binding.actionText).setText(model.getDateAndTime());
                    ((LinearLayout) holder.binding.progressBar).setVisibility(View.VISIBLE);
                }
            }
            {
                // The time-allowed row appears only when a maximum time is set, for example "Time
                // Allowed : 30" for a value of "30".
                if (!AppUtils.isEmpty(model.getMaxTimeAllowed())) {
                    binding.actionLayout.setVisibility(View.VISIBLE);
                    ((TextView) binding.label).setText(TextBuilder.start("Time Allowed : ").append(model.getMaxTimeAllowed()).toString());
                } else {
                    binding.actionLayout.setVisibility(View.GONE);
                }
            }
            {
                // The duration row is hidden when no duration is set, and otherwise shows
                // "Duration : " followed by the raw value.
                if (!AppUtils.isEmpty(model.getDuration())) {
                    binding.root.setVisibility(View.VISIBLE);
                    binding.titleView.setText(TextBuilder.start("Duration : ").append(model.getDuration()).toString());
                } else {
                    binding.root.setVisibility(View.GONE);
                }
            }
            {
                // The footer listener receives the lock flag with the record, so locked handling
                // is decided when the click happens.
                binding.footer.setOnClickListener(new AllRecordClickListener(flag, this, model, 0));
            }
            {
                // Four cases by which PDF links are non-empty. With neither, both buttons are
                // hidden. With only the first, or only the second, errorView alone is shown, each
                // time with a different listener class. With both, both buttons are shown with
                // their own listeners.
                if (AppUtils.isEmpty(model.getPdfLink()) && AppUtils.isEmpty(model.getPdfLink2())) {
                    binding.errorView.setVisibility(View.GONE);
                    binding.helperView.setVisibility(View.GONE);
                } else if (!AppUtils.isEmpty(model.getPdfLink()) && AppUtils.isEmpty(model.getPdfLink2())) {
                    binding.errorView.setVisibility(View.VISIBLE);
                    binding.helperView.setVisibility(View.GONE);
                    binding.errorView.setOnClickListener(new RecordClickListener(flag, this, model, 1));
                } else if (AppUtils.isEmpty(model.getPdfLink()) && !AppUtils.isEmpty(model.getPdfLink2())) {
                    binding.errorView.setVisibility(View.VISIBLE);
                    binding.helperView.setVisibility(View.GONE);
                    binding.errorView.setOnClickListener(new ActionClickListener2(flag, this, model, 0));
                } else if (!AppUtils.isEmpty(model.getPdfLink()) && !AppUtils.isEmpty(model.getPdfLink2())) {
                    binding.errorView.setVisibility(View.VISIBLE);
                    binding.helperView.setVisibility(View.VISIBLE);
                    binding.errorView.setOnClickListener(new RecordClickListener2(flag, this, model, 1));
                    binding.helperView.setOnClickListener(new AllRecordClickListener(flag, this, model, 1));
                }
            }
            {
                // The row's own click is handed to DispatchingClickListener together with the
                // binding.
                binding.counterView.setOnClickListener(new DispatchingClickListener(binding, 13));
            }
        } else if (viewHolder instanceof LoadingViewHolder) {
            // Loading rows carry no data to bind.
            LoadingViewHolder holder = (LoadingViewHolder) viewHolder;
        } else if (viewHolder instanceof TestViewHolder) {
            TestViewHolder holder = (TestViewHolder) viewHolder;
            Object obj = this.items.get(i);
            Intrinsics.checkNotNull(obj);
            AllRecordModel model = (AllRecordModel) obj;
            ((TextView) holder.binding.textView4).setText(model.getTitle());
            boolean flag;
            // Uses isLocked, the same rule the other branches compute inline.
            flag = isLocked(model);

            ImageView viewIcon = (ImageView) holder.binding.imageView2;

            //Locking
            if (!flag) {
                // Unlocked hides the lock icon and restores its alpha; locked shows it.
                viewIcon.setAlpha(1f);
                viewIcon.setVisibility(View.GONE);
            } else {
                viewIcon.setVisibility(View.VISIBLE);
            }
            {
                ((LinearLayout) holder.binding.container).setOnClickListener(new DialogClickListener(this, model, 14));
                ((TextView) holder.binding.textView2).setOnClickListener(new ClickDispatcher4(this, model, 17));
                // The extra button is visible only when the listener already holds a test paper
                // for this quiz title id.
                if (this.listener.hasTestPaper(model.getQuizTitleId())) {
                    ((TextView) holder.binding.textView2).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) holder.binding.textView2).setVisibility(View.GONE);
                }
                // A completed paper shows the view-results label. The early return keeps the
                // resume and attempt branch below from overwriting it.
                if (this.listener.hasTestPaper(model.getQuizTitleId())) {
                    TestPaperModel testPaper = this.listener.getTestPaper(model.getQuizTitleId());
                    Intrinsics.checkNotNull(testPaper);
                    if (testPaper.isCompleted()) {
                        ((TextView) holder.binding.textView).setText(this.activity.getResources().getString(R.string.view_results));
                        return;
                    }
                }
                // A stored but unfinished paper offers resume; no stored paper offers the first
                // attempt.
                if (this.listener.hasTestPaper(model.getQuizTitleId())) {
                    ((TextView) holder.binding.textView).setText(this.activity.getResources().getString(R.string.resume_test));
                } else {
                    ((TextView) holder.binding.textView).setText(this.activity.getResources().getString(R.string.attempt));
                }
            }
        } else if (viewHolder instanceof ImageViewHolder) {
            ImageViewHolder holder = (ImageViewHolder) viewHolder;
            Object obj = this.items.get(i);
            Intrinsics.checkNotNull(obj);
            AllRecordModel model = (AllRecordModel) obj;
            JobsCategoryBinding binding = holder.binding;

            {
                ((TextView) binding.title).setText(model.getTitle());
            }

            //Thumbnail
            {
                // With no thumbnail, the app logo is shown and no click listener is attached here.
                // The listener is set only alongside a real thumbnail.
                if (AppUtils.isEmpty(model.getThumbnail())) {
                    Glide.with(binding.getRoot().getContext())
                            .load(R.drawable.app_logo)
                            .into((ImageView) binding.thumbnail);
                } else {
                    Glide.with(binding.getRoot().getContext())
                            .load(model.getThumbnail())
                            .into((ImageView) binding.thumbnail);
                    // RetryClickListener receives the binding and record, so the tap handler has
                    // the thumbnail view and its source.
                    binding.getRoot().setOnClickListener(new RetryClickListener(binding, model, 10));
                }
            }
        } else if (viewHolder instanceof UpcomingVideoViewHolder) {
            UpcomingVideoViewHolder holder = (UpcomingVideoViewHolder) viewHolder;
            Object obj = this.items.get(i);
            Intrinsics.checkNotNull(obj);
            AllRecordModel model = (AllRecordModel) obj;

            ProfileHeaderBinding binding = holder.binding;

            {
                // The thumbnail and title load first; the live time line follows.
                AppUtils.loadImage(binding.headerLayout.getContext(), binding.logoImage, model.getThumbnail());
                binding.nameText.setText(model.getTitle());
            }

            {
                // Builds the live_at string, a space, then the date and time, for example the
                // live_at text followed by the record's date string. Arrays.copyOf with length 2
                // just passes both values as the varargs array.
                String format = String.format("%s %s", Arrays.copyOf(new Object[]{this.activity.getResources().getString(R.string.live_at), model.getDateAndTime()}, 2));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                binding.emailText.setText(format);
            }
            {
                // The header's click goes through ClickDispatcher3, which here is given the
                // adapter instead of a binding.
                binding.headerLayout.setOnClickListener(new ClickDispatcher3(this, 9));
            }
        } else if (viewHolder instanceof QuizViewHolder) {
            QuizViewHolder holder = (QuizViewHolder) viewHolder;
            Object obj = this.items.get(i);
            Intrinsics.checkNotNull(obj);
            final AllRecordModel model = (AllRecordModel) obj;
            PdfItemBinding binding = holder.binding;

            {
                ((TextView) binding.quizTitle).setText(model.getTitle());
            }

            //Locking
            {
                // The lock state is shown by swapping the background drawable between a lock and
                // an arrow, not by toggling visibility as the other rows do.
                ImageView imageView = (ImageView) binding.quizAttempt2;
                if (isLocked(model)) {
                    imageView.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_lock_white));
                } else {
                    imageView.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_icons8_right_arrow));
                }
            }
            {
                // The whole quiz row is clickable, and its listener gets this adapter and the
                // record.
                binding.getRoot().setOnClickListener(new ClickDispatcher6(this, model, 12));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // 0 is the type getItemViewType returns for unmatched or folder material, so those rows
        // use the folder layout.
        if (i == 0) {
            final View inflate = androidx.appcompat.widget.a_2.e(viewGroup, R.layout.folder_course_content_folder, viewGroup, false, "from(parent.context)\n   \u2026nt_folder, parent, false)");
            return new FolderViewHolder(inflate);
        } else if (i == this.pdfViewType) {
            final View inflate2 = androidx.appcompat.widget.a_2.e(viewGroup, R.layout.folder_course_content_pdf, viewGroup, false, "from(parent.context)\n   \u2026ntent_pdf, parent, false)");
            return new PdfViewHolder(inflate2);
        } else if (i == this.videoViewType) {
            final View inflate3 = androidx.appcompat.widget.a_2.e(viewGroup, R.layout.folder_course_content_video, viewGroup, false, "from(parent.context)\n   \u2026ent_video, parent, false)");
            return new VideoViewHolder(inflate3);
        } else if (i == this.upcomingViewType) {
            final View inflate4 = androidx.appcompat.widget.a_2.e(viewGroup, R.layout.folder_course_content_upcoming_video, viewGroup, false, "from(parent.context)\n   \u2026ing_video, parent, false)");
            return new UpcomingVideoViewHolder(inflate4);
        } else if (i == this.testViewType) {
            final View inflate5 = androidx.appcompat.widget.a_2.e(viewGroup, R.layout.test_list_content, viewGroup, false, "from(parent.context)\n   \u2026t_content, parent, false)");
            return new TestViewHolder(inflate5);
        } else if (i == this.imageViewType) {
            final View inflate6 = androidx.appcompat.widget.a_2.e(viewGroup, R.layout.image_list_content, viewGroup, false, "from(parent.context)\n   \u2026t_content, parent, false)");
            return new ImageViewHolder(inflate6);
        } else if (i == this.quizViewType) {
            final View inflate7 = androidx.appcompat.widget.a_2.e(viewGroup, R.layout.quiz_list_content, viewGroup, false, "from(parent.context)\n   \u2026t_content, parent, false)");
            return new QuizViewHolder(inflate7);
        }
        // invalidViewType (-1), and any value with no branch above, gets the loading layout.
        final View inflate8 = androidx.appcompat.widget.a_2.e(viewGroup, R.layout.item_loading, viewGroup, false, "from(parent.context)\n   \u2026m_loading, parent, false)");
        return new LoadingViewHolder(inflate8);
    }

    /**
     * Implemented by the host screen. isScreenshotBlocked gates playRecord. hasTestPaper and
     * getTestPaper drive the test row's labels. requestMediaPlayback resolves media ids with this
     * adapter as the callback. setSelectedRecord is how records reach the player activities.
     */
    public interface ContentListener {
        boolean isScreenshotBlocked();

        void openQuiz(String quizTitleId);

        boolean hasTestPaper(String id);

        TestPaperModel getTestPaper(String id);

        void updateTestStatus(String id, boolean status);

        void onRecordUpdated(AllRecordModel record);

        /**
         * The callback passed here is this adapter, which receives the result in showHlsQualities.
         */
        void requestMediaPlayback(String mediaId, HlsQualityView callback);

        /**
         * Called just before StreamingActivity and WebViewPlayerActivity are started, since
         * neither intent carries the record itself.
         */
        void setSelectedRecord(AllRecordModel record);

    }

    /**
     * Throws Kotlin's uninitialized-property exception when playRecord has never stored a record.
     * showHlsQualities and onQualitySelected depend on it.
     */
    public final AllRecordModel getSelectedModel() {
        AllRecordModel allRecordModel = this.selectedModel;
        if (allRecordModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedModel");
        }
        return allRecordModel;
    }

    /**
     * Throws until a video row has been bound, because onBindViewHolder's video branch is the only
     * place qualityBinding is assigned here.
     */
    public final SelectQualityBinding getQualityBinding() {
        SelectQualityBinding selectQualityBinding = this.qualityBinding;
        if (selectQualityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("qualityBinding");
        }
        return selectQualityBinding;
    }
}
