/*
 * A Function picked by kind: kind 0 (EXAM_NAME) maps a DoubtExamDataModel to its exam name, and
 * any other kind (RESOLUTION) maps an HlsQualityModel to getRes. An argument of the other type
 * fails the cast with ClassCastException. andThen and compose defer to the interface defaults in
 * both branches.
 */
package app.ui;

import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.HlsQualityModel;

import java.util.function.Function;

public final class ExtractorFunction implements Function {

    public static final ExtractorFunction EXAM_NAME = new ExtractorFunction(0);
    public static final ExtractorFunction RESOLUTION = new ExtractorFunction(1);

    public final int kind;

    public ExtractorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0:

                return ((DoubtExamDataModel) object).getExamName();
            default:

                return ((HlsQualityModel) object).getRes();
        }
    }
    @Override
    public final Function andThen(Function function) {
        switch (kind) {
            case 0:

                return Function.super.andThen(function);
            default:

                return Function.super.andThen(function);
        }
    }
    @Override
    public final Function compose(Function function) {
        switch (kind) {
            case 0:

                return Function.super.compose(function);
            default:

                return Function.super.compose(function);
        }
    }
}
