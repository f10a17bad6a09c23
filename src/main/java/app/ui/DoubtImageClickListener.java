/*
 * Routes clicks from a doubt-detail fragment to one of two actions, chosen by the int given at
 * construction. Action 0 opens the doubt's image in FullImageViewActivity, passing it as the
 * "image" extra. Any other value hides the image preview and clears the fragment's pending image
 * URI. Each branch reads a fragment field (doubt or binding) that must already be assigned when
 * the click arrives, or an uninitialized-property exception is thrown.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.ui.binding.DoubtDetailBinding;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.model.DoubtListDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class DoubtImageClickListener implements View.OnClickListener {
    public final int action;
    public final CustomDoubtFragment fragment;

    public DoubtImageClickListener(CustomDoubtFragment customDoubtFragment, int i) {
        this.action = i;
        this.fragment = customDoubtFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 has its own case, so every other action value, not just 1, takes the
        // preview-clearing branch.
        switch (this.action) {
            case 0:
                CustomDoubtFragment imageFragment = this.fragment;
                int flags = CustomDoubtFragment.NO_FLAGS;
                // Throws at once if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(imageFragment, "this$0");
                Intent intent = new Intent(imageFragment.requireContext(), FullImageViewActivity.class);
                DoubtListDataModel doubtListDataModel = imageFragment.doubt;
                // A null doubt means the property was never set; the Kotlin helper throws, so the
                // following throw null is not reached.
                if (doubtListDataModel != null) {
                    intent.putExtra("image", doubtListDataModel.getImage());
                    imageFragment.startActivity(intent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("doubt");
                    throw null;
                }
            default:
                CustomDoubtFragment previewFragment = this.fragment;
                int previewFlags = CustomDoubtFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(previewFragment, "this$0");
                DoubtDetailBinding doubtDetailBinding = previewFragment.binding;
                if (doubtDetailBinding != null) {
                    // 8 is View.GONE, so the preview also stops taking layout space; nulling
                    // imageUri drops the chosen image along with it.
                    doubtDetailBinding.imagePreview.setVisibility(8);
                    previewFragment.imageUri = null;
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
