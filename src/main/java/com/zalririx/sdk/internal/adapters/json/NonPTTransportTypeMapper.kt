/*
 * Maps "pedestrian" and "car" to transport types. Null and every other string become `UNKNOWN`.
 */
package com.zalririx.sdk.internal.adapters.json

import com.zalririx.sdk.api.domains.journey.v3.NonPTTransportType

internal object NonPTTransportTypeMapper : (String?) -> NonPTTransportType {
    override fun invoke(from: String?) = when (from) {
        "pedestrian" -> NonPTTransportType.PEDESTRIAN
        "car" -> NonPTTransportType.CAR
        else -> NonPTTransportType.UNKNOWN
    }
}
