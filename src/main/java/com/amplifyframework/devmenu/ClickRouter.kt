/*
 * Routes a view click to one of many screens, choosing the branch by an integer action code fixed
 * when the listener is built. Each branch casts the stored target to the screen type it expects,
 * then works directly on that screen's public fields, bindings, dialogs and view models. The work
 * includes opening pickers and dialogs, asking for permissions, starting payments, validating
 * forms, starting other activities and switching the screen orientation. Any code not matched by 0
 * to 28 falls through to the last branch, which treats the target as the upload image screen.
 */
package com.amplifyframework.devmenu

import android.Manifest
import android.app.TimePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager

import com.tornevo.core.activity.EligibilityCalculatorResultActivity
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.NewSignUpPostModel
import com.tornevo.core.model.RecordedCommentModel
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.starwebindia.shubhamclassesapp.R

import androidx.core.content.res.ResourcesCompat

import java.io.File
import java.io.IOException
import java.util.Calendar


import app.ui2.AppUtils
import app.compat.DelayedAction
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.config.AppConstants
import app.ui2.AppUtils as CommonUtils
import validation.InputValidator as FormValidator

/**
 * Both values are fixed at construction, so one instance serves one kind of button. The target is
 * cast only inside onClick, so a target paired with the wrong code throws ClassCastException at
 * click time, not when the listener is created.
 */
class ClickRouter(val target: Any, val actionCode: Int) : View.OnClickListener {

