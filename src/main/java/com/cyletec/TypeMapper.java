/*
 * Kotlin one-argument function whose mode, fixed at construction, chooses how a value is mapped
 * using the owner's search parameters. Modes 0 and 1 take an integer index and resolve it to a
 * ClassKey through the name resolver before loading or resolving a type. Any other mode reads a
 * value out of a ProtoMessage2 according to its flags.
 */
package com.cyletec;

import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TypeMapper extends Lambda implements Function1 {
    public final int mode;
    public final ModelOwner owner;

    public TypeMapper(ModelOwner owner, int type) {
        // Passing 1 to Lambda declares an arity of one, which matches Function1.
        super(1);
        this.mode = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Object referenceType = null;
        ModelOwner modelOwner = this.owner;
        switch (i) {
            case 0:
                int index = ((Number) obj).intValue();
                ConnectionSearchParams connectionSearchParams = modelOwner.searchParams;
                ClassKey classKey = ExecutorFactory.resolveClassId((StringResolver) connectionSearchParams.nameResolver, index);
                boolean isNative = classKey.isNative;
                ServiceRegistry serviceRegistry = (ServiceRegistry) connectionSearchParams.registry;
                // Native keys are loaded through the model loader, and all other keys go to
                // TypeFactory.resolve, so mode 0 returns whatever either call gives.
                if (isNative) {
                    ClassModelLoader modelLoader = (ClassModelLoader) serviceRegistry.loader;
                    Set set = ClassModelLoader.SUPPORTED;
                    referenceType = modelLoader.loadModel(classKey, null);
                } else {
                    referenceType = TypeFactory.resolve((TypeResolver) serviceRegistry.resolver, classKey);
                }
                return referenceType;
            case 1:
                int index2 = ((Number) obj).intValue();
                ConnectionSearchParams connectionSearchParams2 = modelOwner.searchParams;
                ClassKey classKey2 = ExecutorFactory.resolveClassId((StringResolver) connectionSearchParams2.nameResolver, index2);
                // Mode 1 yields null for native keys and for classifiers that are not
                // ClassTypeReference, so it returns only class references.
                if (!classKey2.isNative) {
                    TypeResolver typeResolver = (TypeResolver) ((ServiceRegistry) connectionSearchParams2.registry).resolver;
                    typeResolver.getClass();
                    TypeClassifier classifier = TypeFactory.resolve(typeResolver, classKey2);
                    if (classifier instanceof ClassTypeReference) {
                        referenceType = (ClassTypeReference) classifier;
                    }
                }
                return referenceType;
            default:
                ProtoMessage2 protoMessage2 = (ProtoMessage2) obj;
                protoMessage2.getClass();
                Decoder decoder = (Decoder) modelOwner.searchParams.decoder;
                int flags = protoMessage2.flags;
                // Bit 256 marks a stored direct value and bit 512 an encoded value to decode. Bit
                // 256 is checked first, so flags of 768 return the direct value, and flags with
                // neither bit set return null.
                if ((flags & 256) == 256) {
                    referenceType = protoMessage2.directValue;
                } else if ((flags & 512) == 512) {
                    referenceType = decoder.decode(protoMessage2.encodedValue);
                }
                return referenceType;
        }
    }
}
