/*
 * Handles row and option clicks for several activities, adapters and one fragment. Each instance
 * carries a target, a position captured when it was created and a kind that picks the branch.
 * Kinds 0 to 2 hand the position to an activity's onItemClicked; the others read the item at that
 * position from the adapter's list to notify a listener, share a title, open a question or start a
 * YouTube player. The position is never re-read when the click happens.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.DynamicLinkModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.Objects;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.adapter.CategorizedBookAdapter;
import app.adapter.GoogleDriveCourseAdapter;
import app.adapter.ProductListAdapter;
import app.adapter.QualityButtonAdapter;
import app.adapter.TeacherCourseAdapter;
import app.adapter.TestNavAdapter;
import app.adapter.YoutubeVideoAdapter;
import app.ui.QuizQuestionFragment;
import app.ui2.AppUtils;
import app.util.ViewFinder;

public final class ItemClickListener implements View.OnClickListener {
    private final int kind;
    private final Object target;
    /**
     * Fixed at construction: an index into the target's list for most kinds, and the chosen option
     * for the default branch.
     */
    private final int position;

    /**
     * Arguments come as target, position and then kind.
     */
    public ItemClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0: {
                ExoLiveActivity this$02 = (ExoLiveActivity) target;
                int i = position;
                this$02.onItemClicked(i);
                return;
            }
            case 1: {
                LivePlayer1Activity this$03 = (LivePlayer1Activity) target;
                int i2 = position;
                this$03.onItemClicked(i2);
                return;
            }
            case 2: {
                LivePlayer2Activity livePlayer2Activity = (LivePlayer2Activity) target;
                int i3 = position;
                livePlayer2Activity.onItemClicked(i3);
                return;
            }
            // Passes only the category value of the row at this position to the adapter's
            // listener.
            case 3: {
                CategorizedBookAdapter this$03 = (CategorizedBookAdapter) target;
                this$03.listener.onCategorySelected(this$03.categories.get(position).getCategory());
                return;
            }
            case 4: {
                GoogleDriveCourseAdapter adapter2 = (GoogleDriveCourseAdapter) target;
                int i = position;
                // Shares the course title; below Android 10 only with storage write permission (0
                // means granted), otherwise it requests it with code 9 and shares nothing.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(adapter2.context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    String title = adapter2.courses.get(i).getTitle();
                    // For title T the share text reads: course_get "T" course_get_from (formatted
                    // with a fixed literal), then download_the on a new line.
                    String contentDescription = adapter2.context.getResources().getString(R.string.course_get) + " \"" + title + "\" " + adapter2.context.getResources().getString(R.string.course_get_from, "Acme Learning") + "\n" + adapter2.context.getResources().getString(R.string.download_the);
                    AppUtils.shareText(adapter2.context, contentDescription);
                    return;
                }
                ActivityCompat.requestPermissions(adapter2.context, (new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}), 9);
                return;
            }
            case 5: {
                QualityButtonAdapter qualityButtonAdapter = (QualityButtonAdapter) target;
                int position = this.position;
                // allRecord takes precedence when both are set; when neither is set the click does
                // nothing. Either way the quality at this position is sent along with the record
                // or live video.
                if(qualityButtonAdapter.allRecord != null){
                    qualityButtonAdapter.listener.onRecordSelected(qualityButtonAdapter.qualities.get(position), qualityButtonAdapter.allRecord);
                }
                else if(qualityButtonAdapter.liveVideo != null){
                    qualityButtonAdapter.listener.onLiveVideoSelected(qualityButtonAdapter.qualities.get(position), qualityButtonAdapter.liveVideo);
                }
                return ;
            }
            case 6: {
                ProductListAdapter productListAdapter = (ProductListAdapter) target;
                int i = position;
                Objects.requireNonNull(productListAdapter);
                // With dynamic links on, the listener gets a model built from the product's id,
                // title, the type "books" and its image; otherwise only the title goes to
                // showLinkError.
                if (ViewFinder.isDynamicLinkEnabled()) {
                    productListAdapter.listener.showDynamicLink(new DynamicLinkModel(productListAdapter.products.get(i).getId(), productListAdapter.products.get(i).getTitle(), "books", productListAdapter.products.get(i).getImage()));
                    return;
                }
                productListAdapter.listener.showLinkError(productListAdapter.products.get(i).getTitle());
                return;
            }
            case 7: {
                TestNavAdapter testNavAdapter = (TestNavAdapter) target;
                // When the selected test has attemptMandatory equal to "1", jumping between
                // questions is blocked; otherwise the question opens with a one-based number, so
                // position 0 opens number 1.
                if (!"1".equals(testNavAdapter.activity.testViewModel.getSelectedTestTitle().getAttemptMandatory())) {
                    testNavAdapter.activity.openQuestion(testNavAdapter.questions.get(position).getSectionId(), testNavAdapter.questions.get(position).getQuestionId(), position + 1);
                    return;
                }
                return;
            }
            case 8: {
                TeacherCourseAdapter adapter = (TeacherCourseAdapter) target;
                // Same permission gate and text shape as kind 4, but the permission check and
                // request go through the adapter's activity and the title comes from courseName.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(adapter.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    String courseName = adapter.teacherPaidCourseModels.get(position).getCourseName();
                    String contentDescription2 = adapter.context.getResources().getString(R.string.course_get) + " \"" + courseName + "\" " + adapter.context.getResources().getString(R.string.course_get_from, "Acme Learning") + "\n" + adapter.context.getResources().getString(R.string.download_the);
                    AppUtils.shareText(adapter.context, contentDescription2);
                    return;
                }
                ActivityCompat.requestPermissions(adapter.activity, (new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}), 9);
                return;
            }
            case 9: {
                YoutubeVideoAdapter this$0 = (YoutubeVideoAdapter) target;
                int i = position;
                Objects.requireNonNull(this$0);
                Intent intent3 = new Intent(this$0.context, YoutubePlayer2Activity.class);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets startActivity work even when the
                // adapter's context is not an Activity.
                intent3.setFlags(268435456);
                // The player gets the row's videoId and the snippet title as extras.
                intent3.putExtra("videoId", this$0.videos.get(i).getId().getVideoId());
                intent3.putExtra("title", this$0.videos.get(i).getYoutubeChannelVideoSnippetModel().getTitle());
                this$0.context.startActivity(intent3);
                return;
            }

            default: {
                QuizQuestionFragment this$04 = (QuizQuestionFragment) target;
                // For a quiz option, the stored position is the option index handed to
                // chooseOption.
                int answer = position;
                this$04.chooseOption(answer);
                return;
            }
        }
    }
}
