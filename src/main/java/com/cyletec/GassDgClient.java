/*
 * One class with three unrelated constructors that fill the same eight Object fields with
 * different kinds of value. Each method therefore works only on an instance made by its matching
 * constructor, and its casts fail otherwise. The first constructor runs a one-shot remote request:
 * it starts a handler thread and connects a GassServiceClient, and d0 sends one parcel and puts
 * the reply, or an empty zzfyu on failure, into a queue. The second seals byte segments with AES
 * in CTR mode plus a truncated MAC, keyed by HKDF from a fresh salt. The third models a
 * fling-style decay of a vector value over time.
 */
package com.cyletec;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzfys;
import com.google.android.gms.internal.ads.zzfyu;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.LinkedBlockingQueue;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import kotlin.jvm.internal.Intrinsics;

public final class GassDgClient implements BufferCipher, Timeline, u60, ConnectionFailureListener {
    /**
     * Package name (service), MAC key (cipher) or VectorConverter (decay).
     */
    public final Object provider;
    /**
     * GassRequestInfo, the Mac instance, or the initial value as a vector.
     */
    public final Object codec;
    /**
     * Request payload string, the AES/CTR Cipher, or the initial value as given.
     */
    public final Object cipher;
    /**
     * TaskLogger, StreamCipherParams, or the decay's target value.
     */
    public final Object config;
    /**
     * HandlerThread, the stream header, or the end velocity vector.
     */
    public final Object buffer;
    /**
     * Holds the start timestamp in milliseconds for the service constructor, a segment counter for
     * the cipher constructor, and the decay duration in nanoseconds for the decay constructor;
     * getStart returns it as is.
     */
    public long startTimeMillis;
    /**
     * GassServiceClient, the AES key, or the VectorDecaySpec.
     */
    public final Object delegate;
    /**
     * Reply queue, 7 random bytes passed to segmentNonce, or the initial velocity.
     */
    public final Object extra;

    public GassDgClient(Context context, GassRequestInfo requestInfo, String packageName, String payload, TaskLogger taskLogger) {
        this.provider = packageName;
        this.codec = requestInfo;
        this.cipher = payload;
        this.config = taskLogger;
        // The client is built on this thread's looper, so the thread is started before the client
        // is created; d0 quits it when done.
        HandlerThread handlerThread = new HandlerThread("GassDGClient");
        this.buffer = handlerThread;
        handlerThread.start();
        // Elapsed times passed to reportEvent are measured from this moment.
        this.startTimeMillis = System.currentTimeMillis();
        // This object is passed for both callback parameters; it implements u60 and
        // ConnectionFailureListener.
        this.delegate = new GassServiceClient(context, ((HandlerThread) this.buffer).getLooper(), this, this, 19621000);
        // The queue is created before connect() below, so any callback that fires once connecting
        // has begun can put into it; the queue is unbounded, so put does not wait in practice.
        this.extra = new LinkedBlockingQueue();
        ((RemoteServiceClient) this.delegate).connect();
    }

