/*
 * Holds the views of three item layouts in one set of fields, with variant telling which layout
 * filled them. inflate() builds variant 0 from the element_pdf layout, and bind() builds variant 2
 * from an existing view. Both look up ids in a fixed order and throw NullPointerException naming
 * the first missing one. The variant 1 constructor stores a viewer layout's views, including a PDF
 * view and floating buttons, in the same fields, which is why most fields are typed loosely.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.starwebindia.shubhamclassesapp.R;

import app.util.ViewFinder;

public final class PdfItemBinding {
  // Tells which of the layouts sharing this holder it was built for.
  public final int variant;

  /**
   * A LinearLayout in every variant, but in variant 1 it is an inner layout, while that variant's
   * root sits in attemptLayout.
   */
  public final LinearLayout rootView;

  /**
   * ViewGroup because variant 1 stores its RelativeLayout root here.
   */
  public final ViewGroup attemptLayout;

  public final TextView attemptCount;

  public final TextView quizAttempt;

  /**
   * Variant 0 stores the MRP layout here, and variant 1 an extended floating action button.
   */
  public final View viewAndViewCount;

  public final View quizQuestionCount;

  public final ImageView ivAttempt;

  /**
   * Variant 0 stores the root itself here, so it is the same view as rootView.
   */
  public final View quizAttempt2;

  public final View quizImage;

  /**
   * Variant 1 keeps its PDF view here and its progress bar in quizTitle.
   */
  public final View quizStatus;

  public final View quizTitle;

  /**
   * Variant 0 constructor for a store item: demo, price and buy controls, image, name and view
   * button.
   */
  public PdfItemBinding(LinearLayout root, LinearLayout demoLayout, TextView demoButton,
      TextView mrp, LinearLayout mrpLayout, TextView buyButton, ImageView image,
      LinearLayout itemRoot, LinearLayout itemLinear, TextView itemName, TextView viewButton) {
    variant = 0;
    this.rootView = root;
    this.attemptLayout = demoLayout;
    this.attemptCount = demoButton;
    this.quizAttempt = mrp;
    this.viewAndViewCount = mrpLayout;
    this.quizQuestionCount = buyButton;
    this.ivAttempt = image;
    this.quizAttempt2 = itemRoot;
    this.quizImage = itemLinear;
    this.quizStatus = itemName;
    this.quizTitle = viewButton;
  }

  /**
   * Each lookup sets id first, so after a break id names the missing view.
   */
  public static PdfItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.attempt_count;
      TextView attemptCount = (TextView) ViewFinder.findView(rootView, id);
      if (attemptCount == null) {
        break missingId;
      }

      id = R.id.attempt_layout;
      LinearLayout attemptLayout = (LinearLayout) ViewFinder.findView(rootView, id);
      if (attemptLayout == null) {
        break missingId;
      }

      id = R.id.iv_attempt;
      ImageView ivAttempt = (ImageView) ViewFinder.findView(rootView, id);
      if (ivAttempt == null) {
        break missingId;
      }

      id = R.id.quiz_attempt;
      TextView quizAttempt = (TextView) ViewFinder.findView(rootView, id);
      if (quizAttempt == null) {
        break missingId;
      }

      id = R.id.quiz_attempt2;
      ImageView quizAttempt2 = (ImageView) ViewFinder.findView(rootView, id);
      if (quizAttempt2 == null) {
        break missingId;
      }

      id = R.id.quiz_image;
      ImageView quizImage = (ImageView) ViewFinder.findView(rootView, id);
      if (quizImage == null) {
        break missingId;
      }

      id = R.id.quiz_question_count;
      TextView quizQuestionCount = (TextView) ViewFinder.findView(rootView, id);
      if (quizQuestionCount == null) {
        break missingId;
      }

      id = R.id.quiz_status;
      TextView quizStatus = (TextView) ViewFinder.findView(rootView, id);
      if (quizStatus == null) {
        break missingId;
      }

      id = R.id.quiz_title;
      TextView quizTitle = (TextView) ViewFinder.findView(rootView, id);
      if (quizTitle == null) {
        break missingId;
      }

      id = R.id.view_and_view_count;
      LinearLayout viewAndViewCount = (LinearLayout) ViewFinder.findView(rootView, id);
      if (viewAndViewCount == null) {
        break missingId;
      }

      // This view must exist, but it is not kept in any field.
      id = R.id.view_count_layout;
      if ((LinearLayout) ViewFinder.findView(rootView, id) == null) {
        break missingId;
      }

      // The root is cast only here, after every check, so a missing id is reported before a wrong
      // root type.
      return new PdfItemBinding((LinearLayout) rootView, attemptCount, attemptLayout, ivAttempt,
          quizAttempt, quizAttempt2, quizImage, quizQuestionCount, quizStatus, quizTitle,
          viewAndViewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without attaching to parent, which only supplies layout params.
   */
  public static PdfItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.element_pdf, parent, false);
    int id;
    missingId: {
      id = R.id.demo;
      LinearLayout demoLayout = (LinearLayout) ViewFinder.findView(root, id);
      if (demoLayout == null) {
        break missingId;
      }

      id = R.id.demo_btn;
      TextView demoButton = (TextView) ViewFinder.findView(root, id);
      if (demoButton == null) {
        break missingId;
      }

      id = R.id.mrp;
      TextView mrp = (TextView) ViewFinder.findView(root, id);
      if (mrp == null) {
        break missingId;
      }

      id = R.id.mrp_layout;
      LinearLayout mrpLayout = (LinearLayout) ViewFinder.findView(root, id);
      if (mrpLayout == null) {
        break missingId;
      }

      id = R.id.study_item_buy_btn;
      TextView buyButton = (TextView) ViewFinder.findView(root, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.study_item_image;
      ImageView image = (ImageView) ViewFinder.findView(root, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.study_item_lay;
      // study_item_lay must exist but is not kept; the root is passed in its place as the
      // item-root argument below.
      if ((LinearLayout) ViewFinder.findView(root, id) == null) {
        break missingId;
      }

      // Cast before the last three lookups, so a root that is not a LinearLayout throws
      // ClassCastException before those ids are checked.
      LinearLayout rootView_ = (LinearLayout) root;

      id = R.id.study_item_linear;
      LinearLayout itemLinear = (LinearLayout) ViewFinder.findView(root, id);
      if (itemLinear == null) {
        break missingId;
      }

      id = R.id.study_item_name;
      TextView itemName = (TextView) ViewFinder.findView(root, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.study_item_view_Btn;
      TextView viewButton = (TextView) ViewFinder.findView(root, id);
      if (viewButton == null) {
        break missingId;
      }

      // rootView_ is passed twice, as the root and as the item root.
      return new PdfItemBinding(rootView_, demoLayout, demoButton, mrp, mrpLayout, buyButton,
          image, rootView_, itemLinear, itemName, viewButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Both branches return rootView; for variant 1 that is the inner LinearLayout, not the
   * RelativeLayout root.
   */
  public final LinearLayout getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Variant 2, built by bind(), stores each quiz row view in its like-named field.
   */
  public PdfItemBinding(LinearLayout rootView, TextView attemptCount,
      LinearLayout attemptLayout, ImageView ivAttempt, TextView quizAttempt,
      ImageView quizAttempt2, ImageView quizImage, TextView quizQuestionCount,
      TextView quizStatus, TextView quizTitle, LinearLayout viewAndViewCount) {
    variant = 2;
    this.rootView = rootView;
    this.attemptCount = attemptCount;
    this.attemptLayout = attemptLayout;
    this.ivAttempt = ivAttempt;
    this.quizAttempt = quizAttempt;
    this.quizAttempt2 = quizAttempt2;
    this.quizImage = quizImage;
    this.quizQuestionCount = quizQuestionCount;
    this.quizStatus = quizStatus;
    this.quizTitle = quizTitle;
    this.viewAndViewCount = viewAndViewCount;
  }

  public PdfItemBinding(RelativeLayout root, ExtendedFloatingActionButton extendedFab,
      LinearLayout layout, FloatingActionButton firstFab, FloatingActionButton secondFab,
      FloatingActionButton thirdFab, ImageView imageView, TextView firstText,
      TextView secondText, PDFView pdfView, ProgressBar progressBar) {
    // Variant 1 puts its RelativeLayout root in attemptLayout and its three floating buttons in
    // quizAttempt2, quizImage and quizQuestionCount.
    variant = 1;
    this.attemptLayout = root;
    this.viewAndViewCount = extendedFab;
    this.rootView = layout;
    this.quizAttempt2 = firstFab;
    this.quizImage = secondFab;
    this.quizQuestionCount = thirdFab;
    this.ivAttempt = imageView;
    this.attemptCount = firstText;
    this.quizAttempt = secondText;
    this.quizStatus = pdfView;
    this.quizTitle = progressBar;
  }
}
