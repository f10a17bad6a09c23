/*
 * Lists instructor profiles in a RecyclerView that can end with a loading row. Callers append
 * pages through addItems, and a null entry in the item list is drawn with the loading layout
 * instead of a profile card. Profile rows show the picture and the name and hide the features
 * text. Their card click goes to a listener built with the model, the adapter and code 10.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.StudyPassDataModel;
import com.starwebindia.shubhamclassesapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.FolderItemBinding;
import app.ui2.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class InstructorAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MainActivity activity;

    public final boolean isInstructorMode;

    /**
     * Raw list so that null placeholders for loading rows can sit beside profile models; every
     * non-null entry is cast to the profile model on bind.
     */
    public final ArrayList items;

    public InstructorAdapter2(MainActivity activity, boolean isInstructorMode) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.isInstructorMode = isInstructorMode;
        this.items = new ArrayList();
    }

    /**
     * The old count is read before addAll so that the notified range starts at the old end. For
     * example, with 10 items and a 5-item page, 5 insertions starting at position 10 are
     * announced. addAll copies the elements, so later changes to the caller's list are not seen.
     */
    public final void addItems(List<StudyPassDataModel> list) {
        Intrinsics.checkNotNullParameter(list, "modelList");
        int it = this.getItemCount();
        this.items.addAll(list);
        notifyItemRangeInserted(it, list.size());
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // a null entry stands for the loading row
    @Override
    public final int getItemViewType(int position) {
        return this.items.get(position) != null ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows (type 1) have nothing to bind.
        if (this.getItemViewType(position) != 1) {
            InstructorViewHolder profileLayout = (InstructorViewHolder) holder;
            Object item = this.items.get(position);
            // Type 0 already means the entry is non-null, so this check only guards the cast that
            // follows.
            Intrinsics.checkNotNull(item);
            StudyPassDataModel item1 = (StudyPassDataModel) item;
            FolderItemBinding folderItemBinding = profileLayout.binding;
            InstructorAdapter2 instructorAdapter = this;
            AppUtils.loadImage(folderItemBinding.getCardView().getContext(), (CircleImageView) folderItemBinding.image,
                    item1.getPicture());
            ((TextView) folderItemBinding.name).setText(item1.getName());
            // The features text is hidden on every profile row.
            folderItemBinding.features.setVisibility(View.GONE);
            // The listener is built with the bound model itself rather than a position.
            folderItemBinding.getCardView().setOnClickListener(new ActionClickListener(item1, instructorAdapter, 10));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 0 inflates the instructor card; any other type, in practice 1, inflates the loading
        // row.
        return viewType == InstructorViewHolder.ITEM_TYPE
                ? new InstructorViewHolder(androidx.appcompat.widget.a_2.e(parent, R.layout.item_instructor, parent, false,
                "from(parent.context).inf\u2026nstructor, parent, false)"))
                : new LoadingViewHolder(androidx.appcompat.widget.a_2.e(parent, R.layout.item_loading, parent, false,
                "from(parent.context).inf\u2026m_loading, parent, false)"));
    }

    public final class InstructorViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;

        public final FolderItemBinding binding;

        /**
         * Each child is looked up in turn, and id is set before each lookup, so the exception
         * names the first missing view. The root itself is cast to CardView, so the item layout's
         * root must be one.
         */
        public InstructorViewHolder(View view) {
            super(view);
            int id;
            String resource;
            id = R.id.features;
            TextView features = (TextView) ViewBindings.findChildViewById(view, R.id.features);
            if (features != null) {
                id = com.razorpay.R.id.image;
                CircleImageView image = (CircleImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
                if (image != null) {
                    id = R.id.main_layout;
                    LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.main_layout);
                    if (mainLayout != null) {
                        id = R.id.name;
                        TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                        if (name != null) {
                            id = R.id.verified;
                            ImageView verified = (ImageView) ViewBindings.findChildViewById(view, R.id.verified);
                            if (verified != null) {
                                binding = new FolderItemBinding((CardView) view, features, image, mainLayout, name, verified);
                                return;
                            }
                        }
                    }
                }
            }
            resource = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resource));
        }
    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }
}
