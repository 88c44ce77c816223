package com.cyletec;

import android.os.Bundle;
import android.os.Parcel;

import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Set;

import javax.crypto.Cipher;

import org.slf4j.Logger;

/**
 * The library half of CryptoFactory (Tink AES-GCM key serialization and AEAD primitive creation, the ads
 * web-view release and event dispatch, the Google Play services remote listener binding and the ExoPlayer
 * placeholder extractor output), moved out of it as it stands; nothing in the app builds these kinds, so
 * this file stays out of the build.
 */
final class CryptoFactoryLibrary implements KeyHandle, BundleCallback, aoc, ResultDispatcher, PairConsumer, Writable, ServiceCallback, PrimitiveFactory {
    public final int kind;

    public CryptoFactoryLibrary(int i) {
        this.kind = i;
    }

    @Override
    public final SerializedKey createKey(PlaceUtils placeUtils) throws GeneralSecurityException {
        AesGcmKeyEntry keyEntry = (AesGcmKeyEntry) placeUtils;
        ProtoSerializer serializer = AesGcmSerialization.serializer;
        ProtoBuilder builder = AesGcmKeyProto.newBuilder();
        byte[] b = ((KeyBytes) keyEntry.keyBytes.secret).toByteArray();
        // Copies the whole array, from offset 0 up to b.length.
        ConcatByteSequence keyValue = ByteSequence.copyOf(0, b, b.length);
        // The builder must be made writable before its instance is mutated.
        builder.copyOnWrite();
        ((AesGcmKeyProto) builder.instance).setKeyValue(keyValue);
        return SerializedKey.create("type.googleapis.com/google.crypto.tink.AesGcmKey", ((AesGcmKeyProto) builder.build()).toByteString(), KeyMaterialKind.SYMMETRIC, AesGcmSerialization.toOutputPrefixType(keyEntry.parameters.variant), keyEntry.idRequirement);
    }

    @Override
    public final void onBundle(Bundle bundle) {
    }

    @Override
    public final void onFailure(Throwable th) {
    }

    @Override
    public final Object get() {
        throw new IllegalStateException();
    }

    @Override
    public final Object createPrimitive(PlaceUtils placeUtils) {
        switch (this.kind) {
            case 27:
                EnvelopeKey envelopeKey = (EnvelopeKey) placeUtils;
                KeyTemplateEntry template = KmsEnvelopeAeadTemplates.kmsEnvelopeAeadTemplate;
                KmsClientRegistry.requireClient(envelopeKey.parameters.keyUri);
                throw null;
            default:
                AeadKeyEntry aeadKeyEntry = (AeadKeyEntry) placeUtils;
                ConstructorEntry constructorEntry = AeadConstructors.constructor;
                try {
                    // Lets the catch below compile; getCipher() throws without declaring it
                    if (false) {
                        throw (GeneralSecurityException) null;
                    }
                    CipherFactory.getCipher();
                } catch (GeneralSecurityException e) {
                    return new FallbackAead(((KeyBytes) aeadKeyEntry.keyBytes.secret).toByteArray(), 3, aeadKeyEntry.outputPrefix.toByteArray());
                }
                // Only the provider of this Cipher is passed on, so CipherAead uses that same
                // provider.
                Cipher cipher = CipherFactory.getCipher();
                return new CipherAead(((KeyBytes) aeadKeyEntry.keyBytes.secret).toByteArray(), aeadKeyEntry.outputPrefix.toByteArray(), cipher.getProvider());
        }
    }

    @Override
    public final void release(Object obj) {
        ((AdWebView) obj).destroy();
    }

    @Override
    public final void register(SeekableMap seekableMap) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 15:
                // Kind 15 moves the work to the background executor, while every other kind calls
                // back on the caller's thread.
                SharedExecutors.background.execute(new EncoderTask((EncoderContext) obj, 2));
                return;
            case 19:
                ((jxd) obj).onEvent();
                return;
            case 20:
                ((StateListener) obj).onStateChanged();
                return;
            case 21:
                ((ConnectionHandler) obj).handle();
                return;
            case 22:
                ((AdContainerView) obj).refresh();
                return;
            case 24:
                ((AdEventListener) obj).onAdEvent();
                return;
            // Any kind not listed expects a CallbackAction, and another type fails with
            // ClassCastException.
            default:
                ((CallbackAction) obj).execute();
                return;
        }
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        TaskResultListener listener = (TaskResultListener) obj2;
        RemoteProxy proxy = (RemoteService) ((RemoteClient) obj).getService();
        ListenerBinder binder = new ListenerBinder(3, listener);
        Parcel parcel = proxy.obtainParcel();
        int version = ParcelCodec.version;
        // The listener is sent as a binder, so the remote side can call back into this process.
        parcel.writeStrongBinder(binder);
        proxy.transact(parcel, 95);
    }

    @Override
    public final SampleSink lookup(int i, int i2) {
        throw new UnsupportedOperationException();
    }

}
