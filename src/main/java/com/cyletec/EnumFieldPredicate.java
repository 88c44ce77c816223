package com.cyletec;

import java.lang.reflect.Field;
import java.util.function.Predicate;

/**
 * Keeps the fields of an enum class that hold the given constant (mode 9).
 */
public final class EnumFieldPredicate implements Predicate {
    public final Enum constant;
    public final int mode;

    public EnumFieldPredicate(Enum constant, int mode) {
        this.constant = constant;
        this.mode = mode;
    }

    @Override
    public boolean test(Object value) {
        switch (mode) {
            case 9:
                return JsonEnumDefaultValueFinder.isConstantField(constant, (Field) value);
            default:
                throw new IllegalStateException("EnumFieldPredicate mode " + mode);
        }
    }
}
