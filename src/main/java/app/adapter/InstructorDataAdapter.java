package app.adapter;

import com.tornevo.core.model.InstructorDataItem;

/**
 * Adds no behaviour; it only fixes the item type of com.google.gson.reflect.TypeToken to InstructorDataItem.
 */
class InstructorDataAdapter extends com.google.gson.reflect.TypeToken<InstructorDataItem> {
    public InstructorDataAdapter() {
    }
}
