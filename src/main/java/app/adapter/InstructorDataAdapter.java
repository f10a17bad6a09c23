package app.adapter;

import com.tornevo.core.model.InstructorDataItem;

/**
 * Adds no behaviour; it only fixes the item type of mf.a_2 to InstructorDataItem.
 */
class InstructorDataAdapter extends mf.a_2<InstructorDataItem> {
    public InstructorDataAdapter() {
    }
}
