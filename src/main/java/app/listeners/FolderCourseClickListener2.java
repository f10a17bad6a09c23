/*
 * Handles two clicks on the folder course detail screen, chosen by mode. Mode 0 gates opening the
 * course behind an Aadhaar check when the course marks it mandatory with "1". It reads the saved
 * user details JSON from shared preferences and opens the course only when an image is stored and
 * the status is 1. Users with no image are sent to the Aadhaar screen, and status 0 shows an
 * in-progress toast. Any other mode launches the billing flow and closes the payment dialog.
 * Fields read here must already be set on the activity, or the branch ends by throwing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.GeneralModel;

import app.billing.BillingController;
import app.ui2.AppUtils;

public final class FolderCourseClickListener2 implements View.OnClickListener {

    public final FolderCourseDetailActivity folderActivity;
    /**
     * 0 selects the course-opening check; any other value selects the billing launch.
     */
    public final int mode;

    public FolderCourseClickListener2(FolderCourseDetailActivity folderActivity, int mode) {
        this.mode = mode;
        this.folderActivity = folderActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                FolderCourseDetailActivity folderActivity = this.folderActivity;
                int i = FolderCourseDetailActivity.CODE;
                b4.b_2.i(folderActivity, "this$0");
                CourseModel courseModel = folderActivity.courseModel;
                if (courseModel != null) {
                    // When the mandatory flag is null or empty, control falls through to
                    // openCourse below. A flag with any value other than "1" does the same.
                    if (!AppUtils.isNullOrEmpty(courseModel.getIsAadharMandatory())) {
                        CourseModel courseModel2 = folderActivity.courseModel;
                        if (courseModel2 != null) {
                            if (b4.b_2.a(courseModel2.getIsAadharMandatory(), "1")) {
                                // A missing USER_DETAILS entry gives an empty string, which Gson
                                // parses to null and routes to the incomplete toast.
                                GeneralModel generalModel = new com.google.gson.Gson().fromJson(folderActivity.sharedpreferences.getString("USER_DETAILS", ""), GeneralModel.class);
                                if (generalModel != null) {
                                    if (!AppUtils.isNullOrEmpty(generalModel.getAadharImage())) {
                                        Integer aadharStatus = generalModel.getAadharStatus();
                                        // Only a stored image with status 1 opens the course. With
                                        // an image and status 0 the user sees the in-progress
                                        // toast. With an image and status 2 or null the method
                                        // returns with no feedback.
                                        if (aadharStatus != null && aadharStatus == 1) {
                                            folderActivity.openCourse();
                                            return;
                                        } else if (AppUtils.isNullOrEmpty(generalModel.getAadharImage())) {
                                            Toast.makeText(folderActivity, "Aadhaar Verification is mandatory to view the course", Toast.LENGTH_LONG).show();
                                            Intent intent = new Intent(folderActivity, AadharActivity.class);
                                            folderActivity.startActivity(intent);
                                            return;
                                        } else if (!AppUtils.isNullOrEmpty(generalModel.getAadharImage())) {
                                            Integer aadharStatus2 = generalModel.getAadharStatus();
                                            if (aadharStatus2 != null && aadharStatus2 == 0) {
                                                Toast.makeText(folderActivity, "Aadhaar Verification is in progress", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            return;
                                        } else {
                                            return;
                                        }
                                    } else if (AppUtils.isNullOrEmpty(generalModel.getAadharImage())) {
                                        Toast.makeText(folderActivity, "Aadhaar Verification is mandatory to view the course", Toast.LENGTH_LONG).show();
                                        Intent intent = new Intent(folderActivity, AadharActivity.class);
                                        folderActivity.startActivity(intent);
                                        return;
                                    } else if (!AppUtils.isNullOrEmpty(generalModel.getAadharImage())) {
                                        Integer aadharStatus3 = generalModel.getAadharStatus();
                                        if (aadharStatus3 != null && aadharStatus3 == 0) {
                                            Toast.makeText(folderActivity, "Aadhaar Verification is in progress", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        return;
                                    } else {
                                        return;
                                    }
                                } else {
                                    // Reached when no user details could be parsed, so the course
                                    // stays closed.
                                    Toast.makeText(folderActivity, "Aadhaar Verification is incomplete", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        } else {
                            b4.b_2.o("courseModel");
                            throw null;
                        }
                    }
                    // Reached only when the course does not require the check.
                    folderActivity.openCourse();
                } else {
                    b4.b_2.o("courseModel");
                    throw null;
                }
            }
            default -> {
                FolderCourseDetailActivity folderActivity = this.folderActivity;
                int i = FolderCourseDetailActivity.CODE;
                b4.b_2.i(folderActivity, "this$0");
                BillingController billingController = folderActivity.playBillingHelper;
                if (billingController != null) {
                    // Billing is launched before the payment dialog is dismissed, so the dismissal
                    // runs only after the launch call returns.
                    billingController.launchBillingFlow();
                    androidx.appcompat.app.AppCompatDialog paymentDialog = folderActivity.paymentDialog;
                    if (paymentDialog != null) {
                        paymentDialog.dismiss();
                    } else {
                        b4.b_2.o("paymentDialog");
                        throw null;
                    }
                } else {
                    b4.b_2.o("playBillingHelper");
                    throw null;
                }
            }
        }
    }
}
