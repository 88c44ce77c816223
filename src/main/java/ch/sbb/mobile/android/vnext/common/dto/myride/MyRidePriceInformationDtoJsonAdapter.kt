package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Generated JSON adapter for MyRidePriceInformationDto
 */
class MyRidePriceInformationDtoJsonAdapter(moshi: zz5) : ao4<MyRidePriceInformationDto>() {

    /**
     * Each name's position here is the index matched in the when of a(), so reordering this list
     * without the branches puts values into the wrong fields.
     */
    private val options: tl7 = tl7.A(
        "tripId",
        "noSubscriptionPriceInformation",
        "subscriptionPriceInformation",
        "clusterIndicator",
        "legClusterIndicator",
    )

    /**
     * tripId and noSubscriptionPriceInformation are nullable, so an explicit null or a missing key
     * leaves them null without an error.
     */
    private val tripIdAdapter: ao4<String?> =
        moshi.b(String::class.java, emptySet(), "tripId")

    private val noSubscriptionPriceInformationAdapter: ao4<PriceDto.PriceAmountDto?> =
        moshi.b(
            PriceDto.PriceAmountDto::class.java,
            emptySet(),
            "noSubscriptionPriceInformation",
        )

    private val subscriptionPriceInformationAdapter: ao4<MyRidePriceInformationDetailDto> =
        moshi.b(
            MyRidePriceInformationDetailDto::class.java,
            emptySet(),
            "subscriptionPriceInformation",
        )

    private val clusterIndicatorAdapter: ao4<MyRideClusterIndicatorStatus> =
        moshi.b(
            MyRideClusterIndicatorStatus::class.java,
            emptySet(),
            "clusterIndicator",
        )

    private val legClusterIndicatorAdapter: ao4<List<MyRideLegClusterIndicatorDto>> =
        moshi.b(
            fuf.l(List::class.java, MyRideLegClusterIndicatorDto::class.java),
            emptySet(),
            "legClusterIndicator",
        )

    /**
     * Every problem is collected before failing, so one bad document reports all null or missing
     * required fields at once, joined by newlines.
     */
    override fun a(reader: fp4): MyRidePriceInformationDto? {
        var errors = emptySet<String>()
        reader.d()
        var tripId: String? = null
        var noSubscriptionPriceInformation: PriceDto.PriceAmountDto? = null
        var subscriptionPriceInformation: MyRidePriceInformationDetailDto? = null
        // The WasNull flags keep it to one error per field: an explicit null is recorded in the
        // loop, and the flag stops the missing-key check after the loop from adding a second one.
        var subscriptionPriceInformationWasNull = false
        var clusterIndicator: MyRideClusterIndicatorStatus? = null
        var clusterIndicatorWasNull = false
        var legClusterIndicator: List<MyRideLegClusterIndicatorDto>? = null
        var legClusterIndicatorWasNull = false
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> tripId = tripIdAdapter.a(reader)
                1 -> noSubscriptionPriceInformation = noSubscriptionPriceInformationAdapter.a(reader)
                2 -> {
                    val result = subscriptionPriceInformationAdapter.a(reader)
                    // If the key repeats, a null after an earlier non-null value still fails the
                    // parse, because its error is already in errors.
                    if (result == null) {
                        errors = zs5.D("subscriptionPriceInformation", "subscriptionPriceInformation", reader, errors)
                        subscriptionPriceInformationWasNull = true
                    } else {
                        subscriptionPriceInformation = result
                    }
                }
                3 -> {
                    val result = clusterIndicatorAdapter.a(reader)
                    if (result == null) {
                        errors = zs5.D("clusterIndicator", "clusterIndicator", reader, errors)
                        clusterIndicatorWasNull = true
                    } else {
                        clusterIndicator = result
                    }
                }
                4 -> {
                    val result = legClusterIndicatorAdapter.a(reader)
                    if (result == null) {
                        errors = zs5.D("legClusterIndicator", "legClusterIndicator", reader, errors)
                        legClusterIndicatorWasNull = true
                    } else {
                        legClusterIndicator = result
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // The flag is false and the value null here only when the key never appeared.
        if (!subscriptionPriceInformationWasNull && subscriptionPriceInformation == null) {
            errors = zs5.w("subscriptionPriceInformation", "subscriptionPriceInformation", reader, errors)
        }
        if (!clusterIndicatorWasNull && clusterIndicator == null) {
            errors = zs5.w("clusterIndicator", "clusterIndicator", reader, errors)
        }
        if (!legClusterIndicatorWasNull && legClusterIndicator == null) {
            errors = zs5.w("legClusterIndicator", "legClusterIndicator", reader, errors)
        }
        // Every path that leaves a required field null adds an error, so the !! below cannot throw
        // once errors is empty.
        return if (errors.isNotEmpty()) {
            zn3.u(errors.joinToString(separator = "\n"))
            null
        } else MyRidePriceInformationDto(
            tripId = tripId,
            noSubscriptionPriceInformation = noSubscriptionPriceInformation,
            subscriptionPriceInformation = subscriptionPriceInformation!!,
            clusterIndicator = clusterIndicator!!,
            legClusterIndicator = legClusterIndicator!!,
        )
    }

    override fun f(writer: wp4, value: MyRidePriceInformationDto?) {
        if (value == null) {
            sca.b()
            return
        }
        // All five fields go to their adapters in the order of options, even when tripId or
        // noSubscriptionPriceInformation is null.
        writer.d()
        writer.g("tripId")
        tripIdAdapter.f(writer, value.tripId)
        writer.g("noSubscriptionPriceInformation")
        noSubscriptionPriceInformationAdapter.f(writer, value.noSubscriptionPriceInformation)
        writer.g("subscriptionPriceInformation")
        subscriptionPriceInformationAdapter.f(writer, value.subscriptionPriceInformation)
        writer.g("clusterIndicator")
        clusterIndicatorAdapter.f(writer, value.clusterIndicator)
        writer.g("legClusterIndicator")
        legClusterIndicatorAdapter.f(writer, value.legClusterIndicator)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyRidePriceInformationDto)"
}
