/*
 * Combines AnnotationSource and Configurable into one type and adds no members of its own.
 */
package com.cyletec;

public interface ConfigurableListener extends AnnotationSource, Configurable {
}
