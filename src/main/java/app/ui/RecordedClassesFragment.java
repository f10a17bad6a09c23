/*
 * Shows a paged list of recorded classes and passes each record's actions to the matching view
 * model. onCreateView builds the ListLayoutHolder binding by hand. onViewCreated then creates the
 * view models, the dialog and the RecordsAdapter, asks for the first page at offset 0, and wires
 * pull-to-refresh and a scroll listener for later pages. Paging rests on a protocol between the
 * scroll listener and showAllRecords: the listener appends a null placeholder row, sets
 * loadingMore and requests the next page, and showAllRecords removes the last row, clears the flag
 * and appends the new records. The adapter calls back here for quizzes, video details, media
 * links, streaming and view counts.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amplifyframework.devmenu.h_2;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.VideoQuizAttemptActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.adapter.RecordsAdapter;
import app.ui.binding.ListLayoutHolder;
import app.ui.callback.AllRecordsView;
import app.ui.callback.QualitySelectionListener;
import app.ui.callback.ContainerActivity;
import app.ui.callback.RecordCallback;
import app.ui.callback.VideoPlayerCallbacks;
import app.ui.callback.HlsQualityView;
import app.ui2.AppUtils;
import app.util.ViewFinder;
import adapters.CourseListAdapter;
import b4.b_2;

/**
 * Serves as its own callback for the adapter, the view models and the player, so most methods here
 * are entry points called from elsewhere rather than steps of one flow.
 */
public final class RecordedClassesFragment extends BaseCourseFragment implements AllRecordsView, RecordsAdapter.RecordActionListener, VideoPlayerCallbacks, RecordCallback, ContainerActivity {
    
    public static final int DEFAULT_ARG = 0;

    /**
     * Set only in onCreateView; every method that reads it throws when it is still null, so none
     * of them may run before the view exists.
     */
    public ListLayoutHolder binding;

    public FragmentActivity activity;

    public Dialog dialog;

    public RecordsAdapter adapter;

    /**
     * True from when the scroll listener appends the placeholder row until showAllRecords removes
     * it, so only one page request is pending at a time.
     */
    public boolean loadingMore;

    public RecordedViewModel recordedViewModel;

    public VideoQuizViewModel videoQuizViewModel;

    public VideoRecordViewModel videoRecordViewModel;

    public VimeoVideoViewModel vimeoVideoViewModel;
    /**
     * Emptied when the view is destroyed.
     */
    public LinkedHashMap cache = new LinkedHashMap();

    @Override
    public final boolean isQuizAttempted(String id) {
        // Always false, so every quiz is reported as not attempted.
        return false;
    }

    @Override
    public final void openMaterial(String id) {
        VideoQuizViewModel videoQuizViewModel2 = videoQuizViewModel;
        if (videoQuizViewModel2 != null) {
            videoQuizViewModel2.fetchQuizByTitleId(this, id);
        } else {
            b_2.o("videoQuizViewModel");
            throw null;
        }
    }

    @Override
    public final void openQuizAttempt(QuizTitleModel quizTitleModel) {
        // The QuizTitleModel travels as an extra, which putExtra accepts only for Serializable or
        // Parcelable values.
        Intent intent = new Intent(context, VideoQuizAttemptActivity.class);
        intent.putExtra("quizTitleModel", quizTitleModel);
        startActivity(intent);
    }

    @Override
    public final void showNoData() {
        ListLayoutHolder listLayoutHolder = binding;
        if (listLayoutHolder != null) {
            // 8 is View.GONE and 0 is View.VISIBLE: the list is hidden and the footer is shown.
            listLayoutHolder.list.setVisibility(8);
            ListLayoutHolder listLayoutHolder2 = binding;
            if (listLayoutHolder2 != null) {
                listLayoutHolder2.footer.setVisibility(0);
                return;
            }
        }
        b_2.o("binding");
        throw null;
    }

    @Override
    public final void fetchVideoDetails(QualitySelectionListener callback, String batchId, String subjectId, String recordId) {
        VideoRecordViewModel videoRecordViewModel2 = videoRecordViewModel;
        if (videoRecordViewModel2 != null) {
            videoRecordViewModel2.getVideoDetailsById(callback, batchId, subjectId, recordId, false);
        } else {
            b_2.o("videoRecordViewModel");
            throw null;
        }
    }

