/*
 * An abstract base type with no members of its own.
 */
package com.cyletec;

public abstract class OpaqueBase {
}
