package com.cyletec;

import java.lang.reflect.Field;
import java.util.function.Predicate;

/**
 * One predicate class for several stream filters; the mode picks the test: 1 keeps the fields
 * that hold enum constants, 2 the fields carrying @JsonEnumDefaultValue.
 */
public final class IntentPredicate implements Predicate {
    public final int mode;

    public IntentPredicate(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean test(Object value) {
        switch (mode) {
            case 1:
                return ((Field) value).isEnumConstant();
            case 2:
                return JsonEnumDefaultValueFinder.isDefaultValueField((Field) value);
            default:
                throw new IllegalStateException("IntentPredicate mode " + mode);
        }
    }
}
