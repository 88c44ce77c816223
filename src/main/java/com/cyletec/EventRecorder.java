/*
 * Declares one callback taking an object, composable content, a Composer and an int.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public interface EventRecorder {
  void record(Object obj, Function2 composableContent, Composer observer4, int i);
}
