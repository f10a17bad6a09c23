/*
 * Pages through current-affairs image cards in a ViewPager and loads each card's image with Glide
 * using full disk caching. When the last loaded item is instantiated, it asks the owning
 * CurrentAffairsBytesFragment's view model for more items, passing the current item count. It
 * skips that request once the fragment has marked the end of the feed. Because of this, the
 * ConfigView passed in must be that fragment.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.ui.CurrentAffairsBytesFragment;
import app.ui.callback.ConfigView;

import com.tornevo.core.model.CurrentAffairBytesModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class CurrentAffairBytesPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public Activity activity;
    /**
     * These hold only the most recently instantiated page and its image; each instantiateItem call
     * overwrites them, so they do not follow the page the user is looking at.
     */
    public View currentView;
    public ImageView imageView;
    public ConfigView listener;
    public LayoutInflater inflater;
    public List<CurrentAffairBytesModel> items;

    public CurrentAffairBytesPagerAdapter(Activity activity, ConfigView listener, List<CurrentAffairBytesModel> items) {
        this.activity = activity;
        this.listener = listener;
        this.items = items;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.items.size();
    }

    public Object instantiateItem(ViewGroup viewGroup, int position) {
        this.currentView = this.inflater.inflate(R.layout.element_current_affair_bytes, viewGroup, false);
        CardView cardView = (CardView) this.currentView.findViewById(R.id.cardview);
        ImageView image = (ImageView) this.currentView.findViewById(com.razorpay.R.id.image);
        this.imageView = image;
        Glide.with(this.activity).load(this.items.get(position).getImageUrl()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(this.imageView);
        viewGroup.addView(this.currentView);
        // True only for the last index; with 5 items, position 4 triggers the load.
        if (this.items.size() - position == 1) {
            ConfigView pageListener = this.listener;
            int size = this.items.size();
            // Throws ClassCastException if any other ConfigView implementation was supplied.
            CurrentAffairsBytesFragment fragment = (CurrentAffairsBytesFragment) pageListener;
            // request the next page once the last item is shown, until an empty page ends the feed
            if (!fragment.endReached) {
                fragment.currentPosition = position - 1;
                fragment.viewModel.currentAffairBytes(fragment.fragment, size);
            }
        }
        // The page view itself is the key object given to the pager, which is why isViewFromObject
        // compares by identity.
        return this.currentView;
    }

    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // The cast requires the root of the inflated page layout to be a CardView.
        viewGroup.removeView((CardView) object);
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
