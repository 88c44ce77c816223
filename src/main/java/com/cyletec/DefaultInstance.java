/*
 * Stateless class whose one shared instance is held in INSTANCE.
 */
package com.cyletec;

public final class DefaultInstance {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
