/*
 * Shows faculty members as cards. The adapter starts empty and grows only through addFaculty. Each
 * holder checks, when created, that its image, name and subject views exist and wraps them with
 * the card in a NoDataBinding. onBindViewHolder fills that binding with the member's photo, name
 * and subject, and gives the card a ClickDispatcher6 with the code 10.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.FacultyDataModel;
import com.starwebindia.shubhamclassesapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.ui2.AppUtils;
import app.listeners.ClickDispatcher6;
import app.util.ViewFinder;
import app.ui.binding.NoDataBinding;

public final class FacultyAdapter extends RecyclerView.Adapter {

    public ArrayList<FacultyDataModel> faculty;

    public FacultyAdapter() {
        this.faculty = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows every member twice; a
     * null list throws from addAll. notifyDataSetChanged rebinds every row, not just the new
     * range.
     */
    public final void addFaculty(List<FacultyDataModel> list) {
        this.faculty.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.faculty.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FacultyHolder facultyHolder = (FacultyHolder) holder;

        Object objGet = this.faculty.get(position);
        FacultyDataModel facultyDataModel = (FacultyDataModel) objGet;
        NoDataBinding noDataBinding = facultyHolder.binding;

        // The card's own context is used for the image load, since the adapter holds none.
        android.content.Context context = ((CardView) noDataBinding.card).getContext();
        // After the photo, the name and subject texts are set. Selecting the subject view is what
        // lets a marquee-ellipsized TextView scroll, if the layout sets one. The card is then
        // enabled and gets its click listener.
        AppUtils.loadImage(context, (CircleImageView) noDataBinding.image, facultyDataModel.getImage());

        ((TextView) noDataBinding.name).setText(facultyDataModel.getName());
        ((TextView) noDataBinding.subject).setText(facultyDataModel.getSubject());
        ((TextView) noDataBinding.subject).setSelected(true);
        ((CardView) noDataBinding.card).setEnabled(true);
        ((CardView) noDataBinding.card).setOnClickListener(new ClickDispatcher6(noDataBinding, facultyDataModel, 10));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_item_layout, parent, false);
        return new FacultyHolder(inflate);
    }

    public final class FacultyHolder extends RecyclerView.ViewHolder {
        public final NoDataBinding binding;

        public FacultyHolder(View view) {
            super(view);
            // i holds the id being checked, so when a lookup returns null the exception names the
            // first missing view; the root is cast to CardView, so faculty_item_layout must have a
            // CardView root.
            int i = R.id.faculty_image;
            CircleImageView circleImageView = (CircleImageView) ViewFinder.findView(view, R.id.faculty_image);
            if (circleImageView != null) {
                i = R.id.faculty_name;
                TextView textView = (TextView) ViewFinder.findView(view, R.id.faculty_name);
                if (textView != null) {
                    i = R.id.faculty_subject;
                    TextView textView2 = (TextView) ViewFinder.findView(view, R.id.faculty_subject);
                    if (textView2 != null) {
                        this.binding = new NoDataBinding((CardView) view, circleImageView, textView, textView2, 4);
                        return;
                    }
                }
            }
            // Reached only when one of the three lookups returned null; getResourceName turns the
            // numeric id into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
    }
}
