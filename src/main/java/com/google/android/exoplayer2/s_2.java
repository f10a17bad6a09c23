/*
 * Wraps the analytics collector a queue update reads; it is fixed at construction and never
 * replaced.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

/**
 * The part of a media period queue a queue update reads: c, the analytics collector told of the
 * new queue.
 */
public final class s_2 {
    public final AnalyticsCollector c;

    public s_2(AnalyticsCollector c) {
        this.c = c;
    }
}
