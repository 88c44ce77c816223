/*
 * Wraps the ConsentBootstrap constructor as a one-argument Kotlin function, so INSTANCE can be
 * passed wherever a Context-to-object factory is expected. Each invoke casts its argument to
 * Context and builds a new ConsentBootstrap.
 */
package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ContextFactory extends FunctionReferenceImpl implements Function1 {
    public static final ContextFactory INSTANCE = new ContextFactory(1, ConsentBootstrap.class, "<init>", "<init>(Landroid/content/Context;)V", 0);

    public ContextFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        Context context = (Context) o;
        return new ConsentBootstrap(context);
    }
}
