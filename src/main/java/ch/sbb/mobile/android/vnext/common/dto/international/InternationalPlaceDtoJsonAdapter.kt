package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto
import ch.sbb.mobile.android.vnext.common.model.InternationalPlaceType
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ir2
import com.cyletec.ny0
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

/**
 * Reads and writes InternationalPlaceDto. displayName, identifier and placeType are required, and
 * coordinates may be null or absent.
 */
class InternationalPlaceDtoJsonAdapter(moshi: zz5) : ao4() {
    /**
     * The when branches in a() are indexed by position in this list, so reordering names here
     * without reordering the branches assigns values to the wrong fields.
     */
    val options: tl7 = tl7.A("displayName", "identifier", "placeType", "coordinates")

    /**
     * The same String adapter serves displayName and identifier, for both reading and writing.
     */
    val displayNameAdapter: ao4 = moshi.b(String::class.java, ir2.a, "displayName")

    val placeTypeAdapter: ao4 = moshi.b(
        InternationalPlaceType::class.java, ir2.a, "placeType"
    )

    val coordinatesAdapter: ao4 = moshi.b(CoordinatesDto::class.java, ir2.a, "coordinates")

    override fun a(reader: fp4): Any? {
        var errors: Set<String> = ir2.a
        reader.d()
        var displayName: String? = null
        // Set when the key was present with a null value, so the absent-field check after the loop
        // does not record the same field a second time.
        var displayNameWasNull: Boolean = false
        var identifier: String? = null
        var identifierWasNull: Boolean = false
        var placeType: InternationalPlaceType? = null
        var placeTypeWasNull: Boolean = false
        var coordinates: CoordinatesDto? = null
        // A repeated key overwrites the earlier value. A null followed by a non-null keeps the
        // null error already recorded.
        loop@ while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    // Index -1 leaves every field untouched and moves on to the next entry.
                    reader.h0()
                    reader.i0()
                    continue@loop
                }

                0 -> {
                    val result = displayNameAdapter.a(reader)
                    if (result == null) {
                        errors = zs5.D("displayName", "displayName", reader, errors)
                        displayNameWasNull = true
                    } else {
                        displayName = result as String
                    }
                }

                1 -> {
                    val result = displayNameAdapter.a(reader)
                    if (result == null) {
                        errors = zs5.D("identifier", "identifier", reader, errors)
                        identifierWasNull = true
                    } else {
                        identifier = result as String
                    }
                }

                2 -> {
                    val result = placeTypeAdapter.a(reader)
                    if (result == null) {
                        errors = zs5.D("placeType", "placeType", reader, errors)
                        placeTypeWasNull = true
                    } else {
                        placeType = result as InternationalPlaceType
                    }
                }

                3 -> {
                    // Optional: a null result is stored as is and never counts as an error.
                    coordinates = coordinatesAdapter.a(reader) as CoordinatesDto?
                }
            }
        }
        reader.g()
        // Example: displayName null and placeType absent give one zs5.D entry and one zs5.w entry,
        // and a() returns null.
        if (!displayNameWasNull && displayName == null) {
            errors = zs5.w("displayName", "displayName", reader, errors)
        }
        if (!identifierWasNull && identifier == null) {
            errors = zs5.w("identifier", "identifier", reader, errors)
        }
        if (!placeTypeWasNull && placeType == null) {
            errors = zs5.w("placeType", "placeType", reader, errors)
        }
        // The !! assertions rely on every null or missing required field having been recorded in
        // errors.
        return if (errors.size == 0) {
            InternationalPlaceDto(displayName!!, identifier!!, placeType!!, coordinates)
        } else {
            zn3.u(ny0.a0(errors, "\n", null, null, null, 62))
            null
        }
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: Any?) {
        if (value == null) {
            sca.b()
            return
        }
        // Any other type makes this cast throw ClassCastException.
        value as InternationalPlaceDto
        writer.d()
        writer.g("displayName")
        displayNameAdapter.f(writer, value.displayName)
        writer.g("identifier")
        displayNameAdapter.f(writer, value.identifier)
        writer.g("placeType")
        placeTypeAdapter.f(writer, value.placeType)
        // coordinates is passed to its adapter even when null, and no key is skipped.
        writer.g("coordinates")
        coordinatesAdapter.f(writer, value.coordinates)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InternationalPlaceDto)"
}
