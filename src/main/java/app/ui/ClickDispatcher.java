/*
 * Routes clicks from many unrelated screens through one listener: the constructor stores a target
 * object and a case number, and onClick switches on that number, casts the target to the type that
 * branch expects and runs that screen's action on it. Most branches read or write fields of a
 * fragment and then call one of its methods; others act on a holder's activity listener, a payment
 * dialog binding or player-library objects. The creator must pair each case number with a target
 * of the matching type, or the cast in onClick throws ClassCastException.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import app.util.ViewFinder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ui.binding.PaymentDialogBinding;
import app.ui2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.starwebindia.shubhamclassesapp.R;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

/**
 * Both fields are set once in the constructor and never change; onClick reads caseId to pick a
 * branch and casts target to that branch's type.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 10 have their own case, and any other value takes
     * the default branch.
     */
    public final int caseId;
    /**
     * Object the chosen branch casts and acts on; its runtime type must match caseId, e.g. 0 needs
     * a ProductCheckoutFragment and 10 a PaymentDialogBinding.
     */
    public final Object target;

    public ClickDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        // Flag used only by case 6, set to 1 when the next question has no matching solution.
        int noSolution = 0;
        switch (caseId) {
            case 0:
                ProductCheckoutFragment productCheckoutFragment = (ProductCheckoutFragment) this.target;
                // Checkout proceeds only after the pincode has been verified; otherwise a toast
                // asks for verification and no input is read.
                if (productCheckoutFragment.pincodeVerified) {
                    // All nine inputs are copied into fragment fields first, so the checks below
                    // and placeOrder read the same snapshot of what was typed.
                    productCheckoutFragment.phone = android.support.v4.media.a_2.d(productCheckoutFragment.binding.phoneInput);
                    productCheckoutFragment.phone2 = android.support.v4.media.a_2.d(productCheckoutFragment.binding.phone2Input);
                    productCheckoutFragment.careOf = android.support.v4.media.a_2.d(productCheckoutFragment.binding.careOfInput);
                    productCheckoutFragment.post = android.support.v4.media.a_2.d(productCheckoutFragment.binding.postInput);
                    productCheckoutFragment.pinCode = android.support.v4.media.a_2.d(productCheckoutFragment.binding.pincodeInput);
                    productCheckoutFragment.address = android.support.v4.media.a_2.d(productCheckoutFragment.binding.addressInput);
                    productCheckoutFragment.city = android.support.v4.media.a_2.d(productCheckoutFragment.binding.cityInput);
                    productCheckoutFragment.landmark = android.support.v4.media.a_2.d(productCheckoutFragment.binding.landmarkInput);
                    productCheckoutFragment.userName = android.support.v4.media.a_2.d(productCheckoutFragment.binding.nameInput);
                    // Without a network connection a snackbar reports it and none of the fields is
                    // validated.
                    if (AppUtils.isNetworkAvailable(productCheckoutFragment.context)) {
                        // When no config is loaded the flag defaults to "0", which selects the
                        // field set checked in the else-if branch below.
                        String extra_fields_in_book_order = !ViewFinder.hasConfig() ? "0" : ViewFinder.getConfig().getStudyMaterial().getEXTRA_FIELDS_IN_BOOK_ORDER();
                        // With the flag equal to "1", care-of is required while post and landmark
                        // are not; any other value requires post and landmark instead of care-of.
                        // Checks run in order and the first failing one shows its snackbar and
                        // stops.
                        if (Intrinsics.areEqual("1", extra_fields_in_book_order)) {
                            if (!productCheckoutFragment.userName.equalsIgnoreCase("")) {
                                if (!productCheckoutFragment.careOf.equalsIgnoreCase("")) {
                                    // A phone passes only when it has at least 10 characters; e.g.
                                    // "98765" shows the phone validation message.
                                    if (!productCheckoutFragment.phone.equalsIgnoreCase("") && productCheckoutFragment.phone.length() >= 10) {
                                        if (!productCheckoutFragment.address.equalsIgnoreCase("")) {
                                            if (!productCheckoutFragment.city.equalsIgnoreCase("")) {
                                                // State is compared case-sensitively with the
                                                // placeholder value "State", which counts as no
                                                // state chosen.
                                                if (!productCheckoutFragment.state.equals("State")) {
                                                    productCheckoutFragment.placeOrder();
                                                    return;
                                                } else {
                                                    Snackbar.make(productCheckoutFragment.binding.root, productCheckoutFragment.getResources().getString(R.string.please_select_state), 0).show();
                                                    return;
                                                }
                                            } else {
                                                Snackbar.make(productCheckoutFragment.binding.root, productCheckoutFragment.getResources().getString(R.string.invalid_city), 0).show();
                                                return;
                                            }
                                        } else {
                                            Snackbar.make(productCheckoutFragment.binding.root, productCheckoutFragment.getResources().getString(R.string.please_enter_your_address), 0).show();
                                            return;
                                        }
                                    } else {
                                        Snackbar.make(productCheckoutFragment.binding.root, productCheckoutFragment.getResources().getString(R.string.please_enter_your_phone_number_validation), 0).show();
                                        return;
                                    }
                                } else {
                                    Snackbar.make(productCheckoutFragment.binding.root, productCheckoutFragment.getResources().getString(R.string.please_enter_your_co), 0).show();
                                    return;
                                }
                            } else {
                                Snackbar.make(productCheckoutFragment.binding.root, productCheckoutFragment.getResources().getString(R.string.enter_your_name), 0).show();
                                return;
                            }
                        } else if (!productCheckoutFragment.userName.equalsIgnoreCase("")) {
                            if (!productCheckoutFragment.phone.equalsIgnoreCase("") && productCheckoutFragment.phone.length() >= 10) {
                                if (!productCheckoutFragment.address.equalsIgnoreCase("")) {
                                    if (!productCheckoutFragment.post.equalsIgnoreCase("")) {
                                        if (!productCheckoutFragment.landmark.equalsIgnoreCase("")) {
                                            if (!productCheckoutFragment.city.equalsIgnoreCase("")) {
                                                if (!productCheckoutFragment.state.equals("State")) {
                                                    productCheckoutFragment.placeOrder();
                                                    return;
                                                } else {
                                                    Snackbar.make(productCheckoutFragment.binding.root, productCheckoutFragment.getResources().getString(R.string.please_select_state), 0).show();
                                                    return;
                                                }
                                            } else {
                                                Snackbar.make(productCheckoutFragment.binding.root, productCheckoutFragment.getResources().getString(R.string.invalid_city), 0).show();
                                                return;
                                            }
                                        } else {
                                            Snackbar.make(productCheckoutFragment.binding.root, productCheckoutFragment.getResources().getString(R.string.enter_landmark), 0).show();
                                            return;
                                        }
                                    } else {
                                        Snackbar.make(productCheckoutFragment.binding.root, productCheckoutFragment.getResources().getString(R.string.please_enter_your_post), 0).show();
                                        return;
                                    }
                                } else {
                                    Snackbar.make(productCheckoutFragment.binding.root, productCheckoutFragment.getResources().getString(R.string.please_enter_your_address), 0).show();
                                    return;
                                }
                            } else {
                                Snackbar.make(productCheckoutFragment.binding.root, productCheckoutFragment.getResources().getString(R.string.please_enter_your_phone_number_validation), 0).show();
                                return;
                            }
                        } else {
                            Snackbar.make(productCheckoutFragment.binding.root, productCheckoutFragment.getResources().getString(R.string.enter_your_name), 0).show();
                            return;
                        }
                    } else {
                        Snackbar.make(productCheckoutFragment.binding.root, productCheckoutFragment.getResources().getString(R.string.no_internet_connection), 0).show();
                        return;
                    }
                } else {
                    Toast.makeText(productCheckoutFragment.context, "Verify Pincode Before Proceeding", 0).show();
                    return;
                }
            case 1:
                // Dismisses the bottom sheet, then starts a payment for the test series with its
                // installment amount and id parsed from strings, the constant 3 and the coupon
                // text from the payment dialog.
                QuizTestTitleFragment quizTestTitleFragment = (QuizTestTitleFragment) this.target;
                int defaultValue = QuizTestTitleFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(quizTestTitleFragment, "this$0");
                BottomSheetDialog bottomSheetDialog = quizTestTitleFragment.bottomSheet;
                // checkNotNull throws if the bottom sheet was never created, so this branch needs
                // the sheet to be open.
                Intrinsics.checkNotNull(bottomSheetDialog);
                bottomSheetDialog.dismiss();
                BharatXViewModel bharatXViewModel = quizTestTitleFragment.bharatXViewModel;
                QuizTestSeriesDataModel quizTestSeriesDataModel = quizTestTitleFragment.testSeriesModel;
                if (quizTestSeriesDataModel != null) {
                    String installmentAmount = quizTestSeriesDataModel.getInstallmentAmount();
                    Intrinsics.checkNotNullExpressionValue(installmentAmount, "testSeriesModel.installmentAmount");
                    // Long.parseLong and Integer.parseInt throw NumberFormatException on strings
                    // such as "" or "12.5", and that propagates out of onClick.
                    long parseLong = Long.parseLong(installmentAmount);
                    QuizTestSeriesDataModel quizTestSeriesDataModel2 = quizTestTitleFragment.testSeriesModel;
                    if (quizTestSeriesDataModel2 != null) {
                        String id = quizTestSeriesDataModel2.getId();
                        Intrinsics.checkNotNullExpressionValue(id, "testSeriesModel.id");
                        int parseInt = Integer.parseInt(id);
                        PaymentDialogBinding paymentDialogBinding = quizTestTitleFragment.paymentBinding;
                        if (paymentDialogBinding != null) {
                            bharatXViewModel.initiatePayment(quizTestTitleFragment, parseLong, 3, parseInt, paymentDialogBinding.couponText.getText().toString());
                            return;
                        } else {
                            // throwUninitializedPropertyAccessException always throws, so the
                            // following throw null is never reached and only marks the path as
                            // ending.
                            Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
            case 2:
                // Flips the stored CHANGE_SOLUTION_LANGUAGE preference and reloads every result
                // tab that exists so it picks up the new value.
                ResultFragment resultFragment = (ResultFragment) this.target;
                int defaultTab = ResultFragment.DEFAULT_TAB;
                Toast.makeText(resultFragment.context, resultFragment.context.getResources().getString(R.string.solution_language_switch), 0).show();
                boolean enabled = resultFragment.sharedPreferences.getBoolean("CHANGE_SOLUTION_LANGUAGE", false);
                // Writes the negation of the stored value; a missing key reads as false, so the
                // first click stores true.
                resultFragment.prefsEditor.putBoolean("CHANGE_SOLUTION_LANGUAGE", !enabled);
                // commit writes synchronously, so the new value is stored before any tab reloads.
                resultFragment.prefsEditor.commit();
                BaseFragment baseCourseFragment = resultFragment.correctFragment;
                // Tabs that were never created stay null and are skipped; any that exist are
                // assumed to be AttemptListFactory.
                if (baseCourseFragment != null) {
                    ((AttemptListFactory) baseCourseFragment).reloadQuestions();
                }
                BaseFragment baseCourseFragment2 = resultFragment.wrongFragment;
                if (baseCourseFragment2 != null) {
                    ((AttemptListFactory) baseCourseFragment2).reloadQuestions();
                }
                BaseFragment baseCourseFragment3 = resultFragment.unattemptedFragment;
                if (baseCourseFragment3 != null) {
                    ((AttemptListFactory) baseCourseFragment3).reloadQuestions();
                }
                // The solutions tab is rebuilt only when it exists and ViewFinder reports the
                // solution-language option enabled.
                if (resultFragment.solutionsFragment != null && ViewFinder.isSolutionLanguageEnabled()) {
                    resultFragment.solutionsFragment.setupAdapter();
                    return;
                }
                return;
            case 3:
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) this.target;
                // Reads the three password inputs: submitView holds the new password, listView the
                // current one and inputField the confirmation.
                changePasswordFragment.newPassword = ((TextInputEditText) changePasswordFragment.binding.submitView).getText().toString();
                changePasswordFragment.currentPassword = ((TextInputEditText) changePasswordFragment.binding.listView).getText().toString();
                changePasswordFragment.confirmPassword = ((TextInputEditText) changePasswordFragment.binding.inputField).getText().toString();
                // When isLoading is set (no current password), only the new and confirm fields are
                // compared.
                if (changePasswordFragment.isLoading) {
                    // Any blank new or confirm value, or a mismatch between them, shows the
                    // not-matched message; only equal non-blank values reach changePassword.
                    if (AppUtils.isBlank(changePasswordFragment.newPassword) || AppUtils.isBlank(changePasswordFragment.confirmPassword) || !changePasswordFragment.newPassword.equals(changePasswordFragment.confirmPassword)) {
                        android.support.v4.media.c_2.p(changePasswordFragment.hostActivity, R.string.new_passwords_not_matched, changePasswordFragment.hostActivity, 1);
                        return;
                    } else {
                        changePasswordFragment.changePassword();
                        return;
                    }
                } else if (!changePasswordFragment.newPassword.isEmpty() && !changePasswordFragment.currentPassword.isEmpty() && !changePasswordFragment.confirmPassword.isEmpty() && changePasswordFragment.confirmPassword.equals(changePasswordFragment.newPassword)) {
                    changePasswordFragment.changePassword();
                    return;
                } else if (changePasswordFragment.newPassword.isEmpty() || changePasswordFragment.currentPassword.isEmpty() || changePasswordFragment.confirmPassword.isEmpty()) {
                    android.support.v4.media.c_2.p(changePasswordFragment.hostActivity, R.string.field_is_empty, changePasswordFragment.hostActivity, 1);
                    return;
                } else {
                    android.support.v4.media.c_2.p(changePasswordFragment.hostActivity, R.string.new_passwords_not_matched, changePasswordFragment.hostActivity, 1);
                    return;
                }
            case 4:
                CourseDetailFragment3 courseDetailFragment3 = (CourseDetailFragment3) this.target;
                // When the check on couponInput holds, an alert toast is shown, but the discount
                // request on the next line is sent in both cases.
                if (androidx.appcompat.widget.a_2.r(courseDetailFragment3.couponInput)) {
                    Toast.makeText(courseDetailFragment3.getActivity(), courseDetailFragment3.getActivity().getResources().getString(R.string.coupon_alert), 0).show();
                }
                // DiscountRequestModel receives the coupon text, an empty string, "1" and the
                // course id, in that order.
                courseDetailFragment3.paymentViewModel.discount(courseDetailFragment3.fragment, new DiscountRequestModel(courseDetailFragment3.couponInput.getText().toString(), "", "1", courseDetailFragment3.course.getId()));
                return;
            // Delegates entirely to the target, cast through two YouTube player library types;
            // nothing else happens here.
            case 5:
                ((com.google.android.youtube.player.internal.k_2) ((com.google.android.youtube.player.a_2) this.target)).c();
                return;
            case 6:
                // Moves to the next question: fetches the question at position + 1, looks up its
                // solution, advances position and re-renders.
                TestFullSolutionFragment testFullSolutionFragment = (TestFullSolutionFragment) this.target;
                int startPosition = TestFullSolutionFragment.START_POSITION;
                Objects.requireNonNull(testFullSolutionFragment);
                try {
                    // On the last question get(position + 1) throws IndexOutOfBoundsException,
                    // which the catch below swallows, so the click does nothing and position stays
                    // unchanged.
                    TestQuestionModel testQuestionModel = testFullSolutionFragment.questions.get(testFullSolutionFragment.position + 1);
                    // tryFind returns the first solution accepted by a SolutionMatchPredicate
                    // built from the question and 1, and orNull turns "none found" into null.
                    TestQuestionSolutionModel testQuestionSolutionModel = (TestQuestionSolutionModel) com.google.common.collect.Iterables.tryFind(testFullSolutionFragment.solutions, new SolutionMatchPredicate(testQuestionModel, 1)).orNull();
                    testFullSolutionFragment.question = testQuestionModel;
                    testFullSolutionFragment.solution = testQuestionSolutionModel;
                    // A missing solution is replaced by an empty TestQuestionSolutionModel, so
                    // renderQuestion always receives a non-null solution.
                    if (testQuestionSolutionModel == null) {
                        noSolution = 1;
                    }
                    if (noSolution != 0) {
                        testFullSolutionFragment.solution = new TestQuestionSolutionModel();
                    }
                    // position is incremented only after question and solution are assigned, so
                    // renderQuestion sees the new index together with its matching data.
                    testFullSolutionFragment.position++;
                    testFullSolutionFragment.renderQuestion();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                ScoreShareFragment testOverviewFragment = (ScoreShareFragment) this.target;
                int[] chartColors = ScoreShareFragment.chartColors;
                Objects.requireNonNull(testOverviewFragment);
                // Starts the video player with a CustomExoPlayerBundle under the "model" extra,
                // built from the selected test title's solution video value and its title.
                Intent intent = new Intent(testOverviewFragment.context, CustomExoPlayerActivity.class);
                intent.putExtra("model", new CustomExoPlayerBundle(testOverviewFragment.viewModel.getSelectedTestTitle().getTestSolutionsVideo(), testOverviewFragment.viewModel.getSelectedTestTitle().getTitle()));
                testOverviewFragment.startActivity(intent);
                return;
            // Submits the test through the holder's listener, which must be a TestActivity or the
            // cast fails.
            case 8:
                ((TestActivity) ((TestActivityHolder) this.target).listener).submitTest();
                return;
            case 9:
                // Unpurchased courses only get a toast. With camera permission an image file is
                // created and the camera is launched to write into it; without permission, the
                // permission request is launched instead.
                VideoDoubtsFragment doubtsFragment = (VideoDoubtsFragment) this.target;
                int imageRequestCode = VideoDoubtsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(doubtsFragment, "this$0");
                if (doubtsFragment.isUnpurchased()) {
                    Toast.makeText(doubtsFragment.context, "You have to purchase the course to post doubts", 0).show();
                    return;
                } else if (AppUtils.hasCameraPermission(doubtsFragment.requireActivity())) {
                    // If no installed app handles IMAGE_CAPTURE, the click does nothing.
                    if (new Intent("android.media.action.IMAGE_CAPTURE").resolveActivity(doubtsFragment.requireActivity().getPackageManager()) != null) {
                        File file = null;
                        try {
                            // lets the IOException catch below compile
                            if (false) {
                                throw (IOException) null;
                            }
                            // If createImageFile throws, file stays null and the camera is not
                            // launched.
                            file = AppUtils.createImageFile(doubtsFragment.requireContext());
                        } catch (IOException ignored) {
                        }
                        if (file != null) {
                            String absolutePath = file.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath, "it.absolutePath");
                            // The absolute path is stored before launching, so the fragment keeps
                            // the file's location after the camera starts.
                            doubtsFragment.savedPath = absolutePath;
                            // The authority is the application package name plus ".provider", e.g.
                            // "<package>.provider"; getUriForFile throws IllegalArgumentException
                            // if no provider with that authority is declared.
                            Uri uri = FileProvider.getUriForFile(doubtsFragment.requireContext(), doubtsFragment.requireActivity().getApplicationContext().getPackageName() + ".provider", file);
                            Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(\n         \u2026                        )");
                            ActivityResultLauncher<Uri> takePicture = doubtsFragment.takePhoto;
                            // Launching requires takePhoto to be registered; if it is null, an
                            // UninitializedPropertyAccessException is thrown.
                            if (takePicture == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("takePicture");
                                throw null;
                            }
                            takePicture.launch(uri);
                        }
                    }
                    return;
                } else {
                    ActivityResultLauncher<String> cameraPermission = doubtsFragment.cameraPermission;
                    if (cameraPermission != null) {
                        cameraPermission.launch("android.permission.CAMERA");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                        throw null;
                    }
                }
            case 10:
                PaymentDialogBinding paymentsBinding = (PaymentDialogBinding) this.target;
                Intrinsics.checkNotNullParameter(paymentsBinding, "$paymentsBinding");
                // Makes the coupon field visible; 0 is View.VISIBLE.
                paymentsBinding.couponLayout.setVisibility(0);
                return;
            default:
                // Any other caseId treats target as the player-library track listener. When its
                // player is present, parameters derived from the current ones are applied, the
                // settings label is reset to the auto track-selection text and a dialog held by
                // the control view is dismissed.
                com.google.android.exoplayer2.ui.e.a_2 trackListener = (com.google.android.exoplayer2.ui.e.a_2) this.target;
                com.google.android.exoplayer2.w_2 player = trackListener.this$0$.C0;
                // With no player attached, the click has no effect.
                if (player != null) {
                    y8.l_2 parameters = player.M();
                    com.google.android.exoplayer2.w_2 samePlayer = trackListener.this$0$.C0;
                    int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
                    samePlayer.n(parameters.a().b(1).h(1).a());
                    com.google.android.exoplayer2.ui.e controlView = trackListener.this$0$;
                    com.google.android.exoplayer2.ui.e.g_2 settingsAdapter = controlView.A;
                    // The auto track-selection string is written into the second slot of the
                    // settings adapter's array.
                    String string = controlView.getResources().getString(R.string.exo_track_selection_auto);
                    settingsAdapter.e[1] = string;
                    trackListener.this$0$.F.dismiss();
                    return;
                }
                return;
        }
    }
}
