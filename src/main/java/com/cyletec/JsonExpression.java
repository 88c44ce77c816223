/*
 * Builds expression trees in which each node is an operator name plus operand expressions. A tree
 * renders either as nested Object arrays, where literal operands become plain values, or as a
 * bracketed JSON-like string. Static helpers build the get, literal, match, rgba and case forms,
 * and equality and hashing cover the operator and all operands recursively.
 */
package com.cyletec;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsonExpression {

    public final String operator;
    public final JsonExpression[] operands;


    public JsonExpression(String string, JsonExpression... operands) {
        this.operator = string;
        this.operands = operands;
    }

    /**
     * Leaves both fields null: toArray then gives a one-element array holding null, and toString
     * gives ["null"].
     */
    public JsonExpression() {
        this.operator = null;
        this.operands = null;
    }

    public static JsonExpression get(String key) {
        LiteralValue literalValue = new LiteralValue(key);
        // The key is wrapped as a literal operand, so the node is the operator get with that one
        // operand.
        return new JsonExpression("get", literalValue);
    }

    public static JsonExpression[] concat(JsonExpression[] array1, JsonExpression[] array2) {
        // Example: arrays of length 1 and 4 give a 5-element array, with the second array copied
        // in starting at index 1.
        JsonExpression[] combinedArray = new JsonExpression[array1.length + array2.length];
        System.arraycopy(array1, 0, combinedArray, 0, array1.length);
        System.arraycopy(array2, 0, combinedArray, array1.length, array2.length);
        return combinedArray;
    }

    public static JsonExpression literal(Object value) {
        // Arrays of any kind, primitive ones included, are boxed element by element through
        // reflection; int[]{1, 2} becomes Object[]{1, 2} inside an ArrayLiteral under the operator
        // literal. A null value throws NullPointerException at getClass.
        if (value.getClass().isArray()) {
            int length = Array.getLength(value);
            Object[] objectArray = new Object[length];
            for (int i = 0; i < length; i++) {
                objectArray[i] = Array.get(value, i);
            }
            ArrayLiteral jsonLiteral = new ArrayLiteral(objectArray);
            return new JsonExpression("literal", jsonLiteral);
        } else if (!(value instanceof JsonExpression)) {
            return new LiteralValue(value);
        } else {
            // An expression passed as a value is rejected through RuntimeErrors.throwRuntime.
            RuntimeErrors.throwRuntime("Can\'t convert an expression to a literal");
            return null;
        }
    }

    public static JsonExpression match(LiteralValue input, JsonExpression fallback, DispatchHolder... stops) {
        // Operands run in this order: input first, then the flattened stops, with fallback
        // appended last.
        JsonExpression[] operands = concat(new JsonExpression[]{input}, DispatchHolder.flattenPairs(stops));
        operands = concat(operands, new JsonExpression[]{fallback});
        return new JsonExpression("match", operands);
    }

    public static JsonExpression rgba(Number r, Number g, Number b, Number a) {
        LiteralValue rExpression = new LiteralValue(r);
        LiteralValue gExpression = new LiteralValue(g);
        LiteralValue bExpression = new LiteralValue(b);
        LiteralValue aExpression = new LiteralValue(a);
        return new JsonExpression("rgba", rExpression, gExpression, bExpression, aExpression);
    }

    public static DispatchHolder caseClause(Object test, Object result) {
        // test and result become the holder's primary and secondary values.
        DispatchHolder stop = new DispatchHolder(15, false);
        stop.primary = test;
        stop.secondary = result;
        return stop;
    }

    public static JsonExpression caseOf(JsonExpression... cases) {
        return new JsonExpression("case", cases);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof JsonExpression)) {
            return false;
        }

        JsonExpression that = (JsonExpression) o;

        // Two null operators count as equal, and a null operator never equals a non-null one.
        if (!(operator != null ? operator.equals(that.operator) : that.operator == null)) {
            return false;
        }
        // deepEquals compares operands element by element with their own equals, so nested trees
        // compare by structure.
        return Arrays.deepEquals(operands, that.operands);

    }

    @Override
    public int hashCode() {
        int result = operator != null ? operator.hashCode() : 0;
        // Arrays.hashCode calls each operand's hashCode, which recurses into nested expressions
        // and agrees with equals.
        result = 31 * result + Arrays.hashCode(operands);
        return result;
    }

    public Object[] toArray() {
        List<Object> valuesArray = new ArrayList<>();

        valuesArray.add(operator);

        if (operands != null) {
            for (JsonExpression expression : operands) {
                // Literal operands contribute their raw value, and any other operand contributes
                // its own nested array.
                if (expression instanceof LiteralExpression) {
                    valuesArray.add(((LiteralExpression) expression).toValue());
                } else {
                    valuesArray.add(expression.toArray());
                }
            }
        }

        return valuesArray.toArray();
    }

    @Override
    public String toString() {
        // The operator is quoted, and each operand follows after ", " using its own toString;
        // caseOf with no cases gives ["case"], since an empty operands array adds nothing.
        StringBuilder string = new StringBuilder("[\"");

        string.append(operator);

        string.append("\"");
        if (operands != null) {
            for (JsonExpression expression : operands) {
                string.append(", ").append(expression.toString());
            }
        }

        string.append("]");

        return string.toString();
    }
}
