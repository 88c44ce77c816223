/*
 * Base contract for a host tied to an Android Context. Subclasses must supply visibility,
 * selection, enabling, key handling, show and hide, title, progress, readiness and state. The
 * optional queries and hooks default to false, null or doing nothing, so a subclass overrides only
 * what it supports.
 */
package com.cyletec;

import android.content.Context;
import android.view.KeyEvent;

public abstract class ContextHost {
  public boolean isEmpty() {
    return false;
  }

  public boolean isAttached() {
    return false;
  }

  public boolean isSupported() {
    return false;
  }

  public abstract Context getContext();

  /**
   * Returns null unless overridden, so callers get no action mode from a plain host.
   */
  public ActionModeBase createActionMode(DispatchHolder actionModeCallback) {
    return null;
  }

  public void refresh() {
  }

  public abstract void setVisible(boolean visible);

  public abstract void setSelected(boolean selected);

  public abstract void setEnabled(boolean enabled);

  public abstract void onDetach();

  public abstract boolean onKeyDown(int keyCode, KeyEvent keyEvent);

  /**
   * By default the key event is reported as not handled.
   */
  public boolean onKeyEvent(KeyEvent keyEvent) {
    return false;
  }

  public abstract void show();

  public abstract void hide();

  public abstract void setTitle(CharSequence title);

  public abstract void setProgress(int progress);

  public abstract boolean isReady();

  public abstract int getState();

  public abstract void setFocusable(boolean focusable);
}
