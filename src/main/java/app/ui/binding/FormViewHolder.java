/*
 * Holds thirteen views from one of five form layouts in shared generic slots, with kind telling
 * which constructor filled them. Each constructor maps its arguments to slots in its own order, so
 * a slot such as actionButton holds a CardView, LinearLayout, RecyclerView or Button depending on
 * kind. Code that reads a slot must check kind before casting it to a concrete widget. The two
 * getters do such casts and throw ClassCastException when the slot holds another type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FormViewHolder {
    /**
     * Layout tag fixed by each constructor, from 0 to 4. No two constructors share a value, so
     * kind tells which argument order filled the slots.
     */
    public final int kind;
    public final LinearLayout root;
    public final View container;
    public final TextView titleView;
    /**
     * Slots typed View receive different widget classes per kind. For example, subtitleView is a
     * TextView for kinds 0 to 3 but a LinearLayout for kind 4.
     */
    public final View subtitleView;
    public final View labelView;
    public final ImageView iconView;
    public final View badgeView;
    public final View footer;
    public final View hintView;
    public final View inputField;
    public final View actionButton;
    public final View listView;
    /**
     * Holds a Button for kinds 1 and 4, a plain TextView for kind 0, an EditText for kind 2 and a
     * TextInputEditText for kind 3. All of these are TextView subclasses, so text calls work for
     * any kind.
     */
    public final TextView submitView;

    /**
     * The cast always succeeds because root is declared LinearLayout, so both branches return the
     * same reference for every kind. For kind 2 this is the toolbar layout, not the outer
     * ScrollView.
     */
    public final LinearLayout getRootLayout() {
        switch (this.kind) {
            case 1:
                return this.root;
            default:
                return (LinearLayout) this.root;
        }
    }

    /**
     * Casts container to RelativeLayout whatever the kind. It works for kinds 0, 3 and 4, whose
     * container is a RelativeLayout, and throws ClassCastException for kind 1 (a Button) and kind
     * 2 (a ScrollView).
     */
    public final RelativeLayout getContainer() {
        switch (this.kind) {
            case 0:
                return (RelativeLayout) this.container;
            default:
                return (RelativeLayout) this.container;
        }
    }

    /**
     * Kind 1: root is the outer LinearLayout and the first Button goes into container. The two
     * inner LinearLayouts go into footer and actionButton, the RecyclerView into listView and the
     * last Button into submitView.
     */
    public FormViewHolder(LinearLayout rootLayout, TextView basicinfo, TextView paymentdetails, Button myrefferalsbutton, ImageView paymentdetailsImage, TextView payDetails, LinearLayout myrefferals_layout, ImageView stateImage, LinearLayout payDetails_layout, TextView enteryournumber, RecyclerView statesView, TextView emailtext, Button submitbutton) {
        this.kind = 1;
        this.root = rootLayout;
        this.titleView = basicinfo;
        this.subtitleView = paymentdetails;
        this.container = myrefferalsbutton;
        this.iconView = paymentdetailsImage;
        this.labelView = payDetails;
        this.footer = myrefferals_layout;
        this.badgeView= stateImage;
        this.actionButton= payDetails_layout;
        this.hintView = enteryournumber;
        this.listView = statesView;
        this.inputField = emailtext;
        this.submitView = submitbutton;
    }

    /**
     * Kind 0: the RelativeLayout is container while root is an inner LinearLayout. The CardView
     * fills actionButton, and a TextView rather than a Button fills submitView.
     */
    public FormViewHolder(RelativeLayout rootgroup, LinearLayout root, ImageView splashImage, ImageView icon, CardView cardView, TextView admin, TextView app_name, TextView version_text, TextView textView82, TextView change_language_text, TextView policy, LinearLayout create, TextView loginButton) {
        this.kind = 0;
        this.container = rootgroup;
        this.root = root;
        this.iconView = splashImage;
        this.badgeView= icon;
        this.actionButton = cardView;
        this.titleView = admin;
        this.subtitleView = app_name;
        this.labelView = version_text;
        this.hintView = textView82;
        this.inputField= change_language_text;
        this.listView = policy;
        this.footer = create;
        this.submitView = loginButton;

    }

    /**
     * Kind 2: the ScrollView is container and root is the inner toolbar LinearLayout. Both
     * FrameLayouts go to badgeView and listView, the CircleImageView to inputField and the
     * EditText to submitView.
     */
    public FormViewHolder(ScrollView rootView, FrameLayout cat_image, RecyclerView testCategories, LinearLayout toolbarLayout, TextView toolbarTitle, ImageView forwardArrow, TextView instructionsTv1, TextView instructionsTv2, LinearLayout instructionsLayout, CircleImageView backArrow, TextView txtInstructions, FrameLayout instructionsFragment, EditText txtStartTest) {
        this.kind = 2;
        this.container = rootView;

        this.badgeView = cat_image;

        this.actionButton = testCategories;
        this.root=  toolbarLayout;;

        this.titleView = toolbarTitle;
        this.iconView = forwardArrow;
        this.subtitleView = instructionsTv1;
        this.labelView = instructionsTv2;
        this.footer = instructionsLayout;


        this.inputField= backArrow;
        this.hintView = txtInstructions;
        this.listView = instructionsFragment;

        this.submitView = txtStartTest;


    }

/**
 * Kind 4: the two ImageButtons land in labelView and listView, and the three Buttons in
 * actionButton, inputField and submitView. The second RelativeLayout lands in hintView, so slots
 * named for text hold buttons and layouts here.
 */
public FormViewHolder(RelativeLayout currenciesAll,

                      LinearLayout emais,

                      TextView emai0,

                      LinearLayout googles,

                      ImageView fbImage,

                      Button facebook,

                      LinearLayout twitter,

                      ImageButton fbImage2,

                      RelativeLayout facebookMain,

                      ImageView twitterImage,

                      Button twitteris,

                      ImageButton googleMain,

                      Button googleIs

) {

    this.kind = 4;

    this.container = currenciesAll;

    this.root = emais;

    this.titleView = emai0;

    this.footer = googles;

    this.iconView = fbImage;

    this.actionButton = facebook;

    this.subtitleView = twitter;

    this.labelView = fbImage2;

    this.hintView = facebookMain;

    this.badgeView= twitterImage;

    this.inputField= twitteris;

    this.listView = googleMain;

    this.submitView = googleIs;

}

    /**
     * Kind 3: the three TextInputEditText boxes fill inputField, listView and submitView in that
     * order, and an ImageView fills footer.
     */
    public FormViewHolder(LinearLayout rootLayout,

                          RelativeLayout popupContent,

                          TextView paymentHeading,

                          TextView firstlineArea,

                          TextView secondlineLandmark,

                          ImageView paymentImage,

                          ImageView addBtn,

                          ImageView subtotalText,

                          TextView offerrsText,

                          Button deliveryText,

                          TextInputEditText paymentEdtbox,

                          TextInputEditText paymentEdtbox2,

                          TextInputEditText paymentEdtbox3

    ) {

        this.kind = 3;

        this.root = rootLayout;

        this.container = popupContent;

        this.titleView = paymentHeading;

        this.subtitleView = firstlineArea;

        this.labelView = secondlineLandmark;

        this.iconView = paymentImage;

        this.badgeView = addBtn;

        this.footer = subtotalText;

        this.hintView = offerrsText;

        this.actionButton = deliveryText;

        this.inputField = paymentEdtbox;

        this.listView = paymentEdtbox2;

        this.submitView = paymentEdtbox3;

    }

}
