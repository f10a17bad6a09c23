/*
 * Dispatches a click on a row or option to behaviour picked by the kind code fixed at
 * construction. The target is cast to the class that kind expects, and the stored position selects
 * the list item or option to act on. Most cases either pass the position to a method on the
 * target, or read the target's list item at that position, build an Intent from it and start an
 * activity. If kind and the target's real class do not match, the cast throws ClassCastException
 * when the view is clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FreeCourseActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.DiscountRequestModel;
import com.starwebindia.shubhamclassesapp.R;

import app.adapter.EligibilityAdapter;
import app.adapter.ExamListAdapter;
import app.adapter.ProductListAdapter;
import app.adapter.TeacherCourseAdapter2;
import app.adapter.YoutubeVideoAdapter;
import app.ui.QuizQuestionFragment;
import app.ui2.AppUtils;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Activity, adapter, fragment or other object the click acts on; which class it must be
     * depends on kind.
     */
    public final Object target;
    /**
     * Index into the target's list, or an option index passed to the target; it is not
     * range-checked here, so a position past the end of a list makes get fail.
     */
    public final int position;
    public final int kind;

    public ActionClickListener2(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Kinds 0 to 8 each name one target class; every other value reaches the default branch.
        switch (this.kind) {
            case 0:
                ((ExoLiveActivity)this.target).onOptionSelected(this.position);
                break;
            case 1:
                ((LivePlayer1Activity)this.target).onOptionSelected(this.position);
                break;
            case 2:
                SliderCourseActivity sliderCourseActivity = (SliderCourseActivity)this.target;
                int checkPosition = this.position;
                // When this check on the coupon field is true, a short toast shows the coupon
                // alert and no discount request is sent.
                if (androidx.appcompat.widget.a_2.r(sliderCourseActivity.paymentBinding.couponText)) {
                    Toast.makeText(sliderCourseActivity.context, sliderCourseActivity.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    // The request carries the typed coupon, an empty second field, the position as
                    // a string and the course id.
                    sliderCourseActivity.paymentViewModel.discount(sliderCourseActivity.context, new DiscountRequestModel(sliderCourseActivity.paymentBinding.couponText.getText().toString(), "", String.valueOf(checkPosition), sliderCourseActivity.course.getId()));
                }
                break;
            case 3:
                // Items of type 1 open the course screen; any other type opens the test-series
                // screen.
                if (((EligibilityAdapter)this.target).eligibilityItems.get(this.position).getType() == 1) {
                    Intent intent = new Intent(((EligibilityAdapter)this.target).context, SliderCourseActivity.class);
                    intent.putExtra("type", ((EligibilityAdapter)this.target).eligibilityItems.get(this.position).getType());
                    intent.putExtra("id", ((EligibilityAdapter)this.target).eligibilityItems.get(this.position).getId());
                    // Only the course path passes the item's url; the test-series intent has no
                    // url extra.
                    intent.putExtra("url", ((EligibilityAdapter)this.target).eligibilityItems.get(this.position).getUrl());
                    intent.putExtra("previous","Eligibility");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets startActivity work
                    // when the adapter's context is not an Activity.
                    intent.addFlags(268435456);
                    ((EligibilityAdapter)this.target).context.startActivity(intent);
                } else {
                    Intent intent = new Intent(((EligibilityAdapter)this.target).context, SliderTestSeriesActivity.class);
                    intent.putExtra("type", ((EligibilityAdapter)this.target).eligibilityItems.get(this.position).getType());
                    intent.putExtra("id", ((EligibilityAdapter)this.target).eligibilityItems.get(this.position).getId());
                    intent.putExtra("previous","Eligibility");
                    intent.addFlags(268435456);
                    ((EligibilityAdapter)this.target).context.startActivity(intent);
                }
                break;
            case 4: {
                ExamListAdapter examListAdapter = (ExamListAdapter)this.target;
                Intent intent = new Intent(examListAdapter.context, FreeCourseActivity.class);
                // The free-course screen gets the exam's id and display name.
                intent.putExtra("examid", examListAdapter.exams.get(this.position).getId());
                intent.putExtra("examName", examListAdapter.exams.get(this.position).getExam_name());
                examListAdapter.context.startActivity(intent);
                break;
            }
            case 5: {
                ProductListAdapter productListAdapter = (ProductListAdapter)this.target;
                Intent intent = new Intent(productListAdapter.context, PdfViewerActivity.class);
                intent.putExtra("title", productListAdapter.products.get(this.position).getTitle());
                // Opens the product's demo PDF, not a purchased file, together with its title.
                intent.putExtra("url", productListAdapter.products.get(this.position).getDemoPdf());
                productListAdapter.context.startActivity(intent);
                break;
            }
            case 6: {
                TeacherCourseAdapter2 courseAdapter = (TeacherCourseAdapter2)this.target;
                // 0 is PackageManager.PERMISSION_GRANTED; below Android 10 sharing only runs once
                // storage permission is held.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(courseAdapter.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    String courseName = courseAdapter.courses.get(this.position).getCourseName();
                    // The share text puts the course name in double quotes between two string
                    // resources, then adds a third on a new line; course_get_from is formatted
                    // with the academy name.
                    String message = courseAdapter.context.getResources().getString(R.string.course_get) + " \"" + courseName + "\" "
                            + courseAdapter.context.getResources().getString(R.string.course_get_from, "Example Academy") + "\n"
                            + courseAdapter.context.getResources().getString(R.string.download_the);
                    AppUtils.shareText(courseAdapter.context, message);
                } else {
                    // Nothing is shared on this click; the permission result comes back to the
                    // activity with request code 9.
                    ActivityCompat.requestPermissions(courseAdapter.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                }
                break;
            }
            case 7: {
                YoutubeVideoAdapter videoAdapter = (YoutubeVideoAdapter)this.target;
                Intent intent = new Intent(videoAdapter.context, YoutubePlayer2Activity.class);
                // setFlags replaces any flags on the intent with FLAG_ACTIVITY_NEW_TASK alone.
                intent.setFlags(268435456);
                // The video id is read from the item's nested id object and the title from its
                // snippet model.
                intent.putExtra("videoId", videoAdapter.videos.get(this.position).getId().getVideoId());
                intent.putExtra("title", videoAdapter.videos.get(this.position).getYoutubeChannelVideoSnippetModel().getTitle());
                videoAdapter.context.startActivity(intent);
                break;
            }
            case 8:
                ((QuizQuestionFragment)this.target).chooseOption(this.position);
                break;
            default:
                com.google.android.exoplayer2.ui.e.d_2 adapter = (com.google.android.exoplayer2.ui.e.d_2)this.target;
                int position = this.position;
                // Picking the option that equals the adapter's field f skips the call to b, so
                // only the dismiss below runs.
                if (position != adapter.f) {
                    com.google.android.exoplayer2.ui.e.b(adapter.this$0, adapter.e[position]);
                }
                // F is dismissed in both cases, whether or not the selection changed.
                adapter.this$0.F.dismiss();
        }
    }
}
