/*
 * Static access to an annotations attribute stored under a ClassIndex. The class initialiser
 * builds one property descriptor and one attribute key, and getAnnotations uses them to fetch the
 * stored value.
 */
package com.cyletec;

public abstract class TypeAnnotations {
    public static final LazyValueOwner[] propertyDescriptors;
    public static final AttributeAccessor annotationsAttributeKey;

    static {
        FunctionAdapterFactory functionAdapterFactory = TypeTokens.factory;
        DeclarationContainer newNamedAdapter = functionAdapterFactory.newNamedAdapter(TypeAnnotations.class, "descriptors");
        // The array holds exactly one descriptor, which getAnnotations reads at index 0.
        propertyDescriptors = new LazyValueOwner[]{functionAdapterFactory.asProperty(new PropertyRef(newNamedAdapter, "annotationsAttribute", "getAnnotationsAttribute(Lorg/jetbrains/kotlin/types/TypeAttributes;)Lorg/jetbrains/kotlin/types/AnnotationsTypeAttribute;"))};
        GoalVariableHolder goalVariableHolder = ClassIndex.indexer;
        js4 newClassAdapter = functionAdapterFactory.newClassAdapter(IdWrapper.class);
        goalVariableHolder.getClass();
        // The key is tied to the IdWrapper class adapter and to the id the indexer assigns it.
        annotationsAttributeKey = new AttributeAccessor(newClassAdapter, goalVariableHolder.idFor(newClassAdapter), 1);
    }

    public static final TypedCollection getAnnotations(ClassIndex classIndex) {
        classIndex.getClass();
        // A missing attribute yields null here rather than an exception.
        IdWrapper idWrapper = (IdWrapper) annotationsAttributeKey.get(classIndex, propertyDescriptors[0]);
        TypedCollection typedCollection = idWrapper != null ? idWrapper.value : null;
        // When no annotations are stored, callers get ErrorConsumer2.instanceLock instead of null.
        return typedCollection == null ? ErrorConsumer2.instanceLock : typedCollection;
    }
}
