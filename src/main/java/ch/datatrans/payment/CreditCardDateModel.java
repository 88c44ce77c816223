/*
 * Holds an expiry date as one four-character string, year digits first and month digits last, and
 * checks that it is well formed; equality, hashing and the text form all rest on that string
 * alone.
 */
package ch.datatrans.payment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CreditCardDateModel {
   /**
    * Starts empty, which fails the length check, so a fresh model is never valid.
    */
   public String date = "";

   public final boolean isExpiryValid() {
      // Only exactly four characters pass. For example, "2712" gives month 12 and year 27 and is
      // valid, "2713" fails on month 13, and "2412" fails on year 24.
      if (this.date.length() == 4) {
         Number year = null;
         Number month;
         if (this.date.length() >= 2) {
            // toIntOrNull gives null for non-digit text, so bad input fails the check instead of
            // throwing.
            month = StringsKt.toIntOrNull(StringsKt.takeLast(this.date, 2));
         } else {
            month = null;
         }

         if (month != null) {
            int monthValue = month.intValue();
            if (1 <= monthValue && monthValue < 13) {
               if (this.date.length() == 4) {
                  year = StringsKt.toIntOrNull(StringsKt.dropLast(this.date, 2));
               }

               if (year != null) {
                  int yearValue = year.intValue();
                  // The year bound is fixed at 25 through 99, and no clock is read.
                  if (25 <= yearValue && yearValue < 100) {
                     return true;
                  }
               }
            }
         }
      }

      return false;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CreditCardDateModel)) {
         return false;
      } else {
         CreditCardDateModel model = (CreditCardDateModel)other;
         if (!Intrinsics.areEqual(this.date, model.date)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.date.hashCode();
   }

   @Override
   public final String toString() {
      return "CreditCardDateModel(date=" + this.date + ')';
   }
}
