/*
 * Three kinds of type bound: for subtyping, for incorporation, and from an expression.
 */
package com.cyletec;

public enum TypeBoundKind {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}
