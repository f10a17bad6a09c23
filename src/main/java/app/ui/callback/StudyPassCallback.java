/*
 * Adds two plain signals to BaseView. The stack page is declared as an ArrayList, so callers must
 * pass that type rather than any List.
 */
package app.ui.callback;

import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.StudyPassDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Study Pass screen callback: its slider and one page of the teacher stack (an empty page marks
 * the end).
 */
public interface StudyPassCallback extends BaseView {
    void showSliderList(List<SliderModel> list);

    void showStackList(ArrayList<StudyPassDataModel> stackList);
}
