/*
 * Renders grouped search results, where each row is a section with an optional heading and a
 * nested RecyclerView. The nested list shows that section's items through a new
 * SearchCourseAdapter. onCreateViewHolder inflates the section layout and checks that both
 * required child views exist before wrapping them in a ProviderFactory binding. In that binding,
 * the first, second and third fields hold the root scroll view, the inner list and the title.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.Logger2;
import app.ui.binding.ProviderFactory;
import app.ui2.AppUtils;
import app.util.ViewFinder;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class CourseSectionAdapter extends RecyclerView.Adapter<CourseSectionAdapter.SectionViewHolder> {
    public final Activity activity;
    public final List<com.tornevo.core.model.MyCourseModel> sections;

    public CourseSectionAdapter(Activity act, List<com.tornevo.core.model.MyCourseModel> list) {
        this.activity = act;
        this.sections = list;

    }

    @Override
    public final SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(this.activity).inflate(R.layout.element_search_course_section, parent, false);
        // i holds the ID being checked, so the exception names the first view found missing.
        int i = R.id.search_item_list;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.search_item_list);
        if (recyclerView != null) {
                i = com.razorpay.R.id.title;
                TextView textView = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                if (textView != null) {
                    ProviderFactory binding = new ProviderFactory((NestedScrollView) view, recyclerView, textView, 2);
                    return new SectionViewHolder(binding);
                }
            }
        // Reached when either child view is absent. It fails at inflation with the missing
        // resource name instead of failing later on a cast or null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));

    }

    @Override
    public final void onBindViewHolder(SectionViewHolder holder, int position) {
        com.tornevo.core.model.MyCourseModel section = this.sections.get(position);
        Logger2.debug("onBindViewHolder: %s", section.toString());

        // A null or empty label hides the heading, so no blank title row is left.
        if (!AppUtils.isNullOrEmpty(section.getSectionLabel())) {
            ((TextView) holder.binding.third).setVisibility(View.VISIBLE);
            ((TextView) holder.binding.third).setText(section.getSectionLabel());
        } else { ((TextView) holder.binding.third).setVisibility(View.GONE);}

        ((RecyclerView) holder.binding.second).setLayoutManager(
                new GridLayoutManager(this.activity, 1));

        // A fresh inner adapter, and above it a grid manager with span count 1 (a single column),
        // are created on every bind. They replace whatever a recycled holder showed before.
        RecyclerView.Adapter<SearchCourseAdapter.CourseViewHolder> adapter = new SearchCourseAdapter(this.activity, section.getItemArrayList());
        ((RecyclerView) holder.binding.second).setNestedScrollingEnabled(true);
        ((RecyclerView) holder.binding.second).setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.sections.size();
    }

    public static final class SectionViewHolder extends RecyclerView.ViewHolder {
        public ProviderFactory binding;

        public SectionViewHolder(ProviderFactory binding) {
            super((NestedScrollView) binding.first);
            this.binding = binding;
        }
    }
}
