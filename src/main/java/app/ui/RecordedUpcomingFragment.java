/*
 * Shows a course's recorded and upcoming classes in two RecyclerViews inside a swipe-to-refresh
 * layout. It also handles playback and quiz requests from those lists. loadClasses asks
 * RecordedUpcomingViewModel for the classes, passing this fragment, and shows a no-internet state
 * when offline. showClasses, showNoData and setLoading are public entry points that each switch
 * the same set of views: the lists, the title and the two status texts. Video and quiz callbacks
 * from the RecordsAdapter are forwarded to VideoRecordViewModel and VideoQuizViewModel, with this
 * fragment as the receiver of the results.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.RecordsAdapter;
import app.adapter.UpcomingLiveAdapter;
import app.ui.callback.HlsQualityView;
import app.ui.callback.QualitySelectionListener;
import app.ui.callback.RatingView;
import app.ui.callback.RecordCallback;
import app.ui.callback.VideoPlayerCallbacks;

import com.tornevo.core.activity.VideoQuizAttemptActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.RecordedUpcomingDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.RecordedUpcomingViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.starwebindia.shubhamclassesapp.R;

import app.logging.Logger2;

import java.util.Collections;
import app.ui2.AppUtils;

public class RecordedUpcomingFragment extends BaseCourseFragment implements RatingView, RecordCallback, VideoPlayerCallbacks, RecordsAdapter.RecordActionListener {

    public String courseId, purchaseStatus;
    public RecyclerView recordedList, upcomingList;
    public TextView noInternetText, noDataText, titleText;
    public Context context;
    public RecordedUpcomingViewModel recordedUpcomingViewModel;
    public Resources resources;
    public SwipeRefreshLayout swipeRefresh;
    public Dialog loadingDialog;
    public RecordedUpcomingFragment host;
    public FragmentActivity fragmentManager;
    public VideoRecordViewModel videoRecordViewModel;
    public Boolean folderCourse;

    public VideoQuizViewModel videoQuizViewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Held only between attach and detach; onViewCreated reads resources from it, which the
        // fragment lifecycle allows because attach always comes first.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must be non-null here. getBoolean returns false when isFolderCourse is
        // absent, and that value is later passed to every video-details request.
        courseId = getArguments().getString("courseid");
        purchaseStatus = getArguments().getString("isPurchased");
        folderCourse = getArguments().getBoolean("isFolderCourse");
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        return inflater.inflate(R.layout.recorded_upcoming_layout, container, false);
    }

    @Override
    public void onDetach() {
        context = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resources = context.getResources();
        fragmentManager = getActivity();
        // Kept as a field so lambdas and the adapter get this fragment as a plain reference.
        host = this;
        recordedList = view.findViewById(R.id.recordedRecycler);
        upcomingList = view.findViewById(R.id.upcomingRecycler);
        noInternetText = view.findViewById(R.id.ebookNoInternet);
        noDataText = view.findViewById(R.id.ebookNoData);
        titleText = view.findViewById(com.razorpay.R.id.title);
        swipeRefresh = view.findViewById(R.id.ebookRefresh);
        recordedList.setHasFixedSize(true);
        upcomingList.setHasFixedSize(true);
        // One dialog is made per view and shared with the RecordsAdapter, which receives it below.
        loadingDialog = new Dialog(getContext());
        recordedUpcomingViewModel = new ViewModelProvider(this).get(RecordedUpcomingViewModel.class);
        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);

        recordedList.setLayoutManager(new LinearLayoutManager(getContext()));
        upcomingList.setLayoutManager(new LinearLayoutManager(getContext()));

        // The first load runs right away; the swipe listener then repeats the same call on each
        // pull.
        loadClasses();
        swipeRefresh.setOnRefreshListener(
                () -> {
                    loadClasses();
                });
    }

    public void loadClasses(){
        if(AppUtils.isNetworkAvailable(getContext())){
            recordedUpcomingViewModel.getRecordedUpcomingClasses(this,courseId);
        }
        else{
            // Only the offline branch stops the refresh spinner here; on the online branch the
            // view model call receives this fragment and the views are left unchanged.
            swipeRefresh.setRefreshing(false);
            noInternetText.setText(resources.getString(R.string.no_internet_));
            noDataText.setVisibility(View.GONE);
            noInternetText.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
            recordedList.setVisibility(View.GONE);
            upcomingList.setVisibility(View.GONE);
        }
    }

    public void showClasses(RecordedUpcomingDataModel data){
        Logger2.log("Hi : "+data.getRecorded().size()+" :: "+data.getUpcoming().size());
        // When both lists are empty, the no-data state is shown, and the checks below still run
        // but find nothing to bind.
        if(data.getUpcoming().isEmpty() && data.getRecorded().isEmpty()){
            showNoData(true);
        }
        // This method only ever hides lists. A non-empty list becomes visible only through
        // setLoading(false) or whatever state it already had.
        if(data.getRecorded().isEmpty()){
            recordedList.setVisibility(View.GONE);
        }
        if(data.getUpcoming().isEmpty()){
            upcomingList.setVisibility(View.GONE);
        }
        if(!data.getRecorded().isEmpty()){
            // Reverses the model's own list in place, so [A, B, C] is shown as C, B, A. Passing
            // the same data object in again would flip it back.
            Collections.reverse(data.getRecorded());
            RecordsAdapter recordsAdapter = new RecordsAdapter(fragmentManager, data.getRecorded(), loadingDialog, purchaseStatus, this, host);
            recordedList.setAdapter(recordsAdapter);
        }
        if(!data.getUpcoming().isEmpty()){
            // The title is made visible only when there are upcoming classes; setLoading(false)
            // does not touch it.
            titleText.setVisibility(View.VISIBLE);
            UpcomingLiveAdapter upcomingAdapter = new UpcomingLiveAdapter(getContext(), data.getUpcoming());
            upcomingList.setAdapter(upcomingAdapter);
        }
    }


    public void showNoData(boolean courseSpecific){
        noDataText.setText(resources.getString(R.string.no_data_available));
        noDataText.setVisibility(View.VISIBLE);
        noInternetText.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);
        recordedList.setVisibility(View.GONE);
        upcomingList.setVisibility(View.GONE);
    }

    public void setLoading(boolean isLoading) {
        swipeRefresh.setRefreshing(isLoading);
        // While loading, both lists, the title and the no-internet text are hidden, and noDataText
        // is reused as the wait message.
        if (isLoading) {
            noDataText.setText(getActivity().getResources().getString(R.string.please_wait_));
            titleText.setVisibility(View.GONE);
            recordedList.setVisibility(View.GONE);
            upcomingList.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        } else {
            noDataText.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            recordedList.setVisibility(View.VISIBLE);
            upcomingList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateVideoViews(String videoId, int type) {
        videoRecordViewModel.updateVideoViews(host,videoId,type);
    }

    @Override
    public boolean isQuizAttempted(String quizId) {
        return false;
    }

    @Override
    public void setRecordFlag(String flag, boolean isLiked) {

    }

    @Override
    public boolean isScreenshotBlocked() {
        int currentFlags = fragmentManager.getWindow().getAttributes().flags;
        // True only when the ACTIVATE_SCREENSHOT preference is false or missing and the window
        // lacks FLAG_SECURE. For example, with the preference off and no secure flag the result is
        // true, and once FLAG_SECURE is set it is false.
        return !prefs.getBoolean("ACTIVATE_SCREENSHOT", false)
                && ((currentFlags & WindowManager.LayoutParams.FLAG_SECURE) == 0);
    }

    @Override
    public void onLoadingChanged(boolean isActive) {
        // Maps the flag to the inherited handlers: true calls onRetry and false calls
        // showProgress.
        if (isActive) {
            onRetry();
        } else {
            showProgress();
        }
    }

    @Override
    public void onTestTitleClick(TestTitleModel testTitleModel, boolean isLatest) {

    }

    @Override
    public void onRecordSelectedDialog(TestTitleModel testTitleModel, boolean isNormalTest) {

    }

    @Override
    public void onTestSelected(TestTitleModel item) {

    }

    @Override
    public TestPaperModel getTestPaper(String val) {
        return null;
    }

    @Override
    public void openMaterial(String quizId) {
        videoQuizViewModel.fetchQuizByTitleId(host,quizId);
    }

    @Override
    public void openQuizAttempt(QuizTitleModel model) {
        Intent intent = new Intent(fragmentManager, VideoQuizAttemptActivity.class);
        intent.putExtra("quizTitleModel", model);
        startActivity(intent);
    }


    @Override
    public void fetchVideoDetails(QualitySelectionListener source, String videoId, String body, String title) {
        // Adds the folderCourse flag read from the arguments, which the caller does not supply.
        videoRecordViewModel.getVideoDetailsById(source,videoId,body,title,folderCourse);
    }

    @Override
    public void setCurrentRecord(AllRecordModel record) {
        videoRecordViewModel.setSelectedRecordVideo(record);
    }

    @Override
    public void requestMediaUrl(String url, HlsQualityView qualityView) {
        // This fragment is passed along with the caller's quality view, so it can receive the
        // result too.
        videoRecordViewModel.getHlsLinks(url, qualityView, this);
    }
}
