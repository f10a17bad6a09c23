/*
 * Gson type token for a list of SliderModel items, used when deserialising.
 */
package app.ui;

import com.tornevo.core.model.SliderModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SliderListType extends TypeToken<List<? extends SliderModel>> {
}
