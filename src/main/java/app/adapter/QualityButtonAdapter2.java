/*
 * Shows one button per EncryptedRecordModel, labelled with its quality. Items come from an
 * AsyncListDiffer that compares lists with EncryptedRecordDiffCallback and posts changes to this
 * adapter. getItemCount and onBindViewHolder read only the differ's current list, so data shown
 * here must pass through differ. Each button's click handler is built with this adapter and its
 * record.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SingleButtonBinding;
import com.tornevo.core.model.EncryptedRecordModel;
import com.starwebindia.shubhamclassesapp.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QualityButtonAdapter2 extends RecyclerView.Adapter<QualityButtonAdapter2.QualityViewHolder> {
    /**
     * Holds the diff callback; the constructor calls getValue right away, so the callback exists
     * from construction and is not created lazily later.
     */
    public final Lazy factory;
    public final AsyncListDiffer<EncryptedRecordModel> differ;
    public final QualityButtonAdapter2.QualityListener listener;

    // Supplies the diff callback for the lazily created differ
    public static final class QualityModelFactory extends Lambda<EncryptedRecordDiffCallback> implements Function0<EncryptedRecordDiffCallback> {
        /**
         * One shared instance; it keeps no state, and each invoke returns a new callback.
         */
        public static final QualityButtonAdapter2.QualityModelFactory INSTANCE = new QualityButtonAdapter2.QualityModelFactory();

        public QualityModelFactory() {
            // Arity 0 matches Function0, since invoke takes no arguments.
            super(0);
        }

        @Override
        public final EncryptedRecordDiffCallback invoke() {
            return new EncryptedRecordDiffCallback();
        }
    }

    public interface QualityListener {
    }

    public final class QualityViewHolder extends RecyclerView.ViewHolder {
        public final SingleButtonBinding binding;

        public QualityViewHolder(View view) {
            super(view);
            // The inflated single_quality_button root is itself the Button, so it fills both slots
            // of the binding.
            Button root = (Button)view;
            this.binding = new SingleButtonBinding(root, root, 4);
        }
    }

    public QualityButtonAdapter2(QualityButtonAdapter2.QualityListener qualityListener) {
        super();
        Intrinsics.checkNotNullParameter(qualityListener, "listener");
        this.listener = qualityListener;
        // Checked non-null just above, and kept for the click handlers built in onBindViewHolder.
        Lazy des = LazyKt.lazy(QualityButtonAdapter2.QualityModelFactory.INSTANCE);
        this.factory = des;
        // The differ is tied to this adapter, so list updates it computes are sent to this
        // adapter.
        this.differ = new AsyncListDiffer<>(this, (EncryptedRecordDiffCallback)des.getValue());
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(QualityButtonAdapter2.QualityViewHolder qualityViewHolder, int n) {
        EncryptedRecordModel keyRecord = this.differ.getCurrentList().get(n);
        SingleButtonBinding binding = qualityViewHolder.binding;
        ((Button)binding.button).setText(keyRecord.getQuality());
        ((Button)binding.button).setOnClickListener(new ClickDispatcher(this, keyRecord, 10));
    }

    @Override
    public final QualityButtonAdapter2.QualityViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new QualityButtonAdapter2.QualityViewHolder(androidx.appcompat.widget.a_2.e(viewGroup, R.layout.single_quality_button, viewGroup, false, "from(parent.context)\n   \u2026ty_button, parent, false)"));
    }
}
