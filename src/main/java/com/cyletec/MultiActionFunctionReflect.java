package com.cyletec;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * The kotlin-reflect half of MultiActionFunction (its kinds 0, 2 and 7, the package-fragment,
 * most-specific-name and Java-method-filter lambdas, and kind 15, the upper-bound erasure lambda, of a
 * kotlin-reflect internals copy), moved out of it as it stands; served kotlin-reflect holds it, so this
 * file stays out of the build.
 */
final class MultiActionFunctionReflect {
    public final int classId;
    public final Object target;

    MultiActionFunctionReflect(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    public final Object invoke(Object obj) {
        Object obj2 = this.target;
        switch (this.classId) {
            case 0: {
                PathKey pathKey = (PathKey) obj;
                // getClass() here only forces a NullPointerException on a null argument before it
                // is used; the same idiom recurs in the other cases.
                pathKey.getClass();
                Holder holder = (Holder) obj2;
                ProviderRef providerRef = holder.provider;
                StorageManager storageManager = holder.storage;
                ((ProviderImpl) providerRef).getClass();
                // Both the provider and the storage must be non-null before the Binding is built.
                storageManager.getClass();
                return new Binding(holder, pathKey, storageManager);
            }
            case 2: {
                // Only entries whose key equals the range, or equals the range's parent, are kept.
                // For a root range the parent is taken as null, so only an exact key match can be
                // kept.
                PathKey range = (PathKey) obj;
                range.getClass();
                Map data = (Map) ((GoalVariableHolder) obj2).map;
                Map linkedHashMap = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
                    PathKey key = (PathKey) entry.getKey();
                    if (!range.equals(key)) {
                        key.getClass();
                        if (!Intrinsics.areEqual(range.isRoot() ? null : range.parent(), key)) {
                            continue;
                        }
                    }
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
                // An empty filter result becomes null so the no-match case skips the selection and
                // returns null below.
                if (linkedHashMap.isEmpty()) {
                    linkedHashMap = null;
                }
                if (linkedHashMap != null) {
                    Iterator it2 = ((Iterable) linkedHashMap.entrySet()).iterator();
                    Object next;
                    if (!it2.hasNext()) {
                        next = null;
                    } else {
                        next = it2.next();
                        if (it2.hasNext()) {
                            // keep the entry whose key is closest to the requested range
                            int length = CommonHelpers.relativize((PathKey) ((Map.Entry) next).getKey(), range).asString().length();
                            do {
                                Object next2 = it2.next();
                                int length2 = CommonHelpers.relativize((PathKey) ((Map.Entry) next2).getKey(), range).asString().length();
                                // Only a strictly shorter relativized length replaces the current
                                // pick. On a tie the entry met first in map order wins, and that
                                // order is the insertion order of the LinkedHashMap.
                                if (length > length2) {
                                    next = next2;
                                    length = length2;
                                }
                            } while (it2.hasNext());
                        }
                    }
                    Map.Entry entry2 = (Map.Entry) next;
                    if (entry2 != null) {
                        return entry2.getValue();
                    }
                }
                // Reached when no key matched the range or its parent.
                return null;
            }
            case 7: {
                Method method = (Method) obj;
                ClassInfo classInfo = (ClassInfo) obj2;
                // Synthetic methods are always rejected. For non-enum classes every other method
                // is accepted.
                if (method.isSynthetic()) {
                    return Boolean.FALSE;
                }
                if (!classInfo.type.isEnum()) {
                    return Boolean.TRUE;
                }
                // skip the compiler-provided enum accessors values() and valueOf(String)
                String name = method.getName();
                boolean enumAccessor;
                if (Intrinsics.areEqual(name, "values")) {
                    Class[] parameterTypes = method.getParameterTypes();
                    parameterTypes.getClass();
                    enumAccessor = parameterTypes.length == 0;
                } else if (Intrinsics.areEqual(name, "valueOf")) {
                    // Only the exact signature valueOf(String) is skipped. Other valueOf overloads
                    // and a values method with parameters are kept.
                    enumAccessor = Arrays.equals(method.getParameterTypes(), new Class[]{String.class});
                } else {
                    enumAccessor = false;
                }
                return Boolean.valueOf(!enumAccessor);
            }
            case 15: {
                TypeRef conjunction = (TypeRef) obj;
                Resolver resolver = (Resolver) obj2;
                TypeParameter typeParameter = conjunction.typeParameter;
                Options options = conjunction.options;
                Set set = options.visitedParameters;
                // A parameter already in the visited set is being resolved further up the
                // recursion. Returning the default type here ends the cycle; without it a bound
                // that names its own parameter would recurse without end.
                if (set != null && set.contains(typeParameter.original())) {
                    return resolver.defaultType(options);
                }
                Type defaultType = typeParameter.defaultType();
                defaultType.getClass();
                LinkedHashSet<TypeParameter> linkedHashSet = new LinkedHashSet<>();
                TypeHelpers.collectTypeParameters(defaultType, defaultType, linkedHashSet, set);
                // The capacity falls back to 10 elements when the size is unknown and is never
                // below 16.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(linkedHashSet, 10));
                LinkedHashMap linkedHashMap2 = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (TypeParameter typeParameter2 : linkedHashSet) {
                    TypeArgument argument;
                    // Parameters already visited get a star projection. The others are erased with
                    // a copy of the options whose visited set also holds the current parameter, so
                    // the nested call stops at the check above.
                    if (set != null && set.contains(typeParameter2)) {
                        argument = TypeUtils.starProjection(typeParameter2, options);
                    } else {
                        Set visited = options.visitedParameters;
                        argument = ErrorFactory.createProjection(typeParameter2, options, resolver,
                                resolver.erase(typeParameter2,
                                        Options.copy(options, null, false,
                                                visited != null ? SetsKt.plus(visited, typeParameter) : SetsKt.setOf(typeParameter),
                                                null, 47)));
                    }
                    linkedHashMap2.put(typeParameter2.typeConstructor(), argument);
                }
                CollectionLookup collectionLookup = new CollectionLookup(linkedHashMap2, 1);
                Lookup lookup = new Lookup(collectionLookup);
                List upperBounds = typeParameter.getUpperBounds();
                upperBounds.getClass();
                OrderItemSet bounds = resolver.substituteBounds(lookup, upperBounds, options);
                // Exactly one substituted bound is expected. Two or more are reported and give
                // null, and an empty result falls back to the default type.
                if (!bounds.items.isEmpty()) {
                    if (bounds.items.count == 1) {
                        return (TypeBase) CollectionsKt.first(bounds);
                    }
                    Diagnostics.report("Should only be one computed upper bound if no need to intersect all bounds");
                    return null;
                }
                return resolver.defaultType(options);
            }
            default:
                throw new IllegalArgumentException(String.valueOf(this.classId));
        }
    }
}
