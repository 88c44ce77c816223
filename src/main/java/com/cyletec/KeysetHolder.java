/*
 * Wraps the keyset of a KeysetWrapper, cast to KeysetBuilder, in a new KeysetManager.
 */
package com.cyletec;

public class KeysetHolder {
  public final KeysetManager keyset;

  public KeysetHolder(KeysetWrapper keysetWrapper) {
    this.keyset = new KeysetManager((KeysetBuilder) keysetWrapper.keyset);
  }
}
