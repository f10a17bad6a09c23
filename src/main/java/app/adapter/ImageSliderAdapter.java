/*
 * Feeds an image slider from a fixed list of slides. The slider library calls r to create a
 * holder, q to bind a position and c for the count. Binding loads the slide's image, picks a scale
 * type by device size and attaches a click handler built from this adapter and the slide.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.listeners.ClickDispatcher6;
import app.ui2.AppUtils;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.SliderModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class ImageSliderAdapter extends com.smarteist.autoimageslider.SliderViewAdapter {

    public final MainActivity activity;
    public final List<SliderModel> slides;
    public final boolean keepAspect;

    public ImageSliderAdapter(final Activity activity, final List<SliderModel> slides, boolean keepAspect) {
        // The activity is cast to MainActivity here, so passing any other Activity throws
        // ClassCastException at construction.
        this.activity = (MainActivity) activity;
        // The caller's list is stored as is, so later changes to that list change what c and q
        // see.
        this.slides = slides;
        this.keepAspect=keepAspect;
    }

    @Override
    public com.smarteist.autoimageslider.SliderViewAdapter.a_2 r(ViewGroup parent) {
        // Inflates the slide layout without attaching it; the slider adds the view itself.
        final View view = android.support.v4.media.a_2.c(parent, R.layout.image_slider_layout_item, parent,false);
        return new SliderViewHolder(view);
    }

    @Override
    public void q(com.smarteist.autoimageslider.SliderViewAdapter.a_2 holder, final int position) {
        final SliderViewHolder viewHolder = (SliderViewHolder) holder;
        final SliderModel slide = slides.get(position);
        AppUtils.loadImage(viewHolder.itemView.getContext(),viewHolder.image,slide.getImage());

        // Tablets use CENTER_INSIDE, which keeps the whole image at its aspect ratio; other
        // devices use FIT_XY, which stretches the image to fill the view.
        if(AppUtils.isTablet(activity)){
            viewHolder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }else{
            viewHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        // A new handler is set on each bind, carrying the slide at this position and code 24.
        viewHolder.itemView.setOnClickListener(new ClickDispatcher6(this,slide,24));
    }

    @Override
    public int c() {
        return slides.size();
    }

    public final class SliderViewHolder extends com.smarteist.autoimageslider.SliderViewAdapter.a_2 {
        public ImageView image;
        public View itemView;

        public SliderViewHolder(View itemView) {
            super(itemView);
            // The image view must exist in the layout, because q uses it without a null check.
            image = itemView.findViewById(R.id.iv_auto_image_slider);
            ImageView gifContainer = itemView.findViewById(R.id.iv_gif_container);
            this.itemView = itemView;
        }
    }

}
