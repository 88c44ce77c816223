package com.cyletec;

/**
 * An expression operand that stands for a plain value; JsonExpression.toArray puts the value
 * itself in place of a nested array. Written from its callers.
 */
public interface LiteralExpression {

    Object toValue();

    default Object getValue() {
        return toValue();
    }
}
