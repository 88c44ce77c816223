/*
 * Empty marker interface that adds a type but no methods.
 */
package com.cyletec;

public interface Tagged {
}
