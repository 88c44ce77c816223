/*
 * Marker over java.util.function.Function that adds no methods of its own.
 */
package com.cyletec;

import java.util.function.Function;

public interface NamedFunction extends Function {}
