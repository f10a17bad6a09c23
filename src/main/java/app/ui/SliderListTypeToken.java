package app.ui;

import com.tornevo.core.model.SliderModel;

import java.util.List;

/**
 * Holds List<SliderModel> as a generic type so the stored JSON list can be parsed with its element
 * type.
 */
class SliderListTypeToken extends mf.a_2<List<SliderModel>> {
    public SliderListTypeToken() {
    }
}
