/*
 * Wraps an already inflated root view for data binding, passing a null binding component and zero
 * observable fields to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the previous-papers list screen; it declares no bound fields or variables.
 */
public abstract class PreviousListBinding extends ViewDataBinding {
    public PreviousListBinding(View view) {
        super((Object) null, view, 0);
    }
}
