/*
 * Lists PDF notes in a RecyclerView using two layouts: items with a non-empty image link bind to a
 * card layout (view type 1), and the others bind to a plain row (view type 0). Both binds use the
 * free and purchased status and the prices to decide whether to show a buy control, a view
 * control, a struck-through MRP and the price. They also attach click listeners that each receive
 * this adapter, the item and a code. Items are only ever appended, through addItems, which
 * notifies just the inserted range.
 */
package app.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DialogClickListener;
import app.ui.binding.AllCourseBinding;
import app.ui.binding.PdfProductBinding;
import app.ui2.AppUtils;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

public final class PdfNotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<PDFNotesDynamicListDataModel> items;

    public PdfNotesAdapter(Context c) {
        this.context = c;
        this.items = new ArrayList<>();
    }

    /**
     * Appends after the current end and notifies only that range; with 10 existing items and 5 new
     * ones, positions 10 to 14 are reported as inserted.
     */
    public void addItems(List<PDFNotesDynamicListDataModel> newItems) {
        int initialSize = getItemCount();
        this.items.addAll(newItems);
        notifyItemRangeInserted(initialSize, newItems.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1 comes from getItemViewType for items that have an image.
        if (viewType == 1) {
            return new PdfCardViewHolder(PdfProductBinding.inflate(inflater, parent));
        } else {
            // The row layout is inflated without attaching it to the parent, as RecyclerView
            // requires, and is then bound.
            return new PdfItemViewHolder(AllCourseBinding.bind(inflater.inflate(R.layout.item_pdf_notes_dynamic, parent, false)));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PdfItemViewHolder) {
            PdfItemViewHolder viewHolder = (PdfItemViewHolder) holder;
            final PDFNotesDynamicListDataModel notesDynamicListDataModel = items.get(position);

            // Rows alternate background by position: even positions such as 0 and 2 are white, and
            // odd ones such as 3 are grey.
            switch (position % 2) {
                case 0:
                    ((LinearLayout) viewHolder.binding.layoutHolder).setBackgroundColor(context.getResources().getColor(R.color.white));
                    break;
                case 1:
                    ((LinearLayout) viewHolder.binding.layoutHolder).setBackgroundColor(context.getResources().getColor(R.color.background_list_grey));
                    break;
            }

            ((TextView) viewHolder.binding.titleText).setText(notesDynamicListDataModel.getTitle());
            ((TextView) viewHolder.binding.titleText).setSelected(true);

            // The MRP line starts hidden on every bind, so a recycled row does not carry over a
            // previous item's struck price; only the discounted case below shows it again.
            viewHolder.binding.mrpText.setVisibility(View.GONE);

            if (!AppUtils.isEmpty(notesDynamicListDataModel.getImage()))
                Glide.with(viewHolder.binding.getRootLayout().getContext()).load(notesDynamicListDataModel.getImage()).into((ImageView) viewHolder.binding.iconView);

            if(!AppUtils.isEmpty(notesDynamicListDataModel.getFreeStatus())) {
                // Free or purchased items need no buy control, and either flag equal to 1 is
                // enough.
                if (Integer.parseInt(notesDynamicListDataModel.getFreeStatus()) == 1 || Integer.parseInt(notesDynamicListDataModel.getPurchasedStatus()) == 1) {
                    viewHolder.binding.buyText.setVisibility(View.GONE);
                } else {
                    // The MRP is shown struck through only when both values are present and
                    // positive and the MRP is higher. For example, MRP 500 with price 400 shows
                    // it, while MRP 400 with price 400 does not.
                    if(!AppUtils.isEmpty(notesDynamicListDataModel.getMrp()) && (!AppUtils.isEmpty(notesDynamicListDataModel.getPrice())) && Integer.parseInt(notesDynamicListDataModel.getMrp()) > Integer.parseInt(notesDynamicListDataModel.getPrice()) && Integer.parseInt(notesDynamicListDataModel.getMrp()) > 0 && Integer.parseInt(notesDynamicListDataModel.getPrice()) > 0) {
                        ((LinearLayout)viewHolder.binding.priceLayout).setVisibility(View.VISIBLE);
                        viewHolder.binding.mrpText.setVisibility(View.VISIBLE);
                        // The span covers index 6 to the end; in "Price : " index 6 is the colon,
                        // so only the word Price stays unstruck.
                        StrikethroughSpan span = new StrikethroughSpan();
                        viewHolder.binding.mrpText.setText(String.format("Price : %s %s", context.getResources().getString(R.string.rs), notesDynamicListDataModel.getMrp()), TextView.BufferType.SPANNABLE);
                        ((Spannable) viewHolder.binding.mrpText.getText()).setSpan(span, 6, viewHolder.binding.mrpText.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        ((LinearLayout)viewHolder.binding.priceLayout).setVisibility(View.GONE);
                    }

                    ((LinearLayout)viewHolder.binding.priceLayout).setVisibility(View.VISIBLE);
                    viewHolder.binding.priceText.setText(String.format("%s %s", context.getResources().getString(R.string.rs), notesDynamicListDataModel.getPrice()));

                    // A price of "0" swaps the buy control for the view button; any other price
                    // text shows buy.
                    if(!"0".equals(notesDynamicListDataModel.getPrice())) {
                        viewHolder.binding.buyText.setVisibility(View.VISIBLE);
                        ((TextView)viewHolder.binding.viewButton).setVisibility(View.GONE);
                    } else {
                        viewHolder.binding.buyText.setVisibility(View.GONE);
                        ((TextView)viewHolder.binding.viewButton).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                viewHolder.binding.buyText.setVisibility(View.GONE);
            }

            // The two layouts pair listener classes with different buttons. Here
            // PdfItemClickListener sits on buy and PdfNotesClickListener on view, while the card
            // puts them on view and demo.
            viewHolder.binding.buyText.setOnClickListener(new PdfItemClickListener(this, notesDynamicListDataModel, 0));

            ((TextView)viewHolder.binding.viewDemoButton).setVisibility(!AppUtils.isEmpty(notesDynamicListDataModel.getDemoPdf()) ? View.VISIBLE : View.GONE);
            ((TextView)viewHolder.binding.viewButton).setOnClickListener(new PdfNotesClickListener(this, notesDynamicListDataModel, 0));
            ((TextView)viewHolder.binding.viewDemoButton).setOnClickListener(new DialogClickListener(this, notesDynamicListDataModel, 29));
        } else if (holder instanceof PdfCardViewHolder) {
            PdfCardViewHolder viewHolder = (PdfCardViewHolder) holder;
            final PDFNotesDynamicListDataModel notesDynamicListDataModel = items.get(position);

            ((TextView) viewHolder.binding.title).setText(notesDynamicListDataModel.getTitle());
            ((TextView) viewHolder.binding.title).setSelected(true);
            ((TextView) viewHolder.binding.mrp).setVisibility(View.GONE);

            // Items in this layout always have an image, because getItemViewType chose it for a
            // non-empty link, so no empty check is made before loading.
            Glide.with(((CardView) viewHolder.binding.rootView).getContext())
                    .load(notesDynamicListDataModel.getImage())
                    .into(viewHolder.binding.image);

            // Unlike the row, the card shows the view button and hides the prices when the item is
            // free, purchased, or has no free status at all.
            if(!AppUtils.isEmpty(notesDynamicListDataModel.getFreeStatus())) {
                if (Integer.parseInt(notesDynamicListDataModel.getFreeStatus()) == 1 || Integer.parseInt(notesDynamicListDataModel.getPurchasedStatus()) == 1) {
                    viewHolder.binding.buyButton.setVisibility(View.GONE);
                    ((Button) viewHolder.binding.viewButton).setVisibility(View.VISIBLE);
                    viewHolder.binding.priceLayout.setVisibility(View.GONE);
                } else {
                    if(!AppUtils.isEmpty(notesDynamicListDataModel.getMrp()) && (!AppUtils.isEmpty(notesDynamicListDataModel.getPrice())) && Integer.parseInt(notesDynamicListDataModel.getMrp()) > Integer.parseInt(notesDynamicListDataModel.getPrice()) && Integer.parseInt(notesDynamicListDataModel.getMrp()) > 0 && Integer.parseInt(notesDynamicListDataModel.getPrice()) > 0) {
                        viewHolder.binding.priceLayout.setVisibility(View.VISIBLE);
                        ((TextView)viewHolder.binding.mrp).setVisibility(View.VISIBLE);
                        StrikethroughSpan span = new StrikethroughSpan();
                        ((TextView)viewHolder.binding.mrp).setText(String.format("Price : %s %s", context.getResources().getString(R.string.rs), notesDynamicListDataModel.getMrp()),
                                TextView.BufferType.SPANNABLE);
                        ((Spannable) ((TextView)viewHolder.binding.mrp).getText()).setSpan(span, 6, ((TextView)viewHolder.binding.mrp).getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        viewHolder.binding.priceLayout.setVisibility(View.GONE);
                    }

                    viewHolder.binding.priceLayout.setVisibility(View.VISIBLE);
                    ((TextView) viewHolder.binding.price).setText(String.format("%s %s", context.getResources().getString(R.string.rs), notesDynamicListDataModel.getPrice()));

                    if(!"0".equals(notesDynamicListDataModel.getPrice())) {
                        viewHolder.binding.buyButton.setVisibility(View.VISIBLE);
                        ((Button) viewHolder.binding.viewButton).setVisibility(View.GONE);
                    } else {
                        viewHolder.binding.buyButton.setVisibility(View.GONE);
                        ((Button) viewHolder.binding.viewButton).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                viewHolder.binding.buyButton.setVisibility(View.GONE);
                ((Button) viewHolder.binding.viewButton).setVisibility(View.VISIBLE);
                viewHolder.binding.priceLayout.setVisibility(View.GONE);
            }

            viewHolder.binding.buyButton.setOnClickListener(new ActionClickListener(this, notesDynamicListDataModel, 1));

            viewHolder.binding.demoButton.setVisibility(!AppUtils.isEmpty(notesDynamicListDataModel.getDemoPdf()) ? View.VISIBLE : View.GONE);
            ((Button) viewHolder.binding.viewButton).setOnClickListener(new PdfItemClickListener(this, notesDynamicListDataModel, 1));
            viewHolder.binding.demoButton.setOnClickListener(new PdfNotesClickListener(this, notesDynamicListDataModel, 1));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A non-empty image picks the card layout; the row layout is used only for items without
        // one.
        return !AppUtils.isEmpty(items.get(position).getImage()) ? 1 : 0;
    }

    /**
     * Wraps a card binding whose root must be a CardView.
     */
    public static final class PdfCardViewHolder extends RecyclerView.ViewHolder {
        public final PdfProductBinding binding;
        public PdfCardViewHolder(PdfProductBinding b) {
            super((CardView) b.rootView);
            binding = b;
        }
    }

    public static final class PdfItemViewHolder extends RecyclerView.ViewHolder {
        public final AllCourseBinding binding;
        public PdfItemViewHolder(AllCourseBinding b) {
            super(b.getRootLayout());
            binding = b;
        }
    }

}
