/*
 * Holds one chat room's id, name, image and creation time as public fields with plain getters, and
 * defines value equality and a matching hash over all four fields, so two separate copies of the
 * same room compare equal.
 */
package com.tornevo.core.model;

import java.util.Objects;

/**
 * A chat room of a folder course. created_at is the creation time in epoch milliseconds,
 * or the server-timestamp placeholder until the database fills it in. Equal when all fields
 * match, which the room list differ relies on.
 */
public class FolderCourseChatRoomModel {
    public String room_id;
    public String room_name;
    public String room_image;
    /**
     * Typed Object so it can hold either a number or the placeholder; equality uses whichever
     * value's own equals.
     */
    public Object created_at;

    public String getRoom_id() {
        return room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getRoom_image() {
        return room_image;
    }

    public Object getCreated_at() {
        return created_at;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FolderCourseChatRoomModel)) {
            return false;
        }
        FolderCourseChatRoomModel other = (FolderCourseChatRoomModel) o;
        // Objects.equals treats two nulls as equal, so rooms with the same missing fields still
        // match.
        return Objects.equals(room_id, other.room_id) &&
                Objects.equals(room_name, other.room_name) &&
                Objects.equals(room_image, other.room_image) &&
                Objects.equals(created_at, other.created_at);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal rooms always hash alike.
        return Objects.hash(room_id, room_name, room_image, created_at);
    }
}
