/*
 * Dispatches one click listener across many screens: onClick switches on kind, casts self to the
 * matching activity or helper, and works directly on that screen's public fields, bindings and
 * view models. Most branches check form input in a fixed order and stop at the first failure with
 * a Toast or Snackbar; otherwise they hand the collected values to a view model, start a billing
 * or download flow, or open another activity. Each instance is bound to one host and one kind when
 * it is created, and a host of the wrong type makes the cast throw ClassCastException when
 * clicked. Kind 26 is split out into submitSignUp and validatePassword, which read the same self.
 */
package com.amplifyframework.devmenu

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.viewpager.widget.ViewPager

import com.tornevo.core.activity.AadharActivity
import com.tornevo.core.activity.AlarmSetActivity
import com.tornevo.core.activity.CategorizedCourseActivity
import com.tornevo.core.activity.ChangePasswordActivity
import com.tornevo.core.activity.CourseDetailActivity
import com.tornevo.core.activity.CourseLiveDoubtsActivity
import com.tornevo.core.activity.DownloadsActivity
import com.tornevo.core.activity.EligibilityCalculatorActivity
import com.tornevo.core.activity.FolderLevelCoursesActivity
import com.tornevo.core.activity.FolderNewCourseDetailActivity
import com.tornevo.core.activity.ForgotPasswordActivity
import com.tornevo.core.activity.GoogleDriveCourseActivity
import com.tornevo.core.activity.InstantDoubtsAnswerActivity
import com.tornevo.core.activity.LinkedCourseActivity
import com.tornevo.core.activity.NewOTPSignUpActivity
import com.tornevo.core.activity.NewPDFViewerActivity
import com.tornevo.core.activity.OTPSignUpActivity
import com.tornevo.core.activity.OfflineCenterCoursesActivity
import com.tornevo.core.activity.OnBoardingActivity
import com.tornevo.core.activity.OpeningActivity
import com.tornevo.core.activity.PDFNotesDynamicActivity
import com.tornevo.core.activity.PdfWebViewActivity
import com.tornevo.core.activity.PlayerRecordYoutube2Activity
import com.tornevo.core.activity.PreferenceCategoryActivity
import com.tornevo.core.activity.ReferralActivity
import com.tornevo.core.activity.SettingActivity
import com.tornevo.core.activity.SignUpActivity
import com.tornevo.core.activity.SliderCourseHelper
import com.tornevo.core.activity.StoreSearchActivity
import com.tornevo.core.activity.StudyMaterialActivity
import com.tornevo.core.model.AskCourseLiveDoubtModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.FirebaseLiveDoubtModel
import com.tornevo.core.model.NewDownloadModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.receiver.ReminderReceiver
import com.tornevo.core.service.TimerService
import com.tornevo.core.viewmodel.ConfigFetchHandler
import com.github.clans.fab.FloatingActionButton
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.snackbar.Snackbar
import com.starwebindia.shubhamclassesapp.R

import java.io.IOException

import com.google.android.gms.tasks.Tasks

import com.google.firebase.FirebaseApp

import app.listeners.DialogSignInHandler
import app.listeners.FailureHandler

import app.util.ViewFinder

import validation.InputValidator

import app.ui2.AppUtils
import app.ui2.LoginSessionPrefs

/**
 * Handles clicks for several screens; [kind] selects the screen and [self] is its host.
 */
