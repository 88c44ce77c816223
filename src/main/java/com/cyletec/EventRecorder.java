package com.cyletec;

public interface EventRecorder {
  void record(Object obj, ComposableContent composableContent, Observer4 observer4, int i);
}
