/*
 * Models a travel token read from JSON as one of three subtypes (a person, a dog or a bike), which
 * share validity times, a check-in station and a Base64 payload for a QR code. The shared base
 * turns that payload into QR text and formats the start of validity for display. Each subtype
 * supplies a full name and date of birth: the person token from its own fields, the dog and bike
 * tokens from their customer. Only the person token adds checks of the validity window against the
 * current time.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import android.content.Context
import android.util.Base64

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass

import com.cyletec.DatePattern
import com.cyletec.DateTimeUtils
import com.squareup.moshi.JsonClass
import com.cyletec.JsonPolymorphic as PolymorphicJson
import com.cyletec.TypeLabel as PolymorphicJsonLabel
import com.cyletec.StringResourceIds

import java.nio.charset.StandardCharsets
import java.time.LocalDate
import java.time.ZonedDateTime

/**
 * The subclasses carry the labels MAIN, DOG and BIKE, which this annotation pairs with the "type"
 * property.
 */
@PolymorphicJson(propertyName = "type")
sealed class TravelTokenDto(
    open val travelTokenId: String,
    open val fqCode: String?,
    open val validityDescription: String,
    open val validFrom: ZonedDateTime,
    open val validUntil: ZonedDateTime,
    open val checkinStationName: String,
    open val data: String
) {
    // The QR payload is the Base64-decoded data read as ISO-8859-1 text
    val qrCodeContent: String by lazy {
        // Flag 0 is Base64.DEFAULT, and lazy decodes once per instance on first access, so bad
        // Base64 throws there rather than when the object is built.
        String(Base64.decode(data, 0), StandardCharsets.ISO_8859_1)
    }

    abstract val fullName: String
    abstract val dateOfBirth: LocalDate

    /**
     * toLocalDateTime keeps the wall time of validFrom's own zone, so 08:15+01:00 shows as 08:15
     * whatever the device zone is.
     */
    fun validFromString(context: Context): String {
        val localDateTimeValidFrom = validFrom.toLocalDateTime()

        val validFromDateTime = DateTimeUtils.formatDateTimeLocalized(
            localDateTimeValidFrom,
            DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR_HOUR_MINUTE,
            context
        )

        // The localized prefix and the date are joined by one space.
        return "${context.getString(StringResourceIds.myride_bibo_valid_since)} $validFromDateTime"
    }

    @JsonClass(generateAdapter = true)
    @PolymorphicJsonLabel("MAIN")
    data class PersonTravelToken(
        override val travelTokenId: String,
        override val fqCode: String?,
        override val validityDescription: String,
        override val validFrom: ZonedDateTime,
        override val validUntil: ZonedDateTime,
        override val checkinStationName: String,
        override val data: String,
        override val dateOfBirth: LocalDate,
        val classLevel: TravelClass,
        val fareType: FareType,
        val firstName: String,
        val lastName: String
    ) : TravelTokenDto(
        travelTokenId = travelTokenId,
        fqCode = fqCode,
        validityDescription = validityDescription,
        validFrom = validFrom,
        validUntil = validUntil,
        checkinStationName = checkinStationName,
        data = data
    ) {

        /**
         * Set once when the object is built, outside the constructor, so it plays no part in
         * equals or copy.
         */
        override val fullName: String = "$firstName $lastName"

        /**
         * isBefore and isAfter compare instants, so the default zone here does not change the
         * result.
         */
        fun isRecentlyValid() = ZonedDateTime.now().let {
            val tenMinutesAgo = it.minusMinutes(10)
            val fiveMinutesAhead = it.plusMinutes(5)

            // Both bounds are exclusive: at now 12:00, a validFrom of 11:52 or 12:04 passes, while
            // 11:50 and 12:05 fail.
            validFrom.isBefore(fiveMinutesAhead) && validFrom.isAfter(tenMinutesAgo)
        }

        fun isValidNow() = ZonedDateTime.now(DateTimeUtils.ZURICH_ZONE).let {
            // Strict on both ends, so a token is not valid at exactly validFrom or at exactly
            // validUntil.
            it.isAfter(validFrom) && it.isBefore(validUntil)
        }

        fun isValidNowAndUntilEndOfDay(): Boolean {
            val now = ZonedDateTime.now(DateTimeUtils.ZURICH_ZONE)

            // Today's last second is taken in the Zurich zone, whatever the device zone is.
            val endOfDay = now.toLocalDate().atTime(23, 59, 59).atZone(DateTimeUtils.ZURICH_ZONE)

            // validUntil must lie after 23:59:59, so a token ending at exactly 23:59:59 fails,
            // while one ending at 00:00 the next day passes.
            return now.isAfter(validFrom) && endOfDay.isBefore(validUntil)
        }
    }

    @JsonClass(generateAdapter = true)
    @PolymorphicJsonLabel("DOG")
    data class DogTravelToken(
        override val travelTokenId: String,
        override val fqCode: String?,
        override val validityDescription: String,
        override val validFrom: ZonedDateTime,
        override val validUntil: ZonedDateTime,
        override val checkinStationName: String,
        override val data: String,
        val customer: CustomerDto
    ) : TravelTokenDto(
        travelTokenId = travelTokenId,
        fqCode = fqCode,
        validityDescription = validityDescription,
        validFrom = validFrom,
        validUntil = validUntil,
        checkinStationName = checkinStationName,
        data = data
    ) {

        /**
         * Built from the customer when the object is built; the bike token below does the same.
         */
        override val fullName: String = "${customer.firstName} ${customer.lastName}"

        override val dateOfBirth: LocalDate = customer.dateOfBirth
    }

    @JsonClass(generateAdapter = true)
    @PolymorphicJsonLabel("BIKE")
    data class BikeTravelToken(
        override val travelTokenId: String,
        override val fqCode: String?,
        override val validityDescription: String,
        override val validFrom: ZonedDateTime,
        override val validUntil: ZonedDateTime,
        override val checkinStationName: String,
        override val data: String,
        val customer: CustomerDto
    ) : TravelTokenDto(
        travelTokenId = travelTokenId,
        fqCode = fqCode,
        validityDescription = validityDescription,
        validFrom = validFrom,
        validUntil = validUntil,
        checkinStationName = checkinStationName,
        data = data
    ) {

        override val fullName: String = "${customer.firstName} ${customer.lastName}"

        override val dateOfBirth: LocalDate = customer.dateOfBirth
    }
}
