/*
 * Holds a Decrypter, given at construction, as its delegate.
 */
package com.cyletec;

public final class ItemHolder {
  public final Decrypter delegate;

  public ItemHolder(Decrypter delegate, int flags) {
    this.delegate = delegate;
  }
}
