/*
 * Wraps a reflected Method together with its annotation list and answers AnnotatedMemberInfo
 * queries from these captured values; the return class is read once in the constructor.
 */
package com.cyletec;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public abstract class ReflectedMethodInfo implements AnnotatedMemberInfo {
    public final List annotations;
    public final Method method;
    public final Class returnClass;

    public ReflectedMethodInfo(Method method, List annotations) {
        this.method = method;
        this.annotations = annotations;
        Class<?> returnType = method.getReturnType();
        this.returnClass = returnType;
    }

    @Override
    public final Member getMember() {
        return null;
    }

    @Override
    public final List getAnnotations() {
        return this.annotations;
    }

    @Override
    public final Type getReturnType() {
        // Returns the raw return class, so generic type arguments are not reported.
        return this.returnClass;
    }
}
