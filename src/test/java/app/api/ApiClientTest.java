package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.tornevo.core.AppRun;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.SignInResponse;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The server stand-in through ApiClient and ApiService as the app builds them: a right and a
 * wrong password, and a list filtered by the request's parameter.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Test
    public void signsInAndReadsAFilteredList() throws Exception {
        server.StubServer server = AppRun.server();
        ApiService api = ApiClient.getInstance().getApi();
        SignInResponse right = api.postLogin("asha@example.com", "asha@123", "", "device").execute().body();
        assertEquals(200, right.getStatus());
        SignInResponse wrong = api.postLogin("asha@example.com", "wrong", "", "device").execute().body();
        assertNotEquals(200, wrong.getStatus());

        Set<String> expected = new TreeSet<>();
        for (JsonElement record : server.records("courses")) {
            JsonObject course = record.getAsJsonObject();
            if ("2".equals(course.get("exam_id").getAsString()) && "0".equals(course.get("folderWiseCourse").getAsString())) {
                expected.add(course.get("id").getAsString());
            }
        }
        Set<String> listed = new TreeSet<>();
        for (CourseModel course : api.getCoursesByExam(2).execute().body().getData()) {
            listed.add(course.getId());
        }
        assertFalse(listed.isEmpty());
        assertEquals(expected, listed);
    }
}
