/*
 * Compares two AbstractTypeSignature values by their type constructors: matchesStrict tests
 * equivalence with axioms from ExifOrientationKt.e(false, ...), and matchesLoose tests subtyping
 * with e(true, ...), both using the shared options.
 */
package com.cyletec;

public final class ShapeComparator implements ConfigHolder7 {
    public final xy4 options = xy4.a;
    public final vv6 cache = new vv6(vv6.d);

    public final boolean matchesStrict(AbstractTypeSignature a, AbstractTypeSignature b) {
        // getClass() makes a null argument throw NullPointerException.
        a.getClass();
        b.getClass();
        r8a equalityAxioms = ExifOrientationKt.e(false, this.options, 6);
        wda typeConstructor = a.getTypeConstructor();
        wda typeConstructor2 = b.getTypeConstructor();
        return MultiFunctionHandler.areEquivalentTypes(equalityAxioms, typeConstructor, typeConstructor2);
    }

    public final boolean matchesLoose(AbstractTypeSignature a, AbstractTypeSignature b) {
        a.getClass();
        b.getClass();
        r8a equalityAxioms = ExifOrientationKt.e(true, this.options, 6);
        wda typeConstructor = a.getTypeConstructor();
        wda typeConstructor2 = b.getTypeConstructor();
        return MultiFunctionHandler.isSubtype(MultiFunctionHandler.kindOne, equalityAxioms, typeConstructor, typeConstructor2);
    }
}
