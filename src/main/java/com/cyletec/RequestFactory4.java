/*
 * Builds a ScaledMatrix from a string, a k40, two ints and a map, and may throw uxa.
 */
package com.cyletec;

import java.util.Map;

public interface RequestFactory4 {
    ScaledMatrix createRequest(String str, k40 type, int i, int i2, Map map) throws uxa;
}
