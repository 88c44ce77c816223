/*
 * Gson-mapped shapes of a SwissPass travelcard as it arrives in JSON, each implementing the public
 * SwissPassTravelcard interface so callers see only domain types. All four variants read the same
 * seven JSON keys and Zones adds a zone list; the variant alone decides which SwissPassTravelcard
 * sub-interface an instance exposes.
 */
package com.zalririx.sdk.internal.adapters.json.pass

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.pass.swisspass.SwissPassTravelcard
import com.zalririx.sdk.api.domains.pass.tariff.TariffId
import com.zalririx.sdk.api.domains.pass.zone.ZoneId
import com.zalririx.sdk.api.domains.user.ClassLevel
import com.google.gson.annotations.SerializedName

@Keep
internal sealed class SwissPassTravelcardRest : SwissPassTravelcard {
    /**
     * Same fields as Tariff and HalfFare; as data classes, instances of different variants never
     * compare equal even with identical values, because the generated equals checks the class.
     */
    @Keep
    internal data class Unknown(
        @SerializedName("id")
        override val id: String,
        @SerializedName("tariffId")
        override val tariffId: TariffId,
        @SerializedName("classLevel")
        override val classLevel: ClassLevel,
        @SerializedName("displayValidFrom")
        override val displayValidityStart: String,
        @SerializedName("displayValidTo")
        override val displayValidityEnd: String,
        @SerializedName("validFrom")
        override val validFrom: Instant,
        @SerializedName("validTo")
        override val validUntil: Instant,
    ) : SwissPassTravelcardRest(), SwissPassTravelcard.Unknown

    /**
     * Kotlin names differ from JSON keys: "displayValidFrom" fills displayValidityStart and
     * "validTo" fills validUntil, so renaming a Kotlin property leaves the wire format unchanged
     * while editing a SerializedName value changes which key is read.
     */
    @Keep
    internal data class Tariff(
        @SerializedName("id")
        override val id: String,
        @SerializedName("tariffId")
        override val tariffId: TariffId,
        @SerializedName("classLevel")
        override val classLevel: ClassLevel,
        @SerializedName("displayValidFrom")
        override val displayValidityStart: String,
        @SerializedName("displayValidTo")
        override val displayValidityEnd: String,
        @SerializedName("validFrom")
        override val validFrom: Instant,
        @SerializedName("validTo")
        override val validUntil: Instant,
    ) : SwissPassTravelcardRest(), SwissPassTravelcard.Tariff

    /**
     * The only variant with extra data: the JSON array "zoneIds" becomes zones, a List of ZoneId.
     */
    @Keep
    internal data class Zones(
        @SerializedName("id")
        override val id: String,
        @SerializedName("tariffId")
        override val tariffId: TariffId,
        @SerializedName("classLevel")
        override val classLevel: ClassLevel,
        @SerializedName("displayValidFrom")
        override val displayValidityStart: String,
        @SerializedName("displayValidTo")
        override val displayValidityEnd: String,
        @SerializedName("validFrom")
        override val validFrom: Instant,
        @SerializedName("validTo")
        override val validUntil: Instant,
        @SerializedName("zoneIds")
        override val zones: List<ZoneId>,
    ) : SwissPassTravelcardRest(), SwissPassTravelcard.Zones

    /**
     * Exposes SwissPassTravelcard.HalfFare; its fields match Unknown and Tariff.
     */
    @Keep
    internal data class HalfFare(
        @SerializedName("id")
        override val id: String,
        @SerializedName("tariffId")
        override val tariffId: TariffId,
        @SerializedName("classLevel")
        override val classLevel: ClassLevel,
        @SerializedName("displayValidFrom")
        override val displayValidityStart: String,
        @SerializedName("displayValidTo")
        override val displayValidityEnd: String,
        @SerializedName("validFrom")
        override val validFrom: Instant,
        @SerializedName("validTo")
        override val validUntil: Instant,
    ) : SwissPassTravelcardRest(), SwissPassTravelcard.HalfFare
}
