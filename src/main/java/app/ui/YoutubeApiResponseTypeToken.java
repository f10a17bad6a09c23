/*
 * Gson type token that keeps the generic type List<YoutubeApiResponseItem> for deserializing a
 * JSON array.
 */
package app.ui;

import com.tornevo.core.model.YoutubeApiResponseItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class YoutubeApiResponseTypeToken extends TypeToken<List<YoutubeApiResponseItem>> {
    public YoutubeApiResponseTypeToken() {}
}
