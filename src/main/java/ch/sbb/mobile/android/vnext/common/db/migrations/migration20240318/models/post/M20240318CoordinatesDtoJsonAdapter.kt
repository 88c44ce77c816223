package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.post

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Maps M20240318CoordinatesDto to and from a JSON object with the keys longitude and latitude.
 */
internal class M20240318CoordinatesDtoJsonAdapter(
    moshi: zz5
) : ao4<M20240318CoordinatesDto>() {
    /**
     * Branch numbers in a() follow this order: 0 is longitude and 1 is latitude. Reorder the list
     * and the branches together.
     */
    private val options: tl7 = tl7.A(
        "longitude",
        "latitude"
    )

    /**
     * One Double adapter serves both fields.
     */
    private val doubleAdapter: ao4<Double> = moshi.b(
        Double::class.javaPrimitiveType,
        emptySet(),
        "longitude"
    )

    override fun a(reader: fp4): M20240318CoordinatesDto? {
        var longitude: Double? = null
        var latitude: Double? = null
        var missingProperties: Set<String> = emptySet()
        reader.d()
        var longitude_isPresent = false
        var latitude_isPresent = false
        // If a key repeats, the last value wins. A null recorded earlier stays in
        // missingProperties, so the result is still null.
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    longitude = doubleAdapter.a(reader)
                    if (longitude == null) {
                        missingProperties = zs5.D("longitude", "longitude", reader, missingProperties)
                        // Set only after a null was recorded, so the check after the loop does not
                        // report this field a second time.
                        longitude_isPresent = true
                    }
                }

                1 -> {
                    latitude = doubleAdapter.a(reader)
                    if (latitude == null) {
                        missingProperties = zs5.D("latitude", "latitude", reader, missingProperties)
                        latitude_isPresent = true
                    }
                }

                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        if (!longitude_isPresent && longitude == null) {
            missingProperties = zs5.w("longitude", "longitude", reader, missingProperties)
        }
        if (!latitude_isPresent && latitude == null) {
            missingProperties = zs5.w("latitude", "latitude", reader, missingProperties)
        }
        // The !! rely on every field that stayed null having added an entry above.
        if (missingProperties.size == 0) {
            return M20240318CoordinatesDto(
                longitude = longitude!!,
                latitude = latitude!!
            )
        }
        // All problems are joined one per line, and no partial object is returned.
        zn3.u(missingProperties.joinToString("\n"))
        return null
    }

    override fun f(writer: wp4, value: M20240318CoordinatesDto?) {
        if (value != null) {
            writer.d()
            writer.g("longitude")
            doubleAdapter.f(writer, value.longitude)
            writer.g("latitude")
            doubleAdapter.f(writer, value.latitude)
            writer.f()
            return
        }
        // A null value writes nothing here; control goes to sca.b().
        sca.b()
    }

    override fun toString(): String = "GeneratedJsonAdapter(M20240318CoordinatesDto)"
}
