/*
 * Its static initializer builds a set backed by a WeakHashMap when the class is initialized,
 * without storing it anywhere.
 */
package com.cyletec;

import java.util.Collections;
import java.util.WeakHashMap;

public final class WeakSetHolder {
    static {
        Collections.newSetFromMap(new WeakHashMap<>());
    }
}
