/*
 * Empty abstract base type with no members, usable only through subclasses.
 */
package com.cyletec;

public abstract class EmptyBase2 {
}
