/*
 * A zero-argument Kotlin function object that returns a new TestimonialsDiffCallback on each
 * invoke; TestimonialsAdapter passes the shared INSTANCE to LazyKt.lazy.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TestimonialsViewModelFactory extends Lambda implements Function0 {
    public static final TestimonialsViewModelFactory INSTANCE = new TestimonialsViewModelFactory();

    public TestimonialsViewModelFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TestimonialsDiffCallback();
    }
}
