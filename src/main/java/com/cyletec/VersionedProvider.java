/*
 * Single-method interface through which callers obtain a ProvidedSerializer.
 */
package com.cyletec;

public interface VersionedProvider {
    public abstract ProvidedSerializer provideSerializer();
}
