/*
 * Sealed base for REST journey legs; each subclass supplies a fixed type tag.
 */
package com.zalririx.sdk.internal.adapters.https.model

import androidx.annotation.Keep

@Keep
internal sealed class JourneyLegRest {
    abstract val type: String
}
