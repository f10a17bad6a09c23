/*
 * Detail screen for one Google Drive course: it shows the course's title and price, opens a
 * demo-request dialog and shows the coupon result from the payment flow. onCreateView picks the
 * host activity type from fromTeacher and creates fragment-scoped course and payment view models.
 * It then asks the course view model for the selected course, passing this fragment, and reads
 * driveCourse right after, so that field must be filled by then. Clicks on the demo and buy
 * buttons are routed to dispatcher listeners by numeric code. An open bottom sheet is closed on
 * pause, stop and destroy, and the discount is reset on every resume.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.ClickDispatcher3;
import app.listeners.ClickDispatcher5;
import app.listeners.DispatchingClickListener;
import app.ui.callback.PaymentResultView;
import app.ui.callback.PlaylistView;

import de.hdodenhof.circleimageview.CircleImageView;

import in.aabhasjindal.otptextview.OtpTextView;

public class GoogleDriveCourseDetailFragment extends BaseCourseFragment implements PlaylistView, PaymentResultView {

    public static final int ZERO_VALUE = 0;
    /**
     * Decides whether getActivity() is cast to the course screen or the teacher screen in
     * onCreateView. It is a plain field and not an argument, so an instance recreated through the
     * no-argument constructor starts with false.
     */
    public boolean fromTeacher;
    /**
     * Must be non-null once getSelectedGDCourse returns in onCreateView, because its title and
     * price are read straight after that call.
     */
    public GoogleDriveCourseModel driveCourse;
    public TextView priceText, validityText, nameText, descriptionText ,feature1Text
            , feature2Text, feature3Text, feature4Text, feature5Text, teacherNameText;
    public ImageButton playVideoButton;
    public LinearLayout applyLayout, resultLayout, loadingLayout,buyCourseLayout;
    /**
     * Stays null until a sheet is created; dismissBottomSheet accepts that.
     */
    public BottomSheetDialog bottomSheet;
    /**
     * Created in onCreateView, so showProgress2 must not be called before the view exists.
     */
    public ProgressDialog progressDialog2;
    public Dialog demoDialog, otherDialog;
    public EditText couponInput, demoNumberInput;
    public ImageView couponStatusIcon, thumbnailView;
    public TextView couponMessage, otpLabel, otpStatus;
    public RelativeLayout ytViewLayout;
    public OtpTextView otpView;
    public Button submitDemoButton, cancelDemoButton;
    public YouTubePlayerSupportFragmentX youtubePlayerFragment;
    public VideoPlayerInitListener playerInitListener;
    public CircleImageView teacherImage;
    public PaymentViewModel paymentViewModel2;

    public GoogleDriveCourseDetailFragment() {
    }

    // Any use of this constructor opens the fragment on the teacher screen
    public GoogleDriveCourseDetailFragment(boolean teacherMode) {
        fromTeacher = true;
    }

    @Override
    public void dismissProgress() {
        // Checking both null and isShowing lets this run repeatedly, or before any progress dialog
        // was created.
        if (progressDialog2 != null && progressDialog2.isShowing()) {
            progressDialog2.dismiss();
        }
    }

    @Override
    public void showProgress2() {
        // The dialog is shown first and then given its message and made non-cancelable, so the
        // user cannot dismiss it until dismissProgress runs.
        progressDialog2.show();
        progressDialog2.setMessage(getResources().getString(com.amazonaws.mobile.client.R.string.please_wait));
        progressDialog2.setCancelable(false);
    }

    @Override
    public void onDiscountApplied(DiscountModel discount) {
        dismissProgress();
        // A null discount means the coupon was rejected. Both branches hide the apply row and show
        // the result row, and differ only in icon, colour and text.
        if (discount == null) {
            applyLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            couponStatusIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_clear_red));
            couponMessage.setTextColor(getActivity().getResources().getColor(R.color.red_900));
            couponMessage.setText(getActivity().getResources().getString(R.string.invalid_coupon));
        } else {
            applyLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            couponStatusIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_check_green));
            couponMessage.setTextColor(getActivity().getResources().getColor(R.color.success));
            // For example, a success string "Coupon applied" and a coupon message "10% off"
            // display as "Coupon applied - 10% off".
            couponMessage.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), discount.getCouponMessage()));
        }
    }
    public TeacherDetailsActivity teacherActivity;

    public GoogleDriveCourseDetailFragment fragment;
    public GoogleDriveCourseActivity driveActivity;
    public CourseViewModel courseViewModel5;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_google_drive_course_detail, container, false);
        youtubePlayerFragment = (YouTubePlayerSupportFragmentX) getChildFragmentManager().findFragmentById(R.id.youtube_player_view);
        // Self-reference kept so the course view model can be handed this instance.
        fragment = this;
        progressDialog2 = new ProgressDialog(getActivity());
        // A host of the other activity type fails here with ClassCastException, so fromTeacher
        // must match the screen that hosts the fragment.
        if (!fromTeacher)
            driveActivity = (GoogleDriveCourseActivity) getActivity();
        else
            teacherActivity = (TeacherDetailsActivity) getActivity();

        // Scoped to this fragment, so each instance gets its own course and payment view models,
        // which are not shared with the activity or sibling fragments.
        courseViewModel5 = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel2 = new ViewModelProvider(this).get(PaymentViewModel.class);

        ytViewLayout = view.findViewById(R.id.yt_view);
        thumbnailView = view.findViewById(R.id.thumbnail);
        thumbnailView.setVisibility(View.GONE);
        nameText = view.findViewById(R.id.name);

        TextView videoText = view.findViewById(R.id.video);
        TextView pdfText = view.findViewById(R.id.pdf);
        TextView testText = view.findViewById(R.id.test);
        priceText = view.findViewById(R.id.price);

        this.teacherImage = view.findViewById(R.id.teacher_image);
        this.teacherNameText = view.findViewById(R.id.teacher_name);
        feature1Text = view.findViewById(R.id.feature_1);
        feature2Text = view.findViewById(R.id.feature_2);
        feature3Text = view.findViewById(R.id.feature_3);
        feature4Text = view.findViewById(R.id.feature_4);
        feature5Text = view.findViewById(R.id.feature_5);

        // All five feature rows start hidden, and nothing in this method makes them visible.
        feature1Text.setVisibility(View.GONE);
        feature2Text.setVisibility(View.GONE);
        feature3Text.setVisibility(View.GONE);
        feature4Text.setVisibility(View.GONE);
        feature5Text.setVisibility(View.GONE);


        LinearLayout requestDemo = view.findViewById(R.id.request_demo);
        requestDemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Built on the host activity, so the demo dialog works on either the course screen
                // or the teacher screen.
                demoDialog = new Dialog(getActivity());
                demoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                demoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                demoDialog.setContentView(R.layout.dialog_request_demo);
                demoNumberInput = demoDialog.findViewById(R.id.number);
                submitDemoButton = demoDialog.findViewById(R.id.submit_request);
                cancelDemoButton = demoDialog.findViewById(R.id.cancel_request);

                demoDialog.show();

                // The number tells each dispatcher which action to run for this fragment; cancel
                // and submit use different dispatcher classes and codes.
                cancelDemoButton.setOnClickListener(new DispatchingClickListener(GoogleDriveCourseDetailFragment.this, 28));
                submitDemoButton.setOnClickListener(new ClickDispatcher3(GoogleDriveCourseDetailFragment.this, 26));
            }

        });

        descriptionText = view.findViewById(R.id.description);
        buyCourseLayout = view.findViewById(R.id.buy_course);
        LinearLayout videoLayout = view.findViewById(R.id.video_layout);
        LinearLayout pdfLayout = view.findViewById(R.id.pdf_layout);
        LinearLayout testLayout = view.findViewById(R.id.test_layout);

        // Must run before the next two lines, which read driveCourse.
        courseViewModel5.getSelectedGDCourse(fragment);
        nameText.setText(driveCourse.getTitle());
        // The rupee sign is prefixed with a space, so a price of "499" shows as "₹ 499".
        priceText.setText("\u20b9 " + driveCourse.getPrice());

        getContext().getSharedPreferences("login-check", 0).edit();

        playVideoButton = view.findViewById(R.id.playVideo);
        // The buy tap goes through ClickDispatcher5 with code 23 rather than an inline listener.
        buyCourseLayout.setOnClickListener(new ClickDispatcher5(this, 23));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The sheet is closed by whichever of onPause, onStop and onDestroy runs first; later
        // calls find it not showing and do nothing.
        dismissBottomSheet();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissBottomSheet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the payment view model's discount each time the fragment returns to the
        // foreground.
        paymentViewModel2.resetDiscountModel();
    }


    public void dismissBottomSheet() {
        if (bottomSheet != null && bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissBottomSheet();
    }
}
