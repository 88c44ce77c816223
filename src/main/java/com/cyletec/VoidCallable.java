/*
 * Stateless callable signature with no parameters, no member and a void return type, shared
 * through the single INSTANCE; its call always throws.
 */
package com.cyletec;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;
import kotlin.collections.EmptyList;

public final class VoidCallable implements CallableSignature {
    public static final VoidCallable INSTANCE = new VoidCallable();

    @Override
    public final List getParameters() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final Object call(Object[] objArr) {
        // A null argument array throws NullPointerException before the unsupported-operation
        // error.
        objArr.getClass();
        throw new UnsupportedOperationException("call/callBy are not supported for this declaration.");
    }

    @Override
    public final Member getMember() {
        return null;
    }

    @Override
    public final Type getReturnType() {
        Class cls = Void.TYPE;
        return cls;
    }
}
