package com.cyletec;

/**
 * Holds a primitive together with its key data and identifier.
 */
public final class KeysetEntry {
  public final Object value;
  public final KeysetKey keyData;
  public final String identifier;

  public KeysetEntry(Object primitive, KeysetKey keyData, String identifier) {
    this.value = primitive;
    this.keyData = keyData;
    this.identifier = identifier;
  }
}
