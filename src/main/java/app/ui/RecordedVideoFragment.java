/*
 * Lists a course's recorded videos and routes playback requests to the video view models and the
 * streaming screen. onCreateView reads the course id and folder flag from the arguments and binds
 * the layout's required views. onViewCreated creates three fragment-scoped view models, shows a
 * "please wait" message, and asks RecordedViewModel for the course content, repeating the request
 * on each pull-to-refresh. Records arrive through showDownloadedRecords, which may filter them by
 * date and then shows them in a RecordsAdapter; errors arrive through showError. The adapter calls
 * back into this fragment to select records, fetch links and start streaming.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;
import com.starwebindia.shubhamclassesapp.R;

import app.adapter.RecordsAdapter;
import app.logging.Logger2;
import app.ui.binding.MixedViewBinding;
import app.ui.callback.ContainerActivity;
import app.ui.callback.HlsQualityView;
import app.ui.callback.QualitySelectionListener;
import app.ui.callback.RecordCallback;
import app.ui.callback.StudyMaterialView;
import app.ui.callback.VideoPlayerCallbacks;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class RecordedVideoFragment extends BaseCourseFragment implements StudyMaterialView, RecordCallback, VideoPlayerCallbacks, RecordsAdapter.RecordActionListener, ContainerActivity {

    /**
     * Set in onAttach and cleared in onDetach. It is also used to build the progress dialog and
     * the streaming intent, so those steps need the fragment to be attached.
     */
    public Context hostContext;

    /**
     * Captured in onViewCreated and used as the adapter's context and by isScreenshotBlocked to
     * reach the window.
     */
    public FragmentActivity activity;

    public String courseId;
    /**
     * Boxed, but filled from getBoolean, which yields false when the key is absent. It is
     * therefore non-null from onCreateView on, and it is forwarded to both the content and the
     * video-detail requests.
     */
    public Boolean isFolderCourse;
    public MixedViewBinding binding;

    public RecordedViewModel recordedViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public VimeoVideoViewModel vimeoViewModel;
    public Dialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before inflation, so a fragment created without an arguments bundle
        // fails before any view is built.
        courseId = this.getArguments().getString("courseid");
        String isPurchased = this.getArguments().getString("isPurchased");
        isFolderCourse = this.getArguments().getBoolean("isFolderCourse");

        // Inflated against the container without attaching, so the root gets the container's
        // layout params while the fragment manager does the attaching.
        View view = getLayoutInflater().inflate(R.layout.demo_fragment_layout, container, false);
        // id tracks the view currently being looked up, so the exception below names the first
        // missing one. For example, a layout without swipe_refresh fails with id equal to
        // R.id.swipe_refresh.
        int id = R.id.floating_buy;
        @Nullable Button floatingBuy = (Button) ViewFinder.findChildView(view, R.id.floating_buy);
        if (floatingBuy != null) {
            id = R.id.no_data_text;
            @Nullable TextView noDataText = (TextView) ViewFinder.findChildView(view, R.id.no_data_text);
            if (noDataText != null) {
                id = R.id.no_internet_text;
                @Nullable TextView noInternetText = (TextView) ViewFinder.findChildView(view, R.id.no_internet_text);
                if (noInternetText != null) {
                    id = R.id.recycler;
                    @Nullable RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(view, R.id.recycler);
                    if (recyclerView != null) {
                        id = R.id.swipe_refresh;
                        @Nullable SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildView(view, R.id.swipe_refresh);
                        if (refreshLayout != null) {
                            // The title view's id comes from the com.razorpay R class rather than
                            // the app's own R.
                            id = com.razorpay.R.id.title;
                            @Nullable TextView titleText = (TextView) ViewFinder.findChildView(view, com.razorpay.R.id.title);
                            if (titleText != null) {
                                // The cast requires the inflated root to be a RelativeLayout, and
                                // that root is what the fragment returns.
                                binding = new MixedViewBinding((RelativeLayout) view, floatingBuy, noDataText, noInternetText, recyclerView, refreshLayout, titleText, 4);
                                return binding.getRelativeLayout();
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDetach() {
        hostContext = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedBundleState) {
        super.onViewCreated(rootView, savedBundleState);
        activity = getActivity();

        ((RecyclerView) binding.contentView).setHasFixedSize(true);
        // All three view models are scoped to this fragment, so none of them is shared with the
        // host activity.
        recordedViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        vimeoViewModel = new ViewModelProvider(this).get(VimeoVideoViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        ((RecyclerView) binding.contentView).setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Built from hostContext, so the fragment must be attached at this point. This one dialog
        // instance is handed to every RecordsAdapter created later.
        progressDialog = new Dialog(hostContext);
        ((TextView) binding.titleView).setText(getActivity().getResources().getString(R.string.please_wait_));
        ((TextView) binding.extraView).setVisibility(View.GONE);
        ((RecyclerView) binding.contentView).setVisibility(View.GONE);
        ((TextView) binding.subtitleView).setVisibility(View.GONE);
        ((TextView) binding.titleView).setVisibility(View.VISIBLE);
        // The first request is sent only after the placeholder state is set. The refresh listener
        // repeats it with the same course id and folder flag.
        recordedViewModel.getFreeContent(courseId, this, isFolderCourse);
        ((SwipeRefreshLayout) binding.actionView).setOnRefreshListener(() -> {
            recordedViewModel.getFreeContent(courseId, this, isFolderCourse);
        });

        // The button is shown only when AppUtils returns no study pass data. Either way, its click
        // shares the invite message.
        StudyPassDataModel passModel = AppUtils.getStudyPassData();
        ((Button) binding.linearLayout).setVisibility(passModel == null ? View.VISIBLE : View.GONE);
        ((Button) binding.linearLayout).setOnClickListener(v -> shareMessage());
    }

    /** Shares the message that invites to download the app, with its store link. */
    private void shareMessage() {
        // Joins the three strings with spaces, then adds a blank line and the store page address
        // with this app's package name as the id parameter.
        AppUtils.shareText(getActivity(), getString(R.string.download_the) + " " + getString(R.string.app_name) + " "
                + getString(R.string.app) + "\n\n" + "https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName());
    }

    @Override
    public void setMaterialLoading(boolean isLoading) {
        ((SwipeRefreshLayout) binding.actionView).setRefreshing(isLoading);
    }

    @Override
    public void updateVideoViews(String text, int position) {

    }

    @Override
    public void showMaterialRecords(List<AllRecordModel> list) {
    }

    @Override
    public void showTopics(List<AllTopicModel> list) {
    }

    @Override
    public void showConcepts(List<AllConceptModel> list) {
    }

    @Override
    public void openMaterial(String link) {

    }

    @Override
    public boolean isScreenshotBlocked() {
        Window window = activity.getWindow();
        int flags = window.getAttributes().flags;
        // True only when the ACTIVATE_SCREENSHOT preference is false or unset and the window lacks
        // FLAG_SECURE. For example, with the preference unset and no flags the result is true;
        // adding FLAG_SECURE to the window, or setting the preference to true, makes it false.
        return !prefs.getBoolean("ACTIVATE_SCREENSHOT", false) && (flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
    }

    @Override
    public void onTestTitleClick(TestTitleModel test, boolean isPdf) {

    }

    @Override
    public void openQuizAttempt(QuizTitleModel quizTitle) {
    }

    @Override
    public TestPaperModel getTestPaper(String testId) {
        return null;
    }

    @Override
    public void onTestSelected(TestTitleModel test) {

    }

    @Override
    public void onRecordSelectedDialog(TestTitleModel testModel, boolean isNotified) {

    }

    @Override
    public void onLoadingChanged(boolean isRefreshing) {

    }

    @Override
    public void setRecordFlag(String key, boolean isHtml) {

    }

    @Override
    public boolean isQuizAttempted(String quizId) {
        return false;
    }

    @Override
    public void setCurrentRecord(AllRecordModel recordModel) {
        // Stores the chosen record in VideoRecordViewModel. startStreaming also goes through this
        // method before launching the player.
        videoRecordViewModel.setSelectedRecordVideo(recordModel);
    }

    @Override
    public void openVimeoPlayer(AllRecordModel recordVideo) {
        vimeoViewModel.fetchVideoLinks(this, recordVideo);
    }

    @Override
    public void requestMediaUrl(String videoId, HlsQualityView qualityListener) {
        videoRecordViewModel.getHlsLinks(videoId, qualityListener, this);
    }

    @Override
    public void fetchVideoDetails(QualitySelectionListener qualityListener, String videoId, String videoUrl, String authValue) {
        // isFolderCourse is forwarded with the caller's ids and auth value, so detail lookups use
        // the same folder flag as the content request.
        videoRecordViewModel.getVideoDetailsById(qualityListener, videoId, videoUrl, authValue, isFolderCourse);
    }

    @Override
    public void startStreaming(AllRecordModel currentRecord, List<Progressive> progressiveList) {

        Logger2.debug(progressiveList.toString());
        // Takes the URL of the first progressive entry as the current URL, so the list must hold
        // at least one entry; an empty list throws IndexOutOfBoundsException.
        currentRecord.setCurrentUrl(progressiveList.get(0).getUrl());

        // The record is stored in the view model before StreamingActivity starts, and the intent
        // carries no extras.
        setCurrentRecord(currentRecord);
        Intent i = new Intent(hostContext, StreamingActivity.class);
        startActivity(i);
    }

    @Override
    public void showDownloadedRecords(List<AllRecordModel> list) {
        // A list that AppUtils.isListEmpty reports as empty goes to the else branch, which shows
        // the no-data text.
        if (!AppUtils.isListEmpty(list)) {

            FragmentActivity ctx = activity;
            List<AllRecordModel> filtered;

            // With date filtering on, only records that pass AppUtils.isDateTimeValid are kept.
            // For example, of five records with two failing, the adapter gets three. If every
            // record fails, the list view is still shown, with no rows.
            if (ViewFinder.shouldFilterByDate()) {
                filtered = new ArrayList<>();

                // Keep only the records whose date and time pass the check
                for (AllRecordModel m : list) {
                    Logger2.debug(m.toString());

                    if (AppUtils.isDateTimeValid(m.getDateAndTime())) {
                        filtered.add(m);
                    }
                }
            } else {
                // Without filtering, the incoming list goes to the adapter as is.
                filtered = list;
            }

            // A fresh adapter is built on each delivery, with the shared progress dialog, a fixed
            // "0" argument, and this fragment as both listener arguments. The layout manager set
            // next replaces the initial three-column grid with a single column.
            RecyclerView.Adapter<RecyclerView.ViewHolder> recyclerViewAdapter = new RecordsAdapter(ctx,
                    filtered,
                    progressDialog,
                    "0",
                    this,
                    this);
            ((RecyclerView) binding.contentView).setAdapter(recyclerViewAdapter);
            ((RecyclerView) binding.contentView).setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerViewAdapter.notifyDataSetChanged();
            ((TextView) binding.titleView).setVisibility(View.GONE);
            ((TextView) binding.subtitleView).setVisibility(View.GONE);
            ((RecyclerView) binding.contentView).setVisibility(View.VISIBLE);

        } else {
            ((TextView) binding.titleView).setText(getResources().getString(R.string.no_data_available));
            ((TextView) binding.titleView).setVisibility(View.VISIBLE);
            ((TextView) binding.subtitleView).setVisibility(View.GONE);
            ((RecyclerView) binding.contentView).setVisibility(View.GONE);
        }
    }

    @Override
    public void showMyCourseStudy(List<MyCourseStudyModel> list) {

    }

    /**
     * Stops the refresh spinner and shows the message in the subtitle view, hiding the list and
     * the other two text views.
     */
    @Override
    public void showError(String Error) {
        ((SwipeRefreshLayout) binding.actionView).setRefreshing(false);
        ((TextView) binding.subtitleView).setText(Error);
        ((TextView) binding.titleView).setVisibility(View.GONE);
        ((TextView) binding.subtitleView).setVisibility(View.VISIBLE);
        ((TextView) binding.extraView).setVisibility(View.GONE);
        ((RecyclerView) binding.contentView).setVisibility(View.GONE);
    }

}
