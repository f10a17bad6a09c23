/*
 * Shows one onboarding slide. Factory.create stores an int under "param3" and onCreate copies it
 * to page. onCreateView sets page as the background resource of the slide's image view, so the int
 * must be a drawable resource ID.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.starwebindia.shubhamclassesapp.R;

import java.util.LinkedHashMap;

import app.ui.binding.SliderItemBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.ViewFinder;

public final class OnBoardingFragment extends BaseCourseFragment {

    public LinkedHashMap cache = new LinkedHashMap();
    public SliderItemBinding binding;
    /**
     * Stays 0 when no arguments were set. setBackgroundResource(0) then removes any background.
     */
    public int page;
    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        public final OnBoardingFragment create(int param) {
            final OnBoardingFragment fragment = new OnBoardingFragment();
            Bundle args = new Bundle();
            args.putInt("param3", param);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // requireArguments is reached only after the null check above, so it does not throw
            // here.
            page = requireArguments().getInt("param3");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.fragment_on_boarding, container, false);
        int id = com.razorpay.R.id.image;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, id);
        if (imageView != null) {
            // The image view is required. If it is absent, a NullPointerException names its
            // resource.
            binding = new SliderItemBinding((RelativeLayout) view, imageView, 3);
            ((ImageView) binding.child).setBackgroundResource(page);
            Intrinsics.checkNotNull(binding);
            return (RelativeLayout) binding.root;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptied each time the view is destroyed.
        cache.clear();
    }

    public OnBoardingFragment() {
    }
}
