/*
 * Builds ClassId values by parsing dotted class names into FqName under fixed packages from
 * ClassIdConstants, appends the annotation class's relative name to another name, and inverts map
 * entries into a new LinkedHashMap.
 */
package com.cyletec;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public abstract class ClassIdFactory {
    static {
        new PackageFqName("java.lang").child(FqName.fromString("annotation"));
    }

    public static final ClassId rootClassId(String classFqName) {
        return new ClassId(ClassIdConstants.ROOT, FqName.fromString(classFqName));
    }

    public static final ClassId kotlinClassId(String classFqName) {
        return new ClassId(ClassIdConstants.KOTLIN, FqName.fromString(classFqName));
    }

    public static final void invertMap(final LinkedHashMap linkedHashMap) {
        final Iterable iterable = linkedHashMap.entrySet();
        // Capacity comes from MapsKt.mapCapacity of the entry count and is raised to at least 16.
        final int n = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int n2;
        if (n < 16) {
            n2 = 16;
        }
        else {
            n2 = n;
        }
        final Map linkedHashMap2 = new LinkedHashMap(n2);
        for (final Object next : iterable) {
            final Map.Entry entry = (Map.Entry) next;
            // Each value becomes a key; when two entries share a value, the later one in iteration
            // order wins.
            linkedHashMap2.put(entry.getValue(), entry.getKey());
        }
    }

    public static final ClassId nestedClassId(FqName relativeClassName) {
        final ClassId annotationClass = ClassIdConstants.ANNOTATION_CLASS;
        final PackageFqName packageFqName = annotationClass.getPackageFqName();
        // Strings are joined without a separator, e.g. relative name Outer and annotation relative
        // name Inner give OuterInner, placed in the annotation class's package.
        relativeClassName = FqName.fromString(relativeClassName.asString().concat(annotationClass.getRelativeClassName().asString()));
        return new ClassId(packageFqName, relativeClassName);
    }

    public static final ClassId builtInsClassId(String classFqName) {
        return new ClassId(ClassIdConstants.BUILT_INS, FqName.fromString(classFqName));
    }

    public static final ClassId wrapperClassId(final ClassId classId) {
        return new ClassId(ClassIdConstants.ROOT, FqName.fromString("".concat(classId.getRelativeClassName().asString())));
    }
}
