/*
 * Moshi adapter that builds a PriceBigDecimal from a JSON string and writes back its amount
 * property unchanged.
 */
package ch.sbb.mobile.android.vnext.common.backend.adapters

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal

import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson

internal object PriceBigDecimalAdapter {

    @FromJson
    fun fromJson(json: String): PriceBigDecimal {
        return PriceBigDecimal(json)
    }

    @ToJson
    fun toJson(value: PriceBigDecimal) = value.amount
}
