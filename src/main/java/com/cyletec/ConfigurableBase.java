/*
 * Abstract place-utility subclass that needs each concrete type to build its own configuration.
 */
package com.cyletec;

public abstract class ConfigurableBase extends PlaceUtils {
  public abstract BaseConfig createConfig();
}
