package com.cyletec;

public interface TypedCollection extends Iterable, KMappedMarker {
    boolean contains(QualifiedName name);

    boolean isEmpty();

    ItemDescriptor find(QualifiedName name);
}
