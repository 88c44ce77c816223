/*
 * Wraps a reflected Method or Field. kind is 1 for the method constructors and 0 for the field
 * one, and invoke2 checks arguments itself only for kind 0. call stores the last argument into the
 * field, taking the first argument as receiver when an owner class is set. invokeTarget calls the
 * method and maps a void return to Unit.
 */
package com.cyletec;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.collections.ArraysKt;

public abstract class ReflectiveCallable extends ReflectedMember {
    public int kind;
    public final boolean returnsVoid;

    public ReflectiveCallable(Method method, boolean z, Type[] typeArr) {
        // The declaring class becomes the owner only when z is true, so call then takes the
        // receiver from the first argument.
        super(method, method.getGenericReturnType(), z ? method.getDeclaringClass() : null, typeArr);
        this.kind = 1;
        this.returnsVoid = method.getGenericReturnType().equals(Void.TYPE);
    }

    @Override
    public void invoke2(Object[] objArr) {
        switch (this.kind) {
            case 0:
                objArr.getClass();
                CoroutineUtils2.checkArgumentCount(this, objArr);
                // For kind 0, returnsVoid holds the constructor's z flag rather than a return type
                // test, and when set a null last argument is reported.
                if (this.returnsVoid && ArraysKt.last(objArr) == null) {
                    Logger2.illegalArgument("null is not allowed as a value for this property.");
                    return;
                }
                return;
            default:
                super.invoke2(objArr);
                return;
        }
    }

    @Override
    public Object call(Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        objArr.getClass();
        invoke2(objArr);
        ((Field) this.member).set(this.ownerClass != null ? ArraysKt.first(objArr) : null, ArraysKt.last(objArr));
        return Unit.INSTANCE;
    }

    public Object invokeTarget(Object obj, Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        objArr.getClass();
        // Method.invoke receives a fresh copy of the argument array.
        Object invoke = ((Method) this.member).invoke(obj, Arrays.copyOf(objArr, objArr.length));
        if (this.returnsVoid) {
            return Unit.INSTANCE;
        }
        return invoke;
    }

    public ReflectiveCallable(Field field, boolean z, boolean z2) {
        super(field, Void.TYPE, z2 ? field.getDeclaringClass() : null, new Type[]{field.getGenericType()});
        this.kind = 0;
        this.returnsVoid = z;
    }

    public ReflectiveCallable(Method method, boolean bl, int n) {
        // When bit 2 of n is set, the receiver flag follows the method: a non-static method gives
        // true. Example: n = 2 on a static method gives false, so there is no owner class.
        this(method, (n & 2) != 0 ? !Modifier.isStatic(method.getModifiers()) : bl, method.getGenericParameterTypes());
    }
}
