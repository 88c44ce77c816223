/*
 * Packs byte payloads into fixed 256-byte blocks. Each block holds a length byte, the data, random
 * padding and an optional MD5 checksum, then goes through twelve RoundCipher passes and, when a
 * key is given, an RC4 keystream. buildMessage splits data into 255-byte chunks, encodes each
 * chunk without a checksum and adds it to a ProtoRequest along with the MD5 of the whole data.
 * initialize must run first because it creates the SecureRandom and the MD5 digest that the other
 * methods use.
 */
package com.cyletec;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;

public final class PayloadEncoder {
    public SecureRandom random;
    public MessageDigest md5Digest;

    /**
     * Guards md5Digest, because a MessageDigest keeps state between its update and digest calls.
     */
    public final Object lock = new Object();

    /**
     * Set only after random and md5Digest are both assigned; it is read and written under the
     * object's own monitor, not under lock.
     */
    public boolean ready = false;

    public final Store tracer;

    public PayloadEncoder(Store tracer) {
        this.tracer = tracer;
    }

    public final byte[] encryptPayload(byte[] payload, boolean includeChecksum, String key) {
        int payloadLength = payload.length;
        // With a checksum, 16 of the 256 bytes go to the MD5 digest, which leaves 239 for data;
        // without one, 255 are available. One more byte always holds the length.
        int blockSize = includeChecksum ? 239 : 255;

        // A payload must not exceed the block size, so its length fits in the single length byte.
        Checkpoint.checkState(payloadLength <= blockSize);

        // Layout: byte 0 holds the payload length, followed by blockSize bytes of payload and
        // padding, which fills the buffer at 240 or 256 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(blockSize + 1)
                .put((byte) payloadLength);

        // Pad short payloads with random bytes up to the block size
        if (payloadLength < blockSize) {
            // For a 100-byte payload without a checksum, 155 random bytes follow the data to make
            // 255.
            byte[] filler = new byte[blockSize - payloadLength];
            random.nextBytes(filler);

            // Padding goes into a copy, so the caller's array is left unchanged.
            payload = Arrays.copyOf(payload, payloadLength + filler.length);
            System.arraycopy(filler, 0, payload, payloadLength, filler.length);
        }
        buffer.put(payload);

        byte[] encryptedData = buffer.array();

        if (includeChecksum) {
            // The checksum covers the length byte, the data and the padding; prepending its 16
            // bytes to the 240-byte block gives exactly 256.
            byte[] checksum = digest(encryptedData);
            encryptedData = ByteBuffer.allocate(256)
                    .put(checksum)
                    .put(encryptedData)
                    .array();
        }

        // The cipher rounds write into a new 256-byte array, which then replaces encryptedData.
        byte[] output = new byte[256];
        RoundCipher[] ciphers = (RoundCipher[]) new RoundSet(1).rounds;
        for (int round = 0; round < 12; round++) {
            ciphers[round].transform(encryptedData, output);
        }

        encryptedData = output;

        if (!FocusUtils.isNullOrEmpty(key)) {
            // Only the first 32 characters of the key are used, encoded as UTF-8.
            byte[] rc4Key = key.length() > 32 ?
                    key.substring(0, 32).getBytes(StandardCharsets.UTF_8) :
                    key.getBytes(StandardCharsets.UTF_8);

            Rc4State rc4 = new Rc4State(rc4Key);

            // RC4 keystream applied over the whole block
            int i = 0;
            int j = 0;
            // Standard RC4 output: i steps through the state, j accumulates, the two entries are
            // swapped, and the byte at their sum is XORed into each of the 256 block bytes.
            // Masking with 0xFF keeps every index in 0 to 255, even though sbox holds signed
            // bytes.
            for (int round = 0; round < 256; round++) {
                i = (i + 1) & 0xFF;
                j = (j + rc4.sbox[i]) & 0xFF;

                byte temp = rc4.sbox[i];
                rc4.sbox[i] = rc4.sbox[j];
                rc4.sbox[j] = temp;

                int keystreamIndex = (rc4.sbox[i] + rc4.sbox[j]) & 0xFF;
                encryptedData[round] ^= rc4.sbox[keystreamIndex];
            }
        }

        return encryptedData;
    }

    public final byte[] digest(byte[] input) {
        byte[] hash;
        // Reset, update and digest run as one unit under lock, so concurrent callers cannot mix
        // their inputs.
        synchronized (this.lock) {
            this.md5Digest.reset();
            this.md5Digest.update(input);
            hash = this.md5Digest.digest();
        }

        return hash;
    }

    public final WrappedHolder buildMessage(String key, byte[] data) {
        WrappedHolder builder = ProtoRequest.newBuilder();

        byte[] md5 = digest(data);
        // The payload field carries the MD5 of the full data, computed before the data is split.
        ConcatByteSequence byteString = ByteSequence.fromBytes(0, md5, md5.length);

        builder.ensureMutable();
        ((ProtoRequest) builder.message).setPayload(byteString);

        ArrayList<byte[]> localLogs = new ArrayList<>();

        // Split the data into chunks of at most 255 bytes
        for (int offset = 0, chunkIndex = 0; chunkIndex < (data.length - 1) / 255 + 1; offset = ++chunkIndex * 255) {
            // The last chunk is clipped at the end of the data.
            int end = data.length > offset + 255 ? offset + 255 : data.length;
            localLogs.add(Arrays.copyOfRange(data, offset, end));
        }

        for (byte[] chunk : localLogs) {
            // Chunks are encoded without a checksum, so each one fits the 255-byte block.
            byte[] item = this.encryptPayload(chunk, false, key);
            ConcatByteSequence item1 = ByteSequence.fromBytes(0, item, item.length);
            builder.ensureMutable();
            ((ProtoRequest) builder.message).addItem(item1);
        }

        return builder;
    }

    public final void initialize() {
        boolean isReady;
        // Readiness is checked under the monitor first, so an encoder that is already ready skips
        // creating a new SecureRandom.
        synchronized (this) {
            isReady = this.ready;
        }

        if (!isReady) {
            SecureRandom seed = new SecureRandom();
            synchronized (this) {
                // Setup runs inside trace span 202, which is ended in finally whether setup
                // succeeds or not.
                TraceSpan trace = this.tracer.openSpan(202);
                try {
                    trace.begin();
                    this.random = seed;
                    this.md5Digest = MessageDigest.getInstance("MD5");
                    this.ready = true;
                } catch (NoSuchAlgorithmException e) {
                    trace.fail(e);
                } catch (Throwable e) {
                    trace.fail(e);
                    throw e;
                } finally {
                    trace.end();
                }

            }
        }
    }
}
