/*
 * Acts as one click listener shared by several screens and list adapters. The constructor stores a
 * target object, a list position and a kind code. onClick switches on the kind, casts the target
 * to the matching type and acts on the item at that position. Adapter cases read that item from
 * the adapter's list, so the position must still be a valid index when the click arrives. Any kind
 * other than 0 to 10 falls to the default branch, which treats the target as a
 * QuizQuestionFragment.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.GeneralModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;

import java.util.Objects;

import app.adapter.GridAdapter;
import app.adapter.LiveClassAdapter3;
import app.adapter.LiveQualityAdapter;
import app.adapter.ProductListAdapter;
import app.adapter.RecordedCommentAdapter;
import app.adapter.SearchCourseAdapter;
import app.adapter.SubjectListAdapter;
import app.adapter.TelegramGroupAdapter;
import app.adapter.TestSeriesAdapter3;
import app.checks.NullChecks;
import com.google.gson.Gson;
import app.ui.QuizQuestionFragment;
import app.ui2.AppUtils;
import app.util.ViewFinder;

/**
 * The kind must agree with the target's real type, because a mismatch throws ClassCastException
 * only when the view is clicked, not at construction.
 */
public final class ClickDispatcher2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * Argument order is target, position, kind, which differs from the field declaration order, so
     * callers must pass the kind last.
     */
    public ClickDispatcher2(Object obj, int position, int kind) {
        this.kind = kind;
        this.target = obj;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // kind selects which screen or adapter the target belongs to
        switch (this.kind) {
            // Kinds 0 and 1 pass the position straight to the player activity as an option index,
            // with no list lookup here.
            case 0:
                ((ExoLiveActivity) this.target).selectOption(this.position);
                return;
            case 1:
                ((LivePlayer2Activity) this.target).selectOption(this.position);
                return;
            case 2:
                LiveClassAdapter3 liveClassAdapter3 = (LiveClassAdapter3) this.target;
                int livePosition = this.position;
                // The adapter's single intent object is reused across clicks, so each click
                // overwrites the videoId and title extras before the activity is started.
                liveClassAdapter3.intent.putExtra("videoId", liveClassAdapter3.items.get(livePosition).getLink());
                liveClassAdapter3.intent.putExtra("title", liveClassAdapter3.items.get(livePosition).getTitle());
                liveClassAdapter3.activity.startActivity(liveClassAdapter3.intent);
                return;
            case 3:
                GridAdapter gridAdapter = (GridAdapter) this.target;
                int gridPosition = this.position;
                GridAdapter.GridClickListener gridClickListener = gridAdapter.listener;
                // Without a grid listener the click does nothing; with one, only the item's ID is
                // handed on, not the item itself.
                if (gridClickListener != null) {
                    gridClickListener.onGridItemClick(gridAdapter.items.get(gridPosition).getItemID());
                    return;
                }
                return;
            case 4:
                LiveQualityAdapter liveQualityAdapter = (LiveQualityAdapter) this.target;
                int qualityPosition = this.position;
                // Quality clicks are ignored until the adapter holds a video; once it does, the
                // chosen stream and that video are passed together.
                if (liveQualityAdapter.video != null) {
                    liveQualityAdapter.listener.onQualitySelected(liveQualityAdapter.streams.get(qualityPosition), liveQualityAdapter.video);
                    return;
                }
                return;
            case 5:
                SubjectListAdapter subjectListAdapter = (SubjectListAdapter) this.target;
                int subjectPosition = this.position;
                // Only the adapter is checked here; its listener is used without a null check.
                NullChecks.checkParameter(subjectListAdapter, "this$0");
                subjectListAdapter.listener.openSubject(subjectListAdapter.items.get(subjectPosition));
                return;
            case 6:
                TestSeriesAdapter3 testSeriesAdapter3 = (TestSeriesAdapter3) this.target;
                int seriesPosition = this.position;
                QuizTestSeriesDataModel quizTestSeriesDataModel = testSeriesAdapter3.items.get(seriesPosition);
                // With dynamic links enabled, a DynamicLinkModel is built from the series id,
                // title, the fixed type string test-series and the logo; otherwise only the title
                // goes to showLinkError.
                if (ViewFinder.isDynamicLinkEnabled()) {
                    testSeriesAdapter3.linkListener.showDynamicLink(new DynamicLinkModel(quizTestSeriesDataModel.getId(), quizTestSeriesDataModel.getTitle(), "test-series", quizTestSeriesDataModel.getLogo()));
                    return;
                } else {
                    testSeriesAdapter3.linkListener.showLinkError(quizTestSeriesDataModel.getTitle());
                    return;
                }
            case 7:
                RecordedCommentAdapter recordedCommentAdapter = (RecordedCommentAdapter) this.target;
                int commentPosition = this.position;
                NullChecks.checkParameter(recordedCommentAdapter, "this$0");
                RecordedCommentAdapter.CommentListener commentListener = recordedCommentAdapter.listener;
                // A null comment listener makes the click a no-op.
                if (commentListener != null) {
                    commentListener.onCommentSelected(recordedCommentAdapter.comments.get(commentPosition));
                    return;
                }
                return;
            case 8:
                SearchCourseAdapter searchCourseAdapter = (SearchCourseAdapter) this.target;
                int coursePosition = this.position;
                // The Aadhaar gate applies only when the course flag is exactly "1"; a null, empty
                // or other flag skips straight to openCourse below.
                if (!AppUtils.isNullOrEmpty(searchCourseAdapter.courses.get(coursePosition).getIsAadharMandatory()) && searchCourseAdapter.courses.get(coursePosition).getIsAadharMandatory().equals("1")) {
                    CourseModel courseModel = searchCourseAdapter.courses.get(coursePosition);
                    // Gson returns null for an empty string, so missing USER_DETAILS in
                    // preferences leads to the incomplete-verification toast.
                    GeneralModel generalModel = new Gson()
                            .fromJson(AppUtils.getSharedPreferences(searchCourseAdapter.activity).getString("USER_DETAILS", ""), GeneralModel.class);
                    if (generalModel == null) {
                        Toast.makeText(searchCourseAdapter.activity, "Aadhaar Verification is incomplete", 0).show();
                        return;
                    }
                    // Branches run in order: image present with status 1 opens the course, an
                    // empty image sends the user to AadharActivity, and image present with status
                    // 0 shows in-progress. Any other status with an image, e.g. 2, ends with no
                    // feedback.
                    if (!AppUtils.isNullOrEmpty(generalModel.getAadharImage()) && generalModel.getAadharStatus().intValue() == 1) {
                        searchCourseAdapter.openCourse(courseModel);
                        return;
                    } else if (AppUtils.isNullOrEmpty(generalModel.getAadharImage())) {
                        // A Toast duration of 1 is LENGTH_LONG and 0 is LENGTH_SHORT, so only this
                        // message stays up longer.
                        Toast.makeText(searchCourseAdapter.activity, "Aadhaar Verification is mandatory to view the course", 1).show();
                        searchCourseAdapter.activity.startActivity(new Intent(searchCourseAdapter.activity, AadharActivity.class));
                        return;
                    } else if (!AppUtils.isNullOrEmpty(generalModel.getAadharImage()) && generalModel.getAadharStatus().intValue() == 0) {
                        Toast.makeText(searchCourseAdapter.activity, "Aadhaar Verification is in progress", 0).show();
                        return;
                    } else {
                        return;
                    }
                }
                searchCourseAdapter.openCourse(searchCourseAdapter.courses.get(coursePosition));
                return;
            case 9:
                ProductListAdapter productListAdapter = (ProductListAdapter) this.target;
                int productPosition = this.position;
                Objects.requireNonNull(productListAdapter);
                // StoreActivity receives the whole product under the extra key data, and is
                // started from the adapter's context rather than an activity field.
                Intent intent = new Intent(productListAdapter.context, StoreActivity.class);
                intent.putExtra("data", productListAdapter.products.get(productPosition));
                productListAdapter.context.startActivity(intent);
                return;
            case 10:
                TelegramGroupAdapter telegramGroupAdapter = (TelegramGroupAdapter) this.target;
                // The group at the stored position is passed to the listener, which is not
                // null-checked.
                telegramGroupAdapter.listener.onGroupClick(telegramGroupAdapter.models.get(this.position));
                return;
            default:
                ((QuizQuestionFragment) this.target).chooseOption(this.position);
                return;
        }
    }
}
