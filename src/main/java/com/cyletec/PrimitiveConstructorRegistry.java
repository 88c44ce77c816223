/*
 * Builds primitives from keys through constructors registered under the pair of the key's runtime
 * class and the requested primitive class. Both maps are copied from the builder, so later builder
 * changes are not seen. A missing pair is reported through SecurityFailures.report.
 */
package com.cyletec;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class PrimitiveConstructorRegistry {
    public final HashMap primitiveConstructors;
    public final HashMap keyManagers;

    public PrimitiveConstructorRegistry(PrimitiveConstructorRegistryBuilder builder) {
        this.primitiveConstructors = new HashMap(builder.primitiveConstructors);
        this.keyManagers = new HashMap(builder.keyManagers);
    }

    public final Object getPrimitive(PlaceListUtils key, Class cls) throws GeneralSecurityException {
        // Uses the key's exact runtime class, so a subclass of a registered key class finds no
        // constructor.
        ConstructorKey constructorKey = new ConstructorKey(key.getClass(), cls);
        HashMap constructors = this.primitiveConstructors;
        if (constructors.containsKey(constructorKey)) {
            return ((TypeBinding) constructors.get(constructorKey)).constructor.construct(key);
        }
        SecurityFailures.report("No PrimitiveConstructor for ", constructorKey,
                " available, see https://developers.google.com/tink/faq/registration_errors");
        return null;
    }
}
