package com.cyletec;

import java.util.Objects;

/**
 * A literal operand of a JsonExpression: a string, number or boolean taken as it is. Written from
 * its callers (JsonExpression, ExpressionParser, PoiLayerStyleJob).
 */
public class LiteralValue extends JsonExpression implements LiteralExpression {

    protected final Object literal;

    public LiteralValue(Object literal) {
        this.literal = literal;
    }

    @Override
    public Object toValue() {
        return this.literal;
    }

    @Override
    public Object[] toArray() {
        return new Object[]{"literal", this.literal};
    }

    @Override
    public String toString() {
        return this.literal instanceof String ? "\"" + this.literal + "\"" : String.valueOf(this.literal);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LiteralValue)) {
            return false;
        }
        return Objects.equals(this.literal, ((LiteralValue) o).literal);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.literal);
    }
}
