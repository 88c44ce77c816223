/*
 * Annotation giving a numeric field tag and an integer encoding mode, which is DEFAULT unless set.
 */
package com.cyletec;

public @interface ProtoField {

    int tag();

    SignatureMode intEncoding() default SignatureMode.DEFAULT;
}
