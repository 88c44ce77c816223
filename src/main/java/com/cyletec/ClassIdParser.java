/*
 * Splits a class name into a function kind and an arity. It picks the first FunctionKind whose
 * package equals packageFqName and whose class-name prefix starts name, then reads the rest of the
 * name as a decimal number. It returns null when no kind matches, when the suffix is empty, or
 * when the suffix holds a non-digit. For example, prefix P and name P12 give arity 12.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ClassIdParser {
    public static FunctionKindArity parseClassId(String name, QualifiedPackageName packageFqName) {
        Object kotlinClassId;
        packageFqName.getClass();
        FunctionKind[] $this$firstOrNull$iv = FunctionKind.values();
        int $i$f$firstOrNull = 0;
        int length = $this$firstOrNull$iv.length;
        int $i$f$firstOrNull2 = 0;
        // The search runs in enum declaration order, so when two kinds match, the earlier-declared
        // one wins.
        while (true) {
            if ($i$f$firstOrNull2 >= length) {
                kotlinClassId = null;
                break;
            }
            Object element$iv = $this$firstOrNull$iv[$i$f$firstOrNull2];
            FunctionKind functionClassKind = (FunctionKind) element$iv;
            if (Intrinsics.areEqual(functionClassKind.getPackageFqName(), packageFqName) && StringsKt.startsWith(name, functionClassKind.getClassNamePrefix(), false)) {
                kotlinClassId = element$iv;
                break;
            }
            $i$f$firstOrNull2++;
        }
        FunctionKind functionClassKind2 = (FunctionKind) kotlinClassId;
        if (functionClassKind2 == null) {
            return null;
        }
        String string = name.substring(functionClassKind2.getClassNamePrefix().length());
        Integer integrElsIntOrNull = null;
        if (string.length() != 0) {
            int i = 0;
            int i2 = string.length();
            while (true) {
                // Reaching the end of the suffix means every character was a digit, so i is the
                // arity.
                if (!($i$f$firstOrNull < i2)) {
                    integrElsIntOrNull = Integer.valueOf(i);
                    break;
                }
                // Only ASCII digits count as arity digits
                int digit = string.charAt($i$f$firstOrNull) - 48;
                if (digit < 0 || digit >= 10) {
                    break;
                }
                // Accumulates in base 10 with int arithmetic: suffix 12 gives 1, then 12. Digit
                // runs beyond the int range wrap.
                i = (i * 10) + digit;
                $i$f$firstOrNull++;
            }
        }
        Integer num = integrElsIntOrNull;
        if (num == null) {
            return null;
        }
        return new FunctionKindArity(functionClassKind2, num.intValue());
    }
}