    public GassDgClient(StreamCipherParams params, byte[] associatedData) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        this.config = params;
        this.startTimeMillis = 0L;
        CryptoEngineFactory cipherFactory = CryptoEngineFactory.DEFAULT;
        // One Cipher and one Mac are created here and reinitialised on every encrypt or decrypt
        // call. Both methods are synchronized because they share these objects and the counter.
        this.cipher = (Cipher) cipherFactory.dispatcher.newInstance("AES/CTR/NoPadding");
        CryptoEngineFactory macFactory = CryptoEngineFactory.ALTERNATE;
        String macAlgorithm = params.macAlgorithm;
        this.codec = (Mac) macFactory.dispatcher.newInstance(macAlgorithm);
        this.startTimeMillis = 0L;
        int keySize = params.keySize;
        // A fresh salt of keySize bytes for each instance makes the derived keys differ even when
        // keyMaterial is the same.
        byte[] salt = RandomBytes.generate(keySize);
        this.extra = RandomBytes.generate(7);
        // Header layout: one length byte, the salt, then the 7 random bytes. With keySize 16 that
        // is 24 bytes, so headerLength() must be at least that or put throws
        // BufferOverflowException. The (byte) cast keeps only the low 8 bits of the length.
        ByteBuffer header = ByteBuffer.allocate(params.headerLength());
        this.buffer = header;
        header.put((byte) params.headerLength());
        ((ByteBuffer) this.buffer).put(salt);
        ((ByteBuffer) this.buffer).put((byte[]) this.extra);
        ((Buffer) this.buffer).flip();
        // Derives keySize + 32 bytes from keyMaterial, the salt and associatedData. With keySize
        // 16 this gives 48 bytes: bytes 0 to 15 become the AES key and bytes 16 to 47 the 32-byte
        // MAC key.
        byte[] keyMaterial = GeometryUtils.hkdfExpand(params.hkdfAlgorithm, params.keyMaterial, salt, associatedData, keySize + 32);
        this.delegate = new SecretKeySpec(keyMaterial, 0, keySize, "AES");
        this.provider = new SecretKeySpec(keyMaterial, keySize, 32, macAlgorithm);
    }

    public GassDgClient(DecaySpecHolder specHolder, VectorConverter converter, Object initialValue, ValueVector initialVelocity) {
        // The decay spec wraps specHolder.decaySpec and holds the working vectors that this
        // constructor and getItem create on first use.
        VectorDecaySpec decaySpec = new VectorDecaySpec(specHolder.decaySpec);
        this.delegate = decaySpec;
        this.provider = converter;
        this.cipher = initialValue;
        this.codec = (ValueVector) ((Transform) converter.toVector).invoke(initialValue);
        this.extra = VectorUtils.copy(initialVelocity);
        // The target value is computed once, from the start vector and the initial velocity.
        // getCurrent returns it, and getItem returns it when isAvailableAt(j) holds.
        this.config = ((Transform) converter.fromVector).invoke(((VectorDecaySpec) decaySpec).getTargetValue((ValueVector) this.codec, initialVelocity));
        // Creates the velocity vector on first use, shaped like the start vector; the null check
        // after it fires only if newVector() returned null.
        if (((ValueVector) ((VectorDecaySpec) this.delegate).velocityVector) == null) {
            ((VectorDecaySpec) this.delegate).velocityVector = ((ValueVector) this.codec).newVector();
        }
        ValueVector velocityVector = (ValueVector) ((VectorDecaySpec) this.delegate).velocityVector;
        if (velocityVector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            throw null;
        }
        int size = velocityVector.size();
        long duration = 0;
        // The duration is the longest per-dimension time, exp(deceleration(v) / (decelerationRate
        // − 1)) × 1000, truncated to a long and multiplied by 1,000,000. An exponential of 0.3
        // becomes 300 and then 300,000,000 nanoseconds.
        for (int i = 0; i < size; i++) {
            MapHolder holder = (MapHolder) ((VectorDecaySpec) this.delegate).floatSpec;
            float velocity = initialVelocity.get(i);
            duration = Math.max(duration, ((long) (Math.exp(((SplineFlingModel) holder.spec).deceleration(velocity) / (FlingConstants.decelerationRate - 1.0d)) * 1000.0d)) * 1000000);
        }
        this.startTimeMillis = duration;
        // The end velocity is sampled once at that duration and stored as the vector getSegment
        // returns when isAvailableAt(j) holds.
        ValueVector targetVelocity = VectorUtils.copy(((VectorDecaySpec) this.delegate).getVelocityFromNanos(duration, (ValueVector) this.codec, initialVelocity));
        this.buffer = targetVelocity;
        int targetSize = targetVelocity.size();
        // coerceIn(−0, 0) clamps every finite component to zero, so the stored end velocity is a
        // zero vector.
        for (int i2 = 0; i2 < targetSize; i2++) {
            ValueVector vector = (ValueVector) this.buffer;
            float component = vector.get(i2);
            float clamped = kotlin.ranges.RangesKt.coerceIn(component, -0.0f, 0.0f);
            vector.set(i2, clamped);
        }
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    /**
     * Returns the shared long as is, and its unit depends on the constructor used.
     */
    @Override
    public final long getStart() {
        return this.startTimeMillis;
    }

    @Override
    public final VectorConverter getRange() {
        // Valid only for the decay constructor; for the others provider holds a String or a key,
        // and the cast throws ClassCastException.
        return (VectorConverter) this.provider;
    }

    @Override
    public final void c0(int i) {
        try {
            // Logs 4011 with the time since construction, then puts an empty zzfyu so the queue
            // still gets an element; an interrupt during put is swallowed.
            reportEvent(4011, this.startTimeMillis, null);
            ((LinkedBlockingQueue) this.extra).put(new zzfyu());
        } catch (InterruptedException unused) {
        }
    }

    @Override
    public final ValueVector getSegment(long j) {
        // Returns the stored end velocity when isAvailableAt(j) holds; otherwise returns the decay
        // spec's velocity at j nanoseconds from the start vector and the initial velocity.
        if (isAvailableAt(j)) {
            return (ValueVector) this.buffer;
        }
        return ((VectorDecaySpec) this.delegate).getVelocityFromNanos(j, (ValueVector) this.codec, (ValueVector) this.extra);
    }

    @Override
    public final void d0() {
        // If getService() throws IllegalStateException or DeadObjectException, service stays null,
        // and the method returns without touching the queue, the client or the thread.
        long j = this.startTimeMillis;
        HandlerThread handlerThread = (HandlerThread) this.buffer;
        RemoteProxy service = null;
        try {
            // keeps the DeadObjectException catch valid for the compiler
            if (false) {
                throw (DeadObjectException) null;
            }
            service = (GassServiceProxy) ((GassServiceClient) this.delegate).getService();
        } catch (IllegalStateException | DeadObjectException unused) {
        }
        if (service != null) {
            try {
                GassRequestInfo requestInfo = (GassRequestInfo) this.codec;
                String packageName = (String) this.provider;
                String payload = (String) this.cipher;
                int requestCode = requestInfo.getRequestCode();
                // Builds the request from the package name, the request code and the payload, with
                // the two 1 arguments passed as they stand.
                zzfys request = new zzfys(packageName, 1, 1, requestCode, payload);
                Parcel data = service.obtainParcel();
                ParcelHelper.writeParcelable(data, request);
                // Sends the parcel with transaction code 3; the reply is parsed with zzfyu.CREATOR
                // and recycled after reading.
                Parcel reply = service.transact(data, 3);
                zzfyu response = (zzfyu) ParcelHelper.readParcelable(reply, zzfyu.CREATOR);
                reply.recycle();
                // On success, logs 5011 with the time since construction and hands the reply to
                // the queue.
                reportEvent(5011, j, null);
                ((LinkedBlockingQueue) this.extra).put(response);
            } catch (Throwable th) {
                // Any failure in the transaction or in parsing is logged as 2010 with the cause
                // wrapped. If logging itself throws, the client is still disconnected and the
                // thread quit before the error propagates.
                try {
                    reportEvent(2010, j, new Exception(th));
                } catch (Throwable th2) {
                    disconnectClient();
                    handlerThread.quit();
                    throw th2;
                }
            }
            // Whether the request succeeded or failed, the client is disconnected and the handler
            // thread stopped, so d0 does its work only once per instance.
            disconnectClient();
            handlerThread.quit();
        }
    }

    @Override
    public synchronized void encrypt(ByteBuffer input, boolean eof, ByteBuffer output) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
        // Records where this segment's ciphertext starts, so the MAC covers only the bytes written
        // by this call.
        int position = output.position();
        // Each call passes the current counter and the eof flag to segmentNonce and then
        // increments the counter. Segments must therefore be sealed in order, and no two calls on
        // one instance use the same counter value.
        byte[] nonce = StreamCipherParams.segmentNonce((StreamCipherParams) this.config, (byte[]) this.extra, this.startTimeMillis, eof);
        ((Cipher) this.cipher).init(1, (SecretKeySpec) this.delegate, new IvParameterSpec(nonce));
        this.startTimeMillis++;
        ((Cipher) this.cipher).doFinal(input, output);
        // The duplicate, flipped and then moved to the saved position, views exactly the new
        // ciphertext without moving output's own position.
        ByteBuffer written = output.duplicate();
        written.flip();
        written.position(position);
        ((Mac) this.codec).init((SecretKeySpec) this.provider);
        ((Mac) this.codec).update(nonce);
        ((Mac) this.codec).update(written);
        // The MAC over the nonce and the ciphertext is truncated to tagSize bytes and appended
        // after the ciphertext. Output therefore needs room for the input length plus tagSize, for
        // example 116 bytes for 100 input bytes with tagSize 16.
        output.put(((Mac) this.codec).doFinal(), 0, ((StreamCipherParams) this.config).tagSize);
    }

    @Override
    public synchronized void decrypt(ByteBuffer input, ByteBuffer tail, ByteBuffer output) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
        int position = output.position();
        // Mode 1 is Cipher.ENCRYPT_MODE; under CTR, applying the same keystream again reverses the
        // XOR, so the same mode turns ciphertext back into plaintext.
        byte[] nonce = StreamCipherParams.segmentNonce((StreamCipherParams) this.config, (byte[]) this.extra, this.startTimeMillis, false);
        ((Cipher) this.cipher).init(1, (SecretKeySpec) this.delegate, new IvParameterSpec(nonce));
        this.startTimeMillis++;
        ((Cipher) this.cipher).update(input, output);
        ((Cipher) this.cipher).doFinal(tail, output);
        ByteBuffer written = output.duplicate();
        written.flip();
        written.position(position);
        ((Mac) this.codec).init((SecretKeySpec) this.provider);
        ((Mac) this.codec).update(nonce);
        ((Mac) this.codec).update(written);
        output.put(((Mac) this.codec).doFinal(), 0, ((StreamCipherParams) this.config).tagSize);
    }

    @Override
    public final Object getItem(long j) {
        // Returns the stored target value when isAvailableAt(j) holds; otherwise evaluates each
        // dimension's fling at time j nanoseconds.
        if (isAvailableAt(j)) {
            return this.config;
        }
        Transform fromVector = (Transform) ((VectorConverter) this.provider).fromVector;
        VectorDecaySpec decaySpec = (VectorDecaySpec) this.delegate;
        ValueVector initialValue = (ValueVector) this.codec;
        ValueVector initialVelocity = (ValueVector) this.extra;
        // The position vector is created on first use and reused by every call, so each call
        // overwrites the previous result before fromVector converts it.
        if (((ValueVector) decaySpec.valueVector) == null) {
            decaySpec.valueVector = initialValue.newVector();
        }
        ValueVector valueVector = (ValueVector) decaySpec.valueVector;
        if (valueVector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("valueVector");
            throw null;
        }
        int size = valueVector.size();
        int i = 0;
        ValueVector current;
        while (true) {
            current = (ValueVector) decaySpec.valueVector;
            if (i >= size) {
                break;
            }
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("valueVector");
                throw null;
            }
            MapHolder holder = (MapHolder) decaySpec.floatSpec;
            float start = initialValue.get(i);
            float velocity = initialVelocity.get(i);
            // Converts the play time from nanoseconds to milliseconds so it can be compared with
            // the fling duration: j = 150,000,000 with a 300 ms fling gives a fraction of 0.5.
            long playTimeMillis = j / 1000000L;
            FlingEstimate fling = ((SplineFlingModel) holder.spec).flingInfo(velocity);
            long flingDuration = fling.duration;
            // A zero or negative fling duration counts as finished, with fraction 1, which avoids
            // dividing by zero.
            float fraction = flingDuration > 0L ? (float) playTimeMillis / flingDuration : 1.0F;
            float distance = fling.distance;
            // The position is the start value plus the fling distance scaled by the spline
            // coefficient at that fraction, with the sign of the initial velocity.
            current.set(i, Math.signum(fling.initialVelocity) * distance * SplineCurve.position(fraction).distanceCoefficient + start);
            i++;
        }
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("valueVector");
            throw null;
        }
        return fromVector.invoke(current);
    }

    @Override
    public final Object getCurrent() {
        return this.config;
    }

    @Override
    public final ByteBuffer getResultBuffer() {
        // Returns a read-only view of the header that shares its bytes but has its own position,
        // so callers can neither alter nor consume the header.
        return ((ByteBuffer) this.buffer).asReadOnlyBuffer();
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        try {
            // Works like c0 but logs 4012: a failed connection still puts an empty zzfyu, so the
            // queue gets an element.
            reportEvent(4012, this.startTimeMillis, null);
            ((LinkedBlockingQueue) this.extra).put(new zzfyu());
        } catch (InterruptedException unused) {
        }
    }

    public final void disconnectClient() {
        RemoteServiceClient client = (GassServiceClient) this.delegate;
        // Skips clients that are neither connected nor connecting.
        if (client != null && (client.isConnected() || client.isConnecting())) {
            client.disconnect();
        }
    }

    public final void reportEvent(int i, long j, Exception exc) {
        TaskLogger taskLogger = (TaskLogger) this.config;
        if (taskLogger != null) {
            // Only the service constructor stores a TaskLogger in config, and a null logger skips
            // logging. The logged value is the number of milliseconds since j.
            taskLogger.logError(i, System.currentTimeMillis() - j, exc);
        }
    }
}
