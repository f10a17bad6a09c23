/*
 * A standalone contract that does not extend BaseView and only delivers a list of quality models.
 */
package app.ui.callback;

import com.tornevo.core.model.HlsQualityModel;

import java.util.List;

public interface HlsQualityView {
    void showHlsQualities(List<HlsQualityModel> qualities);
}
