/*
 * Handles clicks for many course, poll, record, quiz and live-video screens through one
 * View.OnClickListener, with kind choosing one of 17 numbered branches or the default. Each branch
 * casts the untyped owner, holder and data fields to the types it expects, so arguments that do
 * not match the kind fail with ClassCastException only when the view is clicked. Purchase branches
 * dismiss a BottomSheetDialog, set the screen's isBookSelected flag, then either show a
 * CheckoutAddressFragment built from a Bundle or call a payment method. The others recolor poll
 * options, or hand the clicked item to adapter listeners and open a player or download screen.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTitleModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;

import java.util.Objects;

import app.adapter.CourseContentAdapter;
import app.adapter.FolderAdapter;
import app.adapter.FolderLevelAdapter;
import app.adapter.LiveVideoAdapter2;
import app.adapter.QuizListAdapter;
import app.adapter.RecordsAdapter;
import app.adapter.VideoRecordAdapter;
import app.ui.CheckoutAddressFragment;
import app.ui.binding.CourseItemBinding;
import app.ui.binding.CourseItemBinding5;
import app.ui.callback.RecordCallback;
import app.ui2.AppUtils;
import b4.b_2;

public final class CourseItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the field is final, so each instance always handles its
     * clicks the same way.
     */
    public final int kind;
    /**
     * Usually the screen or adapter that owns the clicked view; its type depends entirely on kind,
     * and for kind 11 it is an AllRecordModel instead.
     */
    public final Object owner;
    /**
     * Second context object for the branch: a dialog, a close ImageView, an adapter, a record
     * model or a poll answer string, depending on kind.
     */
    public final Object holder;
    /**
     * The item acted on, such as a course model; for kinds 2 and 7 it is a Boolean array the
     * branch writes into, and for kinds 11, 14, 15 and 16 it is an adapter, an ImageView or a view
     * holder.
     */
    public final Object data;

    /**
     * Stores the course as data and the adapter as holder, the layout that kinds 12 and 13 read
     * back, where holder is cast to FolderAdapter or FolderLevelAdapter and data to CourseModel.
     */
    public CourseItemClickListener(Object owner, CourseModel course, RecyclerView.Adapter holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = course;
        this.holder = holder;
    }

    // 0: courseActivity
    // 1: exampur
    // 2: exolive
    // 3: sliderfitApp
    // 4: folderlevel
    // 5: folder new course detail
    // 6: linkedCourseActivity
    // 7: livePlayer2Activity
    // 8: MainActivity
    // 9: Oflinecourse
    // 10: slider course
    // 11: CourseContentAdapter
    // 12: FolderAdapter
    // 13: FolderLevelAdapter
    // 14: RecordsAdapter
    // 15: QuizListAdapter
    // 16: VideoRecordAdapter
    // other: livevideosAdapter
    public CourseItemClickListener(Object owner, Object holder, Object data, int kind) {
        // Nothing is checked here; the kind-to-type mapping above is enforced only by the casts in
        // onClick.
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.data = data;
    }

    /**
     * Fixes kind at 6, so a click dismisses this dialog, sets isBookSelected on the
     * LinkedCourseActivity and starts the purchase of the given course.
     */
    public CourseItemClickListener(BottomSheetDialog bookSelectionDialog, LinkedCourseActivity owner, CourseModel data) {
        this.kind = 6;
        this.holder = bookSelectionDialog;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            // Book-selection path on CourseActivity: the flag is set to 1 before the Bundle is
            // filled, because its current value is copied into the isBookSelected argument.
            case 0:
                final CourseActivity courseActivity = (CourseActivity) this.owner;
                final BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) this.holder;
                final CourseModel course = (CourseModel) this.data;
                courseActivity.isBookSelected = 1;
                bookSelectionDialog.dismiss();
                final Bundle args = new Bundle();
                // Integer.parseInt throws NumberFormatException if the course id is null, blank or
                // not a whole number, and at that point the dialog is already dismissed but no
                // checkout is shown.
                args.putInt("id", Integer.parseInt(course.getId()));
                args.putInt("itemType", 1);
                args.putInt("isBookSelected", courseActivity.isBookSelected);
                args.putString("courseName", course.getCourseName());
                args.putString("amount", AppUtils.getCourseAmount(course));
                args.putString("activity", "CourseActivity");
                args.putSerializable("courseModel", course);
                final CheckoutAddressFragment checkoutAddressFragment = new CheckoutAddressFragment();
                checkoutAddressFragment.setArguments(args);
                courseActivity.showFragment(checkoutAddressFragment);
                break;
            // Book-selection path on ExampurStyleCourseActivity that goes straight to payment
            // instead of a checkout fragment.
            case 1:
                final ExampurStyleCourseActivity exampurActivity = (ExampurStyleCourseActivity) this.owner;
                final BottomSheetDialog exampurDialog = (BottomSheetDialog) this.holder;
                final CourseModel courseModel = (CourseModel) this.data;
                final int exampurInit = ExampurStyleCourseActivity.CLASS_INIT;
                Objects.requireNonNull(exampurActivity);
                exampurDialog.dismiss();
                exampurActivity.isBookSelected = 1;
                final int courseId = Integer.parseInt(courseModel.getId());
                final String courseName = courseModel.getCourseName();
                final int price = Integer.parseInt(courseModel.getPrice());
                // The amount is the course price plus the study material's discount price, both
                // parsed as integers and summed before being turned back into text; for example,
                // price "499" and discount price "100" give "599". A decimal such as "499.00" in
                // either field makes parseInt throw.
                exampurActivity.startPayment(courseId, 1, courseName, String.valueOf(price + Integer.parseInt(courseModel.getStudyMaterial().getDiscountPrice())), exampurActivity, exampurActivity.isBookSelected, 0, new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getPriceWithoutGst(), courseModel.getCourseThumbnail()));
                break;
            // Poll option two was picked in ExoLiveActivity: option one goes back to plain white
            // (-1 is the ARGB int for opaque white) and option two gets the selected drawable.
            case 2:
                final ExoLiveActivity exoLiveActivity = (ExoLiveActivity) this.owner;
                final String answer = (String) this.holder;
                final Boolean[] booleans = (Boolean[]) this.data;
                ((TextView) exoLiveActivity.pollBinding.optionOne).setBackgroundColor(-1);
                ((TextView) exoLiveActivity.pollBinding.optionTwo).setBackgroundResource(R.drawable.option_selected_drawable);
                answer.equals(((TextView) exoLiveActivity.pollBinding.optionTwo).getText().toString());
                // Writing into the one-element array lets the code that created this listener see
                // that an option has been chosen.
                booleans[0] = Boolean.TRUE;
                break;
            // Same checkout path as kind 0, for FitAppSliderCourseActivity; the flag is again set
            // before it is copied into the Bundle, and the activity label sent is
            // "CourseActivity".
            case 3:
                final FitAppSliderCourseActivity fitAppActivity = (FitAppSliderCourseActivity) this.owner;
                final BottomSheetDialog fitAppDialog = (BottomSheetDialog) this.holder;
                final CourseModel model = (CourseModel) this.data;
                fitAppActivity.isBookSelected = 1;
                fitAppDialog.dismiss();
                final Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.parseInt(model.getId()));
                bundle.putInt("itemType", 1);
                bundle.putString("courseName", model.getCourseName());
                bundle.putString("amount", AppUtils.getCourseAmount(model));
                bundle.putString("activity", "CourseActivity");
                bundle.putSerializable("courseModel", model);
                bundle.putInt("isBookSelected", fitAppActivity.isBookSelected);
                final CheckoutAddressFragment checkoutAddressFragment2 = new CheckoutAddressFragment();
                checkoutAddressFragment2.setArguments(bundle);
                fitAppActivity.showFragment(checkoutAddressFragment2);
                break;
            // Book-selection path on FolderLevelCoursesActivity; each captured value is passed
            // with its name to b_2.i before use.
            case 4:
                final FolderLevelCoursesActivity folderLevelActivity = (FolderLevelCoursesActivity) this.owner;
                final BottomSheetDialog folderLevelDialog = (BottomSheetDialog) this.holder;
                final CourseModel singleItem = (CourseModel) this.data;
                final int folderLevelInit = FolderLevelCoursesActivity.CLASS_INIT;
                b_2.i(folderLevelActivity, "this$0");
                b_2.i(folderLevelDialog, "$bookSelectionDialog");
                b_2.i(singleItem, "$singleItem");
                folderLevelActivity.isBookSelected = 1;
                folderLevelDialog.dismiss();
                final Bundle args2 = new Bundle();
                args2.putSerializable("courseModel", singleItem);
                args2.putString("activity", "FolderCourseDetailActivity");
                final CheckoutAddressFragment checkoutAddressFragment3 = new CheckoutAddressFragment();
                checkoutAddressFragment3.setArguments(args2);
                // The purchase uses the activity's own courseModel field rather than the clicked
                // singleItem; when that field is still null, the name is passed to b_2.o and throw
                // null raises a NullPointerException.
                if (folderLevelActivity.courseModel != null) {
                    folderLevelActivity.purchaseCourse(folderLevelActivity.courseModel);
                    break;
                } else {
                    b_2.o("courseModel");
                    throw null;
                }
            // Book-selection path on FolderNewCourseDetailActivity; unlike kinds 0, 3 and 8, its
            // checkout Bundle holds only the course model and the activity label, with no id, name
            // or amount keys.
            case 5:
                final FolderNewCourseDetailActivity folderDetailActivity = (FolderNewCourseDetailActivity) this.owner;
                final BottomSheetDialog folderDetailDialog = (BottomSheetDialog) this.holder;
                final CourseModel singleItem2 = (CourseModel) this.data;
                final int folderDetailInit = FolderNewCourseDetailActivity.CLASS_INIT;
                b_2.i(folderDetailActivity, "this$0");
                b_2.i(folderDetailDialog, "$bookSelectionDialog");
                b_2.i(singleItem2, "$singleItem");
                folderDetailActivity.isBookSelected = 1;
                folderDetailDialog.dismiss();
                final Bundle args3 = new Bundle();
                args3.putSerializable("courseModel", singleItem2);
                args3.putString("activity", "FolderCourseDetailActivity");
                final CheckoutAddressFragment checkoutAddressFragment4 = new CheckoutAddressFragment();
                checkoutAddressFragment4.setArguments(args3);
                folderDetailActivity.showFragment(checkoutAddressFragment4);
                break;
            // Linked-course path: the dialog is dismissed before the flag is set, and the course
            // passed to purchaseCourse is the one given to the constructor.
            case 6:
                final BottomSheetDialog linkedDialog = (BottomSheetDialog) this.holder;
                final LinkedCourseActivity linkedActivity = (LinkedCourseActivity) this.owner;
                final CourseModel courseModel2 = (CourseModel) this.data;
                final int linkedInit = LinkedCourseActivity.CLASS_INIT;
                b_2.i(linkedDialog, "$bookSelectionDialog");
                b_2.i(linkedActivity, "this$0");
                b_2.i(courseModel2, "$courseModel");
                linkedDialog.dismiss();
                linkedActivity.isBookSelected = 1;
                linkedActivity.purchaseCourse(courseModel2);
                break;
            // Mirror of kind 2 for LivePlayer2Activity, with option one selected and option two
            // reset to white.
            case 7:
                final LivePlayer2Activity livePlayerActivity = (LivePlayer2Activity) this.owner;
                final String answer2 = (String) this.holder;
                final Boolean[] booleans2 = (Boolean[]) this.data;
                ((TextView) livePlayerActivity.pollBinding.optionOne).setBackgroundResource(R.drawable.option_selected_drawable);
                ((TextView) livePlayerActivity.pollBinding.optionTwo).setBackgroundColor(-1);
                answer2.equals(((TextView) livePlayerActivity.pollBinding.optionOne).getText().toString());
                booleans2[0] = Boolean.TRUE;
                break;
            // Same checkout path as kind 0 for MainActivity, differing only in the activity label
            // sent.
            case 8:
                final MainActivity mainActivity = (MainActivity) this.owner;
                final BottomSheetDialog mainDialog = (BottomSheetDialog) this.holder;
                final CourseModel courseModel3 = (CourseModel) this.data;
                mainActivity.isBookSelected = 1;
                mainDialog.dismiss();
                final Bundle arguments = new Bundle();
                arguments.putInt("id", Integer.parseInt(courseModel3.getId()));
                arguments.putInt("itemType", 1);
                arguments.putInt("isBookSelected", mainActivity.isBookSelected);
                arguments.putString("courseName", courseModel3.getCourseName());
                arguments.putString("amount", AppUtils.getCourseAmount(courseModel3));
                arguments.putString("activity", "MainActivity");
                arguments.putSerializable("courseModel", courseModel3);
                final CheckoutAddressFragment checkoutAddressFragment5 = new CheckoutAddressFragment();
                checkoutAddressFragment5.setArguments(arguments);
                mainActivity.showFragment(checkoutAddressFragment5);
                break;
            // Offline-center path: here isBookSelected is set to 0, not 1, and that value is what
            // startPayment receives along with the parsed id and the whole
            // OfflineCenterCourseModel.
            case 9:
                final OfflineCenterCoursesActivity offlineActivity = (OfflineCenterCoursesActivity) this.owner;
                final BottomSheetDialog offlineDialog = (BottomSheetDialog) this.holder;
                final OfflineCenterCourseModel offlineCenterCourseModel = (OfflineCenterCourseModel) this.data;
                final int offlineInit = OfflineCenterCoursesActivity.CLASS_INIT;
                Objects.requireNonNull(offlineActivity);
                offlineDialog.dismiss();
                offlineActivity.isBookSelected = 0;
                offlineActivity.startPayment(Integer.parseInt(offlineCenterCourseModel.getId()), offlineCenterCourseModel.getCourseName(), offlineCenterCourseModel, offlineActivity, offlineActivity.isBookSelected);
                break;
            // Slider path: isBookSelected is also 0 here. The id comes from the clicked course,
            // while the price kicker, price without GST and thumbnail come from the activity's
            // courseModel field, which must be non-null or a NullPointerException follows.
            case 10:
                final SliderCourseActivity sliderActivity = (SliderCourseActivity) this.owner;
                final BottomSheetDialog sliderDialog = (BottomSheetDialog) this.holder;
                final CourseModel sliderCourse = (CourseModel) this.data;
                sliderActivity.isBookSelected = 0;
                sliderDialog.dismiss();
                sliderActivity.startPayment(Integer.parseInt(sliderCourse.getId()), PurchaseType.Course.getKey(), 0, sliderActivity.isBookSelected, new PaymentDetailsModel(sliderActivity.courseModel.getPriceKicker(), sliderActivity.courseModel.getPriceWithoutGst(), sliderActivity.courseModel.getCourseThumbnail()));
                break;
            // Course content record: owner is the record and data is the adapter, the reverse of
            // most branches.
            case 11:
                final AllRecordModel allRecordModel = (AllRecordModel) this.owner;
                final ImageView imageView = (ImageView) this.holder;
                final CourseContentAdapter courseContentAdapter = (CourseContentAdapter) this.data;
                b_2.i(allRecordModel, "$model");
                b_2.i(imageView, "$close");
                b_2.i(courseContentAdapter, "this$0");
                cm.a_2.b(allRecordModel.toString());
                // callOnClick runs the close icon's own click listener, if one is set, before
                // streaming starts with both download links and the true flag.
                imageView.callOnClick();
                courseContentAdapter.startStreaming(allRecordModel, allRecordModel.getDownloadLink(), allRecordModel.getDownloadLink2(), true);
                break;
            // Folder course card: builds a purchase notification of type FolderCourse from the
            // course name, id, thumbnail and test series id, using the card view's context, then
            // passes the id to the adapter listener's showToast.
            case 12:
                final CourseItemBinding5 courseItemBinding5 = (CourseItemBinding5) this.owner;
                final CourseModel course2 = (CourseModel) this.data;
                final FolderAdapter folderAdapter = (FolderAdapter) this.holder;
                b_2.i(courseItemBinding5, "$this_apply");
                b_2.i(course2, "$course");
                b_2.i(folderAdapter, "this$0");
                final Context context = courseItemBinding5.cardView.getContext();
                final String courseName2 = course2.getCourseName();
                b_2.h(courseName2, "course.courseName");
                final String id = course2.getId();
                b_2.h(id, "course.id");
                final String courseThumbnail = course2.getCourseThumbnail();
                b_2.h(courseThumbnail, "course.courseThumbnail");
                final String test_series_id = course2.getTest_series_id();
                b_2.h(test_series_id, "course.test_series_id");
                AppUtils.showPurchaseNotification(context, new PurchaseNotificationModel(courseName2, id, courseThumbnail, test_series_id, PurchaseType.FolderCourse));
                folderAdapter.listener.showToast(course2.getId());
                break;
            // Same as kind 12 for FolderLevelAdapter, taking the context from the binding's root
            // view instead of a card view.
            case 13:
                final CourseItemBinding courseItemBinding6 = (CourseItemBinding) this.owner;
                final CourseModel course3 = (CourseModel) this.data;
                final FolderLevelAdapter folderLevelAdapter = (FolderLevelAdapter) this.holder;
                b_2.i(courseItemBinding6, "$this_apply");
                b_2.i(course3, "$course");
                b_2.i(folderLevelAdapter, "this$0");
                final Context context2 = courseItemBinding6.root.getContext();
                final String courseName3 = course3.getCourseName();
                b_2.h(courseName3, "course.courseName");
                final String id2 = course3.getId();
                b_2.h(id2, "course.id");
                final String courseThumbnail2 = course3.getCourseThumbnail();
                b_2.h(courseThumbnail2, "course.courseThumbnail");
                final String test_series_id2 = course3.getTest_series_id();
                b_2.h(test_series_id2, "course.test_series_id");
                AppUtils.showPurchaseNotification(context2, new PurchaseNotificationModel(courseName3, id2, courseThumbnail2, test_series_id2, PurchaseType.FolderCourse));
                folderLevelAdapter.listener.showToast(course3.getId());
                break;
            // Record click: the optional listener hears about the view first, then the record is
            // stored on the action listener before VideoDownloadActivity starts, so the record is
            // in place when that screen opens.
            case 14:
                final RecordsAdapter recordsAdapter = (RecordsAdapter) this.owner;
                final AllRecordModel model2 = (AllRecordModel) this.holder;
                final ImageView imageView2 = (ImageView) this.data;
                final RecordCallback listener = recordsAdapter.listener;
                // A null listener only skips the view update; the rest of the branch still runs.
                if (listener != null) {
                    listener.updateVideoViews(model2.getId(), model2.getYtFlag());
                }
                recordsAdapter.actionListener.setCurrentRecord(model2);
                imageView2.callOnClick();
                recordsAdapter.activity.startActivity(new Intent(recordsAdapter.activity, VideoDownloadActivity.class));
                break;
            // Quiz click: the quiz title goes to three callbacks in turn, and then the attempt
            // label may change.
            case 15:
                final QuizListAdapter quizListAdapter = (QuizListAdapter) this.owner;
                final QuizTitleModel quizTitle = (QuizTitleModel) this.holder;
                final QuizListAdapter.QuizViewHolder quizViewHolder = (QuizListAdapter.QuizViewHolder) this.data;
                Objects.requireNonNull(quizListAdapter);
                cm.a_2.b("QuizTitleModel : %s", quizTitle.toString());
                quizListAdapter.listener.showQuizTitle(quizTitle);
                quizListAdapter.listener.showQuizDetail(quizTitle);
                quizListAdapter.quizClickListener.onQuizClick(quizTitle);
                // checkattempt is parsed as an integer, so a null or non-numeric value throws
                // NumberFormatException. Only 1 switches the button text to the reattempt string;
                // any other value leaves the existing text unchanged.
                if (Integer.parseInt(quizTitle.getCheckattempt()) == 1) {
                    quizViewHolder.binding.quizAttempt.setText(AppUtils.getResString(R.string.reattempt));
                    break;
                }
                break;
            // Same flow as kind 14 for VideoRecordAdapter, but the record goes to onRecordSelected
            // and PlayerRecordYoutube2Activity is opened.
            case 16:
                final VideoRecordAdapter videoRecordAdapter = (VideoRecordAdapter) this.owner;
                final AllRecordModel recordModel = (AllRecordModel) this.holder;
                final ImageView imageView3 = (ImageView) this.data;
                b_2.i(videoRecordAdapter, "this$0");
                b_2.i(recordModel, "$model");
                b_2.i(imageView3, "$close");
                final RecordCallback videoRecordListener = videoRecordAdapter.videoRecordListener;
                if (videoRecordListener != null) {
                    videoRecordListener.updateVideoViews(recordModel.getId(), recordModel.getYtFlag());
                }
                videoRecordAdapter.listener.onRecordSelected(recordModel);
                imageView3.callOnClick();
                videoRecordAdapter.activity.startActivity(new Intent(videoRecordAdapter.activity, PlayerRecordYoutube2Activity.class));
                break;
            // Any kind outside 0 to 16 lands here, so an unlisted kind is treated as a live-video
            // click: the close view is clicked first, then the live player opens for the model.
            default:
                final LiveVideoAdapter2 liveVideoAdapter2 = (LiveVideoAdapter2) this.owner;
                final View closeView = (ImageView) this.holder;
                final LiveVideoModel liveVideoModel2 = (LiveVideoModel) this.data;
                Objects.requireNonNull(liveVideoAdapter2);
                closeView.callOnClick();
                liveVideoAdapter2.openLivePlayer(liveVideoModel2);
                break;
        }
    }
}
