/*
 * An empty abstract base class with no members or behavior of its own.
 */
package com.cyletec;

public abstract class AbstractPlaceholder4 {
}
