/*
 * onAttach stores the host activity, and onCreate shares that activity's TestSubjectiveViewModel,
 * reads the selected test's id and registers the file picker. The view is built in code. A picked
 * file is read into memory and kept in selectedFile as a Base64 data URI, and its name is shown.
 * The submit button's listener receives this fragment with action code 7. The upload's result
 * message comes back through the shared view model's LiveData, observed for the life of the view.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.viewmodel.TestSubjectiveViewModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The answer step of a subjective test as a screen of its own: the user picks an answer file,
 * may type an answer, and uploads both for the selected test.
 */
public class NotesFragment extends Fragment {
    /**
     * That is 5 × 1024 × 1024 = 5,242,880 bytes; reading stops as soon as the buffer grows past
     * it.
     */
    private static final int MAX_FILE_BYTES = 5 * 1024 * 1024;

    public TestSubjectiveActivity activity;
    public TestSubjectiveViewModel viewModel;
    public String testId;
    /** The picked answer file as a data URI (null until one is picked). */
    public String selectedFile;
    public Binding binding;

    private ActivityResultLauncher<String> filePicker;

    /** The views the upload reads. */
    public static final class Binding {
        public final LinearLayout root;
        public final View answerInput;
        public final TextView fileName;

        Binding(LinearLayout root, View answerInput, TextView fileName) {
            this.root = root;
            this.answerInput = answerInput;
            this.fileName = fileName;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be the subjective test screen, or this cast throws.
        activity = (TestSubjectiveActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment sees the same selection and upload messages as
        // the activity. This needs onAttach to have set activity first.
        viewModel = new ViewModelProvider(activity).get(TestSubjectiveViewModel.class);
        TestSubjectiveModel test = viewModel.getSelectedTestSubjective();
        // With no selected test the id is empty.
        testId = test == null ? "" : test.getId();
        // Registered in onCreate because launchers must exist before the fragment starts.
        filePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::attach);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText answer = new EditText(activity);
        answer.setHint(R.string.j37_answer_hint);
        TextView fileName = new TextView(activity);
        Button attach = new Button(activity);
        attach.setText(R.string.j37_attach_answer);
        attach.setOnClickListener(v -> filePicker.launch("*/*"));
        Button upload = new Button(activity);
        upload.setText(R.string.j37_submit);
        upload.setOnClickListener(new ClickDispatcher3(this, 7));
        root.addView(answer);
        root.addView(fileName);
        root.addView(attach);
        root.addView(upload);
        binding = new Binding(root, answer, fileName);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The upload's outcome closes the progress the upload click opened and is shown.
        viewModel.uploadMessage.observe(getViewLifecycleOwner(), message -> {
            activity.showProgress();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        });
    }

    /** Keeps the picked file as a data URI; a file over 5 MB is refused. */
    private void attach(Uri uri) {
        // A cancelled pick delivers null, and nothing changes.
        if (uri == null) {
            return;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // The resolver can return a null stream, which leaves the earlier selection in place.
            if (in == null) {
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                // The size is checked after each chunk of up to 8192 bytes. A file of exactly
                // 5,242,880 bytes passes, while a 6 MB file stops just past the limit, keeping the
                // earlier selectedFile.
                if (out.size() > MAX_FILE_BYTES) {
                    Toast.makeText(activity, R.string.j37_file_too_large, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            String type = activity.getContentResolver().getType(uri);
            // An unknown type falls back to a generic binary type. NO_WRAP keeps the Base64 on one
            // line, as a data URI needs.
            selectedFile = "data:" + (type == null ? "application/octet-stream" : type) + ";base64,"
                    + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            // This shows the Uri's last path segment, not a display name queried from the
            // provider.
            binding.fileName.setText(uri.getLastPathSegment());
        } catch (IOException e) {
            // A read failure leaves selectedFile and the shown name as they were.
            Toast.makeText(activity, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
        }
    }
}
