// Stand-in for the auto image slider library's IndicatorAnimationType, which no registry serves here.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/**
 * How the slider's page indicator moves between dots.
 */
public enum IndicatorAnimationType {
    /**
     * Only WORM is here; the library has more types.
     */
    WORM
}
