package ch.sbb.mobile.android.vnext.common.backend.adapters

import com.cyletec.ow9
import com.cyletec.tr3

import java.math.BigInteger

internal object BigIntegerAdapter {

    @tr3
    fun fromJson(json: String): BigInteger {
        // Throws NumberFormatException for empty text or any fraction such as "1.0".
        return json.toBigInteger()
    }

    @ow9
    fun toJson(value: BigInteger) = value.toString()
}
