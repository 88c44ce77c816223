/*
 * Builds a LocalWaypoint from a ProtoSource read through a DatabaseWrapper. The constructor
 * resolves the name from nameIndex, maps kind to a variance and passes flags and the caller's
 * index to the superclass. Annotations come from a LazyAnnotations over the same storage.
 * getValueParameters turns the proto's stored entries, or its index list, into resolved types, and
 * falls back to a single bound when neither yields anything.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class DeserializedFunctionDescriptor2 extends LocalWaypoint {
    public final DatabaseWrapper context;
    public final ProtoSource proto;
    public final LazyAnnotations annotations;

    public DeserializedFunctionDescriptor2(DatabaseWrapper databaseWrapper, ProtoSource protoSource, int i) {
        super(storageOf(databaseWrapper), (Border) databaseWrapper.border, ServiceContainer.instanceLock, ExecutorFactory.resolveName((StringResolver) databaseWrapper.resolver, protoSource.nameIndex), toVariance(protoSource.kind), protoSource.typeFlags, i, CacheFactory.NONE);
        this.context = databaseWrapper;
        this.proto = protoSource;
        this.annotations = new LazyAnnotations(storageOf(databaseWrapper), new SwitchSupplier3(this, 15));
    }

    private static StorageManager2 storageOf(DatabaseWrapper databaseWrapper) {
        return (StorageManager2) ((StorageHolder) databaseWrapper.storageHolder).storage;
    }

    private static fha toVariance(VarianceKind varianceKind) {
        // Table slots 1 to 3 map to IN, OUT and INVARIANT; any other slot is treated as
        // impossible.
        switch (ql7.$SwitchMap$com$cyletec$jv0[varianceKind.ordinal()]) {
            case 1:
                return fha.IN_VARIANCE;
            case 2:
                return fha.OUT_VARIANCE;
            case 3:
                return fha.INVARIANT;
            default:
                Assertions.unreachable();
                // This throw only satisfies the compiler's need for a return; if unreachable()
                // returned, it would raise a NullPointerException.
                throw null;
        }
    }

    @Override
    public final TypeBase getAnnotations() {
        return this.annotations;
    }

    @Override // com.cyletec.LocalWaypoint
    public final List getValueParameters() {
        DatabaseWrapper databaseWrapper = this.context;
        ParameterResolver parameterResolver = (ParameterResolver) databaseWrapper.parameterResolver;
        ProtoSource protoSource = this.proto;
        List list = protoSource.params;
        // An empty params list is treated like an absent one, so the index list is used instead.
        if (list.isEmpty()) {
            list = null;
        }
        if (list == null) {
            // Each index is resolved in iteration order, e.g. indices [3, 5] give resolve(3) then
            // resolve(5), a two-element list.
            Iterable iterable = protoSource.indices;
            ArrayList resolved = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            list = resolved;
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                int intValue = ((Integer) it.next()).intValue();
                resolved.add(parameterResolver.resolve(intValue));
            }
        }
        // When both sources are empty, the result is a one-element list holding the context's
        // fallback bound, never an empty list.
        if (list.isEmpty()) {
            return SingletonLists.of(ResponseConstants.contextOf(this).fallbackBound());
        }
        TypeResolver typeResolver = (TypeResolver) databaseWrapper.typeResolver;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            arrayList.add(typeResolver.resolve((RouteInfo) it2.next()));
        }
        return arrayList;
    }
}
