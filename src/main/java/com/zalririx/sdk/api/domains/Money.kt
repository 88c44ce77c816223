package com.zalririx.sdk.api.domains

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * An amount of money in the smallest unit the backend uses. Serialized as the bare number.
 */
@Serializable(with = Money.Serializer::class)
data class Money(val value: Long) {

    object Serializer : KSerializer<Money> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("com.zalririx.sdk.Money", PrimitiveKind.LONG)

        override fun serialize(encoder: Encoder, value: Money) {
            encoder.encodeLong(value.value)
        }

        override fun deserialize(decoder: Decoder): Money = Money(decoder.decodeLong())
    }
}
