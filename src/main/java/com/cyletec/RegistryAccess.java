/*
 * Read-only lookup contract: sets of types, keys and packages, plus items, metadata and attributes
 * found by qualified name.
 */
package com.cyletec;

import java.util.Collection;
import java.util.Set;

public interface RegistryAccess {

    Set getTypes();

    Collection getItems(FqName fqName);

    MetadataAccessor getMetadata(FqName fqName);

    ReflectiveAccessor getAttributes(FqName fqName);

    Set getAllKeys();

    Set getPackages();
}
