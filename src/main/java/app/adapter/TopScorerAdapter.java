/*
 * Lists top scorers, one row per TopScorerItem, showing rank, name, marks and a round photo. Each
 * holder resolves its four views once, at creation, into a PopUpDialogBinding, and throws if any
 * view is missing. Binding then fills those views from the item at that position. The photo view
 * is shown only when the app config enables photos for top scorers, yet the image is loaded either
 * way.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TopScorerItem;
import com.starwebindia.shubhamclassesapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.binding.PopUpDialogBinding;
import app.checks.NullChecks;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import java.util.List;

public final class TopScorerAdapter extends RecyclerView.Adapter {

    public static final class TopScorerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set only when all four views are found. The constructor throws otherwise, so a created
         * holder always has it.
         */
        public PopUpDialogBinding binding;

        public TopScorerViewHolder(View view) {
            super(view);
            // Tracks the view being resolved so a missing one can be reported by name.
            int missingId = R.id.name;
            // Lookups run in the order name, photo, rank, score, each only if the previous one
            // succeeded.
            TextView holderName = (TextView) ViewFinder.findView(view, R.id.name);
            if (holderName != null) {
                missingId = R.id.photo;
                CircleImageView holderPhoto = (CircleImageView) ViewFinder.findView(view, R.id.photo);
                if (holderPhoto != null) {
                    missingId = R.id.s_no;
                    TextView holderRank = (TextView) ViewFinder.findView(view, R.id.s_no);
                    if (holderRank != null) {
                        missingId = R.id.score;
                        TextView holderScore = (TextView) ViewFinder.findView(view, R.id.score);
                        if (holderScore != null) {
                            binding = new PopUpDialogBinding(
                                    (LinearLayout) view,
                                    holderName,
                                    holderPhoto,
                                    holderRank,
                                    holderScore);
                            return;
                        }
                    }
                }
            }
            // Reached when a lookup returns null. For example, a missing score view leaves
            // missingId at R.id.score, which the exception then names.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public Context context;
    public List<TopScorerItem> scorers;

    public TopScorerAdapter(Context context, List<TopScorerItem> scorers) {
        this.context = context;
        this.scorers = scorers;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder as a TopScorerViewHolder, so the cast holds.
        TopScorerViewHolder actualHolder = (TopScorerViewHolder)holder;

        // The binding slots are filled as follows: extra gets the rank, turned into text by the
        // empty-string concatenation; title gets the name; cardView gets the marks.
        TopScorerItem top = this.scorers.get(position);
        ((TextView) actualHolder.binding.extra).setText("" + top.getRank());
        ((TextView) actualHolder.binding.title).setText(top.getName());
        ((TextView) actualHolder.binding.cardView).setText(top.getMarks());

        ((CircleImageView) actualHolder.binding.image).setVisibility(
                ViewFinder.hasConfig()
                        && NullChecks.areEqual("1", ViewFinder.getConfig().getTest().getPHOTO_IN_TOP_SCORERS()) ?
                        View.VISIBLE : View.GONE
        );
        // A blank photo value gets a fixed placeholder image instead, so a recycled row never
        // keeps the previous scorer's picture.
        if (AppUtils.isBlank(top.getPhoto())) {
            com.bumptech.glide.Glide.with(
                    actualHolder.binding.getLayoutRoot().getContext()).load(
                    "https://cdn-icons-png.flaticon.com/128/847/847969.png"
            ).into(
                    (CircleImageView) actualHolder.binding.image
            );
        } else {
            com.bumptech.glide.Glide.with(
                    actualHolder.binding
                            .getLayoutRoot()
                            .getContext())
                    .load(top.getPhoto())
                    .into((CircleImageView) actualHolder.binding.image);
        }
        return;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.top_scorer_list_item, parent, false);
        return new TopScorerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no row is ever bound from it.
        return this.scorers == null ? 0 : this.scorers.size();
    }
}
