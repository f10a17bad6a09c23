/*
 * Builds the chat-rooms screen by hand. It inflates the j43 host layout and makes its toolbar the
 * action bar, with a fixed title and an up arrow. On first creation it places
 * FolderCourseChatRoomsFragment in the container and passes on the intent's "isFolder" flag, which
 * is false when the extra is missing.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;
import app.ui.FolderCourseChatRoomsFragment;

/**
 * The chat rooms of the selected course: hosts FolderCourseChatRoomsFragment; the "isFolder"
 * extra tells whether the course is a folder course.
 */
public class FolderCourseChatRoomsActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.j43_activity_host, null, false);
        setContentView(root);
        Toolbar toolbar = root.findViewById(R.id.j43_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.j43_chat_rooms);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Runs only on first creation; after recreation the fragment manager brings back the
        // fragment already placed, and this would put a new one in its place.
        if (savedInstanceState == null) {
            FolderCourseChatRoomsFragment fragment = new FolderCourseChatRoomsFragment();
            fragment.isFolder = getIntent().getBooleanExtra("isFolder", false);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.j43_container, fragment, "FolderCourseChatRoomsFragment")
                    .commit();
        }
    }
}
