/*
 * Routes taps from many screens through one listener whose behavior is fixed when it is built.
 * Each instance keeps only a target object and an integer action. On each tap, onClick switches on
 * the action, casts the target to the screen class that action belongs to, and then works directly
 * on that screen's fields, views and view models. Depending on the action, a tap starts another
 * screen, queues a PDF download, toggles full-screen video, validates a password change, launches
 * billing or shows a rating dialog. The caller must pair each action with a target of the matching
 * class, because nothing is checked until the first tap.
 */
package app.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.activity.AlarmSetActivity;
import com.tornevo.core.activity.CartActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.ChangePasswordActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.DownloadsActivity;
import com.tornevo.core.activity.ExoActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.InstructorSearchActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.MyHelpActivity;
import com.tornevo.core.activity.NewPDFViewerActivity;
import com.tornevo.core.activity.OTPAuthenticationActivity;
import com.tornevo.core.activity.OTPSignInActivity;
import com.tornevo.core.activity.OpeningActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.ReferralActivity;
import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SliderCourseHelper;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.starwebindia.shubhamclassesapp.R;

import app.billing.BillingController;
import app.ui.binding.CardGridBinding;
import app.ui.binding.ChatBinding;
import app.ui.binding.CourseCardBinding;
import app.ui.binding.CourseWithSliderBinding;
import app.ui.binding.ItemQuizSolutionBinding;
import app.ui.binding.PaymentDialogBinding;
import app.ui.binding.VideoItemBinding;
import androidx.appcompat.app.AppCompatDialog;
import app.ui.HelpFragment;
import app.navigation.FragmentNavigator;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import java.util.Objects;

/**
 * Click listener that runs one of several screen actions, chosen by the action index given at construction.
 */
public final class ClickDispatcher implements View.OnClickListener{
    /**
     * Selects the branch in onClick. Each value from 0 to 28 has its own case, and any other
     * value, including a negative one, falls to the default branch that shows the rating dialog.
     * The field is final, so a given listener always performs the same action.
     */
    public final int action;
    /**
     * Declared as Object, so any screen can be passed. Each branch casts it to the class that
     * branch expects, and a mismatched pairing surfaces as a ClassCastException on the first tap,
     * not at construction.
     */
    public final Object target;

