/*
 * Holds a zero constant and creates the WorkForegroundRunnable logging tag on class load.
 */
package com.cyletec;

public abstract class WorkForegroundConstants {
   public static final int defaultValue;

   static {
      defaultValue = 0;
      WorkLogger.createTag("WorkForegroundRunnable");
   }
}
