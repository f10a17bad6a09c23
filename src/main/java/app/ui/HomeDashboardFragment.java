/*
 * Builds the home dashboard screen: a greeting, a promotional slider and a three-column grid of
 * six fixed tiles. onCreateView binds the layout's views into a ScoreOverviewBinding and obtains
 * the DashboardViewModel. onViewCreated then loads the preferences and the login session, hides
 * the score view, runs onToggle, fills the grid and finally asks the view model for slider data.
 * onToggle reads a slider list cached as JSON under SLIDER_LIST and, depending on
 * ViewFinder.isCardSlider(), shows either the card pager or the auto-cycling image slider.
 * onResume sets the greeting from the stored user name, and the context kept from onAttach serves
 * all these steps until onDetach clears it.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GridAdapter;
import app.adapter.ImageSliderAdapter;
import app.adapter.SliderAdapter;
import app.ui.binding.CardSliderBinding;
import app.ui.binding.ScoreOverviewBinding;
import app.ui.callback.CourseCategoryView;
import app.ui.callback.ToggleView;
import app.ui2.AppUtils;
import app.ui2.DateFormatter;
import app.ui2.GridSpacingDecoration;
import app.ui2.LoginSessionPrefs;
import app.util.ViewFinder;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.github.islamkhsh.CardSliderViewPager;
import com.smarteist.autoimageslider.SliderView;
import com.starwebindia.shubhamclassesapp.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements CourseCategoryView and ToggleView, and the fragment hands itself to
 * DashboardViewModel.fetchSliderData at the end of onViewCreated.
 */
public class HomeDashboardFragment extends BaseCourseFragment implements CourseCategoryView, ToggleView {
    /**
     * Holds one GridModel per tile, built in onViewCreated from the three tile lists and handed to
     * the GridAdapter.
     */
    public ArrayList categoryItems;
    public DashboardViewModel dashboardViewModel;
    public ScoreOverviewBinding binding;
    public SettingViewModel settingViewModel;
    /**
     * Points at this same fragment; set in onViewCreated and passed to fetchSliderData.
     */
    public HomeDashboardFragment homeFragment;
    /**
     * Deserialized slider entries; null when nothing is stored under SLIDER_LIST, in which case
     * neither slider gets an adapter.
     */
    public List<SliderModel> sliderItems;
    /**
     * Set in onAttach and cleared in onDetach; resources, preferences, the session and pixel sizes
     * are all obtained through it, so those steps need the fragment to be attached.
     */
    public Context attachedContext;
    /**
     * Gson Type for List<SliderModel>, rebuilt from SliderListTypeToken on each onToggle.
     */
    public Type sliderListType;
    /**
     * Created in onViewCreated; onResume reads the user name from it and relies on onViewCreated
     * having run first.
     */
    public LoginSessionPrefs userSession;
    public SharedPreferences preferences;
    /**
     * tileIcons, tileBackgrounds and tileTitles are parallel lists: entry i of each describes tile
     * i, so all three must keep the same order and length.
     */
    public ArrayList tileIcons;
    public ArrayList tileBackgrounds;
    public ArrayList tileTitles;

    @Override
    public void showCourseCategories(List<CourseCategoryItem> list) {
    }

