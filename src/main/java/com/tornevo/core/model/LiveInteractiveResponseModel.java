/*
 * Keeps data as a raw JsonElement so the reply can carry the token either as plain text or inside
 * an object; getToken reads it from whichever shape arrives.
 */
package com.tornevo.core.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Reply of the browser-stream token request: status code, message and the data holding the token.
 */
public class LiveInteractiveResponseModel {
    private int status;
    private String message;
    private JsonElement data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }

    /** The token in data (data.token, or data itself when it is text); null when there is none. */
    public String getToken() {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        // A text or number primitive is returned as its string, so data "abc" gives "abc"; an
        // array matches neither branch and gives null.
        if (data.isJsonPrimitive()) {
            return data.getAsString();
        }
        if (data.isJsonObject()) {
            JsonObject object = data.getAsJsonObject();
            // Checks for JSON null as well, since getAsString on a JSON null throws; both
            // {"token": null} and {} give null.
            if (object.has("token") && !object.get("token").isJsonNull()) {
                return object.get("token").getAsString();
            }
        }
        return null;
    }
}
