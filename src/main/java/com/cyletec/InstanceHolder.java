/*
 * Stateless class whose one shared instance is exposed as INSTANCE.
 */
package com.cyletec;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
