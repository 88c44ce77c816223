/*
 * Annotation carrying a numeric tag and a FieldEncoding, which is DEFAULT unless set.
 */
package com.cyletec;

public @interface FieldMessage {
    int tag();

    FieldEncoding encoding() default FieldEncoding.DEFAULT;
}
