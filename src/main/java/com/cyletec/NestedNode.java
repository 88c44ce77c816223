/*
 * JSON expression node built from a string and child expressions, adding no behavior.
 */
package com.cyletec;

public final class NestedNode extends JsonExpression {
    public NestedNode(String str, JsonExpression[] children) {
        super(str, children);
    }
}
