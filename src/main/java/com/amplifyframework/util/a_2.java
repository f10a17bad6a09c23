/*
 * Orders five kinds of values with one Comparator class, choosing the ordering from the int mode
 * fixed at construction. compare casts both arguments to the type its mode expects, so an instance
 * used on another type fails with ClassCastException.
 */
package com.amplifyframework.util;

import com.google.android.exoplayer2.ui.d_2;

import java.lang.reflect.Field;
import java.util.Comparator;

import logs.LogEntry;

import ordering.OrderedList;

import ranking.RankedItem;

/**
 * Comparator whose ordering is picked by the mode it was created with.
 */
public final class a_2 implements Comparator {
    /**
     * Shared instances for modes 0 to 4. Each holds only the final v, so they can be reused across
     * any number of sorts.
     */
    public static final a_2 w = new a_2(0);
    public static final a_2 x = new a_2(1);
    public static final a_2 y = new a_2(2);
    public static final a_2 z = new a_2(3);
    public static final a_2 A = new a_2(4);
    public final int v;

    @Override
    public final int compare(Object o1, Object o2) {
        switch (v) {
            case 0:
                return FieldFinder.a((Field) o1, (Field) o2);
            case 1:
                {
                    RankedItem first = (RankedItem) o1;
                    RankedItem second = (RankedItem) o2;
                    int rankCompare = Integer.compare(first.rank, second.rank);
                    // Ties on rank fall back to key, so two items of rank 2 with keys "a" and "b"
                    // put "a" first.
                    return rankCompare == 0 ? first.key.compareTo(second.key) : rankCompare;
                }
            case 2:
                {
                    LogEntry entry1 = (LogEntry) o1;
                    LogEntry entry2 = (LogEntry) o2;
                    return Long.compare(entry1.timestamp, entry2.timestamp);
                }
            case 3:
                return OrderedList.Item.compareItems((OrderedList.Item) o1, (OrderedList.Item) o2);
            // Any mode other than 0 to 3 lands here, not only mode 4.
            default:
                {
                    d_2.b_2 o11 = (d_2.b_2) o1;
                    d_2.b_2 o21 = (d_2.b_2) o2;

                    // Descending order on each key
                    int priorityCompare = Integer.compare(o21.a, o11.a);
                    // Fields a, then c, then d are compared with the arguments swapped, so for a
                    // values 5 and 3 the item with 5 sorts first.
                    if (priorityCompare == 0) {
                        priorityCompare = o21.c.compareTo(o11.c);
                        if (priorityCompare == 0) {
                            priorityCompare = o21.d.compareTo(o11.d);
                        }
                    }
                    return priorityCompare;
                }
        }
    }

    public a_2(int mode) {
        v = mode;
    }
}
