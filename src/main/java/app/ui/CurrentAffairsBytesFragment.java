/*
 * Pages through current-affairs bytes in a vertical pager. onCreateView asks
 * CurrentAffairsViewModel for offset 0, passing this fragment. showBytes appends each batch passed
 * to it to bytesList, rebuilds the pager adapter and moves to currentPosition. The go-to-top
 * control resets the list, position and end flag before it asks for offset 0 again, and the
 * swipe-up hint disappears on the first touch of the pager.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.CurrentAffairBytesPagerAdapter;
import app.ui.callback.ConfigView;

import com.tornevo.core.adapter.ByteVerticalViewPager;
import com.tornevo.core.model.CurrentAffairBytesModel;
import com.tornevo.core.viewmodel.CurrentAffairsViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

public class CurrentAffairsBytesFragment extends BaseCourseFragment implements ConfigView {

    public LinearLayout swipeUpLayout;
    public LinearLayout goToTopLayout;
    public CurrentAffairsBytesFragment fragment;

    public ByteVerticalViewPager pager;
    public int currentPosition = 0;
    public CurrentAffairsViewModel viewModel;
    public ArrayList bytesList = new ArrayList();
    public Context context;
    /**
     * Set when a batch arrives empty, and cleared only by the go-to-top handler.
     */
    public boolean endReached = false;
    public CurrentAffairBytesPagerAdapter bytesAdapter;

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_current_affairs_byte, container, false);
        fragment = this;
        viewModel = new ViewModelProvider(this).get(CurrentAffairsViewModel.class);
        pager = v.findViewById(R.id.vertical_view_pager);
        goToTopLayout = v.findViewById(R.id.go_to_top);
        swipeUpLayout = v.findViewById(R.id.swipe_up);
        viewModel.currentAffairBytes(fragment, 0);
        swipeUpLayout.setVisibility(View.VISIBLE);
        pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                swipeUpLayout.setVisibility(View.GONE);
                // Returning false leaves the touch unconsumed, so the pager still scrolls.
                return false;
            }
        });
        goToTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first matters because showBytes only appends; without it, the fresh
                // offset-0 batch would be added after the old pages.
                bytesList.clear();
                currentPosition = 0;
                endReached = false;
                viewModel.currentAffairBytes(fragment, 0);
                goToTopLayout.setVisibility(View.GONE);
            }
        });
        return v;
    }

    public void showBytes(List<CurrentAffairBytesModel> list) {
        if (list.size() == 0) {
            endReached = true;
        }
        // Results are appended; going back to offset 0 empties the list first.
        bytesList.addAll(list);
        // The context from onAttach is cast to Activity, so the fragment must be attached to an
        // Activity host before any batch arrives; each batch gets a new adapter over the whole
        // list.
        bytesAdapter = new CurrentAffairBytesPagerAdapter((Activity) context,fragment, bytesList);
        pager.setAdapter(bytesAdapter);
        // After the adapter is replaced, the pager shows the page at currentPosition, which is 0
        // after a go-to-top reset.
        pager.setCurrentItem(currentPosition);
        bytesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
