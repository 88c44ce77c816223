package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibBrands
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibTransport
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * JSON adapter for [InternationalTransportDesignationDto].
 */
class InternationalTransportDesignationDtoJsonAdapter(
    moshi: zz5,
) : ao4<InternationalTransportDesignationDto>() {
    /**
     * Branch numbers in the read loop follow each key's position in this list. Reordering the keys
     * without renumbering the branches would store values in the wrong fields.
     */
    val options: tl7 = tl7.A(
        "vehicleIcon",
        "transportInsigniaIcon",
        "transportDisplayName",
        "transportExtraInfo",
    )
    val vehicleIconAdapter = moshi.b<IconLibTransport?>(
        IconLibTransport::class.java,
        emptySet(),
        "vehicleIcon",
    )
    val transportInsigniaIconAdapter = moshi.b<IconLibBrands?>(
        IconLibBrands::class.java,
        emptySet(),
        "transportInsigniaIcon",
    )
    val transportDisplayNameAdapter = moshi.b<String?>(
        String::class.java,
        emptySet(),
        "transportDisplayName",
    )
    val transportExtraInfoAdapter = moshi.b<String?>(String::class.java, emptySet(), "transportExtraInfo")

    public override fun a(reader: fp4): InternationalTransportDesignationDto? {
        reader.d()
        var missingProperty: Set<String> = emptySet()
        // Turns false once transportDisplayName is read as an explicit null, so the check after
        // the loop does not record that property a second time.
        var allowNullTransportDisplayName = true
        var vehicleIcon: IconLibTransport? = null
        var transportInsigniaIcon: IconLibBrands? = null
        var transportDisplayName: String? = null
        var transportExtraInfo: String? = null
        while (reader.n()) {
            when (reader.Q(options)) {
                // vehicleIcon, transportInsigniaIcon and transportExtraInfo are optional: each
                // stays null when its key is absent or null.
                0 -> vehicleIcon = vehicleIconAdapter.a(reader)
                1 -> transportInsigniaIcon = transportInsigniaIconAdapter.a(reader)
                2 -> when (val value = transportDisplayNameAdapter.a(reader)) {
                    null -> {
                        // A later non-null value for the same key still fills
                        // transportDisplayName, but the name stays in missingProperty, so the
                        // whole object is rejected.
                        missingProperty = zs5.D("transportDisplayName", "transportDisplayName", reader, missingProperty)
                        allowNullTransportDisplayName = false
                    }

                    else -> transportDisplayName = value
                }

                3 -> transportExtraInfo = transportExtraInfoAdapter.a(reader)
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // Catches a transportDisplayName key that never appeared at all.
        if (allowNullTransportDisplayName && transportDisplayName == null) {
            missingProperty = zs5.w("transportDisplayName", "transportDisplayName", reader, missingProperty)
        }
        return when {
            // transportDisplayName!! relies on a null value having left its name in
            // missingProperty above.
            missingProperty.isEmpty() -> InternationalTransportDesignationDto(
                vehicleIcon,
                transportInsigniaIcon,
                transportDisplayName!!,
                transportExtraInfo,
            )

            else -> {
                zn3.u(missingProperty.joinToString("\n"))
                null
            }
        }
    }

    public override fun f(
        writer: wp4,
        value: InternationalTransportDesignationDto?,
    ) {
        when (value) {
            null -> sca.b()
            else -> {
                // JSON keys are written from differently named properties: vehicleIcon from
                // transport, transportInsigniaIcon from brands, transportDisplayName from
                // designation, and transportExtraInfo from label.
                writer.d()
                writer.g("vehicleIcon")
                vehicleIconAdapter.f(writer, value.transport)
                writer.g("transportInsigniaIcon")
                transportInsigniaIconAdapter.f(writer, value.brands)
                writer.g("transportDisplayName")
                transportDisplayNameAdapter.f(writer, value.designation)
                writer.g("transportExtraInfo")
                transportExtraInfoAdapter.f(writer, value.label)
                writer.f()
            }
        }
    }

    /**
     * @return the object as String.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(${"InternationalTransportDesignationDto"})"
}
