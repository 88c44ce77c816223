/*
 * Binds an FqName to a value under a type signature that goes to the superclass. kind records
 * whether the value is a Node2 (kind 0) or a ContextOwner (kind 1). getBinding returns the same
 * field for both kinds, and toString is the only place where kind changes the output.
 */
package com.cyletec;

public final class TypedContext extends KeysetWrapper implements BoundContext {
    public final FqName binding;
    public final Object value;
    public final int kind;

    public TypedContext(Node2 node, AbstractTypeSignature typeSignature, FqName binding) {
        this.kind = 0;
        // Fails with NullPointerException on a null signature before the superclass receives it.
        typeSignature.getClass();
        super(typeSignature);
        this.value = node;
        this.binding = binding;
    }

    public TypedContext(ContextOwner owner, AbstractTypeSignature typeSignature, FqName binding) {
        this.kind = 1;
        typeSignature.getClass();
        super(typeSignature);
        this.value = owner;
        this.binding = binding;
    }

    public final FqName getBinding() {
        switch (this.kind) {
            case 0:
                return this.binding;
            default:
                return this.binding;
        }
    }

    @Override
    public final String toString() {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                Node2 node = (Node2) obj;
                return getType() + ": Ctx { " + node + " }";
            default:
                // Kind 1 output has no type prefix.
                return "Cxt { " + ((ContextOwner) obj) + " }";
        }
    }
}
