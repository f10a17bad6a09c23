/*
 * Drives the app under Robolectric to check a course's detail on two paths: the course screen
 * opened from a home slide, and the detail fragment laid over the catalogue. Each test signs in
 * through AppRun and taps its way to the screen. It then waits with AppRun.waitFor until the
 * asynchronous load has filled the views, and reads them by id or by visible text. The second test
 * sets a server flag before opening the catalogue, and afterwards goes back to the catalogue to
 * start a plan checkout. DemoRequestTest reuses openSlideCourse so that it starts from the same
 * loaded slider course screen.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;


import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 11: a course's detail, opened from a home slide (the slider course screen) or from the
 * catalogue's View Details (the course detail over the catalogue), shows the course the server
 * holds.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {
    /** With no demo video the thumbnail stands in for the player. */
    @Test
    public void slideShowsItsCourseWithBuyAndDemo() throws Exception {
        SliderCourseActivity course = openSlideCourse();
        // Each text is compared after toString because getText returns a CharSequence, which need
        // not equal a String even when it shows the same characters.
        assertEquals("Physics Crash Course", ((TextView) course.findViewById(R.id.slider_course_name)).getText().toString());
        // The price label holds the rupee sign, a space and then the amount, so any change to that
        // format fails this check.
        assertEquals("₹ 1999", ((TextView) course.findViewById(R.id.slider_course_price)).getText().toString());
        assertEquals("Physics Crash Course: recorded and live classes, notes and tests.",
                ((TextView) course.findViewById(R.id.slider_course_description)).getText().toString());
        assertEquals(View.GONE, course.findViewById(R.id.slider_course_player).getVisibility());
        assertEquals(View.VISIBLE, course.findViewById(R.id.slider_course_thumbnail).getVisibility());
        assertEquals(View.VISIBLE, course.findViewById(R.id.slider_course_buy).getVisibility());
        assertEquals(View.VISIBLE, course.findViewById(R.id.slider_course_demo).getVisibility());
    }

    /** Its price in the price block; its Installment and View Demo PDF open their screens. */
    @Test
    public void viewDetailsShowsTheCourseOverTheCatalogue() throws Exception {
        // The flag is set before the catalogue opens, so the server already answers with the demo
        // PDF switch on when the detail loads.
        AppRun.serverWith("course", "COURSE_DEMO_PDF_ENABLED", "1");
        CourseActivity courses = CourseCatalogueTest.openCatalogue();
        RecyclerView featured = courses.findViewById(R.id.featuredVideosRecycler);
        featured.getChildAt(0).findViewById(R.id.view_details).performClick();
        // The fragment appears only after its transaction runs, so the test waits first for the
        // tag and then, separately, for the fragment's view to be created.
        AppRun.waitFor(() -> courses.getSupportFragmentManager().findFragmentByTag("CourseDetailFragment2") != null);
        Fragment detail = courses.getSupportFragmentManager().findFragmentByTag("CourseDetailFragment2");
        AppRun.waitFor(() -> detail.getView() != null);
        assertEquals("Physics Crash Course", ((TextView) detail.getView().findViewById(R.id.name)).getText().toString());
        assertTrue(AppRun.showsText(detail.getView().findViewById(R.id.price_layout), "1999"));
        // The whole detail view is searched, and no Demo Videos section may show anywhere in it.
        assertFalse(AppRun.showsText(detail.getView(), "Demo Videos"));
        AppRun.tapText(detail.getView(), "Installment");
        // nextStarted returns the next intent the activity started, so each tap is checked
        // straight away and the two intents are read in the order they were started.
        assertEquals(CourseInstallmentActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        AppRun.tapText(detail.getView(), "View Demo PDF");
        assertEquals(PdfViewerActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());

        // Back on the catalogue, the course bought in full on a plan carries no instalment.
        courses.onBackPressed();
        // After back, the same featured RecyclerView is used again: its first row's Buy Now opens
        // the pricing plan dialog.
        featured.getChildAt(0).findViewById(R.id.course_button).performClick();
        RecyclerView plans = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Both plans must be bound before a row can be clicked; the first row is the plan checked
        // below.
        AppRun.waitFor(() -> plans.getChildCount() == 2);
        plans.getChildAt(0).performClick();
        AppRun.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Pay Online");
        JSONObject options = new JSONObject(AppRun.checkoutStarted().getStringExtra("OPTIONS"));
        // The checkout options arrive as a JSON string extra, and installment_no in their notes is
        // present but empty for this plan.
        assertEquals("", options.getJSONObject("notes").getString("installment_no"));
    }

    /** Home, then its first slide (type 1, course 101): the slider course screen, loaded. */
    static SliderCourseActivity openSlideCourse() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        // The slider's adapter is set asynchronously and its pages are built later, so the first
        // slide can be clicked only once the adapter exists and the first child has children.
        AppRun.waitFor(() -> ((SliderView) main.findViewById(R.id.slider)).getSliderAdapter() != null
                && ((ViewGroup) ((SliderView) main.findViewById(R.id.slider)).getChildAt(0)).getChildCount() > 0);
        ((ViewGroup) ((SliderView) main.findViewById(R.id.slider)).getChildAt(0)).getChildAt(0).performClick();
        SliderCourseActivity course = AppRun.launch(AppRun.nextStarted());
        // The course field is filled once the screen's course has loaded, so callers get a screen
        // whose views already show it.
        AppRun.waitFor(() -> course.course != null);
        return course;
    }
}
