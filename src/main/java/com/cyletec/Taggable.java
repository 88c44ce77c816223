/*
 * Empty interface extending Kotlin's Function that adds no members of its own.
 */
package com.cyletec;

import kotlin.Function;

public interface Taggable extends Function {
}
