/*
 * Routes clicks from many screens, adapters and bindings through one listener class. Each instance
 * holds a target object and an integer kind, and onClick casts the target to the type that kind
 * expects before running that screen's action. The actions toggle a test timer, launch activities
 * with extras, validate and post a testimonial or a form, check storage permission before a
 * download or an image pick, dismiss adapter dialogs, and forward the click to another view. Apart
 * from the two constructor values, every read and write goes to the target. If the target's type
 * does not match its kind, the first click throws ClassCastException, and any kind outside 0 to 28
 * goes to the offline test form branch.
 */
package app.listeners

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.tornevo.core.activity.FolderCourseChatRoomsActivity
import com.tornevo.core.activity.FolderNewCourseDetailActivity
import com.tornevo.core.activity.SliderCourseActivity
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.TestSectionActivity
import com.tornevo.core.activity.TestimonialActivity
import com.tornevo.core.activity.UpTeacherDetailsActivity
import com.tornevo.core.activity.UploadImageActivity
import com.tornevo.core.activity.VideoDownloadActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.starwebindia.shubhamclassesapp.R
import app.ui.CouponApplyListener
import app.ui.CustomDoubtFragment
import app.ui.DoubtFragment
import app.ui.DoubtImageFragment
import app.ui.FolderCoursesFragment
import app.ui.GoogleDriveCourseDetailFragment
import app.ui.HomeFragment
import app.ui.InstantDoubtFragment
import app.ui.InstructorFragment
import app.ui.OfflineTestFormFragment
import app.ui.PurchasedCourseFragment
import app.ui.RecordedVideoFragment
import app.ui.TestListFragment
import app.ui.VisibilityClickListener
import app.ui2.AppUtils
import app.adapter.LiveVideoAdapter
import app.adapter.LiveVideoAdapter2
import app.adapter.LiveVideoAdapter3
import app.adapter.RecordsAdapter
import app.adapter.TestSeriesAdapter
import app.adapter.VideoRecordAdapter
import app.ui.binding.CardGridBinding
import app.ui.binding.CardPairHolder
import app.ui.binding.CourseItemBinding3
import app.ui.binding.CourseWithSliderBinding
import app.ui.binding.ItemViewHolder
import app.logging.Logger2
import validation.InputValidator as Validator

/**
 * One listener class serves many unrelated screens, and the integer passed with the target chooses
 * which action a click runs.
 */
