/*
 * Data-binding base that keeps a MaterialButton and a free text field, registers no observed
 * fields with ViewDataBinding, and leaves setLabel to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding extends ViewDataBinding {
    public String text;
    public final MaterialButton  button;

    public abstract void setLabel(String s);

    public ButtonBinding(View view, MaterialButton button) {
        super((Object) null, view, 0);
        this.button = button;
    }
}