    @Override
    public void onToggle() {
        // The subclassed token keeps the List<SliderModel> element type at runtime, which Gson
        // needs to build SliderModel entries rather than generic maps.
        this.sliderListType = new SliderListTypeToken().getType();
        // Gson returns null for a null JSON string, so a missing SLIDER_LIST key leaves
        // sliderItems null.
        sliderItems = (List) new com.google.gson.Gson().fromJson(this.preferences.getString("SLIDER_LIST", null), this.sliderListType);
        ((LinearLayout) this.binding.yourScoreView).setVisibility(ViewFinder.isCardSlider() ? View.GONE : View.VISIBLE);
        ((CardSliderBinding) this.binding.mainLayout).getRoot().setVisibility(ViewFinder.isCardSlider() ? View.VISIBLE : View.GONE);
        // The two visibility switches above run even without data, so the chosen slider container
        // is shown but empty when nothing is cached.
        if (this.sliderItems != null) {
            // Card mode only sets an adapter on the pager; image mode also configures the
            // indicator, transform animation, cycle direction and a 10-second scroll interval.
            if (ViewFinder.isCardSlider()) {
                SliderAdapter sliderAdapter = new SliderAdapter(sliderItems);
               ((CardSliderViewPager)((CardSliderBinding)this.binding.mainLayout).cardSliderPager).setAdapter(sliderAdapter);
            } else {
                ImageSliderAdapter imageSliderAdapter = new ImageSliderAdapter(getActivity(), sliderItems, false);
                ((SliderView) this.binding.overviewImage).setSliderAdapter(imageSliderAdapter);
                ((SliderView) this.binding.overviewImage).setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType.WORM);
                ((SliderView) this.binding.overviewImage).setSliderTransformAnimation(com.smarteist.autoimageslider.SliderAnimations.SIMPLETRANSFORMATION);
                ((SliderView) this.binding.overviewImage).setAutoCycleDirection(2);
                ((SliderView) this.binding.overviewImage).setIndicatorSelectedColor(-1);
                ((SliderView) this.binding.overviewImage).setIndicatorUnselectedColor(Color.GRAY);
                ((SliderView) this.binding.overviewImage).setScrollTimeInSec(10);
                ((SliderView) this.binding.overviewImage).f();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // i holds the language holder id and i2 tracks the id of the view being looked up, so the
        // exception at the end names the first required view that is missing.
        int i = R.id.language_holder;
        View inflate = inflater.inflate(R.layout.similar_tile_home_fragment, container, false);
        int i2 = R.id.card_slider_layout;
        // If the card slider layout is absent, i2 still holds its id and the method falls through
        // to the throw.
        View cardSliderView = ViewFinder.findChildViewById(inflate, i2);
        if (cardSliderView != null) {
            CardSliderBinding cardSliderBinding = CardSliderBinding.bind(cardSliderView);
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.grid_recycler);
            if (recyclerView != null) {
                RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(inflate, i);
                if (relativeLayout2 != null) {
                    i2 = R.id.normal_slider;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, i2);
                    if (linearLayout != null) {
                        i2 = R.id.slider;
                        SliderView sliderView = (SliderView) ViewFinder.findChildViewById(inflate, i2);
                        if (sliderView != null) {
                            i2 = com.razorpay.R.id.title;
                            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, i2);
                            if (textView != null) {
                                i2 = R.id.user_name;
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, i2);
                                if (textView2 != null) {
                                    // Reached only when all seven child views were found; the root
                                    // is cast to LinearLayout, so the layout's root must be a
                                    // LinearLayout.
                                    this.binding = new ScoreOverviewBinding((LinearLayout) inflate, cardSliderBinding, recyclerView, relativeLayout2, linearLayout, sliderView, textView, textView2);
                                    // Scoped to this fragment, so the same DashboardViewModel
                                    // instance is returned for as long as the fragment lives,
                                    // across configuration changes.
                                    this.dashboardViewModel = (DashboardViewModel) new ViewModelProvider(this).get(DashboardViewModel.class);
                                    return this.binding.getLinearLayout();
                                }
                            }
                        }
                    }
                } else {
                    // Only this branch and the grid branch reassign i2 after a failure; a failure
                    // deeper in the chain keeps the id that was assigned just before that lookup.
                    i2 = i;
                }
            } else {
                i2 = R.id.grid_recycler;
            }
        }
        // Example: if R.id.slider is missing, i2 equals R.id.slider when the chain stops and the
        // message carries that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach, so anything that runs after detach finds null rather than
        // the old context.
        this.attachedContext = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null or empty stored name falls back to the plain hello string; otherwise the rest of
        // the name is lower-cased, so a stored "aBC" is shown as "Abc".
        if (this.userSession.getName() == null || this.userSession.getName().isEmpty() || this.userSession.getName().length() <= 0) {
            ((TextView) this.binding.overviewHeading2).setText(this.attachedContext.getResources().getString(R.string.hello_blank));
        } else {
            // Greets the user with the first letter of the name capitalised.
            ((TextView) this.binding.overviewHeading2).setText(String.format("%s %s%s !", this.attachedContext.getResources().getString(R.string.hello_), this.userSession.getName().substring(0, 1).toUpperCase(), this.userSession.getName().substring(1).toLowerCase()));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.homeFragment = this;
        // Must run before onToggle below, which reads SLIDER_LIST from these preferences.
        this.preferences = AppUtils.getPreferences(this.attachedContext);
        this.userSession = new LoginSessionPrefs(this.attachedContext);
        this.settingViewModel = (SettingViewModel) new ViewModelProvider(this).get(SettingViewModel.class);
        this.categoryItems = new ArrayList();
        this.tileTitles = new ArrayList();
        this.tileIcons = new ArrayList();
        this.tileBackgrounds = new ArrayList();

        ((RelativeLayout) this.binding.scoreView).setVisibility( View.GONE);
        ((RelativeLayout) this.binding.scoreView).setOnClickListener(new ClickDispatcher2(this, 2));
        // Shows any slider list already cached before fetchSliderData is requested at the end of
        // this method.
        onToggle();
        // Six titles, six icons and six backgrounds; adding a tile means appending to all three
        // lists at the same position.
        this.tileTitles.add("Live");
        this.tileTitles.add("1 on 1");
        this.tileTitles.add("Pre Recorded");
        this.tileTitles.add("Diet & Workout Chart");
        this.tileTitles.add("Yoga");
        this.tileTitles.add("HIIT & Functional");
        this.tileIcons.add(R.drawable.ic_similar_tile_1);
        this.tileIcons.add(R.drawable.ic_similar_tile_2);
        this.tileIcons.add(R.drawable.ic_similar_tile_3);
        this.tileIcons.add(R.drawable.ic_similar_tile_4);
        this.tileIcons.add(R.drawable.ic_similar_tile_5);
        this.tileIcons.add(R.drawable.ic_similar_tile_6);
        this.tileBackgrounds.add(R.drawable.ic_similar_item_bg_1);
        this.tileBackgrounds.add(R.drawable.ic_similar_item_bg_2);
        this.tileBackgrounds.add(R.drawable.ic_similar_item_bg_3);
        this.tileBackgrounds.add(R.drawable.ic_similar_item_bg_4);
        this.tileBackgrounds.add(R.drawable.ic_similar_item_bg_5);
        this.tileBackgrounds.add(R.drawable.ic_similar_item_bg_6);
        ((RecyclerView) this.binding.reviewView).setLayoutManager(new GridLayoutManager(getContext(), 3));
        ((RecyclerView) this.binding.reviewView).addItemDecoration(new GridSpacingDecoration(3, DateFormatter.toPixels(this.attachedContext, 0)));
        ((RecyclerView) this.binding.reviewView).setHasFixedSize(true);
        // The adapter gets categoryItems: one tile for each index of the three lists.
        for (int i = 0; i < this.tileTitles.size(); i++) {
            // The loop bound comes from tileTitles, so tileIcons and tileBackgrounds need at least
            // as many entries or get(i) throws IndexOutOfBoundsException; the last argument is the
            // tile's position, 0 to 5.
            this.categoryItems.add(new GridModel((String) this.tileTitles.get(i), (Integer) this.tileIcons.get(i), (Integer) this.tileBackgrounds.get(i), 0, i));
        }
        GridAdapter gridAdapter = new GridAdapter(getContext(), this.categoryItems, null);
        ((RecyclerView) this.binding.reviewView).setAdapter(gridAdapter);
        // Runs last, after the grid and the cached slider are in place; the fragment passes itself
        // as the first argument.
        this.dashboardViewModel.fetchSliderData(this.homeFragment, false);
    }

    @Override
    public void hideSelectProgress() {
        ((MainActivity) getActivity()).hideSelectProgress();
    }

}
