package com.cyletec

import java.security.GeneralSecurityException

/**
 * The crypto-library half of SuspendCoroutineBridge (the key converter of kinds 27 and others and
 * the AES-GCM key-template parameter parser, tink's proto serialization), moved out of it as it
 * stands; nothing in the app builds these kinds or calls these members, so this file stays out of
 * the build.
 */
class SuspendCoroutineBridgeCrypto(@JvmField val kind: Int) {

    override fun convert(key: CryptoKey): Any? {
        when (kind) {
            27 -> {
                val rawKey = key as RawCryptoKey
                val format = RawKeyFormats.DEFAULT
                KeyChecks.require(rawKey.material.bytes)
                throw NullPointerException()
            }
            else -> {
                val wrappedKey = key as WrappedCryptoKey
                // Every kind other than 27 serializes a wrapped key from its raw bytes, id
                // requirement and variant.
                return KeySerialization(
                    (wrappedKey.secret.value as KeyMaterial).toBytes(),
                    wrappedKey.idRequirement,
                    wrappedKey.parameters.variant
                )
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun parseParameters(serialization: ParametersSerialization): CryptoParameters? {
        val parser = AesGcmSerialization.PARAMETERS_PARSER
        val template = serialization.template as KeyTemplateProto
        if (template.getTypeUrl() == "type.googleapis.com/google.crypto.tink.AesGcmKey") {
            val format: AesGcmFormatProto
            try {
                val value = template.getValue()
                val noExtensions = ProtoExtensions.NONE
                val runtimeVersion = ProtoRuntime.VERSION
                format = AesGcmFormatProto.parseFrom(value, ProtoExtensions.DEFAULT)
            } catch (e: InvalidProtoException) {
                ParseErrors.wrap("Parsing AesGcmParameters failed: ", e)
                return null
            }
            if (format.getVersion() == 0) {
                val builder = AesGcmParametersBuilder(12)
                // The key size comes from the stored format. IV and tag sizes use the builder
                // defaults.
                builder.setKeySizeBytes(format.getKeySize())
                builder.useDefaultIvSize()
                builder.useDefaultTagSize()
                builder.variant = AesGcmSerialization.toVariant(template.getOutputPrefixType())
                return builder.build()
            }
            CryptoFailures.raise("Only version 0 parameters are accepted")
            return null
        }
        Errors.illegalArgument("Wrong type URL in call to AesGcmProtoSerialization.parseParameters: " + template.getTypeUrl())
        return null
    }
}
