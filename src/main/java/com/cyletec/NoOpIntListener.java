/*
 * IndexCallback that ignores every index passed to onIndex.
 */
package com.cyletec;

public final class NoOpIntListener implements IndexCallback {

  @Override
  public final void onIndex(int index) {}
}
