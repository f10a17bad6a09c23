/*
 * Runs one of many screen-specific click actions from a single View.OnClickListener, picking the
 * action by the integer kind and casting the held target to the screen type that action needs.
 * Each branch works only through members of that screen (bindings, view models, launchers,
 * dialogs, flags) and Android framework calls, so the handler holds no state besides target and
 * kind. Flags such as the comment cooldown or the full-screen state live on the target and persist
 * between clicks. Pairing kind with the right target type is a precondition: a mismatched target
 * makes the cast throw ClassCastException at click time, and any kind outside 0 to 28 is treated
 * as a StoreActivity.
 */
package app.listeners

import android.Manifest
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import app.config.AppConstants
import app.ui2.AppUtils
import com.tornevo.core.activity.AadharActivity
import com.tornevo.core.activity.AlarmSetActivity
import com.tornevo.core.activity.AllCommentsActivity
import com.tornevo.core.activity.CartActivity
import com.tornevo.core.activity.CategorizedCourseActivity
import com.tornevo.core.activity.CounsellingActivity
import com.tornevo.core.activity.CounsellingWebViewActivity
import com.tornevo.core.activity.CourseActivity
import com.tornevo.core.activity.CourseInstallmentActivity
import com.tornevo.core.activity.EligibilityCalculatorActivity
import com.tornevo.core.activity.Exo2Activity
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.FolderNewCourseDetailActivity
import com.tornevo.core.activity.ForgotPasswordActivity
import com.tornevo.core.activity.GoogleDriveCourseActivity
import com.tornevo.core.activity.InstructorSearchActivity
import com.tornevo.core.activity.LiveInteractiveActivity
import com.tornevo.core.activity.NewOTPSignUpActivity
import com.tornevo.core.activity.NewSignUpActivity
import com.tornevo.core.activity.OTPAuthenticationActivity
import com.tornevo.core.activity.OTPSignInActivity
import com.tornevo.core.activity.OTPSignUpActivity
import com.tornevo.core.activity.OnBoardingActivity
import com.tornevo.core.activity.OpeningActivity
import com.tornevo.core.activity.PdfWebViewActivity
import com.tornevo.core.activity.PlayerRecordYoutube2Activity
import com.tornevo.core.activity.PreferenceCategoryActivity
import com.tornevo.core.activity.SignUpActivity
import com.tornevo.core.activity.StockTrackerActivity
import com.tornevo.core.activity.StoreActivity
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.RecordedCommentModel
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.starwebindia.shubhamclassesapp.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.io.IOException
import java.util.Calendar

