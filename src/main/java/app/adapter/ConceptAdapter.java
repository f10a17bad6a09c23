/*
 * Shows a list of concept models as cards, each with a logo loaded through AppUtils and the
 * concept name, and wires a tap on each card to an ActionClickListener built from this adapter and
 * the tapped concept. The list passed in is kept by reference, so item count and binding read
 * whatever it holds when RecyclerView asks.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllConceptModel;
import com.starwebindia.shubhamclassesapp.R;
import app.ui2.AppUtils;

import java.util.List;

public final class ConceptAdapter extends RecyclerView.Adapter {
    public Context context;
    public String conceptTitle;
    public String conceptSubtitle;
    public String conceptCategory;
    public List<AllConceptModel> concepts;
    public String conceptBaseUrl;

    public ConceptAdapter(Context context, List<AllConceptModel> courseEntities, String title, String subtitle, String baseUrl, String category) {
        this.context = context;
        this.concepts = courseEntities;
        this.conceptTitle = title;
        this.conceptSubtitle = subtitle;
        this.conceptBaseUrl = baseUrl;
        this.conceptCategory = category;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates against the parent without attaching, so RecyclerView can attach the row
        // itself; the inflated layout params are then replaced with new RecyclerView ones.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.alltopicrow, viewGroup, false);
        inflate.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new ConceptViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast holds because onCreateViewHolder only ever returns a ConceptViewHolder.
        ConceptViewHolder conceptViewHolder = (ConceptViewHolder) viewHolder;
        final AllConceptModel concept = this.concepts.get(i);
        AppUtils.loadImage(this.context, conceptViewHolder.logoView, concept.getConcept_logo());
        conceptViewHolder.titleView.setText(concept.getConcept_name());
        // The listener gets the adapter, the concept at this position and the action code 2, and
        // every rebind installs a new one, so a recycled card always acts on its current concept.
        conceptViewHolder.cardView.setOnClickListener(new ActionClickListener(this, concept, 2));
    }

    @Override
    public final int getItemCount() {
        return this.concepts.size();
    }

    public final class ConceptViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView titleView;
        public ImageView logoView;

        /**
         * Looks up the card, title and logo views once per row, so binding never searches the view
         * tree again.
         */
        public ConceptViewHolder(View view) {
            super(view);
            this.cardView = (CardView) view.findViewById(R.id.topicrowcard);
            this.titleView = (TextView) view.findViewById(R.id.textviewtopic);
            this.logoView = (ImageView) view.findViewById(R.id.logo);
        }
    }
}
