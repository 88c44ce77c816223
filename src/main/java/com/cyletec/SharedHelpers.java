/*
 * Groups layout helpers that turn item sizes and a total space into rounded pixel offsets, two
 * debug-only rethrow helpers gated by one shared volatile flag, and an abstract size computation
 * for subclasses with an optional default.
 */
package com.cyletec;
import androidx.compose.ui.unit.LayoutDirection;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public abstract class SharedHelpers {
 /**
  * Centres the items as one packed block: half the leftover space is the first position and each
  * offset is the running position rounded, e.g. totalSpace 100 with sizes [20, 30] gives [25, 45].
  * With reverseInput the last item is placed first, giving [55, 25]. offsets must be at least as
  * long as size.
  */
 public static void distributeStart(int totalSpace, int[] size, int[] offsets, boolean reverseInput) {
  int consumedSpace = 0;
  for (int space : size) {
   consumedSpace += space;
  }
  float start = (totalSpace - consumedSpace) / 2.0f;
  if (!reverseInput) {
   int i4 = 0;
   for (int k = 0; k < size.length; k++) {
    int s = size[k];
    offsets[i4] = Math.round(start);
    start += s;
    i4++;
   }
  } else {
   for (int j = size.length - 1; j >= 0; j--) {
    int s = size[j];
    offsets[j] = Math.round(start);
    start += s;
   }
  }
 }

 /**
  * Splits the leftover space evenly between neighbours, flush to both ends: totalSpace 100 with
  * sizes [20, 30] leaves a gap of 50, giving [0, 70], or [80, 0] with reverseInput. A single item
  * uses divisor 1 and sits at 0, or at the leftover space when reverseInput is set.
  */
 public static void distributeSpaced(int totalSpace, int[] size, int[] offsets, boolean reverseInput) {
  if (size.length == 0) {
   return;
  }
  int consumedSpace = 0;
  for (int space : size) {
   consumedSpace += space;
  }
  float spacerSize = Math.max(size.length - 1, 1);
  float spacerMultiplier = (totalSpace - consumedSpace) / spacerSize;
  float start = (reverseInput && size.length == 1) ? spacerMultiplier : 0.0f;
  if (!reverseInput) {
   int i4 = 0;
   for (int k = 0; k < size.length; k++) {
    int s = size[k];
    offsets[i4] = Math.round(start);
    start += s + spacerMultiplier;
    i4++;
   }
  } else {
   for (int j = size.length - 1; j >= 0; j--) {
    int s = size[j];
    offsets[j] = Math.round(start);
    start += s + spacerMultiplier;
   }
  }
 }

 public static void rethrowInDebug(Exception exception) {
  // Only while debug is set does the exception surface, wrapped in zm0; otherwise the call does
  // nothing.
  if (debug) {
   String format = String.format("", exception);
   throw new zm0(format);
  }
 }

 public static void rethrowInDebugWith(String message, Throwable throwable) {
  if (debug) {
   String format = String.format("", message, throwable);
   throw new zm0(format);
  }
 }

 public static volatile boolean debug;

 /**
  * Subclasses return a size from the available space, item count, layout direction, density and a
  * further int.
  */
 public abstract int computeSize(int availableSpace, int itemCount, LayoutDirection dp, Dispatcher2 density, int i);

 /**
  * Returns null unless a subclass overrides it.
  */
 public Integer resolveDefault(Dispatcher2 density) {
  return null;
 }
}
