/*
 * Shows test-series subjects as tiles with a name and a logo, drawn from an AsyncListDiffer list
 * that uses a lazily built TestSeriesSubjectDiffCallback. Each tile's container sends clicks to a
 * DispatchingClickListener built with this adapter and the subject. Each view holder binds its
 * layout once through NoDataBinding.bind.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.starwebindia.shubhamclassesapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.binding.NoDataBinding;
import app.ui2.AppUtils;
import kotlin.LazyKt;
import kotlin.Lazy;
import app.util.ViewFinder;

public final class SubjectAdapter extends RecyclerView.Adapter {
    public final SubjectClickListener listener;
    public final Lazy callbackLazy;
    public final AsyncListDiffer<TestSeriesSubjectDataModel> differ;

    public SubjectAdapter(SubjectClickListener listener) {
        super();
        this.listener = listener;
        // This must come before the differ is built, because the differ's constructor argument
        // comes from callbackLazy.getValue(), which runs SubjectDiffCallbackFactory.invoke at this
        // point.
        this.callbackLazy = (Lazy) LazyKt.lazy(SubjectDiffCallbackFactory.INSTANCE);
        this.differ = new AsyncListDiffer<>(this, (TestSeriesSubjectDiffCallback) this.callbackLazy.getValue());
    }

    @Override
    public final int getItemCount() {
        // This stays zero until a list is submitted to the differ.
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SubjectViewHolder holder = (SubjectViewHolder) viewHolder;
        TestSeriesSubjectDataModel subject = this.differ.getCurrentList().get(position);
        NoDataBinding binding = holder.binding;
        ((TextView) binding.nameView).setText(subject.getSubjectName());
        ((TextView) binding.nameView).setSelected(ViewFinder.isMarqueeEnabled());
        AppUtils.loadImage(binding.getRoot().getContext(), (CircleImageView) binding.logoView, subject.getSubjectLogo());
        ((LinearLayout) binding.container).setOnClickListener(new DispatchingClickListener(this, subject, 6));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectViewHolder(androidx.appcompat.widget.a_2.e(parent, R.layout.grid_view_subject_element, parent,
                false, "from(parent.context)\n   \u2026t_element, parent, false)"));
    }

    public interface SubjectClickListener {
        void onSubjectClicked(TestSeriesSubjectDataModel testSeriesSubjectDataModel);
    }

    public final class SubjectViewHolder extends RecyclerView.ViewHolder {
        public final NoDataBinding binding;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            binding = NoDataBinding.bind(itemView);
        }
    }
}
