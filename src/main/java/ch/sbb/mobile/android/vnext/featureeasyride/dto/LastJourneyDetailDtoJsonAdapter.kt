package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

/**
 * Reads and writes LastJourneyDetailDto. The JSON keys totalAmount and previousTotalAmount map to
 * totalPrice and previousTotalPrice; every other key matches its property name.
 */
class LastJourneyDetailDtoJsonAdapter (moshi: zz5) : ao4<LastJourneyDetailDto?>() {
    /**
     * The when branches in a() are numbered by position in this list (0 = totalAmount … 5 =
     * travelerDetail). Reordering the names without renumbering the branches would assign values
     * to the wrong fields.
     */
    private val options: tl7 = tl7.A("totalAmount", "previousTotalAmount", "priceDiff", "currency", "journey", "travelerDetail")

    private val totalPriceAdapter: ao4<PriceBigDecimal?> = moshi.b<PriceBigDecimal?>(PriceBigDecimal::class.java,
        kotlin.collections.setOf<Annotation?>(), "totalPrice")

    private val previousTotalPriceAdapter: ao4<PriceBigDecimal?> =
        moshi.b<PriceBigDecimal?>(PriceBigDecimal::class.java,
        kotlin.collections.setOf<Annotation?>(), "previousTotalPrice")

    private val currencyAdapter: ao4<String?> = moshi.b<String?>(String::class.java,
        kotlin.collections.setOf<Annotation?>(), "currency")

    private val journeyAdapter: ao4<JourneyDto?> = moshi.b<JourneyDto?>(JourneyDto::class.java,
        kotlin.collections.setOf<Annotation?>(), "journey")

    private val travelerDetailAdapter: ao4<TravelerDetailDto?> = moshi.b<TravelerDetailDto?>(TravelerDetailDto::class.java,
        kotlin.collections.setOf<Annotation?>(), "travelerDetail")

    override fun a(reader: fp4): LastJourneyDetailDto? {
        reader.d()
        // Collects one entry per null or missing required field, so a single failed parse lists
        // all of them. A non-empty set at the end means no object is built.
        var guard: Set<String?> = emptySet()

        // set once a null value has already been reported for the property
        var totalPriceSet = false
        var priceDiffSet = false
        var currencySet = false
        var journeySet = false
        var travelerDetailSet = false

        var totalPrice: PriceBigDecimal? = null
        var previousTotalPrice: PriceBigDecimal? = null
        var priceDiff: PriceBigDecimal? = null
        var currency: String? = null
        var journey: JourneyDto? = null
        var travelerDetail: TravelerDetailDto? = null

        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    // Index -1 covers keys outside options; no field is assigned for them.
                    reader.h0()
                    reader.i0()
                }

                0 -> {
                    totalPrice = totalPriceAdapter.a(reader)
                    if (totalPrice == null) {
                        guard = zs5.D("totalPrice", "totalAmount", reader, guard)
                        totalPriceSet = true
                    }
                }

                1 -> {
                    // previousTotalAmount is optional: a null or absent value leaves
                    // previousTotalPrice null, with no check before or after the loop.
                    previousTotalPrice = previousTotalPriceAdapter.a(reader)
                }

                2 -> {
                    // priceDiff reuses totalPriceAdapter because both are PriceBigDecimal with no
                    // annotations.
                    priceDiff = totalPriceAdapter.a(reader)
                    if (priceDiff == null) {
                        guard = zs5.D("priceDiff", "priceDiff", reader, guard)
                        priceDiffSet = true
                    }
                }

                3 -> {
                    currency = currencyAdapter.a(reader)
                    if (currency == null) {
                        guard = zs5.D("currency", "currency", reader, guard)
                        currencySet = true
                    }
                }

                4 -> {
                    journey = journeyAdapter.a(reader)
                    if (journey == null) {
                        guard = zs5.D("journey", "journey", reader, guard)
                        journeySet = true
                    }
                }

                5 -> {
                    travelerDetail = travelerDetailAdapter.a(reader)
                    if (travelerDetail == null) {
                        guard = zs5.D("travelerDetail", "travelerDetail", reader, guard)
                        travelerDetailSet = true
                    }
                }
            }
        }
        reader.g()

        // A property that is still null here without its flag set had no key in the input, so it
        // goes to zs5.w instead of zs5.D. The flag check keeps a null value from getting a second
        // entry.
        if (!totalPriceSet && totalPrice == null) {
            guard = zs5.w("totalPrice", "totalAmount", reader, guard)
        }
        if (!priceDiffSet && priceDiff == null) {
            guard = zs5.w("priceDiff", "priceDiff", reader, guard)
        }
        if (!currencySet && currency == null) {
            guard = zs5.w("currency", "currency", reader, guard)
        }
        if (!journeySet && journey == null) {
            guard = zs5.w("journey", "journey", reader, guard)
        }
        if (!travelerDetailSet && travelerDetail == null) {
            guard = zs5.w("travelerDetail", "travelerDetail", reader, guard)
        }

        // The !! unwraps below depend on every null required field having added an entry to guard.
        // previousTotalPrice is passed as read.
        if (guard.isEmpty()) {
            return LastJourneyDetailDto(
                totalPrice!!,
                previousTotalPrice,
                priceDiff!!,
                currency!!,
                journey!!,
                travelerDetail!!
            )
        } else {
            // Entries are joined one per line, and null is returned instead of a partial object.
            zn3.u(guard.joinToString(separator = "\n"))
            return null
        }
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: LastJourneyDetailDto?) {
        // For a null value, nothing is written after sca.b().
        if (value == null) {
            sca.b()
            return
        }

        writer.d()

        // Written under the same keys as options, so totalPrice goes out as totalAmount and the
        // output can be read back by a().
        writer.g("totalAmount")
        totalPriceAdapter.f(writer, value.totalPrice)

        // previousTotalAmount is written even when previousTotalPrice is null.
        writer.g("previousTotalAmount")
        previousTotalPriceAdapter.f(writer, value.previousTotalPrice)

        writer.g("priceDiff")
        totalPriceAdapter.f(writer, value.priceDiff)

        writer.g("currency")
        currencyAdapter.f(writer, value.currency)

        writer.g("journey")
        journeyAdapter.f(writer, value.journey)

        writer.g("travelerDetail")
        travelerDetailAdapter.f(writer, value.travelerDetail)

        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LastJourneyDetailDto)"
    }
}
