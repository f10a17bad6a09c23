/*
 * A DiffUtil callback for string lists in which identity and content are both null-safe string
 * equality. A changed string is therefore seen as one removal plus one insertion, never as an
 * update in place.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class StringDiffCallback extends DiffUtil.ItemCallback {
  @Override
  public final boolean areContentsTheSame(Object paramObject1, Object paramObject2) {
    return Intrinsics.areEqual((String)paramObject1, (String)paramObject2);
  }
  
  @Override
  public final boolean areItemsTheSame(Object paramObject1, Object paramObject2) {
    return Intrinsics.areEqual((String)paramObject1, (String)paramObject2);
  }
}
