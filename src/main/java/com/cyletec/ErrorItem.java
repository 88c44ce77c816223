/*
 * Value holder that presents a UI error as a ConnectionItem with severity ERROR, no retry and no
 * expiry, title or timestamp. The error id doubles as the item code, and two flags record whether
 * that id is 0 or 1; all derived fields are fixed in the constructor. Equality and hashing use
 * only the four constructor arguments, so items with the same id, error, accessibility flag and
 * date are equal.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.UiError;

import java.time.LocalDate;
import java.time.LocalDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorItem implements ConnectionItem {
   public final int errorId;
   public final UiError error;
   public final boolean isAccessibilityEnabled;
   public final LocalDate date;
   public final int code;
   public final ScreenEventType severity;
   public final boolean isCodeZero;
   public final boolean isCodeOne;

   public ErrorItem(int errorId, UiError error, boolean isAccessibilityEnabled, LocalDate date) {
      // Calling getClass on a null error throws a NullPointerException, so a null error is
      // rejected here while a null date is allowed.
      error.getClass();
      this.errorId = errorId;
      this.error = error;
      this.isAccessibilityEnabled = isAccessibilityEnabled;
      this.date = date;

      // Derived values are computed once from the final errorId, so they cannot drift from it.
      this.code = this.errorId;
      this.severity = ScreenEventType.ERROR;
      this.isCodeZero = this.errorId == 0;
      this.isCodeOne = this.errorId == 1;
   }

   @Override
   public ScreenEventType getSeverity() {
      return this.severity;
   }

   @Override
   public int getCode() {
      return this.code;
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
      // A null date adds 0 to the hash, in line with equals, which treats two null dates as equal.
      int result = Integer.hashCode(this.errorId) * 31;
      int combined = Utils.combineBoolHash((this.error.hashCode() + result) * 31, 31, this.isAccessibilityEnabled);
      return combined + (this.date == null ? 0 : this.date.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof ErrorItem)) {
         return false;
      }
      var other1 = (ErrorItem) other;
      // Derived fields are left out of the comparison because they follow from errorId.
      return this.errorId == other1.errorId
              && Intrinsics.areEqual(this.error, other1.error)
              && this.isAccessibilityEnabled == other1.isAccessibilityEnabled
              && Intrinsics.areEqual(this.date, other1.date);
   }

   @Override
   public String toString() {
      return "ErrorItem(errorId=" + this.errorId + ", error=" + this.error + ", isAccessibilityEnabled=" + this.isAccessibilityEnabled + ", date=" + this.date + ')';
   }
}