/**
 * Shared click listener; [kind] selects which action runs on [target].
 */
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * The clicked view may be null; only the kind 9 branch reads it, and it skips the keyboard
     * step in that case.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> with(target as AadharActivity) {
                // Without camera permission the click only asks for it; nothing is captured on
                // this tap.
                if (AppUtils.isCameraPermissionGranted(this)) {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // A null result means no app can handle the capture intent, so the click does
                    // nothing.
                    if (intent.resolveActivity(packageManager) != null) {
                        // A failed image file creation turns into null, which quietly skips the
                        // capture.
                        val photoFile = try {
                            AppUtils.createImageFile(this)
                        } catch (ex: IOException) {
                            null
                        }
                        if (photoFile != null) {
                            // The path is kept on the activity before launch, because the camera
                            // app writes into the file only through the content URI below.
                            takePhotoPath = photoFile.absolutePath
                            // The authority is the package name plus ".provider", so it has to
                            // match a FileProvider declared for that authority or getUriForFile
                            // throws.
                            val photoUri = FileProvider.getUriForFile(
                                this, applicationContext.packageName + ".provider", photoFile
                            )
                            cameraLauncher.launch(photoUri)
                        }
                    }
                } else {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
            1 -> with(target as AlarmSetActivity) {
                val calendar = Calendar.getInstance()
                // The activity gets its own Calendar seeded with the current time, separate from
                // the one read for the picker's start values.
                selectedTime = calendar.clone() as Calendar
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                val timeSetListener = AlarmSetActivity.TimeSetListener(this)
                // The picker opens at the current hour and minute; false selects the 12-hour view.
                val timePickerDialog = TimePickerDialog(this, timeSetListener, hour, minute, false)
                timePickerDialog.setTitle("Select Waking Up Time")
                timePickerDialog.show()
            }
            2 -> with(target as AllCommentsActivity) {
                val comment = binding.searchInput.text.toString()
                // The blocked check comes first, so a blocked user sees the disabled message even
                // when the input is empty.
                if (videoRecordViewModel.isUserBlocked) {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.comment_disabled),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (comment.isNotEmpty()) {
                    if (canPostComment) {
                        canPostComment = false
                        // The cooldown re-enables posting on the main looper after
                        // COMMENT_DELAY, so only one comment can be sent per window regardless
                        // of how fast the button is tapped.
                        Handler(Looper.getMainLooper()).postDelayed({
                            canPostComment = true
                        }, AppConstants.COMMENT_DELAY.toLong())
                        // The new comment is built from the session user with an empty map and an
                        // empty reply list.
                        val username = userSession.name
                        val userId = userSession.userId
                        val rv = RecordedCommentModel(
                            userId,
                            username,
                            comment,
                            emptyMap<String, Any>(),
                            ArrayList<RecordedCommentModel>()
                        )
                        // In reply mode the new comment is appended to the replies list and the
                        // whole list is sent, keyed by the first key of replyMap.
                        if (replyMap != null) {
                            replies.add(rv)
                            firebaseViewModel.sendRecordedCommentReply(
                                replies,
                                firebaseKey,
                                replyMap!!.keys.first()
                            )
                        } else {
                            firebaseViewModel.sendRecordedComment(rv, firebaseKey)
                        }
                        // The local timestamp is set on the same object that is shown in the list
                        // below.
                        rv.setPostedAt(System.currentTimeMillis())
                        val commentEntry = ArrayMap<String, RecordedCommentModel>()
                        commentEntry[""] = rv
                        // Inserting at index 0 puts the new comment at the top of the list before
                        // it is handed to the adapter.
                        commentsList.add(0, commentEntry)
                        commentsAdapter.submitList(commentsList)
                        // Clearing the input after posting means a second tap in the same window
                        // reaches the empty-text branch, not the cooldown message.
                        binding.searchInput.setText("")
                    } else {
                        // Integer division drops the remainder, so a delay of 30500 ms is shown as
                        // 30 seconds.
                        val secs = AppConstants.COMMENT_DELAY / 1000
                        Toast.makeText(
                            this, String.format(resources.getString(R.string.wait_30secs), secs),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.enter_comment_first),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            3 -> with(target as CartActivity) {
                // The payment dialog is dismissed before the payment flow starts, so it does not
                // stay behind that flow.
                paymentDialog.dismiss()
                viewModel.initiatePayment(this, orderModel)
            }
            4 -> with(target as CategorizedCourseActivity) {
                onBackPressed()
            }
            5 -> with(target as CounsellingActivity) {
                // An empty coupon field only shows an alert; no discount request is sent.
                if (paymentsBinding.couponText.length() == 0) {
                    Toast.makeText(this, this.resources.getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show()
                } else {
                    // The request carries the typed coupon, an empty second field, the counselling
                    // purchase type key as text and the selected model's cId.
                    paymentViewModel.discount(
                        this, DiscountRequestModel(
                            paymentsBinding.couponText.text.toString(), "",
                            PurchaseType.Counselling.key.toString(),
                            selectedModel.cId
                        )
                    )
                }
            }
            6 -> with(target as CounsellingWebViewActivity) {
                val builder = AlertDialog.Builder(this)
                // Leaving needs confirmation: OK hands off to CounsellingDismissListener, while
                // Cancel has no listener and only closes the dialog.
                builder.setTitle(this.resources.getString(R.string.exit_confirmation))
                    .setMessage(this.resources.getString(R.string.exit_confirmation_message))
                    .setPositiveButton(android.R.string.ok, CounsellingDismissListener(this))
                    .setNegativeButton(android.R.string.cancel, null).setIcon(
                        android.R.drawable.ic_dialog_alert
                    ).show()
            }
            7 -> with(target as CourseActivity) {
                // Only the overlay is shown here; nothing in this branch hides it again.
                binding.progressOverlay.visibility = View.VISIBLE
            }
            8 -> with(target as CourseInstallmentActivity) {
                // The billing flow is started before the bottom sheet is dismissed.
                playBillingHelper.launchBillingFlow()
                bottomSheetDialog.dismiss()
            }
            9 -> with(target as EligibilityCalculatorActivity) {
                // An empty date field stops the step with a toast, and the date of birth is copied
                // into inputModel only when it is filled.
                if (dobInput.text.toString() == "") {
                    Toast.makeText(this, "Please select dob", Toast.LENGTH_SHORT).show()
                } else {
                    inputModel.dob = dobInput.text.toString()
                    if (v != null) {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // The keyboard is hidden using the clicked view's window token, which is
                        // why this needs a non-null view.
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                    }
                    // All three input steps are hidden and only the result view stays visible.
                    step1.visibility = View.GONE
                    step2.visibility = View.GONE
                    step3.visibility = View.GONE
                    result.visibility = View.VISIBLE
                }
            }
            10 -> with(target as Exo2Activity) {
                // isFullScreen chooses the direction of the toggle and is flipped only at the end
                // of each branch, so every click swaps between the two layouts.
                if (isFullScreen) {
                    val fullScreenButton =
                        fullScreenBtn
                    fullScreenButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.exo_controls_fullscreen_enter
                        )
                    )
                    if (supportActionBar != null) {
                        supportActionBar!!.show()
                    }
                    // Leaving full screen releases the forced landscape so the screen can rotate
                    // freely again.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    (binding.listOrPlayer as PlayerView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    // The cast requires the player's parent to be a RelativeLayout; any other
                    // parent type makes this throw.
                    val layoutParams =
                        (binding.listOrPlayer as PlayerView).layoutParams as RelativeLayout.LayoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // In portrait the player fills the width and takes its height from the
                    // potrairtsize2 dimension.
                    layoutParams.height = resources.getDimensionPixelSize(R.dimen.potrairtsize2)
                    (binding.listOrPlayer as PlayerView).layoutParams = layoutParams
                    isFullScreen = false
                } else {
                    val fullScreenButton =
                        fullScreenBtn
                    fullScreenButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.exo_icon_fullscreen_exit
                        )
                    )
                    if (supportActionBar != null) {
                        supportActionBar!!.hide()
                    }
                    // Entering full screen locks to landscape while still following the sensor
                    // between the two landscape sides.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    // The resize mode comes from AppUtils unless AppUtils.isFixedWidthPlayer says
                    // this player must keep a fixed width.
                    if (!AppUtils.isFixedWidthPlayer(this)) {
                        (binding.listOrPlayer as PlayerView).resizeMode = AppUtils.getPlayerResizeMode()
                    } else {
                        (binding.listOrPlayer as PlayerView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                    }
                    val layoutParams =
                        (binding.listOrPlayer as PlayerView).layoutParams as RelativeLayout.LayoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Both dimensions are set to match parent so the player covers the whole
                    // screen while in landscape.
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    (binding.listOrPlayer as PlayerView).layoutParams = layoutParams
                    isFullScreen = true
                }
            }
            11 -> with(target as FolderCourseDetailActivity) {
                // The tab contents screen is started with no extras.
                startActivity(
                    Intent(
                        target,
                        FolderCourseTabContentsActivity::class.java
                    )
                )
            }
            12 -> with(target as FolderNewCourseDetailActivity) {
                paymentsBinding.couponLayout.visibility = View.VISIBLE
            }
            13 -> with(target as ForgotPasswordActivity) {
                // While progress is showing, back returns to the form instead of leaving the
                // screen.
                if (binding.progressLayout.visibility == View.VISIBLE){
                    binding.progressLayout.visibility = View.GONE
                    binding.formLayout.visibility = View.VISIBLE
                } else {
                    onBackPressed()
                }
            }
            14 -> with(target as GoogleDriveCourseActivity) {
                loadingDialog.dismiss()
            }
            15 -> with(target as InstructorSearchActivity) {
                finish()
            }
            16 -> with(target as LiveInteractiveActivity) {
                onBackPressed()
            }
            17 -> with(target as NewOTPSignUpActivity) {
                onBackPressed()
            }
            18 -> {
                // A local target shadows the property with the already-cast activity for the rest
                // of this branch.
                val target = target as NewSignUpActivity
                val now = Calendar.getInstance()
                // The same Calendar both seeds the picker with today's date and is passed to the
                // dispatcher.
                val listener = CallbackDispatcher(now, target, 2)
                val year = now.get(Calendar.YEAR)
                val month = now.get(Calendar.MONTH)
                val dayOfMonth = now.get(Calendar.DAY_OF_MONTH)
                val dpd = DatePickerDialog.newInstance(
                    listener, year, month,
                    dayOfMonth
                )
                // Devices below Android M get the picker's older VERSION_1 style, all others
                // VERSION_2.
                dpd.version = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    DatePickerDialog.Version.VERSION_1
                } else {
                    DatePickerDialog.Version.VERSION_2
                }
                val accentColor = ContextCompat.getColor(target, R.color.app_color)
                // The app colour is forced fully opaque while its RGB is kept; for example
                // 0x80FF0000 becomes 0xFFFF0000.
                dpd.accentColor = Color.argb(
                    255, Color.red(accentColor),
                    Color.green(accentColor), Color.blue(accentColor)
                )
                // "Date of Birth" is the fragment tag the picker is added under.
                dpd.show(target.supportFragmentManager, "Date of Birth")
            }
            19 -> with(target as OTPAuthenticationActivity) {
                onBackPressed()
            }
            20 -> with(target as OTPSignInActivity) {
                // The phone text is stored on the activity before it is validated, so the field
                // also holds rejected input.
                phone = binding.phoneInput.text.toString()
                // Validation checks only for empty input and a length of exactly 10 characters;
                // digits are not checked.
                if (AppUtils.isNullOrEmpty(phone) || phone.length != 10) {
                    Toast.makeText(target, "Invalid Phone Number", Toast.LENGTH_SHORT).show()
                } else {
                    otpManager.getOTP(phone, target)
                    // The progress dialog appears after the OTP request is made and cannot be
                    // closed by touching outside it.
                    progressDialog.setMessage("Sending OTP...")
                    progressDialog.setCanceledOnTouchOutside(false)
                    progressDialog.show()
                }
            }
            21 -> with(target as OTPSignUpActivity) {
                onBackPressed()
            }
            22 -> with(target as OnBoardingActivity) {
                startActivity(Intent(this, OpeningActivity::class.java))
                // Finishing removes the onboarding screen from the back stack, so back does not
                // return to it.
                finish()
            }
            23 -> with(target as OpeningActivity) {
                val signUpIntent = Intent(this, OTPSignInActivity::class.java)
                // The extra tells OTPSignInActivity which screen it was opened for.
                signUpIntent.putExtra("activity", "SignUpActivity")
                startActivity(signUpIntent)
            }
            24 -> with(target as PdfWebViewActivity) {
                // The downloading flag is set before the branch, so it is true even when the file
                // is handed to a viewer.
                downloading = true
                try {
                    // For a fileType of "3" the URL is opened by another app through a chooser; if
                    // none can handle it, nothing happens.
                    if ("3" == fileType) {
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        val chooser = Intent.createChooser(intent, "Choose Your Browser")
                        if (intent.resolveActivity(packageManager) != null)
                            startActivity(chooser)
                    } else {
                        Toast.makeText(this, "Downloading File", Toast.LENGTH_LONG).show()
                        // Every other file type is downloaded in-app after a long toast.
                        startDownload()
                    }
                } catch (e: IOException) {
                    // An IOException here is only printed; the downloading flag stays set.
                    e.printStackTrace()
                }
            }
            25 -> {

                val activity = target as PlayerRecordYoutube2Activity
                // On Android 13 and newer READ_EXTERNAL_STORAGE no longer governs media access, so
                // videos load without any check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activity.loadVideos() else {
                    // On older versions the videos load at once only if storage read permission is
                    // already granted.
                    val permission: Int = ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )

                    // When a rationale should be shown, a toast appears before the permission is
                    // requested again.
                    if (permission == PackageManager.PERMISSION_GRANTED) activity.loadVideos() else if (ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        Toast.makeText(
                            activity,
                            activity.resources.getString(R.string.storage_permission),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Both request paths use the activity's storagePermissionRequestCode, so
                        // the grant result comes back to the activity tagged with that code.
                        ActivityCompat.requestPermissions(
                            activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            activity.storagePermissionRequestCode
                        )
                    } else ActivityCompat.requestPermissions(
                        activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        activity.storagePermissionRequestCode
                    )
                }
            }
            26 -> with(target as PreferenceCategoryActivity) {
                // Clearing the text and reapplying the filter with an empty query puts the list
                // back to its unfiltered state.
                binding.searchInput.setText("")
                applyFilter("")
                // The variant view is hidden as part of the same reset.
                binding.variant.visibility = View.GONE
            }
            27 -> with(target as SignUpActivity) {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place a
                // call, so no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:5550123456")
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(this, "No App Found", Toast.LENGTH_SHORT).show()
                }
            }
            28 -> with(target as StockTrackerActivity) {
                // The click triggers a data reload on the stock tracker screen.
                refreshData()
            }
            else -> with(target as StoreActivity) {
                // Every kind not matched above lands here, so the target must be a StoreActivity
                // or the cast throws.
                loadingView.visibility = View.VISIBLE
            }
        }
    }
}
