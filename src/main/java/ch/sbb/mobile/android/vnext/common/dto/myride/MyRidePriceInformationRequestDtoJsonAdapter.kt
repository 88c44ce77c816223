package ch.sbb.mobile.android.vnext.common.dto.myride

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

/**
 * Generated JSON adapter for MyRidePriceInformationRequestDto
 */
class MyRidePriceInformationRequestDtoJsonAdapter(moshi: zz5) : ao4<MyRidePriceInformationRequestDto>() {

    /**
     * Index order must match the when branches in a(): 0 is travelClass, 1 is tripIds.
     */
    private val options: tl7 = tl7.A(
        "travelClass",
        "tripIds",
    )

    private val travelClassAdapter: ao4<TravelClass> =
        moshi.b(TravelClass::class.java, emptySet(), "travelClass")

    private val tripIdsAdapter: ao4<List<String>> =
        moshi.b(fuf.l(List::class.java, String::class.java), emptySet(), "tripIds")

    /**
     * Both fields are required; an explicit null or a missing key each adds exactly one error, and
     * any error gives null instead of a partial object.
     */
    override fun a(reader: fp4): MyRidePriceInformationRequestDto? {
        var errors = emptySet<String>()
        reader.d()
        var travelClass: TravelClass? = null
        var travelClassWasNull = false
        var tripIds: List<String>? = null
        var tripIdsWasNull = false
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    val result = travelClassAdapter.a(reader)
                    if (result == null) {
                        errors = zs5.D("travelClass", "travelClass", reader, errors)
                        travelClassWasNull = true
                    } else {
                        travelClass = result
                    }
                }
                // An empty tripIds list is accepted; only null or absence fails.
                1 -> {
                    val result = tripIdsAdapter.a(reader)
                    if (result == null) {
                        errors = zs5.D("tripIds", "tripIds", reader, errors)
                        tripIdsWasNull = true
                    } else {
                        tripIds = result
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
        if (!travelClassWasNull && travelClass == null) {
            errors = zs5.w("travelClass", "travelClass", reader, errors)
        }
        if (!tripIdsWasNull && tripIds == null) {
            errors = zs5.w("tripIds", "tripIds", reader, errors)
        }
        return if (errors.isNotEmpty()) {
            zn3.u(errors.joinToString(separator = "\n"))
            null
        } else MyRidePriceInformationRequestDto(
            travelClass = travelClass!!,
            tripIds = tripIds!!,
        )
    }

    override fun f(writer: wp4, value: MyRidePriceInformationRequestDto?) {
        if (value == null) {
            sca.b()
            return
        }
        // Both keys are always passed to their adapters, travelClass first.
        writer.d()
        writer.g("travelClass")
        travelClassAdapter.f(writer, value.travelClass)
        writer.g("tripIds")
        tripIdsAdapter.f(writer, value.tripIds)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyRidePriceInformationRequestDto)"
}
