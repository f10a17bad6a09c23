/*
 * DiffUtil item callback that treats two SocialLinksModel entries as the same item when their
 * position values match, so position serves as a link's identity across list updates.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.SocialLinksModel;

public final class SocialLinksDiffCallback extends DiffUtil.ItemCallback<SocialLinksModel> {
    @Override
    public boolean areItemsTheSame(@NonNull SocialLinksModel socialLinksModel, @NonNull SocialLinksModel socialLinksModel2) {
        // Two different links given the same position count as one item whose contents changed.
        return socialLinksModel.getPosition() == socialLinksModel2.getPosition();
    }

    @Override
    public boolean areContentsTheSame(@NonNull SocialLinksModel socialLinksModel, @NonNull SocialLinksModel socialLinksModel2) {
        return b4.b_2.a(socialLinksModel, socialLinksModel2);
    }
}
