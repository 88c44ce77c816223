/*
 * Wraps a reflective constructor so it can be called with fewer arguments than it declares: a
 * bound receiver is always passed first and, in mode 0, a null is passed last. The constructor's
 * generic parameter types are trimmed to match before they reach the superclass, so the parameter
 * list seen there covers only the caller-supplied arguments.
 */
package com.cyletec;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import kotlin.collections.ArraysKt;

public final class ConstructorCaller extends ReflectedMember implements EmptyMarker3 {
    public final int mode;
    public final Object boundReceiver;

    public ConstructorCaller(Constructor constructor, Object boundReceiver, int mode) {
        super(constructor, constructor.getDeclaringClass(), null, sliceParameters(constructor.getGenericParameterTypes(), mode));
        this.mode = mode;
        this.boundReceiver = boundReceiver;
    }

    /**
     * Mode 1 drops the first parameter type; any other mode drops the first and the last one.
     */
    private static Type[] sliceParameters(Type[] genericParameterTypes, int mode) {
        // For parameters (A, B, C, D), mode 1 yields (B, C, D) and other modes yield (B, C); with
        // two or fewer parameters, other modes yield an empty array.
        if (mode == 1) {
            return (Type[]) ArraysKt.copyOfRange(genericParameterTypes, 1, genericParameterTypes.length);
        }
        if (genericParameterTypes.length <= 2) {
            return new Type[0];
        }
        return (Type[]) ArraysKt.copyOfRange(genericParameterTypes, 1, genericParameterTypes.length - 1);
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        int mode = this.mode;
        Object boundReceiver = this.boundReceiver;
        Member member = this.member;
        // getClass() throws NullPointerException for a null argument array before any work is
        // done.
        args.getClass();
        switch (mode) {
            // Every mode except 0, mode 1 included, takes this branch and appends no trailing
            // value.
            default: {
                FragmentResultHandler.checkArgumentCount(this, args);
                Constructor constructor = (Constructor) member;
                MultiTypeHolder holder = new MultiTypeHolder(2);
                holder.add2(boundReceiver);
                holder.addAllSpread(args);
                ArrayList list = (ArrayList) holder.payload;
                // Exceptions thrown by the constructor itself arrive wrapped in
                // InvocationTargetException.
                return constructor.newInstance(list.toArray(new Object[list.size()]));
            }
            case 0: {
                // Mode 0 passes a trailing null after the call arguments
                FragmentResultHandler.checkArgumentCount(this, args);
                Constructor constructor = (Constructor) member;
                MultiTypeHolder holder = new MultiTypeHolder(3);
                holder.add2(boundReceiver);
                holder.addAllSpread(args);
                holder.add2(null);
                ArrayList list = (ArrayList) holder.payload;
                return constructor.newInstance(list.toArray(new Object[list.size()]));
            }
        }
    }
}