class a_2(@JvmField val self: Any, @JvmField val kind: Int) : View.OnClickListener {
    /**
     * Only branches 0 and 7 read v: branch 0 passes it on, and branch 7 needs it for its window
     * token, so a null view there just leaves the keyboard open. Any kind not matched below,
     * including negative values or values above 28, falls into the else branch and is treated as
     * the study-material screen.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // Kind 0 passes the fragment and the clicked view on together, and this listener does
            // nothing else for that kind.
            0 -> DevMenuFileIssueFragment.R(self as DevMenuFileIssueFragment, v)
            1 -> {
                val aadharActivity = self as AadharActivity
                // The whole bitmap behind imageUri is loaded through the content resolver and
                // Base64-encoded on the thread that delivered the click. Any exception from
                // getBitmap, for example when the URI cannot be opened, propagates out of onClick
                // because nothing here catches it.
                val encodedImage = AppUtils.encodeBitmapToBase64(
                    MediaStore.Images.Media.getBitmap(
                        aadharActivity.getContentResolver(), aadharActivity.imageUri
                    )
                )
                // The upload starts only when encoding produced a string; a null result ends the
                // click without any message to the user.
                if (encodedImage != null) {
                    aadharActivity.viewModel.uploadAadharImage(encodedImage, aadharActivity)
                }
            }
            2 -> {
                val alarmSetActivity = self as AlarmSetActivity
                // The enabled flag is cleared before any branch runs, so the preference reads
                // disabled even when no alarm or service is found to cancel.
                alarmSetActivity.sharedPreferences.edit()
                    .putBoolean("WATER_REMINDER_ENABLED", false).apply()
                // Below API 26 the reminder is cancelled as an alarm broadcast to
                // ReminderReceiver; on API 26 and above the code instead looks for a running
                // TimerService and stops it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // AlarmManager.cancel removes only alarms whose PendingIntent matches this
                    // one, meaning the same request code and an Intent with the same target
                    // component, so these values have to match wherever the reminder alarm is set.
                    val alarmIntent = PendingIntent.getBroadcast(
                        alarmSetActivity.getBaseContext(),
                        5001,
                        Intent(alarmSetActivity.getBaseContext(), ReminderReceiver::class.java),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE
                        else PendingIntent.FLAG_CANCEL_CURRENT
                    )
                    (alarmSetActivity.getSystemService("alarm") as AlarmManager).cancel(alarmIntent)
                    alarmSetActivity.sharedPreferences.edit()
                        .putBoolean("WATER_REMINDER_ENABLED", false).apply()
                    // Toast duration 0 is LENGTH_SHORT; this message is read from resources
                    // through getString, while the later branches pass the resource id directly.
                    Toast.makeText(
                        alarmSetActivity, alarmSetActivity.getString(R.string.reminder_cancelled), 0
                    ).show()
                } else if (alarmSetActivity.isServiceRunning(TimerService::class.java)) {
                    // On API 26 and above, stopping TimerService is the cancel; the Intent is
                    // built on the application context and runs only when isServiceRunning reports
                    // the service active.
                    alarmSetActivity.stopService(
                        Intent(alarmSetActivity.getApplicationContext(), TimerService::class.java)
                    )
                    Toast.makeText(
                        alarmSetActivity, R.string.reminder_cancelled, Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Reached on API 26 and above when TimerService is not running, so there is
                    // nothing to stop and the user is told no reminder exists.
                    Toast.makeText(alarmSetActivity, R.string.no_reminder, Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                val categorizedCourseActivity = self as CategorizedCourseActivity
                // Visibility 0 is View.VISIBLE; kind 3 only reveals the overlay and leaves hiding
                // it to other code on that screen.
                categorizedCourseActivity.binding.overlay.visibility = 0
            }
            4 -> {
                val changePasswordActivity = self as ChangePasswordActivity
                // Kind 4 behaves like the system back button by delegating to the activity's
                // normal back handling.
                changePasswordActivity.onBackPressed()
            }
            5 -> {
                val courseDetailActivity = self as CourseDetailActivity
                // When the check on the coupon field returns true, only the coupon alert is shown
                // and no discount request is made.
                if (androidx.appcompat.widget.a_2.r(courseDetailActivity.paymentsBinding.couponText)) {
                    Toast.makeText(
                        courseDetailActivity.activity,
                        courseDetailActivity.resources.getString(R.string.coupon_alert),
                        0
                    ).show()
                } else {
                    // Otherwise a DiscountRequestModel is built from the coupon text exactly as
                    // typed, without trimming, followed by an empty string, the fixed value "1"
                    // and the current course id, and passed to paymentViewModel.discount with the
                    // activity.
                    courseDetailActivity.paymentViewModel.discount(
                        courseDetailActivity.activity,
                        DiscountRequestModel(
                            courseDetailActivity.paymentsBinding.couponText.getText().toString(),
                            "",
                            "1",
                            courseDetailActivity.courseModel.getId()
                        )
                    )
                }
            }
            6 -> {
                val courseLiveDoubtsActivity = self as CourseLiveDoubtsActivity
                // Subject, topic and doubtText must all be non-empty according to
                // AppUtils.isEmptyText; if any one is empty the whole branch ends with the
                // "Incomplete Data" toast and nothing is sent.
                if (!AppUtils.isEmptyText(courseLiveDoubtsActivity.subject) && !AppUtils.isEmptyText(courseLiveDoubtsActivity.topic) && !AppUtils.isEmptyText(courseLiveDoubtsActivity.doubtText)) {
                    // The Firebase model is built before the direct-post check but is used only on
                    // the Firebase path; the empty string and 1L are fixed values passed as they
                    // are.
                    val firebaseLiveDoubtModel = FirebaseLiveDoubtModel(
                        courseLiveDoubtsActivity.subject,
                        courseLiveDoubtsActivity.topic,
                        courseLiveDoubtsActivity.doubtText,
                        courseLiveDoubtsActivity.loginManager.getUserId(),
                        courseLiveDoubtsActivity.loginManager.getName(),
                        "",
                        1L
                    )
                    // Both paths send an identical AskCourseLiveDoubtModel carrying the image,
                    // subject, topic, text, user id and name; they differ only in whether a
                    // Firebase node is created and stored first.
                    if (courseLiveDoubtsActivity.isDirectPost) {
                        // Posted straight to the server without a Firebase node
                        courseLiveDoubtsActivity.viewModel.postLiveDoubt(
                            courseLiveDoubtsActivity,
                            AskCourseLiveDoubtModel(
                                courseLiveDoubtsActivity.imageBase64,
                                courseLiveDoubtsActivity.subject,
                                courseLiveDoubtsActivity.topic,
                                courseLiveDoubtsActivity.doubtText,
                                courseLiveDoubtsActivity.loginManager.getUserId(),
                                "https://demoacademyapi.example/",
                                "Demo Academy",
                                courseLiveDoubtsActivity.loginManager.getName()
                            )
                        )
                    } else {
                        // The node returned by setLiveDoubts is assigned to the activity even when
                        // it is null, which replaces any node stored by an earlier click.
                        val mFirebaseNode = courseLiveDoubtsActivity.firebaseViewModel.setLiveDoubts(firebaseLiveDoubtModel)
                        courseLiveDoubtsActivity.firebaseNode = mFirebaseNode
                        // The server post happens only after a node was obtained; with a null node
                        // nothing is posted and no message is shown to the user.
                        if (mFirebaseNode != null) {
                            cm.a_2.b("Firebase Node - %s", mFirebaseNode)
                            courseLiveDoubtsActivity.viewModel.postLiveDoubt(
                                courseLiveDoubtsActivity,
                                AskCourseLiveDoubtModel(
                                    courseLiveDoubtsActivity.imageBase64,
                                    courseLiveDoubtsActivity.subject,
                                    courseLiveDoubtsActivity.topic,
                                    courseLiveDoubtsActivity.doubtText,
                                    courseLiveDoubtsActivity.loginManager.getUserId(),
                                    "https://demoacademyapi.example/",
                                    "Demo Academy",
                                    courseLiveDoubtsActivity.loginManager.getName()
                                )
                            )
                        }
                    }
                } else {
                    Toast.makeText(courseLiveDoubtsActivity, "Incomplete Data", 0).show()
                }
            }
            7 -> {
                val eligibilityCalculatorActivity = self as EligibilityCalculatorActivity
                // The typed state must be non-empty and appear in states exactly as typed, since
                // the text is not trimmed; for example "Goa " with a trailing space is not found
                // when states holds "Goa", and the toast is shown.
                if (eligibilityCalculatorActivity.stateInput.getText().toString() != "" && eligibilityCalculatorActivity.states.contains(eligibilityCalculatorActivity.stateInput.getText().toString())) {
                    eligibilityCalculatorActivity.stateView.setState(eligibilityCalculatorActivity.stateInput.getText().toString())
                    // Hiding the soft keyboard needs the clicked view's window token, so this step
                    // is skipped when v is null while the rest of the branch still runs.
                    if (v != null) {
                        (eligibilityCalculatorActivity.getSystemService("input_method") as InputMethodManager)
                            .hideSoftInputFromWindow(v.getWindowToken(), 0)
                    }
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE: the input, empty and error
                    // views are hidden so that only the result layout remains on screen.
                    eligibilityCalculatorActivity.inputLayout.setVisibility(8)
                    eligibilityCalculatorActivity.resultLayout.setVisibility(0)
                    eligibilityCalculatorActivity.emptyView.setVisibility(8)
                    eligibilityCalculatorActivity.errorView.setVisibility(8)
                } else {
                    Toast.makeText(eligibilityCalculatorActivity, "Please select a state", 0).show()
                }
            }
            8 -> {
                val folderLevelCoursesActivity = self as FolderLevelCoursesActivity
                // Kinds 8 and 13 do the same thing on two screens: start the Play Billing purchase
                // flow, then dismiss the payment dialog straight away without waiting for any
                // purchase result here.
                folderLevelCoursesActivity.playBillingHelper.launchBillingFlow()
                folderLevelCoursesActivity.paymentDialog.dismiss()
            }
            9 -> {
                val folderNewCourseDetailActivity = self as FolderNewCourseDetailActivity
                // Storing null through SharedPreferences.Editor.putString removes the
                // COURSE_INSTALLMENT_MODEL key, so the saved installment entry is cleared before
                // this purchase starts.
                AppUtils.getSharedPreferences(folderNewCourseDetailActivity).edit()
                    .putString("COURSE_INSTALLMENT_MODEL", null).apply()
                // The purchase notification is saved before the price check, so it is saved even
                // when the click ends with the invalid-price toast.
                AppUtils.savePurchaseNotification(
                    folderNewCourseDetailActivity,
                    PurchaseNotificationModel(
                        folderNewCourseDetailActivity.courseModel.getCourseName(),
                        folderNewCourseDetailActivity.courseModel.getId(),
                        folderNewCourseDetailActivity.courseModel.getCourseThumbnail(),
                        folderNewCourseDetailActivity.courseModel.getTest_series_id(),
                        PurchaseType.FolderCourse
                    )
                )
                // Purchase goes ahead when the parsed price is zero or more, or when isPaid is
                // anything other than "0"; for example price "-1" with isPaid 0 shows the toast,
                // while "-1" with isPaid 1 still purchases. A price that is not a whole number
                // makes parseInt throw NumberFormatException out of onClick.
                if (Integer.parseInt(folderNewCourseDetailActivity.courseModel.getPrice()) >= 0 || "0" != folderNewCourseDetailActivity.courseModel.getIsPaid().toString()) {
                    folderNewCourseDetailActivity.purchaseCourse(folderNewCourseDetailActivity.courseModel)
                } else {
                    Toast.makeText(folderNewCourseDetailActivity, AppUtils.getStringRes(R.string.price_invalid), 0).show()
                }
            }
            10 -> {
                val forgotPasswordActivity = self as ForgotPasswordActivity
                // When the check on the email-or-phone field returns true, only the prompt toast
                // is shown and no OTP request is made.
                if (androidx.appcompat.widget.a_2.r(forgotPasswordActivity.binding.emailOrPhoneInput)) {
                    Toast.makeText(
                        forgotPasswordActivity,
                        forgotPasswordActivity.resources.getString(R.string.please_enter_email_id_or_phn),
                        0
                    ).show()
                } else {
                    // Any earlier message is hidden and the progress dialog is shown before
                    // verifyEmailForOtp is called with the entered value and the activity, so the
                    // dialog is already visible while the request runs.
                    forgotPasswordActivity.binding.messageView.setVisibility(8)
                    val emailInput =
                        android.support.v4.media.a_2.d(forgotPasswordActivity.binding.emailOrPhoneInput)
                    forgotPasswordActivity.showProgressDialog(forgotPasswordActivity.resources.getString(R.string.sending_otp))
                    forgotPasswordActivity.dashboardViewModel.verifyEmailForOtp(emailInput, forgotPasswordActivity)
                }
            }
            11 -> {
                val googleDriveCourseActivity = self as GoogleDriveCourseActivity
                // Kind 11 only reveals the coupon layout; nothing is validated or sent.
                googleDriveCourseActivity.couponLayout.setVisibility(0)
            }
            12 -> {
                val instantDoubtsAnswerActivity = self as InstantDoubtsAnswerActivity
                // isFullScreen holds the toggle state: when true this branch returns to portrait,
                // when false it enters full screen, and each side flips the flag as its last step.
                if (instantDoubtsAnswerActivity.isFullScreen) {
                    instantDoubtsAnswerActivity.fullScreenButton.setImageDrawable(
                        androidx.core.content.ContextCompat.getDrawable(
                            instantDoubtsAnswerActivity, R.drawable.exo_controls_fullscreen_enter
                        )
                    )
                    // Clearing the system UI visibility flags to 0 brings the status and
                    // navigation bars back.
                    instantDoubtsAnswerActivity.getWindow().getDecorView()
                        .setSystemUiVisibility(0)
                    // getActionBarCompat can return null, so the action bar is shown again only
                    // when one exists.
                    if (instantDoubtsAnswerActivity.getActionBarCompat() != null) {
                        instantDoubtsAnswerActivity.getActionBarCompat()!!.show()
                    }
                    // Orientation 1 is SCREEN_ORIENTATION_PORTRAIT, and resize mode 0 is the
                    // player's fit mode.
                    instantDoubtsAnswerActivity.setRequestedOrientation(1)
                    (instantDoubtsAnswerActivity.binding.playerView as PlayerView).setResizeMode(0)
                    // The player view's layout params are cast to LinearLayout.LayoutParams, so
                    // its parent must be a LinearLayout or the cast throws; width -1 is
                    // MATCH_PARENT, and the height comes from the portrait dimension resource in
                    // pixels.
                    val layoutParams = ((instantDoubtsAnswerActivity.binding.playerView as PlayerView).getLayoutParams() as LinearLayout.LayoutParams)
                    layoutParams.width = -1
                    layoutParams.height = instantDoubtsAnswerActivity.getResources()
                        .getDimensionPixelSize(R.dimen.potrairtsize2)
                    (instantDoubtsAnswerActivity.binding.playerView as PlayerView).setLayoutParams(layoutParams)
                    instantDoubtsAnswerActivity.isFullScreen = false
                } else {
                    instantDoubtsAnswerActivity.fullScreenButton.setImageDrawable(
                        androidx.core.content.ContextCompat.getDrawable(
                            instantDoubtsAnswerActivity, R.drawable.exo_icon_fullscreen_exit
                        )
                    )
                    instantDoubtsAnswerActivity.getWindow().getDecorView()
                        .setSystemUiVisibility(4102)
                    // As when leaving full screen, the action bar is hidden only when
                    // getActionBarCompat returns one.
                    if (instantDoubtsAnswerActivity.getActionBarCompat() != null) {
                        instantDoubtsAnswerActivity.getActionBarCompat()!!.hide()
                    }
                    // Orientation 6 is SCREEN_ORIENTATION_SENSOR_LANDSCAPE, and the resize mode
                    // comes from AppUtils rather than being fixed.
                    instantDoubtsAnswerActivity.setRequestedOrientation(6)
                    (instantDoubtsAnswerActivity.binding.playerView as PlayerView).setResizeMode(AppUtils.getResizeMode())
                    // Both sizes set to -1 (MATCH_PARENT) make the player fill its LinearLayout
                    // parent in full screen.
                    val layoutParams2 = ((instantDoubtsAnswerActivity.binding.playerView as PlayerView).getLayoutParams() as LinearLayout.LayoutParams)
                    layoutParams2.width = -1
                    layoutParams2.height = -1
                    (instantDoubtsAnswerActivity.binding.playerView as PlayerView).setLayoutParams(layoutParams2)
                    instantDoubtsAnswerActivity.isFullScreen = true
                }
            }
            13 -> {
                val linkedCourseActivity = self as LinkedCourseActivity
                linkedCourseActivity.playBillingHelper.launchBillingFlow()
                linkedCourseActivity.paymentDialog.dismiss()
            }
            14 -> {
                val newOTPSignUpActivity = self as NewOTPSignUpActivity
                // Checks run in a fixed order and stop at the first failure, each with its own
                // Snackbar: network, name, email, district only when ViewFinder requires it, then
                // password, then state only when state selection is enabled.
                if (!AppUtils.isNetworkAvailable(newOTPSignUpActivity)) {
                    Snackbar.make(
                        newOTPSignUpActivity.binding.root,
                        newOTPSignUpActivity.resources.getString(R.string.no_internet_connection),
                        0
                    ).show()
                } else if (newOTPSignUpActivity.binding.nameInput.getText().toString().trim() == "") {
                    Snackbar.make(
                        newOTPSignUpActivity.binding.root,
                        newOTPSignUpActivity.resources.getString(R.string.enter_your_name),
                        0
                    ).show()
                } else if (!AppUtils.isValidEmail(newOTPSignUpActivity.binding.emailInput.getText().toString().trim())) {
                    Snackbar.make(
                        newOTPSignUpActivity.binding.root,
                        newOTPSignUpActivity.resources.getString(R.string.please_enter_your_email_id),
                        0
                    ).show()
                } else if (ViewFinder.isOtpDistrictRequired() && AppUtils.isEmptyText(newOTPSignUpActivity.binding.districtInput.getText().toString().trim())) {
                    Snackbar.make(
                        newOTPSignUpActivity.binding.root,
                        newOTPSignUpActivity.resources.getString(R.string.enter_district),
                        0
                    ).show()
                } else {
                    // The password rule depends on isStrongPasswordEnabled: strong mode needs a
                    // non-empty value matching passwordPattern, plain mode any non-empty value of
                    // at least 6 characters; for example "abc12" fails plain mode at 5 characters,
                    // while "abc123" passes.
                    val trim = newOTPSignUpActivity.binding.passwordInput.text.toString().trim()
                    if ((ViewFinder.isStrongPasswordEnabled() && (AppUtils.isEmptyText(trim) || !newOTPSignUpActivity.passwordPattern.matcher(
                            trim
                        ).matches())) || (!ViewFinder.isStrongPasswordEnabled() && (AppUtils.isEmptyText(trim) || trim.length < 6))
                    ) {
                        // The message names the rule that was applied, and unlike the other checks
                        // it is a long Toast (duration 1) rather than a Snackbar.
                        if (ViewFinder.isStrongPasswordEnabled()) {
                            Toast.makeText(
                                newOTPSignUpActivity,
                                newOTPSignUpActivity.resources.getString(R.string.password_validation_extra),
                                1
                            ).show()
                        } else {
                            Toast.makeText(
                                newOTPSignUpActivity,
                                newOTPSignUpActivity.resources.getString(R.string.password_validation),
                                1
                            ).show()
                        }
                    } else if (newOTPSignUpActivity.binding.stateSpinner.getSelectedItemPosition() == 0 && ViewFinder.isStateSelectionEnabled()) {
                        // Spinner position 0 counts as no state chosen, but it blocks sign-up only
                        // when state selection is enabled.
                        Snackbar.make(
                            newOTPSignUpActivity.binding.root,
                            newOTPSignUpActivity.resources.getString(R.string.please_select_state),
                            0
                        ).show()
                    } else {
                        // The progress bar is shown and the submit button disabled before the
                        // request, so a second tap cannot send another request; nothing in this
                        // listener turns them back.
                        newOTPSignUpActivity.binding.progressBar.setVisibility(0)
                        newOTPSignUpActivity.binding.submitButton.setEnabled(false)
                        newOTPSignUpActivity.binding.submitButton.setClickable(false)
                        // The state text is sent only when state selection is enabled, otherwise
                        // an empty string; the password is trimmed the same way it was when
                        // validated above.
                        newOTPSignUpActivity.dashboardViewModel.signUpOtp(
                            newOTPSignUpActivity.otpToken,
                            android.support.v4.media.c_2.d(newOTPSignUpActivity.binding.nameInput),
                            if (ViewFinder.isStateSelectionEnabled()) newOTPSignUpActivity.binding.stateSpinner.getSelectedItem().toString() else "",
                            android.support.v4.media.c_2.d(newOTPSignUpActivity.binding.emailInput),
                            newOTPSignUpActivity.binding.passwordInput.text.toString().trim(),
                            "",
                            android.support.v4.media.c_2.d(newOTPSignUpActivity.binding.districtInput),
                            android.support.v4.media.c_2.d(newOTPSignUpActivity.binding.referralInput),
                            android.support.v4.media.c_2.d(newOTPSignUpActivity.binding.cityInput),
                            newOTPSignUpActivity
                        )
                    }
                }
            }
            15 -> {
                val newPDFViewerActivity = self as NewPDFViewerActivity
                // downloadRequested is set before the download starts and stays true even if
                // downloadFile throws IOException, which is only printed.
                newPDFViewerActivity.downloadRequested = true
                try {
                    Toast.makeText(newPDFViewerActivity, "Downloading File", 1).show()
                    newPDFViewerActivity.downloadFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            16 -> {
                val oTPSignUpActivity = self as OTPSignUpActivity
                // Runs the same checks as kind 14, with three differences: the district test is
                // inverted so its Snackbar sits in the final else, the state spinner is always
                // required, and the password pattern is the static
                // OTPSignUpActivity.PASSWORD_PATTERN.
                if (!AppUtils.isNetworkAvailable(oTPSignUpActivity)) {
                    Snackbar.make(
                        oTPSignUpActivity.binding.root,
                        oTPSignUpActivity.resources.getString(R.string.no_internet_connection),
                        0
                    ).show()
                } else if (oTPSignUpActivity.binding.nameInput.getText().toString().trim().equals("", ignoreCase = true)) {
                    Snackbar.make(
                        oTPSignUpActivity.binding.root,
                        oTPSignUpActivity.resources.getString(R.string.enter_your_name),
                        0
                    ).show()
                } else if (!AppUtils.isValidEmail(oTPSignUpActivity.binding.emailInput.getText().toString().trim())) {
                    Snackbar.make(
                        oTPSignUpActivity.binding.root,
                        oTPSignUpActivity.resources.getString(R.string.please_enter_your_email_id),
                        0
                    ).show()
                } else if (!ViewFinder.isOtpDistrictRequired() || !AppUtils.isEmptyText(
                        oTPSignUpActivity.binding.districtInput.getText().toString().trim()
                    )
                ) {
                    // Reached only when the district is not required or has been filled in.
                    val trim2 = oTPSignUpActivity.binding.passwordInput.getText().toString().trim()
                    if ((ViewFinder.isStrongPasswordEnabled() && (AppUtils.isEmptyText(trim2) || !OTPSignUpActivity.PASSWORD_PATTERN.matcher(
                            trim2
                        ).matches())) || (!ViewFinder.isStrongPasswordEnabled() && (AppUtils.isEmptyText(trim2) || trim2.length < 6))
                    ) {
                        // The failure messages are shown with the activity's activity field as
                        // context, where kind 14 used the screen itself.
                        if (ViewFinder.isStrongPasswordEnabled()) {
                            Toast.makeText(
                                oTPSignUpActivity.activity,
                                oTPSignUpActivity.resources.getString(R.string.password_validation_extra),
                                1
                            ).show()
                        } else {
                            Toast.makeText(
                                oTPSignUpActivity.activity,
                                oTPSignUpActivity.resources.getString(R.string.password_validation),
                                1
                            ).show()
                        }
                    } else if (oTPSignUpActivity.binding.stateSpinner.getSelectedItemPosition() == 0) {
                        // Unlike kind 14, position 0 blocks sign-up here whether or not state
                        // selection is enabled.
                        Snackbar.make(
                            oTPSignUpActivity.binding.root,
                            oTPSignUpActivity.resources.getString(R.string.please_select_state),
                            0
                        ).show()
                    } else {
                        oTPSignUpActivity.binding.progressBar.setVisibility(0)
                        oTPSignUpActivity.binding.submitButton.setEnabled(false)
                        oTPSignUpActivity.binding.submitButton.setClickable(false)
                        // This screen always sends the spinner's state text and passes empty
                        // strings for the referral and city fields.
                        oTPSignUpActivity.dashboardViewModel.signUpOtp(
                            oTPSignUpActivity.otpToken,
                            android.support.v4.media.a_2.d(oTPSignUpActivity.binding.nameInput),
                            oTPSignUpActivity.binding.stateSpinner.getSelectedItem().toString(),
                            android.support.v4.media.a_2.d(oTPSignUpActivity.binding.emailInput),
                            oTPSignUpActivity.binding.passwordInput.getText().toString().trim(),
                            "",
                            android.support.v4.media.a_2.d(oTPSignUpActivity.binding.districtInput),
                            "",
                            "",
                            oTPSignUpActivity
                        )
                    }
                } else {
                    // Reached only when the district is required by ViewFinder and left empty.
                    Snackbar.make(
                        oTPSignUpActivity.binding.root,
                        oTPSignUpActivity.resources.getString(R.string.enter_district),
                        0
                    ).show()
                }
            }
            17 -> {
                val offlineCenterCoursesActivity = self as OfflineCenterCoursesActivity
                // Kind 17 only makes the loading view visible.
                offlineCenterCoursesActivity.loadingView.setVisibility(0)
            }
            18 -> {
                val onBoardingActivity = self as OnBoardingActivity
                // getNextPosition is read twice; once it exceeds 2 onboarding ends by opening
                // OpeningActivity and finishing itself, otherwise the pager moves to that index;
                // for example 3 leaves the screen while 2 shows the third page.
                if (onBoardingActivity.getNextPosition() > 2) {
                    onBoardingActivity.startActivity(Intent(onBoardingActivity, OpeningActivity::class.java))
                    onBoardingActivity.finish()
                } else {
                    (onBoardingActivity.binding.pager as ViewPager).setCurrentItem(onBoardingActivity.getNextPosition())
                }
            }
            19 -> {
                val openingActivity = self as OpeningActivity
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                val intent = Intent("android.intent.action.DIAL")
                intent.setData(Uri.parse("tel:5550100123"))
                openingActivity.startActivity(intent)
            }
            20 -> {
                val pDFNotesDynamicActivity = self as PDFNotesDynamicActivity
                // Kind 20 only shows the dialog view.
                pDFNotesDynamicActivity.dialogView.setVisibility(0)
            }
            21 -> {
                val pdfWebViewActivity = self as PdfWebViewActivity
                // Download is disabled and the button hidden before any permission check, so the
                // button stays hidden even when the branch ends by asking for permission instead.
                pdfWebViewActivity.isDownloadEnabled = false
                val pdfUrl = pdfWebViewActivity.pdfUrl
                val folderName = pdfWebViewActivity.folderName
                (pdfWebViewActivity.binding.downloadButton as FloatingActionButton).setVisibility(8)
                // From API 33 on, READ_EXTERNAL_STORAGE is not checked. The download model is
                // built the same way as in the branch below.
                if (Build.VERSION.SDK_INT >= 33) {
                    // The model is first built from the selected course; any exception while
                    // reading it falls back to the same model with the default course name from
                    // getCourseNameOrDefault(null) and an empty course id.
                    val downloadModel = try {
                        val selectedCourseModel = pdfWebViewActivity.courseViewModel.getSelectedCourseModel()
                        val randomTransactionId = AppUtils.getRandomTransactionId(
                            pdfWebViewActivity.loginManager.isTester(), pdfWebViewActivity
                        )
                        val displayName = pdfWebViewActivity.pdfTitle
                        val courseNameOrDefault = AppUtils.getCourseNameOrDefault(selectedCourseModel)
                        val courseId = selectedCourseModel.getId()
                        // Arguments are positional: "0", folder name, "", the PDF URL, a
                        // transaction id, type "pdf", "0", the title, course name, course id and
                        // "-1".
                        NewDownloadModel(
                            "0", folderName, "", pdfUrl, randomTransactionId, "pdf",
                            "0", displayName, courseNameOrDefault, courseId, "-1"
                        )
                    } catch (e: Exception) {
                        NewDownloadModel(
                            "0", folderName, "", pdfUrl, AppUtils.getRandomTransactionId(
                                pdfWebViewActivity.loginManager.isTester(), pdfWebViewActivity
                            ), "pdf", "0", pdfWebViewActivity.pdfTitle, AppUtils.getCourseNameOrDefault(null), "", "-1"
                        )
                    }
                    // Encryption is marked with "1" and the key attached only when encryptionKey
                    // is non-empty; otherwise the model keeps whatever defaults it was built with.
                    if (!AppUtils.isEmptyText(pdfWebViewActivity.encryptionKey)) {
                        downloadModel.setEncryption("1")
                        downloadModel.setKey(pdfWebViewActivity.encryptionKey)
                    }
                    // The model reaches the downloads screen through downloadViewModel, not
                    // through the Intent; the Intent carries only the extra tab set to 1.
                    pdfWebViewActivity.downloadViewModel.setLatestPdfDownloadModel(downloadModel)
                    val intent2 = Intent(pdfWebViewActivity, DownloadsActivity::class.java)
                    intent2.putExtra("tab", 1)
                    // finish only schedules this activity to close, so calling startActivity on it
                    // afterwards still launches DownloadsActivity.
                    pdfWebViewActivity.finish()
                    pdfWebViewActivity.startActivity(intent2)
                } else if (androidx.core.content.ContextCompat.checkSelfPermission(
                        pdfWebViewActivity, "android.permission.READ_EXTERNAL_STORAGE"
                    ) == 0
                ) {
                    // Below API 33 the same model is built and handed over only when
                    // READ_EXTERNAL_STORAGE is granted; a result of 0 from checkSelfPermission is
                    // PERMISSION_GRANTED.
                    val downloadModel = try {
                        val selectedCourseModel2 = pdfWebViewActivity.courseViewModel.getSelectedCourseModel()
                        val randomTransactionId2 = AppUtils.getRandomTransactionId(
                            pdfWebViewActivity.loginManager.isTester(), pdfWebViewActivity
                        )
                        val displayName2 = pdfWebViewActivity.pdfTitle
                        val courseNameOrDefault2 = AppUtils.getCourseNameOrDefault(selectedCourseModel2)
                        val courseId2 = selectedCourseModel2.getId()
                        NewDownloadModel(
                            "0", folderName, "", pdfUrl, randomTransactionId2, "pdf",
                            "0", displayName2, courseNameOrDefault2, courseId2, "-1"
                        )
                    } catch (e2: Exception) {
                        NewDownloadModel(
                            "0", folderName, "", pdfUrl, AppUtils.getRandomTransactionId(
                                pdfWebViewActivity.loginManager.isTester(), pdfWebViewActivity
                            ), "pdf", "0", pdfWebViewActivity.pdfTitle, AppUtils.getCourseNameOrDefault(null), "", "-1"
                        )
                    }
                    if (!AppUtils.isEmptyText(pdfWebViewActivity.encryptionKey)) {
                        downloadModel.setEncryption("1")
                        downloadModel.setKey(pdfWebViewActivity.encryptionKey)
                    }
                    pdfWebViewActivity.downloadViewModel.setLatestPdfDownloadModel(downloadModel)
                    val intent3 = Intent(pdfWebViewActivity, DownloadsActivity::class.java)
                    intent3.putExtra("tab", 1)
                    pdfWebViewActivity.finish()
                    pdfWebViewActivity.startActivity(intent3)
                } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(
                        pdfWebViewActivity, "android.permission.READ_EXTERNAL_STORAGE"
                    )
                ) {
                    // When the system says a rationale is due, a long toast explains the need
                    // before asking again; both request paths use code 10011, which comes back to
                    // the activity's onRequestPermissionsResult.
                    Toast.makeText(
                        pdfWebViewActivity,
                        pdfWebViewActivity.resources.getString(R.string.storage_permission),
                        1
                    ).show()
                    androidx.core.app.ActivityCompat.requestPermissions(
                        pdfWebViewActivity, arrayOf("android.permission.READ_EXTERNAL_STORAGE"), 10011
                    )
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(
                        pdfWebViewActivity, arrayOf("android.permission.READ_EXTERNAL_STORAGE"), 10011
                    )
                }
            }
            22 -> {
                val playerRecordYoutube2Activity = self as PlayerRecordYoutube2Activity
                // Uses the same permission steps as kind 21, but the work is startDownload, the
                // toast is short, and the request code comes from the activity's
                // storagePermissionRequestCode.
                if (Build.VERSION.SDK_INT >= 33) {
                    playerRecordYoutube2Activity.startDownload()
                } else if (androidx.core.content.ContextCompat.checkSelfPermission(
                        playerRecordYoutube2Activity, "android.permission.READ_EXTERNAL_STORAGE"
                    ) == 0
                ) {
                    playerRecordYoutube2Activity.startDownload()
                } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(
                        playerRecordYoutube2Activity, "android.permission.READ_EXTERNAL_STORAGE"
                    )
                ) {
                    Toast.makeText(
                        playerRecordYoutube2Activity,
                        playerRecordYoutube2Activity.resources.getString(R.string.storage_permission),
                        0
                    ).show()
                    androidx.core.app.ActivityCompat.requestPermissions(
                        playerRecordYoutube2Activity, arrayOf("android.permission.READ_EXTERNAL_STORAGE"), playerRecordYoutube2Activity.storagePermissionRequestCode
                    )
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(
                        playerRecordYoutube2Activity, arrayOf("android.permission.READ_EXTERNAL_STORAGE"), playerRecordYoutube2Activity.storagePermissionRequestCode
                    )
                }
            }
            23 -> {
                val preferenceCategoryActivity = self as PreferenceCategoryActivity
                // A selectedPosition of -1 means no category has been chosen, and only the toast
                // is shown.
                val position = preferenceCategoryActivity.selectedPosition
                if (position == -1) {
                    Toast.makeText(
                        preferenceCategoryActivity,
                        preferenceCategoryActivity.resources.getString(R.string.no_category_selected),
                        0
                    ).show()
                } else {
                    cm.a_2.b(
                        preferenceCategoryActivity.categories.get(position).getName()
                    )
                    // The category id is read again through selectedPosition, the value checked
                    // above, and sent with the app category parsed from LoginSessionPrefs.
                    preferenceCategoryActivity.categoryViewModel.postUserCategory(
                        preferenceCategoryActivity,
                        preferenceCategoryActivity.categories.get(preferenceCategoryActivity.selectedPosition).getId(),
                        AppUtils.parseAppCategory(LoginSessionPrefs.getInstance().getAppCategory())
                    )
                }
            }
            24 -> {
                val referralActivity = self as ReferralActivity
                val shareMessage = referralActivity.shareMessage
                try {
                    val packageManager = referralActivity.getPackageManager()
                    // The Intent opens the share URL with the message appended and is first
                    // limited to one app package; if no installed activity resolves it, a second
                    // package is tried.
                    val waIntent = Intent("android.intent.action.VIEW").apply {
                        data = Uri.parse("https://api.whatsapp.com/send?text=" + shareMessage)
                        setPackage("com.whatsapp")
                    }
                    // resolveActivity returns null when no installed activity handles the Intent,
                    // which is how a missing app is detected before startActivity.
                    if (waIntent.resolveActivity(packageManager) != null) {
                        referralActivity.startActivity(waIntent)
                    } else {
                        waIntent.setPackage("com.whatsapp.w4b")
                        if (waIntent.resolveActivity(packageManager) != null) {
                            referralActivity.startActivity(waIntent)
                        } else {
                            // Reached when neither package resolves; the same no-app toast is used
                            // when starting the activity throws.
                            Toast.makeText(
                                referralActivity,
                                referralActivity.resources.getString(R.string.no_whatsapp),
                                0
                            ).show()
                        }
                    }
                } catch (e3: Exception) {
                    cm.a_2.b(e3.toString())
                    Toast.makeText(
                        referralActivity,
                        referralActivity.resources.getString(R.string.no_whatsapp),
                        0
                    ).show()
                }
            }
            25 -> {
                val settingActivity = self as SettingActivity
                // Once ACTIVATE_SCREENSHOT is true, taps only show a notice and the tap counter is
                // left unchanged.
                if (settingActivity.sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false)) {
                    Toast.makeText(settingActivity, "Screenshot Already Enabled", 0).show()
                } else {
                    // Below 7 each tap increments the counter; at 7 the remote fetch runs and the
                    // counter resets to 1. For example, from 1 six taps raise it to 7 and the
                    // seventh tap fetches. A value above 7 is neither incremented nor reset.
                    val curr = settingActivity.screenshotTapCount
                    if (curr == 7) {
                        // Seventh tap: fetch the remote config that can unlock screenshots
                        val remoteConfig = FirebaseApp.getInstance().get(af.f_2::class.java).c()
                        val settingsBuilder = af.b_2.a_2()
                        settingsBuilder.a = 3600L
                        val settings = af.b_2(settingsBuilder)
                        Tasks.call(remoteConfig.b, ConfigFetchHandler(remoteConfig, settings, 1))
                        // The success and failure listeners run later on the Task, after this
                        // click has returned; DialogSignInHandler receives the activity and the
                        // config, FailureHandler the activity.
                        remoteConfig.a()
                            .addOnSuccessListener(
                                DialogSignInHandler(settingActivity, remoteConfig, 0)::onSuccess
                            )
                            .addOnFailureListener(FailureHandler(settingActivity, 0))
                        // The reset to 1 happens right away, before any fetch result, so seven
                        // more taps are needed to trigger another fetch.
                        settingActivity.screenshotTapCount = 1
                    } else if (curr < 7) {
                        settingActivity.screenshotTapCount = curr + 1
                    }
                }
            }
            // Kind 26 runs the sign-up checks in submitSignUp.
            26 -> submitSignUp()
            27 -> {
                // Kind 27 comes from SliderCourseHelper, whose activity holds the course; the
                // notification uses PurchaseType.Course rather than FolderCourse and is saved
                // before purchaseCourse is started with the course id.
                val holder = self as SliderCourseHelper
                val mainActivity = holder.activity
                val courseName = mainActivity.courseModel.getCourseName()
                val courseId2 = holder.activity.courseModel.getId()
                val courseThumbnail = holder.activity.courseModel.getCourseThumbnail()
                val testSeriesId = holder.activity.courseModel.getTest_series_id()
                AppUtils.savePurchaseNotification(
                    mainActivity,
                    PurchaseNotificationModel(
                        courseName,
                        courseId2,
                        courseThumbnail,
                        testSeriesId,
                        PurchaseType.Course
                    )
                )
                holder.activity.purchaseCourse(holder.activity.courseModel.getId())
            }
            28 -> {
                val storeSearchActivity = self as StoreSearchActivity
                // Kind 28, like kind 4, delegates to the activity's normal back handling.
                storeSearchActivity.onBackPressed()
            }
            else -> {
                (self as StudyMaterialActivity).binding.overlay.setVisibility(0)
            }
        }
    }

    /**
     * The terms checkbox is tested first with an early return; all later checks form one else-if
     * chain, so at most one message is shown per tap and allValid records whether any check
     * failed. Only when all pass are the progress bar and submit button changed and
     * makeUserToSignUp called.
     */
    private fun submitSignUp() {
        val signUpActivity = self as SignUpActivity
        if (!signUpActivity.binding.termsCheckBox.isChecked) {
            Snackbar.make(
                signUpActivity.binding.root,
                "Agree the Terms and Conditions to proceed.", Snackbar.LENGTH_SHORT
            ).show()
            return
        }
        var allValid = true
        // The keyboard is hidden once the terms box is ticked, whether or not the later checks
        // pass.
        AppUtils.hideKeyboard(signUpActivity)
        if (!AppUtils.isNetworkAvailable(signUpActivity)) {
            Snackbar.make(
                signUpActivity.binding.root,
                signUpActivity.getResources().getString(R.string.no_internet_connection),
                Snackbar.LENGTH_SHORT
            ).show()
            allValid = false
        } else if (!validatePassword(
                signUpActivity.binding.passwordInput.getText().toString().trim()
            )
        ) {
            // validatePassword shows its own Toast, so no Snackbar is added here; because the
            // password is checked before name, phone and email, a bad password hides any errors in
            // those fields.
            allValid = false
        } else if (!InputValidator.isValidText(signUpActivity.binding.nameInput.getText().toString().trim())) {
            Snackbar.make(
                signUpActivity.binding.root,
                signUpActivity.getResources().getString(R.string.enter_your_name),
                Snackbar.LENGTH_SHORT
            ).show()
            allValid = false
        } else if (!InputValidator.isValidPhone(signUpActivity.binding.phoneInput.getText().toString().trim())) {
            Snackbar.make(
                signUpActivity.binding.root,
                signUpActivity.getResources().getString(R.string.please_enter_your_phone_number_validation),
                Snackbar.LENGTH_SHORT
            ).show()
            allValid = false
        } else if (!InputValidator.isValidEmail(signUpActivity.binding.emailInput.getText().toString().trim())) {
            Snackbar.make(
                signUpActivity.binding.root,
                signUpActivity.getResources().getString(R.string.please_enter_your_email_id),
                Snackbar.LENGTH_SHORT
            ).show()
            allValid = false
        } else {
            InputValidator.isValidText(signUpActivity.binding.referralInput.getText().toString().trim())
            // District is checked only when ViewFinder requires it, and state only when state
            // selection is enabled, with spinner position 0 meaning no state chosen.
            if (ViewFinder.isDistrictRequired() && !InputValidator.isValidText(
                    signUpActivity.binding.districtInput.getText().toString().trim()
                )
            ) {
                Snackbar.make(
                    signUpActivity.binding.root,
                    signUpActivity.getResources().getString(R.string.enter_district),
                    Snackbar.LENGTH_SHORT
                ).show()
                allValid = false
            } else if (ViewFinder.isStateSelectionEnabled() && signUpActivity.binding.stateSpinner.getSelectedItemPosition() == 0) {
                Snackbar.make(
                    signUpActivity.binding.root,
                    signUpActivity.getResources().getString(R.string.please_select_state),
                    Snackbar.LENGTH_SHORT
                ).show()
                allValid = false
            }
        }
        // allValid is still true only when no check above failed.
        if (allValid) {
            // Progress is shown and the submit button disabled before the request, so a repeated
            // tap cannot submit the same form twice.
            signUpActivity.binding.progressBar.setVisibility(View.VISIBLE)
            signUpActivity.binding.submitButton.setEnabled(false)
            signUpActivity.binding.submitButton.setClickable(false)
            val authenticationViewModel = signUpActivity.authenticationViewModel
            val signUpActivityParam = signUpActivity.activity
            val signUpActivityParam2 =
                android.support.v4.media.a_2.d(signUpActivity.binding.emailInput)
            val signUpActivityParam3 =
                android.support.v4.media.a_2.d(signUpActivity.binding.phoneInput)
            val signUpActivityParam4 =
                android.support.v4.media.a_2.d(signUpActivity.binding.nameInput)
            val signUpActivityParam5 =
                android.support.v4.media.a_2.d(signUpActivity.binding.referralInput)
            // State and district fall back to empty strings when those features are off, matching
            // the checks above that skipped them.
            val signUpActivityParam6 =
                if (ViewFinder.isStateSelectionEnabled()) signUpActivity.binding.stateSpinner.getSelectedItem()
                    .toString() else ""
            val signUpActivityParam7 =
                signUpActivity.binding.passwordInput.getText().toString().trim()
            // Besides the form values, the login manager, progress bar and submit button are
            // passed on to makeUserToSignUp.
            val signUpActivityParam8 = signUpActivity.loginManager
            val signUpActivityParam9 = signUpActivity.binding.progressBar
            val signUpActivityParam10 = signUpActivity.binding.submitButton
            val signUpActivityParam11 =
                if (ViewFinder.isDistrictRequired()) android.support.v4.media.a_2.d(signUpActivity.binding.districtInput) else ""
            authenticationViewModel.makeUserToSignUp(
                signUpActivityParam,
                signUpActivityParam2,
                signUpActivityParam3,
                signUpActivityParam4,
                signUpActivityParam5,
                signUpActivityParam6,
                signUpActivityParam7,
                signUpActivityParam8,
                signUpActivityParam9,
                signUpActivityParam10,
                signUpActivityParam11
            )
        }
    }

    /**
     * Applies the same rule as the OTP screens: strong mode needs a non-empty value matching
     * SignUpActivity.PASSWORD_PATTERN, plain mode any non-empty value of at least 6 characters. On
     * failure it shows the matching short Toast and returns false; for example "" and "12345" both
     * fail plain mode.
     */
    private fun validatePassword(password: String): Boolean {
        return if (ViewFinder.isStrongPasswordEnabled()) {
            if (AppUtils.isEmptyText(password) || !SignUpActivity.PASSWORD_PATTERN.matcher(password).matches()) {
                Toast.makeText(this.self as SignUpActivity, (this.self as SignUpActivity).resources.getString(R.string.password_validation_extra), Toast.LENGTH_SHORT).show()
                false
            } else {
                true
            }
        } else {
            if (!AppUtils.isEmptyText(password) && password.length >= 6) {
                true
            } else {
                Toast.makeText(this.self as SignUpActivity, (this.self as SignUpActivity).resources.getString(R.string.password_validation), Toast.LENGTH_SHORT).show()
                false
            }
        }
    }
}
