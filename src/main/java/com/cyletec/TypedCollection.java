/*
 * Iterable collection that can report whether it is empty and can test for or find an
 * ItemDescriptor by QualifiedName.
 */
package com.cyletec;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface TypedCollection extends Iterable, KMappedMarker {
    boolean contains(QualifiedName name);

    boolean isEmpty();

    ItemDescriptor find(QualifiedName name);
}
