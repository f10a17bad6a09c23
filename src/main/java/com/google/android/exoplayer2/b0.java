/*
 * Lets a posted task update a player part through e.
 */
package com.google.android.exoplayer2;

/** A part of the player that a task posted to the player's thread updates. */
public interface b0 {
    void e();
}
