/*
 * Abstract ImageUtils subclass that adds no members; subclasses inherit everything from
 * ImageUtils.
 */
package com.cyletec;

public abstract class AbstractDestination extends ImageUtils {
}
