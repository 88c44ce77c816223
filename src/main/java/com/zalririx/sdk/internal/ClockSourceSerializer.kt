package com.zalririx.sdk.internal

import com.zalririx.sdk.internal.domains.ClockSource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a clock source in lower camel case, e.g. CLIENT_SERVER as "clientServer". Unknown text
 * reads as UNKNOWN.
 */
internal object ClockSourceSerializer : KSerializer<ClockSource> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.zalririx.sdk.ClockSource", PrimitiveKind.STRING)

    private fun wireName(value: ClockSource): String =
        value.name.lowercase().split('_').mapIndexed { index, part ->
            if (index == 0) part else part.replaceFirstChar { it.uppercase() }
        }.joinToString("")

    override fun serialize(encoder: Encoder, value: ClockSource) {
        encoder.encodeString(wireName(value))
    }

    override fun deserialize(decoder: Decoder): ClockSource {
        val text = decoder.decodeString()
        return ClockSource.values().firstOrNull { wireName(it) == text } ?: ClockSource.UNKNOWN
    }
}
