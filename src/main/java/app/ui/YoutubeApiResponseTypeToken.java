package app.ui;

import com.tornevo.core.model.YoutubeApiResponseItem;

import typeinfo.GenericTypeHolder;

import java.util.List;

/**
 * Carries the full generic type List<YoutubeApiResponseItem> at runtime.
 */
class YoutubeApiResponseTypeToken extends GenericTypeHolder<List<YoutubeApiResponseItem>> {
    public YoutubeApiResponseTypeToken() {}
}
