/*
 * Passes a null binding component and zero observed local fields to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
    public ViewBindingBase(View view) {
        super((Object) null, view, 0);
    }
}
