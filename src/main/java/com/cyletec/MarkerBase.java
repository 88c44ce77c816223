/*
 * Empty abstract base type that declares no members of its own.
 */
package com.cyletec;

public abstract class MarkerBase {
}
