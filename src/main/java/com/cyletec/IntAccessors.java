/*
 * Exposes three int values of an object: its ordinal, size and value.
 */
package com.cyletec;

public interface IntAccessors {
  int getOrdinal();

  int getSize();

  int getValue();
}
