/*
 * Routes one click to one of thirty behaviours, chosen by the case number given at construction,
 * each acting on a target object of a fixed type. The cases fall into a few groups: forwarding the
 * click to another view, dismissing a dialog held by the target, showing a toast, and changing
 * visibility or layout. Longer flows upload a picked image, post a video comment, share a video
 * link and switch the app language. Each branch casts the target directly, so the target's type
 * must match the case or the click throws ClassCastException. Any case number outside 0 to 28 runs
 * the HomeFragment3 branch.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.adapter.ActionClickListener;
import app.adapter.CaAdapter;
import app.adapter.CaAdapter2;
import app.adapter.ClickDispatcher;
import app.adapter.ComboClickHandler;
import app.adapter.CourseAdapter4;
import app.adapter.CourseContentAdapter;
import app.adapter.ExamSpecialAdapter;
import app.adapter.ExamSpecialListener;
import app.adapter.LiveClassAdapter4;
import app.adapter.LiveVideoAdapter2;
import app.adapter.PdfVideoAdapter;
import app.adapter.SearchCourseAdapter;
import app.adapter.UpcomingLiveAdapter;
import app.adapter.VideoRecordAdapter;
import app.ui.CustomDoubtFragment;
import app.ui.DailyFragment;
import app.ui.HomeDashboardFragment;
import app.ui.GoogleDriveCourseDetailFragment;
import app.ui.HomeFragment3;
import app.ui.InstantDoubtFragment;
import app.ui.WebViewFragment;
import app.ui.binding.CourseCategoryBinding;
import app.ui.binding.CourseItemBinding2;
import app.ui.binding.FormBinding2;
import app.ui.binding.ItemViewHolder;
import app.ui.binding.ReportVideoBinding;
import app.ui2.AppUtils;
import app.config.AppConstants;
import kotlin.io.CloseableKt;
import app.logging.Logger2;
import app.navigation.FragmentNavigator;
import kotlin.jvm.internal.Intrinsics;

import com.tornevo.core.activity.StoreSearchActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.ExamSpecialModel;
import com.tornevo.core.model.MediaModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.viewmodel.InstantDoubtsViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class DispatchingClickListener implements View.OnClickListener {

    /**
     * The object each case acts on; its required type depends on caseId, for example a
     * StoreSearchActivity for case 0 or an adapter holding a dialog for case 12.
     */
    public final Object target;
    /**
     * Selects the branch in onClick and is fixed for the listener's lifetime, so one instance
     * always performs the same action.
     */
    public final int caseId;

    @Override
    public final void onClick(View v) {
        switch (caseId) {
            case 0: {
                // Switches the store search screen to its first tab.
                StoreSearchActivity activity = (StoreSearchActivity) target;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectTab(0);
                return;
            }
            // Reveals the details layout; nothing in this listener hides it again.
            case 1:
                ((TeacherDetailsActivity) target).detailsLayout.setVisibility(View.VISIBLE);
                return;
            case 2: {
                TestActivity activity = (TestActivity) target;

                Objects.requireNonNull(activity);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height that
                // fits the content, with a dp5 margin on every side.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
                params.setMargins(
                        activity.getResources().getDimensionPixelSize(R.dimen.dp5),
                        activity.getResources().getDimensionPixelSize(R.dimen.dp5),
                        activity.getResources().getDimensionPixelSize(R.dimen.dp5),
                        activity.getResources().getDimensionPixelSize(R.dimen.dp5)
                );
                activity.contentLayout.setLayoutParams(params);
                // requestLayout applies the new params at once; the expand control is then hidden.
                activity.contentLayout.requestLayout();
                activity.expandView.setVisibility(View.GONE);
                return;
            }
            // Closes the dialog owned by the activity.
            case 3:
                ((UpTeacherDetailsActivity) target).dialog.dismiss();
                return;
            case 4: {
                UploadImageActivity activity = (UploadImageActivity) target;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                Uri imageUri = activity.imageUri;
                // The image URI must already be set when this button is tapped; a null URI throws
                // here before any query runs.
                Intrinsics.checkNotNull(imageUri);
                // Reads the display name and size of the picked file; the last row wins.
                String[] projection = new String[]{"_display_name", "_size"};
                Cursor cursor = activity.getContentResolver().query(imageUri, projection, null, null, null, null);
                MediaModel media;
                // A null cursor leaves media null, so the upload falls back to the .png extension.
                if (cursor != null) {
                    try {

                        int nameIndex = cursor.getColumnIndexOrThrow("_display_name");
                        int sizeIndex = cursor.getColumnIndexOrThrow("_size");
                        // media starts as null so that a cursor with no rows also leads to the
                        // .png fallback.
                        media = null;

                        while (cursor.moveToNext()) {
                            String name = cursor.getString(nameIndex);
                            int size = cursor.getInt(sizeIndex);
                            Logger2.log((new StringBuilder()).append(name).append(" - ").append(size).toString());
                            Intrinsics.checkNotNullExpressionValue(name, "name");
                            media = new MediaModel(name, size);
                        }
                    } catch (Throwable error) {
                        // On failure the cursor is closed with the error attached and the error is
                        // rethrown, so the upload below never runs.
                        try {
                            throw error;
                        } finally {
                            CloseableKt.closeFinally(cursor, error);
                        }
                    }
                    // Normal path: the cursor is closed once every row has been read.
                    CloseableKt.closeFinally(cursor, (Throwable) null);
                } else {
                    media = null;
                }

                InstantDoubtsViewModel viewModel = activity.viewModel;
                // A missing view model throws instead of quietly skipping the upload.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                InputStream inputStream = activity.inputStream;
                // The stream must already be open on the activity; a null stream throws here.
                Intrinsics.checkNotNull(inputStream);
                String extension;
                if (media == null) {
                    extension = ".png";
                } else {
                    String name = media.getName();
                    // The extension is taken from the last dot, so photo.tar.jpg gives .jpg; a
                    // name with no dot keeps the whole name, so photo gives photo.
                    extension = name.substring(name.lastIndexOf('.') != -1 ? name.lastIndexOf('.') : 0);
                }

                Intrinsics.checkNotNullExpressionValue(extension, "if (null == model) \".png\u2026.getExtension(model.name)");
                // Passes the activity, the stream and the derived extension to uploadImage on the
                // view model.
                viewModel.uploadImage(activity, inputStream, extension);
                return;
            }
            case 5: {
                VideoDownloadActivity activity = (VideoDownloadActivity) target;
                String comment = activity.binding.commentInput.getText().toString();

                // The checks run in order: blocked user, then empty text, then the cooldown flag;
                // the comment is sent only when all three pass.
                if (activity.userViewModel.isUserBlocked()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.comment_disabled), Toast.LENGTH_SHORT).show();
                } else if (comment.length() <= 0) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                } else if (activity.canComment) {
                    // Blocks further comments until the delayed task re-enables them.
                    activity.canComment = false;
                    (new Handler()).postDelayed(new androidx.activity.c_2(activity, 15), (long) AppConstants.COMMENT_DELAY);
                    String id = activity.loginManager.getUserId();
                    String name = activity.loginManager.getName();
                    Map<String, String> postedAt = qd.m_2.a;
                    // The new comment starts with an empty list as its last argument.
                    ArrayList<RecordedCommentModel> emptyList = new ArrayList<>();
                    RecordedCommentModel recordedCommentModel = new RecordedCommentModel(id, name, comment, postedAt, emptyList);

                    activity.commentViewModel.sendRecordedComment(recordedCommentModel, activity.videoKey);
                    // postedAt is set to the device time only after sendRecordedComment is called,
                    // for the entry shown locally.
                    recordedCommentModel.setPostedAt(System.currentTimeMillis());
                    // Wraps the comment in a one-entry map under an empty-string key to match the
                    // element type of commentList, then inserts it at index 0 so it appears first.
                    ArrayMap<String, RecordedCommentModel> map = new ArrayMap<>();
                    map.put("", recordedCommentModel);
                    activity.commentList.add(0, map);
                    activity.commentAdapter.submitList(activity.commentList);
                    // Clearing the input stops the same text from being sent again on the next
                    // tap.
                    activity.binding.commentInput.setText("");
                } else {
                    // COMMENT_DELAY is in milliseconds and is divided by 1000 with integer
                    // division, so 30000 gives 30 and 45500 gives 45.
                    Toast.makeText(activity, String.format(activity.getResources().getString(R.string.wait_30secs), AppConstants.COMMENT_DELAY / 1000), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 6: {
                YoutubePlayerActivity activity = (YoutubePlayerActivity) target;

                // isYoutube selects the link: either one derived from the watch address and
                // videoId, or videoUrl as stored.
                String url = activity.isYoutube ? android.support.v4.media.c_2.h("https://www.youtube.com/watch?v=", activity.videoId) : activity.videoUrl;
                // Builds the share text from string resources around the quoted title, with the
                // link and a closing download line each on their own line, and hands it to
                // AppUtils.shareText.
                AppUtils.shareText(activity, activity.getApplication().getResources().getString(R.string.share_video_l, "Northwind Academy") + " " + '\"' + activity.videoTitle + '\"' + " " + activity.getApplication().getResources().getString(R.string.share_video_r) + "\n" + activity.getApplication().getResources().getString(R.string.share_video_watch) + " " + url + "\n" + activity.getApplication().getResources().getString(R.string.download_the));
                return;
            }
            case 7: {
                CaAdapter2.CaViewHolder holder = (CaAdapter2.CaViewHolder) target;

                // Disables the row before anything else so that further taps are ignored while
                // this one is handled; a task holding this holder is posted to run 2500 ms later.
                holder.studyItemLayout.setEnabled(false);
                (new Handler()).postDelayed(new androidx.activity.g_2(holder, 18), 2500L);
                // Skips the work when no listener is set or the holder is unbound; -1 is
                // RecyclerView's NO_POSITION.
                if (((CaAdapter2) holder.getBindingAdapter()).listener != null && holder.getAdapterPosition() != -1) {
                    CaAdapter2.CaAdapterListener caAdapterListener = ((CaAdapter2) holder.getBindingAdapter()).listener;
                    CaModel caModel = ((CaAdapter2) holder.getBindingAdapter()).items.get(holder.getAdapterPosition());
                    // The listener must be a DailyFragment; any other implementation throws
                    // ClassCastException here.
                    DailyFragment dailyFragment = (DailyFragment) caAdapterListener;
                    Objects.requireNonNull(dailyFragment);
                    Logger2.log("onViewClick");
                    // Opens the item's PDF link in a WebViewFragment placed in fragment_container
                    // under the tag WebViewFragment.
                    FragmentNavigator.showFragment(dailyFragment.getContext(), R.id.fragment_container, WebViewFragment.newInstance(caModel.getPdfLink()), "WebViewFragment");
                }
                return;
            }
            case 8: {
                ComboClickHandler.ComboViewHolder holder = (ComboClickHandler.ComboViewHolder) target;

                // Forwards the click to the card; callOnClick runs only its listener, without the
                // click sound or accessibility event that performClick adds.
                holder.cardView.callOnClick();
                return;
            }
            case 9: {
                CaAdapter.CaViewHolder holder = (CaAdapter.CaViewHolder) target;

                // Uses the same 2500 ms debounce as case 7.
                holder.itemLayout.setEnabled(false);
                (new Handler()).postDelayed(new androidx.activity.g_2(holder, 20), 2500L);
                if (((CaAdapter) holder.getBindingAdapter()).clickListener != null && holder.getAdapterPosition() != -1) {
                    CaAdapter adapter = (CaAdapter) holder.getBindingAdapter();
                    // Unlike case 7, the item goes to the adapter's own clickListener interface
                    // with no cast.
                    adapter.clickListener.onCaClicked(adapter.items.get(holder.getAdapterPosition()));
                }
                return;
            }
            case 10: {
                ExamSpecialAdapter.ExamSpecialViewHolder holder = (ExamSpecialAdapter.ExamSpecialViewHolder) target;
                ExamSpecialAdapter adapter = (ExamSpecialAdapter) holder.getBindingAdapter();
                ExamSpecialListener listener = adapter.listener;
                if (listener != null && holder.getAdapterPosition() != -1) {
                    // Like cases 7 and 9, a position of -1 means the holder is unbound, so no
                    // item is looked up.
                    listener.onExamSpecialSelected((ExamSpecialModel) adapter.items.get(holder.getAdapterPosition()));
                }
                return;
            }
            case 11: {
                CourseAdapter4.CourseViewHolder holder = (CourseAdapter4.CourseViewHolder) target;
                // Forwards the click to the container's own listener.
                holder.courseBinding.container.callOnClick();
                return;
            }
            case 12: {
                CourseContentAdapter adapter = (CourseContentAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Closes the adapter's dialog; the field must already hold a dialog, or this
                // throws NullPointerException.
                adapter.dialog.dismiss();
                return;
            }
            case 13: {
                FormBinding2 formBinding = (FormBinding2) target;
                Intrinsics.checkNotNullParameter(formBinding, "$this_apply");
                formBinding.footer.callOnClick();
                return;
            }
            case 14: {
                LiveClassAdapter4.LiveRowViewHolder holder = (LiveClassAdapter4.LiveRowViewHolder) target;
                LinearLayout rowLayout = (LinearLayout) holder.binding.actionView;
                // performClick, unlike callOnClick, also plays the click sound and sends the
                // accessibility event before running the listener.
                rowLayout.performClick();
                return;
            }
            case 15: {
                PdfVideoAdapter adapter = (PdfVideoAdapter) target;
                adapter.dialog.dismiss();
                return;
            }
            case 16: {
                UpcomingLiveAdapter adapter = (UpcomingLiveAdapter) target;
                // Tapping an upcoming item only reports that it is not live yet; nothing is
                // opened.
                Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show();
                return;
            }
            case 17: {
                CourseCategoryBinding categoryBinding = (CourseCategoryBinding) target;
                Intrinsics.checkNotNullParameter(categoryBinding, "$this_apply");
                // Cases 13, 17, 18, 19 and 21 likewise only hand the click on to another view of
                // the same item.
                categoryBinding.getContainer().performClick();
                return;
            }
            case 18: {

                ReportVideoBinding reportBinding = (ReportVideoBinding) target;
                Intrinsics.checkNotNullParameter(reportBinding, "$this_apply");
                CardView cardView = (CardView) reportBinding.root;
                cardView.performClick();
                return;
            }
            case 19: {
                ItemViewHolder itemViewHolder = (ItemViewHolder) target;
                Intrinsics.checkNotNullParameter(itemViewHolder, "$this_apply");
                itemViewHolder.getCardView().callOnClick();
                return;
            }
            case 20: {
                VideoRecordAdapter adapter = (VideoRecordAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.dialog.dismiss();
                return;
            }
            case 21: {
                SearchCourseAdapter.CourseViewHolder holder = (SearchCourseAdapter.CourseViewHolder) target;
                CardView courseCard = (CardView) holder.binding.courseCard;
                courseCard.performClick();
                return;
            }
            case 22: {
                LiveVideoAdapter2 adapter = (LiveVideoAdapter2) target;
                adapter.dialog.dismiss();
                return;
            }
            case 23: {
                LiveVideoAdapter2.UpcomingViewHolder holder = (LiveVideoAdapter2.UpcomingViewHolder) target;
                // Shows the same message as case 16, using the outer adapter's activity as the
                // context.
                Toast.makeText(holder.outer.activity, holder.outer.activity.getResources().getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show();
                return;
            }
            case 24: {
                InstantDoubtFragment fragment = (InstantDoubtFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Throws if the fragment's binding has not been set.
                CourseItemBinding2 binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((RelativeLayout) binding.layoutA).setVisibility(View.GONE);
                // The binding is read and checked again before the second change; the two steps
                // together swap layoutA out for textView3.
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((LinearLayout) binding.textView3).setVisibility(View.VISIBLE);
                return;
            }
            case 25: {
                View view = (View) target;
                Intrinsics.checkNotNullParameter(view, "$view");
                // The NavController is found from the captured view, so that view must sit inside
                // a navigation host or the lookup throws IllegalStateException.
                androidx.navigation.Navigation.findNavController(view).navigate(R.id.action_list_fragment_to_content_fragment);
                return;
            }
            case 26: {
                CustomDoubtFragment fragment = (CustomDoubtFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Logger2.log("showImageDialog");
                Context context = fragment.requireContext();
                // Builds a cancelable dialog from image_dialog on a transparent window background,
                // so only the layout's own shape shows.
                Dialog dialog = new Dialog(context);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                // The dialog's window must exist before its background can be set.
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.image_dialog);
                ((Button) dialog.findViewById(R.id.camera)).setOnClickListener(new ActionClickListener(dialog, fragment, 17));
                ((Button) dialog.findViewById(R.id.gallery)).setOnClickListener(new ClickDispatcher(dialog, fragment, 14));
                ((Button) dialog.findViewById(R.id.choose_audio)).setOnClickListener(new app.adapter.DispatchingClickListener(dialog, fragment, 10));
                ((ImageView) dialog.findViewById(R.id.close)).setOnClickListener(new ActionClickListener3(dialog, 17));
                // The dialog is shown only after its four listeners are attached: camera, gallery
                // and choose_audio get the dialog, the fragment and their own case numbers, and
                // close gets only the dialog; choose_audio uses
                // app.adapter.DispatchingClickListener, a different class from this one.
                dialog.show();
                return;
            }
            case 27: {
                HomeDashboardFragment dashboardFragment = (HomeDashboardFragment) target;
                // Toggles between en and hi; any other stored language stays as it is, but the
                // screen still restarts.
                if ("en".equals(dashboardFragment.settingViewModel.getLanguage())) {
                    dashboardFragment.settingViewModel.setLanguage("hi");
                } else if ("hi".equals(dashboardFragment.settingViewModel.getLanguage())) {
                    dashboardFragment.settingViewModel.setLanguage("en");
                }

                // The intent is read before finish so that the same screen, with the same intent,
                // is started again under the new language.
                Intent intent = ((Activity) dashboardFragment.attachedContext).getIntent();
                dashboardFragment.getActivity().finish();
                dashboardFragment.getActivity().startActivity(intent);
                return;
            }
            // Closes the fragment's demo dialog.
            case 28:
                ((GoogleDriveCourseDetailFragment) target).demoDialog.dismiss();
                return;
            // Reached for case 29 and for any other number not listed, including negatives; the
            // target must then be a HomeFragment3.
            default: {
                HomeFragment3 homeFragment = (HomeFragment3) target;
                // Uses the same en/hi toggle and restart as case 27; requireActivity throws if the
                // fragment is not attached.
                if ("en".equals(homeFragment.settingViewModel.getLanguage())) {
                    homeFragment.settingViewModel.setLanguage("hi");
                } else if ("hi".equals(homeFragment.settingViewModel.getLanguage())) {
                    homeFragment.settingViewModel.setLanguage("en");
                }

                Intent intent = ((Activity) homeFragment.context).getIntent();
                homeFragment.requireActivity().finish();
                homeFragment.getActivity().startActivity(intent);
                return;
            }
        }
    }

    /**
     * Stores the pair without checks, so a wrong target type only shows up on the first click.
     */
    public DispatchingClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

}