    @Override
    public final void requestMediaUrl(String mediaId, HlsQualityView listener) {
        VideoRecordViewModel videoRecordViewModel2 = videoRecordViewModel;
        if (videoRecordViewModel2 != null) {
            videoRecordViewModel2.getHlsLinks(mediaId, listener, this);
        } else {
            b_2.o("videoRecordViewModel");
            throw null;
        }
    }

    @Override
    public final void setCurrentRecord(AllRecordModel recordModel) {
        VideoRecordViewModel videoRecordViewModel2 = videoRecordViewModel;
        if (videoRecordViewModel2 != null) {
            videoRecordViewModel2.setSelectedRecordVideo(recordModel);
        } else {
            b_2.o("videoRecordViewModel");
            throw null;
        }
    }

    @Override
    public final boolean isScreenshotBlocked() {
        Activity activity = this.activity;
        if (activity == null) {
            b_2.o("activity");
            throw null;
        }
        int isBlocked = activity.getWindow().getAttributes().flags;
        // True only when the ACTIVATE_SCREENSHOT preference is false or missing and bit 8192 is
        // clear in the window flags; flags of 0 with no preference give true, while the preference
        // set to true gives false whatever the flags.
        return !prefs.getBoolean("ACTIVATE_SCREENSHOT", false) && (isBlocked & 8192) == 0;
    }

    @Override
    public final void startStreaming(AllRecordModel recordModel, List<Progressive> requests) {
        b_2.e(recordModel);
        b_2.e(requests);
        // Streams the first entry of requests; an empty list throws IndexOutOfBoundsException
        // here.
        recordModel.setCurrentUrl(requests.get(0).getUrl());
        // A non-empty thumbnail becomes the image; otherwise the image URL is derived from the
        // file link through AppUtils.toImageUrl.
        recordModel.setImageUrl(!AppUtils.isTextEmpty(recordModel.getThumbnail()) ? recordModel.getThumbnail() : AppUtils.toImageUrl(AppUtils.toImageUrl(recordModel.getFileLink())));
        // The record is stored in the view model before StreamingActivity starts, and the intent
        // itself carries no record.
        setCurrentRecord(recordModel);
        startActivity(new Intent(this.context, StreamingActivity.class));
    }

    /**
     * onTestTitleClick, onRecordSelectedDialog and onTestSelected do nothing, and getTestPaper
     * always returns null.
     */
    @Override
    public final void onTestTitleClick(TestTitleModel testTitle, boolean flag) {
    }

    @Override
    public final void onRecordSelectedDialog(TestTitleModel testTitle, boolean flag) {
    }

    @Override
    public final TestPaperModel getTestPaper(String titleId) {
        return null;
    }

    @Override
    public final void onTestSelected(TestTitleModel testTitle) {
    }

    @Override
    public final void showAllRecords(List<? extends AllRecordModel> list) {
        b_2.i(list, "list");
        ListLayoutHolder listLayoutHolder = binding;
        if (listLayoutHolder != null) {
            // Stops the refresh spinner whether or not any records arrived.
            listLayoutHolder.refresher.setRefreshing(false);
            // An empty page switches to the no-data state only when the adapter is empty too; with
            // records already shown, an empty page still goes on below so the placeholder row is
            // removed.
            if (AppUtils.isListEmpty(list)) {
                RecordsAdapter recordsAdapter = adapter;
                if (recordsAdapter == null) {
                    b_2.o("adapter");
                    throw null;
                } else if (recordsAdapter.getItemCount() == 0) {
                    showNoData();
                    return;
                }
            }
            ListLayoutHolder listLayoutHolder2 = binding;
            if (listLayoutHolder2 != null) {
                // Shows the list and hides the footer, undoing showNoData.
                listLayoutHolder2.list.setVisibility(0);
                ListLayoutHolder listLayoutHolder3 = binding;
                if (listLayoutHolder3 != null) {
                    listLayoutHolder3.footer.setVisibility(8);
                    RecordsAdapter recordsAdapter2 = adapter;
                    if (recordsAdapter2 != null) {
                        // A non-empty adapter is taken to end with the null placeholder from the
                        // scroll listener, so that last row is dropped before the page is
                        // appended; on the first load the adapter is empty and nothing is removed.
                        if (recordsAdapter2.getItemCount() != 0) {
                            RecordsAdapter recordsAdapter3 = adapter;
                            if (recordsAdapter3 != null) {
                                recordsAdapter3.records.remove(recordsAdapter3.getItemCount() - 1);
                                // After removal the count equals the index just removed: 20
                                // records plus the placeholder give 21, index 20 is removed, and
                                // getItemCount() now returns 20, the position reported.
                                recordsAdapter3.notifyItemRemoved(recordsAdapter3.getItemCount());
                                // Clearing the flag here lets the scroll listener request another
                                // page.
                                this.loadingMore = false;
                            } else {
                                b_2.o("adapter");
                                throw null;
                            }
                        }
                        RecordsAdapter recordsAdapter4 = adapter;
                        if (recordsAdapter4 != null) {
                            recordsAdapter4.records.addAll(list);
                            // Rebinds every row; appending a page of 20 to 20 existing records
                            // leaves 40 rows.
                            recordsAdapter4.notifyDataSetChanged();
                            return;
                        }
                        b_2.o("adapter");
                        throw null;
                    }
                    b_2.o("adapter");
                    throw null;
                }
                b_2.o("binding");
                throw null;
            }
            b_2.o("binding");
            throw null;
        }
        b_2.o("binding");
        throw null;
    }

