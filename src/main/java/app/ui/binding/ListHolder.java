/*
 * Stores a RelativeLayout header, a LinearLayout body and a RecyclerView list with a caller-chosen
 * kind tag. It holds the references only and attaches nothing.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListHolder {
    public final int kind;
    public final RelativeLayout header;
    public final LinearLayout body;
    public final RecyclerView list;

    public ListHolder(RelativeLayout root, LinearLayout profilePicProgressBar, RecyclerView testSeries, int i) {

        kind = i;
        header = root;
        body= profilePicProgressBar;
        list = testSeries;

    }
}
