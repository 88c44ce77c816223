/*
 * Returns the ProvidedItem for a given integer index.
 */
package com.cyletec;

public interface ItemProvider {
  ProvidedItem get(int index);
}
