package com.cyletec;

/** Listener that listens to lifecycle events. */
public interface LifecycleListener {
  void onPause();

  void onResume();

  void onDestroy();
}
