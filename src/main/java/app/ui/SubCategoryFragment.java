/*
 * Lists the subcategories of one store category. onCreateView inflates the layout into a
 * ListHolder and creates the StoreViewModel. onViewCreated reads the "category" argument and asks
 * the view model for subcategory books, with this fragment as callback. showSubCategories then
 * fills the list or shows the empty layout, and openSubCategory replaces the container with
 * StoreFragment2 carrying both category and subcategory. onCreateView must run before
 * onViewCreated, because viewModel is only assigned there.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import app.util.ViewFinder;
import app.ui.binding.ListHolder;
import app.ui.callback.CategorizedBookListener;

import com.tornevo.core.model.CategorizedBookDataModel;
import com.tornevo.core.model.SubCategoryDataModel;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public class SubCategoryFragment extends BaseCourseFragment implements CategorizedBookListener {
    public CategoryAdapter adapter;
    public String category;
    /**
     * Set in onAttach and cleared in onDetach; it supplies the context for the list's layout
     * manager.
     */
    public Context fragmentContext;
    public ListHolder binding;
    public StoreViewModel viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required child is checked in turn while id tracks the one being looked up, so a
        // missing view is named in the exception thrown at the end.
        View view = inflater.inflate(R.layout.subcategory_book_fragment, container, false);
        int id = R.id.no_corse_image;
        if ((ImageView) ViewFinder.findChildViewById(view, R.id.no_corse_image) != null) {
            id = R.id.no_item;
            if ((TextView) ViewFinder.findChildViewById(view, R.id.no_item) != null) {
                id = R.id.no_item_layout;
                LinearLayout noItemLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.no_item_layout);
                if (noItemLayout != null) {
                    id = R.id.sub_categorized_book_recycler;
                    RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.sub_categorized_book_recycler);
                    if (recycler != null) {
                        // The holder is built with kind 1 from the root layout, the empty-state
                        // layout and the recycler.
                        binding = new ListHolder((RelativeLayout) view, noItemLayout, recycler, 1);
                        // The view model is scoped to this fragment and created here so it exists
                        // before onViewCreated uses it.
                        viewModel = new ViewModelProvider(this).get(StoreViewModel.class);
                        ListHolder holder = binding;
                        RelativeLayout root;
                        // Both cases return the same root, so kind does not change the
                        // result.
                        switch (holder.kind) {
                            case 0:
                                root = holder.header;
                                break;
                            default:
                                root = holder.header;
                                break;
                        }
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentContext = null;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Arguments must have been set with a "category" entry; with no arguments bundle,
        // getArguments() returns null and this line throws NullPointerException.
        category = getArguments().getString("category");
        viewModel.getSubCategoryBooks(this, category);
    }

    @Override
    public void showSubCategories(List<SubCategoryDataModel> dataModels) {
        // null means no data, so the empty layout is shown and the list hidden; an empty but
        // non-null list still shows the list.
        if (dataModels == null) {
            binding.body.setVisibility(View.VISIBLE);
            binding.list.setVisibility(View.GONE);
        } else {
            binding.body.setVisibility(View.GONE);
            binding.list.setVisibility(View.VISIBLE);
            // A new adapter is created on each call, with this fragment as its listener.
            adapter = new CategoryAdapter(dataModels, this);
            binding.list.setLayoutManager(new LinearLayoutManager(fragmentContext));
            binding.list.setHasFixedSize(true);
            binding.list.setAdapter(adapter);
        }
    }

    @Override
    public void onBooksLoaded(List<CategorizedBookDataModel> list) {

    }

    @Override
    public void openSubCategory(String subCategory) {
        Fragment fragment = new StoreFragment2();
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putString("subCategory", subCategory);
        fragment.setArguments(args);
        FragmentManager fragmentManager = getFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Added to the back stack so back navigation returns to this list; commitAllowingStateLoss
        // commits even after state is saved, though the change may then be lost on restore.
        transaction.addToBackStack("NewStoreFragment");
        transaction.replace(R.id.fragment_container, fragment, null);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBookSelected(String book) {

    }
}
