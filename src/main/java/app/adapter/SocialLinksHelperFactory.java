/*
 * Kotlin zero-argument function singleton whose invoke builds a new SocialLinksDiffCallback; it
 * serves as the lazy initializer in SocialLinksAdapter.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SocialLinksHelperFactory extends Lambda implements Function0 {

    public static final SocialLinksHelperFactory INSTANCE = new SocialLinksHelperFactory();

    public SocialLinksHelperFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SocialLinksDiffCallback();
    }
}
