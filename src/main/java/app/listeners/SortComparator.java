/*
 * A Comparator whose ordering is chosen by kind, offered as six shared instances. BY_ITEM_COUNT
 * orders sections by the size of their item list, largest first. BY_BUFFER orders ExoPlayer
 * formats by bitrate, highest first. The other four compare the lists, entries or values passed in
 * through methods of the types they are cast to.
 */
package app.listeners;

import com.tornevo.core.model.SectionModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SortComparator implements Comparator {
    public static final SortComparator BY_ID = new SortComparator(4);
    public static final SortComparator BY_MAX_ITEM = new SortComparator(3);
    public static final SortComparator BY_ORDER = new SortComparator(5);
    public static final SortComparator BY_ITEM_COUNT = new SortComparator(0);
    public static final SortComparator BY_FIRST_ITEM = new SortComparator(2);
    public static final SortComparator BY_BUFFER = new SortComparator(1);
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                SectionModel sectionModel = (SectionModel) obj;
                // The arguments are swapped to sort in descending order: comparing a 7-item
                // section with a 3-item one gives Integer.compare(3, 7) = -1, which puts the
                // 7-item section first.
                return Integer.compare(((SectionModel) obj2).getItemArrayList().size(), sectionModel.getItemArrayList().size());
            case 1:
                com.google.android.exoplayer2.Format firstFormat = (com.google.android.exoplayer2.Format) obj;
                // Also reversed, so larger bitrates come first. Subtraction can overflow for
                // extreme values.
                return ((com.google.android.exoplayer2.Format) obj2).bitrate - firstFormat.bitrate;
            case 2:
                List list = (List) obj;
                List list2 = (List) obj2;
                // Each list must be non-empty, because get(0) throws IndexOutOfBoundsException on
                // an empty list.
                return ((y8.f_2.f_3) list.get(0)).compareTo((y8.f_2.f_3) list2.get(0));
            case 3:
                List list3 = (List) obj;
                List list4 = (List) obj2;
                // Collections.max throws NoSuchElementException on an empty list, and its elements
                // must be comparable with each other.
                return ((y8.f_2.a_2) Collections.max(list3)).compareTo((y8.f_2.a_2) Collections.max(list4));
            case 4:
                return y8.f_2.h_2.f((y8.f_2.h_2) obj, (y8.f_2.h_2) obj2);
            default:
                a9.t_2.a_2 firstEntry = (a9.t_2.a_2) obj;
                a9.t_2.a_2 secondEntry = (a9.t_2.a_2) obj2;
                SortComparator sortComparator = a9.t_2.h;
                // Entries are in ascending order of field a; for example 2 against 5 gives -3, so
                // the entry with 2 comes first.
                return firstEntry.a - secondEntry.a;
        }
    }
}
