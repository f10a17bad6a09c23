/*
 * Gson type token carrying List<YoutubeApiResponseItem> for decoding the cached video list.
 */
package app.ui;

import com.tornevo.core.model.YoutubeApiResponseItem;

import java.util.List;

class YoutubeListTypeToken extends com.google.gson.reflect.TypeToken<List<YoutubeApiResponseItem>> {
    public YoutubeListTypeToken() {
    }
}
