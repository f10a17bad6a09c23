/*
 * One abstract method, so a row's listener can be a lambda.
 */
package app.ui.callback;

import com.tornevo.core.model.AllRecordModel;

/**
 * A list row that plays a record once its details (links and qualities) are known.
 */
public interface QualitySelectionListener {
    void playRecord(AllRecordModel record);
}
