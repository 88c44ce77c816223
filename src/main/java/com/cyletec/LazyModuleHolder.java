/*
 * Holds module data in a soft lazy value built from a storage provider, and exposes a reflective
 * property reference to it through PROPERTIES.
 */
package com.cyletec;

import org.jetbrains.annotations.NotNull;

public abstract class LazyModuleHolder {

    @NotNull
    public static final Reader2[] PROPERTIES;

    @NotNull
    public final SoftLazyValue moduleData;

    public LazyModuleHolder(@NotNull StorageProvider storageManage) {
        // The value is created only when first requested, and LazyFactory2 keeps the storage
        // provider for that.
        this.moduleData = LazyValues.createSoftLazyValue(null, new LazyFactory2(storageManage, 28));
    }

    static {
        ClassAdapter factory = ClassRegistryHolder.factory;
        // A single property reference describes the moduleData getter by name and JVM signature.
        PROPERTIES = new Reader2[]{
                factory.asProperty(new PropertyRef(factory.newClassAdapter(LazyModuleHolder.class), "moduleData", "getModuleData()Lorg/jetbrains/kotlin/descriptors/runtime/components/RuntimeModuleData;")),
        };
    }
}
