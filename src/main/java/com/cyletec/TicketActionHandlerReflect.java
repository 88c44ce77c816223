package com.cyletec;

import kotlin.collections.CollectionsKt;

/**
 * The kotlin-reflect half of TicketActionHandler (the runtime Java class resolution of a kotlin-reflect
 * internals copy), moved out of it as it stands; served kotlin-reflect holds it, so this file stays out
 * of the build.
 */
final class TicketActionHandlerReflect {
    public final int kind;
    public final Object target;

    TicketActionHandlerReflect(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Nested classes resolve their outer class recursively and look up their simple name in its
     * member scope. Top-level classes go through the first package fragment for their package.
     * Returns null when any step finds nothing, or when the nested lookup yields something other
     * than an AnnotationContext.
     */
    public AnnotationContext resolveDeclaringClass(LoadedJavaClass javaClass) {
        Class klass = javaClass.klass;
        ClassIdentifier classId = javaClass.getClassId();
        if (ArtifactKind.SOURCE != null) {
            Class declaringClass = klass.getDeclaringClass();
            LoadedJavaClass outerClass;
            if (declaringClass != null) {
                outerClass = new LoadedJavaClass(declaringClass);
            } else {
                outerClass = null;
            }
            if (outerClass != null) {
                AnnotationContext outer = resolveDeclaringClass(outerClass);
                ClassDeclarationScope scope;
                if (outer != null) {
                    scope = outer.getMemberScope();
                } else {
                    scope = null;
                }
                TypeClassifier classifier;
                if (scope != null) {
                    classifier = scope.findClassifier(SimpleName.of(klass.getSimpleName()), LookupLocation.FROM_JAVA_LOADER);
                } else {
                    classifier = null;
                }
                if (classifier instanceof AnnotationContext) {
                    return (AnnotationContext) classifier;
                }
            } else {
                JavaPackageFragment fragment = (JavaPackageFragment) CollectionsKt.firstOrNull(SequenceUtils.toList(((PackageProvider) this.target).getPackages(classId.getPackageName())));
                if (fragment != null) {
                    ClassResolver resolver = fragment.context.resolver;
                    return resolver.resolveClass(SimpleName.of(klass.getSimpleName()), javaClass);
                }
            }
        }
        return null;
    }
}
