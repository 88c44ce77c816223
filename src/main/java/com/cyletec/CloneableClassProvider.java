/*
 * Answers the class-provider queries for exactly one class: the cloneable class in the built-ins
 * package. The static block resolves its package, short name and class id once. Each instance
 * holds a lazy cache that builds the descriptor on first use. That one cached descriptor is
 * returned by both the package listing and the class-id lookup, so both paths give the same
 * object.
 */
package com.cyletec;
import kotlin.collections.EmptySet;

import java.util.Collection;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class CloneableClassProvider implements QueryProvider {
    public static final LazyValueOwner[] cloneableProperties;
    public static final CacheFactory cloneableClassId;
    public static final PackageSource cloneablePackageFqName;
    public static final FqName cloneableClassName;
    public static final ClassId cloneableClassFqName;

    public final LazyPackage lazyPackage;

    public final Function1 moduleDescriptor;

    // Lazily created descriptor of the cloneable class.
    public final LazyValue classDescriptorCache;

    static {
        // Registers a property reference named "cloneable" for this class. The lazy cache is later
        // read through that reference.
        ClassRegistry classRegistry = ClassRegistryHolder.registry;
        ClassHandle classHandle = classRegistry.classOf(CloneableClassProvider.class);
        cloneableProperties = new LazyValueOwner[]{classRegistry.property(new PropertyRef(classHandle, "cloneable", "getCloneable()Lorg/jetbrains/kotlin/descriptors/impl/ClassDescriptorImpl;"))};
        cloneableClassId = new CacheFactory(27);
        cloneablePackageFqName = KotlinPackages.builtIns;
        ClassIdSource classIdSource = KotlinClassIds.cloneable;
        cloneableClassName = classIdSource.shortName();
        cloneableClassFqName = ClassId.of(classIdSource.asFqName());
    }

    /**
     * The storage manager goes both to the lazy value and to the supplier that builds the
     * descriptor, so construction is deferred until the first read.
     */
    public CloneableClassProvider(StorageManager2 storageManager2, LazyPackage lazyPackage) {
        CollectionFilter collectionFilter = CollectionFilter.INSTANCE;
        this.lazyPackage = lazyPackage;
        this.moduleDescriptor = collectionFilter;
        this.classDescriptorCache = new LazyValue(storageManager2, new OffsetSupplier(13, this, storageManager2));
    }

    @Override
    public boolean accepts(PackageSource packageSource, FqName fqName) {
        // The getClass() calls throw NullPointerException for null arguments before any comparison
        // runs.
        packageSource.getClass();
        fqName.getClass();
        // Both checks must match. The right short name in any other package is rejected.
        return fqName.equals(cloneableClassName) && packageSource.equals(cloneablePackageFqName);
    }

    @Override
    public Collection findAll(PackageSource packageSource) {
        packageSource.getClass();
        // Any other package gets an empty set. The built-ins package gets a one-element list
        // holding the cached descriptor.
        if (packageSource.equals(cloneablePackageFqName)) {
            LazyValueOwner lazyValueOwner = cloneableProperties[0];
            return (Collection) CollectionsKt.listOf((CloneableDescriptor) EnumEntriesFactory.getValue(this.classDescriptorCache, lazyValueOwner));
        }
        return EmptySet.INSTANCE;
    }

    @Override
    public Node2 createAdapter(ClassId classId) {
        classId.getClass();
        if (classId.equals(cloneableClassFqName)) {
            LazyValueOwner lazyValueOwner = cloneableProperties[0];
            // A non-matching id returns null, not an exception, so callers must null-check.
            return (CloneableDescriptor) EnumEntriesFactory.getValue(this.classDescriptorCache, lazyValueOwner);
        }
        return null;
    }
}
