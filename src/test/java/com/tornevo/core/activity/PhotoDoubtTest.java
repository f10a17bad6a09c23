/*
 * Checks the doubt screens. An instant photo doubt picks an image from the gallery, crops it with
 * CropImageActivity, uploads it, lists the matching questions and opens a match's answer video. A
 * match without a video shows a message. A doubt to the teachers loads the exam's subjects, then
 * the chosen subject's topics, and posts to livedoubt_post. A live doubt waits for an answer
 * written through qd.FirebaseDatabase. Activity results are passed by hand through the
 * ShadowActivity. photo writes the picked image and firstButton finds the crop screen's button.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.tornevo.core.AppRun;

import java.io.File;
import java.io.FileOutputStream;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import qd.FirebaseDatabase;
import server.StubServer;

/**
 * Job 44: a photographed question, cropped and sent as an instant doubt, lists its matching
 * questions and opens a match's answer; a photo doubt to the teachers goes with its subject and
 * topic, and a live one shows the teacher's answer when it comes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoDoubtTest {

    @Test
    public void instantPhotoDoubtListsMatchesAndOpensAnswer() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        // Both the storage permission and READ_MEDIA_IMAGES are granted, so the gallery pick is
        // allowed whichever of them the running API level checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                "android.permission.READ_MEDIA_IMAGES");
        UploadImageActivity upload = AppRun.launch(new Intent(main, UploadImageActivity.class));
        upload.findViewById(R.id.j43_pick_gallery).performClick();
        ShadowActivity shadow = shadowOf(upload);
        // The gallery's result is passed back by hand with the file Uri of a generated photo.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(upload))));

        // The picked image starts the crop screen as the next activity for result.
        Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), cropIntent.getComponent().getClassName());
        // The crop screen is built from the Intent it was started with, and its first button is
        // clicked. The result it set is passed back to the upload screen.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        firstButton(crop.getWindow().getDecorView()).performClick();
        shadow.receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The upload button is enabled only once the cropped image has come back.
        assertTrue(upload.findViewById(R.id.j43_upload).isEnabled());

        upload.findViewById(R.id.j43_upload).performClick();
        RecyclerView results = upload.findViewById(R.id.j43_results);
        // The server's two matches are laid out as two rows.
        AppRun.waitFor(() -> results.getChildCount() == 2);
        assertEquals(upload.getString(R.string.j43_matching_questions),
                ((TextView) upload.findViewById(R.id.j43_status)).getText().toString());
        assertEquals(View.VISIBLE, upload.findViewById(R.id.j43_loading_image).getVisibility());
        // After sending, the upload button is disabled.
        assertTrue(!upload.findViewById(R.id.j43_upload).isEnabled());

        results.getChildAt(0).performClick();
        Intent next = AppRun.nextStarted();
        // The first match's id is passed to the answer screen as "questionId".
        assertEquals("q1", next.getStringExtra("questionId"));
        InstantDoubtsAnswerActivity answer = AppRun.launch(next);
        // The player's media item is set after the answer loads, so it is waited on before its Uri
        // is read.
        AppRun.waitFor(() -> answer.player.getCurrentMediaItem() != null);
        assertEquals("https://media.example/answers/q1.mp4",
                answer.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals("Find the derivative of x squared.",
                ((TextView) answer.findViewById(R.id.j43_question_text)).getText().toString());
    }

    /** A match whose answer has no video says so. */
    @Test
    public void matchWithoutVideoSaysSo() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        // Launched directly with the id of the match whose answer has no video.
        InstantDoubtsAnswerActivity answer = AppRun.launch(new Intent(main, InstantDoubtsAnswerActivity.class)
                .putExtra("questionId", "q2").putExtra("title", "Differentiate 3x squared plus 2x."));
        TextView status = answer.findViewById(R.id.j43_answer_status);
        AppRun.waitFor(() -> status.getVisibility() == View.VISIBLE);
        assertEquals(answer.getString(R.string.j43_no_answer_video), status.getText().toString());
    }

    /** The video-doubt button's screen: subjects of the exam, topics of the chosen subject, sent. */
    @Test
    public void videoDoubtIsSentWithSubjectAndTopic() throws Exception {
        // The server is fetched before signing in so its record count can be read later.
        StubServer server = AppRun.server();
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        CourseLiveDoubtsActivity doubt = AppRun.launch(new Intent(main, CourseLiveDoubtsActivity.class)
                .putExtra("isVideoDoubt", true));
        Spinner subjects = doubt.findViewById(R.id.j43_subject_spinner);
        Spinner topics = doubt.findViewById(R.id.j43_topic_spinner);
        // The topic is "Optics" once the first subject's topics have loaded.
        AppRun.waitFor(() -> "Optics".equals(doubt.topic));
        assertEquals("Class 12 Boards", ((TextView) doubt.findViewById(R.id.j43_exam_name)).getText().toString());
        assertEquals(2, subjects.getCount());
        // Choosing the second subject reloads the topics, and the topic becomes "Solutions".
        subjects.setSelection(1);
        AppRun.waitFor(() -> "Solutions".equals(doubt.topic));
        assertEquals(1, topics.getCount());

        int before = server.records("livedoubt_post").size();
        doubt.findViewById(R.id.j43_submit).performClick();
        // With the doubt text empty, submit shows "Incomplete Data" before anything is posted.
        assertEquals("Incomplete Data", ShadowToast.getTextOfLatestToast());
        ((EditText) doubt.findViewById(R.id.j43_doubt_input)).setText("Why does salt lower the freezing point?");
        doubt.findViewById(R.id.j43_submit).performClick();
        // The screen closes after the post, so its finishing marks the record as sent.
        AppRun.waitFor(doubt::isFinishing);
        assertEquals(before + 1, server.records("livedoubt_post").size());
        JsonObject sent = server.records("livedoubt_post").get(before).getAsJsonObject();
        assertEquals("Chemistry", sent.get("subject").getAsString());
        assertEquals("Solutions", sent.get("topic").getAsString());
        assertEquals("Why does salt lower the freezing point?", sent.get("doubt").getAsString());
        assertEquals("1", sent.get("userId").getAsString());
    }

    /** A live doubt waits for the teacher, whose answer in the chat service then shows. */
    @Test
    public void liveDoubtShowsTheTeachersAnswer() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        CourseLiveDoubtsActivity doubt = AppRun.launch(new Intent(main, CourseLiveDoubtsActivity.class)
                .putExtra("isVideoDoubt", false));
        AppRun.waitFor(() -> "Optics".equals(doubt.topic));
        ((EditText) doubt.findViewById(R.id.j43_doubt_input)).setText("What is total internal reflection?");
        doubt.findViewById(R.id.j43_submit).performClick();
        TextView status = doubt.findViewById(R.id.j43_answer_status);
        // Submitting a live doubt keeps the screen open and shows the waiting status rather than
        // closing.
        AppRun.waitFor(() -> doubt.getString(R.string.j43_waiting_answer).contentEquals(status.getText()));
        assertTrue(!doubt.isFinishing());

        // The path is built from liveDoubts, the doubt's own firebaseNode and answer, and the
        // answer text is given last. The status must then change from waiting to the answer label.
        FirebaseDatabase.a().b().q("liveDoubts").q(doubt.firebaseNode).q("answer").t("Light stays inside past the critical angle.");
        AppRun.waitFor(() -> doubt.getString(R.string.j43_answer).contentEquals(status.getText()));
        assertEquals("Light stays inside past the critical angle.",
                ((TextView) doubt.findViewById(R.id.j43_answer_text)).getText().toString());
    }

    /**
     * Writes a 200×100 white PNG to the activity's cache directory. The try-with-resources closes
     * the stream before the file's Uri is handed to the picker result.
     */
    private static File photo(Activity activity) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.WHITE);
        File file = new File(activity.getCacheDir(), "question.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Returns the first Button that AppRun.find reports under the view, or null when there is
     * none.
     */
    private static Button firstButton(View view) {
        List<View> found = AppRun.find(view, v -> v instanceof Button);
        return found.isEmpty() ? null : (Button) found.get(0);
    }
}
