/*
 * Exposes ce9's one-Context constructor as a Kotlin Function1 through the single shared INSTANCE,
 * so callers can pass it as a factory that builds a ce9 from a Context.
 */
package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ContextConstructorReference extends FunctionReferenceImpl implements Function1 {
    public static final ContextConstructorReference INSTANCE =
            new ContextConstructorReference(1, ce9.class, "<init>", "<init>(Landroid/content/Context;)V", 0);

    @Override
    public final Object invoke(Object o) {
        Context context = (Context) o;
        // getClass() throws NullPointerException on a null argument before ce9 is built. An
        // argument that is not a Context fails earlier, at the cast.
        context.getClass();
        return new ce9(context);
    }

    public ContextConstructorReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
