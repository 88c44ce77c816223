package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibBrands
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibTransport
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zz5

@SuppressWarnings("unused")
class TransportDesignationCompatDtoJsonAdapter(moshi: zz5) : ao4<TransportDesignationCompatDto>() {
    /**
     * Each name's index here is the branch number in the read loop, so the two must change
     * together.
     */
    private val options: tl7 = tl7.A("vehicleIcon", "transportInsigniaIcon",
            "transportIcon", "transportIconSuffix", "transportLabel", "transportDirection")

    private val vehicleIconAdapter: ao4<IconLibTransport?> =
        moshi.b(IconLibTransport::class.java, emptySet(), "vehicleIcon")

    private val insigniaIconAdapter: ao4<IconLibBrands?> =
        moshi.b(IconLibBrands::class.java, emptySet(), "transportInsigniaIcon")

    /**
     * One adapter serves all four string fields. "transportIcon" is just the first of them.
     */
    private val stringAdapter: ao4<String?> =
        moshi.b(String::class.java, emptySet(), "transportIcon")

    /**
     * Every field is optional. Absent names stay null, and no missing-field errors are collected.
     * The -1 branch comes first here, but when matches by value, so branch order has no effect.
     */
    override fun a(reader: fp4): TransportDesignationCompatDto? {
        var vehicleIcon: IconLibTransport? = null

        // Read from "transportInsigniaIcon" and stored under a shorter local name. It is mapped
        // back to transportInsigniaIcon when the object is built.
        var insigniaIcon: IconLibBrands? = null

        var transportIcon: String? = null

        var transportIconSuffix: String? = null

        var transportLabel: String? = null

        var transportDirection: String? = null
        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
            -1 -> {
                    // Unknown name, skip it.
                    reader.h0()
                    reader.i0()
                }
                0 ->
                    vehicleIcon = vehicleIconAdapter.a(reader)
                1 ->
                    insigniaIcon = insigniaIconAdapter.a(reader)
                2 ->
                    transportIcon = stringAdapter.a(reader)
                3 ->
                    transportIconSuffix = stringAdapter.a(reader)
                4 ->
                    transportLabel = stringAdapter.a(reader)
                5 ->
                    transportDirection = stringAdapter.a(reader)
            }
        }
        reader.g()
        return TransportDesignationCompatDto(
            vehicleIcon = vehicleIcon,
            transportInsigniaIcon = insigniaIcon,
            transportIcon = transportIcon,
            transportIconSuffix = transportIconSuffix,
            transportLabel = transportLabel,
            transportDirection = transportDirection
        )
    }

    /**
     * All six names are written in options order, including those whose value is null.
     */
    override fun f(writer: wp4, value_: TransportDesignationCompatDto?) {
        if (value_ == null) {
            sca.b()
            return
        }
        with(writer) {
            d()
            g("vehicleIcon")
            vehicleIconAdapter.f(writer, value_.vehicleIcon)

            g("transportInsigniaIcon")
            insigniaIconAdapter.f(writer, value_.transportInsigniaIcon)

            g("transportIcon")
            stringAdapter.f(writer, value_.transportIcon)

            g("transportIconSuffix")
            stringAdapter.f(writer, value_.transportIconSuffix)

            g("transportLabel")
            stringAdapter.f(writer, value_.transportLabel)

            g("transportDirection")
            stringAdapter.f(writer, value_.transportDirection)

            f()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransportDesignationCompatDto)"
}
