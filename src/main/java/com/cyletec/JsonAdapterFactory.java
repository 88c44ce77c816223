/*
 * Creates the JsonValueAdapter for a type key within a given JSON mapping.
 */
package com.cyletec;

public interface JsonAdapterFactory {
  JsonValueAdapter create(JsonMapping mapping, TypeKey type);
}
