/*
 * At class load, first makes sure CryptoSetup is initialized, then builds three static fields.
 * They are a wrapper that binds the KMS envelope AEAD key type URL to Decrypter as symmetric
 * material, the raw template option, and a key type binding for EnvelopeKey.
 */
package com.cyletec;

public abstract class KmsEnvelopeAeadTemplates {

	public static final KeyPrimitiveWrapper kmsEnvelopeAeadTemplate;
	public static final KeyTypeBinding keyTypeInfo;
	public static final KeyTemplateOption rawTemplate;

	static {
		KeyMaterialKind materialKind = KeyMaterialKind.SYMMETRIC;
		CryptoSetup.ensureInitialized();
		kmsEnvelopeAeadTemplate = new KeyPrimitiveWrapper("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", Decrypter.class, materialKind);
		rawTemplate = KeyTemplateOption.RAW;
		keyTypeInfo = new KeyTypeBinding(EnvelopeKey.class, Decrypter.class, CryptoFactory.TYPE_27);
	}
}
