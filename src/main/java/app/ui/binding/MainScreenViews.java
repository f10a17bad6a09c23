/*
 * Holds twenty-four views of one screen in named slots, filled by one of two constructors for two
 * different layouts. The first takes a CardView-rooted layout made mostly of TextViews and
 * ImageViews. The second takes a RelativeLayout-rooted layout where the list slots are
 * RecyclerViews and the section slots are LinearLayouts. Nothing records which constructor ran, so
 * code reading a View-typed slot must already know the layout before casting.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class MainScreenViews {
    /**
     * A CardView from the first constructor and a RelativeLayout from the second, hence the
     * ViewGroup type.
     */
    public final ViewGroup rootView;
    public final TextView titleText;
    /**
     * Typed FrameLayout because both arguments qualify: CardView extends FrameLayout.
     */
    public final FrameLayout frameContainer;
    /**
     * A TextView in the first layout and a FrameLayout in the second.
     */
    public final View frameTwo;
    /**
     * sectionFour through sectionTen are TextViews from the first constructor and LinearLayouts
     * from the second.
     */
    public final View sectionFour;
    public final View sectionFive;
    public final ImageView avatarImage;
    public final View sectionSix;
    public final View sectionSeven;
    public final View sectionEight;
    public final View sectionNine;
    public final View sectionTen;
    /**
     * listOne through listNine are all RecyclerViews from the second constructor, but TextViews,
     * ImageViews and one ImageButton from the first.
     */
    public final View listOne;
    public final View listTwo;
    public final LinearLayout headerLayout;
    public final View listThree;
    public final View listFour;
    public final View listFive;
    public final View listSix;
    public final View listSeven;
    public final LinearLayout footerLayout;
    public final View listEight;
    public final View listNine;
    /**
     * Typed TextView so it can take the plain TextView of the first layout or the EditText of the
     * second.
     */
    public final TextView searchInput;

    /**
     * Assigns each argument to the field of the same name, in declaration order.
     */
    public MainScreenViews(
            CardView rootView,
            TextView titleText,
            CardView frameContainer,
            TextView frameTwo,
            TextView sectionFour,
            TextView sectionFive,
            ImageView avatarImage,
            TextView sectionSix,
            TextView sectionSeven,
            TextView sectionEight,
            TextView sectionNine,
            TextView sectionTen,
            TextView listOne,
            ImageView listTwo,
            LinearLayout headerLayout,
            ImageView listThree,
            ImageView listFour,
            TextView listFive,
            ImageView listSix,
            ImageButton listSeven,
            LinearLayout footerLayout,
            TextView listEight,
            ImageView listNine,
            TextView searchInput
    ) {

        this.rootView = rootView;
        this.titleText= titleText;
        this.frameContainer = frameContainer;
        this.frameTwo= frameTwo;
        this.sectionFour = sectionFour;

        this.sectionFive = sectionFive;
        this.avatarImage = avatarImage;
        this.sectionSix = sectionSix;
        this.sectionSeven = sectionSeven;
        this.sectionEight = sectionEight;
        this.sectionNine = sectionNine;
        this.sectionTen = sectionTen;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.headerLayout = headerLayout;
        this.listThree = listThree;
        this.listFour = listFour;

        this.listFive= listFive;
        this.listSix = listSix;
        this.listSeven = listSeven;
        this.footerLayout= footerLayout;
        this.listEight= listEight;
        this.listNine = listNine;
        this.searchInput =  searchInput;
    }

    /**
     * Arguments arrive in a different order from the fields, and four are renamed: historyLayout
     * fills listTwo, homeViewPager fills listThree, dotContainer fills listFour and notifyLayout
     * fills listSeven. Callers must follow this parameter order, since many adjacent parameters
     * share a type and a swap would still compile.
     */
    public MainScreenViews(
            RelativeLayout orderFormLayout,
            FrameLayout frameContainer,
            LinearLayout headerLayout,
            RecyclerView listOne,
            LinearLayout footerLayout,
            RecyclerView historyLayout,
            RecyclerView homeViewPager,
            LinearLayout sectionFour,
            RecyclerView dotContainer,
            LinearLayout sectionFive,
            ImageView avatarImage,
            LinearLayout sectionSix,
            TextView titleText,
            RecyclerView listFive,
            LinearLayout sectionSeven,
            RecyclerView listSix,
            LinearLayout sectionEight,
            RecyclerView notifyLayout,
            FrameLayout frameTwo,
            EditText searchInput,
            LinearLayout sectionNine,
            RecyclerView listEight,
            LinearLayout sectionTen,
            RecyclerView listNine
    ) {

        this.rootView= orderFormLayout;
        this.frameContainer= frameContainer;
        this.headerLayout = headerLayout;
        this.listOne= listOne;
        this.footerLayout = footerLayout;
        this.listTwo= historyLayout;
        this.listThree  = homeViewPager;
        this.sectionFour = sectionFour;
        this.listFour   = dotContainer  ;
        this.sectionFive = sectionFive;
        this.avatarImage = avatarImage;
        this.sectionSix = sectionSix;
        this.titleText = titleText;
        this.listFive  = listFive ;
        this.sectionSeven  = sectionSeven;
        this.listSix = listSix;
        this.sectionEight = sectionEight;
        this.listSeven = notifyLayout;
        this.frameTwo = frameTwo;
        this.searchInput= searchInput;
        this.sectionNine = sectionNine;
        this.listEight = listEight;
        this.sectionTen = sectionTen;
        this.listNine= listNine;

    }

}
