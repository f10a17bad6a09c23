package app.adapter;

import app.lang.ObjectUtils;
import com.tornevo.core.model.VideoDoubtUserDataModel;

/**
 * Diff rules for VideoDoubtUserDataModel lists: a compares whole models, while b compares only the
 * photo field.
 */
public final class VideoDoubtDiffCallback extends androidx.recyclerview.widget.q.e {
    @Override
    public final boolean a(Object obj, Object obj2) {
        VideoDoubtUserDataModel videoDoubtUserDataModel = (VideoDoubtUserDataModel) obj;
        VideoDoubtUserDataModel videoDoubtUserDataModel2 = (VideoDoubtUserDataModel) obj2;
        // Both sides are cast unchecked, so the list must only ever hold VideoDoubtUserDataModel
        // items.
        return ObjectUtils.areEqual(videoDoubtUserDataModel, videoDoubtUserDataModel2);
    }

    @Override
    public final boolean b(Object obj, Object obj2) {
        VideoDoubtUserDataModel videoDoubtUserDataModel = (VideoDoubtUserDataModel) obj;
        VideoDoubtUserDataModel videoDoubtUserDataModel2 = (VideoDoubtUserDataModel) obj2;
        return ObjectUtils.areEqual(videoDoubtUserDataModel.getPhoto(), videoDoubtUserDataModel2.getPhoto());
    }
}
