/*
 * Lists study material as cards with a title, an optional image, a demo button and a main button
 * whose text and action depend on whether the item is free or bought. The row's views are resolved
 * by id when the holder is created and packed into a StudyCoursesBinding. Binding then fills them
 * from the StudyModel at that position and attaches dispatcher listeners, each tagged with a case
 * number.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.StudyModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

import app.listeners.ActionClickListener4;
import app.listeners.ClickDispatcher4;
import app.listeners.ClickDispatcher6;
import app.ui.binding.StudyCoursesBinding;
import app.ui2.AppUtils;

public final class StudyListAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<StudyModel> studies;


    public StudyListAdapter(Activity activity, List<StudyModel> studies) {
        this.activity = activity;
        this.studies = studies;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity rather than the parent's context.
        View view = LayoutInflater.from(activity).inflate(R.layout.element_book_web, parent, false);
        // The id variable tracks the view being looked up, so the error names the first one that
        // is missing.
        int id = com.amazonaws.mobile.client.R.id.button;
        Button buyButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, com.amazonaws.mobile.client.R.id.button);
        if (buyButton != null) {
            id = R.id.demo;
            Button demoButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.demo);
            if (demoButton != null) {
                id = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
                if (imageView != null) {
                    // The root layout is passed to the binding twice.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    id = com.razorpay.R.id.title;
                    TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                    if (titleView != null) {
                        StudyCoursesBinding binding = new StudyCoursesBinding(rootLayout, buyButton, demoButton, imageView, rootLayout, titleView);
                        return new StudyViewHolder(binding);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            StudyViewHolder studyViewHolder = (StudyViewHolder) holder;
            // Every view's text, visibility and listener is set on each bind, so recycled rows
            // carry nothing over.
            StudyModel studyModel = studies.get(position);
            ((Button) studyViewHolder.binding.buyButton).setText(activity.getResources().getString(R.string.buy_now));

            studyViewHolder.binding.titleView.setText(studyModel.getTitle());
            if (AppUtils.isNullOrEmpty(studyModel.getImage())) {
                ((ImageView) studyViewHolder.binding.imageView).setVisibility(View.GONE);
            } else {
                ((ImageView) studyViewHolder.binding.imageView).setVisibility(View.VISIBLE);
                AppUtils.loadImage(activity, (ImageView) studyViewHolder.binding.imageView, studyModel.getImage());
            }

            // The demo listener is attached even when the button is hidden.
            if (AppUtils.isNullOrEmpty(studyModel.getDemoPdf())) {
                ((Button) studyViewHolder.binding.demoButton).setVisibility(View.GONE);
            } else {
                ((Button) studyViewHolder.binding.demoButton).setVisibility(View.VISIBLE);
            }
            ((Button) studyViewHolder.binding.demoButton).setOnClickListener(new ClickDispatcher4(this, studyModel, 10));

            // Free or purchased items take the open path. Both status strings must be integers or
            // parseInt throws, and when the free status is 1 the purchased status is never parsed.
            // For example, free "0" with purchased "1" takes this path.
            if (Integer.parseInt(studyModel.getFreeStatus()) == 1 || Integer.parseInt(studyModel.getPurchasedStatus()) == 1) {
                // Only links ending in ".pdf" get the view label, while other links keep the
                // buy-now text but use the same listener. A null link throws here.
                if (studyModel.getPdfLink().endsWith(".pdf")) {
                    ((Button) studyViewHolder.binding.buyButton).setText(activity.getResources().getString(R.string.view_pdf));
                } else {
                    ((Button) studyViewHolder.binding.buyButton).setText(activity.getResources().getString(R.string.buy_now));
                }
                ((Button) studyViewHolder.binding.buyButton).setOnClickListener(new ActionClickListener4(this, studyModel, studyViewHolder, 11));
            } else {
                // Unpaid items show the currency string, a space and the price, for example the
                // currency string followed by " 199".
                String price = studyModel.getPrice();
                ((Button) studyViewHolder.binding.buyButton).setText(activity.getResources().getString(R.string.rs) + " " + price);
                ((Button) studyViewHolder.binding.buyButton).setOnClickListener(new ClickDispatcher6(this, studyModel, 3));
            }
    }


    @Override
    public int getItemCount() {
        return studies.size();
    }

    public final class StudyViewHolder extends RecyclerView.ViewHolder {
        public StudyCoursesBinding binding;
        public StudyViewHolder(StudyCoursesBinding binding) {
            super((ConstraintLayout) binding.rootView);
            this.binding = binding;
        }
    }
}
