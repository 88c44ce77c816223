/*
 * Lazily derives one value from an international date-time DTO, with the kind chosen by type. 0
 * parses its timestamp with the REST timestamp pattern, 1 parses it as an ISO date-time and gives
 * epoch milliseconds, and any other value gives the date part of its local date-time.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.international.InternationalDateTimeDto;

import java.time.ZonedDateTime;
import java.time.chrono.ChronoZonedDateTime;
import java.time.format.DateTimeFormatter;
import kotlin.jvm.functions.Function0;

public final class DateTimeValueProvider implements Function0 {
    public final int type;
    public final InternationalDateTimeDto dto;

    public DateTimeValueProvider(InternationalDateTimeDto dto, int type) {
        this.type = type;
        this.dto = dto;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        InternationalDateTimeDto dto = this.dto;
        switch (i) {
            case 0:
                DateTimeUtils dateFormatter = DateTimeUtils.INSTANCE;
                return DateTimeUtils.parseDateTime(dto.getTimestamp(), DatePattern.PATTERN_REST_TIMESTAMP);
            case 1:
                DateTimeUtils dateFormatter2 = DateTimeUtils.INSTANCE;
                // The timestamp text must carry a zone or offset here, because ZonedDateTime.parse
                // fails on a bare local date-time.
                ChronoZonedDateTime time = ZonedDateTime.parse(dto.getTimestamp(), DateTimeFormatter.ISO_DATE_TIME);
                return time.toInstant().toEpochMilli();
            default:
                return dto.getLocalDateTime().toLocalDate();
        }
    }
}
