/*
 * Shows a course's folder contents in a list and routes taps on them to videos, quizzes and tests.
 * onViewCreated gets four view models scoped to this fragment, reads the selected course, wires a
 * CourseContentAdapter into the list and requests folder "-1". showContents takes a result list
 * and either descends into its first item, by setting currentFolderId and calling fetchContents
 * again, or fills the adapter; whether parentFolderId is null decides which. The remaining
 * callbacks mostly hand their arguments to the quiz, test-series or video-record view model, often
 * passing this fragment along.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseContentAdapter;
import app.listeners.TestResultClickListener2;
import app.ui.binding.EmailWatermarkBinding;
import app.ui.binding.ListBinding;
import app.ui.binding.NoDataBinding;
import app.ui.callback.FolderContentsView;
import app.ui.callback.HlsQualityView;
import app.ui.callback.QualitySelectionListener;
import app.ui.callback.RecordCallback;
import app.ui.callback.VideoPlayerCallbacks;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import app.util.ViewFinder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import com.tornevo.core.activity.FolderCoursesContentsActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.activity.VideoQuizAttemptActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FolderCourseContentsModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class FolderCourseContentsFragment extends BaseCourseFragment implements FolderContentsView, CourseContentAdapter.ContentListener, RecordCallback, VideoPlayerCallbacks {
    public static final int DEFAULT_INDEX = 0;
    public ListBinding binding;
    public CourseContentAdapter contentsAdapter;
    public FolderCourseViewModel folderCourseViewModel;
    public CourseModel course;
    /**
     * Null means the folder level is not settled yet, so the next non-empty showContents descends
     * into its first item instead of displaying the list. It is set from each showContents call
     * and cleared by an empty onParentContentsLoaded.
     */
    public String    parentFolderId;
    /**
     * Folder whose contents are requested next. It starts at "-1" for the first request and takes
     * the first item's id on each descent.
     */
    public String    currentFolderId = "-1";
    public LinkedHashMap contentCache = new LinkedHashMap();
    public VideoQuizViewModel videoQuizViewModel;
    public TestSeriesViewModel testSeriesViewModel;
    public VideoRecordViewModel videoRecordViewModel;

    /**
     * Requests the contents of currentFolderId for the current course, passing -1 where the first
     * request in onViewCreated passes 0. onViewCreated must have set the view model and course
     * first.
     */
    public void fetchContents() {
        FolderCourseViewModel folderCourseViewModel2 = folderCourseViewModel;
        if (folderCourseViewModel2 != null) {
            CourseModel courseModel = course;
            if (courseModel != null) {
                String id = courseModel.getId();
                Intrinsics.checkNotNullExpressionValue(id, "course.id");
                folderCourseViewModel2.getFolderCoursesContentsV2(this, -1, id, currentFolderId);
                return;
            }
            // Reached only when course is null. The helper throws
            // UninitializedPropertyAccessException naming the field, so the throw null after it
            // never runs; the same pattern recurs throughout this class.
            Intrinsics.throwUninitializedPropertyAccessException("course");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
        throw null;
    }

    @Override
    public void onRecordUpdated(AllRecordModel allRecordModel) {
        // Opens a new contents screen for the record, passing its id as the folder to show and
        // "-1" as its parent.
        Intent intent = new Intent(requireActivity(), FolderCoursesContentsActivity.class);
        intent.putExtra("currentFolderId", allRecordModel.getId());
        intent.putExtra("parentFolderId", "-1");
        startActivity(intent);
    }

    @Override
    public void openQuizAttempt(QuizTitleModel quizTitleModel) {
        Intent intent = new Intent(requireActivity(), VideoQuizAttemptActivity.class);
        intent.putExtra("quizTitleModel", quizTitleModel);
        startActivity(intent);
    }

    /**
     * Returns true, after a short toast asking to disable screenshots, only when the window lacks
     * the secure flag and the ACTIVATE_SCREENSHOT preference is false or missing. Either condition
     * on its own makes it return false.
     */
    @Override
    public boolean isScreenshotBlocked() {
        boolean z;
        // 0x2000 is the window's secure flag
        if ((requireActivity().getWindow().getAttributes().flags & 0x2000) != 0 || this.prefs.getBoolean("ACTIVATE_SCREENSHOT", false)) {
            z = false;
        } else {
            Toast.makeText(getActivity(), AppUtils.getString(R.string.please_disable_screenshot), 0).show();
            z = true;
        }
        return z;
    }

    /**
     * Passes the paid state as a string: "1" when the course's isPaid parses to 1, and "0" for any
     * other number. A non-numeric isPaid throws NumberFormatException.
     */
    @Override
    public void onTestTitleClick(TestTitleModel testTitleModel, boolean z) {
        VideoQuizViewModel videoQuizViewModel2 = videoQuizViewModel;
        if (videoQuizViewModel2 != null) {
            String str = "0";
            FolderCourseContentsFragment folderCourseContentsFragment = this;
            CourseModel courseModel = course;
            if (courseModel != null) {
                String isPaid = courseModel.getIsPaid();
                Intrinsics.checkNotNullExpressionValue(isPaid, "course.isPaid");
                if (Integer.parseInt(isPaid) == 1) {
                    str = "1";
                }
                videoQuizViewModel2.setTestTitleClick(folderCourseContentsFragment, testTitleModel, str, z);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("course");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoQuizViewModel");
        throw null;
    }

    /**
     * A non-empty list moves to its first item's folder and fetches again. An empty list only
     * clears parentFolderId, so the next non-empty showContents descends rather than displays. A
     * null list throws at the parameter check.
     */
    @Override
    public void onParentContentsLoaded(List<FolderCourseContentsModel> list) {
        Intrinsics.checkNotNullParameter(list, "parentContents");
        if (!AppUtils.isNullOrEmpty(list)) {
            currentFolderId = list.get(0).getId();
            fetchContents();
            return;
        }
        if (parentFolderId != null) {
            parentFolderId = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent, and the root must be a LinearLayout for the cast below.
        View inflate = layoutInflater.inflate(R.layout.fragment_folder_course_contents_layout, null, false);
        // i2 always holds the id being looked up, so the exception below names the first missing
        // view. For example, a missing recorded_recycler gives "Missing required view with ID: "
        // followed by its full resource name in package:type/entry form.
        int i2 = R.id.no_data;
        View findChildViewById = ViewFinder.find(inflate, R.id.no_data);
        if (findChildViewById != null) {
            NoDataBinding bind = NoDataBinding.bind(findChildViewById);
            i2 = R.id.recorded_recycler;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.find(inflate, R.id.recorded_recycler);
            if (recyclerView != null) {
                i2 = com.razorpay.R.id.title;
                TextView textView = (TextView) ViewFinder.find(inflate, com.razorpay.R.id.title);
                if (textView != null) {
                    LinearLayout root = (LinearLayout) inflate;
                    this.binding = new ListBinding(root, bind, recyclerView, textView, 0);
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // ViewModelProvider(this) scopes all four view models to this fragment. The course comes
        // from the folder view model's selected course, and a null course throws at the checks
        // below.
        this.folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        this.videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        this.videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        this.testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        FolderCourseViewModel folderCourseViewModel2 = folderCourseViewModel;
        if (folderCourseViewModel2 != null) {
            this.course = folderCourseViewModel2.getSelectedCourse();
            ListBinding listBinding = binding;
            if (listBinding != null) {
                TextView textView = listBinding.emptyView;
                CourseModel courseModel = course;
                if (courseModel != null) {
                    textView.setText(courseModel.getCourseName());
                    // The new dialog and this fragment, in its two listener roles, go to the
                    // adapter together with the activity.
                    Dialog dialog = new Dialog(context);
                    Context adapterContext = context;
                    Intrinsics.checkNotNullExpressionValue(adapterContext, "context");
                    CourseModel courseModel2 = course;
                    if (courseModel2 != null) {
                        String isPaid = courseModel2.getIsPaid();
                        Intrinsics.checkNotNullExpressionValue(isPaid, "course.isPaid");
                        // Paid flag for the adapter: isPaid "1" gives true, any other number gives
                        // false, and non-numeric text throws NumberFormatException.
                        boolean z = Integer.parseInt(isPaid) == 1;
                        FragmentActivity requireActivity = requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        contentsAdapter = new CourseContentAdapter(this, dialog, adapterContext, z, this, requireActivity);
                        ListBinding listBinding1 = binding;
                        if (listBinding1 != null) {
                            RecyclerView recyclerView = listBinding1.recyclerView;
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            ListBinding listBinding2 = binding;
                            if (listBinding2 != null) {
                                RecyclerView recyclerView2 = listBinding2.recyclerView;
                                CourseContentAdapter courseContentAdapter = contentsAdapter;
                                if (courseContentAdapter != null) {
                                    recyclerView2.setAdapter(courseContentAdapter);
                                    FolderCourseViewModel folderCourseViewModel3 = folderCourseViewModel;
                                    if (folderCourseViewModel3 != null) {
                                        CourseModel courseModel3 = course;
                                        if (courseModel3 != null) {
                                            String id = courseModel3.getId();
                                            Intrinsics.checkNotNullExpressionValue(id, "course.id");
                                            // First request, for the root folder "-1", which is
                                            // the starting value of currentFolderId.
                                            folderCourseViewModel3.getFolderCoursesContentsV2(this, 0, id, currentFolderId);
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("course");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("contentsAdapter");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("course");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("course");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
        throw null;
    }

    /**
     * Feature 1 removes the title bar and ColorDrawable(0) makes the background fully transparent,
     * so only the watermark layout shows. A tap on its watermark view goes to
     * TestResultClickListener2, built with the title, this fragment, the showAnswers flag, the
     * dialog and code 1.
     */
    @Override
    public void onRecordSelectedDialog(TestTitleModel title, boolean showAnswers) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(0));
        EmailWatermarkBinding inflate = EmailWatermarkBinding.inflate(getLayoutInflater());
        dialog.setContentView(inflate.rootView);
        inflate.emailWatermarkView.setOnClickListener(new TestResultClickListener2(title, this, showAnswers, dialog, 1));
        dialog.show();
    }

    /**
     * Stores the title as the selected test and calls showProgress, then picks a screen. A DEFAULT
     * uiType opens TestSectionActivity only when showSectionSelector is "1" and the test mode is
     * 1; otherwise it opens TestActivity. Any other uiType opens the attempt page in
     * WebViewActivity.
     */
    @Override
    public void onTestSelected(TestTitleModel TestTitleModel) {
        Intent intent;
        TestSeriesViewModel testSeriesViewModel2 = testSeriesViewModel;
        if (testSeriesViewModel2 != null) {
            testSeriesViewModel2.setSelectedTestTitle(TestTitleModel);
            showProgress();
            Intrinsics.checkNotNull(TestTitleModel);
            if (Intrinsics.areEqual("DEFAULT", TestTitleModel.getUiType())) {
                if (Intrinsics.areEqual("1", TestTitleModel.getShowSectionSelector())) {
                    TestSeriesViewModel testSeriesViewModel3 = testSeriesViewModel;
                    if (testSeriesViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    } else if (testSeriesViewModel3.getTestMode() == 1) {
                        intent = new Intent(getActivity(), TestSectionActivity.class);
                        // This path returns early, so TestSectionActivity never gets the
                        // isdeeplink extra.
                        startActivity(intent);
                        return;
                    }
                }
                intent = new Intent(getActivity(), TestActivity.class);
                // Only the exact stored string "true" counts, and a missing value reads as
                // "false".
                if ("true".equals(requireActivity().getSharedPreferences("IS_DEEP_LINK", 0).getString("isdeeplink", "false"))) {
                    intent.putExtra("isdeeplink", true);
                }
            } else {
                Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                // Parameters are appended in a fixed order. For example, series 5, test 9 and
                // uiType WEB give ?testSeriesId=5&testId=9&uiType=WEB&userId= followed by the
                // session user id, the session token and the API base URL.
                StringBuilder sb = new StringBuilder();
                sb.append("https://tests.example/test-attempt?testSeriesId=");
                sb.append(TestTitleModel.getTestSeriesId());
                sb.append("&testId=");
                sb.append(TestTitleModel.getId());
                sb.append("&uiType=");
                sb.append(TestTitleModel.getUiType());
                sb.append("&userId=");
                LoginSessionPrefs instance = LoginSessionPrefs.getInstance();
                sb.append(instance.getUserId());
                sb.append("&token=");
                LoginSessionPrefs instance2 = LoginSessionPrefs.getInstance();
                sb.append(instance2.getToken());
                sb.append("&baseUrl=");
                sb.append("https://api.example/");
                intent2.putExtra("url", sb.toString());
                intent2.putExtra("is_notification", false);
                intent2.putExtra("rotate", false);
                intent2.putExtra("hideToolbar", true);
                intent2.putExtra("goBack", true);
                intent = intent2;
            }
            startActivity(intent);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
        throw null;
    }

    /**
     * Only checks that both arguments are non-null; a refreshed list changes nothing on this
     * screen.
     */
    @Override
    public void onFolderContentsRefreshed(List<FolderCourseContentsModel> list, String str) {
        Intrinsics.checkNotNullParameter(list, "contents");
        Intrinsics.checkNotNullParameter(str, "parentId");
    }

    /**
     * Example: the first result [A with id 12 and parent -1] arrives while parentFolderId is null.
     * currentFolderId becomes 12 and a fetch starts, then parentFolderId becomes -1, so the next
     * non-empty result is shown in the list.
     */
    @Override
    public void showContents(List<? extends AllRecordModel> list, String str) {
        // Unlike parentId, the list itself may be null and is treated like an empty one.
        Intrinsics.checkNotNullParameter(str, "parentId");
        if (!AppUtils.isNullOrEmpty(list)) {
            if (parentFolderId == null) {
                String id = list.get(0).getId();
                Intrinsics.checkNotNullExpressionValue(id, "contents[0].id");
                currentFolderId = id;
                fetchContents();
            } else {
                ListBinding listBinding = binding;
                if (listBinding != null) {
                    listBinding.recyclerView.setVisibility(0);
                    ListBinding listBinding2 = binding;
                    if (listBinding2 != null) {
                        listBinding2.itemBinding.getRoot().setVisibility(8);
                        CourseContentAdapter courseContentAdapter = contentsAdapter;
                        if (courseContentAdapter != null) {
                            // The adapter's items are replaced by a new mutable list holding the
                            // result, then the whole list is redrawn.
                            courseContentAdapter.items = (ArrayList) CollectionsKt.toMutableList(list);
                            courseContentAdapter.notifyDataSetChanged();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("contentsAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Runs after both branches, so after a descent parentFolderId is no longer null and
            // the next result is displayed. The exception is a null parent id on the first item,
            // which makes the next result descend again.
            parentFolderId = list.get(0).getParentId();
        } else {
            // An empty result records the given parentId and swaps the list for the no-data view
            // reading "No Contents". Visibility 0 is VISIBLE and 8 is GONE.
            parentFolderId = str;
            ListBinding listBinding3 = binding;
            if (listBinding3 != null) {
                listBinding3.itemBinding.getRoot().setVisibility(0);
                ListBinding listBinding4 = binding;
                if (listBinding4 != null) {
                    ((TextView) listBinding4.itemBinding.messageText).setText("No Contents");
                    ListBinding listBinding5 = binding;
                    if (listBinding5 != null) {
                        listBinding5.recyclerView.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Each of this and the three methods below hands its arguments to the quiz view model. Each
     * throws UninitializedPropertyAccessException if called before onViewCreated.
     */
    @Override
    public boolean hasTestPaper(String str) {
        VideoQuizViewModel videoQuizViewModel2 = videoQuizViewModel;
        if (videoQuizViewModel2 != null) {
            return videoQuizViewModel2.isTestPaperPresent(str);
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoQuizViewModel");
        throw null;
    }

    @Override
    public void openQuiz(String str) {
        VideoQuizViewModel videoQuizViewModel2 = videoQuizViewModel;
        if (videoQuizViewModel2 != null) {
            videoQuizViewModel2.fetchQuizByTitleId(this, str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videoQuizViewModel");
            throw null;
        }
    }

    @Override
    public TestPaperModel getTestPaper(String str) {
        VideoQuizViewModel videoQuizViewModel2 = videoQuizViewModel;
        if (videoQuizViewModel2 != null) {
            return videoQuizViewModel2.getTestPaperPresent(str);
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoQuizViewModel");
        throw null;
    }

    @Override
    public void updateTestStatus(String str, boolean z) {
        VideoQuizViewModel videoQuizViewModel2 = videoQuizViewModel;
        if (videoQuizViewModel2 != null) {
            videoQuizViewModel2.fetchTestByTitleId(this, str, z);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videoQuizViewModel");
            throw null;
        }
    }

    /**
     * A true flag calls onRetry and a false flag calls showProgress.
     */
    @Override
    public void onLoadingChanged(boolean z) {
        if (z) {
            onRetry();
        } else {
            showProgress();
        }
    }

    /**
     * Only the cache is emptied here; binding and the view models keep their references.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentCache.clear();
    }

    @Override
    public void setSelectedRecord(AllRecordModel allRecordModel) {
        Intrinsics.checkNotNullParameter(allRecordModel, "allRecordModel");
        VideoRecordViewModel videoRecordViewModel2 = videoRecordViewModel;
        if (videoRecordViewModel2 != null) {
            videoRecordViewModel2.setSelectedRecordVideo(allRecordModel);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videoRecordViewModel");
            throw null;
        }
    }

    /**
     * Asks the record view model for the video's details, reporting to the given listener; the
     * last argument is always true from here.
     */
    @Override
    public void fetchVideoDetails(QualitySelectionListener qualitySelectionListener, String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(qualitySelectionListener, "listener");
        Intrinsics.checkNotNullParameter(str, "courseId");
        Intrinsics.checkNotNullParameter(str2, "ytFlag");
        Intrinsics.checkNotNullParameter(str3, "videoId");
        VideoRecordViewModel videoRecordViewModel2 = videoRecordViewModel;
        if (videoRecordViewModel2 != null) {
            videoRecordViewModel2.getVideoDetailsById(qualitySelectionListener, str, str2, str3, true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videoRecordViewModel");
            throw null;
        }
    }

    /**
     * Passes this fragment as the third argument along with the quality listener. str is not
     * null-checked here.
     */
    @Override
    public void requestMediaPlayback(String str, HlsQualityView hlsQualityView) {
        Intrinsics.checkNotNullParameter(hlsQualityView, "listener");
        VideoRecordViewModel videoRecordViewModel2 = videoRecordViewModel;
        if (videoRecordViewModel2 != null) {
            videoRecordViewModel2.getHlsLinks(str, hlsQualityView, this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videoRecordViewModel");
            throw null;
        }
    }

    /**
     * Forwards the video id and count with this fragment as the first argument.
     */
    @Override
    public void updateVideoViews(String str, int i2) {
        VideoRecordViewModel videoRecordViewModel2 = videoRecordViewModel;
        if (videoRecordViewModel2 != null) {
            videoRecordViewModel2.updateVideoViews(this, str, i2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videoRecordViewModel");
            throw null;
        }
    }
}
