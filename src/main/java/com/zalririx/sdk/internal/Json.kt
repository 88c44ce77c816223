package com.zalririx.sdk.internal

import com.zalririx.sdk.api.domains.GeoJsonPoint
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.Tag
import com.zalririx.sdk.api.domains.pass.tariff.TariffId
import com.zalririx.sdk.api.domains.user.payment.BillingAccount
import com.zalririx.sdk.api.domains.user.payment.BillingAccountName
import com.zalririx.sdk.api.domains.user.payment.PaymentMethodExpiry
import com.zalririx.sdk.api.domains.user.payment.PaymentProfileId
import com.zalririx.sdk.api.domains.user.payment.PaymentProfileName
import com.zalririx.sdk.api.services.tracking.domain.CommunityId
import com.zalririx.sdk.internal.domains.GeoJsonPointRest
import com.zalririx.sdk.internal.domains.user.payment.BillingAccountRest
import com.zalririx.sdk.internal.domains.user.payment.OwnerInfoRest
import com.zalririx.sdk.internal.domains.user.payment.PaymentMethodExpiryRest
import java.net.URL
import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

private object GeoJsonPointSerializer : KSerializer<GeoJsonPoint> {
    override val descriptor: SerialDescriptor = GeoJsonPointRest.serializer().descriptor

    override fun serialize(encoder: Encoder, value: GeoJsonPoint) {
        encoder.encodeSerializableValue(GeoJsonPointRest.serializer(), GeoJsonPointRest(value.coordinates()))
    }

    override fun deserialize(decoder: Decoder): GeoJsonPoint =
        decoder.decodeSerializableValue(GeoJsonPointRest.serializer())
}

private object PaymentMethodExpirySerializer : KSerializer<PaymentMethodExpiry> {
    override val descriptor: SerialDescriptor = PaymentMethodExpiryRest.serializer().descriptor

    override fun serialize(encoder: Encoder, value: PaymentMethodExpiry) {
        encoder.encodeSerializableValue(
            PaymentMethodExpiryRest.serializer(),
            PaymentMethodExpiryRest(value.month, value.year),
        )
    }

    override fun deserialize(decoder: Decoder): PaymentMethodExpiry =
        decoder.decodeSerializableValue(PaymentMethodExpiryRest.serializer())
}

private object BillingAccountSerializer : KSerializer<BillingAccount> {
    override val descriptor: SerialDescriptor = BillingAccountRest.serializer().descriptor

    override fun serialize(encoder: Encoder, value: BillingAccount) {
        val rest = value as? BillingAccountRest ?: BillingAccountRest(
            value.ownerInfo()?.let { OwnerInfoRest(it.paymentMethods()) },
            value.insolvent(),
            value.name(),
            value.tags(),
        )
        encoder.encodeSerializableValue(BillingAccountRest.serializer(), rest)
    }

    override fun deserialize(decoder: Decoder): BillingAccount =
        decoder.decodeSerializableValue(BillingAccountRest.serializer())
}

/**
 * Serializers for the SDK's interface types that the models mark as contextual.
 */
internal val zalririxSerializersModule: SerializersModule = SerializersModule {
    contextual(URL::class, UrlSerializer)
    contextual(UUID::class, UuidSerializer)
    contextual(Instant::class, InstantSerializer)
    contextual(GeoJsonPoint::class, GeoJsonPointSerializer)
    contextual(PaymentMethodExpiry::class, PaymentMethodExpirySerializer)
    contextual(BillingAccount::class, BillingAccountSerializer)
    contextual(
        CommunityId::class,
        StringBackedSerializer("com.zalririx.sdk.CommunityId", { it.value() }, { CommunityId.create(it) }),
    )
    contextual(Tag::class, StringBackedSerializer("com.zalririx.sdk.Tag", { it.value() }, { Tag.create(it) }))
    contextual(
        TariffId::class,
        StringBackedSerializer("com.zalririx.sdk.TariffId", { it.value() }, { TariffId.create(it) }),
    )
    contextual(
        BillingAccountName::class,
        StringBackedSerializer("com.zalririx.sdk.BillingAccountName", { it.value() }, { BillingAccountName.create(it) }),
    )
    contextual(
        PaymentProfileId::class,
        StringBackedSerializer("com.zalririx.sdk.PaymentProfileId", { it.value() }, { PaymentProfileId.create(it) }),
    )
    contextual(
        PaymentProfileName::class,
        StringBackedSerializer("com.zalririx.sdk.PaymentProfileName", { it.value() }, { PaymentProfileName.create(it) }),
    )
    polymorphic(GeoJsonPoint::class) {
        subclass(GeoJsonPointRest::class)
    }
}

/**
 * The JSON format of the SDK: unknown keys are skipped and defaults are written.
 */
internal val json: Json = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
    serializersModule = zalririxSerializersModule
}

/**
 * Gives the SDK's JSON format.
 */
internal object JsonProvider {
    fun json(): Json = json
}

internal typealias JsonSupport = JsonProvider
