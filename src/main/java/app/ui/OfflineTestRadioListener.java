/*
 * Records the answer to an enrolled question on an OfflineTestFormFragment's form model whenever
 * its radio group changes: the radioTwo button sets enrolled to "Yes" and radioOne sets it to
 * "No".
 */
package app.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ui.binding.FormBinding;
import kotlin.jvm.internal.Intrinsics;

import com.tornevo.core.model.OfflineTestFormModel;

public final class OfflineTestRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final OfflineTestFormFragment owner;

    public OfflineTestRadioListener(OfflineTestFormFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        OfflineTestFormFragment this_ = owner;
        // The owner's binding and form model must both be set already; if either is null, an
        // uninitialized-property exception is raised.
        Intrinsics.checkNotNullParameter(this_, "this$0");
        FormBinding binding = this_.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (checkedId == ((RadioButton) binding.radioTwo).getId()) {
            OfflineTestFormModel model = this_.formModel;
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("formModel");
                throw null;
            }
            model.setEnrolled("Yes");
        }
        FormBinding binding2 = this_.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The two checks are independent, and a checked id that matches neither button leaves the
        // model unchanged.
        if (checkedId == ((RadioButton) binding2.radioOne).getId()) {
            OfflineTestFormModel model = this_.formModel;
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("formModel");
                throw null;
            }
            model.setEnrolled("No");
        }
    }
}
