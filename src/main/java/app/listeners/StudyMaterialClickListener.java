/*
 * Handles two clicks on the study material screen. Action 0 opens StoreSearchActivity, and any
 * other action runs the activity's actionHandler.onConfirm and then closes confirmDialog.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.StoreSearchActivity;
import com.tornevo.core.activity.StudyMaterialActivity;

import java.util.Objects;

public final class StudyMaterialClickListener implements View.OnClickListener {

    public final int action;
    public final StudyMaterialActivity activity;
    public StudyMaterialClickListener(StudyMaterialActivity studyMaterialActivity, int action) {
        this.action = action;
        this.activity = studyMaterialActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The activity serves as the Context for both the Intent and startActivity; a null
                // activity fails at requireNonNull.
                Context context = this.activity;
                Objects.requireNonNull(context);
                context.startActivity(new Intent(context, StoreSearchActivity.class));
                return;
            default:
                StudyMaterialActivity studyMaterialActivity = this.activity;
                // onConfirm runs before dismiss, so the confirmation dialog is still showing while
                // the handler runs.
                studyMaterialActivity.actionHandler.onConfirm();
                studyMaterialActivity.confirmDialog.dismiss();
                return;
        }
    }
}
