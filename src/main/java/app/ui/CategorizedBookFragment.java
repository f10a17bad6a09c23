/*
 * Shows the categorized book list. onCreateView inflates the layout, checks each required child
 * view, builds a RecyclerContainerBinding and asks StoreViewModel for categorized books, with this
 * fragment as the CategorizedBookListener. showCategorizedBooks then either fills the RecyclerView
 * with a new CategorizedBookAdapter or shows the empty layout. openSubCategory swaps in a
 * SubCategoryFragment and puts it on the back stack.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategorizedBookAdapter;
import app.ui.binding.RecyclerContainerBinding;
import app.ui.callback.CategorizedBookListener;
import app.util.ViewFinder;

import com.tornevo.core.model.CategorizedBookDataModel;
import com.tornevo.core.model.SubCategoryDataModel;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public class CategorizedBookFragment extends BaseCourseFragment implements CategorizedBookListener {


    public RecyclerContainerBinding binding;

    public CategorizedBookAdapter adapter;

    /**
     * Host context saved in onAttach and cleared in onDetach, so it is null outside the attached
     * period; showCategorizedBooks builds its layout manager from it.
     */
    public Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        this.context = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.categorized_book_fragment_layout, container, false);
        // missingId is set to each id before that id is looked up, so a failed lookup makes the
        // exception below name the first missing view; for example, a layout without no_item
        // reports no_item.
        int missingId = R.id.categorized_book_recycler;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.categorized_book_recycler);
        if (recyclerView != null) {
            missingId = R.id.no_corse_image;
            // The image must exist, but it is not kept in the binding.
            if ((ImageView) ViewFinder.findChildViewById(view, R.id.no_corse_image) != null) {
                missingId = R.id.no_item;
                if ((TextView) ViewFinder.findChildViewById(view, R.id.no_item) != null) {
                    missingId = R.id.no_item_layout;
                    LinearLayout noItemLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.no_item_layout);
                    if (noItemLayout != null) {
                        binding = new RecyclerContainerBinding((RelativeLayout) view, recyclerView, noItemLayout);
                        // The request starts only after binding is assigned, because the request
                        // gets this fragment as its listener and showCategorizedBooks writes into
                        // binding.
                        new ViewModelProvider(this).get(StoreViewModel.class).getCategorizedBooks(this);
                        return binding.headerLayout;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void showCategorizedBooks(List<CategorizedBookDataModel> list) {
        // A null list shows the empty layout, while an empty but non-null list still shows the
        // RecyclerView, just with no rows.
        if(list != null) {
            binding.bodyLayout.setVisibility(View.GONE);
            binding.listView.setVisibility(View.VISIBLE);
            // Each call makes a fresh adapter and layout manager, which replace whatever list was
            // shown before.
            adapter = new CategorizedBookAdapter(list,this);
            binding.listView.setLayoutManager(new LinearLayoutManager(context));
            binding.listView.setHasFixedSize(true);
            binding.listView.setAdapter(adapter);
        } else {
            binding.bodyLayout.setVisibility(View.VISIBLE);
            binding.listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void openSubCategory(String catName) {
        Fragment subCategoryFragment = new SubCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category",catName);
        subCategoryFragment.setArguments(bundle);
        FragmentManager fm = getFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
        // Adding to the back stack lets Back return to this list; the category name reaches
        // SubCategoryFragment under the key category.
        ft.addToBackStack("SubCategory");
        ft.replace(R.id.fragment_container, subCategoryFragment, null);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void showSubCategories(List<SubCategoryDataModel> list) {

    }

    @Override
    public void showSubCategoryError(String msg) {

    }

}