    /**
     * Stores both arguments without any checks. The argument order is target first, then action.
     */
    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * The tapped view is never read. Every branch acts only on the target, so the same listener
     * behaves identically on any view it is attached to.
     */
    @Override
    public final void onClick(View view) {
        // Cases appear out of numeric order, and default sits in the middle. Every branch ends in
        // return or a throw, so no case falls through into the next one.
        switch (action) {
            case 18:
                // Before anything is hidden, url, title and binding must all be set. A null one
                // ends the tap in throw null, which raises a NullPointerException.
                NewPDFViewerActivity newPDFViewerActivity = (NewPDFViewerActivity) target;
                int pdfViewerState = NewPDFViewerActivity.INITIAL_STATE;
                b4.b_2.i(newPDFViewerActivity, "this$0");
                // Cleared before any permission check, so the flag is false even when this tap
                // only asks for permission and queues nothing.
                newPDFViewerActivity.isPdfShown = false;
                String url = newPDFViewerActivity.url;
                if (url == null) {
                    b4.b_2.o("url");
                    throw null;
                }
                String title = newPDFViewerActivity.title;
                if (title == null) {
                    b4.b_2.o("title");
                    throw null;
                }
                CardGridBinding cardGridBinding = newPDFViewerActivity.binding;
                if (cardGridBinding == null) {
                    b4.b_2.o("binding");
                    throw null;
                }
                ((ExtendedFloatingActionButton) cardGridBinding.firstView).setVisibility(8);
                // From API 33 on, no storage permission is checked and the download is queued
                // directly. Below 33, READ_EXTERNAL_STORAGE must already be granted.
                if (Build.VERSION.SDK_INT >= 33) {
                    NewDownloadModel newDownloadModel;
                    // The course lookup sits inside try, so any exception here switches to the
                    // catch path. That includes the throw null from a null courseViewModel,
                    // because catch (Exception) catches the resulting NullPointerException. The
                    // same holds for a null selected course, since getId then throws.
                    try {
                        CourseViewModel courseViewModel = newPDFViewerActivity.courseViewModel;
                        if (courseViewModel == null) {
                            b4.b_2.o("courseViewModel");
                            throw null;
                        }
                        CourseModel selectedCourseModel = courseViewModel.getSelectedCourseModel();
                        String downloadPath = AppUtils.getDownloadPath(newPDFViewerActivity.loginManager.getUserId(), (Context) newPDFViewerActivity);
                        String saveFlag = newPDFViewerActivity.saveFlag;
                        if (saveFlag == null) {
                            b4.b_2.o("saveFlag");
                            throw null;
                        }
                        String courseDescription = AppUtils.getCourseDescription(selectedCourseModel);
                        String courseId = selectedCourseModel.getId();
                        // Combines the title and url with a download path derived from the
                        // logged-in user's id, the save flag, and the course description and id.
                        // All other arguments are literals.
                        newDownloadModel = new NewDownloadModel("0", title, "", url, downloadPath, "pdf", "0", saveFlag, courseDescription, courseId, "-1");
                    } catch (Exception e) {
                        // Fallback model: the course description is computed from null and the
                        // course id is empty. saveFlag is checked again here, because a null flag
                        // in the try block was caught rather than propagated.
                        String downloadPath = AppUtils.getDownloadPath(newPDFViewerActivity.loginManager.getUserId(), (Context) newPDFViewerActivity);
                        String saveFlag = newPDFViewerActivity.saveFlag;
                        if (saveFlag == null) {
                            b4.b_2.o("saveFlag");
                            throw null;
                        }
                        String courseDescription = AppUtils.getCourseDescription(null);
                        newDownloadModel = new NewDownloadModel("0", title, "", url, downloadPath, "pdf", "0", saveFlag, courseDescription, "", "-1");
                    }
                    NewDownloadViewModel newDownloadViewModel = newPDFViewerActivity.newDownloadViewModel;
                    if (newDownloadViewModel == null) {
                        b4.b_2.o("newDownloadViewModel");
                        throw null;
                    }
                    // The model is handed to the download view model before the viewer finishes.
                    // The viewer is then finished before DownloadsActivity starts with a "tab"
                    // extra of 1, so Back from downloads does not return to the viewer.
                    newDownloadViewModel.setLatestPdfDownloadModel(newDownloadModel);
                    Intent downloadsIntent = new Intent((Context) newPDFViewerActivity, DownloadsActivity.class);
                    downloadsIntent.putExtra("tab", 1);
                    newPDFViewerActivity.finish();
                    newPDFViewerActivity.startActivity(downloadsIntent);
                } else if (androidx.core.content.ContextCompat.checkSelfPermission((Context) newPDFViewerActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    NewDownloadModel newDownloadModel;
                    try {
                        CourseViewModel courseViewModel = newPDFViewerActivity.courseViewModel;
                        if (courseViewModel == null) {
                            b4.b_2.o("courseViewModel");
                            throw null;
                        }
                        CourseModel selectedCourseModel = courseViewModel.getSelectedCourseModel();
                        String downloadPath = AppUtils.getDownloadPath(newPDFViewerActivity.loginManager.getUserId(), (Context) newPDFViewerActivity);
                        String saveFlag = newPDFViewerActivity.saveFlag;
                        if (saveFlag == null) {
                            b4.b_2.o("saveFlag");
                            throw null;
                        }
                        String courseDescription = AppUtils.getCourseDescription(selectedCourseModel);
                        String courseId = selectedCourseModel.getId();
                        newDownloadModel = new NewDownloadModel("0", title, "", url, downloadPath, "pdf", "0", saveFlag, courseDescription, courseId, "-1");
                    } catch (Exception e) {
                        String downloadPath = AppUtils.getDownloadPath(newPDFViewerActivity.loginManager.getUserId(), (Context) newPDFViewerActivity);
                        String saveFlag = newPDFViewerActivity.saveFlag;
                        if (saveFlag == null) {
                            b4.b_2.o("saveFlag");
                            throw null;
                        }
                        String courseDescription = AppUtils.getCourseDescription(null);
                        newDownloadModel = new NewDownloadModel("0", title, "", url, downloadPath, "pdf", "0", saveFlag, courseDescription, "", "-1");
                    }
                    NewDownloadViewModel newDownloadViewModel = newPDFViewerActivity.newDownloadViewModel;
                    if (newDownloadViewModel == null) {
                        b4.b_2.o("newDownloadViewModel");
                        throw null;
                    }
                    newDownloadViewModel.setLatestPdfDownloadModel(newDownloadModel);
                    Intent downloadsIntent = new Intent((Context) newPDFViewerActivity, DownloadsActivity.class);
                    downloadsIntent.putExtra("tab", 1);
                    newPDFViewerActivity.finish();
                    newPDFViewerActivity.startActivity(downloadsIntent);
                } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(newPDFViewerActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText((Context) newPDFViewerActivity, newPDFViewerActivity.getResources().getString(R.string.storage_permission), 1).show();
                    // Neither permission branch queues a download. The download button was already
                    // hidden above, so this tap ends with only the request shown. The request code
                    // comes from the activity's storagePermissionRequestCode field.
                    androidx.core.app.ActivityCompat.requestPermissions(newPDFViewerActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, newPDFViewerActivity.storagePermissionRequestCode);
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(newPDFViewerActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, newPDFViewerActivity.storagePermissionRequestCode);
                }
                return;
            case 26:
                SliderCourseHelper sliderCourseHelper = (SliderCourseHelper) target;
                // The activity's courseModel is serialized with Gson and stored under
                // COURSE_INSTALLMENT_MODEL before the installment screen opens. apply updates the
                // in-memory preferences at once, so the new screen can read the value even though
                // the disk write is asynchronous. Unlike case 12, this case has no null check, so
                // a null model is written as Gson's "null" JSON text.
                SharedPreferences.Editor sliderEditor = sliderCourseHelper.activity.sharedPreferences.edit();
                com.google.gson.Gson sliderJson = new com.google.gson.Gson();
                CourseModel sliderCourseModel = sliderCourseHelper.activity.courseModel;
                sliderEditor.putString("COURSE_INSTALLMENT_MODEL", sliderJson.toJson(sliderCourseModel)).apply();
                sliderCourseHelper.activity.startActivity(new Intent((Context) sliderCourseHelper.activity,
                        CourseInstallmentActivity.class));
                return;

            case 28:
                UploadImageActivity uploadImageActivity = (UploadImageActivity) target;
                int uploadImageState = UploadImageActivity.INITIAL_STATE;
                b4.b_2.i(uploadImageActivity, "this$0");
                if (AppUtils.hasStoragePermission((Context) uploadImageActivity)) {
                    Intent pickIntent = new Intent();
                    pickIntent.setType("image/*");
                    pickIntent.setAction("android.intent.action.PICK");
                    ActivityResultLauncher<Intent> galleryLauncher = uploadImageActivity.galleryLauncher;
                    if (galleryLauncher != null) {
                        galleryLauncher.launch(Intent.createChooser(pickIntent, AppUtils.getStringResource(R.string.select_image)));
                        return;
                    } else {
                        b4.b_2.o("galleryLauncher");
                        throw null;
                    }
                } else {
                    // Without access, the tap only requests permission through the
                    // readStoragePermission launcher. The gallery opens only on a later tap.
                    ActivityResultLauncher<String> readStoragePermission = uploadImageActivity.readStoragePermission;
                    if (readStoragePermission != null) {
                        AppUtils.requestStoragePermission(readStoragePermission);
                        return;
                    } else {
                        b4.b_2.o("readStoragePermission");
                        throw null;
                    }
                }
            case 12:
                FolderCourseDetailActivity folderCourseDetailActivity = (FolderCourseDetailActivity) target;
                int folderDetailState = FolderCourseDetailActivity.INITIAL_STATE;
                b4.b_2.i(folderCourseDetailActivity, "this$0");
                // This stores the same installment hand-off as case 26. Here, a null courseModel
                // ends in throw null before anything is written or started.
                SharedPreferences.Editor folderEditor = folderCourseDetailActivity.sharedPreferences.edit();
                com.google.gson.Gson folderJson = new com.google.gson.Gson();
                CourseModel folderCourseModel = folderCourseDetailActivity.courseModel;
                if (folderCourseModel != null) {
                    folderEditor.putString("COURSE_INSTALLMENT_MODEL", folderJson.toJson(folderCourseModel)).apply();
                    folderCourseDetailActivity.startActivity(new Intent((Context) folderCourseDetailActivity,
                            CourseInstallmentActivity.class));
                    return;
                } else {
                    b4.b_2.o("courseModel");
                    throw null;
                }

            case 6:
                CourseActivity courseActivity = (CourseActivity) target;
                // The billing flow is launched first and the selection dialog is dismissed
                // afterward. If the launch throws, the dialog stays open.
                courseActivity.playBillingHelper.launchBillingFlow();
                courseActivity.selectionDialog.dismiss();
                return;
            case 13:
                FolderCoursesActivity folderCoursesActivity = (FolderCoursesActivity) target;
                int folderCoursesState = FolderCoursesActivity.INITIAL_STATE;
                b4.b_2.i(folderCoursesActivity, "this$0");
                // The search screen opens limited to folders, tagged with the screen name
                // "Dashboard". The folder list is not finished, so Back returns to it.
                Intent searchIntent = new Intent(folderCoursesActivity, SearchActivity.class);
                searchIntent.putExtra("showOnlyFolder", true);
                searchIntent.putExtra("ScreenName", "Dashboard");
                folderCoursesActivity.startActivity(searchIntent);
                return;

            case 25:
                int searchState = SearchActivity.INITIAL_STATE;
                SearchActivity searchActivity = (SearchActivity) target;
                searchActivity.handleSearchClick();
                return;
            case 4:
                ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) target;
                // Both fields are read as strings and checked in a fixed order: an empty new
                // password, an empty confirmation, then a mismatch. Each failure shows a short
                // toast and stops the tap.
                String newPassword = android.support.v4.media.a_2.d((EditText) changePasswordActivity.binding.newPassword);
                String confirmPassword = android.support.v4.media.a_2.d((EditText) changePasswordActivity.binding.confirmPassword);
                if (newPassword.isEmpty()) {
                    Toast.makeText(changePasswordActivity, changePasswordActivity.getResources().getString(R.string.enter_new_password), 0).show();
                } else if (confirmPassword.isEmpty()) {
                    Toast.makeText(changePasswordActivity, changePasswordActivity.getResources().getString(R.string.please_confirm_password), 0).show();
                } else if (!newPassword.equals(confirmPassword)) {
                    Toast.makeText(changePasswordActivity, changePasswordActivity.getResources().getString(R.string.password_not_matching), 0).show();
                } else {
                    // The new password field is read again for the strength check, while
                    // changePassword below receives the value read first.
                    String password = android.support.v4.media.a_2.d((EditText) changePasswordActivity.binding.newPassword);
                    boolean isValid = false;
                    // When strong passwords are required, the whole string must match
                    // PASSWORD_PATTERN. Otherwise any non-empty value of at least 6 characters
                    // passes. For example, "abc12" has 5 characters and fails, while "abc123"
                    // passes when strong passwords are not required.
                    if ((ViewFinder.isStrongPasswordRequired() ? !AppUtils.isNullOrEmpty(password) && ChangePasswordActivity.PASSWORD_PATTERN.matcher(password).matches() : !AppUtils.isNullOrEmpty(password) && password.length() >= 6)) {
                        isValid = true;
                    }
                    if (isValid) {
                        // The progress dialog is stored on the activity and cannot be cancelled by
                        // the user. This branch never dismisses it.
                        changePasswordActivity.progressDialog = new ProgressDialog(changePasswordActivity);
                        changePasswordActivity.progressDialog.setTitle(changePasswordActivity.getResources().getString(R.string.please_wait_));
                        changePasswordActivity.progressDialog.setMessage(changePasswordActivity.getResources().getString(R.string.changing_password));
                        changePasswordActivity.progressDialog.setCancelable(false);
                        changePasswordActivity.progressDialog.show();
                        // The request carries the user id, the new password and the activity's
                        // reset token. The activity itself is passed as the callback for the
                        // result.
                        changePasswordActivity.authViewModel.changePassword(changePasswordActivity.userId, newPassword, changePasswordActivity.resetToken, changePasswordActivity);
                    } else if (ViewFinder.isStrongPasswordRequired()) {
                        Toast.makeText(changePasswordActivity, changePasswordActivity.getResources().getString(R.string.password_validation_extra), 1).show();
                    } else {
                        Toast.makeText(changePasswordActivity, changePasswordActivity.getResources().getString(R.string.password_validation), 1).show();
                    }
                }
                return;
            case 8:
                CourseInstallmentActivity.onPayInstallmentClick((CourseInstallmentActivity) target);
                return;
            case 9:
                int exoPlayerState = CustomExoPlayerActivity.INITIAL_STATE;
                CustomExoPlayerActivity customExoPlayerActivity = (CustomExoPlayerActivity) target;
                b4.b_2.i(customExoPlayerActivity, "this$0");
                // Leaving full screen restores portrait (orientation 1), the enter-fullscreen
                // icon, visible system bars (flags 0) and the action bar. Resize mode 0 is
                // ExoPlayer's fit mode.
                if (customExoPlayerActivity.isFullScreen) {
                    customExoPlayerActivity.setRequestedOrientation(1);
                    ImageView fullScreenButton = customExoPlayerActivity.fullScreenBtn;
                    if (fullScreenButton != null) {
                        fullScreenButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(customExoPlayerActivity, R.drawable.exo_controls_fullscreen_enter));
                        customExoPlayerActivity.getWindow().getDecorView().setSystemUiVisibility(0);
                        if (customExoPlayerActivity.getSupportActionBar() != null) {
                            ActionBar actionBar = customExoPlayerActivity.getSupportActionBar();
                            b4.b_2.e(actionBar);
                            actionBar.show();
                        }
                        VideoItemBinding resizeBinding = customExoPlayerActivity.binding;
                        if (resizeBinding != null) {
                            ((PlayerView) resizeBinding.viewButton).setResizeMode(0);
                            VideoItemBinding paramsBinding = customExoPlayerActivity.binding;
                            if (paramsBinding != null) {
                                ViewGroup.LayoutParams layoutParams = ((LinearLayout) paramsBinding.thumbnail).getLayoutParams();
                                b4.b_2.h(layoutParams, "binding.videoViewLayout.layoutParams");
                                // The player container is set to match the parent's width (-1),
                                // with its height fixed at the potrairtsize2 dimension.
                                layoutParams.width = -1;
                                layoutParams.height = customExoPlayerActivity.getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
                                VideoItemBinding applyBinding = customExoPlayerActivity.binding;
                                if (applyBinding != null) {
                                    ((LinearLayout) applyBinding.thumbnail).setLayoutParams(layoutParams);
                                    // The flag flips only as the last step. If any binding read
                                    // above is null, the tap throws with the flag unchanged, and
                                    // the next tap tries the same direction again.
                                    customExoPlayerActivity.isFullScreen = false;
                                    return;
                                }
                            }
                        } else {
                            b4.b_2.o("binding");
                            throw null;
                        }
                        // Reached when the second or third read of binding returns null inside the
                        // nested checks.
                        b4.b_2.o("binding");
                        throw null;
                    }
                } else {
                    // Entering full screen requests sensor landscape (orientation 6) and sets flag
                    // 4, SYSTEM_UI_FLAG_FULLSCREEN. This hides the status bar but not the
                    // navigation bar. Both calls run before fullScreenBtn is checked, so a null
                    // button still rotates the screen before the throw below.
                    customExoPlayerActivity.setRequestedOrientation(6);
                    customExoPlayerActivity.getWindow().getDecorView().setSystemUiVisibility(4);
                    ImageView fullScreenButton = customExoPlayerActivity.fullScreenBtn;
                    if (fullScreenButton != null) {
                        fullScreenButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(customExoPlayerActivity, R.drawable.exo_icon_fullscreen_exit));
                        if (customExoPlayerActivity.getSupportActionBar() != null) {
                            ActionBar actionBar = customExoPlayerActivity.getSupportActionBar();
                            b4.b_2.e(actionBar);
                            actionBar.hide();
                        }
                        // Phones use the resize mode from AppUtils, while tablets use mode 1,
                        // ExoPlayer's fixed-width mode.
                        if (!AppUtils.isTablet(customExoPlayerActivity)) {
                            VideoItemBinding resizeBinding = customExoPlayerActivity.binding;
                            if (resizeBinding != null) {
                                ((PlayerView) resizeBinding.viewButton).setResizeMode(AppUtils.getResizeMode());
                            } else {
                                b4.b_2.o("binding");
                                throw null;
                            }
                        } else {
                            VideoItemBinding resizeBinding = customExoPlayerActivity.binding;
                            if (resizeBinding != null) {
                                ((PlayerView) resizeBinding.viewButton).setResizeMode(1);
                            } else {
                                b4.b_2.o("binding");
                                throw null;
                            }
                        }
                        VideoItemBinding paramsBinding = customExoPlayerActivity.binding;
                        if (paramsBinding != null) {
                            ViewGroup.LayoutParams layoutParams = ((LinearLayout) paramsBinding.thumbnail).getLayoutParams();
                            b4.b_2.h(layoutParams, "binding.videoViewLayout.layoutParams");
                            // Both dimensions become match_parent (-1), so the player container
                            // fills the landscape window.
                            layoutParams.width = -1;
                            layoutParams.height = -1;
                            VideoItemBinding applyBinding = customExoPlayerActivity.binding;
                            if (applyBinding != null) {
                                ((LinearLayout) applyBinding.thumbnail).setLayoutParams(layoutParams);
                                customExoPlayerActivity.isFullScreen = true;
                                return;
                            }
                        } else {
                            b4.b_2.o("binding");
                            throw null;
                        }
                        b4.b_2.o("binding");
                        throw null;
                    }
                }
                // Reached from either direction when fullScreenBtn is null. The isFullScreen flag
                // has not been changed at this point.
                b4.b_2.o("fullScreenBtn");
                throw null;
            case 14:
                FolderLevelCoursesActivity folderLevelCoursesActivity = (FolderLevelCoursesActivity) target;
                int folderLevelState = FolderLevelCoursesActivity.INITIAL_STATE;
                b4.b_2.i(folderLevelCoursesActivity, "this$0");
                CourseWithSliderBinding courseWithSliderBinding = folderLevelCoursesActivity.binding;

