/*
 * Click handler that dismisses the study material dialog and starts a purchase for the given item,
 * passing its index, a fixed mode of 2, its name and the model's price.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.StudyModel;

public final class StudyDialogClickListener implements View.OnClickListener {
    public final StudyMaterialActivity activity;

    public final int index;
    public final int mode;
    public final String name;
    public final StudyModel model;

    public StudyDialogClickListener(final StudyMaterialActivity activity, final int index, final String name, final StudyModel model) {
        this.activity = activity;

        this.index = index;
        mode = 2;
        this.name = name;
        this.model = model;
    }

    @Override
    public final void onClick(final View v) {
        this.activity.dialog.dismiss();
        // The price is read from the model at click time, not when the listener was built.
        this.activity.startPurchase(this.index, this.mode, this.name, this.model.getPrice());
    }
}
