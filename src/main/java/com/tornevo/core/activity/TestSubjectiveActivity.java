/*
 * Runs a subjective test. The current step is kept in step and marked in bold among stepViews.
 * onCreate wires the views, registers a GetContent picker whose result goes to attach, and asks
 * the view model for the user's attempt. The view model answers through setTestProgress and
 * showSubjectiveTest. Steps 0 and 2 show a fragment in the container plus an action button, while
 * step 1 hides the container and shows the answer panel. Submitting sends answerFile, a data URI,
 * with the typed text; refresh then clears both and loads the attempt again.
 */
package com.tornevo.core.activity;

import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.viewmodel.TestSubjectiveViewModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.listeners.PaymentActivity;
import app.ui.CoursesFragment;
import app.ui.TestSubjectiveResultFragment;
import app.ui.callback.SubjectiveTestView;

/**
 * A subjective (written) test of the selected one, in three steps: download the question paper
 * (0), write or attach the answer and send it (1), and the result once checked (2), where the test
 * can be taken again. The user's attempt decides the step the screen opens on.
 */
public class TestSubjectiveActivity extends PaymentActivity implements SubjectiveTestView {

    /** Largest answer file sent (bytes). */
    private static final int MAX_FILE_BYTES = 5 * 1024 * 1024;

    public TestSubjectiveViewModel viewModel;
    /**
     * -1 matches no step, so the first setTestProgress call always builds the screen instead of
     * returning early.
     */
    public int step = -1;
    /**
     * null until attach finishes reading a file; refresh sets it back to null.
     */
    public String answerFile;
    public TextView[] stepViews;
    public View answerPanel;
    public View fragmentContainer;
    public Button actionButton;
    public TextView fileText;
    public EditText answerText;
    public ActivityResultLauncher<String> filePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j37_activity_test_subjective);
        viewModel = new ViewModelProvider(this).get(TestSubjectiveViewModel.class);
        ScreenToolbar.setUp(this, R.id.j37_toolbar, null, getString(R.string.j37_subjective_tests));
        stepViews = new TextView[]{findViewById(R.id.j37_step_paper), findViewById(R.id.j37_step_answer), findViewById(R.id.j37_step_result)};
        answerPanel = findViewById(R.id.j37_answer_panel);
        fragmentContainer = findViewById(R.id.layout);
        actionButton = findViewById(R.id.j37_subjective_action);
        fileText = findViewById(R.id.j37_answer_file);
        answerText = findViewById(R.id.j37_answer_text);
        // Launchers have to be registered before the activity starts, which is why this happens in
        // onCreate. A picked Uri, or null, goes to attach.
        filePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::attach);
        findViewById(R.id.j37_answer_attach).setOnClickListener(v -> filePicker.launch("*/*"));
        findViewById(R.id.j37_answer_submit).setOnClickListener(v -> {
            // Trimming makes whitespace-only text count as empty, so a submission needs real text,
            // an attached file, or both.
            String text = answerText.getText().toString().trim();
            if (text.isEmpty() && answerFile == null) {
                Toast.makeText(this, R.string.j37_answer_missing, Toast.LENGTH_SHORT).show();
                return;
            }
            // answerFile may be null here when only text was written; text may be empty when only
            // a file is attached.
            viewModel.postSubjectiveTest(this, answerFile, text);
        });
        // The attempt's step arrives later through setTestProgress.
        viewModel.fetchSubjectiveTestAttempt(this);
    }

    /** Shows the progress dialog while an answer uploads from the answer screen. */
    public void n5() {
        onRetry();
    }

    /** The attached answer file goes with the answer as a data URI. */
    private void attach(Uri uri) {
        // Null when the picker is closed without choosing anything.
        if (uri == null) {
            return;
        }
        // Used as the shown name when the provider reports no display name or the query fails.
        String name = uri.getLastPathSegment();
        // try-with-resources closes the cursor. A null cursor simply leaves the fallback name.
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // getColumnIndex gives -1 when the provider has no display-name column.
                if (index >= 0) {
                    name = cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // the name stays the path's last part
        }
        // The stream is closed by try-with-resources on every return below, including the
        // size-limit exit.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return;
            }
            // The copy grows in 8192-byte chunks and is checked after each one. For example, a 6
            // MiB file stops on the chunk that takes the total past 5,242,880 bytes. The toast
            // shows, and the earlier answerFile and file name are left as they were.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                if (out.size() > MAX_FILE_BYTES) {
                    Toast.makeText(this, R.string.j37_file_too_large, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            String type = getContentResolver().getType(uri);
            // The MIME type comes from the resolver, with octet-stream when it is unknown; a PDF,
            // for example, becomes "data:application/pdf;base64,…". NO_WRAP keeps the Base64 on
            // one line with no line breaks.
            answerFile = "data:" + (type == null ? "application/octet-stream" : type) + ";base64,"
                    + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            // The name is shown only once the file has been fully read and stored.
            fileText.setText(name);
        } catch (IOException e) {
            // A failed read leaves any earlier attachment in place.
            Toast.makeText(this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows a step: 0 the paper, 1 the answer, 2 the result. */
    @Override
    public void setTestProgress(int progress) {
        // Bolding runs even when the step is unchanged. A value outside 0 to 2 leaves no step
        // bold.
        for (int i = 0; i < stepViews.length; i++) {
            stepViews[i].setTypeface(null, i == progress ? Typeface.BOLD : Typeface.NORMAL);
        }
        // Returning early on a repeated step avoids replacing the fragment and resetting the
        // button listener.
        if (progress == step) {
            return;
        }
        step = progress;
        // Step 1 shows only the answer panel. Every other value, including ones outside 0 to 2,
        // shows the fragment container instead.
        answerPanel.setVisibility(progress == 1 ? View.VISIBLE : View.GONE);
        fragmentContainer.setVisibility(progress == 1 ? View.GONE : View.VISIBLE);
        // Step 1 has no fragment, so the container keeps whatever it showed last while hidden.
        Fragment fragment = progress == 0 ? new CoursesFragment(this) : progress == 2 ? new TestSubjectiveResultFragment(this) : null;
        if (fragment != null) {
            ScreenToolbar.show(this, R.id.layout, fragment);
        }
        if (progress == 0) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.j37_step_answer);
            // Going to the answer step is local and does not involve the view model.
            actionButton.setOnClickListener(v -> setTestProgress(1));
        } else if (progress == 2) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.j37_reattempt);
            // Reattempting goes through the view model, which is expected to call setTestProgress
            // with the new step.
            actionButton.setOnClickListener(v -> viewModel.reattemptTest(this));
        } else {
            // Step 1 and any unknown value hide the button; the answer panel has its own submit.
            actionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSubjectiveTest(TestSubjectiveModel test) {
        // The action bar can be null if no toolbar was installed, so the title is set only when it
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(test.getTitle());
        }
    }

    /** The answer was sent: the attempt is loaded again. */
    @Override
    public void refresh() {
        // The sent answer is cleared before reloading, so a later submission never resends the old
        // file or text.
        answerFile = null;
        answerText.setText("");
        fileText.setText("");
        viewModel.fetchSubjectiveTestAttempt(this);
    }
}
