/*
 * A singleton function reference that, when invoked with a ProtoFunction and a second argument,
 * calls loadFunction on the first with the second. Its name, owner class and JVM signature
 * describe that target for reflection.
 */
package com.cyletec;

import kotlin.jvm.functions.Function2;

public final class LoadFunctionReference extends wt3 implements Function2 {
    public static final LoadFunctionReference instance = new LoadFunctionReference(2);

    public LoadFunctionReference(int i) {
        super(i);
    }

    @Override
    public final String getName() {
        return "loadFunction";
    }

    @Override
    public final Tagged5 getOwner() {
        return TypeTokens.factory.getOrCreateKotlinClass(ProtoFunction.class);
    }

    @Override
    public final String getSignature() {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProtoFunction protoFunction = (ProtoFunction) obj;
        dk7 function = (dk7) obj2;
        // Calling getClass() on each argument throws NullPointerException for a null before
        // loadFunction is reached.
        protoFunction.getClass();
        function.getClass();
        return protoFunction.loadFunction(function);
    }
}
