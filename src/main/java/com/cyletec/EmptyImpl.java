/*
 * LifecycleCallbacks implementation that declares no members of its own.
 */
package com.cyletec;

public final class EmptyImpl implements LifecycleCallbacks {
}
