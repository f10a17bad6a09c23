/*
 * Captures List<SliderModel> as a runtime Type for Gson deserialization.
 */
package app.ui;

import com.tornevo.core.model.SliderModel;

import java.util.List;

class SliderListTypeToken extends com.google.gson.reflect.TypeToken<List<SliderModel>> {
    public SliderListTypeToken() {
    }
}
