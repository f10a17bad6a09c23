/*
 * Renders home-screen tiles in one of several visual themes, chosen once at construction. The
 * theme number decides in onCreateViewHolder which row layout is inflated and which holder type
 * wraps it. onBindViewHolder then branches on the holder's type to set the tile's title, optional
 * text colour, click listeners, image and card background. Tiles come from an AsyncListDiffer
 * compared by TileDiffCallback, so counting and binding both read the differ's current list. Each
 * holder resolves its child views once in its constructor and throws if a required view is absent.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.Tile;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.binding.CardPairHolder;
import app.ui.binding.CourseCategoryBinding;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.PopUpDialogBinding;
import app.ui.binding.ReportVideoBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.listeners.ActionClickListener3;
import app.listeners.ClickDispatcher3;
import app.listeners.ClickDispatcher5;
import app.listeners.DispatchingClickListener;
import tile.TileStyler;
import android.text.TextUtils;
import app.util.ViewFinder;

public final class HomeThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Lazily built TileDiffCallback. The constructor reads it at once to hand it to the differ, so
     * it is in fact created during construction.
     */
    public final Lazy diffCallback$delegate;
    /**
     * Owns the displayed tile list. List changes reach this adapter through the differ, and
     * getItemCount and onBindViewHolder both read its current list.
     */
    public final androidx.recyclerview.widget.AsyncListDiffer<Tile> differ;
    public final OnTileActionListener listener;
    /**
     * Theme number. Values 1 to 9 and 11 have their own case in onCreateViewHolder, and any other
     * value gets the grid layout. For theme one rows it also selects the style key.
     */
    public final int theme;

    /**
     * Receiver for tile actions, each described by a type string and a data string.
     */
    public interface OnTileActionListener {
        void onTileAction(String type, String data);
    }

    public final class ThemeFiveViewHolder extends RecyclerView.ViewHolder {
        public final CardPairHolder binding;

        public ThemeFiveViewHolder(View view) {
            super(view);
            // missingId is advanced before each lookup, so the thrown message names the first view
            // not found. For example, it names the title ID when home_layout and image exist but
            // title does not.
            int missingId = R.id.home_layout;
            // home_layout only has to exist; it is not passed into the binding.
            if (((RelativeLayout) ViewFinder.findChildViewById(view, R.id.home_layout)) != null) {
                missingId = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
                if (imageView != null) {
                    // The row root must be a CardView. It fills both card slots of the binding, as
                    // root and as inner card.
                    CardView cardView = (CardView) view;
                    missingId = com.razorpay.R.id.title;
                    TextView textView = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                    if (textView != null) {
                        // Built the same way as in ThemeSixViewHolder except for the final
                        // argument, 0 here and 1 there.
                        this.binding = new CardPairHolder(cardView, imageView, cardView, textView, 0);
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    public final class ThemeFourViewHolder extends RecyclerView.ViewHolder {
        public final PopUpDialogBinding binding;

        public ThemeFourViewHolder(View view) {
            super(view);
            int missingId = R.id.home_layout;
            // Unlike theme three, the root here is a LinearLayout and the card is a separate child
            // with ID lyt_parent, so four lookups must succeed.
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.home_layout);
            if (linearLayout != null) {
                missingId = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
                if (imageView != null) {
                    missingId = R.id.lyt_parent;
                    CardView cardView = (CardView) ViewFinder.findChildViewById(view, R.id.lyt_parent);
                    if (cardView != null) {
                        missingId = com.razorpay.R.id.title;
                        TextView textView = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                        if (textView != null) {
                            // The cast requires theme_four_layout's root to be a LinearLayout; a
                            // different root type fails here with ClassCastException.
                            this.binding = new PopUpDialogBinding((LinearLayout) view, linearLayout, imageView, cardView, textView);
                            return;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    public final class ThemeNineViewHolder extends RecyclerView.ViewHolder {
        public final ReportVideoBinding binding;

        public ThemeNineViewHolder(View view) {
            super(view);
            // Only image and title are required; this holder looks up no home_layout.
            int missingId = com.razorpay.R.id.image;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
            if (imageView != null) {
                CardView cardView = (CardView) view;
                missingId = com.razorpay.R.id.title;
                TextView textView = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                if (textView != null) {
                    // The card root fills two slots of the binding, as in the theme five and six
                    // holders.
                    this.binding = new ReportVideoBinding(cardView, imageView, cardView, textView, 7);
                    return;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    public final class ThemeOneViewHolder extends RecyclerView.ViewHolder {
        public final CourseCategoryBinding binding;

        public ThemeOneViewHolder(View view) {
            super(view);
            int missingId = R.id.home_layout;
            // home_layout is kept as a LinearLayout in this binding, while the root itself must be
            // a CardView.
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.home_layout);
            if (linearLayout != null) {
                missingId = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
                if (imageView != null) {
                    CardView cardView = (CardView) view;
                    missingId = com.razorpay.R.id.title;
                    TextView textView = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                    if (textView != null) {
                        // This holder is built for themes 1, 7, 8 and 11 alike, so all of their
                        // layouts must provide these same IDs.
                        this.binding = new CourseCategoryBinding(cardView, linearLayout, imageView, cardView, textView, 9);
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    public final class ThemeSixViewHolder extends RecyclerView.ViewHolder {
        public final CardPairHolder binding;

        public ThemeSixViewHolder(View view) {
            super(view);
            int missingId = R.id.home_layout;
            if (((RelativeLayout) ViewFinder.findChildViewById(view, R.id.home_layout)) != null) {
                missingId = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
                if (imageView != null) {
                    CardView cardView = (CardView) view;
                    missingId = com.razorpay.R.id.title;
                    TextView textView = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                    if (textView != null) {
                        this.binding = new CardPairHolder(cardView, imageView, cardView, textView, 1);
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    public final class ThemeThreeViewHolder extends RecyclerView.ViewHolder {
        public final PopUpDialogBinding binding;

        public ThemeThreeViewHolder(View view) {
            super(view);
            int missingId = R.id.home_layout;
            // Same lookups as the theme one holder, but the result goes into the binding type that
            // theme four uses. The root card takes the place of theme four's lyt_parent.
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.home_layout);
            if (linearLayout != null) {
                missingId = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
                if (imageView != null) {
                    CardView cardView = (CardView) view;
                    missingId = com.razorpay.R.id.title;
                    TextView textView = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                    if (textView != null) {
                        // This holder also wraps the default element_home_grid layout, so that
                        // layout needs home_layout, image and title too and a CardView root.
                        this.binding = new PopUpDialogBinding(cardView, linearLayout, imageView, cardView, textView);
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    public final class ThemeTwoViewHolder extends RecyclerView.ViewHolder {
        public final ItemCardBinding binding;

        public ThemeTwoViewHolder(View view) {
            super(view);
            int missingId = R.id.home_layout;
            // Here home_layout must be a RelativeLayout, and it is kept in the binding.
            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.home_layout);
            if (relativeLayout != null) {
                missingId = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
                if (imageView != null) {
                    CardView cardView = (CardView) view;
                    missingId = com.razorpay.R.id.title;
                    TextView textView = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                    if (textView != null) {
                        this.binding = new ItemCardBinding(cardView, relativeLayout, imageView, cardView, textView);
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    /**
     * The diff callback is forced out of the lazy here, so it exists before any list is submitted.
     * The differ reports its list updates to this adapter.
     */
    public HomeThemeAdapter(int theme, OnTileActionListener onTileActionListener) {
        this.theme = theme;
        this.listener = onTileActionListener;
        this.diffCallback$delegate = (Lazy) LazyKt.lazy(() -> new TileDiffCallback());
        this.differ = new androidx.recyclerview.widget.AsyncListDiffer<>(this, (TileDiffCallback) this.diffCallback$delegate.getValue());
    }

    @Override
    public int getItemCount() {
        // This count is zero until a list has been submitted, because the differ starts with an
        // empty current list.
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position indexes the differ's current list, the same list getItemCount sizes.
        Tile tile = this.differ.getCurrentList().get(position);
        // Branches are chosen by holder type, which onCreateViewHolder picked from the theme.
        // Themes 7, 8 and 11 arrive as ThemeOneViewHolder; theme 10 or any unlisted value arrives
        // as ThemeThreeViewHolder.
        if (holder instanceof ThemeOneViewHolder) {
            CourseCategoryBinding binding = ((ThemeOneViewHolder) holder).binding;
            ((TextView) binding.titleView).setText(tile.getTitle());
            // TextUtils.isEmpty is true for null or empty, and then the text colour is not set
            // here. A non-empty value must be a colour that Color.parseColor accepts, such as a
            // #RRGGBB string; otherwise it throws IllegalArgumentException.
            if (!TextUtils.isEmpty(tile.getTextColor())) {
                ((TextView) binding.titleView).setTextColor(Color.parseColor(tile.getTextColor()));
            }
            // Root, card and image each get their own listener object. The tile listeners capture
            // this tile at bind time, while the image listener is given the binding instead.
            binding.getRootLayout().setOnClickListener(new TileClickListener(this, tile, 0));
            ((CardView) binding.cardView).setOnClickListener(new TileClickListener4(this, tile, 1));
            ((ImageView) binding.imageView).setOnClickListener(new DispatchingClickListener(binding, 17));
            // Themes 7, 8 and 11 reuse the theme one layout with their own style key
            String themeKey = this.theme != 7 ? this.theme != 8 ? this.theme != 11 ? "t1" : "t11" : "t8" : "t7";
            // The context is taken from the row's own root view, so image loading and styling use
            // the context the row was inflated with.
            Context context = binding.getRootLayout().getContext();
            // The key picks the style. Theme 8 fails the test for 7 and passes the one for 8,
            // giving "t8". Theme 1, the only other theme that builds this holder, gives "t1".
            TileStyler.loadImage((ImageView) binding.imageView, context, tile, themeKey);
            Context context1 = binding.getRootLayout().getContext();
            // The same key styles the card background, so image and card always follow one theme.
            TileStyler.applyBackground((CardView) binding.cardView, context1, tile, themeKey);
        } else if (holder instanceof ThemeTwoViewHolder) {
            // Theme two holder: the title goes to contentView, the image is badgeView and the
            // styled card is footerView.
            ItemCardBinding binding = ((ThemeTwoViewHolder) holder).binding;
            ((TextView) binding.contentView).setText(tile.getTitle());
            if (!TextUtils.isEmpty(tile.getTextColor())) {
                ((TextView) binding.contentView).setTextColor(Color.parseColor(tile.getTextColor()));
            }
            // Card root and footer card get different tile listeners, each holding this tile.
            binding.getCardView().setOnClickListener(new TileClickListener4(this, tile, 2));
            ((CardView) binding.footerView).setOnClickListener(new TileClickListener2(this, tile, 3));
            ((ImageView) binding.badgeView).setOnClickListener(new ClickDispatcher3(binding, 15));
            // The key is fixed at "t2" because only theme 2 creates this holder.
            Context context = binding.getCardView().getContext();
            TileStyler.loadImage((ImageView) binding.badgeView, context, tile, "t2");
            Context context1 = binding.getCardView().getContext();
            TileStyler.applyBackground((CardView) binding.footerView, context1, tile, "t2");
        } else if (holder instanceof ThemeThreeViewHolder) {
            // This branch also serves the default grid layout, and it is styled with "t3" whatever
            // the theme number is.
            PopUpDialogBinding binding = ((ThemeThreeViewHolder) holder).binding;
            ((TextView) binding.title).setText(tile.getTitle());
            if (!TextUtils.isEmpty(tile.getTextColor())) {
                ((TextView) binding.title).setTextColor(Color.parseColor(tile.getTextColor()));
            }
            // The root card, the inner card slot and the image each get a separate listener.
            binding.getCardView().setOnClickListener(new TileClickListener4(this, tile, 0));
            ((CardView) binding.extra).setOnClickListener(new TileClickListener2(this, tile, 1));
            ((ImageView) binding.image).setOnClickListener(new ClickDispatcher3(binding, 14));
            Context context = binding.getCardView().getContext();
            TileStyler.loadImage((ImageView) binding.image, context, tile, "t3");
            Context context1 = binding.getCardView().getContext();
            // The background goes to the binding's extra slot, which the holder filled with the
            // root card itself.
            TileStyler.applyBackground((CardView) binding.extra, context1, tile, "t3");
        } else if (holder instanceof ThemeFourViewHolder) {
            // Theme four: click targets are the LinearLayout root and the lyt_parent card.
            PopUpDialogBinding binding = ((ThemeFourViewHolder) holder).binding;
            ((TextView) binding.title).setText(tile.getTitle());
            if (!TextUtils.isEmpty(tile.getTextColor())) {
                ((TextView) binding.title).setTextColor(Color.parseColor(tile.getTextColor()));
            }
            // The root here is the LinearLayout, so taps outside the card are caught as well.
            binding.getLayoutRoot().setOnClickListener(new TileClickListener2(this, tile, 0));
            ((CardView) binding.cardView).setOnClickListener(new TileClickListener3(this, tile, 0));
            ((ImageView) binding.image).setOnClickListener(new ActionClickListener3(binding, 5));
            Context context = binding.getLayoutRoot().getContext();
            // The context comes from the LinearLayout root, which belongs to the same inflated
            // row.
            TileStyler.loadImage((ImageView) binding.image, context, tile, "t4");
            Context context1 = binding.getLayoutRoot().getContext();
            TileStyler.applyBackground((CardView) binding.cardView, context1, tile, "t4");
        } else if (holder instanceof ThemeFiveViewHolder) {
            // CardPairHolder's fields are typed, so this branch needs no casts, unlike most
            // others.
            CardPairHolder binding = ((ThemeFiveViewHolder) holder).binding;
            binding.labelView.setText(tile.getTitle());
            if (!TextUtils.isEmpty(tile.getTextColor())) {
                binding.labelView.setTextColor(Color.parseColor(tile.getTextColor()));
            }
            // Outer and inner cards are the same view for this holder, so the second
            // setOnClickListener replaces the first on that view.
            binding.getCardView().setOnClickListener(new TileClickListener2(this, tile, 2));
            binding.innerCardView.setOnClickListener(new TileClickListener3(this, tile, 2));
            binding.iconView.setOnClickListener(new ActionClickListener3(binding, 6));
            Context context = binding.getCardView().getContext();
            TileStyler.loadImage(binding.iconView, context, tile, "t5");
            Context context1 = binding.getCardView().getContext();
            // The inner card slot holds the row root, so the "t5" background is applied to the
            // whole row.
            TileStyler.applyBackground(binding.innerCardView, context1, tile, "t5");
        } else if (holder instanceof ThemeSixViewHolder) {
            // Theme six has the same holder shape as theme five but different listeners and the
            // "t6" key.
            CardPairHolder binding = ((ThemeSixViewHolder) holder).binding;
            binding.labelView.setText(tile.getTitle());
            if (!TextUtils.isEmpty(tile.getTextColor())) {
                binding.labelView.setTextColor(Color.parseColor(tile.getTextColor()));
            }
            // As in theme five, both card slots refer to the root view, so the later listener is
            // the one left on it.
            binding.getCardView().setOnClickListener(new TileClickListener3(this, tile, 1));
            binding.innerCardView.setOnClickListener(new TileClickListener(this, tile, 1));
            // The image listener is handed the binding, not the tile.
            binding.iconView.setOnClickListener(new ClickDispatcher5(binding, 9));
            Context context = binding.getCardView().getContext();
            TileStyler.loadImage(binding.iconView, context, tile, "t6");
            Context context1 = binding.getCardView().getContext();
            TileStyler.applyBackground(binding.innerCardView, context1, tile, "t6");
        } else if (holder instanceof ThemeNineViewHolder) {
            // The casts that follow treat subtitle as the text view, title as the image, and root
            // and submitButton as card views.
            ReportVideoBinding binding = ((ThemeNineViewHolder) holder).binding;
            ((TextView) binding.subtitle).setText(tile.getTitle());
            if (!TextUtils.isEmpty(tile.getTextColor())) {
                ((TextView) binding.subtitle).setTextColor(Color.parseColor(tile.getTextColor()));
            }
            ((CardView) binding.root).setOnClickListener(new TileClickListener(this, tile, 2));
            ((CardView) binding.submitButton).setOnClickListener(new TileClickListener4(this, tile, 3));
            ((ImageView) binding.title).setOnClickListener(new DispatchingClickListener(binding, 18));
            // The context comes from the card root and is used for both image loading and
            // background styling.
            Context context = ((CardView) binding.root).getContext();
            TileStyler.loadImage((ImageView) binding.title, context, tile, "t9");
            Context context1 = ((CardView) binding.root).getContext();
            // The "t9" key is fixed because only theme 9 creates this holder.
            TileStyler.applyBackground((CardView) binding.submitButton, context1, tile, "t9");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only the theme decides the layout; viewType is not read, so every row of one adapter
        // gets the same holder type.
        switch (this.theme) {
            case 1:
                return new ThemeOneViewHolder(androidx.appcompat.widget.a_2.e(viewGroup, R.layout.theme_one_layout, viewGroup, false, "from(parent.context)\n   \u2026ne_layout, parent, false)"));
            case 2:
                return new ThemeTwoViewHolder(androidx.appcompat.widget.a_2.e(viewGroup, R.layout.theme_two_layout, viewGroup, false, "from(parent.context)\n   \u2026wo_layout, parent, false)"));
            case 3:
                return new ThemeThreeViewHolder(androidx.appcompat.widget.a_2.e(viewGroup, R.layout.theme_three_layout, viewGroup, false, "from(parent.context)\n   \u2026ee_layout, parent, false)"));
            case 4:
                return new ThemeFourViewHolder(androidx.appcompat.widget.a_2.e(viewGroup, R.layout.theme_four_layout, viewGroup, false, "from(parent.context)\n   \u2026ur_layout, parent, false)"));
            case 5:
                return new ThemeFiveViewHolder(androidx.appcompat.widget.a_2.e(viewGroup, R.layout.theme_five_layout, viewGroup, false, "from(parent.context)\n   \u2026ve_layout, parent, false)"));
            case 6:
                return new ThemeSixViewHolder(androidx.appcompat.widget.a_2.e(viewGroup, R.layout.theme_six_layout, viewGroup, false, "from(parent.context)\n   \u2026ix_layout, parent, false)"));
            case 7:
                // Themes 7, 8 and 11 inflate the theme one layout. They differ only in the style
                // key chosen at bind time.
                return new ThemeOneViewHolder(androidx.appcompat.widget.a_2.e(viewGroup, R.layout.theme_one_layout, viewGroup, false, "from(parent.context)\n   \u2026ne_layout, parent, false)"));
            case 8:
                return new ThemeOneViewHolder(androidx.appcompat.widget.a_2.e(viewGroup, R.layout.theme_one_layout, viewGroup, false, "from(parent.context)\n   \u2026ne_layout, parent, false)"));
            case 9:
                return new ThemeNineViewHolder(androidx.appcompat.widget.a_2.e(viewGroup, R.layout.theme_nine_layout, viewGroup, false, "from(parent.context)\n   \u2026ne_layout, parent, false)"));
            // Any theme without its own case, such as 10 or 0, gets the grid layout in a
            // ThemeThreeViewHolder. Writing default before case 11 does not affect matching, so 11
            // still takes its own case.
            default:
                return new ThemeThreeViewHolder(androidx.appcompat.widget.a_2.e(viewGroup, R.layout.element_home_grid, viewGroup, false, "from(parent.context)\n   \u2026home_grid, parent, false)"));
            case 11:
                return new ThemeOneViewHolder(androidx.appcompat.widget.a_2.e(viewGroup, R.layout.theme_one_layout, viewGroup, false, "from(parent.context)\n   \u2026ne_layout, parent, false)"));
        }
    }
}
