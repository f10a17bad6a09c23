/*
 * Holds three dependencies and a variant number and builds an object from them through either of
 * two factory methods. get treats the three fields as javax.inject.Provider instances, while c
 * treats them as ec.b0 instances.
 */
package app.ui.binding;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProviderFactory implements javax.inject.Provider, ec.b0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public final ConstraintLayout getConstraintLayout() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) first;
            default:
                return (ConstraintLayout) first;
        }
    }

    /**
     * Resolves first, second and third in that order and passes the context and two Clock results
     * to v6.i_2; a field that is not a Provider fails its cast.
     */
    @Override
    public final Object get() {
        Context appContext = (Context)((javax.inject.Provider)this.first).get();
        com.google.android.datatransport.runtime.time.Clock logger = (com.google.android.datatransport.runtime.time.Clock)((javax.inject.Provider)this.second).get();
        com.google.android.datatransport.runtime.time.Clock logger2 = (com.google.android.datatransport.runtime.time.Clock)((javax.inject.Provider)this.third).get();
        return new v6.i_2(appContext, logger, logger2);
    }

    public ProviderFactory(Object defaultInstance, Object context, Object v2, int variant) {
        this.variant = variant;
        this.first = defaultInstance;
        this.second = context;
        this.third = v2;
    }

    /**
     * Uses the same three fields as get, so an instance made for get can serve c only if its
     * objects also match these casts; third must be a yb.i_2.
     */
    @Override
    public final Object c() {
        Object apiInstance = ((ec.b0)this.first).c();
        yb.d_2 query = (yb.d_2)((ec.b0)this.second).c();
        Context appContext = ((yb.i_2)((ec.b0)this.third)).c();
        return new yb.f_2((yb.o_2)apiInstance, query, appContext);
    }
}