                if (courseWithSliderBinding == null) {
                    b4.b_2.o("binding");
                    throw null;
                } else {

                    ((RelativeLayout) courseWithSliderBinding.searchLayout).callOnClick();
                    return;
                }
            case 20:
                OTPSignInActivity otpSignInActivity = (OTPSignInActivity) target;
                int otpSignInState = OTPSignInActivity.INITIAL_STATE;
                // Throws only if target is null, before any intent is built.
                Objects.requireNonNull(otpSignInActivity);
                Intent signInIntent = new Intent((Context) otpSignInActivity,
                        SignInActivity.class);
                // Sign-in opens with an "otp" extra set to true. The OTP screen is not finished,
                // so Back returns to it.
                signInIntent.putExtra("otp", true);
                otpSignInActivity.startActivity(signInIntent);
                return;
            case 21:
                OpeningActivity openingActivity = (OpeningActivity) target;
                int openingState = OpeningActivity.INITIAL_STATE;
                Objects.requireNonNull(openingActivity);
                // With OTP login enabled, the OTP screen opens and the opening screen stays on the
                // back stack. Otherwise, plain sign-in opens and the opening screen is finished.
                if(ViewFinder.isOtpLoginEnabled()) {
                    Intent otpIntent = new Intent((Context) openingActivity, OTPSignInActivity.class);
                    otpIntent.putExtra("activity", "SignInActivity");
                    openingActivity.startActivity(otpIntent);
                } else {
                    openingActivity.startActivity(new Intent((Context) openingActivity, SignInActivity.class));
                    openingActivity.finish();
                }
                return;
            case 19:
                OTPAuthenticationActivity otpAuthenticationActivity = (OTPAuthenticationActivity) target;
                // Both resend buttons are disabled before the request goes out, so repeated taps
                // cannot send several OTP calls. This branch does not re-enable them.
                otpAuthenticationActivity.binding.resendOtpBtn.setEnabled(false);
                otpAuthenticationActivity.binding.voiceOtpBtn.setEnabled(false);
                // The OTP is requested again over the "voice" channel for the stored phone number.
                // The activity receives the result.
                otpAuthenticationActivity.authViewModel.resendOtp(otpAuthenticationActivity.phoneNumber, "voice", otpAuthenticationActivity);

