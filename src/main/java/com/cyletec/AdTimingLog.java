/*
 * Records timing entries that each point to a parent entry, then turns them into a report of
 * per-entry durations and, when a config flag is on, a trace that groups entry names by parent
 * with wall-clock times. Roots from createRoot act as parents, addEntry queues children, and
 * report drains the queue. A single lock object guards both the entry list and the parameter map,
 * so addEntry, report and setParameter can be called from different threads.
 */
package com.cyletec;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Collects chained timing entries so that the deltas between them
 * can be reported.
 */
public final class AdTimingLog {
   public final LinkedList<TimingEntry> entries;
   /**
    * Insertion-ordered, so the seeded action and ad_format keys stay first.
    */
   public final LinkedHashMap<String, String> parameters;
   public final Object lock;

   public AdTimingLog(final String format) {
      entries = new LinkedList<TimingEntry>();
      parameters = new LinkedHashMap<String, String>();
      lock = new Object();
      parameters.put("action", "make_wv");
      parameters.put("ad_format", format);
   }

   /**
    * Creates a root entry stamped with the current elapsed realtime.
    */
   public static TimingEntry createRoot() {
      AppContext3.INSTANCE.clock.getClass();
      long elapsedRealtime = SystemClock.elapsedRealtime();
      // A root has no name and no parent, so report would skip it if it were added; it only gives
      // its children a reference time.
      return new TimingEntry(elapsedRealtime, null, null);
   }

   /**
    * Adds a timing entry chained to the given parent, kept until the log
    * is reported.
    */
   public final void addEntry(TimingEntry parent, long time, String ... labels) {

      synchronized (lock) {
         // Only the first label is kept; calling with no labels throws
         // ArrayIndexOutOfBoundsException.
         String name = labels[0];
         TimingEntry entry = new TimingEntry(time, name, parent);
         entries.add(entry);
      }

   }

   /**
    * Builds a report of the collected timing entries and clears them.
    */
   public final TimingReport report() {
      // Unboxing throws NullPointerException if the lookup yields null.
      boolean enabled = (Boolean) ConfigHolder2.INSTANCE.config.get(ConfigKeys.timingEnabledKey);
      StringBuilder totalTimings = new StringBuilder();
      HashMap<Long, StringBuilder> timings = new HashMap<Long, StringBuilder>();
      synchronized (lock) {

         for ( TimingEntry entry :  entries) {
            long timeStamp = entry.time;
            String name = entry.name;
            TimingEntry parent = entry.parent;

            // Entries without a parent, or with a time of zero or less, add nothing. Example: a
            // parent at 100 and a child "load" at 150 append "load.50,".
            if ((parent != null) && timeStamp > 0) {
               long duration = timeStamp - parent.time;
               totalTimings.append(name).append('.').append(duration).append(',');

               if (!enabled) continue;

               // Children of the same parent are joined with '+', so children "a" and "b" of a
               // root at 100 give the group "a+b" under key 100.
               if (!timings.containsKey(parent.time)) {
                  long parentTime;
                  try {
                     parentTime = parent.time;
                  } catch (Throwable e) {
                     throw new IllegalMonitorStateException();
                  }
                  timings.put(parentTime, new StringBuilder(name));
               } else {
                  StringBuilder timing = timings.get(parent.time);
                  timing.append('+').append(name);

               }
            }
         }
         // Entries are cleared inside the lock, so each entry is reported at most once.
         entries.clear();
         String fullTrace = null;

         if (!TextUtils.isEmpty(null)) {
            totalTimings.append(fullTrace);
         } else if (totalTimings.length() > 0) {
            // Drops the trailing comma, so "a.50,b.80," becomes "a.50,b.80".
            totalTimings.setLength(totalTimings.length() - 1);
         }

         StringBuilder longTimingTrace = new StringBuilder();
         if (enabled) {
            // HashMap iteration order is unspecified, so the groups can appear in any order.
            for ( Map.Entry timing : timings.entrySet()) {
               longTimingTrace.append((CharSequence) timing.getValue()).append('.');
               long elapsed = ((Long) timing.getKey()).longValue();
               AppContext3 appContext = AppContext3.INSTANCE;
               appContext.clock.getClass();
               // Example: a parent stamp of 100, a current elapsed realtime of 1100 and
               // currentTimeMillis of 5000 give 100 - 1100 + 5000 = 4000.
               long incValue = System.currentTimeMillis();
               appContext.clock.getClass();
               // Convert the elapsed-realtime stamp to wall-clock time
               longTimingTrace.append((elapsed - SystemClock.elapsedRealtime()) + incValue).append(',');

            }
            int longTimingTraceLength = longTimingTrace.length();
            if (longTimingTraceLength > 0) {
               longTimingTrace.setLength(longTimingTraceLength - 1);
            }
            // When the flag is off, fullTrace stays null.
            fullTrace = longTimingTrace.toString();
         }
         return new TimingReport(totalTimings.toString(), fullTrace);
      }
   }

   public final void setParameter(String key, String value) {
      boolean isEmpty = TextUtils.isEmpty(value);
      // Null or empty values are ignored, and so is every call made while no log manager is
      // available.
      if (isEmpty) return;
      LogManager logManager = AppContext3.INSTANCE.databaseHolder.get();
      if (logManager == null) return;

      synchronized (lock) {
         ParamMerger mode;
         ParamMerger defaultMerger = ParamMerger.NONE_MODE;

         // A key without a merge rule falls back to NONE_MODE. The current value, which may be
         // null, is passed to combine together with the new one.
         ParamMerger notFoundMerger = (ParamMerger) ((HashMap) logManager.mergeRules).get(key);
         if (notFoundMerger != null) mode = notFoundMerger;
         else mode = defaultMerger;

         // Merge the new value into the stored parameter
         parameters.put(key, mode.combine(parameters.get(key), value));
      }
   }

}
