/*
 * Models a simple type built from a constructor, an argument list, a nullability flag and a lazily
 * computed delegate, plus a refiner function. Refinement applies the refiner and keeps this object
 * when it returns null. A nullability change wraps this in NullableTypeWrapper, and an annotation
 * change wraps it in ClassIndexedType, so the object itself is never altered after construction.
 */
package com.cyletec;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;

public final class ExpandedSimpleType extends TypeBase {
    public final List arguments;
    public final TypeAliasScope constructor;
    public final Lazy delegate;
    public final boolean nullable;
    public final Function1 refiner;

    public ExpandedSimpleType(TypeAliasScope typeAliasScope, List arguments, boolean nullable, Lazy delegate, Function1 refiner) {
        // The getClass calls reject null for the constructor, arguments and delegate; refiner is
        // not checked.
        typeAliasScope.getClass();
        arguments.getClass();
        delegate.getClass();
        this.constructor = typeAliasScope;
        this.arguments = arguments;
        this.nullable = nullable;
        this.delegate = delegate;
        this.refiner = refiner;
        // A delegate that is an ErrorTypeBase is refused unless it is also an ErrorTypeMarker.
        if ((delegate instanceof ErrorTypeBase) && !(delegate instanceof ErrorTypeMarker)) {
            throw new IllegalStateException("SimpleTypeImpl should not be created for error type: " + this.delegate + "\n" + this.constructor);
        }
    }

    @Override
    public final Lazy getDelegate() {
        return this.delegate;
    }

    @Override
    public final List getArguments() {
        return this.arguments;
    }

    @Override
    public final ClassIndex getAnnotations() {
        // Annotations are always the empty index; the indexer call only rejects a null static
        // field.
        ClassIndex.indexer.getClass();
        return ClassIndex.EMPTY;
    }

    @Override
    public final TypeAliasScope getConstructor() {
        return this.constructor;
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.nullable;
    }

    @Override
    public final AbstractTypeSignature refineSimple(DefaultInstance defaultInstance) {
        defaultInstance.getClass();
        TypeBase typeBaseInvoke = (TypeBase) this.refiner.invoke(defaultInstance);
        return typeBaseInvoke == null ? this : typeBaseInvoke;
    }

    @Override
    public final ClassifierDescriptor refineWrapped(DefaultInstance defaultInstance) {
        defaultInstance.getClass();
        TypeBase typeBaseInvoke = (TypeBase) this.refiner.invoke(defaultInstance);
        return typeBaseInvoke == null ? this : typeBaseInvoke;
    }

    @Override
    public final TypeBase makeNullableAs(boolean z) {
        // The same nullability returns this unchanged; otherwise flag 1 wraps it as nullable and
        // flag 0 as not-null.
        if (z == this.nullable) {
            return this;
        }
        if (z) {
            return new NullableTypeWrapper(this, 1);
        }
        return new NullableTypeWrapper(this, 0);
    }

    @Override
    public final TypeBase replaceAnnotationsAs(ClassIndex classIndex) {
        classIndex.getClass();
        return classIndex.isEmpty() ? this : new ClassIndexedType(this, classIndex);
    }
}
