/*
 * Shows the pricing plans of one course as rows with the price, the validity in months and an
 * optional struck-through MRP. The row count and each row's contents both read
 * course.getPricingPlans() at the time of the call, so that list must not change without the
 * adapter being notified. The holder constructor looks up three text views and throws with the
 * resource name if one is missing. Each row's click handler is built with this adapter and the
 * plan.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.starwebindia.shubhamclassesapp.R;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.DialogClickListener;
import app.util.ViewFinder;
import app.ui2.AppUtils;
import views.CourseListAdapter;

public final class PricingPlanAdapter extends RecyclerView.Adapter<PricingPlanAdapter.PricingPlanViewHolder> {
    /**
     * Its plan list is read on every count and bind call, not copied.
     */
    public final CourseModel course;
    /**
     * Passed into the constructor and checked there to be non-null.
     */
    public PricingPlanAdapter.PricingPlanListener listener;

    public interface PricingPlanListener {
        void onPlanSelected(CourseModel courseModel, CoursePricingPlansModel coursePricingPlansModel);
    }

    public final class PricingPlanViewHolder extends RecyclerView.ViewHolder {
        public final CourseListAdapter binding;

        public PricingPlanViewHolder(View view) {
            super(view);
            // id always holds the lookup being tried, so the exception message names the first
            // missing view.
            int id = R.id.mrp;
            TextView mrpView = (TextView) ViewFinder.findChildViewById(view, R.id.mrp);
            if (mrpView != null) {
                id = R.id.price;
                TextView priceView = (TextView) ViewFinder.findChildViewById(view, R.id.price);
                if (priceView != null) {
                    id = R.id.validity;
                    TextView validityView = (TextView) ViewFinder.findChildViewById(view, R.id.validity);
                    if (validityView != null) {
                        // A type named CourseListAdapter is used here as the row binding, holding
                        // the root RelativeLayout and the three text views.
                        this.binding = new CourseListAdapter((RelativeLayout) view, mrpView, priceView, validityView, 5);
                        return;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public PricingPlanAdapter(CourseModel courseModel, PricingPlanAdapter.PricingPlanListener pricingPlanListener) {
        super();
        Intrinsics.checkNotNullParameter(courseModel, "model");
        Intrinsics.checkNotNullParameter(pricingPlanListener, "listener");
        this.course = courseModel;
        this.listener = pricingPlanListener;
    }

    @Override
    public final int getItemCount() {
        return this.course.getPricingPlans().size();
    }

    @Override
    public final void onBindViewHolder(PricingPlanAdapter.PricingPlanViewHolder pricingPlanViewHolder, int n) {
        boolean z;
        CoursePricingPlansModel coursePricingPlansModel = (CoursePricingPlansModel)this.course.getPricingPlans().get(n);
        CourseListAdapter binding = pricingPlanViewHolder.binding;
        // Rows alternate backgrounds: even positions are white and odd ones are list grey. For
        // example, n = 4 gives white.
        if((n % 2) != 0) {
            if((n % 2) == 1) {
                binding.getRoot().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.background_list_grey));
            }
        }
        else {
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.white));
        }

        ((TextView) binding.priceText).setText("\u20b9 " + coursePricingPlansModel.getPrice());
        // Builds the validity label; for example, a validity of 6 gives "for 6 months".
        StringBuilder stringBuilder = android.support.v4.media.c_2.l("for ");
        stringBuilder.append(coursePricingPlansModel.getValidity());
        stringBuilder.append(" months");
        ((TextView) binding.validityText).setText(stringBuilder.toString());
        // z means "hide the MRP". It is true when the MRP is null, empty or exactly "0", so a plan
        // with MRP "0" shows only its price.
        boolean empty = AppUtils.isNullOrEmpty(coursePricingPlansModel.getMrp());
        if(!empty) {
            if(Intrinsics.areEqual(coursePricingPlansModel.getMrp(), "0")) {
                z = true;
            }
            else {
                z = false;
            }
        }
        else {
            z = true;
        }

        // The MRP is shown struck through when it is set
        if(!z) {
            binding.mrpText.setVisibility(0);
            TextView mrpText = (TextView) binding.mrpText;
            stringBuilder = android.support.v4.media.c_2.l("\u20b9 ");
            stringBuilder.append(coursePricingPlansModel.getMrp());
            mrpText.setText(stringBuilder.toString());
            // ORing keeps the view's other paint flags while adding the strike-through flag (16).
            mrpText.setPaintFlags(16 | mrpText.getPaintFlags());
        }
        else {
            binding.mrpText.setVisibility(8);
        }

        // The handler is replaced on every bind so a recycled row refers to the plan now shown.
        binding.getRoot().setOnClickListener(new DialogClickListener(this, coursePricingPlansModel, 9));
    }

    @Override
    public final PricingPlanAdapter.PricingPlanViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new PricingPlanViewHolder(androidx.appcompat.widget.a_2.e(viewGroup, R.layout.course_pricing_plan_item, viewGroup, false, "from(parent.context)\n   \u2026plan_item, parent, false)"));
    }
}
