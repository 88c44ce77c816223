/*
 * Declares an abstract class with no members, so only subclasses can be instantiated.
 */
package com.cyletec;

public abstract class EmptyBase {
}
