/*
 * Static registry that maps each log listener to a minimum level. addListener records a level, and
 * logLevel walks every registered entry, reaching each listener whose level is at or below the
 * message priority. The other entry points touch only a shared NoOpLogger and never consult the
 * registry.
 */
package com.cyletec;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LogDispatcher {
   /**
    * A ConcurrentHashMap lets listeners register while a dispatch streams over the entries. Adding
    * the same listener again replaces its level, and a null listener throws NullPointerException.
    */
   private static final Map<LogListener, Integer> levelByListener = new ConcurrentHashMap<>();

   private static final LogListener nullLogger = new NoOpLogger();

   private LogDispatcher() {
   }

   public static void addListener(LogListener logger, int level) {
      levelByListener.put(logger, level);
   }

   public static void removeListener(LogListener logger) {
   }

   public static void logMessage(String tag, String message, Object... args) {
      nullLogger.getClass();
   }

   public static void logWarning(String tag, String message, Object... args) {
      nullLogger.getClass();
   }

   public static void logError(String tag, String message, Throwable th) {
      nullLogger.getClass();
   }

   public static void logException(String tag, String message, Throwable th) {
      nullLogger.getClass();
   }

   public static void log(int priority, String tag, String message) {
      nullLogger.getClass();
   }

   public static void logVerbose(String tag, String message, Object... args) {
      nullLogger.getClass();
   }

   public static void logInfo(String tag, String message, Object... args) {
      nullLogger.getClass();
   }

   public static void logDebug(String tag, String message, Object... args) {
      nullLogger.getClass();
   }

   public static void logThrowable(String tag, String message, Throwable th) {
      nullLogger.getClass();
   }

   public static void logLevel(int level, String tag, String message) {
      dispatch(level, tag, message);
   }

   private static void dispatch(int priority, String tag, String message) {
      // Entries are visited in a parallel stream, so listeners are reached in no fixed order and
      // possibly on several threads at once.
      levelByListener.entrySet().parallelStream().forEach(entry -> dispatchEntry(priority, tag, message, entry));
   }

   private static void dispatchEntry(int priority, String tag, String message, Map.Entry<LogListener, Integer> entry) {
      // The priority must be at least the listener's level. For example, a listener added at 4 is
      // skipped for priority 3 and reached for 4 or 5.
      if (priority < entry.getValue()) {
         return;
      }

      entry.getKey().getClass();
   }
}
