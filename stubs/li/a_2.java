// Stand-in for the chat UI library's IMessage (chatkit, shrunk name li.a_2), which no registry
// serves here.
package li;

import com.stfalcon.chatkit.commons.models.IUser;

/**
 * A chat message: its text and its author.
 */
public interface a_2 {
    /**
     * chatkit's IMessage also declares getId and getCreatedAt.
     */
    String getText();

    IUser getUser();
}
