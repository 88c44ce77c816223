/*
 * Moshi adapter that reads a JSON string into a BigDecimal and writes the value back as its
 * toString text.
 */
package ch.sbb.mobile.android.vnext.common.backend.adapters

import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson

import java.math.BigDecimal

internal object BigDecimalAdapter {

    @FromJson
    fun fromJson(json: String): BigDecimal {
        return BigDecimal(json)
    }

    @ToJson
    fun toJson(value: BigDecimal) = value.toString()
}
