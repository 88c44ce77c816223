package com.cyletec;

import java.lang.annotation.Annotation;

/**
 * Kotlin metadata reading of a runtime class (the class-header part of kotlin-reflect), kept
 * beside ConnectionTrackingBase; the app itself uses kotlin-reflect as served.
 */
public abstract class ConnectionTrackingBaseReflect {

    /**
     * Returns null when no kind or version was read, or when a compatible CLASS, FILE_FACADE or
     * MULTIFILE_CLASS_PART has no data.
     */
    public static ClassKey readMetadata(Class<?> javaClass) {
        ClassMetadataBuilder context = new ClassMetadataBuilder();
        context.version = null;
        context.moduleName = null;
        context.flags = 0;
        context.data = null;
        context.strings = null;
        context.extraStrings = null;
        context.kind = null;
        context.stringTable = null;

        for (Annotation annotation : javaClass.getDeclaredAnnotations()) {
            Class<?> t = ReflectionUtil.javaClass(ReflectionUtil.annotationType(annotation));
            ClassId classId = ClassIds.fromJavaClass(t);
            QualifiedName packageName = classId.packageName();
            MetadataVisitor visitor = null;
            if (packageName.equals(KnownPackages.PRIMARY)) {
                visitor = new MultiAdapter(context, 23);
            } else if (packageName.equals(KnownPackages.SECONDARY)) {
                visitor = new DelegatingVisitor(context, 21);
            } else if (!ClassMetadataBuilder.classLookupDisabled && context.kind == null) {
                ClassKind uc = (ClassKind) ClassMetadataBuilder.kindByClassId.get(classId);
                if (uc != null) {
                    context.kind = uc;
                    visitor = new TransportTypeChangeListenerReflect(context, 27);
                }
            }
            if (visitor != null) {
                AnnotationReader.readArguments(visitor, annotation, t);
            }
        }

        ClassHeader header = null;
        if (context.kind != null && context.version != null) {
            // Flag bit value 8 marks the version as unstable.
            boolean isUnstable = (context.flags & 8) != 0;
            MetadataVersion ver = new MetadataVersion(context.version, isUnstable);
            if (!ver.isCompatibleWith(MetadataVersion.CURRENT)) {
                // An incompatible version still yields a header, with data moved to extraStrings
                // and data cleared.
                context.extraStrings = context.data;
                context.data = null;
            } else {
                if (context.kind == ClassKind.CLASS || context.kind == ClassKind.FILE_FACADE || context.kind == ClassKind.MULTIFILE_CLASS_PART) {
                    if (context.data == null) {
                        ver = null;
                    }
                }
            }
            if (ver != null) {
                if (context.stringTable != null) {
                    StringTables.normalize(context.stringTable);
                }
                header = new ClassHeader(context.kind, ver, context.data, context.extraStrings, context.strings, context.moduleName, context.flags);
            }
        }
        if (header == null) {
            return null;
        }
        return new ClassKey(javaClass, header);
    }
}
