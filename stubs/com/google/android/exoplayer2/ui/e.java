/** Stand-in: ExoPlayer UI internal styled player control view that DispatchingClickListener, ClickDispatcher, ClickDispatcher2, ClickDispatcher3 and ActionClickListener2 name under this name; the served library keeps its members private. Only the members called. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.w_2;

public class e extends FrameLayout {
    /** The player the controls drive; null when none is attached. */
    public w_2 C0;
    /** The settings list (speed, audio track). */
    public g_2 A;
    /** The playback speed list. */
    public d_2 B;
    /** The audio track list. */
    public a_2 D;
    /** The popup that shows one of the lists. */
    public PopupWindow F;
    /** The settings button the popup is anchored to. */
    public View U;
    public boolean isFullScreen;

    public e(Context context) {
        super(context);
    }

    /** Full-screen button click: toggles the full-screen state. */
    public static void a(e controlView) {
        controlView.isFullScreen = !controlView.isFullScreen;
    }

    /** Sets the player's playback speed; does nothing with no player attached. */
    public static void b(e controlView, float speed) {
        if (controlView.C0 != null) {
            controlView.C0.player.setPlaybackSpeed(speed);
        }
    }

    /** Shows the given list in the popup below the anchor. */
    public void f(RecyclerView.Adapter<?> adapter, View anchor) {
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        F.setContentView(list);
        F.showAsDropDown(anchor);
    }

    /** The audio track list. */
    public abstract static class a_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final e this$0$;

        protected a_2(e controlView) {
            this.this$0$ = controlView;
        }
    }

    /** The playback speed list: e the speeds, f the index of the current one. */
    public abstract static class d_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final e this$0;
        public final float[] e;
        public int f;

        protected d_2(e controlView, float[] speeds, int selectedIndex) {
            this.this$0 = controlView;
            this.e = speeds;
            this.f = selectedIndex;
        }
    }

    /** One row of the settings list. */
    public static class f_2 extends RecyclerView.ViewHolder {
        public final e this$0;

        public f_2(e controlView, View itemView) {
            super(itemView);
            this.this$0 = controlView;
        }

        /** The row's position in its list. */
        public int g() {
            return getBindingAdapterPosition();
        }
    }

    /** The settings list: e the text shown under each entry. */
    public static class g_2 {
        public final String[] e;

        public g_2(String[] subTexts) {
            this.e = subTexts;
        }
    }

    /** The text track list. */
    public static class i_2 {
        public final e this$0$;

        public i_2(e controlView) {
            this.this$0$ = controlView;
        }
    }
}
