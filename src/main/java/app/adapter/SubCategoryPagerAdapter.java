/*
 * Builds one pager page per course sub-category, always starting with an "All" page. Each page is
 * a new fragment whose arguments are the category and that page's sub-category type. A flag
 * chooses between the two fragment classes.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.CourseSubCategoryFragment;
import app.ui.CourseSubCategoryFragment2;

import com.tornevo.core.model.SubCategoryType;

import java.util.ArrayList;
import java.util.List;

public final class SubCategoryPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    public ArrayList<SubCategoryType> subCategories;
    public String category;
    public Boolean useNewLayout;

    public SubCategoryPagerAdapter(androidx.fragment.app.FragmentManager fm, List<SubCategoryType> subCategories, String category,Boolean isUseNew) {
        super(fm);
        this.subCategories = new ArrayList<>();
        this.category = "";
        this.useNewLayout=isUseNew;

        SubCategoryType allCategory = null;

        // Only the first entry whose type equals "all", ignoring case, is found; the loop stops
        // there.
        for(SubCategoryType subCategory : subCategories) {
            if(subCategory.getType().equalsIgnoreCase("all")) {
                allCategory = subCategory;
                break;
            }
        }

        // "All" is always page 0, whether or not the input had such an entry.
        this.subCategories.add(new SubCategoryType("All"));

        if(allCategory != null) {
            // Removes the entry from the caller's own list. For example, input [all, Maths] gives
            // pages All, Maths, and input [Maths] gives the same pages.
            subCategories.remove(allCategory);
        }

        this.subCategories.addAll(subCategories);
        this.category = category;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;

        // The flag is a Boolean that unboxes here, so a null value throws NullPointerException.
        if(useNewLayout) {
            fragment = new CourseSubCategoryFragment2();
        } else {
            fragment = new CourseSubCategoryFragment();
        }

        Bundle args = new Bundle();
        args.putString("category", category);
        // Page 0 passes "All" as the sub-category; other pages pass their own type string, which
        // is also used as the tab title.
        args.putString("sub_category", subCategories.get(position).getType());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return subCategories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return subCategories.get(position).getType();
    }

}
