/*
 * Callbacks that report that the item at a given index was opened, closed or removed.
 */
package com.cyletec;

public interface IndexEventListener {
  void onOpen(int index);

  void onClose(int index);

  void onRemove(int index);
}
