/*
 * Maps each AnnotationValueType constant's ordinal to a fixed case number from 1 to 13. A switch
 * over the enum can then use is[value.ordinal()] in place of the ordinal itself. The array is
 * sized to the enum's constants at runtime, and any slot that is not set stays 0.
 */
package com.cyletec;

public abstract class TypeSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$AnnotationValueType;

    static {
        // Example: BYTE always gets 1 and ARRAY gets 13, whatever ordinals the enum gives them.
        int[] is = new int[AnnotationValueType.values().length];
        // Each NoSuchFieldError is swallowed, so a constant absent from the enum at runtime leaves
        // its slot 0 instead of failing class initialization.
        try {
            is[AnnotationValueType.BYTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnnotationValueType.CHAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnnotationValueType.SHORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnnotationValueType.INT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnnotationValueType.LONG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnnotationValueType.FLOAT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnnotationValueType.DOUBLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnnotationValueType.BOOLEAN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnnotationValueType.STRING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnnotationValueType.CLASS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnnotationValueType.ENUM.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnnotationValueType.ANNOTATION.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnnotationValueType.ARRAY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$AnnotationValueType = is;
    }
}
