/*
 * Callable reference to MemberLoader.loadProperty, exposed as a two-argument function. invoke
 * casts its arguments to a loader and a property proto, null-checks both, and returns the loaded
 * property. The name, owner and JVM signature describe the referenced method for reflection.
 */
package com.cyletec;

import kotlin.jvm.functions.Function2;

public final class LoadPropertyReference extends CallableReferenceBase implements Function2 {
    /**
     * The shared instance passes 2, the arity of invoke.
     */
    public static final LoadPropertyReference INSTANCE = new LoadPropertyReference(2);

    public LoadPropertyReference(int i) {
        super(i);
    }

    @Override
    public final String getName() {
        return "loadProperty";
    }

    @Override
    public final Tagged5 getOwner() {
        return ReflectionAccess.factory.getOrCreateClass(MemberLoader.class);
    }

    @Override
    public final String getSignature() {
        return "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;";
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MemberLoader loader = (MemberLoader) obj;
        PropertyProto proto = (PropertyProto) obj2;
        loader.getClass();
        proto.getClass();
        return loader.loadProperty(proto);
    }
}
