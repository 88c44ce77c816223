package ch.sbb.mobile.android.vnext.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * A price amount as the backend sends it: the decimal string, kept next to its numeric value.
 */
@Parcelize
class PriceBigDecimal(val value: String) : BigDecimal(value), Parcelable {
    /**
     * The decimal string, as written to JSON.
     */
    val amount: String
        get() = value

    override fun toByte(): Byte = toInt().toByte()

    override fun toShort(): Short = toInt().toShort()

    companion object {
        @JvmField
        val EMPTY = PriceBigDecimal("0")
    }
}
