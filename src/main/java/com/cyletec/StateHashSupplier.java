/*
 * Supplier whose kind selects one of two results from a StateOwner2. Kind 0 asks the owner's
 * factory for a new object. Any other kind computes a structural hash from the owner's name, its
 * type parameters, and the name and kind of each element.
 */
package com.cyletec;

import java.util.Arrays;

public final class StateHashSupplier implements ValueSupplier {

    public final int kind;

    public final StateOwner2 owner;

    public StateHashSupplier(StateOwner2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        StateOwner2 owner = this.owner;
        switch (kind) {
            case 0:
                return owner.factory.create();
            default:
                TypeDescriptor3[] typeParameters = (TypeDescriptor3[]) owner.typeParameters.getValue();
                // Throws NullPointerException if the owner yields a null type-parameter array,
                // before any hashing starts.
                typeParameters.getClass();
                int result = owner.getName().hashCode() * 31 + Arrays.hashCode(typeParameters);

                // Hash of the element names
                int remaining = owner.getElementCount();
                int namesHash = 1;
                while (remaining > 0) {
                    // Counting remaining down while indexing getElementCount() - remaining visits
                    // the elements in order; e.g. with 3 elements the indices are 0, 1, 2.
                    TypeDescriptor3 element = owner.getElement(owner.getElementCount() - remaining);
                    remaining--;
                    String name = element.getName();
                    namesHash = namesHash * 31 + (name != null ? name.hashCode() : 0);
                }

                // Hash of the element kinds
                remaining = owner.getElementCount();
                int kindsHash = 1;
                while (remaining > 0) {
                    TypeKind elementKind = owner.getElement(owner.getElementCount() - remaining).getKind();
                    remaining--;
                    kindsHash = kindsHash * 31 + (elementKind != null ? elementKind.hashCode() : 0);
                }

                // Combines the three parts with the multiplier 31, as List.hashCode does. A null
                // name or kind contributes 0 rather than throwing.
                return (result * 31 + namesHash) * 31 + kindsHash;
        }
    }
}
