/*
 * Exposes AppScope.scope under two names, scope and application, which are the same object.
 */
package com.cyletec;

public abstract class AppScopes {

    public static final kotlinx.coroutines.CoroutineScope scope = AppScope.scope;

    public static final kotlinx.coroutines.CoroutineScope application = scope;
}
