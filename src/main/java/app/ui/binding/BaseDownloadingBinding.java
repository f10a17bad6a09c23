/*
 * Abstract ViewDataBinding base whose constructor passes no binding component and no observed
 * local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDownloadingBinding extends ViewDataBinding {
    public BaseDownloadingBinding(View view) {
        super((Object) null, view, 0);
    }
}
