/*
 * Shows a course's installments as cards. Each card gives the installment number, the price as
 * Indian-locale currency, and either an expiry date (paid) or a validity in months (unpaid).
 * Selection state is not kept here: bind checks the activity's selectedInstallments list to choose
 * between applySelectedStyle and resetStyle. Each row's click goes to a CourseActionClickListener
 * that receives the model, this adapter and the row's binding. Paid rows also get a tick icon and
 * a white card.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.CourseActionClickListener;
import app.ui.binding.ChatItemBinding;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.model.CourseInstallationModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public final class CourseInstallmentAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference and read by position, so getItemCount and bind follow whatever the caller
     * does to this list.
     */
    public final List<CourseInstallationModel> installments;
    public final CourseInstallmentActivity activity;

    public CourseInstallmentAdapter(List<CourseInstallationModel> installments, CourseInstallmentActivity activity) {
        this.installments = installments;
        this.activity = activity;
    }

    /**
     * Returning the position gives each row its own view type. RecyclerView then reuses a holder
     * only for the same position, so a style left on one row's views never leaks into another row.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        InstallmentViewHolder installmentViewHolder = (InstallmentViewHolder) viewHolder;
        // The price goes through NumberFormat.getCurrencyInstance for locale en-IN, which adds the
        // currency symbol and that locale's digit grouping.
        CourseInstallationModel courseInstallationModel = this.installments.get(position);
        ChatItemBinding chatItemBinding = installmentViewHolder.binding;
        ((TextView) chatItemBinding.comment).setText(new StringBuilder("Installment No : ").append(courseInstallationModel.getInsNo()).toString());
        ((TextView) chatItemBinding.name).setText(new StringBuilder("Price : ").append(NumberFormat.getCurrencyInstance(new Locale("en", "in")).format(courseInstallationModel.getInsPrice())).toString());
        // View visibility 8 is GONE and 0 is VISIBLE. Paid rows show "Expiry Date" when an expiry
        // date is present. Unpaid rows show a validity that is parsed as an integer to pick the
        // plural, so "1" gives "Validity : 1 month" and "3" gives "Validity : 3 months". A
        // non-numeric validity throws NumberFormatException. If the value a row needs is empty,
        // the time line is hidden.
        if (courseInstallationModel.getInsIspaid() == 1) {
            if (AppUtils.isEmpty(courseInstallationModel.getInsExpiryDate())) {
                ((TextView) chatItemBinding.time).setVisibility(8);
            } else {
                ((TextView) chatItemBinding.time).setVisibility(0);
                ((TextView) chatItemBinding.time).setText(new StringBuilder("Expiry Date : ").append(AppUtils.formatDate(courseInstallationModel.getInsExpiryDate())).toString());
            }
        } else if (AppUtils.isEmpty(courseInstallationModel.getInsValidity())) {
            ((TextView) chatItemBinding.time).setVisibility(8);
        } else {
            ((TextView) chatItemBinding.time).setVisibility(0);
            ((TextView) chatItemBinding.time).setText("Validity : " + courseInstallationModel.getInsValidity() + " " + (Integer.parseInt(courseInstallationModel.getInsValidity()) > 1 ? "months" : "month"));
        }
        // Selection is tested by contains on the activity's list, so it depends on the model's
        // equals. Rows that are neither selected nor selectable skip both style helpers.
        if (this.activity.selectedInstallments.contains(courseInstallationModel)) {
            applySelectedStyle(chatItemBinding);
        } else if (courseInstallationModel.getInsCanselect() == 1) {
            resetStyle(chatItemBinding);
        }
        View cardView = chatItemBinding.getRootCardView();
        // Paid rows get the tick icon; unpaid selectable rows that are not selected get full
        // opacity and a white card but no icon; other rows are left untouched here.
        if (courseInstallationModel.getInsIspaid() == 1) {
            // Glide loads the tick drawable into the row's image with the card view's context.
            Glide.with(cardView.getContext()).load(R.drawable.tick).into((ImageView) chatItemBinding.userImage);
            ((TextView) chatItemBinding.comment).setAlpha(1.0f);
            ((TextView) chatItemBinding.name).setAlpha(1.0f);
            ((TextView) chatItemBinding.time).setAlpha(1.0f);
            ((ImageView) chatItemBinding.userImage).setAlpha(1.0f);
            ((CardView) chatItemBinding.rootView).setCardBackgroundColor(ContextCompat.getColor(cardView.getContext(), R.color.white));
        } else if (courseInstallationModel.getInsCanselect() == 1 && !this.activity.selectedInstallments.contains(courseInstallationModel)) {
            ((TextView) chatItemBinding.comment).setAlpha(1.0f);
            ((TextView) chatItemBinding.name).setAlpha(1.0f);
            ((TextView) chatItemBinding.time).setAlpha(1.0f);
            ((ImageView) chatItemBinding.userImage).setAlpha(1.0f);
            ((CardView) chatItemBinding.rootView).setCardBackgroundColor(ContextCompat.getColor(cardView.getContext(), R.color.white));
        }
        // A new listener is attached on every bind so that it holds the current row's model and
        // binding. The constant 11 is passed through unchanged.
        installmentViewHolder.binding.getRootCardView().setOnClickListener(new CourseActionClickListener(courseInstallationModel, this, chatItemBinding, 11));
    }

    /**
     * Marks a row as selected. It sets the installment_unpaid drawable as the status frame's
     * background, using a fresh theme from the card's resources, and gives the card a blue_200
     * background at full opacity.
     */
    public final void applySelectedStyle(ChatItemBinding chatItemBinding) {
        ((FrameLayout) chatItemBinding.cardView).setBackground(ResourcesCompat.getDrawable(chatItemBinding.getRootCardView().getResources(), R.drawable.installment_unpaid, chatItemBinding.getRootCardView().getResources().newTheme()));
        ((TextView) chatItemBinding.comment).setAlpha(1.0f);
        ((TextView) chatItemBinding.name).setAlpha(1.0f);
        ((TextView) chatItemBinding.time).setAlpha(1.0f);
        ((ImageView) chatItemBinding.userImage).setAlpha(1.0f);
        ((CardView) chatItemBinding.rootView).setCardBackgroundColor(ContextCompat.getColor(chatItemBinding.getRootCardView().getContext(), R.color.blue_200));
    }

    /**
     * The opposite of applySelectedStyle: it clears the status frame's background and returns the
     * card to white at full opacity.
     */
    public final void resetStyle(ChatItemBinding chatItemBinding) {
        ((FrameLayout) chatItemBinding.cardView).setBackground(null);
        ((TextView) chatItemBinding.comment).setAlpha(1.0f);
        ((TextView) chatItemBinding.name).setAlpha(1.0f);
        ((TextView) chatItemBinding.time).setAlpha(1.0f);
        ((ImageView) chatItemBinding.userImage).setAlpha(1.0f);
        ((CardView) chatItemBinding.rootView).setCardBackgroundColor(ContextCompat.getColor(chatItemBinding.getRootCardView().getContext(), R.color.white));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.course_installment_item_layout, viewGroup, false);
        return new InstallmentViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return this.installments.size();
    }

    @Override
    public final long getItemId(int position) {
        // The ID is the position, so IDs describe slots, not particular installments.
        return (long) position;
    }

    public final class InstallmentViewHolder extends RecyclerView.ViewHolder {
        public final ChatItemBinding binding;

        /**
         * Each required child is looked up in turn, and id is updated before each lookup. The
         * exception therefore names the first view that is missing. The root CardView is passed
         * twice to the binding. The title ID comes from the payment library's R class.
         */
        public InstallmentViewHolder(View view) {
            super(view);
            CardView cardView = (CardView) view;
            int id = R.id.leading;
            ImageView imageView = (ImageView) ViewFinder.findView(view, R.id.leading);
            if (imageView != null) {
                id = R.id.no;
                TextView textView = (TextView) ViewFinder.findView(view, R.id.no);
                if (textView != null) {
                    id = R.id.price;
                    TextView textView2 = (TextView) ViewFinder.findView(view, R.id.price);
                    if (textView2 != null) {
                        id = R.id.status;
                        FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(view, R.id.status);
                        if (frameLayout != null) {
                            id = com.razorpay.R.id.title;
                            TextView textView3 = (TextView) ViewFinder.findView(view, com.razorpay.R.id.title);
                            if (textView3 != null) {
                                this.binding = new ChatItemBinding(cardView, cardView, imageView, textView, textView2, frameLayout, textView3);
                                return;
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }
}
