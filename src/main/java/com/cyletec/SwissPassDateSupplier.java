/*
 * Returns the travel card's validFrom date for id 0 and its validTo date for any other id. The
 * date is parsed with the year-month-day REST pattern, and a null string yields null.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

import ch.sbb.mobile.android.vnext.common.dto.SwissPassTravelCardDto;

import java.time.LocalDate;

public final class SwissPassDateSupplier
  implements Function0
{
  public final int id;
  public final SwissPassTravelCardDto travelCardDto;

  public SwissPassDateSupplier(SwissPassTravelCardDto dto, int id)
  {
    this.id = id;
    this.travelCardDto = dto;
  }

  @Override
  public Object invoke() {
    SwissPassTravelCardDto dto = this.travelCardDto;
    int i = this.id;
    LocalDate parsedDate = null;
    switch (i) {
      case 0:
        String date = dto.validFrom;
        if (date != null) {
          parsedDate = DateTimeUtils.INSTANCE.parseDate(date, DatePattern.PATTERN_REST_YEAR_MONTH_DAY);
        }
        break;
      // Every id other than 0, negative ones included, selects validTo.
      default:
        date = dto.validTo;
        if (date != null) {
          parsedDate = DateTimeUtils.INSTANCE.parseDate(date, DatePattern.PATTERN_REST_YEAR_MONTH_DAY);
        }
        break;
    }return parsedDate;
  }
}
