/*
 * Declares work that can be cancelled, report whether it has finished and produce a Result.
 */
package com.cyletec;

public interface Operation {

   void cancel();

   boolean isFinished();

   Result apply();
}
