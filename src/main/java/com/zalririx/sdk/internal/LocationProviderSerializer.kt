package com.zalririx.sdk.internal

import com.zalririx.sdk.internal.domains.LocationProvider
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a location provider as "unknown", "mock" or "googleMapsApi"; unknown text reads as UNKNOWN.
 */
internal object LocationProviderSerializer : KSerializer<LocationProvider> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.zalririx.sdk.LocationProvider", PrimitiveKind.STRING)

    private fun wireName(value: LocationProvider): String = when (value) {
        LocationProvider.UNKNOWN -> "unknown"
        LocationProvider.MOCK -> "mock"
        LocationProvider.GOOGLE_MAPS_API -> "googleMapsApi"
    }

    override fun serialize(encoder: Encoder, value: LocationProvider) {
        encoder.encodeString(wireName(value))
    }

    override fun deserialize(decoder: Decoder): LocationProvider {
        val text = decoder.decodeString()
        return LocationProvider.values().firstOrNull { wireName(it) == text } ?: LocationProvider.UNKNOWN
    }
}
