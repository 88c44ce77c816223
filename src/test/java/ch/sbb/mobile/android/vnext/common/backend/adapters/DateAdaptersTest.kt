package ch.sbb.mobile.android.vnext.common.backend.adapters

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZonedDateTime

class DateAdaptersTest {

    private val moshi = Moshi.Builder()
        .add(LocalDateTimeAdapter).add(InstantAdapter).add(ZonedDateTimeAdapter).build()

    @Test
    fun departureTimeFromTheBackendIsKeptInSwissTimeAndWrittenBackWithItsZone() {
        val adapter = moshi.adapter(LocalDateTime::class.java)

        val departure = adapter.fromJson("\"2024-07-15T12:05:00Z\"")!!
        assertEquals(LocalDateTime.of(2024, 7, 15, 14, 5), departure)
        assertEquals("\"2024-07-15T14:05+02:00[Europe/Zurich]\"", adapter.toJson(departure))
        assertEquals(departure, adapter.fromJson(adapter.toJson(departure)))

        assertThrows(JsonDataException::class.java) { adapter.fromJson("\"2024-07-15T12:05:00\"") }
    }

    @Test
    fun instantsAndZonedTimesKeepTheirOffsets() {
        val instants = moshi.adapter(Instant::class.java)
        assertEquals(Instant.parse("2024-07-15T12:00:00Z"), instants.fromJson("\"2024-07-15T14:00:00+02:00\""))
        assertEquals(Instant.parse("2024-07-15T12:00:00Z"), instants.fromJson("\"2024-07-15T12:00:00Z\""))

        val zoned = moshi.adapter(ZonedDateTime::class.java)
        val time = zoned.fromJson("\"2024-01-15T10:15:00+01:00[Europe/Zurich]\"")!!
        assertEquals("\"2024-01-15T10:15+01:00\"", zoned.toJson(time))
    }
}
