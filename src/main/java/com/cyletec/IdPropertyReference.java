/*
 * Read-only property reference shared as ID, whose get casts the holder to IdentifiableHolder and
 * returns getId(); getId()J is the JVM descriptor of a long-returning getter.
 */
package com.cyletec;

public final class IdPropertyReference extends ReadOnlyPropertyReference {
    public static final IdPropertyReference ID = new IdPropertyReference(IdentifiableHolder.class, "id", "getId()J");

    @Override
    public final Object get(Object holder) {
        return ((IdentifiableHolder) holder).getId();
    }

    public IdPropertyReference(Class owner, String name, String signature) {
        super(owner, name, signature);
    }
}
