package com.cyletec;

/**
 * The factory a ClassBinding binds to its pair of class types.
 */
public interface TypeBindingFactory {
}
