/*
 * A DiffUtil callback for SocialHelpModel lists. Two entries count as the same item when their
 * icons compare equal with ==. Their contents are the same when the models are equal through
 * Intrinsics.areEqual, which handles null.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.SocialHelpModel;

import kotlin.jvm.internal.Intrinsics;

public final class SocialHelpDiffCallback extends DiffUtil.ItemCallback {
  @Override
  public final boolean areContentsTheSame(Object paramObject1, Object paramObject2) {
    return Intrinsics.areEqual((SocialHelpModel)paramObject1, (SocialHelpModel)paramObject2);
  }
  
  @Override
  public final boolean areItemsTheSame(Object paramObject1, Object paramObject2) {
    SocialHelpModel socialHelpModel1 = (SocialHelpModel)paramObject1;
    SocialHelpModel socialHelpModel2 = (SocialHelpModel)paramObject2;
    // The icon acts as the identity, so two entries with the same icon are treated as one item
    // that moved or changed, not as separate items.
    return (socialHelpModel1.getIcon() == socialHelpModel2.getIcon());
  }
}
