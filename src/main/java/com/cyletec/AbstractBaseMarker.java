/*
 * Empty abstract base class offering only a public no-argument constructor.
 */
package com.cyletec;

public abstract class AbstractBaseMarker {
  public AbstractBaseMarker() {}
}