class ClickDispatcher5(
    val target: Any,
    val kind: Int
) : android.view.View.OnClickListener {

    /**
     * The clicked view is never read. Every action uses only target and kind.
     */
    override fun onClick(view: android.view.View?) {

        when (kind) {
            0 -> {
                val activity = target as TestActivity
                // Pausing cancels the timer and clears isPlaying here. Resuming leaves isPlaying
                // untouched in this file, so any change to it on resume comes from startTimer.
                if (activity.isPlaying) {
                    activity.timer.cancel()
                    activity.isPlaying = false
                    activity.playButton.setImageResource(R.drawable.ic_play_icon) // Set play icon
                } else {
                    activity.startTimer()
                    activity.playButton.setImageResource(R.drawable.ic_pause) // Set pause icon
                }
            }
            1 -> {
                val activity = target as TestSectionActivity
                // The test only opens once the section is complete. Before that, the click does
                // nothing.
                if (activity.isComplete) {
                    val intent = Intent(activity.context, TestActivity::class.java)
                    // The extra is added only when true, so the receiving screen gets no
                    // "isQuizTestSeries" key for a plain test.
                    if (activity.isQuizTestSeries) {
                        intent.putExtra("isQuizTestSeries", true)
                    }
                    activity.startActivity(intent)
                    // Finishing after the launch takes the section screen off the back stack, so
                    // pressing back from the test does not return here.
                    activity.finish()
                }
            }
            2 -> {
                val activity = target as TestimonialActivity
                val v = activity.session.userId
                // toInt truncates the star value, so 3.5 stars posts 3 and 0.5 stars becomes 0 and
                // is rejected below.
                val rating = activity.binding.ratingBar.rating.toInt()
                val review = activity.binding.reviewText.text.toString()
                // The review is checked before the rating, so when both are missing only the
                // review toast appears.
                if (review.isEmpty()) {
                    Toast.makeText(activity, "Please enter a review", Toast.LENGTH_SHORT).show()
                } else if (rating == 0) {
                    Toast.makeText(activity, "Please enter a rating", Toast.LENGTH_SHORT).show()
                } else {
                    Logger2.log("Rating - %s | Review - %s", rating, review)
                    // Posts only when both checks pass, sending the session user id together with
                    // the truncated rating and the raw review text.
                    activity.testimonialViewModel.postTestimonial(v, rating, review, activity)
                }
            }
            3 -> {
                // Because target is a val, this bare cast smart-casts it, and the next line can
                // use UpTeacherDetailsActivity members without another cast.
                target as UpTeacherDetailsActivity
                target.paymentsBinding.loading.visibility = View.VISIBLE
            }
            4 -> {
                val activity = target as UploadImageActivity

                // Hides the loading view and shows the content view in one step.
                activity.binding.loadingImage.visibility = View.GONE
                activity.binding.content.visibility = View.VISIBLE
            }
            5 -> {
                val activity = target as VideoDownloadActivity
                // The download type is set before any permission check, so it stays "2" even when
                // the permission request below is declined.
                activity.downloadType = "2"

                // On API 33 and above the download starts without checking READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13+
                    activity.startDownload(activity.selectedItem)
                } else {
                    // Below API 33 the download starts only if read storage permission is already
                    // granted. Otherwise permission is requested and the download does not start
                    // in this click.
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Permission granted
                        activity.startDownload(activity.selectedItem)
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        // Permission denied previously
                        Toast.makeText(
                            activity,
                            activity.resources.getString(R.string.storage_permission),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Both the rationale branch and the plain branch request the same
                        // permission with request code 10011, so the permission result callback
                        // receives the same code either way. The rationale branch only adds a
                        // toast first.
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            10011
                        )
                    } else {
                        // Request permission
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            10011
                        )
                    }
                }
            }
            6 -> {
                // Forwards the click to the holder's extraLayout, so whatever listener that view
                // has runs as if it had been tapped.
                val holder = target as LiveVideoAdapter3.LiveVideoViewHolder
                val b = holder.binding

                (b.extraLayout as View).performClick()
            }
            7 -> {
                val holder = target as ItemViewHolder

                val linear_item_user_role = holder.extra as View

                // callOnClick calls the view's listener directly, with no click sound and no
                // accessibility event, unlike performClick in the branches next to it.
                linear_item_user_role.callOnClick()
            }
            8 -> {
                val b = target as CardGridBinding

                // Forwards to the binding's secondView through performClick.
                b.secondView.performClick()
            }
            9 -> {
                val holder = target as CardPairHolder
                holder.cardView.performClick()
            }
            10 -> {
                val holder = target as RecordsAdapter.PdfViewHolder
                // Forwards to the holder's main layout.
                val linear_parent = holder.binding.mainLayout as View
                linear_parent.callOnClick()
            }
            11 -> {
                val b = target as CourseWithSliderBinding
                // Forwards to the slider layout's own listener.
                val slider = b.sliderLayout
                slider.callOnClick()
            }
            12 -> {
                val adapter = target as VideoRecordAdapter
                // Only dismisses the adapter's dialog. Kinds 13 and 16 do the same for the other
                // live video adapters.
                val v = adapter.dialog
                v.dismiss()
            }
            13 -> {
                val adapter = target as LiveVideoAdapter
                val v = adapter.dialog
                v.dismiss()
            }

            14 -> {
                val b = target as CourseItemBinding3
                // Forwards to the course button's listener.
                val button = b.courseButton
                button.callOnClick()
            }
            15 -> {
                val binding = target as TestSeriesAdapter.TestSeriesViewHolder
                // Forwards to the test series holder's layout listener.
                val relativeLayout = binding.layout
                relativeLayout.callOnClick()
            }
            16 -> {
                val adapter = target as LiveVideoAdapter2
                val v = adapter.dialog
                v.dismiss()
            }
            17 -> {
                val fragment = target as PurchasedCourseFragment
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the click arrives.
                val context = fragment.requireContext()
                val intent = Intent(context, FolderCourseChatRoomsActivity::class.java)
                // The chat rooms screen is opened with isFolder set to false, since this screen
                // lists purchased courses.
                intent.putExtra("isFolder", false)
                fragment.startActivity(intent)
            }
            18 -> {
                val fragment = target as InstantDoubtFragment
                // A locked course only shows a toast. The image picker opens only when the course
                // is unlocked and storage access is allowed.
                if (fragment.isLocked) {
                    Toast.makeText(
                        fragment.hostContext,
                        "You have to purchase the course to post doubts",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    if (AppUtils.isStoragePermitted(fragment.activity)) {
                        val intent = Intent()
                        intent.type = "image/*"
                        intent.action = Intent.ACTION_PICK
                        fragment.cameraCapture.launch(
                            Intent.createChooser(
                                intent,
                                AppUtils.getString(R.string.select_image)
                            )
                        )
                    } else {
                        // When storage access is missing, the fragment's permission launcher is
                        // passed on and no picker opens in this click.
                        AppUtils.requestPermission(fragment.readStoragePermission)
                    }
                }
            }
            19 -> {
                val fragment = target as RecordedVideoFragment
                val intent: Intent
                // A non-folder course opens the slider course screen with fromCourse set. A folder
                // course opens the folder detail screen with only the course id.
                if (!fragment.isFolderCourse) {
                    intent = Intent(fragment.hostContext, SliderCourseActivity::class.java)
                    intent.putExtra("id", fragment.courseId)
                    intent.putExtra("fromCourse", true)
                } else {
                    intent = Intent(
                        fragment.hostContext,
                        FolderNewCourseDetailActivity::class.java
                    )
                    intent.putExtra("id", fragment.courseId)
                }
                fragment.startActivity(intent)
            }
            20 -> {
                val fragment = target as CustomDoubtFragment
                // With no image chosen, the doubt message path runs with an empty string. With an
                // image, a stream opened from its URI is uploaded.
                if (fragment.imageUri == null) {
                    fragment.showDoubtMessage("")
                } else {
                    fragment.viewModel.uploadAudio(
                        fragment,
                        "",
                        fragment.requireActivity().contentResolver.openInputStream(fragment.imageUri!!)!!
                    )
                }
            }
            21 -> {
                val fragment = target as DoubtFragment
                // Hides the bottom container and clears the chosen image, so a later submit sees
                // no image.
                fragment.binding.bottomContainer.visibility = View.GONE
                fragment.imageUri = null
            }
            22 -> {
                val fragment = target as FolderCoursesFragment
                // The billing flow starts before the payment dialog is dismissed.
                fragment.helper.launchBillingFlow()
                fragment.paymentDialog.dismiss()
            }
            23 -> {
                val fragment = target as GoogleDriveCourseDetailFragment
                // Each click builds a new bottom sheet and replaces the fragment's earlier
                // reference. activity!! throws if the fragment is detached.
                fragment.bottomSheet = BottomSheetDialog(fragment.activity!!)
                fragment.bottomSheet.setContentView(R.layout.dialog_payments)
                fragment.bottomSheet.setCanceledOnTouchOutside(true)

                // These lookups must come after setContentView, because before it the dialog has
                // no such views and findViewById returns null.
                fragment.validityText = fragment.bottomSheet.findViewById(R.id.apply_coupon)
                fragment.applyLayout = fragment.bottomSheet.findViewById(R.id.coupon_layout)
                fragment.couponInput = fragment.bottomSheet.findViewById(R.id.coupon_text)
                fragment.loadingLayout = fragment.bottomSheet.findViewById(R.id.submit_coupon)
                fragment.resultLayout = fragment.bottomSheet.findViewById(R.id.coupon_message_layout)
                fragment.couponStatusIcon = fragment.bottomSheet.findViewById(R.id.coupon_icon)
                fragment.couponMessage = fragment.bottomSheet.findViewById(R.id.coupon_message)

                // The coupon entry is shown only when the payment view model reports that
                // discounts are enabled.
                if (fragment.paymentViewModel2.isDiscountEnabled()) fragment.validityText.visibility = View.VISIBLE else fragment.validityText.visibility = View.GONE
                fragment.validityText.setOnClickListener(VisibilityClickListener(fragment))
                fragment.loadingLayout.setOnClickListener(CouponApplyListener(fragment))
                // !! throws NullPointerException if the inflated layout has no view with this id.
                // The listener gets the fragment and action number 20.
                fragment.bottomSheet.findViewById<LinearLayout>(R.id.razorpay_layout)!!.setOnClickListener(ActionClickListener3(fragment, 20))

                if (!fragment.bottomSheet.isShowing) fragment.bottomSheet.show()
            }
            24 -> {
                val helper = (target as com.google.android.youtube.player.a_2) as com.google.android.youtube.player.internal.k_2
                helper.c()
            }
            25 -> {
                val fragment = target as InstructorFragment
                // Hands the click to the fragment's search.
                fragment.performSearch()
            }
            26 -> {
                val fragment = target as DoubtImageFragment
                if (fragment.isLocked) {
                    Toast.makeText(
                        fragment.hostContext,
                        "You have to purchase the course to post doubts",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    if (AppUtils.isStoragePermitted(fragment.activity)) {
                        val intent = Intent()
                        intent.type = "image/*"
                        intent.action = Intent.ACTION_PICK
                        fragment.cameraLauncher.launch(
                            Intent.createChooser(
                                intent,
                                AppUtils.getString(R.string.select_image)
                            )
                        )
                    } else {
                        AppUtils.requestPermission(fragment.readStoragePermission)
                    }
                }
            }
            27 -> {
                val fragment = target as HomeFragment
                val languageViewModel = fragment.settingViewModel
                // Switches between "en" and "hi", so "en" becomes "hi" and "hi" becomes "en". Any
                // other stored value is left unchanged, but the activity still restarts.
                if ("en" == languageViewModel.getLanguage()) {
                    languageViewModel.setLanguage("hi")
                } else if ("hi" == languageViewModel.getLanguage()) {
                    languageViewModel.setLanguage("en")
                }
                // The launch intent is read before finish and reused to restart the host activity.
                // The cast throws ClassCastException if hostContext is not an Activity.
                val activity = fragment.hostContext as Activity
                val intent = activity.intent
                fragment.requireActivity().finish()
                fragment.requireActivity().startActivity(intent)
            }
            28 -> {
                val fragment = target as TestListFragment
                // Only makes the coupon layout visible.
                fragment.paymentsBinding.couponLayout.visibility = View.VISIBLE
            }
            else -> {
                // Reached for every kind not matched above, including values below 0 or above 28.
                val fragment = target as OfflineTestFormFragment

                // canPost becomes true only if run finishes without a return@run. Each failing
                // check shows its toast and leaves the block, so only the first problem in this
                // order is reported.
                var canPost = false
                run {
                    if (!Validator.isValidName(fragment.binding.titleLabel.text.toString().trim())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid Name", Toast.LENGTH_SHORT).show()
                        return@run // equivalent to break
                    }

                    // The dateInput field is validated as the mobile number, and noteInput is
                    // validated as its confirmation.
                    if (!Validator.isValidMobile(fragment.binding.dateInput.text.toString().trim())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid Mobile Number", Toast.LENGTH_SHORT).show()
                        return@run
                    }

                    if (!Validator.isValidMobile((fragment.binding.noteInput as android.widget.TextView).text.toString().trim())) {
                        Toast.makeText(fragment.requireActivity(), "Mobile number doesn't match", Toast.LENGTH_SHORT).show()
                        return@run
                    }

                    // The two numbers must also match exactly after trimming. For example,
                    // 9876543210 and 9876543211 each pass validation, but this check rejects them
                    // with the mismatch toast.
                    if ((fragment.binding.dateInput.text.toString().trim() != (fragment.binding.noteInput as android.widget.TextView).text.toString().trim())) {
                        Toast.makeText(fragment.requireActivity(), "Mobile number doesn't match", Toast.LENGTH_SHORT).show()
                        return@run
                    }

                    if (!Validator.isValidEmail((fragment.binding.priceInput as android.widget.TextView).text.toString().trim())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid Email", Toast.LENGTH_SHORT).show()
                        return@run
                    }

                    if (!Validator.isNotEmpty((fragment.binding.detailInput as android.widget.TextView).text.toString().trim())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid CareOf", Toast.LENGTH_SHORT).show()
                        return@run
                    }

                    // Date of birth only needs to be non-empty. No format is checked here.
                    if (!Validator.isNotEmpty((fragment.binding.optionInput as android.widget.TextView).text.toString().trim())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid Date of Birth", Toast.LENGTH_SHORT).show()
                        return@run
                    }

                    // The exam, both languages, the city, the district and the option are read
                    // from formModel, not from text fields, so these checks see whatever earlier
                    // selections stored there.
                    if (!Validator.isNotEmpty(fragment.formModel.getSelectedExam())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid Exam", Toast.LENGTH_SHORT).show()
                        return@run
                    }

                    if (!Validator.isNotEmpty(fragment.formModel.getLanguage1())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid Language 1", Toast.LENGTH_SHORT).show()
                        return@run
                    }

                    if (!Validator.isNotEmpty(fragment.formModel.getLanguage2())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid Language 2", Toast.LENGTH_SHORT).show()
                        return@run
                    }

                    if (!Validator.isNotEmpty(fragment.formModel.getExamCenterCity())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid Exam Center City", Toast.LENGTH_SHORT).show()
                        return@run
                    }

                    if (!Validator.isNotEmpty(fragment.binding.nameInput.text.toString().trim())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid Address", Toast.LENGTH_SHORT).show()
                        return@run
                    }

                    if (!Validator.isNotEmpty(fragment.formModel.getDistrict())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid District", Toast.LENGTH_SHORT).show()
                        return@run
                    }

                    // Tehsil is required only while bottomContainer is visible. When that
                    // container is hidden, an empty tehsil passes.
                    if ((fragment.binding.bottomContainer.visibility == android.view.View.VISIBLE) && !Validator.isNotEmpty(fragment.formModel.getTehsil())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid Tehsil", Toast.LENGTH_SHORT).show()
                        return@run
                    }

                    // Enrolled data is required only while topContainer is visible.
                    if ((fragment.binding.topContainer.visibility == android.view.View.VISIBLE) && !Validator.isNotEmpty(fragment.formModel.getEnrolled())) {
                        Toast.makeText(fragment.requireActivity(), "Enrolled Data is missing", Toast.LENGTH_SHORT).show()
                        return@run
                    }

                    if (!Validator.isNotEmpty(fragment.formModel.getSelectedOption())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid Option", Toast.LENGTH_SHORT).show()
                        return@run
                    }

                    // If we made it here, update form model
                    fragment.formModel.setFullName(fragment.binding.titleLabel.text.toString().trim())
                    // Text fields are copied into formModel only after every check passes, using
                    // the same trimmed values that were validated. Selection values are already in
                    // the model.
                    fragment.formModel.setMobile(fragment.binding.dateInput.text.toString().trim())
                    fragment.formModel.setEmail((fragment.binding.priceInput as android.widget.TextView).text.toString().trim())
                    fragment.formModel.setCareOf((fragment.binding.detailInput as android.widget.TextView).text.toString().trim())
                    fragment.formModel.setAddress(fragment.binding.nameInput.text.toString().trim())

                    canPost = true
                }

                // Posting happens only when every validation passed. The fragment is passed along
                // with the form model.
                if (canPost) {
                    fragment.viewModel.postOfflineTestData(fragment.formModel, fragment)
                }
            }
        }
    }
}
