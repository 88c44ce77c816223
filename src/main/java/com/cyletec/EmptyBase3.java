/*
 * Declares an abstract class with no members.
 */
package com.cyletec;

public abstract class EmptyBase3 {
}
