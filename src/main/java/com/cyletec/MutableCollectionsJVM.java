package com.cyletec;

/**
 * Steps of a generated hashCode(): adds the hash of one more field, then multiplies.
 */
public abstract class MutableCollectionsJVM {

    public static int combineStringHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combineBoolHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
