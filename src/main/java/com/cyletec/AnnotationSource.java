/*
 * Gives a raw collection of annotations and resolves one by QualifiedName.
 */
package com.cyletec;

import java.util.Collection;

public interface AnnotationSource extends AnnotatedDescriptor {
	Collection getAnnotations();

	ResolvedAnnotation resolve(QualifiedName name);
}
