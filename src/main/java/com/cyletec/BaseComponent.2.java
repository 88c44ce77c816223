/*
 * Abstract base that inherits everything from ImageUtils and adds nothing.
 */
package com.cyletec;

public abstract class BaseComponent extends ImageUtils {
}
