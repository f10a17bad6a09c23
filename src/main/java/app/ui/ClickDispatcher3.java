/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance holds a kind
 * number and a target object, and onClick switches on kind, casts target to the type that branch
 * expects and runs that screen's action. Kinds 0 to 11 have their own branches and every other
 * value falls to the default branch, so the kind and target given to the constructor must agree or
 * the cast throws ClassCastException. Most branches work directly on the target's public fields,
 * such as its binding, view model or dialog, and several stop with an exception when a required
 * field is null.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import app.ui.binding.PaymentDialogBinding;
import app.ui.callback.FeedbackView;
import app.ui2.AppUtils;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.RequestFormPostModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.youtube.YouTubePlayerControls;
import com.google.android.material.snackbar.Snackbar;
import com.starwebindia.shubhamclassesapp.R;

import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Both fields are final and set once, so a given instance always performs the same action on the
 * same target.
 */
public final class ClickDispatcher3 implements View.OnClickListener {
    /**
     * Selects the switch branch: 0 to 11 each have a case, and any other value runs the default
     * branch.
     */
    public final int kind;
    /**
     * Must be the type that the chosen branch casts to, for example a DoubtImageFragment for kind
     * 0 or a PaymentDialogBinding for kind 9.
     */
    public final Object target;

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        // Starts at 1, which the kind 6 branch keeps to mean no solution was found; no other
        // branch reads or changes it.
        int i = 1;
        switch (kind) {
            case 0:
                final DoubtImageFragment doubtImageFragment = (DoubtImageFragment) this.target;
                final int emptyFlag = DoubtImageFragment.initialMode;
                b4.b_2.i(doubtImageFragment, "this$0");
                // Hides the mrp layout (8 is View.GONE) and shows the card view (0 is
                // View.VISIBLE). The binding is checked before each use, and a null binding ends
                // the click with an exception before any visibility changes.
                if (doubtImageFragment.binding == null) {
                    b4.b_2.o("binding");
                    throw null;
                }
                ((RelativeLayout) doubtImageFragment.binding.mrp).setVisibility(8);
                if (doubtImageFragment.binding == null) {
                    b4.b_2.o("binding");
                    throw null;
                }
                ((LinearLayout)doubtImageFragment.binding.cardView).setVisibility(0);
                return;
            case 1:
                final OfflineTestFormFragment offlineTestFormFragment = (OfflineTestFormFragment) this.target;
                final int defaultYear = OfflineTestFormFragment.INITIAL_INDEX;
                b4.b_2.i(offlineTestFormFragment, "this$0");
                // Today's date in the device's default time zone seeds the picker: Calendar fields
                // 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH. The fragment itself is
                // passed as the date-set listener, so the chosen date comes back to it.
                final Calendar instance = Calendar.getInstance(TimeZone.getDefault());
                final DatePickerDialog datePickerDialog = new DatePickerDialog(offlineTestFormFragment.requireActivity(), offlineTestFormFragment, instance.get(1), instance.get(2), instance.get(5));
                // Back presses and taps outside no longer dismiss the dialog, which leaves its
                // buttons as the way to close it.
                datePickerDialog.setCancelable(false);
                datePickerDialog.show();
                return;
            case 2:
                final ProductCheckoutFragment productCheckoutFragment = (ProductCheckoutFragment) this.target;
                // The text is trimmed before the length test and again before sending, so " 123456
                // " is sent as six digits while "12345" shows the snackbar. The fragment is passed
                // as the callback for the verification result.
                if (productCheckoutFragment.binding.pincodeInput.getText().toString().trim().length() == 6) {
                    productCheckoutFragment.storeViewModel.verifyPincode(productCheckoutFragment.binding.pincodeInput.getText().toString().trim(), productCheckoutFragment);
                }
                else {
                    // Duration 0 is Snackbar.LENGTH_LONG.
                    Snackbar.make(productCheckoutFragment.binding.root, "Enter Valid Pincode", 0).show();
                    return;
                }
                return;
            case 3:
                final QuizOverviewFragment quizOverviewFragment = (QuizOverviewFragment) this.target;
                final int defaultFlag = QuizOverviewFragment.DEFAULT_FLAG;
                // Kind 3 does nothing but ask the quiz overview screen to open the home screen.
                quizOverviewFragment.openHomeScreen();
                return;
            case 4:
                final QuizTestTitleFragment quizTestTitleFragment = (QuizTestTitleFragment) this.target;
                final int defaultValue = QuizTestTitleFragment.DEFAULT_VALUE;
                b4.b_2.i(quizTestTitleFragment, "this$0");
                final AppCompatDialog bottomSheet = quizTestTitleFragment.bottomSheet;
                // The bottom sheet is closed before the listener is checked, so it is dismissed
                // even when the branch then throws for a null listener or model.
                b4.b_2.e(bottomSheet);
                bottomSheet.dismiss();
                final FeedbackView listener = quizTestTitleFragment.listener;
                if (listener != null) {
                    final QuizTestSeriesDataModel seriesModel = quizTestTitleFragment.testSeriesModel;
                    if (seriesModel == null) {
                        b4.b_2.o("testSeriesModel");
                        throw null;
                    }
                    final String id = seriesModel.getId();
                    b4.b_2.h(id, "testSeriesModel.id");
                    // The series id is held as a string and parsed here; a non-numeric id throws
                    // NumberFormatException after the sheet is already closed.
                    final int testSeriesId = Integer.parseInt(id);
                    final QuizTestSeriesDataModel testSeriesData = quizTestTitleFragment.testSeriesModel;
                    if (testSeriesData == null) {
                        b4.b_2.o("testSeriesModel");
                        throw null;
                    }
                    final String title = testSeriesData.getTitle();
                    final PaymentViewModel paymentViewModel = quizTestTitleFragment.paymentViewModel;
                    final QuizTestSeriesDataModel testSeriesData2 = quizTestTitleFragment.testSeriesModel;
                    if (testSeriesData2 != null) {
                        // The summary receives the parsed id, the constant 3, the title and the
                        // price that paymentViewModel.getTransactionPrice returns for the offer
                        // price. testSeriesModel is re-read and null-checked at each use, and a
                        // null at any read throws.
                        listener.showFeedbackSummary(testSeriesId, 3, title, paymentViewModel.getTransactionPrice(testSeriesData2.getOfferPrice()));
                        return;
                    }
                    b4.b_2.o("testSeriesModel");
                    throw null;
                }
                else {
                    b4.b_2.o("testSeriesListener");
                    throw null;
                }
            case 5:
                final TestSubmitFragment testSubmitFragment = (TestSubmitFragment) this.target;
                // Fields are validated in a fixed order, exam, subject, topic, comment, and each
                // must pass both checks. Only the first failing field gets a toast: with subject
                // and topic both empty, just "Subject Field is Missing" appears.
                if (!androidx.appcompat.widget.a_2.r((EditText)testSubmitFragment.binding.cacheProvider) && android.support.v4.media.a_2.b((EditText)testSubmitFragment.binding.cacheProvider) != 0) {
                    if (!androidx.appcompat.widget.a_2.r((EditText)testSubmitFragment.binding.fileProvider) && android.support.v4.media.a_2.b((EditText)testSubmitFragment.binding.fileProvider) != 0) {
                        if (!androidx.appcompat.widget.a_2.r((EditText)testSubmitFragment.binding.configProvider) && android.support.v4.media.a_2.b((EditText)testSubmitFragment.binding.configProvider) != 0) {
                            if (!androidx.appcompat.widget.a_2.r((EditText)testSubmitFragment.binding.clientProvider) && android.support.v4.media.a_2.b((EditText)testSubmitFragment.binding.clientProvider) != 0) {
                                // Once all four pass, the keyboard is hidden and the request is
                                // posted with the fragment as callback. The model constructor
                                // receives the texts as exam, comment, subject, topic between the
                                // course id and the user id, which differs from the validation
                                // order.
                                AppUtils.hideKeyboard(testSubmitFragment.getActivity());
                                testSubmitFragment.viewModel.postRequest(testSubmitFragment, new RequestFormPostModel(testSubmitFragment.courseId, ((EditText)testSubmitFragment.binding.cacheProvider).getText().toString(), ((EditText)testSubmitFragment.binding.clientProvider).getText().toString(), ((EditText)testSubmitFragment.binding.fileProvider).getText().toString(), ((EditText)testSubmitFragment.binding.configProvider).getText().toString(), testSubmitFragment.loadingHelper.getUserId()));
                                return;
                            }
                            testSubmitFragment.showToast4("Comment Field is Missing");
                            return;
                        }
                        testSubmitFragment.showToast4("Topic Field is Missing");
                        return;
                    }
                    else {
                        testSubmitFragment.showToast4("Subject Field is Missing");
                    }
                }
                else {
                    testSubmitFragment.showToast4("Exam Field is Missing");
                }
                return;
            case 6:
                final TestFullSolutionFragment testFullSolutionFragment = (TestFullSolutionFragment) this.target;
                final int start_POSITION = TestFullSolutionFragment.START_POSITION;
                Objects.requireNonNull(testFullSolutionFragment);
                try {
                    // Steps back one question: with position 5 the question at index 4 is loaded,
                    // the first solution accepted by SolutionMatchPredicate is taken (or null when
                    // none matches), and position becomes 4 before rendering.
                    final TestQuestionModel question = testFullSolutionFragment.questions.get(testFullSolutionFragment.position - 1);
                    final TestQuestionSolutionModel question2 = (TestQuestionSolutionModel) com.google.common.collect.Iterables.tryFind(testFullSolutionFragment.solutions, new SolutionMatchPredicate(question, 1)).orNull();
                    testFullSolutionFragment.question = question;
                    testFullSolutionFragment.solution = question2;
                    final TestQuestionSolutionModel solution = testFullSolutionFragment.solution;
                    // When no solution matched, a new empty TestQuestionSolutionModel replaces
                    // null, so the code that follows finds an object in solution.
                    if (solution != null) {
                        i = 0;
                    }
                    if (i != 0) {
                        testFullSolutionFragment.solution = new TestQuestionSolutionModel();
                    }
                    --testFullSolutionFragment.position;
                    testFullSolutionFragment.renderQuestion();
                }
                catch (Exception ex) {
                    // Any exception is only printed. Assignments made before the throw keep their
                    // values; position is lowered only after the lookup and both assignments
                    // succeed.
                    ex.printStackTrace();
                }
                return;
            case 7:
                final NotesFragment notesFragment = (NotesFragment) this.target;
                // Without a selected file a short toast asks for one; otherwise the activity's n5
                // runs before the upload is started with the test id, the selected file and the
                // answer text.
                if (AppUtils.isNullOrEmpty(notesFragment.selectedFile)) {
                    final androidx.appcompat.app.AppCompatActivity activity = notesFragment.activity;
                    Toast.makeText(activity, activity.getResources().getString(R.string.please_select_the_file_to_upload), 0).show();
                }
                else {
                    notesFragment.activity.n5();
                    notesFragment.viewModel.uploadTestSubjective(notesFragment.testId, notesFragment.selectedFile, ((EditText)notesFragment.binding.answerInput).getText().toString());
                }
                return;
            case 8:
                final CourseDetailFragment courseDetailFragment = (CourseDetailFragment) this.target;
                // The text of otpEditText is what gets sent as the phone number. When the first
                // check is true the enter-phone toast shows; only when the second check returns
                // exactly 10 is the payment dialog dismissed and a demo requested for the selected
                // course; any other value gives the ten-digit toast. Duration 1 is
                // Toast.LENGTH_LONG.
                if (androidx.appcompat.widget.a_2.r(courseDetailFragment.otpEditText)) {
                    final androidx.appcompat.app.AppCompatActivity activity = courseDetailFragment.mainActivity;
                    Toast.makeText(activity, activity.getResources().getString(R.string.please_enter_your_phone_number_to_continue), 1).show();
                    return;
                }
                else if (android.support.v4.media.a_2.b(courseDetailFragment.otpEditText) == 10) {
                    courseDetailFragment.paymentDialog.dismiss();
                    courseDetailFragment.courseViewModel10.requestDemo(courseDetailFragment, courseDetailFragment.selectedCourse.getId(), courseDetailFragment.otpEditText.getText().toString());
                }
                else {
                    final androidx.appcompat.app.AppCompatActivity mainActivity = courseDetailFragment.mainActivity;
                    Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.please_enter_10_digit_number), 1).show();
                }
                return;
            case 9:
                final PaymentDialogBinding paymentsBinding = (PaymentDialogBinding) this.target;
                b4.b_2.i(paymentsBinding, "$paymentsBinding");
                // Kind 9's target is a binding rather than a fragment; its coupon layout is made
                // visible (0 is View.VISIBLE).
                paymentsBinding.couponLayout.setVisibility(0);
                return;
            case 10:
                final YouTubePlayerControls playerControls = (YouTubePlayerControls) this.target;
                b4.b_2.i(playerControls, "this$0");
                // A playing player is paused; in any other state the player's b() is called
                // instead.
                if (playerControls.isPlaying) {
                    playerControls.youTubePlayer.pause();
                }
                else {
                    playerControls.youTubePlayer.b();
                }
                return;
            case 11:
                final com.google.android.exoplayer2.ui.e.i_2 trackAdapter = (com.google.android.exoplayer2.ui.e.i_2) this.target;
                final com.google.android.exoplayer2.w_2 player = trackAdapter.this$0$.C0;
                // Nothing happens when the player field is null.
                if (player != null) {
                    final y8.l_2 parameters = player.M();
                    trackAdapter.this$0$.C0.n(parameters.a().b(3).e().a());
                    trackAdapter.this$0$.F.dismiss();
                }
                return;
            default:
                // Every kind outside 0 to 11 lands here with a vb.e target. When its EditText and
                // that field's Editable are both non-null the text is cleared; q() runs whenever
                // the EditText is non-null, and a null EditText skips both steps.
                final vb.e inputHolder = (vb.e) this.target;
                final EditText editText = inputHolder.e;
                if (editText != null) {
                    if (editText.getText() != null) {
                        editText.getText().clear();
                    }
                    inputHolder.q();
                }
        }
    }

    /**
     * Arguments come as target first, then kind, the reverse of the field order.
     */
    public ClickDispatcher3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
