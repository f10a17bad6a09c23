/*
 * Shows subjects as grid cells with a circular logo and a name, binding each cell from a
 * YoutubeClassStudyModel. The type string passed at construction is stored in a public field but
 * not read within this adapter. Each cell's click listener is given the adapter and the cell's
 * model.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;

import app.ui2.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class YoutubeSubjectAdapter extends RecyclerView.Adapter<YoutubeSubjectAdapter.SubjectViewHolder> {

    public Context context;
    public List<com.tornevo.core.model.YoutubeClassStudyModel> list;
    public String type;

    public YoutubeSubjectAdapter(Context context, List<com.tornevo.core.model.YoutubeClassStudyModel> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public final void onBindViewHolder(SubjectViewHolder holder, int position) {
        com.tornevo.core.model.YoutubeClassStudyModel youtubeClassStudyModel = this.list.get(position);
        holder.name.setText(youtubeClassStudyModel.getSubject_name());
        // Selecting the name view lets a marquee scroll a long subject name, if the layout enables
        // it.
        holder.name.setSelected(true);
        AppUtils.loadImage(this.context, holder.logo, youtubeClassStudyModel.getSubject_logo());
        // A new listener on every bind ties a recycled cell to its current model.
        holder.item.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, youtubeClassStudyModel, 13));
    }

    @Override
    public final SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectViewHolder(android.support.v4.media.a_2.c(parent, R.layout.grid_view_subject_element, parent, false));
    }

    @Override
    public final int getItemCount() {
        return this.list.size();
    }

    public final class SubjectViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout item;
        public CircleImageView logo;
        public TextView name;

        public SubjectViewHolder(View itemView) {
            super(itemView);

            // Views are resolved once per holder and reused by every later bind.
            this.logo = (CircleImageView) this.itemView.findViewById(R.id.imageView3);
            this.name = (TextView) this.itemView.findViewById(R.id.textView2);
            this.item = (LinearLayout) this.itemView.findViewById(R.id.mainlayout);
            Button buttontitile = (Button) this.itemView.findViewById(R.id.viewpdfbutton);
            LinearLayout pdfLayout = (LinearLayout) this.itemView.findViewById(R.id.youtubelive_watch_layout);
        }
    }
}
