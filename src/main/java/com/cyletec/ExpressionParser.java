/*
 * Turns a nested Object[] form, an operator string followed by arguments, into a tree of parsers
 * and wrapped literals. build then turns that tree into a JsonExpression with the same nesting.
 * While parsing, a string argument equal to str marks a match, and the next float literal is
 * replaced by i. Both flags live in static fields, so they carry across nested parsers and across
 * separate constructions.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public final class ExpressionParser implements Expression2 {
    public static boolean targetMatched;
    public static boolean insideCase;
    public final ArrayList children = new ArrayList();
    public final Object[] elements;
    public String operator;

    public ExpressionParser(Object[] objArr, int i, String str) {
        this.elements = objArr;
        // An empty array, or one not starting with a string, leaves operator unset and children
        // empty, so build then throws UninitializedPropertyAccessException.
        if (ArraysKt.firstOrNull(objArr) instanceof String) {
            Object first = ArraysKt.firstOrNull(objArr);
            this.operator = (String) first;
            if (this.operator.equals("case")) {
                ExpressionParser.insideCase = true;
            }
            this.children.clear();
            Object[] rest = ArrayExtensions.dropFirst(objArr);
            int length = rest.length;
            int i2 = 0;
            while (i2 < length) {
                Object obj = rest[i2];
                if (obj instanceof Object[]) {
                    this.children.add(new ExpressionParser((Object[]) obj, i, str));
                } else {
                    if (obj instanceof String) {
                        if (obj.equals(str)) {
                            ExpressionParser.targetMatched = true;
                        }
                        obj = new LiteralValue((String) obj);
                    } else {
                        if (obj instanceof Float) {
                            float floatValue;
                            // After the target, a number is replaced by the given value unless inside a "case".
                            if (ExpressionParser.targetMatched) {
                                // Inside a case, the first float after a match is kept and the
                                // next one is replaced. Example with i 9 and str t: case, [==,
                                // [get, k], t], 5.0, 7.0 gives case with 5.0 and 9.0.
                                if (ExpressionParser.insideCase) {
                                    ExpressionParser.insideCase = false;
                                    floatValue = ((Number) obj).floatValue();
                                } else {
                                    floatValue = (float) i;
                                    ExpressionParser.targetMatched = false;
                                }
                            } else {
                                floatValue = ((Number) obj).floatValue();
                            }
                            obj = new LiteralValue(Float.valueOf(floatValue));
                        } else if (obj instanceof Boolean) {
                            obj = new LiteralValue((Boolean) obj);
                        } else {
                            // Any other type, including Double, Integer or null, throws.
                            throw new UnsupportedOperationException(StringUtils.concat("Literal type not supported: ", obj != null ? obj.getClass().getName() : null));
                        }
                    }
                    this.children.add(new ExpressionWrapper((LiteralValue) obj));
                }
                i2++;
            }
        }
    }

    public final JsonExpression build() {
        ArrayList arrayList = new ArrayList();
        if (!this.children.isEmpty()) {
            Iterator it = this.children.iterator();
            while (it.hasNext()) {
                Expression2 expression2 = (Expression2) it.next();
                if (expression2 instanceof ExpressionParser) {
                    arrayList.add(((ExpressionParser) expression2).build());
                } else if (expression2 instanceof ExpressionWrapper) {
                    arrayList.add(((ExpressionWrapper) expression2).literal);
                } else {
                    // A child of any other type reports the error, and the whole build returns
                    // null.
                    HelperDispatcher.reportError("Expression type not supported: " + expression2.getClass().getName());
                    return null;
                }
            }
        }
        Object[] array = arrayList.toArray(new JsonExpression[arrayList.size()]);
        JsonExpression[] jsonExpressionArr = (JsonExpression[]) array;
        String str = this.operator;
        if (str != null) {
            Object[] copyOf = Arrays.copyOf(jsonExpressionArr, jsonExpressionArr.length);
            return new JsonExpression(str, (JsonExpression[]) copyOf);
        }
        Intrinsics.throwUninitializedPropertyAccessException("operator");
        throw null;
    }
}
