/*
 * Abstract record whose subclasses supply a long time value, a RecordStatus and a label.
 */
package com.cyletec;

public abstract class TimestampedRecord {
   public abstract long getTimeMillis();

   public abstract RecordStatus getStatus();

   public abstract String getLabel();
}
