/*
 * Type made of a lower and an upper bound, with the lower bound serving as the delegate.
 * replaceAttributes and wrap rebuild only the lower bound and keep the upper one, while
 * nullability changes apply to both bounds. createDelegateFor and wrapDelegate both go through
 * getDelegateFor, which null-checks its argument and returns a new instance with the same bounds.
 */
package com.cyletec;

import java.util.Objects;

public final class FlexibleBoundsType extends DelegatingSource {
    public final TypeBase lowerBound;
    public final TypeBase upperBound;

    public FlexibleBoundsType(TypeBase typeBase, TypeBase typeBase2) {
        // Both bounds are required; getClass() throws on null.
        typeBase.getClass();
        typeBase2.getClass();
        this.lowerBound = typeBase;
        this.upperBound = typeBase2;
    }

    @Override
    public final ClassifierDescriptor createDelegateFor(DefaultInstance defaultInstance) {
        return getDelegateFor(defaultInstance);
    }

    @Override
    public final TypeBase makeNullable(boolean z) {
        return makeNullableInternal(z);
    }

    @Override
    public final TypeBase replaceAttributes(TypeAttributeSet typeAttributeSet) {
        typeAttributeSet.getClass();
        return new FlexibleBoundsType(this.lowerBound.replaceAttributes(typeAttributeSet), this.upperBound);
    }

    @Override
    public final TypeBase getDelegate() {
        return this.lowerBound;
    }

    @Override
    public final TypeBase wrapDelegate(DefaultInstance defaultInstance) {
        return getDelegateFor(defaultInstance);
    }

    @Override
    public final DelegatingSource wrap(TypeBase typeBase) {
        return new FlexibleBoundsType(typeBase, this.upperBound);
    }

    @Override
    public final FlexibleBoundsType makeNullableInternal(boolean z) {
        return new FlexibleBoundsType(this.lowerBound.makeNullable(z), this.upperBound.makeNullable(z));
    }

    @Override
    public final FlexibleBoundsType getDelegateFor(DefaultInstance defaultInstance) {
        defaultInstance.getClass();
        return new FlexibleBoundsType(Objects.requireNonNull(this.lowerBound), Objects.requireNonNull(this.upperBound));
    }
}
