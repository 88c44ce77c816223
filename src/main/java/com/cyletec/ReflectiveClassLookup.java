/*
 * Lazily computes one reflective fact about a class descriptor, picked by kind when invoke runs.
 * Kind 0 fetches the singleton instance of an object declaration from a static field. Kind 1
 * builds the supertype list, and any other kind wraps the declared type parameters. The data field
 * supplies the descriptor, and owner supplies the Java class and is handed to the wrappers created
 * here. Nothing is cached, so every invoke repeats the work, and any exception, checked or not,
 * leaves invoke unchanged.
 */
package com.cyletec;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class ReflectiveClassLookup extends Lambda implements Function0 {
    public final int kind;
    public final ClassData data;
    public final ReflectedClass owner;

    public ReflectiveClassLookup(ClassData data, ReflectedClass owner, int kind) {
        super(0);
        this.kind = kind;
        this.data = data;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        try {
            Field field;
            switch (this.kind) {
                case 0:
                    ReflectedClass ownerClass = this.owner;
                    Class javaClass = ownerClass.javaClass;
                    ClassData classData = this.data;
                    Node2 descriptor = classData.getDescriptor();
                    ClassKind objectKind = ClassKind.OBJECT;
                    // Only object declarations have an instance; a class of any other kind yields
                    // null rather than an error.
                    if (descriptor.getKind() != objectKind) {
                        return null;
                    }
                    if (descriptor.isCompanionObject()) {
                        LinkedHashSet classIds = CompanionObjectMapping.classIds;
                        // A companion that is not a mapped intrinsic one is read from a static
                        // field on the enclosing class named after the companion; a mapped
                        // intrinsic companion, like any plain object, is read from its own
                        // INSTANCE field.
                        if (!CompanionObjectChecks.isMappedIntrinsicCompanionObject(descriptor)) {
                            field = javaClass.getEnclosingClass().getDeclaredField(descriptor.getName().asString());
                        } else {
                            field = javaClass.getDeclaredField("INSTANCE");
                        }
                    } else {
                        field = javaClass.getDeclaredField("INSTANCE");
                    }
                    // The field is static, so get takes null as its receiver; NoSuchFieldException
                    // or IllegalAccessException from these lookups reach the catch below.
                    Object instance = field.get(null);
                    // Dereferencing makes a null field value fail here with NullPointerException
                    // instead of being returned.
                    instance.getClass();
                    return instance;
                case 1:
                    // Supertypes keep their declared order, and each becomes a ReflectedType
                    // paired with a DeferredReflectionCall of kind 1 that carries the same
                    // supertype, data and owner.
                    Collection supertypes = this.data.getDescriptor().getTypeConstructor().getSupertypes();
                    supertypes.getClass();
                    ArrayList types = new ArrayList(supertypes.size());
                    Iterator iterator = supertypes.iterator();
                    while (iterator.hasNext()) {
                        AbstractTypeSignature supertype = (AbstractTypeSignature) iterator.next();
                        types.add(
                                new ReflectedType(
                                        Objects.requireNonNull(supertype),
                                        new DeferredReflectionCall(supertype, this.data, this.owner, 1)));
                    }
                    Node2 classDescriptor = this.data.getDescriptor();
                    FqName packageName = BuiltIns.PACKAGE_NAME;
                    // Any and Nothing themselves never get the implicit Any supertype appended.
                    if (!BuiltIns.classFqNameEquals(classDescriptor, StandardFqNames.any)
                            && !BuiltIns.classFqNameEquals(classDescriptor, StandardFqNames.nothing)) {
                        // Only interface and annotation supertypes so far: add the implicit root type.
                        Iterator typeIterator = types.iterator();
                        while (typeIterator.hasNext()) {
                            ClassKind kind =
                                    DescriptorUtils.getClassDescriptorForType(((ReflectedType) typeIterator.next()).type).getKind();
                            kind.getClass();
                            // The first supertype that is neither an interface nor an annotation
                            // class ends the scan and returns without adding Any. A class
                            // extending a base class returns at that base, while a class whose
                            // only supertype is an interface falls through and gets Any appended
                            // after it.
                            if (kind != ClassKind.INTERFACE
                                    && kind != ClassKind.ANNOTATION_CLASS) {
                                return ListUtils.compact(types);
                            }
                        }
                        types.add(new ReflectedType(BuiltInsLookup.getBuiltIns(this.data.getDescriptor()).getAnyType(), AnySupertypeLambda.INSTANCE));
                    }
                    // Reached for Any and Nothing, and after the Any type was appended.
                    return ListUtils.compact(types);
                default:
                    Iterable typeParameters = this.data.getDescriptor().getDeclaredTypeParameters();
                    typeParameters.getClass();
                    // Capacity is the iterable's size when it is a Collection, otherwise 10.
                    ArrayList parameters = new ArrayList(CollectionsKt.collectionSizeOrDefault(typeParameters, 10));
                    Iterator paramIterator = typeParameters.iterator();
                    while (paramIterator.hasNext()) {
                        // Each type parameter is wrapped with the same owner, in declared order.
                        parameters.add(
                                new ReflectedTypeParameter(
                                        this.owner,
                                        Objects.requireNonNull((TypeParameter) paramIterator.next())));
                    }
                    return parameters;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never completes; it only lets the compiler
            // see the branch end.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
