/*
 * Reflection helpers around Jackson's JsonEnumDefaultValue annotation. They test whether a static
 * field holds a given enum constant and whether a field carries the annotation.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

import java.lang.reflect.Field;
import java.util.Arrays;

public class JsonEnumDefaultValueFinder {
    public static boolean isConstantField(Enum e, Field field) {
        return matchesEnumConstant(e, field);
    }

    public static boolean isDefaultValueField(Field field) {
        return hasDefaultValueAnnotation(field);
    }

    // true when the field holding this enum constant carries @JsonEnumDefaultValue
    @Override
    public boolean equals(Object other) {
        // Scans the declared fields of the enum's class through three predicate objects and
        // returns true if any field passes all of them; a non-enum argument gives false.
        return (other instanceof Enum) && Arrays.stream(((Enum) other).getDeclaringClass().getDeclaredFields()).filter(new IntentPredicate(1)).filter(new EnumFieldPredicate((Enum) other, 9)).anyMatch(new IntentPredicate(2));
    }

    private static boolean fieldHoldsValue(Field field, Object value) {
        try {
            // The field is read with a null target, so only a static field can match. Identity
            // comparison suits enum constants, each of which is a single instance. An inaccessible
            // field counts as not holding the value.
            return field.get((Object) null) == value;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    private static boolean hasDefaultValueAnnotation(Field field) {
        return field.isAnnotationPresent(JsonEnumDefaultValue.class);
    }

    private static boolean matchesEnumConstant(Enum e, Field field) {
        return fieldHoldsValue(field, e);
    }
}
