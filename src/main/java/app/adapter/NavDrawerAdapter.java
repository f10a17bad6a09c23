/*
 * Shows navigation drawer entries in a RecyclerView whose rows come from an AsyncListDiffer's
 * current list rather than a field, so entries appear only after a list is submitted to the
 * differ. Each bind sets the title, colours the rate, share and logout titles, tints every other
 * icon grey, and picks an icon drawable by a name built from the entry type, falling back to the
 * home icon. The icon is loaded through Glide, and a click listener is attached to the row. The
 * diff callback comes from NavDrawerDiffCallbackFactory through a Kotlin Lazy.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener;
import app.ui2.AppUtils;

import app.ui.binding.LayoutTestimonialsBinding;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import app.logging.Logger2;

import com.tornevo.core.model.NavDrawerModel;
import com.tornevo.core.model.NavDrawerType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.starwebindia.shubhamclassesapp.R;

import androidx.core.content.ContextCompat;

import kotlin.LazyKt;

import java.util.Locale;

import kotlin.text.StringsKt;
import app.util.ViewFinder;

public final class NavDrawerAdapter extends RecyclerView.Adapter {

    /**
     * The Lazy is read in the constructor, so the callback is created as soon as the adapter is
     * built rather than on a later access.
     */
    public final Lazy callbackLazy;
    public final AsyncListDiffer<NavDrawerModel> differ;
    public final NavDrawerListener listener;


    /**
     * Declares no methods; the adapter only requires a non-null instance and keeps it.
     */
    public interface NavDrawerListener {
    }

    public NavDrawerAdapter(NavDrawerListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.callbackLazy = (Lazy) LazyKt.lazy(NavDrawerDiffCallbackFactory.INSTANCE);
        // Passing this adapter lets the differ dispatch its computed insertions, removals and
        // changes directly to it.
        this.differ = new AsyncListDiffer<>(this, (NavDrawerDiffCallback) this.callbackLazy.getValue());

        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Zero until a list has been submitted to the differ.
        return this.differ.getCurrentList().size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NavDrawerViewHolder holder = (NavDrawerViewHolder) viewHolder;
        NavDrawerModel navDrawerModel = this.differ.getCurrentList().get(position);

        Context context = holder.binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.binding.root.context");

        LayoutTestimonialsBinding layoutTestimonialsBinding = holder.binding;
        ((TextView) layoutTestimonialsBinding.title).setText(navDrawerModel.getTitle());
        TextView textView = (TextView) layoutTestimonialsBinding.title;
        Intrinsics.checkNotNullExpressionValue(textView, "title");
        // The entry's type string is compared with the type value of each special NavDrawerType;
        // areEqual also tolerates a null type.
        if (Intrinsics.areEqual(navDrawerModel.getType(), NavDrawerType.RATE.getType())) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.rate_color));
        } else if (Intrinsics.areEqual(navDrawerModel.getType(), NavDrawerType.SHARE.getType())) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.share_color));
        } else if (Intrinsics.areEqual(navDrawerModel.getType(), NavDrawerType.LOGOUT.getType())) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.secondary_button_color_code));
        }


        ImageView imageView = (ImageView) layoutTestimonialsBinding.icon;
        Intrinsics.checkNotNullExpressionValue(imageView, "icon");
        // Only entries outside rate, share and logout get the grey tint, so those three keep their
        // drawable's own colours.
        if (!Intrinsics.areEqual(navDrawerModel.getType(), NavDrawerType.RATE.getType()) && !Intrinsics.areEqual(navDrawerModel.getType(), NavDrawerType.SHARE.getType()) && !Intrinsics.areEqual(navDrawerModel.getType(), NavDrawerType.LOGOUT.getType())) {
            imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_20)));
        }


        RequestManager requestManager = Glide.with(layoutTestimonialsBinding.getRoot().getContext());
        String type = navDrawerModel.getType();
        // Throws if the entry has a null type, before any icon name is built.
        Intrinsics.checkNotNullParameter(type, "type");
        // Locale.ROOT keeps the lowercasing independent of the device language.
        String lowerCase = type.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");

        // Only spaces are replaced; for example a type "My Courses" becomes "my_courses" and the
        // looked-up name "ic_nav_drawer_my_courses".
        lowerCase = StringsKt.replace(lowerCase, " ", "_", false);

        Logger2.log("ic_nav_drawer_" + lowerCase);


        // Falls back to the home icon when no drawable exists for the type
        Drawable defaultDrawable;
        // Both a null drawable and any exception raised while resolving or loading the named one
        // lead to the home icon; checkNotNull then throws if even that is null.
        try {
            defaultDrawable = ContextCompat.getDrawable(context, AppUtils.getDrawableId(context, "ic_nav_drawer_" + lowerCase));
            if (defaultDrawable == null) {
                defaultDrawable = ContextCompat.getDrawable(context, AppUtils.getDrawableId(context, "ic_nav_drawer_home"));
                Intrinsics.checkNotNull(defaultDrawable);
            }
        } catch (Exception e) {
            defaultDrawable = ContextCompat.getDrawable(context, AppUtils.getDrawableId(context, "ic_nav_drawer_home"));
            Intrinsics.checkNotNull(defaultDrawable);
        }

        // The resolved drawable is handed to Glide, which sets it on the icon view.
        requestManager.load(defaultDrawable).into((ImageView) layoutTestimonialsBinding.icon);


        // The listener gets the adapter, this row's binding and its model, so a recycled row
        // always reports the entry it currently shows.
        layoutTestimonialsBinding.getRoot().setOnClickListener(new ActionClickListener(this, layoutTestimonialsBinding, navDrawerModel, 12));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_drawer_item_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   …em_layout, parent, false)");
        return new NavDrawerViewHolder(view);
    }


    public final class NavDrawerViewHolder extends RecyclerView.ViewHolder {
        public final LayoutTestimonialsBinding binding;

        public NavDrawerViewHolder(View v) {
            super(v);
            // Looks up each child view and fails on the first one that is missing
            int id = com.razorpay.R.id.icon;
            ImageView icon = (ImageView) ViewFinder.findChildViewById(v, com.razorpay.R.id.icon);
            if (icon != null) {
                id = com.razorpay.R.id.title;
                TextView title = (TextView) ViewFinder.findChildViewById(v, com.razorpay.R.id.title);
                if (title != null) {
                    // The root view is cast to LinearLayout and fills the binding's root slot.
                    this.binding = new LayoutTestimonialsBinding((LinearLayout) v, icon, title, 5);
                    return;
                }
            }
            String resourceName = v.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    }
}
