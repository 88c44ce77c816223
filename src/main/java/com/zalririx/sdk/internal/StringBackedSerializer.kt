package com.zalririx.sdk.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes a value type that the SDK writes as a bare string.
 */
internal class StringBackedSerializer<T : Any>(
    serialName: String,
    private val toText: (T) -> String,
    private val fromText: (String) -> T,
) : KSerializer<T> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeString(toText(value))
    }

    override fun deserialize(decoder: Decoder): T = fromText(decoder.decodeString())
}
