/*
 * Collects the home screen's social links views: one ImageView per fixed network, plus a
 * RecyclerView for links beyond those. All fields are final and set once by the constructor from
 * views the caller has already found. The type has no getter or lookup of its own.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The social links block of the home screen: one icon per network and a list of further links.
 */
public final class LayoutSocialsBinding {
    public final LinearLayout root;
    public final ImageView facebook;
    public final ImageView instagram;
    public final ImageView linkedin;
    public final ImageView socialEmail;
    public final LinearLayout socialLayout;
    public final RecyclerView socialsRecycler;
    public final ImageView telegram;
    public final ImageView telephone;
    public final ImageView twitter;
    public final ImageView web;
    public final ImageView whatsapp;
    public final ImageView youtube;

    /**
     * Ten of the thirteen parameters are ImageViews, so swapping two of them compiles but leaves
     * each field holding the wrong icon. Keep the call's argument order aligned with this
     * signature.
     */
    public LayoutSocialsBinding(LinearLayout root, ImageView facebook, ImageView instagram, ImageView linkedin,
                                ImageView socialEmail, LinearLayout socialLayout, RecyclerView socialsRecycler,
                                ImageView telegram, ImageView telephone, ImageView twitter, ImageView web,
                                ImageView whatsapp, ImageView youtube) {
        this.root = root;
        this.facebook = facebook;
        this.instagram = instagram;
        this.linkedin = linkedin;
        this.socialEmail = socialEmail;
        this.socialLayout = socialLayout;
        this.socialsRecycler = socialsRecycler;
        this.telegram = telegram;
        this.telephone = telephone;
        this.twitter = twitter;
        this.web = web;
        this.whatsapp = whatsapp;
        this.youtube = youtube;
    }
}
