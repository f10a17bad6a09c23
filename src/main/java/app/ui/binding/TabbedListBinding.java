/*
 * Holds the views of six layouts, from list screens to a tabbed pager and a password dialog, in
 * one set of fields, with variant telling which layout filled them. Fields are typed loosely
 * because each variant stores different kinds of view in them. Only inflate() looks views up
 * itself, and the getRoot methods cast rootView or appBarLayout back according to the variant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

public final class TabbedListBinding {
  // Tells which of the layouts sharing this holder it was built for.
  public final int variant;

  public final ViewGroup rootView;

  /**
   * Holds a Toolbar, toolbar binding, ImageView, ProgressBar, EditText or FrameLayout, depending
   * on the variant.
   */
  public final Object toolbar;

  /**
   * Holds the RelativeLayout root in variant 3; other variants store a binding, card, layout, text
   * or frame here.
   */
  public final Object appBarLayout;

  public final View tabLayout;

  public final View viewpager;

  public TabbedListBinding(LinearLayout root, RecyclerView recyclerView,
      IncludedLayoutBinding included, TextView textView, ToolbarBinding toolbarBinding) {
    variant = 1;
    this.rootView = root;
    this.tabLayout = recyclerView;
    this.appBarLayout = included;
    this.viewpager = textView;
    this.toolbar = toolbarBinding;
  }

  /**
   * Casts rootView for every variant; it holds a LinearLayout in variants 0, 1, 2 and 3.
   */
  public final LinearLayout getRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  /**
   * Variant 3 keeps its RelativeLayout root in appBarLayout; variants 4 and 5 keep theirs in
   * rootView.
   */
  public final RelativeLayout getRootRelativeLayout() {
    switch (variant) {
      case 3:
        return (RelativeLayout) appBarLayout;
      case 4:
        return (RelativeLayout) rootView;
      default:
        return (RelativeLayout) rootView;
    }
  }

  public TabbedListBinding(CardView card, LinearLayout layout, ImageView imageView,
      CardView secondCard, TextView textView) {
    variant = 2;
    this.appBarLayout = card;
    this.rootView = layout;
    this.toolbar = imageView;
    this.tabLayout = secondCard;
    this.viewpager = textView;
  }

  public TabbedListBinding(LinearLayout root, Toolbar toolbar, LinearLayout layout,
      RecyclerView recyclerView, TextView textView) {
    variant = 0;
    this.rootView = root;
    this.toolbar = toolbar;
    this.appBarLayout = layout;
    this.tabLayout = recyclerView;
    this.viewpager = textView;
  }

  public TabbedListBinding(RelativeLayout root, TextView firstText, TextView secondText,
      ProgressBar progressBar, ImageView imageView) {
    variant = 4;
    this.rootView = root;
    this.viewpager = firstText;
    this.appBarLayout = secondText;
    this.toolbar = progressBar;
    this.tabLayout = imageView;
  }

  /**
   * Inflates the test password dialog (variant 5): the password field in toolbar, the submit
   * button in tabLayout and the title in viewpager.
   */
  public static TabbedListBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams.
    View root = inflater.inflate(R.layout.dialog_test_password, null, false);
    // findViewById results are not null-checked, so a missing id leaves that field null instead of
    // throwing.
    return new TabbedListBinding((RelativeLayout) root,
        (FrameLayout) root.findViewById(R.id.test_password_frame),
        (EditText) root.findViewById(R.id.test_password_input),
        (Button) root.findViewById(R.id.test_password_submit),
        (TextView) root.findViewById(R.id.test_password_title));
  }

  public TabbedListBinding(RelativeLayout root, FrameLayout frameLayout, EditText editText,
      Button button, TextView textView) {
    variant = 5;
    this.rootView = root;
    this.appBarLayout = frameLayout;
    this.toolbar = editText;
    this.tabLayout = button;
    this.viewpager = textView;
  }

  public TabbedListBinding(RelativeLayout root, FrameLayout frameLayout, TabLayout tabLayout,
      ViewPager viewPager, LinearLayout layout) {
    // Variant 3 keeps its LinearLayout in rootView, so getRoot returns that layout while
    // getRootRelativeLayout returns the root from appBarLayout.
    variant = 3;
    this.appBarLayout = root;
    this.toolbar = frameLayout;
    this.tabLayout = tabLayout;
    this.viewpager = viewPager;
    this.rootView = layout;
  }
}
