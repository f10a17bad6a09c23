/*
 * Holds the widgets of four layout variants that share a LinearLayout root and a LinearLayout
 * content area, with layoutVariant recording which constructor built the instance. The remaining
 * fields are typed as View, or TextView for the title and subtitle. Each variant can therefore
 * store its own widget classes under shared names, such as a SwitchCompat or an ImageButton in
 * controlView. getRoot returns root for every variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutVariantHolder {
    public final View actionView;

    public final View containerView;

    public final LinearLayout contentLayout;

    public final View controlView;

    public final View footerView;

    public final View iconView;

    /**
     * 0 to 3, one value per constructor. Read it before casting actionView, controlView,
     * containerView, footerView or iconView, whose classes differ by variant; for example,
     * controlView is a SwitchCompat for 0 and an ImageButton for 1.
     */
    public final int layoutVariant;

    public final LinearLayout root;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Variant 2: every child except contentLayout is a TextView.
     */
    public LayoutVariantHolder(final LinearLayout root, final TextView titleText, final TextView actionView, final TextView controlView, final TextView containerView, final LinearLayout contentLayout, final TextView footerView, final TextView iconView, final TextView subtitleText) {
        this.layoutVariant = 2;
        this.root = root;
        this.titleText = titleText;
        this.actionView = actionView;
        this.controlView = controlView;
        this.containerView = containerView;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }

    public LayoutVariantHolder(final LinearLayout root, final ImageView iconView, final LinearLayout contentLayout, final LinearLayout actionView, final TextView titleText, final ImageButton controlView, final LinearLayout containerView, final TextView footerView, final TextView subtitleText) {
        this.layoutVariant = 1;
        this.root = root;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.actionView = actionView;
        this.titleText = titleText;
        this.controlView = controlView;
        this.containerView = containerView;
        this.footerView = footerView;
        this.subtitleText = subtitleText;
    }

    public LayoutVariantHolder(final LinearLayout root, final ImageView iconView, final TextView titleText, final LinearLayout contentLayout, final TextView controlView, final ImageView containerView, final TextView footerView, final LinearLayout actionView, final TextView subtitleText) {
        this.layoutVariant = 3;
        this.root = root;
        this.iconView = iconView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.controlView = controlView;
        this.containerView = containerView;
        this.footerView = footerView;
        this.actionView = actionView;
        this.subtitleText = subtitleText;
    }

    /**
     * Variant 0: subtitleText holds an EditText, which fits the TextView field because EditText
     * extends TextView.
     */
    public LayoutVariantHolder(final LinearLayout root, final LinearLayout contentLayout, final SwitchCompat controlView, final TextView titleText, final LinearLayout actionView, final RecyclerView containerView, final FrameLayout footerView, final ImageView iconView, final EditText subtitleText) {
        this.layoutVariant = 0;
        this.root = root;
        this.contentLayout = contentLayout;
        this.controlView = controlView;
        this.titleText = titleText;
        this.actionView = actionView;
        this.containerView = containerView;
        this.footerView = footerView;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }

    /**
     * Every case returns root, so the variant does not change the result.
     */
    public final LinearLayout getRoot() {
        switch (this.layoutVariant) {
            default: {
                return this.root;
            }
            case 1: {
                return this.root;
            }
            case 0: {
                return this.root;
            }
        }
    }
}
