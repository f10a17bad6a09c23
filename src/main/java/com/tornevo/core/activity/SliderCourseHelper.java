/*
 * Keeps one SliderCourseActivity, fixed when the object is built, so that code acting later can
 * reach that screen through the public field.
 */
package com.tornevo.core.activity;

/**
 * Click target of the slider course screen's instalment button: it knows the screen whose course
 * is paid by instalments.
 */
public class SliderCourseHelper {
    public final SliderCourseActivity activity;

    public SliderCourseHelper(SliderCourseActivity activity) {
        this.activity = activity;
    }
}
