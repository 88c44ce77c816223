package ch.sbb.mobile.android.vnext.common.dto.commuting

import ch.sbb.mobile.android.vnext.common.model.PlaceType
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * All three keys are required. A StopDto is built only when no key is missing or null.
 */
@Suppress("NestedBlockDepth", "OVERRIDE_DEPRECATION", "STRING_TEMPLATE_QUOTES")
class StopDtoJsonAdapter(
    moshi: zz5,
) : ao4<StopDto>() {

    private val options: tl7 = tl7.A(
        "id",
        "name",
        "type"
    )

    /**
     * This one adapter reads both id and name.
     */
    private val stringAdapter = moshi.b<String>(
        String::class.java,
        emptySet(),
        "id"
    )

    private val placeTypeAdapter = moshi.b<PlaceType>(
        PlaceType::class.java,
        emptySet(),
        "type"
    )

    override fun a(reader: fp4): StopDto? {
        reader.d()
        var __missingProperties: Set<String> = emptySet()
        var id: String? = null
        var id__missing = false
        var name: String? = null
        var name__missing = false
        var type: PlaceType? = null
        var type__missing = false
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> { // id
                    val nonnullId = stringAdapter.a(reader)
                    if (nonnullId == null) {
                        __missingProperties = zs5.D(
                            "id",
                            "id",
                            reader,
                            __missingProperties
                        )
                        // This flag stops the check after the loop from recording "id" a second
                        // time after an explicit null.
                        id__missing = true
                    } else {
                        id = nonnullId
                    }
                }

                1 -> { // name
                    val nonnullName = stringAdapter.a(reader)
                    if (nonnullName == null) {
                        __missingProperties = zs5.D(
                            "name",
                            "name",
                            reader,
                            __missingProperties
                        )
                        name__missing = true
                    } else {
                        name = nonnullName
                    }
                }

                2 -> { // type
                    val nonnullType = placeTypeAdapter.a(reader)
                    if (nonnullType == null) {
                        __missingProperties = zs5.D(
                            "type",
                            "type",
                            reader,
                            __missingProperties
                        )
                        type__missing = true
                    } else {
                        type = nonnullType
                    }
                }

                -1 -> { // Unknown data
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // Absent keys are recorded only after the whole object is read, so every missing field is
        // reported together. For example, {"id": "x"} yields two entries, for name and type.
        if (!id__missing && id == null) {
            __missingProperties = zs5.w(
                "id",
                "id",
                reader,
                __missingProperties
            )
        }
        if (!name__missing && name == null) {
            __missingProperties = zs5.w(
                "name",
                "name",
                reader,
                __missingProperties
            )
        }
        if (!type__missing && type == null) {
            __missingProperties = zs5.w(
                "type",
                "type",
                reader,
                __missingProperties
            )
        }
        // The !! casts below cannot throw, because an empty set means all three fields were
        // assigned.
        if (__missingProperties.isEmpty()) {
            return StopDto(
                id!!,
                name!!,
                type!!
            )
        }
        // Every problem goes into one message, one per line.
        zn3.u(__missingProperties.joinToString("\n"))
        return null
    }

    override fun f(writer: wp4, value: StopDto?) {
        // The value.* accesses below rely on a smart cast, which holds only because this call does
        // not return normally.
        if (value == null) sca.b()
        writer.d()
        writer.g("id")
        stringAdapter.f(writer, value.id)
        writer.g("name")
        stringAdapter.f(writer, value.name)
        writer.g("type")
        placeTypeAdapter.f(writer, value.type)

        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StopDto)"
    }
}
