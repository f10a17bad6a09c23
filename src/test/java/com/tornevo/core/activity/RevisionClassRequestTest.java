/*
 * A Robolectric test that fills the revision-class form in a bought course's hub and sends it to
 * the stub server. Each submit with a field missing shows that field's toast. Once the comment is
 * filled, the request appears as a new "revisionclass" record whose fields the test reads back.
 * boughtCourseHub opens the hub the way the course lists do, and other tests can reuse it.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;
import com.tornevo.core.model.CourseModel;

import app.ui2.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Job 44: in a bought course's hub the request-form button opens the
 * revision-class form, which checks its fields in order and sends the request.
 */
@RunWith(RobolectricTestRunner.class)
public class RevisionClassRequestTest {

    @Test
    public void revisionClassRequestIsCheckedAndSent() throws Exception {
        StubServer server = AppRun.server();
        MyCourseActivity hub = boughtCourseHub(AppRun.home("asha@example.com", "asha@123"), server);
        View fab = hub.findViewById(R.id.requestFormFAB);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        // The form's views are added to the hub after the button is clicked, so the test waits
        // until the submit button can be found.
        AppRun.waitFor(() -> hub.findViewById(R.id.submitRequest) != null);

        View submit = hub.findViewById(R.id.submitRequest);
        // The parent of submit holds the form's fields, and that container shows no image upload.
        assertFalse(AppRun.showsText((View) submit.getParent(), "Upload Image"));
        submit.performClick();
        // Each click fills one more field, so each toast names the first field still empty, in the
        // order exam, subject, comment. Topic is filled together with subject and is never left
        // empty on its own.
        assertEquals("Exam Field is Missing", ShadowToast.getTextOfLatestToast());
        ((EditText) hub.findViewById(R.id.requestFromExam)).setText("Class 12 Boards");
        submit.performClick();
        assertEquals("Subject Field is Missing", ShadowToast.getTextOfLatestToast());
        ((EditText) hub.findViewById(R.id.requestFromSubject)).setText("Physics");
        ((EditText) hub.findViewById(R.id.requestFromTopic)).setText("Optics");
        submit.performClick();
        assertEquals("Comment Field is Missing", ShadowToast.getTextOfLatestToast());
        // The count before the send marks where the new record lands: index before in the same
        // list.
        int before = server.records("revisionclass").size();
        ((EditText) hub.findViewById(R.id.requestFromComment)).setText("Please revise lenses.");
        submit.performClick();
        AppRun.waitFor(() -> server.records("revisionclass").size() == before + 1);
        JsonObject sent = server.records("revisionclass").get(before).getAsJsonObject();
        assertEquals("102", sent.get("courseId").getAsString());
        assertEquals("Class 12 Boards", sent.get("exam").getAsString());
        assertEquals("Physics", sent.get("subject").getAsString());
        assertEquals("Optics", sent.get("topic").getAsString());
        assertEquals("Please revise lenses.", sent.get("comment").getAsString());
        assertEquals("1", sent.get("userId").getAsString());
        // The "Saved" toast follows the server's answer, so the test waits for it rather than
        // asserting at once.
        AppRun.waitFor(() -> "Saved".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * The bought course's hub as the course lists open it: the course kept as the selected one,
     * then MyCourseActivity with its id, test series and "isPurchased" "1".
     */
    static MyCourseActivity boughtCourseHub(MainActivity main, StubServer server) throws Exception {
        // The loop keeps the last record with id "102". If none matches, course stays null and
        // course.getId() below throws.
        CourseModel course = null;
        for (JsonElement record : server.records("courses")) {
            if ("102".equals(record.getAsJsonObject().get("id").getAsString())) {
                course = new Gson().fromJson(record, CourseModel.class);
            }
        }
        // The course is stored as the selected one before launch, because that is how the course
        // lists open the hub.
        AppUtils.storeSelectedCourse(main, course);
        MyCourseActivity hub = AppRun.launch(new Intent(main, MyCourseActivity.class).putExtra("courseid", course.getId())
                .putExtra("testid", course.getTest_series_id()).putExtra("isPurchased", "1"));
        AppRun.waitFor(() -> true);
        return hub;
    }
}
