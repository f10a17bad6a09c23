/*
 * Collects a doubt (an optional photo, a subject, a topic and text) and sends it, then either
 * closes or waits for the answer. Data loads in a chain: onCreate asks the view model for the
 * exam, and showLiveDoubtData asks for that exam's subjects. Picking a subject asks for its
 * topics, and each result comes back through the LiveDoubtView callbacks that fill the spinners.
 * The chosen subject, topic and trimmed text are held in fields for the submit handler. Once a
 * post is reported as sent, the saved photo is dropped, and a live doubt with a node is watched
 * through showFirebaseDoubt.
 */
package com.tornevo.core.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CourseLiveDoubtDataModel;
import com.tornevo.core.model.CourseLiveDoubtSubject;
import com.tornevo.core.model.CourseLiveDoubtTopic;
import com.tornevo.core.model.FirebaseLiveDoubtModel;
import com.tornevo.core.viewmodel.CourseLiveDoubtsViewModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.listeners.PaymentActivity;
import app.ui.callback.LiveDoubtView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;

/**
 * Sends the photo the doubt screens kept (SAVED_IMAGE_BASE64) as a doubt with its subject, topic
 * and text. A video doubt ("isVideoDoubt" true) goes to the server only and is answered later with
 * a video; a live doubt is also stored in the chat service, where the teacher's answer appears.
 */
public class CourseLiveDoubtsActivity extends PaymentActivity implements LiveDoubtView {

    public LoginSessionPrefs loginManager;
    public CourseLiveDoubtsViewModel viewModel;
    public FirebaseViewModel firebaseViewModel;
    /** A video doubt, sent to the server without a chat-service node. */
    public boolean isDirectPost;
    /**
     * Holds an empty string when no photo was saved.
     */
    public String imageBase64;
    public String subject;
    public String topic;
    public String doubtText;
    /** The chat-service node of the live doubt sent, or null. */
    public String firebaseNode;
    /**
     * Replaced by each subjects result; spinner positions index into it, so the list and the
     * adapter must come from the same call.
     */
    public List<CourseLiveDoubtSubject> subjects = new ArrayList<>();
    public List<CourseLiveDoubtTopic> topics = new ArrayList<>();

    public TextView examName;
    public Spinner subjectSpinner;
    public Spinner topicSpinner;
    public EditText doubtInput;
    public View progress;
    public LinearLayout answerLayout;
    public TextView answerStatus;
    public TextView answerText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.j43_activity_course_live_doubts, null, false);
        setContentView(root);
        // Defaults to a live doubt when the starter sends no flag.
        isDirectPost = getIntent().getBooleanExtra("isVideoDoubt", false);
        Toolbar toolbar = root.findViewById(R.id.j43_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(isDirectPost ? R.string.video_doubts : R.string.live_doubts);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        loginManager = new LoginSessionPrefs(this);
        viewModel = new ViewModelProvider(this).get(CourseLiveDoubtsViewModel.class);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);

        examName = root.findViewById(R.id.j43_exam_name);
        subjectSpinner = root.findViewById(R.id.j43_subject_spinner);
        topicSpinner = root.findViewById(R.id.j43_topic_spinner);
        doubtInput = root.findViewById(R.id.j43_doubt_input);
        progress = root.findViewById(R.id.j43_progress);
        answerLayout = root.findViewById(R.id.j43_answer_layout);
        answerStatus = root.findViewById(R.id.j43_answer_status);
        answerText = root.findViewById(R.id.j43_answer_text);

        // The empty default skips the preview when no photo was saved.
        imageBase64 = AppUtils.getPreferences(this).getString("SAVED_IMAGE_BASE64", "");
        if (!AppUtils.isNullOrEmpty(imageBase64)) {
            byte[] bytes = Base64.decode(imageBase64, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image, and the view then
            // shows nothing.
            Bitmap photo = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            ImageView photoView = root.findViewById(R.id.j43_doubt_photo);
            photoView.setImageBitmap(photo);
            photoView.setVisibility(View.VISIBLE);
        }

        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the list last passed to showDoubtSubjects, which built the
                // adapter in the same order.
                CourseLiveDoubtSubject selected = subjects.get(position);
                subject = selected.getName();
                // The old topic belongs to the previous subject, so it is cleared until the new
                // topics arrive and one is picked.
                topic = null;
                viewModel.getLiveDoubtTopics(CourseLiveDoubtsActivity.this, selected.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                subject = null;
            }
        });
        topicSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                topic = topics.get(position).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                topic = null;
            }
        });
        doubtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed on every edit, so a doubt made only of spaces is held as an
                // empty string.
                doubtText = s.toString().trim();
            }
        });
        root.findViewById(R.id.j43_submit).setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 6));

        // The observer fires for every value; null or false means nothing was sent, and the value
        // is ignored.
        viewModel.posted.observe(this, sent -> {
            if (sent == null || !sent) {
                return;
            }
            // The photo was sent with this doubt.
            AppUtils.getPreferences(this).edit().remove("SAVED_IMAGE_BASE64").apply();
            // A video doubt needs no chat-service answer, so the screen closes.
            if (isDirectPost) {
                finish();
            } else if (firebaseNode != null) {
                answerLayout.setVisibility(View.VISIBLE);
                answerStatus.setText(R.string.j43_waiting_answer);
                viewModel.listenToLiveDoubt(this, firebaseNode);
            }
        });
        // Starts the load chain; nothing else fills the spinners.
        viewModel.getLiveDoubtExams(this);
    }

    /** The exam doubts are asked under; its subjects are loaded next. */
    @Override
    public void showLiveDoubtData(CourseLiveDoubtDataModel data) {
        examName.setText(data.getName());
        viewModel.getLiveDoubtSubjects(this, data.getId());
    }

    @Override
    public void showDoubtSubjects(List<CourseLiveDoubtSubject> list) {
        // Setting a non-empty adapter lets the spinner select position 0, which fires
        // onItemSelected and loads that subject's topics.
        subjects = list;
        List<String> names = new ArrayList<>();
        for (CourseLiveDoubtSubject item : list) {
            names.add(item.getName());
        }
        subjectSpinner.setAdapter(spinnerAdapter(names));
        // An empty list leaves nothing to select, so the stale subject is cleared here.
        if (list.isEmpty()) {
            subject = null;
        }
    }

    @Override
    public void showDoubtTopics(List<CourseLiveDoubtTopic> list) {
        topics = list;
        List<String> names = new ArrayList<>();
        for (CourseLiveDoubtTopic item : list) {
            names.add(item.getName());
        }
        topicSpinner.setAdapter(spinnerAdapter(names));
        // As with subjects, an empty result clears the topic that was held before.
        if (list.isEmpty()) {
            topic = null;
        }
    }

    @Override
    public void setDoubtLoading(boolean isLoading) {
        progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /** The live doubt as the teacher's side left it: the answer once there is one. */
    @Override
    public void showFirebaseDoubt(FirebaseLiveDoubtModel doubt) {
        answerLayout.setVisibility(View.VISIBLE);
        // Until the answer is non-empty, the waiting text shows and any earlier answer text is
        // cleared.
        if (AppUtils.isNullOrEmpty(doubt.answer)) {
            answerStatus.setText(R.string.j43_waiting_answer);
            answerText.setText("");
        } else {
            answerStatus.setText(R.string.j43_answer);
            answerText.setText(doubt.answer);
        }
    }

    private ArrayAdapter<String> spinnerAdapter(List<String> names) {
        // The items use the platform's plain spinner layouts for both the closed and the dropdown
        // view.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }
}