                return;
            case 24:
                ReferralActivity referralActivity = (ReferralActivity) target;
                int referralState = ReferralActivity.INITIAL_STATE;
                b4.b_2.i(referralActivity, "this$0");

                // Builds an ACTION_SEND intent with the share message as plain text and starts it
                // without a chooser. A null message ends in throw null before anything starts.
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                String shareMessage = referralActivity.shareMessage;
                if (shareMessage != null) {
                    shareIntent.putExtra("android.intent.extra.TEXT", shareMessage);
                    shareIntent.setType("text/plain");
                    referralActivity.startActivity(shareIntent);
                    return;
                }
                b4.b_2.o("shareMessage");
                throw null;
            case 17:
                MyHelpActivity myHelpActivity = (MyHelpActivity) target;
                ((FloatingActionButton) myHelpActivity.binding.addHelpBtn).setVisibility(8);

                ((TextView) myHelpActivity.binding.emptyText).setVisibility(8);

                ((RecyclerView) myHelpActivity.binding.helpRecycler).setVisibility(8);

                ((FrameLayout) myHelpActivity.binding.fragmentContainer).setVisibility(0);
                // Replaces whatever the container holds and registers the new fragment under the
                // tag "HelpFragment".
                FragmentNavigator.replaceFragment(myHelpActivity, R.id.fragmentContainer, new HelpFragment(), "HelpFragment");
                return;
            default:
                // Runs for every action outside 0 to 28. The tap shows a rating dialog on the
                // video doubt player.
                VideoDoubtPlayerActivity videoDoubtPlayerActivity = (VideoDoubtPlayerActivity) target;
                int videoDoubtState = VideoDoubtPlayerActivity.INITIAL_STATE;
                b4.b_2.i(videoDoubtPlayerActivity, "this$0");
                // This holder is shared by the rating bar listener, which writes into it, and the
                // submit listener, which reads it. A plain local int could not be changed from
                // inside those listeners.
                final kotlin.jvm.internal.Ref.IntRef userRating = new kotlin.jvm.internal.Ref.IntRef();
                // The layout is inflated without a parent, and its root must be a LinearLayout for
                // setContentView below.
                View dialogView = videoDoubtPlayerActivity.getLayoutInflater().inflate(R.layout.rating_dialog_layout, null, false);
                // missingId always holds the id that was looked up last, so the exception names
                // the view that was not found. For example, if the rating bar exists but the
                // submit button does not, the message names R.id.submit.
                int missingId = R.id.rating;
                RatingBar ratingBar = (RatingBar) ViewFinder.findChildViewById(dialogView, missingId);
                if (ratingBar != null) {
                    missingId = R.id.submit;
                    Button button = (Button) ViewFinder.findChildViewById(dialogView, missingId);
                    if (button != null) {
                        Dialog dialog = new Dialog(videoDoubtPlayerActivity);
                        dialog.setContentView((LinearLayout) dialogView);
                        // Touches outside the dialog do not close it, but the system Back action
                        // still cancels it.
                        dialog.setCanceledOnTouchOutside(false);
                        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(userRating));
                        // The submit listener gets the activity, the shared rating holder and the
                        // dialog, so it can read the chosen rating and dismiss the dialog. The
                        // final argument selects that listener's own action.
                        button.setOnClickListener(new ActionClickListener4(videoDoubtPlayerActivity, userRating, dialog, 10));
                        dialog.show();
                        return;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
            case 16:
                LivePlayer1Activity livePlayer1Activity = (LivePlayer1Activity) target;
                // A visibility of 0 (View.VISIBLE) means the poll options are open. This tap then
                // hides them and turns the poll icon to 360 degrees, which looks the same as 0.
                if (((RecyclerView) ((ChatBinding) livePlayer1Activity.binding.chatLayout).noData.options).getVisibility() == 0) {
                    ((ImageView) ((ChatBinding) livePlayer1Activity.binding.chatLayout).noData.pollImage).setRotation(360.0f);
                    ((RecyclerView) ((ChatBinding) livePlayer1Activity.binding.chatLayout).noData.options).setVisibility(8);
                    return;
                }
                ((ImageView) ((ChatBinding) livePlayer1Activity.binding.chatLayout).noData.pollImage).setRotation(180.0f);
                ((RecyclerView) ((ChatBinding) livePlayer1Activity.binding.chatLayout).noData.options).setVisibility(0);
                return;
            case 15:
                InstructorSearchActivity instructorSearchActivity = (InstructorSearchActivity) target;
                int instructorSearchState = InstructorSearchActivity.INITIAL_STATE;
                b4.b_2.i(instructorSearchActivity, "this$0");
                // Clears the search text, shows bodyLayout and hides the textView3 list. This
                // returns the screen to its state before a search. Each step re-reads binding and
                // throws if it is null.
                CourseCardBinding searchBinding = instructorSearchActivity.binding;
                if (searchBinding != null) {
                    ((EditText) searchBinding.extraLayout).setText("");
                    CourseCardBinding placeholderBinding = instructorSearchActivity.binding;
                    if (placeholderBinding != null) {
                        placeholderBinding.bodyLayout.setVisibility(0);
                        CourseCardBinding listBinding = instructorSearchActivity.binding;
                        if (listBinding != null) {
                            ((RecyclerView) listBinding.textView3).setVisibility(8);
                            return;
                        } else {
                            b4.b_2.o("binding");
                            throw null;
                        }
                    } else {
                        b4.b_2.o("binding");
                        throw null;
                    }
                } else {
                    b4.b_2.o("binding");
                    throw null;
                }
            case 0:
                int aadharState = AadharActivity.INITIAL_STATE;
                AadharActivity aadharActivity = (AadharActivity) target;
                b4.b_2.i(aadharActivity, "this$0");
                // Hides the intro layout and then shows the form layout. A null viewBinding at
                // either step ends in throw null.
                ItemQuizSolutionBinding introBinding = aadharActivity.viewBinding;
                if (introBinding != null) {
                    ((RelativeLayout) introBinding.introLayout).setVisibility(8);
                    ItemQuizSolutionBinding formBinding = aadharActivity.viewBinding;
                    if (formBinding != null) {
                        ((LinearLayout) formBinding.formLayout).setVisibility(0);
                        return;
                    } else {
                        b4.b_2.o("binding");
                        throw null;
                    }
                } else {
                    b4.b_2.o("binding");
                    throw null;
                }
            case 22:
                PDFDynamicCategoryActivity pdfDynamicCategoryActivity = (PDFDynamicCategoryActivity) target;
                // Shows the search layout only. Nothing in this branch hides it again.
                pdfDynamicCategoryActivity.searchLayout.setVisibility(0);
                return;
            case 11:
                FitAppSliderCourseActivity fitAppSliderCourseActivity = (FitAppSliderCourseActivity) target;
                // Closes the selection dialog without any null check. A null selectionDialog
                // raises a NullPointerException.
                fitAppSliderCourseActivity.selectionDialog.dismiss();
                return;
            case 7:
                CourseDetailActivity courseDetailActivity = (CourseDetailActivity) target;
                // Reveals the details section of the payment binding. The binding must already be
                // set, because it is not checked here.
                courseDetailActivity.paymentBinding.detailsLayout.setVisibility(0);
                return;
            case 2:
                int cartState = CartActivity.INITIAL_STATE;
                CartActivity cartActivity = (CartActivity) target;
                b4.b_2.i(cartActivity, "this$0");

                // Shows the coupon entry section of the payment dialog. A null paymentBinding ends
                // in throw null instead.
                PaymentDialogBinding paymentDialogBinding = cartActivity.paymentBinding;
                if (paymentDialogBinding != null) {
                    paymentDialogBinding.couponLayout.setVisibility(0);
                    return;
                } else {
                    b4.b_2.o("paymentBinding");
                    throw null;
                }
            case 5:
                int counsellingState = CounsellingActivity.INITIAL_STATE;
                CounsellingActivity counsellingActivity = (CounsellingActivity) target;
                b4.b_2.i(counsellingActivity, "this$0");
                // Works like case 6, but a null billing helper ends the tap before anything is
                // launched. The dialog is still dismissed only after the launch.
                BillingController billingHelper = counsellingActivity.playBillingHelper;
                if (billingHelper != null) {
                    billingHelper.launchBillingFlow();
                    AppCompatDialog bookSelectionDialog = counsellingActivity.selectionDialog;
                    b4.b_2.e(bookSelectionDialog);
                    bookSelectionDialog.dismiss();
                    return;
                }
                b4.b_2.o("playBillingHelper");
                throw null;
            case 3:
                CategorizedCourseActivity categorizedCourseActivity = (CategorizedCourseActivity) target;
                // Makes the details layout held by the batch adapter visible.
                categorizedCourseActivity.batchAdapter.detailsLayout.setVisibility(0);
                return;
            case 1:
                AlarmSetActivity.onSetAlarmClick((AlarmSetActivity) target);
                return;
            case 10:
                ExoActivity exoActivity = (ExoActivity) target;
                // Same toggle as case 9, using named constants and no null checks. Leaving full
                // screen restores the enter icon, visible bars, the action bar, portrait, fit
                // resize mode (0) and the potrairtsize2 height.
                if (exoActivity.isFullScreen) {
                    ImageView exoFullScreenBtn = exoActivity.fullScreenBtn;
                    exoFullScreenBtn.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(exoActivity, R.drawable.exo_controls_fullscreen_enter));
                    exoActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    if (exoActivity.getSupportActionBar() != null) {
                        exoActivity.getSupportActionBar().show();
                    }
                    exoActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    ((PlayerView) exoActivity.binding.listOrPlayer).setResizeMode(0);
                    // The player's layout params are cast to RelativeLayout.LayoutParams, so the
                    // player's parent must be a RelativeLayout.
                    RelativeLayout.LayoutParams portraitParams = (RelativeLayout.LayoutParams)((PlayerView) exoActivity.binding.listOrPlayer).getLayoutParams();
                    portraitParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    portraitParams.height = exoActivity.getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
                    ((PlayerView) exoActivity.binding.listOrPlayer).setLayoutParams(portraitParams);
                    exoActivity.isFullScreen = false;
                    return;
                } else {
                    ImageView exoFullScreenBtn = exoActivity.fullScreenBtn;
                    exoFullScreenBtn.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(exoActivity, R.drawable.exo_icon_fullscreen_exit));
                    // Unlike case 9, the navigation bar is hidden along with the status bar. With
                    // IMMERSIVE_STICKY, a swipe shows the bars only briefly.
                    exoActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    if (exoActivity.getSupportActionBar() != null) {
                        exoActivity.getSupportActionBar().hide();
                    }
                    // Sensor landscape lets the device turn between both landscape directions.
                    // Phones use the AppUtils resize mode, and tablets use fixed width (1).
                    exoActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    if (!AppUtils.isTablet(exoActivity)) {
                        ((PlayerView) exoActivity.binding.listOrPlayer).setResizeMode(AppUtils.getResizeMode());
                    } else {
                        ((PlayerView) exoActivity.binding.listOrPlayer).setResizeMode(1);
                    }
                    RelativeLayout.LayoutParams landscapeParams = (RelativeLayout.LayoutParams)((PlayerView)exoActivity.binding.listOrPlayer).getLayoutParams();
                    landscapeParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    landscapeParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    ((PlayerView) exoActivity.binding.listOrPlayer).setLayoutParams(landscapeParams);
                    exoActivity.isFullScreen = true;
                    return;
                }
            case 23:
                PdfViewerActivity pdfViewerActivity = (PdfViewerActivity) target;
                // This works like case 18, but url, title, binding, saveFlag and the view models
                // are not null-checked. The download button is hidden before the permission check,
                // just as in case 18.
                pdfViewerActivity.isPdfShown = false;
                String pdfUrl = pdfViewerActivity.url;
                String pdfTitle = pdfViewerActivity.title;
                com.github.clans.fab.FloatingActionButton downloadButton = (com.github.clans.fab.FloatingActionButton) pdfViewerActivity.binding.downloadBtn;
                downloadButton.setVisibility(8);
                if (Build.VERSION.SDK_INT >=33) {
                    NewDownloadModel downloadModel;
                    // A null courseViewModel or null selected course throws inside try. The catch
                    // then builds the fallback model with an empty course id.
                    try {
                        CourseModel selectedCourseModel = pdfViewerActivity.courseViewModel.getSelectedCourseModel();
                        String downloadPath = AppUtils.getDownloadPath(pdfViewerActivity.loginManager.getUserId(), (Context) pdfViewerActivity);
                        String saveFlag = pdfViewerActivity.saveFlag;
                        String courseDescription = AppUtils.getCourseDescription(selectedCourseModel);
                        String courseId = selectedCourseModel.getId();
                        downloadModel = new NewDownloadModel("0", pdfTitle, "", pdfUrl, downloadPath, "pdf", "0", saveFlag, courseDescription, courseId, "-1");
                    } catch (Exception e) {
                        String downloadPath = AppUtils.getDownloadPath(pdfViewerActivity.loginManager.getUserId(), (Context) pdfViewerActivity);
                        String saveFlag = pdfViewerActivity.saveFlag;
                        downloadModel = new NewDownloadModel("0", pdfTitle, "", pdfUrl, downloadPath, "pdf", "0", saveFlag, AppUtils.getCourseDescription(null), "", "-1");
                    }
                    // This check runs after either the try or the catch path has built the model.
                    // A fallback model with no course also gets the encryption flag "1" and the
                    // key.
                    if (!AppUtils.isNullOrEmpty(pdfViewerActivity.encryptionKey)) {
                        downloadModel.setEncryption("1");
                        downloadModel.setKey(pdfViewerActivity.encryptionKey);
                    }
                    pdfViewerActivity.newDownloadViewModel.setLatestPdfDownloadModel(downloadModel);
                    Intent downloadsIntent = new Intent((Context) pdfViewerActivity, DownloadsActivity.class);
                    downloadsIntent.putExtra("tab", 1);
                    pdfViewerActivity.finish();
                    pdfViewerActivity.startActivity(downloadsIntent);
                    return;
                } else if (androidx.core.content.ContextCompat.checkSelfPermission((Context) pdfViewerActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    NewDownloadModel downloadModel;
                    try {
                        CourseModel selectedCourseModel = pdfViewerActivity.courseViewModel.getSelectedCourseModel();
                        String path = AppUtils.getDownloadPath(pdfViewerActivity.loginManager.getUserId(), (Context) pdfViewerActivity);
                        String saveFlag = pdfViewerActivity.saveFlag;
                        String description = AppUtils.getCourseDescription(selectedCourseModel);
                        String courseId = selectedCourseModel.getId();
                        downloadModel = new NewDownloadModel("0", pdfTitle, "", pdfUrl, path, "pdf", "0", saveFlag, description, courseId, "-1");
                    } catch (Exception e) {
                        String path = AppUtils.getDownloadPath(pdfViewerActivity.loginManager.getUserId(), (Context) pdfViewerActivity);
                        String saveFlag = pdfViewerActivity.saveFlag;
                        downloadModel = new NewDownloadModel("0", pdfTitle, "", pdfUrl, path, "pdf", "0", saveFlag, AppUtils.getCourseDescription(null), "", "-1");
                    }
                    // The encryption flag and key are set whenever a key is present, on this path
                    // as on the API 33 and above path.
                    if (!AppUtils.isNullOrEmpty(pdfViewerActivity.encryptionKey)) {
                        downloadModel.setEncryption("1");
                        downloadModel.setKey(pdfViewerActivity.encryptionKey);
                    }
                    pdfViewerActivity.newDownloadViewModel.setLatestPdfDownloadModel(downloadModel);
                    Intent downloadsIntent = new Intent((Context) pdfViewerActivity, DownloadsActivity.class);
                    downloadsIntent.putExtra("tab", 1);
                    pdfViewerActivity.finish();
                    pdfViewerActivity.startActivity(downloadsIntent);
                    return;
                } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(pdfViewerActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText((Context) pdfViewerActivity, pdfViewerActivity.getResources().getString(R.string.storage_permission), 1).show();
                    androidx.core.app.ActivityCompat.requestPermissions(pdfViewerActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                    return;
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(pdfViewerActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                    return;
                 }
            case 27:
                TestActivity testActivity = (TestActivity) target;
                // The progress message follows isQuiz: "Loading Quiz..." for a quiz, "Loading
                // Test..." otherwise.
                String loadingMessage = "Loading Quiz...";
                // The confirmation dialog closes before the progress dialog appears, so both are
                // never shown at once.
                testActivity.confirmDialog.dismiss();
                testActivity.progressDialog = new ProgressDialog(testActivity);
                if (testActivity.isQuiz) {
                    testActivity.progressDialog.setMessage(loadingMessage);
                } else {
                    loadingMessage = "Loading Test...";
                    testActivity.progressDialog.setMessage(loadingMessage);
                }

                // The progress dialog is stored on the activity and is not dismissed here.
                // Fetching the test sections passes the activity as the callback for the result.
                testActivity.progressDialog.setTitle("Please wait");
                testActivity.progressDialog.show();
                testActivity.testViewModel.fetchTestSection(testActivity);
        }
    }
}
