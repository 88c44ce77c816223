package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.common.dto.easyride.EasyRideTenant
import ch.sbb.mobile.android.vnext.common.dto.easyride.Reduction
import ch.sbb.mobile.android.vnext.common.dto.easyride.SeasonTicketDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenPaymentCardDto
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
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
 * Every property except registrationId is required; registrationId alone may be absent or null.
 */
class TravelTokenRequestDtoJsonAdapter (moshi: zz5) : ao4<TravelTokenRequestDto?>() {
    /**
     * The when branches 0–11 in a() follow this order; dogs and bikes are indices 10 and 11.
     */
    private val options: tl7 = tl7.A("signedCheckinId", "checkinStationId", "checkinStationName", "paymentCard", "registrationId", "travelClass", "seasonTickets", "reduction", "sdkVersion", "tenant", "dogs", "bikes")

    /**
     * Shared by signedCheckinId, checkinStationId, checkinStationName and sdkVersion, which are
     * all non-null Strings. The "signedCheckinId" argument does not limit it to that field.
     */
    private val stringAdapter: ao4<String?> = moshi.b<String?>(String::class.java,
        kotlin.collections.setOf<Annotation?>(), "signedCheckinId")

    private val paymentCardAdapter: ao4<TravelTokenPaymentCardDto?> =
        moshi.b<TravelTokenPaymentCardDto?>(TravelTokenPaymentCardDto::class.java,
        kotlin.collections.setOf<Annotation?>(), "paymentCard")

    /**
     * A separate String adapter, because registrationId is nullable and gets no null check.
     */
    private val registrationIdAdapter: ao4<String?> = moshi.b<String?>(String::class.java,
        kotlin.collections.setOf<Annotation?>(), "registrationId")

    private val travelClassAdapter: ao4<TravelClass?> = moshi.b<TravelClass?>(TravelClass::class.java,
        kotlin.collections.setOf<Annotation?>(), "travelClass")

    private val seasonTicketsAdapter: ao4<List<SeasonTicketDto>?> =
        moshi.b<List<SeasonTicketDto>?>(fuf.l(MutableList::class.java,
            SeasonTicketDto::class.java), kotlin.collections.setOf<Annotation?>(),
        "seasonTickets")

    private val reductionAdapter: ao4<Reduction?> = moshi.b<Reduction?>(Reduction::class.java,
        kotlin.collections.setOf<Annotation?>(), "reduction")

    private val tenantAdapter: ao4<EasyRideTenant?> =
        moshi.b<EasyRideTenant?>(EasyRideTenant::class.java,
        kotlin.collections.setOf<Annotation?>(), "tenant")

    /**
     * Shared by dogs and bikes, the only Int properties.
     */
    private val intAdapter: ao4<Int?> = moshi.b<Int?>(Int::class.java,
        kotlin.collections.setOf<Annotation?>(), "dogs")

    override fun a(reader: fp4): TravelTokenRequestDto? {
        reader.d()
        // Entries for every null or missing required field collect here, so one failed parse lists
        // all of them.
        var guard: Set<String?> = emptySet()
        // each *Set flag marks that a null value has already been reported for the property
        var signedCheckinId: String? = null
        var signedCheckinIdSet = false
        var checkinStationId: String? = null
        var checkinStationIdSet = false
        var checkinStationName: String? = null
        var checkinStationNameSet = false
        var paymentCard: TravelTokenPaymentCardDto? = null
        var paymentCardSet = false
        var registrationId: String? = null
        var travelClass: TravelClass? = null
        var travelClassSet = false
        var seasonTickets: List<SeasonTicketDto>? = null
        var seasonTicketsSet = false
        var reduction: Reduction? = null
        var reductionSet = false
        var sdkVersion: String? = null
        var sdkVersionSet = false
        var tenant: EasyRideTenant? = null
        var tenantSet = false
        // Boxed Int? locals let an absent count stay null and be reported, rather than defaulting
        // to 0.
        var dogs: Int? = null
        var dogsSet = false
        var bikes: Int? = null
        var bikesSet = false

        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }

                0 -> {
                    signedCheckinId = stringAdapter.a(reader)
                    if (signedCheckinId == null) {
                        guard = zs5.D("signedCheckinId", "signedCheckinId", reader, guard)
                        signedCheckinIdSet = true
                    }
                }

                1 -> {
                    checkinStationId = stringAdapter.a(reader)
                    if (checkinStationId == null) {
                        guard = zs5.D("checkinStationId", "checkinStationId", reader, guard)
                        checkinStationIdSet = true
                    }
                }

                2 -> {
                    checkinStationName = stringAdapter.a(reader)
                    if (checkinStationName == null) {
                        guard = zs5.D("checkinStationName", "checkinStationName", reader, guard)
                        checkinStationNameSet = true
                    }
                }

                3 -> {
                    paymentCard = paymentCardAdapter.a(reader)
                    if (paymentCard == null) {
                        guard = zs5.D("paymentCard", "paymentCard", reader, guard)
                        paymentCardSet = true
                    }
                }

                4 -> {
                    // registrationId keeps whatever was read, null included, and never adds to
                    // guard.
                    registrationId = registrationIdAdapter.a(reader)
                }

