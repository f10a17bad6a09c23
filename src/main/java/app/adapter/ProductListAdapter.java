/*
 * Shows store products in a RecyclerView, where a null entry in the list renders as a loading row
 * instead of a product card. Each product card shows the title and image and wires its demo, buy,
 * card and share views to listener objects built from this adapter and the bound position. Whether
 * the share area is visible depends on which activity supplied the context. The list passed in is
 * stored as is, so callers that add or remove entries, including the null loading marker, must
 * notify the adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.HomeStoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.model.ProductDataItem;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ActionClickListener2;
import app.listeners.ClickDispatcher2;
import app.listeners.IndexedClickListener;
import app.listeners.ItemClickListener;
import app.ui.callback.DynamicLinkView;
import app.ui2.AppUtils;
import app.util.ViewFinder;

public final class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * May hold null entries, each treated as the loading row by getItemViewType.
     */
    public final List<ProductDataItem> products;
    /**
     * Null when built through either shorter constructor.
     */
    public DynamicLinkView listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind, so only product rows are filled in.
        if (getItemViewType(position) != 1) {
            ProductViewHolder productHolder = (ProductViewHolder) holder;
            productHolder.title.setText(this.products.get(position).getTitle());
            String image = this.products.get(position).getImage();
            AppUtils.loadImage(this.context, productHolder.image, image);
            // 8 is View.GONE and 0 is View.VISIBLE: the demo button shows only when the product
            // has a demo PDF.
            productHolder.demoButton.setVisibility(AppUtils.isNullOrEmpty(this.products.get(position).getDemoPdf()) ? 8 : 0);
            // Each listener captures this adapter and the position at bind time, and each click
            // target gets its own listener class and numeric tag.
            productHolder.demoButton.setOnClickListener(new ActionClickListener2(this, position, 5));
            productHolder.buyButton.setOnClickListener(new ClickDispatcher2(this, position, 9));
            productHolder.cardLayout.setOnClickListener(new IndexedClickListener(this, position, 4));
            productHolder.shareLayout.setOnClickListener(new ItemClickListener(this, position, 6));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 inflates the product card and any other type the loading row, matching
        // getItemViewType.
        if (viewType == 0) {
            View itemView = android.support.v4.media.a_2.c(parent, R.layout.element_store_product, parent, false);
            viewHolder = new ProductViewHolder(itemView);
        } else {
            View view = android.support.v4.media.a_2.c(parent, R.layout.item_loading, parent, false);
            viewHolder = new LoadingViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        return this.products.size();
    }

    // A null entry stands for the loading row (view type 1)
    @Override
    public final int getItemViewType(int position) {
        int viewType;
        if (this.products.get(position) == null) {
            viewType = 1;
        } else {
            viewType = 0;
        }

        return viewType;
    }

    public ProductListAdapter(List<ProductDataItem> products, Context context, DynamicLinkView listener) {
        super();
        this.products = products;
        this.context = context;
        this.listener = listener;
    }

    public ProductListAdapter(List<ProductDataItem> products, Context context) {
        this(products, context, (DynamicLinkView)null);
    }

    /**
     * Starts with an empty, mutable list and no listener.
     */
    public ProductListAdapter(Context context) {
        super();
        this.context = context;
        this.products = new ArrayList<>();
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public Button buyButton;
        public CardView cardLayout;
        public Button demoButton;
        public ImageView image;
        public LinearLayout shareLayout;
        public TextView title;

        public ProductViewHolder(View itemView) {
            super(itemView);
            this.cardLayout = (CardView) itemView.findViewById(R.id.cardLayout);
            this.image = (ImageView) itemView.findViewById(com.razorpay.R.id.image);
            this.title = (TextView) itemView.findViewById(com.razorpay.R.id.title);
            this.buyButton = (Button) itemView.findViewById(R.id.buyButton);
            this.demoButton = (Button) itemView.findViewById(R.id.demo);
            this.shareLayout = (LinearLayout) itemView.findViewById(R.id.share_layout);
            // StudyMaterialActivity shows the share area only when sharing is enabled;
            // TeachersActivity and HomeStoreActivity always hide it; any other context keeps the
            // layout's own visibility.
            if (ProductListAdapter.this.context instanceof StudyMaterialActivity) {
                if (ViewFinder.isShareEnabled()) {
                    this.shareLayout.setVisibility(0);
                } else {
                    this.shareLayout.setVisibility(8);
                }
            } else if (ProductListAdapter.this.context instanceof TeachersActivity) {
                this.shareLayout.setVisibility(8);
            } else if (ProductListAdapter.this.context instanceof HomeStoreActivity) {
                this.shareLayout.setVisibility(8);
            }
        }
    }

    /**
     * Holds the loading row's view, with nothing to bind.
     */
    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
