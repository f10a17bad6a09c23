/*
 * A java.util.Function with two fixed behaviours chosen by mode. Mode 0 maps a CustomQualityModel
 * to its URL, and any other mode recases a string so only its first letter is upper case. The two
 * shared constants cover both modes, so callers can reuse them instead of constructing new
 * instances. andThen and compose defer to the interface defaults for both modes.
 */
package app.listeners;

import com.tornevo.core.model.CustomQualityModel;

import java.util.function.Function;

public final class CustomQualityFunction implements Function {

    public static final CustomQualityFunction URL_EXTRACTOR = new CustomQualityFunction(0);
    public static final CustomQualityFunction CAPITALIZER = new CustomQualityFunction(1);
    public final int mode;

    public CustomQualityFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Function andThen(Function function) {
        switch (mode) {
            case 0:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 0:
                CustomQualityModel customQualityModel = (CustomQualityModel) obj;
                return customQualityModel.getUrl();
            default:
                // first letter upper case, the rest lower case
                String string = (String) obj;
                // A string such as "hIGH" becomes "High", and "h" becomes "H" because substring(1)
                // is empty. An empty string throws StringIndexOutOfBoundsException from
                // substring(0, 1).
                return string.substring(0, 1).toUpperCase() + string.substring(1).toLowerCase();
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (mode) {
            case 0:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
