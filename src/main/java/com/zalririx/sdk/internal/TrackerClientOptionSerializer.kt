package com.zalririx.sdk.internal

import com.zalririx.sdk.internal.domains.trackerclientoptions.TrackerClientOption
import com.zalririx.sdk.internal.domains.trackerclientoptions.TrackerClientOptionFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads a tracker client option from its string form; an option this SDK does not know reads as
 * null.
 */
internal object TrackerClientOptionSerializer : KSerializer<TrackerClientOption?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.zalririx.sdk.TrackerClientOption", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: TrackerClientOption?) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): TrackerClientOption? =
        TrackerClientOptionFactory.fromString(decoder.decodeString())
}
