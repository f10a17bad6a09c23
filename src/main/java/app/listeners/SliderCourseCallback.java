/*
 * Receives the course detail response for FitAppSliderCourseActivity and fills that screen from
 * the first course in it. The chosen course is stored on the activity. It then drives, in order,
 * the demo-video-or-thumbnail area, the title, the buy button label and a one-entry instructor
 * list. After those come the price block, with an optional struck-out MRP and discount, and up to
 * five feature lines. A 401 shows a session timeout toast and logs out; a network failure logs and
 * shows a server error toast.
 */
package app.listeners;

import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.SliderCourseResponse;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;

import app.adapter.InstructorAdapter;
import app.ui2.AppUtils;
import app.util.ViewFinder;
import app.logging.Logger2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SliderCourseCallback implements Callback<SliderCourseResponse> {
    public final FitAppSliderCourseActivity activity;

    public SliderCourseCallback(FitAppSliderCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<SliderCourseResponse> call, Throwable t) {
        Logger2.debug(android.support.v4.media.a_2.l(t, android.support.v4.media.c_2.l("Slider Failure : ")));
        // A call that fails without any HTTP response ends here with a generic server error toast
        // and no retry.
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.server_error), 0).show();
    }

    @Override
    public final void onResponse(Call<SliderCourseResponse> call, Response<SliderCourseResponse> response) {
        // Any unsuccessful code other than 401 falls through with no change to the screen.
        if (response.isSuccessful() && response.code() < 300) {
            if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                // Only the first element is used; an empty list is ignored.
                this.activity.course = (CourseModel) response.body().getData().get(0);
                // With no demo video, the video view is hidden and Glide loads the thumbnail;
                // otherwise the thumbnail is hidden and playback starts at once.
                if (AppUtils.isNullOrEmpty(this.activity.course.getCourseDemoVideo())) {
                    this.activity.demoVideoView.setVisibility(8);
                    this.activity.thumbnailImage.setVisibility(0);
                    Glide.with(this.activity).load(this.activity.course.getCourseThumbnail())
                            .into(this.activity.thumbnailImage);
                } else {
                    this.activity.demoVideoView.setVisibility(0);
                    this.activity.thumbnailImage.setVisibility(8);
                    this.activity.playDemoVideo(this.activity.course.getCourseDemoVideo());
                }

                this.activity.courseNameText.setText(this.activity.course.getCourseName());
                // descriptionText is hidden on every successful response, whatever the course
                // holds.
                this.activity.descriptionText.setVisibility(8);
                // The button label depends only on isPaid: "1" gives view_course, anything else
                // gives buy_now. The cart setting only decides whether extraPurchaseView appears,
                // and even with the cart on it is hidden for a paid course.
                if (ViewFinder.isCartEnabled()) {
                    this.activity.extraPurchaseView.setVisibility(0);
                    if (this.activity.course.getIsPaid() != null && "1".equals(this.activity.course.getIsPaid())) {
                        this.activity.extraPurchaseView.setVisibility(8);
                        this.activity.buyButton.setText(this.activity.getResources().getString(R.string.view_course));
                    } else {
                        this.activity.buyButton.setText(this.activity.getResources().getString(R.string.buy_now));
                    }
                } else if (this.activity.course.getIsPaid() != null && "1".equals(this.activity.course.getIsPaid())) {
                    this.activity.buyButton.setText(this.activity.getResources().getString(R.string.view_course));
                } else {
                    this.activity.buyButton.setText(this.activity.getResources().getString(R.string.buy_now));
                }

                // The instructor list is rebuilt from the course's single set of teacher fields,
                // and a fresh adapter replaces any earlier one on each response.
                ArrayList<InstructorDataItem> instructors = new ArrayList<>();
                instructors.add(new InstructorDataItem(this.activity.course.getTeacherName(),
                        this.activity.course.getTeacherId(), this.activity.course.getTeacherImage()));
                this.activity.instructorAdapter = new InstructorAdapter(this.activity.context, true);
                this.activity.instructorAdapter.addInstructors(instructors);
                this.activity.instructorList.setHasFixedSize(true);
                this.activity.instructorList.setLayoutManager(new LinearLayoutManager(this.activity.context));
                this.activity.instructorList.setAdapter(this.activity.instructorAdapter);
                this.activity.instructorList.setVisibility(0);
                this.activity.instructorSection.setVisibility(0);
                this.activity.priceText.setText(this.activity.course.getPrice());
                // The MRP block appears only when both strings are non-empty, both values are
                // positive and MRP exceeds price. For example, MRP "1000" with price "800" shows
                // 1000 struck through plus the discount text, while "800" with "800" hides all
                // three views.
                if (!this.activity.course.getMrp().isEmpty() && !this.activity.course.getPrice().isEmpty()
                        && Integer.parseInt(this.activity.course.getMrp()) > Integer.parseInt(this.activity.course.getPrice())
                        && Integer.parseInt(this.activity.course.getMrp()) > 0
                        && Integer.parseInt(this.activity.course.getPrice()) > 0) {
                    this.activity.mrpText.setVisibility(0);
                    this.activity.mrpLabel.setVisibility(0);
                    this.activity.discountText.setVisibility(0);
                    StrikethroughSpan strikethrough = new StrikethroughSpan();
                    this.activity.mrpText.setText(this.activity.course.getMrp(), TextView.BufferType.SPANNABLE);
                    ((Spannable) this.activity.mrpText.getText()).setSpan(strikethrough, 0,
                            this.activity.course.getMrp().length(), 33);
                    this.activity.discountText.setText(
                            AppUtils.getDiscountText(this.activity.course.getMrp(), this.activity.course.getPrice()));
                } else {
                    this.activity.mrpText.setVisibility(8);
                    this.activity.mrpLabel.setVisibility(8);
                    this.activity.discountText.setVisibility(8);
                }

                // Each feature line is only ever made visible here when its text is non-empty;
                // nothing hides it again, so an empty feature keeps whatever visibility it already
                // had.
                if (this.activity.course.getCourseFeature1() != null && !this.activity.course.getCourseFeature1().isEmpty()) {
                    this.activity.featureText1.setVisibility(0);
                    this.activity.featureText1.setText(this.activity.course.getCourseFeature1());
                }

                if (this.activity.course.getCourseFeature2() != null && !this.activity.course.getCourseFeature2().isEmpty()) {
                    this.activity.featureText2.setVisibility(0);
                    this.activity.featureText2.setText(this.activity.course.getCourseFeature2());
                }

                if (this.activity.course.getCourseFeature3() != null && !this.activity.course.getCourseFeature3().isEmpty()) {
                    this.activity.featureText3.setVisibility(0);
                    this.activity.featureText3.setText(this.activity.course.getCourseFeature3());
                }

                if (this.activity.course.getCourseFeature4() != null && !this.activity.course.getCourseFeature4().isEmpty()) {
                    this.activity.featureText4.setVisibility(0);
                    this.activity.featureText4.setText(this.activity.course.getCourseFeature4());
                }

                if (this.activity.course.getCourseFeature5() != null && !this.activity.course.getCourseFeature5().isEmpty()) {
                    this.activity.featureText5.setVisibility(0);
                    this.activity.featureText5.setText(this.activity.course.getCourseFeature5());
                }
            }
        } else if (401 == response.code()) {
            Toast.makeText(this.activity.context,
                    this.activity.context.getResources().getString(R.string.session_timeout), 0).show();
            this.activity.logout();
        }
    }
}
