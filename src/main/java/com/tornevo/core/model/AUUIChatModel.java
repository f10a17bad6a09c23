/*
 * Holds one help chat message for display. Only the text and the author come back out, through
 * getText and getUser; the other eight values are stored and nothing here reads them.
 */
package com.tornevo.core.model;

import com.stfalcon.chatkit.commons.models.IUser;

/**
 * One help chat message as the chat list shows it, built from an {@link AdminUserChatModel}: the
 * text is the user's comment and the author is a {@link ChatUser}.
 */
public class AUUIChatModel implements li.a_2 {
    private String id;
    private String userName;
    private String text;
    private String userFlag;
    private Long postedAt;
    private ChatUser user;
    private String userEmail;
    private String userPhone;
    private String readStatus;
    private String image;

    /**
     * All ten values are stored as given, with no checks, so a null text or user is passed
     * straight through to getText or getUser.
     */
    public AUUIChatModel(String id, String userName, String text, String userFlag, Long postedAt, ChatUser user, String userEmail, String userPhone, String readStatus, String image) {
        this.id = id;
        this.userName = userName;
        this.text = text;
        this.userFlag = userFlag;
        this.postedAt = postedAt;
        this.user = user;
        this.userEmail = userEmail;
        this.userPhone = userPhone;
        this.readStatus = readStatus;
        this.image = image;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public IUser getUser() {
        // Returns the ChatUser given at construction, typed as ChatKit's IUser.
        return user;
    }
}
