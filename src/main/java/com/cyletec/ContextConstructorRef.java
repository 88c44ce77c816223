/*
 * Wraps ContextServiceFactory's Context constructor as a one-argument Kotlin function reference,
 * shared through CONSTRUCTOR.
 */
package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ContextConstructorRef extends FunctionReferenceImpl implements Function1 {
    public static final ContextConstructorRef CONSTRUCTOR;
    static {
        CONSTRUCTOR = new ContextConstructorRef(1, ContextServiceFactory.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument must be a Context, or the cast throws ClassCastException; each call builds
        // a new factory.
        return new ContextServiceFactory((Context) p0);
    }

    public ContextConstructorRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
