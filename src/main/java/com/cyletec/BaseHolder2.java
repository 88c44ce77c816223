/*
 * Empty abstract base class; it gives subclasses no fields or methods.
 */
package com.cyletec;

public abstract class BaseHolder2 {
}
