/*
 * Lets tasks posted to the UI thread update a control through c and m.
 */
package com.google.android.exoplayer2.ui;

/** A part of the player controls that tasks posted to the UI thread update. */
public interface c_2 {
    void c();

    void m();
}
