/*
 * Shows store products from StoreViewModel as a list or a two-column grid, implementing
 * CheckoutCallback so the view model can toggle loading and pass in products. onCreateView
 * inflates the layout and checks every required child view before building the binding.
 * onViewCreated picks which products to request from the fragment arguments and sets up the
 * recycler. setLoading swaps the loading container for the list, and showProducts puts a new
 * ProductListAdapter on it. appContext is set in onAttach, cleared in onDetach, and used for the
 * layout managers and adapters.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProductListAdapter;
import app.ui.binding.VideoItemBinding;
import app.ui.callback.CheckoutCallback;
import app.ui2.DateFormatter;
import app.ui2.GridSpacingDecoration;
import app.util.ViewFinder;

import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public class StoreFragment2 extends BaseCourseFragment implements CheckoutCallback {

    public VideoItemBinding binding;

    public Context appContext;
    public StoreViewModel viewModel;
    public String category;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        appContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflated with no parent; the fragment manager attaches the returned root view.
        View root = layoutInflater.inflate(R.layout.fragment_store, null, false);

        // Bind the views using ViewBinding
        int id = R.id.no_corse_image;
        // id is updated before each lookup, so if a view is missing, id still holds that view's id
        // for the error message.
        ImageView courseImage = (ImageView) ViewFinder.findChildViewById(root, id);
        if (courseImage != null) {
            id = R.id.no_item;
            TextView noItem = (TextView) ViewFinder.findChildViewById(root, id);
            if (noItem != null) {
                id = R.id.no_item_layout;
                LinearLayout noItemLayout = (LinearLayout) ViewFinder.findChildViewById(root, id);
                if (noItemLayout != null) {
                    id = R.id.store_heading;
                    TextView storeHeading = (TextView) ViewFinder.findChildViewById(root, id);
                    if (storeHeading != null) {
                        id = R.id.storeRecycler;
                        RecyclerView storeRecycler = (RecyclerView) ViewFinder.findChildViewById(root, id);
                        if (storeRecycler != null) {
                            // Create and assign the ViewBinding object
                            binding = new VideoItemBinding((RelativeLayout) root, courseImage, noItem, noItemLayout, storeHeading, storeRecycler);
                            return root;
                        }
                    }
                }
            }
        }

        // For example, if store_heading is absent, id is R.id.store_heading and the exception
        // message names that resource.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment.
        viewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        // Any exception here, such as getArguments() returning null, switches to the general
        // product requests. Arguments without a category key do not throw: getString returns null
        // and getNewBooks receives that null.
        try {
            category = getArguments().getString("category");
            String subCategory = getArguments().getString("subCategory");

            viewModel.getNewBooks(this, category, subCategory);
        } catch (Exception e) {
            viewModel.getProducts(this);
            viewModel.fetchProducts(this);
        }

        // The grid is used only when config is available and GRID_LAYOUT_IN_STORE is "1"; it has 2
        // columns, and the spacing decoration gets 0 dp converted to pixels.
        if (ViewFinder.isConfigAvailable() ? "1".equals(ViewFinder.getConfig().getStudyMaterial().getGRID_LAYOUT_IN_STORE()) : false) {
            ((RecyclerView) binding.description).setLayoutManager(new GridLayoutManager(appContext, 2));
            GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(2, DateFormatter.dpToPx(appContext, 0));
            ((RecyclerView) binding.description).addItemDecoration(gridSpacingDecoration);
        } else {
            ((RecyclerView) binding.description).setLayoutManager(new LinearLayoutManager(appContext));
        }
        ((RecyclerView) binding.description).setHasFixedSize(true);
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            ((LinearLayout) binding.container).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.description).setVisibility(View.GONE);
        } else {
            ((LinearLayout) binding.container).setVisibility(View.GONE);
            ((RecyclerView) binding.description).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProducts(List<ProductDataItem> productList) {
        ProductListAdapter adapter = new ProductListAdapter(productList, appContext, this);
        ((RecyclerView) binding.description).setAdapter(adapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        appContext = null;
    }

    @Override
    public void onSubmitResult(Boolean z, String str) {

    }

    @Override
    public void closeScreen() {
        getActivity().finish();
    }

    @Override
    public void onPaymentResult(int i, int i2, String str, String str2, Activity activity) {
    }

    @Override
    public void onItemAction(int i, String str, int eventNumber) {
    }
}
