/*
 * Publishes the companion's single INSTANCE as the shared DEFAULT.
 */
package com.cyletec;

public interface ConfigHolder7 extends DefaultsProvider {
  ConfigHolderCompanion DEFAULT = ConfigHolderCompanion.INSTANCE;
}
