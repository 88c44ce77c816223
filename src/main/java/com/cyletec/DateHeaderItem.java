package com.cyletec;

import java.time.LocalDate;
import java.time.LocalDateTime;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in written from its callers (ConnectionOverviewViewModel, ResumableTask,
 * ConnectionOverviewAdapter): the date header row of the connection list, shown above the trips of
 * that day.
 */
public final class DateHeaderItem implements ConnectionItem {
   public final LocalDate date;

   public DateHeaderItem(LocalDate date) {
      date.getClass();
      this.date = date;
   }

   @Override
   public ScreenEventType getSeverity() {
      return ScreenEventType.HEADER;
   }

   @Override
   public int getCode() {
      return 0;
   }

   @Override
   public boolean canRetry() {
      return false;
   }

   @Override
   public LocalDateTime getExpiry() {
      return null;
   }

   @Override
   public String getTitle() {
      return null;
   }

   @Override
   public LocalDateTime getDateTime() {
      return null;
   }

   @Override
   public int hashCode() {
      return this.date.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof DateHeaderItem)) {
         return false;
      }
      return Intrinsics.areEqual(this.date, ((DateHeaderItem) other).date);
   }

   @Override
   public String toString() {
      return "DateHeaderItem(date=" + this.date + ')';
   }
}
