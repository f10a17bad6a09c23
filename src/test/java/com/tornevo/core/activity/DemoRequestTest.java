/*
 * Tests the demo request on the slider course screen, starting from
 * CourseDetailTest.openSlideCourse. requestDemo types a phone number, submits it, checks that the
 * request dialog closes, and waits for the screen's otpDialog to show. enterCode types the whole
 * code into the first child of the OTP view and submits it. The server's otpFor("1") gives the
 * code issued for user 1. It is used to enter the right code, to pick a code that is surely wrong,
 * and to compare before and after an invalid number so as to prove nothing was sent.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;


import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Job 13: requesting a demo of a course (the slider course screen's Request a demo): a 10-digit
 * phone number sends the request, and the code the server then issues verifies it.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoRequestTest {
    @Test
    public void demoRequestIsVerifiedWithTheCodeSent() throws Exception {
        StubServer server = AppRun.server();
        Dialog otp = requestDemo("9100000001");
        // The code is read only after requestDemo returns, once the server has issued it for user
        // 1.
        String code = server.otpFor("1");
        enterCode(otp, code);
        AppRun.waitFor(() -> !otp.isShowing());
        assertEquals("OTP verified", ShadowToast.getTextOfLatestToast());
    }

    /** A wrong code is refused and the code dialog stays open. */
    @Test
    public void wrongCodeIsRefused() throws Exception {
        StubServer server = AppRun.server();
        Dialog otp = requestDemo("9100000001");
        // The test enters 000000 unless that is the issued code, and then 111111, so the entered
        // code always differs from the real one.
        enterCode(otp, "000000".equals(server.otpFor("1")) ? "111111" : "000000");
        AppRun.waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(otp.isShowing());
    }

    /** No number, or one of other than 10 digits, is refused before anything is sent. */
    @Test
    public void phoneNumberIsChecked() throws Exception {
        StubServer server = AppRun.server();
        SliderCourseActivity course = CourseDetailTest.openSlideCourse();
        // before may be null if no code has been issued yet; Objects.equals below handles that
        // case.
        String before = server.otpFor("1");
        course.findViewById(R.id.slider_course_demo).performClick();
        Dialog request = ShadowDialog.getLatestDialog();
        // The request dialog offers no Buy Course.
        assertFalse(AppRun.showsText(request.getWindow().getDecorView(), "Buy Course"));
        request.findViewById(R.id.submit_request).performClick();
        assertEquals("Please enter your phone number to continue", ShadowToast.getTextOfLatestToast());
        ((EditText) request.findViewById(R.id.number)).setText("91000");
        // Five digits fail the 10-digit rule and give a different toast from the empty field.
        request.findViewById(R.id.submit_request).performClick();
        assertEquals("Please enter a 10 digit number", ShadowToast.getTextOfLatestToast());
        AppRun.waitFor(() -> true);
        assertTrue(request.isShowing());
        // An unchanged code for user 1 shows that neither refused number reached the server.
        assertTrue(Objects.equals(before, server.otpFor("1")));
    }

    /** The slider course's Request a demo with the number: the code dialog that follows. */
    private static Dialog requestDemo(String phone) throws Exception {
        SliderCourseActivity course = CourseDetailTest.openSlideCourse();
        course.findViewById(R.id.slider_course_demo).performClick();
        Dialog request = ShadowDialog.getLatestDialog();
        ((EditText) request.findViewById(R.id.number)).setText(phone);
        request.findViewById(R.id.submit_request).performClick();
        // The request dialog closes as soon as a valid number is submitted; the code dialog shows
        // only after the server replies, hence the wait.
        assertFalse(request.isShowing());
        AppRun.waitFor(() -> course.otpDialog != null && course.otpDialog.isShowing());
        return course.otpDialog;
    }

    private static void enterCode(Dialog otp, String code) {
        // otp_view is a ViewGroup; the whole code is set on its first child, which must be an
        // EditText.
        ViewGroup field = otp.findViewById(R.id.otp_view);
        ((EditText) field.getChildAt(0)).setText(code);
        otp.findViewById(R.id.otp_submit).performClick();
    }
}
