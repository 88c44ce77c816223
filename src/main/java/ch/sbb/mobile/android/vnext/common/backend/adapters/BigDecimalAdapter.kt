package ch.sbb.mobile.android.vnext.common.backend.adapters

import com.cyletec.ow9
import com.cyletec.tr3

import java.math.BigDecimal

internal object BigDecimalAdapter {

    @tr3
    fun fromJson(json: String): BigDecimal {
        // Keeps the scale as sent, so "1.50" parses to 1.50, not 1.5.
        return BigDecimal(json)
    }

    @ow9
    fun toJson(value: BigDecimal) = value.toString()
}
