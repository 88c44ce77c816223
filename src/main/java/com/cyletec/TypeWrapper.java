/*
 * Type value wrapping an element; getType2 returns the wrapped TypedElement's own type, using the
 * passed context only for a null check.
 */
package com.cyletec;

public final class TypeWrapper extends AbstractType {
    public TypeWrapper(TypedElement wildcardType) {
        super(wildcardType);
    }

    @Override
    public final AbstractTypeSignature getType2(ModuleContext unrolledToken) {
        unrolledToken.getClass();
        return ((TypedElement) this.value).getType();
    }

    /**
     * Accepts any value, but getType2 casts it to TypedElement and throws ClassCastException for
     * anything else.
     */
    public TypeWrapper(Object o) {
        super(o);
    }
}
