/*
 * Shows a list of StudyModel entries in a RecyclerView using two layouts: entries with an image
 * become product cards, the rest become striped list rows. getItemViewType picks the layout,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it with title,
 * price, an optional struck-through MRP and the buttons the entry's free, purchased and demo
 * fields allow. Each clickable view gets a listener built from its holder, the entry and an
 * integer code.
 */
package app.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PdfItemBinding;
import app.ui.binding.PdfProductBinding;
import com.tornevo.core.model.StudyModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;
import app.listeners.ClickDispatcher6;
import app.logging.Logger2;
import app.ui2.AppUtils;

import java.util.List;

public final class StudyListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<StudyModel> studies;
    /**
     * Passed to setSelected on every row's title view; card layouts ignore it.
     */
    public final boolean selectedHighlight;

    public StudyListAdapter2(Context context, List<StudyModel> studies, boolean selectedHighlight) {
        this.context = context;
        this.studies = studies;
        this.selectedHighlight = selectedHighlight;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The same type rule as getItemViewType decides which holder class the cast below expects;
        // types 1 and 0 are the only ones this method fills.
        int viewModel = this.getItemViewType(position);
        // Every bind logs the entry's toString through Logger2.
        Logger2.log(this.studies.get(position).toString());
        if (viewModel == 1) {
            final CardViewHolder holder = (CardViewHolder) viewHolder;
            final StudyModel currentItem = this.studies.get(position);
            ((TextView) holder.binding.title).setText(currentItem.getTitle());
            Glide.with(this.context)
                    .load(currentItem.getImage())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(holder.binding.image);

            // Price is hidden, together with the MRP, when it is empty or exactly the string "0".
            if (AppUtils.isEmpty(currentItem.getPrice()) || currentItem.getPrice().equals("0")) {
                holder.binding.price.setVisibility(View.GONE);
                holder.binding.mrp.setVisibility(View.GONE);
            } else {
                holder.binding.price.setVisibility(View.VISIBLE);
                ((TextView) holder.binding.price).setText("\u20b9 " + currentItem.getPrice());

                // MRP is shown only when both strings are present, parse as integers, are positive
                // and MRP exceeds price, e.g. MRP "500" with price "350" shows it while MRP "300"
                // with price "350" hides it. Non-numeric text makes parseInt throw
                // NumberFormatException.
                if (!AppUtils.isEmpty(currentItem.getMrp()) && !AppUtils.isEmpty(currentItem.getPrice()) &&
                        Integer.parseInt(currentItem.getMrp()) > Integer.parseInt(currentItem.getPrice()) &&
                        Integer.parseInt(currentItem.getMrp()) > 0 && Integer.parseInt(currentItem.getPrice()) > 0) {
                    holder.binding.mrp.setVisibility(View.VISIBLE);
                    StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
                    ((TextView) holder.binding.mrp).setText(String.format("%s %s", this.context.getResources().getString(R.string.rs), currentItem.getMrp()), TextView.BufferType.SPANNABLE);
                    Spannable spannable = (Spannable) ((TextView) holder.binding.mrp).getText();
                    spannable.setSpan(STRIKE_THROUGH_SPAN, 0, ((TextView) holder.binding.mrp).getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    holder.binding.mrp.setVisibility(View.GONE);
                }
            }

            // A free entry or a purchased one shows the view button instead of buy; anything else,
            // including a null status, shows buy.
            if ("1".equals(currentItem.getFreeStatus())) {
                holder.binding.buyButton.setVisibility(View.GONE);
                holder.binding.viewButton.setVisibility(View.VISIBLE);
            } else if ("1".equals(currentItem.getPurchasedStatus())) {
                holder.binding.buyButton.setVisibility(View.GONE);
                holder.binding.viewButton.setVisibility(View.VISIBLE);
            } else {
                holder.binding.buyButton.setVisibility(View.VISIBLE);
                holder.binding.viewButton.setVisibility(View.GONE);
            }

            // The integer codes differ per button (1 view, 0 buy, 2 demo) and are handed to the
            // listener along with the holder and entry.
            holder.binding.viewButton.setOnClickListener(new ClickDispatcher(holder, currentItem, 1));
            holder.binding.buyButton.setOnClickListener(new DispatchingClickListener(holder, currentItem, 0));
            holder.binding.demoButton.setVisibility(AppUtils.isEmpty(currentItem.getDemoPdf()) ? View.GONE : View.VISIBLE);
            holder.binding.demoButton.setOnClickListener(new DispatchingClickListener2(holder, currentItem, 2));
        } else if (viewModel == 0) {
            final ItemViewHolder holder = (ItemViewHolder) viewHolder;
            final StudyModel currentItem = this.studies.get(position);
            // Rows alternate backgrounds by position parity: even positions white, odd positions
            // grey, e.g. position 3 gets background_list_grey.
            switch (position % 2) {
                case 0:
                    holder.binding.quizAttempt2.setBackgroundColor(this.context.getResources().getColor(R.color.white));
                    break;
                case 1:
                    holder.binding.quizAttempt2.setBackgroundColor(this.context.getResources().getColor(R.color.background_list_grey));
                    break;
            }

            ((TextView) holder.binding.quizStatus).setText(currentItem.getTitle());
            holder.binding.quizStatus.setSelected(this.selectedHighlight);

            // A null free status shows the view label with code 4 and hides the price, MRP and
            // related views.
            if (currentItem.getFreeStatus() == null) {
                ((TextView) holder.binding.quizTitle).setText(this.context.getResources().getString(R.string.view_pdf));
                holder.binding.quizTitle.setOnClickListener(new ActionClickListener(holder, currentItem, 4));
                holder.binding.quizQuestionCount.setVisibility(View.GONE);
                holder.binding.quizAttempt.setVisibility(View.GONE);
                holder.binding.viewAndViewCount.setVisibility(View.GONE);
            } else if (Integer.parseInt(currentItem.getFreeStatus()) == 1 || Integer.parseInt(currentItem.getPurchasedStatus()) == 1 || (!AppUtils.isEmpty(currentItem.getPrice()) && Integer.parseInt(currentItem.getPrice()) == 0)) {
                ((TextView) holder.binding.quizTitle).setText(this.context.getResources().getString(R.string.view_pdf));
                // Entries that are free, purchased, or priced 0 also show the view label, but with
                // code 1; purchased status is parsed whenever free status is not 1, so it must
                // then hold integer text.
                holder.binding.quizTitle.setOnClickListener(new DispatchingClickListener2(holder, currentItem, 1));
                holder.binding.quizQuestionCount.setVisibility(View.GONE);
                holder.binding.quizAttempt.setVisibility(View.GONE);
                holder.binding.viewAndViewCount.setVisibility(View.GONE);
            } else {
                // Paid entries show the price prefixed by the R.string.rs text and make the
                // quizQuestionCount view visible.
                String price = currentItem.getPrice();
                ((TextView) holder.binding.quizTitle).setText(String.format("%s %s", AppUtils.getString(R.string.rs), price));
                holder.binding.quizQuestionCount.setVisibility(View.VISIBLE);

                if (!AppUtils.isEmpty(currentItem.getMrp()) && !AppUtils.isEmpty(currentItem.getPrice()) && Integer.parseInt(currentItem.getMrp()) > Integer.parseInt(currentItem.getPrice()) && Integer.parseInt(currentItem.getMrp()) > 0 && Integer.parseInt(currentItem.getPrice()) > 0) {
                    holder.binding.quizAttempt.setVisibility(View.VISIBLE);
                    holder.binding.viewAndViewCount.setVisibility(View.VISIBLE);
                    StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
                    holder.binding.quizAttempt.setText(String.format("MRP : %s %s", this.context.getResources().getString(R.string.rs), currentItem.getMrp()), TextView.BufferType.SPANNABLE);
                    Spannable spannable = (Spannable) holder.binding.quizAttempt.getText();
                    // The span starts at index 6 to skip the "MRP : " prefix, so only the currency
                    // text and amount are struck through.
                    spannable.setSpan(STRIKE_THROUGH_SPAN, 6, holder.binding.quizAttempt.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    holder.binding.quizAttempt.setVisibility(View.GONE);
                    holder.binding.viewAndViewCount.setVisibility(View.GONE);
                }
            }

            // Listeners are attached on every bind, even when their views are hidden, so recycled
            // holders always point at the current entry.
            holder.binding.quizQuestionCount.setOnClickListener(new ClickDispatcher(holder, currentItem, 0));
            // The demo area appears only when the entry has a demo PDF; its listener is a
            // ClickDispatcher6 with code 29.
            holder.binding.attemptLayout.setVisibility(AppUtils.isEmpty(currentItem.getDemoPdf()) ? View.GONE : View.VISIBLE);
            holder.binding.attemptLayout.setOnClickListener(new ClickDispatcher6(holder, currentItem, 29));

            // When the demo area and the price view are both visible, the price view is given a
            // fixed 80 by 25 dp box aligned to the parent's start (rule 20) and placed below
            // quizImage (rule 3) with a 5 dp top margin.
            if ((holder.binding.attemptLayout.getVisibility() == View.VISIBLE) && holder.binding.quizQuestionCount.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(this.context.getResources().getDimensionPixelSize(R.dimen.dp80), this.context.getResources().getDimensionPixelSize(R.dimen.dp25));
                lp.addRule(20);
                lp.addRule(3, holder.binding.quizImage.getId());
                lp.topMargin = this.context.getResources().getDimensionPixelSize(R.dimen.dp5);
                holder.binding.quizQuestionCount.setLayoutParams(lp);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        // Type 1 inflates the product card; type 0 and any unknown type inflate the list row.
        switch (viewType) {
            case 1:
                viewHolder = new CardViewHolder(PdfProductBinding.inflate(layoutInflater, parent));
                break;
            case 0:
                viewHolder = new ItemViewHolder(PdfItemBinding.inflate(layoutInflater, parent));
                break;
            default:
                viewHolder = new ItemViewHolder(PdfItemBinding.inflate(layoutInflater, parent));
                break;
        }

        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        return this.studies.size();
    }

    // Items with an image are shown as cards (type 1), the rest as list rows (type 0).
    @Override
    public final int getItemViewType(int position) {
        return AppUtils.isEmpty(studies.get(position).getImage()) ? 0 : 1;
    }

    public final class CardViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final PdfProductBinding binding;
        public final StudyListAdapter2 adapter = StudyListAdapter2.this;

        /**
         * The card binding's root is cast to CardView, so the product layout's root must be a
         * CardView.
         */
        public CardViewHolder(PdfProductBinding binding) {
            super((CardView) binding.rootView);
            this.binding = binding;
        }

    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final PdfItemBinding binding;
        public final StudyListAdapter2 adapter = StudyListAdapter2.this;

        public ItemViewHolder(PdfItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
