// Stand-in for the chat UI library's IUser (chatkit), which no registry serves here.
package com.stfalcon.chatkit.commons.models;

/**
 * The author of a chat message.
 */
public interface IUser {
    String getId();

    /**
     * There is no getAvatar here, unlike chatkit.
     */
    String getName();
}
