/*
 * Feeds LiveData updates to one of two screens, chosen by the case number. For case 0 the value is
 * a snapshot of chat messages: it is filtered, messages from other users are marked read through
 * the chat view model, and the chat list is rebuilt from UI models. Any other number expects a
 * quiz question and shows it in the quiz fragment.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.ChatUser;
import com.tornevo.core.model.QuizQuestionsModel;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import app.ui.QuizQuestionFragment;
import app.ui2.AppUtils;
import qd.DataSnapshot;
import app.logging.Logger2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class DispatchingObserver implements Observer {

    public final Object target;
    public final int caseId;

    @Override
    public final void onChanged(Object value) {
        switch(this.caseId) {
            case 0:
                AdminUserChatActivity activity = (AdminUserChatActivity)this.target;
                DataSnapshot snapshot = (DataSnapshot)value;
                Objects.requireNonNull(activity);
                ArrayList chats = new ArrayList();
                // Children are visited in the order the snapshot yields them, and that order
                // carries through to the adapter.
                Iterator<DataSnapshot> children = snapshot.b().iterator();

                // Keeps only user messages and marks those from other users as read.
                while (children.hasNext()) {
                    DataSnapshot child = children.next();
                    String childKey = child.d();
                    AdminUserChatModel chat = child.f(AdminUserChatModel.class);
                    // Messages whose flag is null or anything other than 0 are dropped.
                    if (null != chat.getUserFlag() && chat.getUserFlag().equalsIgnoreCase("0")) {
                        // Messages from the logged-in user keep their read status; all others are
                        // set to 1 locally, and the child's key is passed to updateReadStatus.
                        if (!chat.getUserId().equals(activity.loginManager.getUserId())) {
                            chat.setReadStatus("1");
                            Logger2.log("Key - %s", childKey);
                            activity.chatViewModel.setReadStatus();
                            activity.chatViewModel.updateReadStatus(childKey);
                        }

                        chats.add(chat);
                    }
                }

                // When no message is kept, HELP_FIRST_MESSAGE is stored as false and the adapter
                // is left untouched.
                if (chats.isEmpty()) {
                    activity.sharedPreferences.edit().putBoolean("HELP_FIRST_MESSAGE", false).apply();
                }

                if (!AppUtils.isNullOrEmpty(chats)) {
                    Logger2.log("getAdminUserChats : %s", chats.toString());
                    MessagesListAdapter adapter = activity.messagesAdapter;
                    ArrayList items = adapter.d;
                    // Existing items are cleared before the new list is added, so each update
                    // replaces the list instead of appending to it.
                    if (null != items) {
                        items.clear();
                        adapter.k();
                    }

                    ArrayList<AUUIChatModel> uiChats = new ArrayList<>();
                    Iterator iterator = chats.iterator();

                    while(iterator.hasNext()) {
                        AdminUserChatModel chat = (AdminUserChatModel)iterator.next();
                        ChatUser user = new ChatUser(chat.getUserId(), chat.getUserName(), "");
                        // postedAt is cast to Long, so the chat model must hold it as a Long; the
                        // ChatUser gets the same id and name with an empty third value.
                        AUUIChatModel uiChat = new AUUIChatModel(chat.getUserId(), chat.getUserName(), chat.getUserComment(), chat.getUserFlag(), (Long) chat.getPostedAt(), user, chat.getUserEmail(), chat.getUserPhone(), chat.getReadStatus(), chat.getImage());
                        uiChats.add(uiChat);
                    }

                    activity.messagesAdapter.A(uiChats, true);
                }
                break;
            default:
                // Any case number other than 0 comes here; the question is stored before the
                // loading view is hidden and the question displayed.
                QuizQuestionFragment fragment = (QuizQuestionFragment)this.target;
                QuizQuestionsModel question = (QuizQuestionsModel)value;
                fragment.currentQuestion = question;
                fragment.binding.loadingView.setVisibility(View.GONE);
                fragment.displayQuestion(question);
        }

    }

    /**
     * Stores the target and case number without checks; a wrong target type fails only on the
     * first update.
     */
    public DispatchingObserver(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

}
