/*
 * An empty class implementing Tagged that adds no fields or methods.
 */
package com.cyletec;

public final class NoOpImpl implements Tagged {
}
