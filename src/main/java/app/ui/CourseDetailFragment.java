/*
 * Shows one paid course's details and drives its purchase steps. onCreateView binds the views,
 * hides the thumbnail and feature rows, and wires the demo-request and buy buttons. It then asks
 * CourseViewModel for the selected course, with this fragment as the CourseDetailView callback.
 * showCourseDetails fills the screen and sets up a YouTube demo player, or a Glide-loaded
 * thumbnail when no video id can be extracted. The host activity is cast to MainActivity or
 * UpTeacherDetailsActivity depending on isTeacherFlow, and the payment, coupon, OTP and progress
 * callbacks share selectedCourse and the fragment-scoped PaymentViewModel.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.listeners.YouTubeControlClickListener;
import app.logging.Logger2;
import com.google.android.youtube.player.YouTubeInitializationResult;
import app.ui.callback.CourseDetailView;
import app.ui.callback.PaymentHost;
import app.ui.callback.PaymentResultView;
import app.ui2.HtmlImageGetter;
import app.ui2.LoginSessionPrefs;
import app.ui2.PlayerKeyHolder;
import app.ui2.ReadMoreTextHelper;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.android.youtube.player.internal.PlayerController;
import com.starwebindia.shubhamclassesapp.R;

import in.aabhasjindal.otptextview.OtpTextView;

public class CourseDetailFragment extends BaseFragment implements CourseDetailView,
        PaymentResultView {

    /**
     * Set in onCreateView only when isTeacherFlow is false; showOtpDialog builds its dialog on it,
     * so that dialog depends on the non-teacher host.
     */
    public MainActivity mainActivity;
    public TextView nameText, videoCountText, pdfCountText, testCountText, priceText, otpSubmitButton,
            otpCancelButton, feature1Text, feature2Text, feature3Text, feature4Text, feature5Text;
    public Button positiveButton, negativeButton;
    public TextView descriptionText;
    public LinearLayout buyCourseLayout, couponLayout, couponInputLayout, videoLayout, pdfLayout,
            testLayout, couponResultLayout, requestDemoLayout;
    public Dialog otpDialog, paymentDialog;
    public ProgressDialog progressDialog3;
    public EditText couponEditText, otpEditText;
    public ImageView couponStatusIcon;
    public TextView couponTitleText;
    public TextView couponStatusText;
    public CourseViewModel courseViewModel10;
    /**
     * Set by showCourseDetails; generatePaymentChecksum and enrollTeacherCourse read its id and
     * price, so they rely on that callback having run first.
     */
    public TeacherPaidCourseModel selectedCourse;
    /**
     * Dismissed from onPause, onStop and onDestroy whenever it is set and showing, so it does not
     * stay up once the screen leaves the foreground.
     */
    public BottomSheetDialog bottomSheet;
    public CourseDetailFragment thisFragment;
    public RelativeLayout webViewLayout;
    public ImageView thumbnailImage;
    public FrameLayout thumbnailContainer;
    /**
     * Chooses which host type getActivity() is cast to in onCreateView and which branch
     * enrollTeacherCourse takes; it stays false with the no-argument constructor.
     */
    public boolean isTeacherFlow;
    public PaymentViewModel paymentViewModel3;
    public UpTeacherDetailsActivity teacherDetailsActivity;
    public YouTubePlayerSupportFragmentX youtubePlayerFragment;
    public ImageButton playVideoButton;
    public static final int NO_FLAGS = 0;
    /**
     * Replaced on each showCourseDetails call, and each instance captures the video id extracted
     * during that call.
     */
    public YouTubePlayer.OnInitializedListener youtubeInitListener;

    public CourseDetailFragment() {
    }

    public CourseDetailFragment(boolean isTeacherFlow) {
        this.isTeacherFlow = isTeacherFlow;
    }

    /**
     * The null and showing checks let this run from any of the three lifecycle hooks, in any order
     * and more than once.
     */
    public void dismissBottomSheet() {
        if (bottomSheet != null && bottomSheet.isShowing())
            bottomSheet.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissBottomSheet();
    }

    @Override
    public void onStop() {
        super.onStop();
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
        // Runs on every resume, not only the first; paymentViewModel3 is already set because
        // onCreateView runs before onResume in the fragment lifecycle.
        paymentViewModel3.resetDiscountModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_detail, container, false);

        // The player is a child fragment declared in the layout, so it is looked up through the
        // child fragment manager rather than through the view tree.
        youtubePlayerFragment = (YouTubePlayerSupportFragmentX) this.getChildFragmentManager().findFragmentById(R.id.youtube_player_view);

        thisFragment = this;

        progressDialog3 = new ProgressDialog(getActivity());

        // The cast throws ClassCastException if the host activity does not match the flow chosen
        // at construction.
        if (!isTeacherFlow)
            mainActivity = (MainActivity) getActivity();
        else
            teacherDetailsActivity = (UpTeacherDetailsActivity) getActivity();

        // Both view models are scoped to this fragment, so they outlive configuration changes and
        // are cleared only when the fragment is finally destroyed.
        courseViewModel10 = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel3 = new ViewModelProvider(this).get(PaymentViewModel.class);

        webViewLayout = view.findViewById(R.id.web_viewlayout);
        thumbnailContainer = view.findViewById(R.id.image_outline);

        // The thumbnail stays hidden unless showCourseDetails finds no usable video id.
        thumbnailContainer.setVisibility(View.GONE);

        thumbnailImage = view.findViewById(R.id.thumbnail);

        thumbnailImage.setVisibility(View.GONE);

        nameText = view.findViewById(R.id.name);
        videoCountText = view.findViewById(R.id.video);
        pdfCountText = view.findViewById(R.id.pdf);
        testCountText = view.findViewById(R.id.test);
        priceText = view.findViewById(R.id.price);

        feature1Text = view.findViewById(R.id.feature_1);
        feature2Text = view.findViewById(R.id.feature_2);
        feature3Text = view.findViewById(R.id.feature_3);
        feature4Text = view.findViewById(R.id.feature_4);
        feature5Text = view.findViewById(R.id.feature_5);

        // All five feature rows start hidden; showCourseDetails reveals only those whose text is
        // present.
        feature1Text.setVisibility(View.GONE);
        feature2Text.setVisibility(View.GONE);
        feature3Text.setVisibility(View.GONE);
        feature4Text.setVisibility(View.GONE);
        feature5Text.setVisibility(View.GONE);

        requestDemoLayout = view.findViewById(R.id.request_demo);
        LinearLayout watchVideoLayout = view.findViewById(R.id.demo_videos);

        requestDemoLayout.setOnClickListener(new DemoRequestClickListener(this, 0));

        descriptionText = view.findViewById(R.id.description);
        buyCourseLayout = view.findViewById(R.id.buy_course);

        videoLayout = view.findViewById(R.id.video_layout);
        pdfLayout = view.findViewById(R.id.pdf_layout);
        testLayout = view.findViewById(R.id.test_layout);

        // Placed after every view that showCourseDetails writes to has been bound, in case the
        // callback arrives before onCreateView returns.
        courseViewModel10.getSelectedTeacherCourse(thisFragment);

        LoginSessionPrefs.getInstance();

        playVideoButton = view.findViewById(R.id.playVideo);

        buyCourseLayout.setOnClickListener(new CouponDialogClickListener(this, 0));

        return view;
    }

    @Override
    public void showOtpDialog() {
        // Uses mainActivity as the dialog context, and that field is set only outside the teacher
        // flow.
        otpDialog = new Dialog(mainActivity);
        otpDialog.requestWindowFeature((int) Window.FEATURE_NO_TITLE);
        // A transparent window background lets the dialog layout draw its own shape instead of the
        // default frame.
        otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        otpDialog.setContentView(R.layout.dialog_otp_check);
        // Non-cancelable, so back presses and outside taps leave it open; the cancel button and
        // closeOtpAndFinish dismiss it.
        otpDialog.setCancelable(false);

        otpSubmitButton = otpDialog.findViewById(R.id.otp_submit);
        OtpTextView otpView = otpDialog.findViewById(R.id.otp_view);

        otpCancelButton = otpDialog.findViewById(R.id.cancel);
        TextView txt_otp_number = otpDialog.findViewById(R.id.txt_otp_number);

        txt_otp_number.setText(getResources().getString(R.string.otp_message));

        otpDialog.show();

        otpSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourseViewModel viewModel = courseViewModel10;
                throw null;
            }
        });

        otpCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otpDialog.dismiss();
            }
        });

    }

    /**
     * A null discount means the coupon was not accepted. In both cases the input row is swapped
     * for the result row, showing either a red cross with the invalid message or a green check
     * with the model's coupon message.
     */
    @Override
    public void showCouponResult(DiscountModel discountModel) {
        // Closes any progress dialog before the outcome is shown.
        dismissProgressDialog();
        if (discountModel == null) {
            couponInputLayout.setVisibility(View.GONE);
            couponResultLayout.setVisibility(View.VISIBLE);
            couponStatusIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_clear_red));
            couponStatusText.setTextColor(getActivity().getResources().getColor(R.color.red_900));
            couponStatusText.setText(getActivity().getResources().getString(R.string.invalid_coupon));
        } else {
            couponInputLayout.setVisibility(View.GONE);
            couponResultLayout.setVisibility(View.VISIBLE);
            couponStatusIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_check_green));
            couponStatusText.setTextColor(getActivity().getResources().getColor(R.color.success));
            couponStatusText.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), discountModel.getCouponMessage()));
        }
    }

    @Override
    public void showCourseDetails(TeacherPaidCourseModel teacherPaidCourseModel) {

        selectedCourse = teacherPaidCourseModel;

        // Extraction takes the text after the last '=' and falls back to the text after the last
        // '/'. For a link ending in watch?v=ID, the result is ID. A link with no '=' makes
        // lastIndexOf return -1, so substring(0) returns the whole string; its length matches, and
        // the text after the last '/' is used instead. A link ending in '=' gives an empty id and
        // falls back the same way.
        String videoId = "";

        if (selectedCourse.getCourseDemoVideo() != null) {
            videoId = selectedCourse.getCourseDemoVideo().substring(selectedCourse.getCourseDemoVideo().lastIndexOf("=") + 1);
        }

        if (selectedCourse.getCourseDemoVideo() != null
                && (videoId.length() == selectedCourse.getCourseDemoVideo().length() || videoId.isEmpty())) {
            videoId = selectedCourse.getCourseDemoVideo().substring(selectedCourse.getCourseDemoVideo().lastIndexOf("/") + 1);
        }

        // When there is no demo video, videoId stays empty, so the video area is hidden and the
        // course thumbnail is loaded with Glide in its place.
        if (videoId == null || videoId.isEmpty()) {
            webViewLayout.setVisibility(View.GONE);
            thumbnailContainer.setVisibility(View.VISIBLE);
            thumbnailImage.setVisibility(View.VISIBLE);
            Glide.with(this.getContext()).load(teacherPaidCourseModel.getCourseThumbnail()).into(thumbnailImage);
        }

        // The anonymous listener can capture only effectively final locals, and videoId is
        // reassigned above, so it reads this final copy.
        String videoId2 = videoId;

        youtubeInitListener = new YoutubeInitListener(this) {
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

            }

            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                // Cast so the methods used below are reachable; a player of any other type would
                // throw ClassCastException here.
                PlayerController youTubePlayerObj = ((PlayerController) youTubePlayer);
                youTubePlayerObj.cueVideo(videoId2);
                youTubePlayerObj.prepare();
                // The play button appears only after the player reports success, so it cannot be
                // pressed before the video is cued.
                playVideoButton.setVisibility(View.VISIBLE);
                playVideoButton.setOnClickListener(new YouTubeControlClickListener(youTubePlayerObj, 3));
                youTubePlayerObj.setEventListener(new YouTubeOverlayListener(this));
            }
        };

        // Initialization completes later through youtubeInitListener; on failure its empty
        // callback runs and nothing on screen changes.
        youtubePlayerFragment.initialize(PlayerKeyHolder.API_KEY, youtubeInitListener);

        Logger2.log("Hi  " + selectedCourse.getCourseDemoVideo());

        nameText.setText(selectedCourse.getCourseName());

        // The description must be non-null because its length is read next. As a worked case, 320
        // characters collapse at 160, and 900 characters collapse at 500.
        String courseDescription = selectedCourse.getCourseDescription();
        // Collapse long descriptions after 500 characters, short ones at half their length
        int maxLength = courseDescription.length() <= 500 ? courseDescription.length() / 2 : 500;

        ReadMoreTextHelper.setReadMoreText(
                descriptionText,
                courseDescription,
                maxLength,
                true,
                new HtmlImageGetter(descriptionText.getContext(), descriptionText));

        // The counts come from the model as text and are shown as given; the same values are
        // parsed to ints further down.
        videoCountText.setText(String.format("%s Videos", selectedCourse.getVideoCount()));
        pdfCountText.setText(String.format("%s Course PDF", selectedCourse.getPdfCount()));
        testCountText.setText(String.format("%s Tests", selectedCourse.getTestCount()));

        priceText.setText(selectedCourse.getPrice());

        // Each of the five rows is shown only when its text is non-null and non-empty. A row
        // revealed for one course is not hidden again on a later call.
        if (selectedCourse.getCourseFeature1() != null && !selectedCourse.getCourseFeature1().isEmpty()) {
            feature1Text.setVisibility(View.VISIBLE);
            feature1Text.setText(selectedCourse.getCourseFeature1());
        }

        if (selectedCourse.getCourseFeature2() != null && !selectedCourse.getCourseFeature2().isEmpty()) {
            feature2Text.setVisibility(View.VISIBLE);
            feature2Text.setText(selectedCourse.getCourseFeature2());
        }

        if (selectedCourse.getCourseFeature3() != null && !selectedCourse.getCourseFeature3().isEmpty()) {
            feature3Text.setVisibility(View.VISIBLE);
            feature3Text.setText(selectedCourse.getCourseFeature3());
        }

        if (selectedCourse.getCourseFeature4() != null && !selectedCourse.getCourseFeature4().isEmpty()) {
            feature4Text.setVisibility(View.VISIBLE);
            feature4Text.setText(selectedCourse.getCourseFeature4());
        }

        if (selectedCourse.getCourseFeature5() != null && !selectedCourse.getCourseFeature5().isEmpty()) {
            feature5Text.setVisibility(View.VISIBLE);
            feature5Text.setText(selectedCourse.getCourseFeature5());
        }

        // Integer.parseInt throws NumberFormatException on null, empty or non-numeric text, so the
        // model must supply numeric strings for all three counts.
        if (Integer.parseInt(selectedCourse.getPdfCount()) > 0)
            pdfLayout.setVisibility(View.VISIBLE);
        else
            pdfLayout.setVisibility(View.GONE);

        if (Integer.parseInt(selectedCourse.getVideoCount()) > 0)
            videoLayout.setVisibility(View.VISIBLE);
        else
            videoLayout.setVisibility(View.GONE);

        if (Integer.parseInt(selectedCourse.getTestCount()) > 0)
            testLayout.setVisibility(View.VISIBLE);
        else
            testLayout.setVisibility(View.GONE);

        // The demo-request row wired in onCreateView is hidden once the course details are filled
        // in.
        requestDemoLayout.setVisibility(View.GONE);

        String.valueOf(selectedCourse.getIsPaid()).equals("0");
    }

    /**
     * Needs selectedCourse from showCourseDetails: its price goes through getTransactionPrice, and
     * its id must be numeric text for Integer.parseInt.
     */
    @Override
    public void generatePaymentChecksum() {
        // Either host (MainActivity or UpTeacherDetailsActivity) is a PaymentHost.
        paymentViewModel3.generateChecksum(getActivity(), (PaymentHost) getActivity(),
                paymentViewModel3.getTransactionPrice(selectedCourse.getPrice()),
                Integer.parseInt(selectedCourse.getId()), 1, 0, 0, 0);
    }

    /**
     * In the teacher flow, the purchase goes through the host activity with the course id, name
     * and the transaction price derived from selectedCourse's price.
     */
    @Override
    public void enrollTeacherCourse() {
        if (!isTeacherFlow)
            throw null;
        else
            teacherDetailsActivity.buyCourse(Integer.parseInt(selectedCourse.getId()),
                    1, selectedCourse.getCourseName(),
                    paymentViewModel3.getTransactionPrice(selectedCourse.getPrice()),
                    0, 0);
    }

    @Override
    public void closeOtpAndFinish() {
        // otpDialog is created only in showOtpDialog, so that must have run first; finishing the
        // activity also removes this fragment.
        otpDialog.dismiss();
        getActivity().finish();
    }

    @Override
    public void showProgress4() {
        progressDialog3.show();
        progressDialog3.setMessage(getResources().getString(com.amazonaws.mobile.client.R.string.please_wait));
        progressDialog3.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        // The guards allow this to be called whether or not the dialog was ever shown.
        if (progressDialog3 != null && progressDialog3.isShowing())
            progressDialog3.dismiss();
    }
}
