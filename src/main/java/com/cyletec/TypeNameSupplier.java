/*
 * Lazily yields a name under BuiltinNames.builtinsPackage for a primitive type: its array type
 * name when kind is 0, and its plain type name for any other kind.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TypeNameSupplier extends Lambda implements Function0 {
    public final int kind;
    public final PrimitiveKind type;

    public TypeNameSupplier(PrimitiveKind type, int kind) {
        // Arity 0 matches the no-argument Function0 contract.
        super(0);
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BuiltinNames.builtinsPackage.child(this.type.getArrayTypeName());
            default:
                return BuiltinNames.builtinsPackage.child(this.type.getTypeName());
        }
    }
}
