/*
 * A Function that maps a quality model to its label. CUSTOM_QUALITY (kind 0) returns a
 * CustomQualityModel's quality; HLS_QUALITY, like any other kind, returns an HlsQualityModel's
 * getRes value.
 */
package app.listeners;

import com.tornevo.core.model.CustomQualityModel;
import com.tornevo.core.model.HlsQualityModel;

import java.util.function.Function;

public final class QualityExtractor implements Function {
    public static final QualityExtractor HLS_QUALITY = new QualityExtractor(1);
    public static final QualityExtractor CUSTOM_QUALITY = new QualityExtractor(0);
    public final int kind;

    @Override
    public final Function andThen(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    public QualityExtractor(int i) {
        this.kind = i;
    }

    @Override
    public final Function compose(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CustomQualityModel) obj).getQuality();
            default:
                return ((HlsQualityModel) obj).getRes();
        }
    }
}
