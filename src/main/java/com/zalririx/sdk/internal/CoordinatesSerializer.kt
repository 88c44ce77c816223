package com.zalririx.sdk.internal

import com.zalririx.sdk.internal.domains.Coordinates
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes coordinates as a GeoJSON position: [longitude, latitude].
 */
internal object CoordinatesSerializer : KSerializer<Coordinates> {
    private val delegate = DoubleArraySerializer()

    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun serialize(encoder: Encoder, value: Coordinates) {
        encoder.encodeSerializableValue(delegate, doubleArrayOf(value.longitude, value.latitude))
    }

    override fun deserialize(decoder: Decoder): Coordinates {
        val position = decoder.decodeSerializableValue(delegate)
        if (position.size < 2) throw SerializationException("A position needs longitude and latitude")
        return Coordinates(latitude = position[1], longitude = position[0])
    }
}
