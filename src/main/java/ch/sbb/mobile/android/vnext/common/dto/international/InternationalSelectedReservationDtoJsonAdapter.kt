package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PlaceSelectionDto
import ch.sbb.mobile.android.vnext.common.model.AreaType
import ch.sbb.mobile.android.vnext.common.model.BerthType
import ch.sbb.mobile.android.vnext.common.model.SeatType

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
 * Adapter for InternationalSelectedReservationDto. All five fields are required, and each is
 * checked the same way: an explicit null is recorded as it is read, and an absent key is recorded
 * after the object ends.
 */
class InternationalSelectedReservationDtoJsonAdapter(
    moshi: zz5
) : ao4<InternationalSelectedReservationDto>() {
    /**
     * Positions 0–4 here must match the case numbers in the read loop.
     */
    val options: tl7 = tl7.A(
        "reservationItemToken",
        "areaPreference",
        "seatPreference",
        "berthPreference",
        "places"
    )

    /**
     * Used only for reservationItemToken. Its type is non-null String, unlike the nullable adapter
     * in the scroll-context adapter.
     */
    val stringAdapter: ao4<String> = moshi.b<String>(
        String::class.java, emptySet(),
        "reservationItemToken"
    )

    val areaTypeAdapter: ao4<AreaType> = moshi.b(
        AreaType::class.java, emptySet(),
        "areaPreference"
    )

    val seatTypeAdapter: ao4<SeatType> = moshi.b(
        SeatType::class.java, emptySet(),
        "seatPreference"
    )

    val berthTypeAdapter: ao4<BerthType> = moshi.b(
        BerthType::class.java,
        emptySet(),
            "berthPreference"
    )

    /**
     * The list adapter is requested for MutableList of PlaceSelectionDto. An empty JSON array is
     * non-null, so it passes validation. Only null or an absent key is rejected.
     */
    val placesAdapter: ao4<List<PlaceSelectionDto>> = moshi.b(
        fuf.l(
            MutableList::class.java,
            PlaceSelectionDto::class.java
        ),
        emptySet(),
            "places"
    )

    override fun a(reader: fp4): InternationalSelectedReservationDto? {
        reader.d()

        var __errors: Set<String> = emptySet()

        var reservationItemToken: String? = null
        var areaPreference: AreaType? = null
        var seatPreference: SeatType? = null
        var berthPreference: BerthType? = null
        var places: List<PlaceSelectionDto>? = null


        // Each seen flag means that field's null error is already in __errors. The flag prevents a
        // duplicate missing-field error after the loop.
        var seenReservationItemToken = false
        var seenAreaPreference = false
        var seenSeatPreference = false
        var seenBerthPreference = false
        var seenPlaces = false

        while (reader.n()) {
            when (reader.Q(this.options)) {
                0 -> {
                    val reservationItemTokenFromJson = this.stringAdapter.a(reader)
                    if (reservationItemTokenFromJson == null) {
                        __errors = zs5.D(
                                "reservationItemToken",
                                "reservationItemToken",
                                reader,
                                __errors
                        )
                        seenReservationItemToken = true
                    } else {
                        reservationItemToken = reservationItemTokenFromJson
                    }

                }

                1 -> {
                    val areaPreferenceFromJson = this.areaTypeAdapter.a(reader)
                    if (areaPreferenceFromJson == null) {
                        __errors = zs5.D(
                                "areaPreference",
                                "areaPreference",
                                reader,
                                __errors
                        )
                        seenAreaPreference = true
                    } else {
                        areaPreference = areaPreferenceFromJson
                    }

                }

                2 -> {
                    val seatPreferenceFromJson = this.seatTypeAdapter.a(reader)
                    if (seatPreferenceFromJson == null) {
                        __errors = zs5.D(
                                "seatPreference",
                                "seatPreference",
                                reader,
                                __errors
                        )
                        seenSeatPreference = true
                    } else {
                        seatPreference = seatPreferenceFromJson
                    }

                }

                3 -> {
                    val berthPreferenceFromJson = this.berthTypeAdapter.a(reader)
                    if (berthPreferenceFromJson == null) {
                        __errors = zs5.D(
                                "berthPreference",
                                "berthPreference",
                                reader,
                                __errors
                        )
                        seenBerthPreference = true
                    } else {
                        berthPreference = berthPreferenceFromJson
                    }

                }

                4 -> {
                    // A null here means the whole places value was null. It says nothing about the
                    // elements inside the list.
                    val placesFromJson = this.placesAdapter.a(reader)
                    if (placesFromJson == null) {
                        __errors = zs5.D(
                                "places",
                                "places",
                                reader,
                                __errors
                        )
                        seenPlaces = true
                    } else {
                        places = placesFromJson
                    }

                }

                -1 -> {
                    // Keys outside the five options are consumed without affecting the result.
                    reader.h0()
                    reader.i0()
                }
            }
        }

        reader.g()

        // The five checks are independent, so an object lacking every field yields five messages.
        if (!seenReservationItemToken && reservationItemToken == null) {
            __errors = zs5.w(
                    "reservationItemToken",
                    "reservationItemToken",
                    reader,
                    __errors
            )
        }
        if (!seenAreaPreference && areaPreference == null) {
            __errors =
                    zs5.w("areaPreference", "areaPreference", reader, __errors)
        }
        if (!seenSeatPreference && seatPreference == null) {
            __errors =
                    zs5.w("seatPreference", "seatPreference", reader, __errors)
        }
        if (!seenBerthPreference && berthPreference == null) {
            __errors = zs5.w(
                    "berthPreference",
                    "berthPreference",
                    reader,
                    __errors
            )
        }
        if (!seenPlaces && places == null) {
            __errors = zs5.w("places", "places", reader, __errors)
        }

        // Validate mandatory fields

        if (__errors.isEmpty()) {
            // Compose the object
            return InternationalSelectedReservationDto(
                reservationItemToken!!, areaPreference!!, seatPreference!!, berthPreference!!, places!!
            )
        }

        // Only non-empty error sets reach here. If __errors is empty, every field was assigned, so
        // the !! casts in the return above cannot throw.
        zn3.u(
                __errors.joinToString("\n")
        )
        return null
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: InternationalSelectedReservationDto?) {
        if (value == null) {
            sca.b()
            return
        }

        // The output always holds all five keys, in options order.
        writer.d()
        writer.g("reservationItemToken")
        this.stringAdapter.f(writer, value.reservationItemToken)
        writer.g("areaPreference")
        this.areaTypeAdapter.f(writer, value.areaPreference)
        writer.g("seatPreference")
        this.seatTypeAdapter.f(writer, value.seatPreference)
        writer.g("berthPreference")
        this.berthTypeAdapter.f(writer, value.berthPreference)
        writer.g("places")
        this.placesAdapter.f(writer, value.places)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InternationalSelectedReservationDto)"
    }
}