    @Override
    public final void updateVideoViews(String recordId, int views) {
        VideoRecordViewModel videoRecordViewModel2 = videoRecordViewModel;
        if (videoRecordViewModel2 != null) {
            videoRecordViewModel2.updateVideoViews(this, recordId, views);
        } else {
            b_2.o("videoRecordViewModel");
            throw null;
        }
    }

    @Override
    public final void setRecordFlag(String str, boolean z) {
    }

    @Override
    public final void openVimeoPlayer(AllRecordModel recordModel) {
        VimeoVideoViewModel vimeoVideoViewModel2 = vimeoVideoViewModel;
        if (vimeoVideoViewModel2 != null) {
            vimeoVideoViewModel2.fetchVideoLinks(this, recordModel);
        } else {
            b_2.o("vimeoVideoViewModel");
            throw null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the cache along with the view, since the fragment and its view models can outlive
        // the view.
        this.cache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        LinearLayout root;
        b_2.i(layoutInflater, "inflater");
        // Inflated without a parent and not attached; the fragment manager adds the returned root
        // to the container.
        View view = layoutInflater.inflate(R.layout.fragment_recent_classes, (ViewGroup) null, false);
        // i always holds the id being looked up, so the exception at the end names the first
        // required child that was not found.
        int i = R.id.no_data_layout;
        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(view, i);
        if (relativeLayout != null) {
            i = R.id.no_live_course_image;
            // no_live_course_image is only checked for presence and is not kept in the binding.
            if (ViewFinder.findChildViewById(view, i) != null) {
                i = R.id.no_network;
                View noNetworkView = ViewFinder.findChildViewById(view, i);
                if (noNetworkView != null) {
                    CourseListAdapter noNetworkBinding = CourseListAdapter.bind(noNetworkView);
                    i = R.id.recycler;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, i);
                    if (recyclerView != null) {
                        i = R.id.swipe_refresh;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, i);
                        if (swipeRefreshLayout != null) {
                            // The inflated root must be a LinearLayout for this cast to hold.
                            binding = new ListLayoutHolder(root = (LinearLayout) view, relativeLayout, noNetworkBinding, recyclerView, swipeRefreshLayout, 0);
                            b_2.h(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached when any required child is missing; a layout without the recycler id gives a
        // message with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        b_2.i(view, "view");
        super.onViewCreated(view, savedInstanceState);
        
        // Kept in a field because the adapter and isScreenshotBlocked need the activity after this
        // call.
        activity = requireActivity();
        b_2.h(activity, "requireActivity()");

        // These view models are scoped to this fragment, not to the activity, so they are not
        // shared with other screens and are cleared when the fragment is finally destroyed.
        ViewModelProvider create = new ViewModelProvider(this);
        recordedViewModel = (RecordedViewModel) create.get(RecordedViewModel.class);

        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        vimeoVideoViewModel = new ViewModelProvider(this).get(VimeoVideoViewModel.class);

        // Built here because the adapter takes it in its constructor and must not receive null.
        dialog = new Dialog(context);

        ListLayoutHolder listLayoutHolder = binding;
        if (listLayoutHolder != null) {
            RecyclerView recyclerView = listLayoutHolder.list;
            Context context = this.context;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            FragmentActivity fragmentActivity = activity;
            if (fragmentActivity != null) {
                // The adapter starts empty; every row arrives through showAllRecords.
                ArrayList<AllRecordModel> arrayList = new ArrayList<>();
                Dialog dialog = this.dialog;
                if (dialog != null) {
                    RecordsAdapter recordsAdapter = new RecordsAdapter(fragmentActivity, arrayList, dialog, "1", this, this);
                    this.adapter = recordsAdapter;
                    ListLayoutHolder listLayoutHolder2 = binding;
                    if (listLayoutHolder2 != null) {
                        listLayoutHolder2.list.setAdapter(recordsAdapter);
                        RecordedViewModel viewModel = recordedViewModel;
                        if (viewModel != null) {
                            // First page at offset 0, with this fragment as the receiver.
                            viewModel.getRecentClasses(this, 0);
                            ListLayoutHolder listLayoutHolder3 = binding;
                            if (listLayoutHolder3 != null) {
                                listLayoutHolder3.refresher.setOnRefreshListener(new h_2(this, 22));
                                ListLayoutHolder listLayoutHolder4 = binding;
                                if (listLayoutHolder4 != null) {
                                    // onScrolled runs for every scroll step, so the loadingMore
                                    // check below is what stops repeated page requests while the
                                    // list stays at the bottom.
                                    listLayoutHolder4.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                        
                                        @Override
                                        public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
                                            b_2.i(recyclerView, "recyclerView");
                                            ListLayoutHolder listLayoutHolder = RecordedClassesFragment.this.binding;
                                            if (listLayoutHolder != null) {
                                                if (AppUtils.isAtBottom(listLayoutHolder.list)) {
                                                    if (!RecordedClassesFragment.this.loadingMore) {
                                                        RecordsAdapter recordsAdapter = RecordedClassesFragment.this.adapter;
                                                        if (recordsAdapter != null) {
                                                            // The null entry is the loading row; showAllRecords
                                                            // later removes whatever is last and relies on this
                                                            // entry still being there.
                                                            recordsAdapter.records.add(null);
                                                            recordsAdapter.notifyItemInserted(recordsAdapter.getItemCount() - 1);
                                                            // Set before the request so that scroll events
                                                            // arriving while it is pending do nothing.
                                                            RecordedClassesFragment.this.loadingMore = true;
                                                            RecordedViewModel viewModel = RecordedClassesFragment.this.recordedViewModel;
                                                            if (viewModel != null) {
                                                                RecordsAdapter recordsAdapter2 = RecordedClassesFragment.this.adapter;
                                                                if (recordsAdapter2 != null) {
                                                                    // After the null row is added, getItemCount() - 1 equals the
                                                                    // number of real items, and that count is used as
                                                                    // the offset for the next page.
                                                                    viewModel.getRecentClasses(RecordedClassesFragment.this, recordsAdapter2.getItemCount() - 1);
                                                                    return;
                                                                }
                                                                b_2.o("adapter");
                                                                throw null;
                                                            }
                                                            b_2.o("viewModel");
                                                            throw null;
                                                        }
                                                        b_2.o("adapter");
                                                        throw null;
                                                    }
                                                    return;
                                                }
                                                return;
                                            }
                                            b_2.o("binding");
                                            throw null;
                                        }
                                    });
                                    return;
                                }
                                b_2.o("binding");
                                throw null;
                            }
                            b_2.o("binding");
                            throw null;
                        }
                        b_2.o("viewModel");
                        throw null;
                    }
                    b_2.o("binding");
                    throw null;
                }
                b_2.o("dialog");
                throw null;
            }
            b_2.o("activity");
            throw null;
        }
        b_2.o("binding");
        throw null;
    }

    @Override
    public final void onLoadingChanged(boolean z) {
        if (z) {
            // true calls onRetry and false calls showProgress; no other state is checked.
            onRetry();
        } else {
            showProgress();
        }
    }

}
