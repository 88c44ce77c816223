/*
 * Stateless type with a single shared instance kept in INSTANCE.
 */
package com.cyletec;

public final class DefaultInstanceHolder {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
