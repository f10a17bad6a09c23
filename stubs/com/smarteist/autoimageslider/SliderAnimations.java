// Stand-in for the auto image slider library's SliderAnimations, which no registry serves here.
package com.smarteist.autoimageslider;

/**
 * How the slider's pages move when it turns to the next one.
 */
public enum SliderAnimations {
    /**
     * Only one of the library's animations is here.
     */
    SIMPLETRANSFORMATION
}
