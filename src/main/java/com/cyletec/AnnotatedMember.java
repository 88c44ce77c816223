/*
 * Pairs an annotation instance with the FqName passed to the AnnotationArgument superclass.
 */
package com.cyletec;

import java.lang.annotation.Annotation;

public final class AnnotatedMember extends AnnotationArgument {
    public final Annotation annotation;

    public AnnotatedMember(FqName fqName, Annotation annotation) {
        super(fqName);
        this.annotation = annotation;
    }
}
