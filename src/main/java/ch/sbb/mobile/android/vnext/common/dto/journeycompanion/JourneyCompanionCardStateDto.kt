/*
 * Models the card shown by the journey companion as a closed set of three data classes under one
 * sealed parent, so code consuming a card can branch exhaustively over ride, access and change
 * states. Each subclass carries its own label for the polymorphic reader and a Moshi-generated
 * adapter for its own fields. The parent exposes the shared real-time types, access mode and ride
 * leg info, which every subclass overrides and forwards to the parent constructor.
 */
package ch.sbb.mobile.android.vnext.common.dto.journeycompanion

import ch.sbb.mobile.android.vnext.common.dto.timetable.RtInfoDto
import ch.sbb.mobile.android.vnext.common.model.AccessMode
import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import com.squareup.moshi.JsonClass
import com.cyletec.TypeLabel as JsonLabel
import com.cyletec.JsonPolymorphic
import java.time.LocalDateTime
import java.time.ZonedDateTime

/**
 * Card state of the journey companion, resolved by the "type" property.
 */
@JsonPolymorphic(propertyName = "type")
sealed class JourneyCompanionCardStateDto(
    open val transportChainRtTypes: List<RealtimeType>,
    open val accessMode: AccessMode?,
    open val rtPtRideLegInfo: RtInfoDto? = null,
) {

    /**
     * Ride card has no access mode of its own and passes null to the parent, so accessMode read
     * through the parent type is always null for this state.
     */
    @JsonLabel("JourneyCompanionPtRideCardState")
    @JsonClass(generateAdapter = true)
    data class JourneyCompanionPtRideCardStateDto(

        override val transportChainRtTypes: List<RealtimeType>,

        override val rtPtRideLegInfo: RtInfoDto? = null,

        val showStateUntil: ZonedDateTime?,

        val titleMarkdown: String,

        val arrivalTime: LocalDateTime? = null,

        val anchor: JourneyCompanionLegAnchorDto,

        val arrivalPlace: String? = null,

        ) : JourneyCompanionCardStateDto(transportChainRtTypes, null, rtPtRideLegInfo)

    /**
     * Access card keeps accessMode nullable and forwards it unchanged, so a payload without a mode
     * still parses and yields null here.
     */
    @JsonLabel("JourneyCompanionAccessCardState")
    @JsonClass(generateAdapter = true)
    data class JourneyCompanionAccessCardStateDto(

        override val transportChainRtTypes: List<RealtimeType>,

        override val accessMode: AccessMode?,

        override val rtPtRideLegInfo: RtInfoDto? = null,

        val titleMarkdown: String,

        val placeName: String,

        val nextLegTransportInfo: JourneyCompanionTransportInfoDto?,

        val anchor: JourneyCompanionLegAnchorDto,

        ) : JourneyCompanionCardStateDto(transportChainRtTypes, accessMode, rtPtRideLegInfo)

    /**
     * Change card narrows accessMode to non-null, so Moshi rejects a change payload that lacks it
     * instead of yielding null; arrival and departure anchor the two sides of the change.
     */
    @JsonLabel("JourneyCompanionChangeCardState")
    @JsonClass(generateAdapter = true)
    data class JourneyCompanionChangeCardStateDto(

        override val transportChainRtTypes: List<RealtimeType>,

        override val accessMode: AccessMode,

        override val rtPtRideLegInfo: RtInfoDto? = null,

        val titleMarkdown: String,

        val footpathDuration: String?,

        val arrival: JourneyCompanionLegAnchorDto,

        val departure: JourneyCompanionLegAnchorDto,

        val nextLegTransportInfo: JourneyCompanionTransportInfoDto?,

        ) : JourneyCompanionCardStateDto(transportChainRtTypes, accessMode, rtPtRideLegInfo)
}
