/*
 * The screen's views are bound by hand in onCreateView. onViewCreated then registers the result
 * launchers, creates the view model and asks it for exams and teachers, and onResume asks it for
 * the doubt list. The view model answers through the DoubtView callbacks, which fill the two
 * spinners, the recycler and the empty state. The form state (encodedImage, imageUri and the exam
 * and teacher lists) is read back when a doubt is posted. Posting and deleting go back through the
 * view model, whose callbacks reset the form or reload the list, and the list adapter reports taps
 * through the DoubtActionListener methods.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.starwebindia.shubhamclassesapp.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.tornevo.core.activity.DoubtCommentActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AddDoubtModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.adapter.DoubtListAdapter;
import app.callback.ActionDispatcher2;
import app.listeners.ActionClickListener3;
import app.listeners.ClickDispatcher3;
import app.listeners.ClickDispatcher5;
import app.ui.binding.FormBinding;
import app.ui.callback.DoubtView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;

/**
 * The doubt forum of a course, or of the app when no course is given: the form to ask a doubt
 * (exam, teacher, text, a photo and an audio clip) and the doubts asked, all of them or the user's
 * own. newInstance sets the two flags on the instance, so arguments set afterwards (the course id
 * under "courseid") don't replace them.
 */
public final class DoubtFragment extends BaseFragment implements DoubtView, DoubtListAdapter.DoubtActionListener {
    public static final int NO_ID = 0;

    public FormBinding binding;
    public CustomDoubtsViewModel viewModel;
    /** This fragment, as the view the view model answers. */
    public DoubtFragment fragment;
    public LoginSessionPrefs loginManager;
    /**
     * Read from the "courseid" argument, and "-1" when there are no arguments or no such key. It
     * is sent as a string with the list request and a new doubt, and parsed to an int for the
     * teachers request.
     */
    public String courseId;
    /**
     * The logged-in user's id when isMyDoubts is set, otherwise "-1". It is passed as the user
     * argument of every list request.
     */
    public String userId;
    public boolean isMyDoubts;
    public boolean hideHeading;
    /**
     * Both lists start empty so the post and list code can test them before any reply arrives. The
     * show callbacks replace them, never append to them, and their order matches the spinner
     * positions that index them.
     */
    public List<DoubtExamDataModel> examList = new ArrayList<>();
    public List<TeacherModel> teachersList = new ArrayList<>();
    public DoubtListAdapter doubtAdapter;
    /** The cropped photo as Base64, sent with the next doubt. */
    public String encodedImage;
    /** The picked audio clip, uploaded when the doubt is posted. */
    public Uri imageUri;
    /** The file the camera writes the photo to. */
    public String takePhotoPath;
    public ActivityResultLauncher<String> storagePermission;
    public ActivityResultLauncher<String> cameraPermission;
    public ActivityResultLauncher<Uri> takePicture;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<Intent> audioLauncher;

    public TextView doubtsHeading;
    public LinearLayout examLayout;
    public Spinner examSpinner;
    public LinearLayout teacherLayout;
    public Spinner teacherSpinner;
    public EditText askQuestion;
    public ImageView uploadedImage;
    public LinearLayout audioLayout;
    public TextView audioFileName;
    public ImageView clearAudio;
    public ImageView uploadImage;
    public Button postDoubt;
    public RecyclerView doubtRecycler;
    public LinearLayout noDataLayout;

