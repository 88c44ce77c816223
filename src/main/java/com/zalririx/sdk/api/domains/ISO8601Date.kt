package com.zalririx.sdk.api.domains

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A date in ISO 8601 form, kept as the text the backend sent. Serialized as the bare string.
 */
@Serializable(with = ISO8601Date.Serializer::class)
data class ISO8601Date(val value: String) {

    override fun toString(): String = value

    object Serializer : KSerializer<ISO8601Date> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("ISO8601Date", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: ISO8601Date) {
            encoder.encodeString(value.value)
        }

        override fun deserialize(decoder: Decoder): ISO8601Date = ISO8601Date(decoder.decodeString())
    }
}
