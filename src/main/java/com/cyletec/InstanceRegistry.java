/*
 * Process-wide synchronized map whose entries vanish once their keys are unreachable elsewhere.
 */
package com.cyletec;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class InstanceRegistry {
    public static final Map instances = Collections.synchronizedMap(new WeakHashMap());
}
