package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

/**
 * Reads ReservationAvailabilitiesResponseDto. The four lists are required, and the last three
 * fields fall back to the data class defaults when absent.
 */
class ReservationAvailabilitiesResponseDtoJsonAdapter(
    moshi: zz5
) : ao4<ReservationAvailabilitiesResponseDto>() {

    /**
     * Positions 4, 5 and 6 are the optional fields. Each one's mask bit is 1 shl its position,
     * giving 0x10, 0x20 and 0x40.
     */
    val options: tl7 = tl7.A(
        "coaches", "placeFeatures", "serviceAttributes", "accommodationTypes",
        "displayTravelDirection", "modalNotification", "subjectToFeeNoPlaceSelectedStatusMessage"
    )

    val coachesAdapter: ao4<List<CoachDto>> = moshi.b(
        fuf.l(MutableList::class.java, CoachDto::class.java), emptySet(), "coaches"
    )

    val placeFeaturesAdapter: ao4<List<PlaceFeatureDto>> = moshi.b(
        fuf.l(MutableList::class.java, PlaceFeatureDto::class.java), emptySet(), "placeFeatures"
    )

    val serviceAttributesAdapter: ao4<List<ServiceAttributeDto>> = moshi.b(
        fuf.l(MutableList::class.java, ServiceAttributeDto::class.java), emptySet(), "serviceAttributes"
    )

    val accommodationTypesAdapter: ao4<List<AccommodationTypeInfoDto>> = moshi.b(
        fuf.l(MutableList::class.java, AccommodationTypeInfoDto::class.java), emptySet(), "accommodationTypes"
    )

    val displayTravelDirectionAdapter: ao4<Boolean> = moshi.b(
        Boolean::class.javaPrimitiveType, emptySet(), "displayTravelDirection"
    )

    val modalNotificationAdapter: ao4<BackendErrorDto?> = moshi.b(
        BackendErrorDto::class.java, emptySet(), "modalNotification"
    )

    val subjectToFeeNoPlaceSelectedStatusMessageAdapter: ao4<StatusMessageDto?> = moshi.b(
        StatusMessageDto::class.java, emptySet(), "subjectToFeeNoPlaceSelectedStatusMessage"
    )

    override fun a(reader: fp4): ReservationAvailabilitiesResponseDto? {
        var coaches: List<CoachDto>? = null
        var placeFeatures: List<PlaceFeatureDto>? = null
        var serviceAttributes: List<ServiceAttributeDto>? = null
        var accommodationTypes: List<AccommodationTypeInfoDto>? = null
        // Starts at the data class default, so an absent displayTravelDirection already reads as
        // false.
        var displayTravelDirection = false
        var modalNotification: BackendErrorDto? = null
        var subjectToFeeNoPlaceSelectedStatusMessage: StatusMessageDto? = null
        // Set when a field was present but null, so it is not reported as missing as well
        var coachesWasNull = false
        var placeFeaturesWasNull = false
        var serviceAttributesWasNull = false
        var accommodationTypesWasNull = false
        // Bits 0x10, 0x20 and 0x40 are cleared once the matching optional field has been read
        var mask0 = -1
        var errorBuilder: Set<*> = emptySet<Any?>()
        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    coaches = coachesAdapter.a(reader)
                    if (coaches == null) {
                        errorBuilder = zs5.D("coaches", "coaches", reader, errorBuilder)
                        coachesWasNull = true
                    }
                }
                1 -> {
                    placeFeatures = placeFeaturesAdapter.a(reader)
                    if (placeFeatures == null) {
                        errorBuilder = zs5.D("placeFeatures", "placeFeatures", reader, errorBuilder)
                        placeFeaturesWasNull = true
                    }
                }
                2 -> {
                    serviceAttributes = serviceAttributesAdapter.a(reader)
                    if (serviceAttributes == null) {
                        errorBuilder = zs5.D("serviceAttributes", "serviceAttributes", reader, errorBuilder)
                        serviceAttributesWasNull = true
                    }
                }
                3 -> {
                    accommodationTypes = accommodationTypesAdapter.a(reader)
                    if (accommodationTypes == null) {
                        errorBuilder = zs5.D("accommodationTypes", "accommodationTypes", reader, errorBuilder)
                        accommodationTypesWasNull = true
                    }
                }
                4 -> {
                    val readValue = displayTravelDirectionAdapter.a(reader)
                    // A null Boolean is recorded as an error, yet the bit below is still cleared.
                    // The error alone causes the null return.
                    if (readValue == null) {
                        errorBuilder = zs5.D("displayTravelDirection", "displayTravelDirection", reader, errorBuilder)
                    } else {
                        displayTravelDirection = readValue
                    }
                    mask0 = (mask0 and 0xffffffef.toInt())
                }
                5 -> {
                    // A null here is accepted and clears the bit, which gives the same null as
                    // leaving the field out.
                    modalNotification = modalNotificationAdapter.a(reader)
                    mask0 = (mask0 and 0xffffffdf.toInt())
                }
                6 -> {
                    subjectToFeeNoPlaceSelectedStatusMessage =
                        subjectToFeeNoPlaceSelectedStatusMessageAdapter.a(reader)
                    mask0 = (mask0 and 0xffffffbf.toInt())
                }
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        if (!coachesWasNull && coaches == null) {
            errorBuilder = zs5.w("coaches", "coaches", reader, errorBuilder)
        }
        if (!placeFeaturesWasNull && placeFeatures == null) {
            errorBuilder = zs5.w("placeFeatures", "placeFeatures", reader, errorBuilder)
        }
        if (!serviceAttributesWasNull && serviceAttributes == null) {
            errorBuilder = zs5.w("serviceAttributes", "serviceAttributes", reader, errorBuilder)
        }
        if (!accommodationTypesWasNull && accommodationTypes == null) {
            errorBuilder = zs5.w("accommodationTypes", "accommodationTypes", reader, errorBuilder)
        }
        if (errorBuilder.isNotEmpty()) {
            zn3.u(errorBuilder.joinToString("\n"))
            return null
        }
        // All optional fields were read
        if (mask0 == -113) {
            // Clearing 0x10, 0x20 and 0x40 from -1 gives 0xFFFFFF8F, which is -113 as an Int.
            return ReservationAvailabilitiesResponseDto(
                coaches!!, placeFeatures!!, serviceAttributes!!, accommodationTypes!!,
                displayTravelDirection, modalNotification, subjectToFeeNoPlaceSelectedStatusMessage
            )
        }
        // For example, if only modalNotification was read, mask0 is -33 (0xFFFFFFDF). Bits 0x10
        // and 0x40 stay set, so displayTravelDirection becomes false and the status message
        // becomes null, matching the constructor defaults.
        return ReservationAvailabilitiesResponseDto(
            coaches!!, placeFeatures!!, serviceAttributes!!, accommodationTypes!!,
            if ((mask0 and 0x10) != 0) false else displayTravelDirection,
            if ((mask0 and 0x20) != 0) null else modalNotification,
            if ((mask0 and 0x40) != 0) null else subjectToFeeNoPlaceSelectedStatusMessage
        )
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: ReservationAvailabilitiesResponseDto?) {
        if (value == null) {
            sca.b()
            return
        }
        // Every field is written, including nulls and false, so a written object always carries
        // all seven names.
        writer.d()
        writer.g("coaches")
        coachesAdapter.f(writer, value.coaches)
        writer.g("placeFeatures")
        placeFeaturesAdapter.f(writer, value.placeFeatures)
        writer.g("serviceAttributes")
        serviceAttributesAdapter.f(writer, value.serviceAttributes)
        writer.g("accommodationTypes")
        accommodationTypesAdapter.f(writer, value.accommodationTypes)
        writer.g("displayTravelDirection")
        displayTravelDirectionAdapter.f(writer, value.displayTravelDirection)
        writer.g("modalNotification")
        modalNotificationAdapter.f(writer, value.modalNotification)
        writer.g("subjectToFeeNoPlaceSelectedStatusMessage")
        subjectToFeeNoPlaceSelectedStatusMessageAdapter.f(
            writer, value.subjectToFeeNoPlaceSelectedStatusMessage
        )
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReservationAvailabilitiesResponseDto)"
    }
}
