package com.zalririx.sdk.internal

import com.zalririx.sdk.internal.adapters.json.CompatibilityRest
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads the client compatibility in lower case; text it does not know reads as UNKNOWN.
 */
internal object CompatibilityRestSerializer : KSerializer<CompatibilityRest> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.zalririx.sdk.Compatibility", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: CompatibilityRest) {
        encoder.encodeString(value.name.lowercase())
    }

    override fun deserialize(decoder: Decoder): CompatibilityRest {
        val text = decoder.decodeString()
        return CompatibilityRest.values().firstOrNull { it.name.equals(text, ignoreCase = true) }
            ?: CompatibilityRest.UNKNOWN
    }
}
