/*
 * Moshi adapter that turns a JSON string into a BigInteger and back; non-integer text such as 1.5
 * throws NumberFormatException.
 */
package ch.sbb.mobile.android.vnext.common.backend.adapters

import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson

import java.math.BigInteger

internal object BigIntegerAdapter {

    @FromJson
    fun fromJson(json: String): BigInteger {
        return json.toBigInteger()
    }

    @ToJson
    fun toJson(value: BigInteger) = value.toString()
}