                5 -> {
                    travelClass = travelClassAdapter.a(reader)
                    if (travelClass == null) {
                        guard = zs5.D("travelClass", "travelClass", reader, guard)
                        travelClassSet = true
                    }
                }

                6 -> {
                    seasonTickets = seasonTicketsAdapter.a(reader)
                    if (seasonTickets == null) {
                        guard = zs5.D("seasonTickets", "seasonTickets", reader, guard)
                        seasonTicketsSet = true
                    }
                }

                7 -> {
                    reduction = reductionAdapter.a(reader)
                    if (reduction == null) {
                        guard = zs5.D("reduction", "reduction", reader, guard)
                        reductionSet = true
                    }
                }

                8 -> {
                    sdkVersion = stringAdapter.a(reader)
                    if (sdkVersion == null) {
                        guard = zs5.D("sdkVersion", "sdkVersion", reader, guard)
                        sdkVersionSet = true
                    }
                }

                9 -> {
                    tenant = tenantAdapter.a(reader)
                    if (tenant == null) {
                        guard = zs5.D("tenant", "tenant", reader, guard)
                        tenantSet = true
                    }
                }

                10 -> {
                    dogs = intAdapter.a(reader)
                    if (dogs == null) {
                        guard = zs5.D("dogs", "dogs", reader, guard)
                        dogsSet = true
                    }
                }

                11 -> {
                    bikes = intAdapter.a(reader)
                    if (bikes == null) {
                        guard = zs5.D("bikes", "bikes", reader, guard)
                        bikesSet = true
                    }
                }
            }
        }
        reader.g()
        // Only keys that never appeared reach zs5.w. A null value already flagged in the loop is
        // skipped here, so it gets one entry, not two.
        if (!signedCheckinIdSet && signedCheckinId == null) {
            guard = zs5.w("signedCheckinId", "signedCheckinId", reader, guard)
        }
        if (!checkinStationIdSet && checkinStationId == null) {
            guard = zs5.w("checkinStationId", "checkinStationId", reader, guard)
        }
        if (!checkinStationNameSet && checkinStationName == null) {
            guard = zs5.w("checkinStationName", "checkinStationName", reader, guard)
        }
        if (!paymentCardSet && paymentCard == null) {
            guard = zs5.w("paymentCard", "paymentCard", reader, guard)
        }
        if (!travelClassSet && travelClass == null) {
            guard = zs5.w("travelClass", "travelClass", reader, guard)
        }
        if (!seasonTicketsSet && seasonTickets == null) {
            guard = zs5.w("seasonTickets", "seasonTickets", reader, guard)
        }
        if (!reductionSet && reduction == null) {
            guard = zs5.w("reduction", "reduction", reader, guard)
        }
        if (!sdkVersionSet && sdkVersion == null) {
            guard = zs5.w("sdkVersion", "sdkVersion", reader, guard)
        }
        if (!tenantSet && tenant == null) {
            guard = zs5.w("tenant", "tenant", reader, guard)
        }
        if (!dogsSet && dogs == null) {
            guard = zs5.w("dogs", "dogs", reader, guard)
        }
        if (!bikesSet && bikes == null) {
            guard = zs5.w("bikes", "bikes", reader, guard)
        }

        // An empty guard is what makes the !! unwraps below hold; registrationId is passed as
        // read.
        if (guard.isEmpty()) {
            return TravelTokenRequestDto(
                signedCheckinId!!,
                checkinStationId!!,
                checkinStationName!!,
                paymentCard!!,
                registrationId,
                travelClass!!,
                seasonTickets!!,
                reduction!!,
                sdkVersion!!,
                tenant!!,
                dogs!!,
                bikes!!
            )
        } else {
            // One message with one line per problem; no partial object is returned.
            zn3.u(guard.joinToString(separator = "\n"))
            return null
        }
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: TravelTokenRequestDto?) {
        if (value == null) {
            // For a null value, nothing is written after sca.b().
            sca.b()
            return
        }

        writer.d()

        // Keys match those in options, so output from f() is accepted by a() for the same object.
        writer.g("signedCheckinId")
        stringAdapter.f(writer, value.signedCheckinId)

        writer.g("checkinStationId")
        stringAdapter.f(writer, value.checkinStationId)

        writer.g("checkinStationName")
        stringAdapter.f(writer, value.checkinStationName)

        writer.g("paymentCard")
        paymentCardAdapter.f(writer, value.paymentCard)

        writer.g("registrationId")
        // registrationId is written under its key even when null.
        registrationIdAdapter.f(writer, value.registrationId)

        writer.g("travelClass")
        travelClassAdapter.f(writer, value.travelClass)

        writer.g("seasonTickets")
        seasonTicketsAdapter.f(writer, value.seasonTickets)

        writer.g("reduction")
        reductionAdapter.f(writer, value.reduction)

        writer.g("sdkVersion")
        stringAdapter.f(writer, value.sdkVersion)

        writer.g("tenant")
        tenantAdapter.f(writer, value.tenant)

        writer.g("dogs")
        // dogs and bikes go through the same Int adapter that reads them.
        intAdapter.f(writer, value.dogs)

        writer.g("bikes")
        intAdapter.f(writer, value.bikes)

        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TravelTokenRequestDto)"
    }
}
