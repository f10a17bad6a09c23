/*
 * Supplies a fragment pager with one NoteFragment for each note category. Each fragment gets the
 * category string of the entry at that page position. The list is kept by reference, so its size
 * at each call decides how many pages there are.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.NoteFragment;

import com.tornevo.core.model.NoteCategoryModel;

import java.util.ArrayList;

public final class CategoryPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
  public ArrayList<NoteCategoryModel> categories;
  
  public CategoryPagerAdapter(FragmentManager paramFragmentManager, ArrayList<NoteCategoryModel> paramArrayList) {
    super(paramFragmentManager);
    this.categories = paramArrayList;
  }
  
  @Override
  public final int getCount() {
    return this.categories.size();
  }
  
  @Override
  public final Fragment getItem(int paramInt) {
    // A new fragment is built on every call; the pager adapter keeps and restores the fragments it
    // has already made.
    return (Fragment)new NoteFragment(((NoteCategoryModel)this.categories.get(paramInt)).getCategory());
  }
}
