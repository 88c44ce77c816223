package ch.sbb.mobile.android.vnext.common.backend.adapters

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal

import com.cyletec.ow9
import com.cyletec.tr3

internal object PriceBigDecimalAdapter {

    @tr3
    fun fromJson(json: String): PriceBigDecimal {
        return PriceBigDecimal(json)
    }

    /**
     * Only amount is written, so anything else PriceBigDecimal holds does not reach the JSON.
     */
    @ow9
    fun toJson(value: PriceBigDecimal) = value.amount
}
