/*
 * A function reference to the ContextView constructor. The shared FACTORY instance records the
 * constructor's name and JVM signature, and invoking it with a Context builds a new ContextView.
 */
package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewFactoryReference extends FunctionReferenceImpl implements Function1 {
    public static final ViewFactoryReference FACTORY = new ViewFactoryReference(1, ContextView.class, "<init>", "<init>(Landroid/content/Context;)V", 0);

	public ViewFactoryReference(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

    @Override
    public final Object invoke(Object p0) {
        Context context = (Context) p0;
        // Raises a NullPointerException for a null context before the constructor runs.
        context.getClass();
        return new ContextView(context);
    }
}
