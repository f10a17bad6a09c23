/*
 * Lists instructors with avatar and name, and reacts to a row tap through a ClickDispatcher6 built
 * from this adapter and the item. The static selectInstructor skips the instructor already stored
 * as SELECTED_INSTRUCTOR. Otherwise it records the id under CURRENT_INSTRUCTOR, sets the
 * instructor on the host's CourseViewModel, and opens an InstructorFragment or a detail activity,
 * in a way that depends on which of four activity types the adapter's context is. addInstructors
 * appends only instructors whose id is not already listed.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.InstructorDetailActivity;
import com.tornevo.core.activity.InstructorSearchActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.razorpay.R;

import app.ui.InstructorFragment;
import app.ui2.AppUtils;
import app.listeners.ClickDispatcher6;
import app.logging.Logger2;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InstructorAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Raw list whose elements are cast to InstructorDataItem on bind; ids stay unique as long as
     * items arrive through addInstructors.
     */
    public ArrayList instructors;
    /**
     * Read only when a holder is constructed, so changing it later affects new holders but not
     * ones already created.
     */
    public boolean showVerified;

    public final class InstructorViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public LinearLayout mainLayout;
        public TextView name;
        public TextView features;
        public ImageView verifiedBadge;

        public InstructorViewHolder(View view) {
            super(view);
            this.mainLayout = view.findViewById(com.starwebindia.shubhamclassesapp.R.id.main_layout);
            this.avatar = view.findViewById(R.id.image);
            this.name = view.findViewById(com.starwebindia.shubhamclassesapp.R.id.name);
            this.features = view.findViewById(com.starwebindia.shubhamclassesapp.R.id.features);
            this.verifiedBadge = view.findViewById(com.starwebindia.shubhamclassesapp.R.id.verified);
            // Selected text views can scroll horizontally when their layout uses marquee
            // ellipsizing.
            this.name.setSelected(true);
            this.features.setSelected(true);
            if (InstructorAdapter.this.showVerified) {
                this.verifiedBadge.setVisibility(0);
            } else {
                this.verifiedBadge.setVisibility(8);
            }
        }
    }

    public InstructorAdapter(Context context, boolean showVerified) {
        this.context = context;
        this.showVerified = showVerified;
        this.instructors = new ArrayList();
    }

    @Override 
    public int getItemCount() {
        return this.instructors.size();
    }

    @Override 
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        InstructorViewHolder instructorViewHolder = (InstructorViewHolder) holder;
        InstructorDataItem instructorDataItem = (InstructorDataItem) this.instructors.get(i);
        AppUtils.loadImage(this.context, instructorViewHolder.avatar, instructorDataItem.getPicture());
        instructorViewHolder.name.setText(instructorDataItem.getName());
        // The features line is hidden on every bind, whatever the item holds.
        instructorViewHolder.features.setVisibility(8);
        // The listener is replaced on every bind, so a recycled row acts on its current
        // instructor; the code 19 is passed through unchanged.
        instructorViewHolder.mainLayout.setOnClickListener(new ClickDispatcher6(this, instructorDataItem, 19));
    }

    @Override 
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the adapter's stored context, not the parent's, so the rows pick up that
        // context's theme.
        return new InstructorViewHolder(LayoutInflater.from(this.context).inflate(com.starwebindia.shubhamclassesapp.R.layout.item_instructor, viewGroup, false));
    }

    public static void selectInstructor(InstructorAdapter adapter, InstructorDataItem instructorDataItem) {
        String string = AppUtils.getPreferences(adapter.context).getString("SELECTED_INSTRUCTOR", "");
        // The check runs only when a selection is stored. The stored JSON is parsed with the type
        // from PermissionFragment.getType(), and only its id is compared. For example, stored id
        // "7" and tapped id "7" return here with no preference write and no navigation.
        if (!string.equals("")) {
            InstructorDataItem selected = (InstructorDataItem) new Gson().fromJson(string, new PermissionFragment().getType());
            Logger2.debug("Selected: %s , current %s", instructorDataItem.getId(), string);
            if (selected.getId().equals(instructorDataItem.getId())) {
                return;
            }
        }
        Context context = adapter.context;
        // The first matching context class wins. If the context is none of the four, the method
        // ends with nothing written and nothing opened.
        if (context instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) context;
            // String.valueOf turns a null id into the text "null" here, while the other branches
            // pass the id as is.
            mainActivity.sharedPreferences.edit().putString("CURRENT_INSTRUCTOR", String.valueOf(instructorDataItem.getId())).apply();
            mainActivity.courseViewModel.setSelectedInstructor(instructorDataItem);
            MainActivity host = (MainActivity) adapter.context;
            String id = instructorDataItem.getId();
            Fragment fragment = new InstructorFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Teacher_ID", id);
            fragment.setArguments(bundle);
            FragmentManager supportFragmentManager = host.getSupportFragmentManager();
            // The fragment is added on top of the existing content, not swapped in, and pushed on
            // the back stack under INSTRUCTOR_DETAIL so Back removes it. Plain commit() throws if
            // the activity has already saved its state, unlike the commitAllowingStateLoss calls
            // in the other branches.
            host.fragmentTransaction = supportFragmentManager.beginTransaction();
            host.fragmentTransaction.add(R.id.content, fragment, "INSTRUCTOR_DETAIL");
            host.fragmentTransaction.addToBackStack("INSTRUCTOR_DETAIL");
            host.fragmentTransaction.commit();
        } else if (context instanceof CourseActivity) {
            CourseActivity courseActivity = (CourseActivity) context;
            AppUtils.getPreferences(courseActivity).edit().putString("CURRENT_INSTRUCTOR", instructorDataItem.getId()).apply();
            courseActivity.courseViewModel.setSelectedInstructor(instructorDataItem);
            FragmentActivity host = (CourseActivity) adapter.context;
            String id = instructorDataItem.getId();
            Fragment fragment = new InstructorFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Teacher_ID", id);
            fragment.setArguments(bundle);
            FragmentManager supportFragmentManager = host.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(com.starwebindia.shubhamclassesapp.R.id.layout, fragment, "INSTRUCTOR_DETAIL");
            transaction.addToBackStack("INSTRUCTOR_DETAIL");
            transaction.commitAllowingStateLoss();
        } else if (context instanceof FitAppSliderCourseActivity) {
            FitAppSliderCourseActivity sliderActivity = (FitAppSliderCourseActivity) context;
            AppUtils.getPreferences(sliderActivity).edit().putString("CURRENT_INSTRUCTOR", instructorDataItem.getId()).apply();
            sliderActivity.courseViewModel.setSelectedInstructor(instructorDataItem);
            FitAppSliderCourseActivity host = (FitAppSliderCourseActivity) adapter.context;
            String id = instructorDataItem.getId();
            // The slider is hidden and its auto-cycle stopped before the fragment container is
            // shown. Here the fragment replaces, rather than adds to, whatever is in that
            // container.
            host.sliderLayout.setVisibility(8);
            host.slider.stopAutoCycle();
            host.fragmentLayout.setVisibility(0);
            Fragment fragment = new InstructorFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Teacher_ID", id);
            fragment.setArguments(bundle);
            FragmentManager supportFragmentManager = host.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(com.starwebindia.shubhamclassesapp.R.id.layout, fragment, "INSTRUCTOR_DETAIL");
            transaction.addToBackStack("INSTRUCTOR_DETAIL");
            transaction.commitAllowingStateLoss();
        } else if (context instanceof InstructorSearchActivity) {
            InstructorSearchActivity searchActivity = (InstructorSearchActivity) context;
            searchActivity.sharedPreferences.edit().putString("CURRENT_INSTRUCTOR", instructorDataItem.getId().toString()).apply();
            CourseViewModel model = searchActivity.courseViewModel;
            model.setSelectedInstructor(instructorDataItem);
            // No fragment is used here. The id is not put in the intent; it is only stored in
            // preferences and in the view model.
            searchActivity.startActivity(new Intent(searchActivity, InstructorDetailActivity.class));
        }
    }

    /**
     * Each incoming item is compared by id against the current list, which already holds items
     * added earlier in this call, so duplicates within the input are dropped too. For example,
     * existing ids [1, 2] and input [2, 3, 3] give [1, 2, 3]. notifyDataSetChanged runs even when
     * nothing was added.
     */
    public final void addInstructors(List<InstructorDataItem> list) {
        boolean found;
        for (InstructorDataItem instructorDataItem : list) {
            Iterator it = this.instructors.iterator();
            while (true) {
                if (!it.hasNext()) {
                    found = false;
                    break;
                } else if (((InstructorDataItem) it.next()).getId().equals(instructorDataItem.getId())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                this.instructors.add(instructorDataItem);
            }
        }
        notifyDataSetChanged();
    }
}
