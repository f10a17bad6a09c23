/*
 * Shows store products in a vertical list, either all of them or only one teacher's, backed by the
 * activity-scoped StoreViewModel. Teacher mode depends on whether a "teacherId" argument is
 * present, which the one-argument constructor sets. onCreateView registers this fragment with the
 * matching getter and starts the matching fetch. showProducts and setNoItemVisible switch between
 * the list and the empty layout. context2 mirrors the attached context and is null after detach.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.starwebindia.shubhamclassesapp.R;

import app.adapter.ProductListAdapter;
import app.ui.callback.CheckoutCallback;

import java.util.List;

public class StoreFragment extends BaseCourseFragment implements CheckoutCallback {
    
    public Context context2;
    public RecyclerView storeRecycler;
    public LinearLayout noItemLayout;
    public StoreViewModel storeViewModel;
    public boolean byTeacher;
    public String teacherId;
    
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_store, container, false);
        
        storeRecycler = rootView.findViewById(R.id.storeRecycler);
        noItemLayout = rootView.findViewById(R.id.no_item_layout);
        
        // Activity scope lets other fragments of the same host share the product data.
        storeViewModel = new ViewModelProvider(getActivity()).get(StoreViewModel.class);
        
        // byTeacher is fixed at construction and kept in the arguments; each branch registers for
        // cached products and then starts a fetch.
        if (getArguments() != null && getArguments().containsKey("teacherId")) {
            byTeacher = true;
            teacherId = getArguments().getString("teacherId");
        }
        if(!byTeacher)
        {
            storeViewModel.getProducts(this);
            storeViewModel.fetchProducts(this);
        }
        else
        {
            storeViewModel.getProductsByTeacherId(this);
            storeViewModel.fetchProductsByTeacherId(this , teacherId);
        }

        // context2 is already set here, because onAttach runs before onCreateView.
        storeRecycler.setLayoutManager(new LinearLayoutManager(context2));
        storeRecycler.setHasFixedSize(true);
        
        return rootView;
    }
    
    /**
     * A fragment recreated by the framework goes through the no-argument constructor, so the
     * teacher filter is kept in the arguments too.
     */
    public StoreFragment(String teacherId) {
        byTeacher = true;
        this.teacherId = teacherId;
        Bundle args = new Bundle();
        args.putString("teacherId", teacherId);
        setArguments(args);
    }
    
    public StoreFragment() {
    }
    
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Cleared again in onDetach, so a late callback sees null instead of a detached context.
        this.context2 = context;
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        this.context2 = null;
    }
    
    @Override
    public void onProductUpdated(int count, String status, int mode) {
    
    }

    @Override
    public void onProductAction(int productId, int position, String title, String productType, Activity activity) {

    }

    @Override
    public void onRequestResult(Boolean success, String message) {

    }

    @Override
    public void onBackRequested() {
        getActivity().finish();
    }
    
    @Override
    public void showProducts(List<ProductDataItem> data) {
       // The non-empty branch does not change visibility, so showing the list again after an empty
       // result is left to setNoItemVisible(false).
       if (data.isEmpty()) {
           storeRecycler.setVisibility(View.GONE);
           noItemLayout.setVisibility(View.VISIBLE);
       } else {
           ProductListAdapter adapter = new ProductListAdapter(data, context2);
           storeRecycler.setAdapter(adapter);
       }
    }
    
    @Override
    public void setNoItemVisible(boolean condition) {
        if (condition) {
            noItemLayout.setVisibility(View.VISIBLE);
            storeRecycler.setVisibility(View.GONE);
        } else {
            noItemLayout.setVisibility(View.GONE);
            storeRecycler.setVisibility(View.VISIBLE);
        }
    }
}
