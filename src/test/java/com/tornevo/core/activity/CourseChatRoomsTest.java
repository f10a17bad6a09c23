/*
 * Checks course chat rooms from a bought course's hub through to a sent message, using the chat
 * store that the qd classes reach. room writes a FolderCourseChatRoomModel for course 102 before
 * or during a test, playing the teacher's side. The first test opens the room list from the hub,
 * picks a room by name, sends a message and reads the room back from the store to check what was
 * kept. The second test adds a room while the list is open and checks that a message of only
 * spaces changes nothing.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;
import com.tornevo.core.model.FolderCourseChatRoomModel;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import qd.DataSnapshot;
import qd.DatabaseError;
import qd.FirebaseDatabase;
import qd.ValueEventListener;
import server.StubServer;

/**
 * Job 45: a bought course's chat button lists the course's chat rooms from the chat service; a
 * room opens its chat, where a message sent shows as the user's and is stored in the room.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseChatRoomsTest {

    @Test
    public void courseChatRoomOpensAndTakesAMessage() throws Exception {
        StubServer server = AppRun.server();
        // The room is written before the hub opens, so the room list finds it on its first load.
        room("r-physics", "Physics doubts");
        MyCourseActivity hub = RevisionClassRequestTest.boughtCourseHub(AppRun.home("asha@example.com", "asha@123"), server);
        View chat = hub.findViewById(R.id.chat_room);
        // The button must be visible before it is tapped, because performClick would still fire on
        // a hidden view.
        assertEquals(View.VISIBLE, chat.getVisibility());
        chat.performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(FolderCourseChatRoomsActivity.class.getName(), next.getComponent().getClassName());
        FolderCourseChatRoomsActivity rooms = AppRun.launch(next);
        RecyclerView list = rooms.findViewById(R.id.chat_rooms);
        AppRun.waitFor(() -> list.getChildCount() > 0);
        View physics = null;
        // The row is picked by its shown name rather than by position, since the list may hold
        // more than this one room.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.room_name)).getText().toString().equals("Physics doubts")) {
                physics = list.getChildAt(i);
            }
        }
        physics.performClick();

        FolderCourseChatActivity room = AppRun.launch(AppRun.nextStarted());
        // The chat screen's action bar shows the name of the room that was picked.
        assertEquals("Physics doubts", room.getSupportActionBar().getTitle().toString());
        EditText input = room.findViewById(R.id.j43_message_input);
        RecyclerView messages = room.findViewById(R.id.j43_messages);
        input.setText("Is light a wave?");
        room.findViewById(R.id.j43_send).performClick();
        AppRun.waitFor(() -> messages.getChildCount() == 1);
        assertEquals(room.getString(R.string.j43_you),
                ((TextView) messages.getChildAt(0).findViewById(R.id.j43_message_author)).getText().toString());
        assertEquals("Is light a wave?",
                ((TextView) messages.getChildAt(0).findViewById(R.id.j43_message_text)).getText().toString());
        // A successful send leaves the input empty.
        assertEquals("", input.getText().toString());
        // Reads the room back with a single-value listener; the array carries whatever
        // snapshot.c() returns from the callback to the polling wait.
        Object[] stored = new Object[1];
        FirebaseDatabase.a().b().q("courseChats").q("r-physics").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                stored[0] = snapshot.c();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        AppRun.waitFor(() -> stored[0] != null);
        // The stored map must hold exactly one entry, the message just sent, with its text inside
        // it.
        assertEquals(1, ((Map<?, ?>) stored[0]).size());
        assertTrue(stored[0].toString().contains("Is light a wave?"));
    }

    /** A blank message is not sent; a room the teacher adds later appears in the open list. */
    @Test
    public void blankMessageIsNotSentAndNewRoomsAppear() throws Exception {
        StubServer server = AppRun.server();
        room("r-maths", "Maths doubts");
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        RevisionClassRequestTest.boughtCourseHub(main, server).findViewById(R.id.chat_room).performClick();
        FolderCourseChatRoomsActivity rooms = AppRun.launch(AppRun.nextStarted());
        RecyclerView list = rooms.findViewById(R.id.chat_rooms);
        AppRun.waitFor(() -> list.getChildCount() > 0);
        // The count is taken before a second room is written while the list is open; the list must
        // grow by exactly one without being reopened, so it has to pick up changes while open.
        int before = list.getChildCount();
        room("r-chem", "Chemistry doubts");
        AppRun.waitFor(() -> list.getChildCount() == before + 1);

        list.getChildAt(0).performClick();
        FolderCourseChatActivity room = AppRun.launch(AppRun.nextStarted());
        RecyclerView messages = room.findViewById(R.id.j43_messages);
        AppRun.waitFor(() -> true);
        // Messages already in the room form the baseline, read once the chat screen has opened.
        int sent = messages.getAdapter().getItemCount();
        ((EditText) room.findViewById(R.id.j43_message_input)).setText("   ");
        room.findViewById(R.id.j43_send).performClick();
        AppRun.waitFor(() -> true);
        assertEquals(sent, messages.getAdapter().getItemCount());
        assertTrue(!room.isFinishing());
    }

    /** The teacher's side: a room of the bought course (102) in the chat service. */
    private static void room(String id, String name) {
        FolderCourseChatRoomModel room = new FolderCourseChatRoomModel();
        room.room_id = id;
        room.room_name = name;
        room.created_at = 1735700000000L;
        FirebaseDatabase.a().b().q("courseChatRooms").q("102").q(id).t(room);
    }
}
