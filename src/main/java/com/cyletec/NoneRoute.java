/*
 * Stateless BundleReader subclass exposed as a single shared INSTANCE.
 */
package com.cyletec;

public final class NoneRoute extends BundleReader {

    public static final NoneRoute INSTANCE = new NoneRoute();
}
