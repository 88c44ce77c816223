/*
 * Parses one of a ticket group's date strings on demand. Kind 0 parses travelDate as a
 * year-month-day date. Kind 1 parses validFrom and any other kind parses validUntil as date-times
 * with the REST pattern.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupInfoDto;

public final class TicketDateSupplier implements ValueSupplier {
  public final int kind;
  public final TicketGroupInfoDto ticketGroupInfo;

  public TicketDateSupplier(TicketGroupInfoDto ticketGroupInfo, int kind) {
    this.kind = kind;
    this.ticketGroupInfo = ticketGroupInfo;
  }

  @Override
  public final Object invoke() {
    switch(this.kind) {
      case 0: {
        // Each call parses the string again, with no caching in this class.
        return DateTimeUtils.INSTANCE.parseDate(this.ticketGroupInfo.travelDate, DatePattern.PATTERN_REST_YEAR_MONTH_DAY);
      }
      case 1: {
        String validFrom = this.ticketGroupInfo.validFrom;
        return DateTimeUtils.parseDateTime(validFrom, DatePattern.PATTERN_REST);
      }
      default: {
        String validUntil = this.ticketGroupInfo.validUntil;
        return DateTimeUtils.parseDateTime(validUntil, DatePattern.PATTERN_REST);
      }
    }
  }
}
