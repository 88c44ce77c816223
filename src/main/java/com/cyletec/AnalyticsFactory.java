/*
 * Exposes the Analytics constructor as a one-argument Kotlin function, so FACTORY.invoke(context)
 * builds an Analytics.
 */
package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AnalyticsFactory extends FunctionReferenceImpl implements Function1 {
    public static final AnalyticsFactory FACTORY = new AnalyticsFactory(1, Analytics.class, "<init>", "<init>(Landroid/content/Context;)V", 0);

    public AnalyticsFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        Context p0 = (Context) obj;
        // Calling getClass() throws NullPointerException on a null Context before construction.
        p0.getClass();
        return new Analytics(p0);
    }
}
