package com.cyletec

import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Duration
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class DateTimeUtilsTest {

    @Test
    fun backendTimestampIsShownAsSwissWallClockTime() {
        val summer = DateTimeUtils.parseIsoDateTime("2024-07-15T12:00:00Z")
        assertEquals("15.07.2024 14:00", DateTimeUtils.formatDateTime(summer, DatePattern.PATTERN_DEFAULT))
        assertEquals(LocalDateTime.of(2024, 1, 15, 13, 0), DateTimeUtils.parseIsoDateTime("2024-01-15T12:00:00Z"))
        assertEquals(LocalDateTime.of(2024, 1, 15, 13, 0), DateTimeUtils.parseIsoDateTime("2024-01-15T14:00:00+02:00"))
    }

    @Test
    fun epochSecondsMapBothWaysInSummerAndWinter() {
        for (text in listOf("2024-07-15T14:00:00Z", "2024-01-15T12:00:00Z")) {
            val epoch = java.time.Instant.parse(text).epochSecond
            val local = DateTimeUtils.durationToLocalDateTime(epoch * 1000 + 999, ChronoUnit.MILLIS)
            assertEquals(text, epoch, DateTimeUtils.toEpochSecond(local))
        }
        assertEquals(LocalDateTime.of(2024, 7, 15, 16, 0), DateTimeUtils.durationToLocalDateTime(1721052000, ChronoUnit.SECONDS))
    }

    @Test
    fun durationsReadAsHoursAndMinutes() {
        assertEquals("< 1 min", DateTimeUtils.formatDuration(Duration.ofSeconds(59)))
        assertEquals("45 min", DateTimeUtils.formatDuration(Duration.ofMinutes(45)))
        assertEquals("2 h 0 min", DateTimeUtils.formatDuration(Duration.ofMinutes(120)))
        assertEquals("-1 h 5 min", DateTimeUtils.formatDuration(Duration.ofMinutes(-65)))
    }
}
