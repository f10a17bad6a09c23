/*
 * Lists search results grouped into sections. Each row shows the section label above a nested
 * two-column grid. That grid's ExamListAdapter is built from the section's own item list, and rows
 * use the element_search_course_section layout.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.SectionModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;

public final class SearchSectionAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<SectionModel> sections;

    public SearchSectionAdapter(Context context, ArrayList<SectionModel> sections) {
        this.context = context;
        this.sections = sections;
    }

    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionModel section = sections.get(position);
        SearchSectionHolder searchholder = (SearchSectionHolder) holder;

        searchholder.title.setText(section.getSectionLabel());
        // Each bind sets a new GridLayoutManager and a new ExamListAdapter on the nested list, so
        // a recycled row shows only its current section's items; with nested scrolling off, the
        // outer list does the scrolling.
        searchholder.itemList.setHasFixedSize(true);
        searchholder.itemList.setNestedScrollingEnabled(false);
        // 2 is the span count: items fill two columns, so a section with five items takes three
        // grid rows.
        searchholder.itemList.setLayoutManager(new GridLayoutManager(context, 2));

        ExamListAdapter examListAdapter = new ExamListAdapter(context, section.getItemArrayList());
        searchholder.itemList.setAdapter(examListAdapter);

    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_search_course_section, parent, false);
        return new SearchSectionHolder(v);
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    public final class SearchSectionHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RecyclerView itemList;

        public SearchSectionHolder(View v) {
            super(v);
            // The title id comes from another library's R class, not the app's, so
            // element_search_course_section must contain a view with that id.
            title = (TextView) v.findViewById(com.razorpay.R.id.title);
            itemList = (RecyclerView) v.findViewById(R.id.search_item_list);
        }
    }

}
