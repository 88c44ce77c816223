/*
 * Function reference that exposes TypeNameUtil.typeToString as a Function1. The shared INSTANCE
 * carries the target name and JVM signature.
 */
package com.cyletec;

import java.lang.reflect.Type;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TypeToStringFunction extends FunctionReferenceImpl implements Function1 {
    public static final TypeToStringFunction INSTANCE = new TypeToStringFunction(1, TypeNameUtil.class, "typeToString",
            "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;", 1);

    public TypeToStringFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Type type = (Type) obj;
        // getClass rejects a null argument with a NullPointerException before delegating.
        type.getClass();
        return TypeNameUtil.typeToString(type);
    }
}