    /**
     * Only actionCode picks the branch. Any value outside 0 to 28, including a negative one,
     * reaches the else branch.
     */
    override fun onClick(view: View) {
        when (actionCode) {
            // Code 0 does no work here; it passes the fragment and the clicked view to the
            // fragment's static handler.
            0 -> DevMenuLogsFragment.handleViewClick(target as DevMenuLogsFragment, view)
            1 -> { // AadharActivity
                val activity = target as com.tornevo.core.activity.AadharActivity
                val galleryIntent: Intent
                // With storage permission, the image picker opens at once. Without it, permission
                // is requested through galleryLauncher and no picker is opened by this click.
                if (CommonUtils.isStoragePermissionGranted(activity)) {
                    galleryIntent = Intent()
                    galleryIntent.type = "image/*"
                    galleryIntent.action = Intent.ACTION_PICK
                    activity.intentLauncher.launch(
                        Intent.createChooser(
                            galleryIntent,
                            CommonUtils.getStringResource(R.string.select_image)
                        )
                    )
                } else {
                    CommonUtils.requestStoragePermission(activity.galleryLauncher)
                }
            }
            2 -> { // AlarmSetActivity
                val activity = target as com.tornevo.core.activity.AlarmSetActivity
                val calendar = Calendar.getInstance()
                // A clone is stored on the activity, so later changes to activity.calendar do not
                // touch the instance that the hour and minute are read from. The picker opens at
                // the current time.
                activity.calendar = calendar.clone() as Calendar
                val hour = calendar[Calendar.HOUR_OF_DAY]
                val minute = calendar[Calendar.MINUTE]
                // The final false selects a 12-hour clock with AM and PM. The chosen time goes to
                // TimeSetListener, which is built around the same activity.
                val timePickerDialog =
                    TimePickerDialog(
                        activity,
                        com.tornevo.core.activity.AlarmSetActivity.TimeSetListener(activity),
                        hour,
                        minute,
                        false
                    )
                timePickerDialog.setTitle("Select Sleeping Time")
                timePickerDialog.show()
            }
            3 -> { // BookOrderDetailActivity
                val activity = target as com.tornevo.core.activity.BookOrderDetailActivity
                // This only reveals the coupon entry area. No request is sent from this branch.
                activity.paymentsBinding.couponLayout.visibility = View.VISIBLE
            }
            4 -> { // CartActivity
                val activity = target as com.tornevo.core.activity.CartActivity
                // The dialog is closed before the payment starts. The price string has its "EMI -
                // " prefix removed, so "EMI - 4999" becomes "4999". That text goes through
                // getTransactionPrice and the result is converted to Long. The coupon text is
                // passed as typed and may be empty.
                activity.paymentDialog.dismiss()
                activity.bharatXViewModel.initiatePayment(
                    activity,
                    activity.paymentViewModel.getTransactionPrice(
                        (activity.orderModel.item as CourseModel).price.replace("EMI - ", "")
                    ).toLong(),
                    activity.orderModel.itemType, activity.orderModel.itemId,
                    activity.paymentBinding.couponText.text.toString()
                )
            }
            5 -> { // CategorizedCourseActivity
                val activity = target as com.tornevo.core.activity.CategorizedCourseActivity
                // The list is refreshed first and the dialog closed afterwards, both on the same
                // click.
                activity.helper.refresh()
                activity.dialog.dismiss()
            }
            6 -> { // CounsellingActivity
                val activity = target as com.tornevo.core.activity.CounsellingActivity
                // The !! throws NullPointerException if paymentDialog is null, so the dialog must
                // exist before this button can be clicked. The payment call uses the selected
                // model's cPrice.
                activity.paymentDialog!!.dismiss()
                activity.viewModel.startPaymentApi(
                    activity, activity.courseId, activity.batchId,
                    activity.selectedModel.cPrice, com.tornevo.core.model.PaymentType.RAZORPAY
                )
            }
            7 -> { // CourseInstallmentActivity
                val activity = target as com.tornevo.core.activity.CourseInstallmentActivity
                activity.paymentDialogBinding.couponLayout.visibility = View.VISIBLE
            }
            8 -> { // EPSpecialWatchActivity
                val activity = target as com.tornevo.core.activity.EPSpecialWatchActivity
                // A request is made only when either storage permission is missing. If the system
                // says a rationale should be shown, a toast appears before the request is made.
                // When both permissions are granted, the click does nothing.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) || ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        Toast.makeText(
                            activity,
                            activity.resources.getString(R.string.storage_permission),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    run {
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ),
                            activity.permissionRequestCode
                        )
                    }
                }
            }
            9 -> { // EligibilityCalculatorActivity
                val activity = target as com.tornevo.core.activity.EligibilityCalculatorActivity
                // A missing attempt history stops the flow with a toast. Nothing else on the
                // screen changes in that case.
                if (activity.calculatorModel.attemptHistory == null) {
                    Toast.makeText(activity, "Please select attempt history", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // The log tag and the "onCreate" text are fixed strings, even though this runs
                    // on a click.
                    Log.d(
                        "EligibilityCalculatorActivity",
                        "onCreate: " + activity.calculatorModel.toString()
                    )
                    // The bar and the label are set to 100 before the result screen opens.
                    activity.progressBar.progress = 100
                    activity.resultText.text = "100%"
                    val resultIntent =
                        Intent(activity, EligibilityCalculatorResultActivity::class.java)
                    // The model travels under the key "calculator_model". putExtra only accepts it
                    // if the model type is Parcelable or Serializable.
                    resultIntent.putExtra(
                        "calculator_model",
                        activity.calculatorModel
                    )
                    activity.startActivity(resultIntent)
                    // finish runs after startActivity, so pressing back on the result screen does
                    // not return to the calculator.
                    activity.finish()
                }
            }
            10 -> { // FolderCourseTabContentsActivity
                val activity = target as com.tornevo.core.activity.FolderCourseTabContentsActivity
                val intent =
                    Intent(activity, com.tornevo.core.activity.FolderCourseChatRoomsActivity::class.java)
                // The chat rooms screen gets isFolder set to true. No other extra is passed.
                intent.putExtra("isFolder", true)
                activity.startActivity(intent)
            }
            11 -> { // ForgotPasswordActivity
                val activity = target as com.tornevo.core.activity.ForgotPasswordActivity
                // Only emailOrPhone is checked for empty. otpOne and otpTwo are read as they stand
                // and stored on the activity before the verify call.
                if (activity.binding.emailOrPhone.text.toString().isEmpty()) {
                    Toast.makeText(
                        activity,
                        activity.getResources().getString(R.string.otp_message_email_phone),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The input is hidden and the progress message shown before the call, which
                    // receives the activity itself as its third argument.
                    activity.binding.emailOrPhone.visibility = View.GONE
                    activity.otp1 = activity.binding.otpOne.text.toString()
                    activity.otp2 = activity.binding.otpTwo.text.toString()
                    activity.showProgressMessage(activity.getResources().getString(R.string.verifying_otp))
                    activity.authViewModel.resetPasswordVerifyOTP(
                        activity.otp1,
                        activity.otp2,
                        activity
                    )
                }
            }
            12 -> { // InstructorSearchActivity
                val activity = target as com.tornevo.core.activity.InstructorSearchActivity
                // The whole click is handed to the activity's refreshList.
                activity.refreshList()
            }
            13 -> { // LinkedCourseActivity
                val activity = target as com.tornevo.core.activity.LinkedCourseActivity
                activity.paymentsBinding.couponLayout.visibility = View.VISIBLE
            }
            14 -> { // MyCourseActivity
                val activity = target as com.tornevo.core.activity.MyCourseActivity
                val purchasedFragment = activity.purchasedFragment
                val curSelection: String = ""
                // The pager moves only when curSelection is non-empty and is one of tabTitles. Its
                // page index is then the title's position in that list, so a title at position 2
                // selects page 2.
                if (!CommonUtils.isEmpty(curSelection) && purchasedFragment.tabTitles.contains(curSelection)) {
                    (purchasedFragment.binding.subtitleView as ViewPager).currentItem =
                        purchasedFragment.tabTitles.indexOf(curSelection)
                }
            }
            15 -> { // MyPurchaseActivity
                val activity = target as com.tornevo.core.activity.MyPurchaseActivity
                // This only shows the progress container. Nothing here hides it again.
                activity.binding.progressContainer.visibility = View.VISIBLE
            }
            16 -> { // NewPDFViewerActivity
                val activity = target as com.tornevo.core.activity.NewPDFViewerActivity
                val orientation: Int
                // The branch is chosen by the current flag. When fullscreen, the normal icon is
                // set and UNSPECIFIED hands orientation back to the system. Otherwise the
                // fullscreen icon is set and SENSOR_LANDSCAPE locks to either landscape direction.
                // The flag flips last, so starting from false gives landscape and leaves the flag
                // true.
                if (activity.isFullscreen) {
                    (activity.binding.thirdView as ExtendedFloatingActionButton).icon =
                        ResourcesCompat.getDrawable(
                            activity.resources,
                            R.drawable.youtube_normal_icon,
                            activity.theme
                        )
                    orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                } else {
                    (activity.binding.thirdView as ExtendedFloatingActionButton).icon =
                        ResourcesCompat.getDrawable(
                            activity.resources,
                            R.drawable.youtube_fullscreen_icon,
                            activity.theme
                        )
                    orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
                activity.requestedOrientation = orientation
                activity.isFullscreen = !activity.isFullscreen
            }
            17 -> { // NewSignUpActivity
                val activity = target as com.tornevo.core.activity.NewSignUpActivity
                // Nothing is read or validated until the terms box is checked.
                if ((activity.binding.termsCheckBox as CheckBox).isChecked) {
                    val firstName: String
                    val lastName: String
                    val phoneNumber: String
                    val emailAddress: String
                    val password: String
                    val gender: String
                    val dateOfBirth: String
                    val heightString: String
                    val weightString: String
                    var isValid = true
                    // Every text field is trimmed, so input made only of spaces reaches the
                    // validators as an empty string. Gender is taken from the spinner's selected
                    // item without trimming.
                    firstName = (activity.binding.firstNameInput as EditText).text.toString().trim()
                    lastName = (activity.binding.lastNameInput as EditText).text.toString().trim()
                    phoneNumber = (activity.binding.phoneInput as EditText).text.toString().trim()
                    emailAddress = (activity.binding.emailInput as EditText).text.toString().trim()
                    password = (activity.binding.passwordInput as TextInputEditText).text.toString().trim()
                    gender = (activity.binding.genderSpinner as Spinner).selectedItem.toString()
                    dateOfBirth = (activity.binding.dobInput as EditText).text.toString().trim()
                    weightString = (activity.binding.weightInput as EditText).text.toString().trim()
                    heightString = (activity.binding.heightInput as EditText).text.toString().trim()
                    // Each later check runs only while isValid is still true, so only the first
                    // failing field shows an error. The order is first name, last name, phone,
                    // email, password, gender, date of birth, weight, height. For example, a bad
                    // phone number together with an empty email shows only "Invalid Phone Number".
                    if (!FormValidator.isValidName(firstName)) {
                        activity.showError("First Name is required")
                        isValid = false
                    }
                    if (isValid && !FormValidator.isValidName(lastName)) {
                        activity.showError("Last Name is required")
                        isValid = false
                    }
                    if (isValid && !FormValidator.isValidPhone(phoneNumber)) {
                        activity.showError("Invalid Phone Number")
                        isValid = false
                    }
                    if (isValid && !FormValidator.isValidEmail(emailAddress)) {
                        activity.showError("Invalid Email")
                        isValid = false
                    }
                    if (isValid && !FormValidator.isNotEmpty(password)) {
                        activity.showError("Invalid Password")
                        isValid = false
                    }
                    if (isValid && !FormValidator.isNotEmpty(gender)) {
                        activity.showError("Gender is required")
                        isValid = false
                    }
                    if (isValid && !FormValidator.isNotEmpty(dateOfBirth)) {
                        activity.showError("Date of birth is required")
                        isValid = false
                    }
                    if (isValid && !FormValidator.isNotEmpty(weightString)) {
                        activity.showError("Weight is required")
                        isValid = false
                    }
                    if (isValid && !FormValidator.isNotEmpty(heightString)) {
                        activity.showError("Height is required")
                        isValid = false
                    } else if (isValid) {
                        // The full name is first and last name joined by one space. The argument
                        // order follows the constructor's positions, with height before weight
                        // even though weight is read first. The three empty strings fill positions
                        // this form does not collect.
                        activity.postModel = NewSignUpPostModel(
                            emailAddress,
                            password,
                            phoneNumber,
                            "$firstName $lastName",
                            "",
                            "",
                            "",
                            gender,
                            heightString,
                            weightString,
                            dateOfBirth
                        )
                    }
                    // The progress bar is shown and the submit button made both disabled and
                    // unclickable before the call starts. This keeps a second tap from sending the
                    // form again while the first request runs.
                    if (isValid) {
                        (activity.binding.progressBar as ProgressBar).visibility = View.VISIBLE
                        (activity.binding.submitButton as Button).isEnabled = false
                        (activity.binding.submitButton as Button).isClickable = false
                        // The activity is passed as both of the first two arguments, and the
                        // postModel built just above is passed last.
                        activity.viewModel.signUpWithExtraFields(
                            activity,
                            activity,
                            activity.postModel
                        )
                    }
                } else {
                    // An unchecked terms box shows this message and leaves all fields untouched.
                    activity.showError("Agree the Terms and Conditions to proceed.")
                }
            }
            18 -> { // OTPAuthenticationActivity
                val activity = target as com.tornevo.core.activity.OTPAuthenticationActivity
                // Both buttons are disabled before the resend call, and nothing in this branch
                // enables them again. The second argument is the fixed string "text".
                activity.binding.resendButton.isEnabled = false
                activity.binding.verifyButton.isEnabled = false
                activity.authViewModel.resendOtp(activity.phoneNumber, "text", activity)
            }
            19 -> { // OTPSignInActivity
                val activity = target as com.tornevo.core.activity.OTPSignInActivity
                // The click behaves exactly like the system back action.
                activity.onBackPressed()
            }
            20 -> { // OpeningActivity
                val activity = target as com.tornevo.core.activity.OpeningActivity
                // The OTP sign-in screen receives "SignUpActivity" under the key "activity".
                val callingActivity = "SignUpActivity"
                if (AppUtils.isOtpLoginEnabled()) {
                    val signupIntent =
                        Intent(activity, com.tornevo.core.activity.OTPSignInActivity::class.java)
                    signupIntent.putExtra("activity", callingActivity)
                    activity.startActivity(signupIntent)
                } else {
                    // The sign-up screen is opened for a result under request code 111. The
                    // outcome arrives in the opening activity's result callback with that code.
                    activity.startActivityForResult(
                        Intent(
                            activity,
                            com.tornevo.core.activity.SignUpActivity::class.java
                        ), 111
                    )
                }
            }
            21 -> { // PdfViewerActivity
                // The same fullscreen toggle as the other PDF viewer branch, using the
                // fullscreenButton binding for the icon.
                val activity = target as com.tornevo.core.activity.PdfViewerActivity
                val orientation: Int
                if (activity.isFullscreen) {
                    (activity.binding.fullscreenButton as ExtendedFloatingActionButton).icon =
                        ResourcesCompat.getDrawable(
                            activity.resources,
                            R.drawable.youtube_normal_icon,
                            activity.theme
                        )
                    orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                } else {
                    (activity.binding.fullscreenButton as ExtendedFloatingActionButton).icon =
                        ResourcesCompat.getDrawable(
                            activity.resources,
                            R.drawable.youtube_fullscreen_icon,
                            activity.theme
                        )
                    orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
                activity.requestedOrientation = orientation
                activity.isFullscreen = !activity.isFullscreen
            }
            22 -> { // PdfWebViewActivity
                val activity = target as com.tornevo.core.activity.PdfWebViewActivity
                // The click behaves exactly like the system back action.
                activity.onBackPressed()
            }
            23 -> { // PlayerRecordYoutube2Activity
                val activity = target as com.tornevo.core.activity.PlayerRecordYoutube2Activity
                // The comment text is not trimmed, so a comment made only of spaces counts as
                // non-empty. A blocked user is checked first, then empty input, then the cooldown.
                val recordedComment = activity.binding.inputField.text.toString()
                if (activity.videoRecordViewModel.isUserBlocked) {
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.comment_disabled),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (recordedComment.isNotEmpty()) {
                    if (activity.canComment) {
                        // canComment is cleared before anything is sent, so a quick second tap
                        // falls into the wait branch. The delayed action posted on the main looper
                        // after COMMENT_DELAY is the only thing here that can end this cooldown.
                        activity.canComment = false
                        Handler(Looper.getMainLooper()).postDelayed(
                            DelayedAction(activity, 11),
                            AppConstants.COMMENT_DELAY.toLong()
                        )
                        // The model is built from the session's user id and name, the typed text,
                        // and an empty list.
                        val commentModel = RecordedCommentModel(
                            activity.session.getUserId(),
                            activity.session.getName(),
                            recordedComment,
                            qd.m_2.a,
                            ArrayList()
                        )
                        activity.firebaseViewModel.sendRecordedComment(
                            commentModel,
                            activity.firebaseNode
                        )
                        // The posted time, in milliseconds, is set on the same object after the
                        // send call. The entry added to the local list therefore carries the
                        // current time.
                        commentModel.setPostedAt(System.currentTimeMillis())
                        val tempMap =
                            ArrayMap<String, RecordedCommentModel>()

                        // Each comment is wrapped in a one-entry map under an empty key. Inserting
                        // at index 0 places the newest comment first in localChat.
                        tempMap.put("", commentModel)
                        activity.localChat.add(0, tempMap)
                        activity.commentsAdapter.submitList(activity.localChat)
                        // The input is cleared only after the comment has been sent and added to
                        // the list.
                        activity.binding.inputField.setText("")
                    } else {
                        // The seconds figure is COMMENT_DELAY divided by 1000 with integer division,
                        // for example 30000 becomes 30. A delay that is not a whole number of
                        // seconds is shown rounded down.
                        Toast.makeText(
                            activity, String.format(
                                activity.resources.getString(R.string.wait_30secs),
                                AppConstants.COMMENT_DELAY / 1000
                            ), Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.enter_comment_first),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            24 -> { // ReferralActivity
                val activity = target as com.tornevo.core.activity.ReferralActivity
                // The referral code text is put on the clipboard as plain text under a fixed
                // label. A toast confirms the copy.
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("sample_institute_referral_code", (activity.binding.referralCode as TextView).text.toString())
                clipboard.setPrimaryClip(clipData)
                Toast.makeText(activity, "Referral Code Copied!", Toast.LENGTH_SHORT).show()
            }
            25 -> { // SearchActivity
                val activity = target as com.tornevo.core.activity.SearchActivity
                // The click only closes the search screen.
                activity.finish()
            }
            26 -> { // SignUpActivity
                val activity = target as com.tornevo.core.activity.SignUpActivity
                val loginActivity = Intent(activity, com.tornevo.core.activity.SignInActivity::class.java)
                // finish only schedules the close, so the sign-in screen still starts from this
                // activity.
                activity.finish()
                activity.startActivity(loginActivity)
            }
            27 -> { // TeacherDetailsActivity
                val activity = target as com.tornevo.core.activity.TeacherDetailsActivity
                // The click only closes the activity's dialog.
                activity.dialog.dismiss()
            }
            28 -> { // TestActivity
                val activity = target as com.tornevo.core.activity.TestActivity
                // With no current question, the click does nothing.
                val question = activity.currentQuestion
                if (question != null) {
                    // 3 = starred without an answer, 2 = answered, 1 = not answered
                    if (question.getState() == 3) {
                        activity.starIcon.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_star_outline))
                        var found = false
                        for (option in question.testOptionModelArrayList) {
                            if (option.isSelected) {
                                found = true
                                break
                            }
                        }
                        activity.setStarState(if (found) 2 else 1)
                    } else if (activity.starIcon.drawable.constantState === ContextCompat.getDrawable(
                            activity,
                            R.drawable.ic_star_filled
                        )!!.constantState
                    ) {
                        activity.starIcon.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_star_outline))
                        var found = false
                        for (option in question.testOptionModelArrayList) {
                            if (option.isSelected) {
                                found = true
                                break
                            }
                        }
                        activity.setStarState(if (found) 2 else 1)
                    } else {
                        // Any other case stars the question and sets state 3, even if an option is
                        // already selected. Unstarring later restores 2 or 1 from the selections.
                        activity.starIcon.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_star_filled))
                        activity.setStarState(3)
                    }
                }
            }
            else -> { // UploadImageActivity
                val activity = target as com.tornevo.core.activity.UploadImageActivity
                // Without camera permission, only the permission launcher runs, and the camera is
                // not opened by this click.
                if (CommonUtils.isCameraPermissionGranted(activity)) {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // resolveActivity returns null when no installed app handles image capture. In
                    // that case nothing happens.
                    if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
                        // Create the File where the photo should go
                        var photoFile: File? = null
                        try {
                            // If createImageFile throws IOException, photoFile stays null and the
                            // capture is not launched.
                            photoFile = CommonUtils.createImageFile(activity)
                        } catch (ex: IOException) {
                            // Error occurred while creating the File
                        }
                        // Continue only if the File was successfully created

                        if (photoFile != null) {
                            // The path is stored on the activity before launching, so the result
                            // handler can find the photo on disk.
                            activity.takePhotoPath = photoFile.absolutePath
                            // The authority is the package name plus ".provider". It has to match
                            // a FileProvider declared with that authority, or getUriForFile throws
                            // IllegalArgumentException.
                            val photoURI = FileProvider.getUriForFile(
                                activity,
                                activity.applicationContext.packageName + ".provider",
                                photoFile
                            )
                            // The content URI is passed to the capture launcher, so the camera app
                            // writes the photo into the file created above.
                            activity.takePicture.launch(photoURI)
                        }
                    }
                } else {
                    // The CAMERA permission is requested through the activity's cameraPermission
                    // launcher.
                    activity.cameraPermission.launch(Manifest.permission.CAMERA)
                }
            }
        }
    }
}
