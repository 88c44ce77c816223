/*
 * Wraps a constant and records which constructor built it. That record lets the constant map to a
 * primitive type and print with a conversion suffix.
 */
package com.cyletec;

final public class ExpressionConstant extends DelegatingType {
    /**
     * Set by the constructor used: 0 for an Object, 1 for a double and 2 for a float. Both methods
     * switch on it.
     */
    public final int kind;
    public ExpressionConstant(Object value) {
        super(value);
        this.kind = 0;
    }
    @Override
    public final ScopeBase toExpression(TypeModule module) {
        int kind = this.kind;
        // Kind 0 maps to BOOLEAN, and any kind other than 0 or 1 falls through to FLOAT.
        switch (kind) {
            case 0 :
                return module.builtInTypes().primitiveType(PrimitiveTypeKind.BOOLEAN);
            case 1 :
                return module.builtInTypes().primitiveType(PrimitiveTypeKind.DOUBLE);
            default :
                return module.builtInTypes().primitiveType(PrimitiveTypeKind.FLOAT); }
    }
    @Override
    public String toString() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 1 :
                return ((Number)value).doubleValue() + ".toDouble()";
            case 2 :
                return ((Number)value).floatValue() + ".toFloat()";
            default :
                return super.toString(); }
    }
    public ExpressionConstant(float value) {
        super(Float.valueOf(value));
        this.kind = 2;
    }
    public ExpressionConstant(double value) {
        super(value);
        this.kind = 1;
    }
}
