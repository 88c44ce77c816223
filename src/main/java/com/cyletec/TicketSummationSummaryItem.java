/*
 * List item wrapping a ticket price summary whose type is always SUMMARY, reported through
 * getValue. Equality and hash use the summary alone, which is enough since the type never varies.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationPriceModel;
import kotlin.jvm.internal.Intrinsics;

public final class TicketSummationSummaryItem implements ValueHolder6 {
   public final SummationItemType type;
   public final TicketSummationPriceModel summary;

   public TicketSummationSummaryItem(TicketSummationPriceModel summary) {
      this.summary = summary;
      this.type = SummationItemType.SUMMARY;
   }

   @Override
   public final SummationItemType getValue() {
      return this.type;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TicketSummationSummaryItem)) {
         return false;
      } else {
         TicketSummationSummaryItem that = (TicketSummationSummaryItem)other;
         if (!Intrinsics.areEqual(this.summary, that.summary)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // summary must be non-null here, although equals tolerates null through areEqual.
      return this.summary.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Only the summary is printed, as TicketSummationSummaryItem(summary=…).
      return builder.append("TicketSummationSummaryItem(summary=").append(this.summary).append(")").toString();
   }
}
