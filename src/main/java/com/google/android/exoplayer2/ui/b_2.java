/*
 * Lets a posted task show or hide a control through h.
 */
package com.google.android.exoplayer2.ui;

/** A part of the player controls that can be shown or hidden by a posted task. */
public interface b_2 {
    void h(boolean visible);
}
