/*
 * Holds the views of a product card inflated from element_pdf_product, or of another layout passed
 * to the second constructor, which fills the same fields by position. inflate() looks up each id
 * in a fixed order and throws NullPointerException naming the first missing one. Nothing in an
 * instance records which constructor built it, so callers must know what each field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.starwebindia.shubhamclassesapp.R;

import app.util.ViewFinder;

public final class PdfProductBinding {
  /**
   * A CardView from inflate(), a RelativeLayout from the second constructor.
   */
  public final ViewGroup rootView;

  public final LinearLayout priceLayout;

  public final LinearLayout shareLayout;

  public final ImageView image;

  /**
   * Same object as rootView when built by inflate(); a LinearLayout from the second constructor.
   */
  public final ViewGroup cardView;

  /**
   * A Button from inflate(), an ImageButton from the second constructor.
   */
  public final View viewButton;

  /**
   * A TextView from inflate(), a RelativeLayout from the second constructor.
   */
  public final View mrp;

  /**
   * A TextView from inflate(), an ImageView from the second constructor.
   */
  public final View price;

  public final Button buyButton;

  /**
   * A TextView from inflate(), an ImageButton from the second constructor.
   */
  public final View title;

  public final Button demoButton;

  public PdfProductBinding(CardView rootView, Button buyButton, Button demoButton,
      ImageView image, CardView cardView, TextView mrp, TextView price,
      LinearLayout priceLayout, LinearLayout shareLayout, TextView title, Button viewButton) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.demoButton = demoButton;
    this.image = image;
    this.cardView = cardView;
    this.mrp = mrp;
    this.price = price;
    this.priceLayout = priceLayout;
    this.shareLayout = shareLayout;
    this.title = title;
    this.viewButton = viewButton;
  }

  public static PdfProductBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Not attached to parent, which only supplies layout params.
    View rootView = inflater.inflate(R.layout.element_pdf_product, parent, false);
    int id;
    missingId: {
      id = R.id.buy;
      Button buyButton = (Button) ViewFinder.findView(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.demo;
      Button demoButton = (Button) ViewFinder.findView(rootView, id);
      if (demoButton == null) {
        break missingId;
      }

      // The image and title ids come from another package's R class.
      id = com.razorpay.R.id.image;
      ImageView image = (ImageView) ViewFinder.findView(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a CardView throws
      // ClassCastException before those ids are checked.
      CardView cardView = (CardView) rootView;

      id = R.id.mrp;
      TextView mrp = (TextView) ViewFinder.findView(rootView, id);
      if (mrp == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewFinder.findView(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = (LinearLayout) ViewFinder.findView(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = (LinearLayout) ViewFinder.findView(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = com.razorpay.R.id.title;
      TextView title = (TextView) ViewFinder.findView(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      Button viewButton = (Button) ViewFinder.findView(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // The card is passed twice, as both the root and the card.
      return new PdfProductBinding(cardView, buyButton, demoButton, image, cardView, mrp,
          price, priceLayout, shareLayout, title, viewButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Stores arguments by position; for example, the first ImageButton goes to viewButton and the
   * second to title.
   */
  public PdfProductBinding(RelativeLayout root, LinearLayout firstLayout,
      LinearLayout secondLayout, ImageView firstImage, LinearLayout thirdLayout,
      ImageButton firstImageButton, RelativeLayout relativeLayout, ImageView secondImage,
      Button firstButton, ImageButton secondImageButton, Button secondButton) {
    this.rootView = root;
    this.priceLayout = firstLayout;
    this.shareLayout = secondLayout;
    this.image = firstImage;
    this.cardView = thirdLayout;
    this.viewButton = firstImageButton;
    this.mrp = relativeLayout;
    this.price = secondImage;
    this.buyButton = firstButton;
    this.title = secondImageButton;
    this.demoButton = secondButton;
  }
}
