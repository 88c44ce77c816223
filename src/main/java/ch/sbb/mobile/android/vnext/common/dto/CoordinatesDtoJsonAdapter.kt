package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ir2
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

internal class CoordinatesDtoJsonAdapter(
    moshi: zz5,
) : ao4() {

    /**
     * The order of these names fixes the indices below (0 is longitude, 1 is latitude), so keep
     * both in step.
     */
    private val options: tl7 =
        tl7.A("longitude", "latitude")

    /**
     * Both fields share this adapter; "longitude" only labels the lookup.
     */
    private val doubleAdapter: ao4 =
        moshi.b(Double::class.java, ir2.a, "longitude")

    override fun toString(): String = "GeneratedJsonAdapter(CoordinatesDto)"

    override fun a(reader: fp4): Any? {
        var errors: Set<*> = ir2.a
        reader.d()
        var longitude: Double? = null
        // The WasNull flags keep an explicit null from being reported a second time as missing,
        // giving at most one error per field.
        var longitudeWasNull = false
        var latitude: Double? = null
        var latitudeWasNull = false
        while (reader.n()) {
            val index = reader.Q(options)
            when (index) {
                -1 -> {
                    // Index -1 matches neither option, and this branch assigns neither coordinate.
                    reader.h0()
                    reader.i0()
                }
                0 -> {
                    longitude = doubleAdapter.a(reader) as Double?
                    if (longitude == null) {
                        // Reading continues after a null so all field errors are gathered
                        // together.
                        val updatedErrors = zs5.D(
                            "longitude",
                            "longitude",
                            reader,
                            errors,
                        )
                        // A later valid duplicate does not reset this flag, so the object still
                        // fails.
                        longitudeWasNull = true
                        errors = updatedErrors
                    }
                }
                1 -> {
                    latitude = doubleAdapter.a(reader) as Double?
                    if (latitude == null) {
                        val updatedErrors = zs5.D(
                            "latitude",
                            "latitude",
                            reader,
                            errors,
                        )
                        latitudeWasNull = true
                        errors = updatedErrors
                    }
                }
            }
        }
        reader.g()
        // Only an absent key gets here, because a null value already set the flag.
        if (!longitudeWasNull && longitude == null) {
            val updatedErrors = zs5.w(
                "longitude",
                "longitude",
                reader,
                errors,
            )
            errors = updatedErrors
        }
        if (!latitudeWasNull && latitude == null) {
            val updatedErrors = zs5.w(
                "latitude",
                "latitude",
                reader,
                errors,
            )
            errors = updatedErrors
        }
        // Any double is accepted for either field, since no range is checked here; the !! calls
        // rely on each null having added to errors.
        if (errors.isEmpty()) {
            return CoordinatesDto(
                longitude = longitude!!,
                latitude = latitude!!,
            )
        } else {
            // The errors are joined with newlines, and no instance is returned.
            zn3.u(
                errors.joinToString(separator = "\n"),
            )
            return null
        }
    }

    override fun f(
        writer: wp4,
        value_: Any?,
    ) {
        // A null value writes nothing.
        if (value_ == null) {
            sca.b()
        } else {
            val coordinates = value_ as CoordinatesDto
            // Output order is fixed: longitude, then latitude.
            writer.d()
            writer.g("longitude")
            doubleAdapter.f(writer, coordinates.longitude)
            writer.g("latitude")
            doubleAdapter.f(writer, coordinates.latitude)
            writer.f()
            return
        }
    }
}
