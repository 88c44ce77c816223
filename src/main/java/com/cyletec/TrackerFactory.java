/*
 * Function reference to Tracker's Context constructor. The shared instance checks its argument for
 * null and returns a new Tracker for it.
 */
package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TrackerFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 with the "<init>" name and signature identifies the reference as Tracker's
     * constructor.
     */
    public static final TrackerFactory instance = new TrackerFactory(1, Tracker.class, "<init>", "<init>(Landroid/content/Context;)V", 0);

    public TrackerFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p) {
        Context p0 = (Context) p;
        p0.getClass();
        return new Tracker(p0);
    }
}
