/*
 * Declares an abstract base type with no members, for subclasses to extend.
 */
package com.cyletec;

public abstract class EmptyBase4 {
}