    /** A new doubt list: the user's own doubts or everyone's, with or without its heading. */
    public DoubtFragment newInstance(boolean isMyDoubts, boolean hideHeading) {
        // This runs on an existing instance, whose own flags stay untouched; only the returned
        // fragment carries the new values.
        DoubtFragment doubtFragment = new DoubtFragment();
        doubtFragment.isMyDoubts = isMyDoubts;
        doubtFragment.hideHeading = hideHeading;
        return doubtFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the framework builds the fragment through its no-argument constructor, so
        // the flags newInstance set would be lost. They are read back here, with the current
        // values as defaults when a key is missing.
        if (savedInstanceState != null) {
            isMyDoubts = savedInstanceState.getBoolean("isMyDoubts", isMyDoubts);
            hideHeading = savedInstanceState.getBoolean("hideHeading", hideHeading);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written for the restore in onCreate; the two key names must match there.
        outState.putBoolean("isMyDoubts", isMyDoubts);
        outState.putBoolean("hideHeading", hideHeading);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root of this layout is cast to LinearLayout for the binding, so it must stay a
        // LinearLayout.
        View root = inflater.inflate(R.layout.j43_fragment_doubts, container, false);
        doubtsHeading = root.findViewById(R.id.j43_doubts_heading);
        examLayout = root.findViewById(R.id.j43_exam_layout);
        examSpinner = root.findViewById(R.id.j43_exam_spinner);
        teacherLayout = root.findViewById(R.id.j43_teacher_layout);
        teacherSpinner = root.findViewById(R.id.j43_teacher_spinner);
        askQuestion = root.findViewById(R.id.j43_ask_question);
        uploadedImage = root.findViewById(R.id.j43_uploaded_image);
        audioLayout = root.findViewById(R.id.j43_audio_layout);
        audioFileName = root.findViewById(R.id.j43_audio_file_name);
        clearAudio = root.findViewById(R.id.j43_clear_audio);
        uploadImage = root.findViewById(R.id.j43_upload_image);
        postDoubt = root.findViewById(R.id.j43_post_doubt);
        doubtRecycler = root.findViewById(R.id.j43_doubt_recycler);
        noDataLayout = root.findViewById(R.id.j43_no_data_layout);
        LinearLayout questionLayout = root.findViewById(R.id.j43_question_layout);
        // The list layout of the shared form binding: views this screen lacks stay null.
        binding = new FormBinding((LinearLayout) root, askQuestion, audioFileName, audioLayout, clearAudio, doubtRecycler,
                doubtsHeading, null, null, examLayout, examSpinner, noDataLayout, null, null, postDoubt, questionLayout,
                null, teacherLayout, teacherSpinner, uploadImage, uploadedImage);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragment = this;
        loginManager = new LoginSessionPrefs(requireContext());
        if (isMyDoubts) {
            doubtsHeading.setText(R.string.my_doubts);
        }
        // The heading is hidden only when hideHeading is set. Otherwise its text is the layout's
        // own, or the my-doubts string when isMyDoubts.
        doubtsHeading.setVisibility(hideHeading ? View.GONE : View.VISIBLE);

        // Result launchers have to be registered before the fragment is started, and onViewCreated
        // runs before onStart.
        storagePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultHandler(this, 0));
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActionDispatcher2(this, 18));
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultHandler(this, 1));
        audioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new com.amplifyframework.devmenu.h_2(this, 17));
        // A picked photo goes to the crop screen, whose answer comes back to onActivityResult.
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled pick returns no data intent, and both a null intent and a null Uri skip
            // cropping.
            Uri picked = result.getData() == null ? null : result.getData().getData();
            if (picked != null) {
                // The fragment is passed as the target so the crop result arrives in this
                // fragment's onActivityResult rather than only the activity's.
                CropImage.activity(picked).setCropMenuCropButtonTitle(getString(R.string.j43_done)).start(requireContext(), this);
            }
        });

        // Scoped to this fragment, so it is shared with no other screen and is kept across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(CustomDoubtsViewModel.class);
        courseId = getArguments() == null ? "-1" : getArguments().getString("courseid", "-1");
        userId = isMyDoubts ? loginManager.getUserId() : "-1";
        // Exams are asked for on every view creation; showDoubtExams receives the reply.
        viewModel.getDoubtExams(this);
        int numericCourseId;
        // The teachers request needs a number, so a non-numeric id falls back to -1, the same as
        // no course. For example "12" becomes 12, and "abc" becomes -1.
        try {
            numericCourseId = Integer.parseInt(courseId);
        } catch (NumberFormatException e) {
            numericCourseId = -1;
        }
        viewModel.getTeachers(this, numericCourseId);

        uploadImage.setOnClickListener(new ActionClickListener3(this, 18));
        postDoubt.setOnClickListener(new ClickDispatcher3(this, 22));
        clearAudio.setOnClickListener(new ClickDispatcher5(this, 21));
        doubtRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the comment or
        // streaming screen. The isAdded check skips the request when the fragment is not attached.
        if (isAdded()) {
            viewModel.getDoubtList(this, userId, courseId);
        }
    }

    /** The crop screen's answer: the photo is shown and kept as Base64 for the next doubt. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop is taken; a cancel or any other request code leaves the earlier
        // photo and encodedImage as they were.
        if (requestCode != CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE || resultCode != Activity.RESULT_OK) {
            return;
        }
        CropImageView.CropResult result = CropImage.getActivityResult(data);
        if (result == null || result.getUri() == null) {
            return;
        }
        uploadedImage.setVisibility(View.VISIBLE);
        uploadedImage.setImageURI(result.getUri());
        // The full-size bitmap is decoded from the cropped Uri and Base64-encoded by AppUtils. Any
        // exception clears encodedImage, so the next doubt goes out with an empty image even
        // though the preview stays visible.
        try (InputStream in = requireActivity().getContentResolver().openInputStream(result.getUri())) {
            encodedImage = AppUtils.toBase64(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            encodedImage = null;
        }
    }

    @Override
    public void showDoubtExams(List<DoubtExamDataModel> exams) {
        // An empty reply hides the exam row and keeps the previous examList, which is still empty
        // on the first load.
        if (AppUtils.isEmptyList(exams)) {
            examLayout.setVisibility(View.GONE);
            return;
        }
        // The field keeps this exact list so a spinner position can index it directly when a doubt
        // is posted.
        examList = exams;
        List<String> names = new ArrayList<>();
        for (DoubtExamDataModel exam : exams) {
            names.add(exam.getExamName());
        }
        examSpinner.setAdapter(spinnerAdapter(names));
        examLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDoubtTeachers(List<TeacherModel> teachers) {
        // Same handling as the exams: an empty reply hides the row, and a non-empty one replaces
        // teachersList in spinner order.
        if (AppUtils.isEmptyList(teachers)) {
            teacherLayout.setVisibility(View.GONE);
            return;
        }
        teachersList = teachers;
        List<String> names = new ArrayList<>();
        for (TeacherModel teacher : teachers) {
            names.add(teacher.getName());
        }
        teacherSpinner.setAdapter(spinnerAdapter(names));
        teacherLayout.setVisibility(View.VISIBLE);
    }

    /** Posts the typed doubt with the chosen exam and teacher, the photo and the audio at path. */
    @Override
    public void showDoubtMessage(String path) {
        String message = askQuestion.getText().toString();
        // The text is trimmed only for this check, so a message of spaces alone, such as "   ",
        // shows the toast; any other message is sent untrimmed.
        if (AppUtils.isEmptyString(message.trim())) {
            Toast.makeText(requireContext(), R.string.j43_enter_doubt, Toast.LENGTH_SHORT).show();
            return;
        }
        // Spinner position indexes the list, which holds because the spinner's adapter was built
        // from this same list. With no exams the exam id goes out empty.
        String exam = AppUtils.isEmptyList(examList) ? "" : examList.get(examSpinner.getSelectedItemPosition()).getId();
        // With no teachers, teacher stays null, and both the teacher id and the teacher name are
        // sent as empty strings.
        TeacherModel teacher = AppUtils.isEmptyList(teachersList) ? null : teachersList.get(teacherSpinner.getSelectedItemPosition());
        // The arguments are positional: message, exam id, user id, user name, course id, teacher
        // id, image, teacher name, audio path. A null image or path is sent as an empty string.
        viewModel.addNewDoubt(this, new AddDoubtModel(message, exam, loginManager.getUserId(), loginManager.getName(), courseId,
                teacher == null ? "" : teacher.getId(), encodedImage == null ? "" : encodedImage,
                teacher == null ? "" : teacher.getName(), path == null ? "" : path));
    }

    @Override
    public void showDoubtList(List<DoubtListDataModel> doubts) {
        // An empty reply only hides the recycler, so the adapter from an earlier load stays
        // attached behind the no-data layout.
        if (AppUtils.isEmptyList(doubts)) {
            noDataLayout.setVisibility(View.VISIBLE);
            doubtRecycler.setVisibility(View.GONE);
            return;
        }
        // A new adapter is made on every load. It receives the examList object current at this
        // moment, and a later showDoubtExams replaces the field, not that object.
        doubtAdapter = new DoubtListAdapter(doubts, this, examList);
        doubtRecycler.setAdapter(doubtAdapter);
        noDataLayout.setVisibility(View.GONE);
        doubtRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Part of DoubtView; this screen does nothing with it.
     */
    @Override
    public void showDoubtComments(List<DoubtCommentDataModel> comments) {
    }

    /** The doubt was posted: the form is cleared and the list loaded again. */
    @Override
    public void onDoubtEmpty() {
        // The form goes back to its empty state before the list is requested again, so the next
        // post starts without the old photo or audio.
        askQuestion.getText().clear();
        uploadedImage.setImageBitmap(null);
        uploadedImage.setVisibility(View.GONE);
        audioLayout.setVisibility(View.GONE);
        encodedImage = null;
        // The audio layout is hidden above but the audioFileName text is left as it was.
        imageUri = null;
        viewModel.getDoubtList(this, userId, courseId);
    }

    /** false follows a deleted doubt: the list is loaded again. */
    @Override
    public void setDoubtRefreshing(boolean failed) {
        // A true value shows nothing and leaves the list as it is.
        if (!failed) {
            Toast.makeText(requireContext(), R.string.j43_doubt_deleted, Toast.LENGTH_SHORT).show();
            viewModel.getDoubtList(this, userId, courseId);
        }
    }

    /** Opens the doubt with its comments. */
    @Override
    public void onDoubtSelected(DoubtListDataModel doubt) {
        // The intent carries no extra. The selection travels as JSON under the "DOUBT" key of
        // prefs, and each selection overwrites the one before it.
        prefs.edit().putString("DOUBT", new Gson().toJson(doubt)).apply();
        startActivity(new Intent(requireContext(), DoubtCommentActivity.class));
    }

    /** Plays a doubt's audio. */
    @Override
    public void onRecordSelected(AllRecordModel record) {
        // The intent carries no extras; the record is handed only to this fragment's view model
        // before the activity starts.
        viewModel.setSelectedRecordVideo(record);
        startActivity(new Intent(requireContext(), StreamingActivity.class));
    }

    /** Deletes the user's doubt doubtId. */
    @Override
    public void onAudioSelected(String doubtId) {
        // The outcome comes back through setDoubtRefreshing, which reloads the list after a
        // deletion.
        viewModel.removeDoubt(this, doubtId);
    }

    private ArrayAdapter<String> spinnerAdapter(List<String> names) {
        // The platform's standard layouts are used for the closed spinner and for its drop-down
        // rows.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }
}
