package app.adapter;

import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.InstructorDataItem;

/**
 * Carries the type InstructorDataItem for reading the selected instructor back from JSON.
 */
public class PermissionFragment extends TypeToken<InstructorDataItem> {
}
