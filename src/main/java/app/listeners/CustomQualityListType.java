/*
 * Captures the generic type List<CustomQualityModel> so Gson can deserialize a JSON array into
 * that list type.
 */
package app.listeners;

import com.tornevo.core.model.CustomQualityModel;

import java.util.List;

public final class CustomQualityListType extends com.google.gson.reflect.TypeToken<List<CustomQualityModel>> {
}
