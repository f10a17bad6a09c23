/*
 * Lets DiffUtil compare EncryptedRecordModel entries: two entries count as the same item when
 * b4.b_2.a accepts their getQuality() values, and as having the same contents when it accepts the
 * two models themselves.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.EncryptedRecordModel;

public final class EncryptedRecordDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return b4.b_2.a((EncryptedRecordModel) oldItem, (EncryptedRecordModel) newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        EncryptedRecordModel encryptedRecordModel = (EncryptedRecordModel) oldItem;
        EncryptedRecordModel encryptedRecordModel2 = (EncryptedRecordModel) newItem;
        return b4.b_2.a(encryptedRecordModel.getQuality(), encryptedRecordModel2.getQuality());
    }
}
