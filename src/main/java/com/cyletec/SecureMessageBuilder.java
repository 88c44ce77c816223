/*
 * Splits a message into 255-byte segments and turns each one into a 256-byte block. These blocks,
 * plus a hash of the whole message, go into a ProtoRequest builder. Hashing uses a shared
 * MessageDigest, waiting on digestReady after startDigestThread has launched its background task
 * once. Each block carries a length byte and is padded with random bytes. It is then run through
 * twelve mutators and, when a serial is given, XORed with a keystream keyed by that serial.
 */
package com.cyletec;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class SecureMessageBuilder {
    /**
     * Read only after digestReady opens. If it is still null then, hashing fails.
     */
    public static MessageDigest digest = null;
    public static final Object digestLock = new Object();
    public static final CountDownLatch digestReady = new CountDownLatch(1);
    public static final Object threadLock = new Object();
    public static boolean threadStarted = false;

    public static WrappedHolder buildMessage(String serial, byte[] message) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        Vector<byte[]> segments = null;
        if (message.length > 0) {
            int lastSegmentSize = 254;
            // This is ceiling division. For example, 600 bytes gives (600+254)/255 = 3 segments:
            // 0–255, 255–510 and 510–600.
            int numSegments = (message.length + lastSegmentSize) / 255;
            segments = new Vector<>();
            int i = 0;
            while (true) {
                try {
                    if (i >= numSegments) {
                        break;
                    }
                    int start = i * 255;
                    int end = 255 + start;
                    if (message.length - start <= lastSegmentSize) {
                        end = message.length;
                    }
                    segments.add(Arrays.copyOfRange(message, start, end));
                    i++;
                } catch (IndexOutOfBoundsException e) {
                    segments = null;
                    break;
                }
            }
        }
        if (segments == null || segments.isEmpty()) {
            return null;
        }
        WrappedHolder builder = ProtoRequest.newBuilder();
        int numSegments2 = segments.size();
        for (int i2 = 0; i2 < numSegments2; i2++) {
            byte[] segment = segments.get(i2);
            // Segments are encrypted without the hash header, and all 256 output bytes are copied.
            ByteStringData segBytes = ByteStrings.copyFrom(0, encryptPayload(segment, false, serial), 256);
            builder.ensureMutable();
            ((ProtoRequest) builder.message).addSegment(segBytes);
        }
        // The hash covers the whole message, not the single segments.
        byte[] hash = computeHash(message);
        ByteStringData hashBytes = ByteStrings.copyFrom(0, hash, hash.length);
        builder.ensureMutable();
        ((ProtoRequest) builder.message).setHash(hashBytes);
        return builder;
    }

    public static byte[] computeHash(byte[] message) throws NoSuchAlgorithmException {
        byte[] hashBytes;
        synchronized (digestLock) {
            startDigestThread();
            MessageDigest digestInfo = null;
            try {
                // Waits at most two seconds. A timeout, an interrupt or a null digest ends in
                // NoSuchAlgorithmException.
                if (digestReady.await(2L, TimeUnit.SECONDS) && digest != null) {
                    digestInfo = digest;
                }
            } catch (InterruptedException e) {
                // handled like a timeout: no digest available
            }
            if (digestInfo == null) {
                throw new NoSuchAlgorithmException("Cannot compute hash");
            }
            // The digest is shared across calls, so it must be reset. digestLock keeps two callers
            // from interleaving updates.
            digestInfo.reset();
            digestInfo.update(message);
            hashBytes = digest.digest();
        }
        return hashBytes;
    }

    public static byte[] encryptPayload(byte[] message, boolean includeHash, String serial) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // The header is one length byte, plus 16 more when a hash is prepended, so maxLen is 255
        // or 239.
        int hdrSize = !includeHash ? 1 : 17;
        int maxLen = 256 - hdrSize;
        // A message too long for the block is replaced by a serialized LongValueMessage holding
        // 4096.
        if (message.length + hdrSize > 256) {
            StreamWriter stream = LongValueMessage.newBuilder();
            stream.writeLong(4096L);
            message = ((LongValueMessage) stream.build()).toByteArray();
        }
        // The first byte is the length, so a 255-byte message is stored as (byte) -1. For example,
        // a 100-byte segment gives 1 + 100 + 155 random bytes = 256.
        byte[] buffer = ByteBuffer.allocate(maxLen + 1).put((byte) message.length).put(message).array();
        if (message.length < maxLen) {
            byte[] random = new byte[maxLen - message.length];
            new SecureRandom().nextBytes(random);
            buffer = ByteBuffer.allocate(maxLen + 1).put((byte) message.length).put(message).put(random).array();
        }
        if (includeHash) {
            byte[] hash = computeHash(buffer);
            // This fills exactly 256 bytes only when the hash is 16 bytes long, matching the 16
            // extra header bytes. ByteBuffer throws on overflow.
            buffer = ByteBuffer.allocate(256).put(hash).put(buffer).array();
        }
        byte[] buffer2 = new byte[256];
        ByteMutator[] mutators = (ByteMutator[]) new MutatorTable(0).mutators;
        // A fresh table is built on each call, and its first twelve mutators get the buffer and
        // the output array in order.
        for (int i = 0; i < 12; i++) {
            mutators[i].apply(buffer, buffer2);
        }
        // A null or empty serial skips the keystream step.
        if (serial == null) {
            return buffer2;
        }
        if (serial.length() <= 0) {
            return buffer2;
        }
        // Truncation counts characters, so the UTF-8 key can exceed 32 bytes when a character
        // takes more than one byte.
        if (serial.length() > 32) {
            serial = serial.substring(0, 32);
        }
        byte[] serialBytes = serial.getBytes("UTF-8");
        // XOR the result with a keystream keyed by the serial
        KeyStreamState keyState = new KeyStreamState(serialBytes);
        int x = 0;
        int y = 0;
        // Indexes are masked to 0–255, since the state holds signed bytes. Each step swaps two
        // state entries and XORs one selected entry into the output byte.
        for (int i3 = 0; i3 < 256; i3++) {
            byte[] s = (byte[]) keyState.state;
            x = (x + 1) & 0xff;
            byte tmp = s[x];
            y = (y + tmp) & 0xff;
            s[x] = s[y];
            s[y] = tmp;
            buffer2[i3] = (byte) (s[(s[x] + tmp) & 0xff] ^ buffer2[i3]);
        }
        return buffer2;
    }

    /**
     * The flag is checked and set under threadLock, so at most one thread is ever started. The
     * flag is never cleared.
     */
    public static void startDigestThread() {
        synchronized (threadLock) {
            if (!threadStarted) {
                threadStarted = true;
                new Thread(new IndexedTask(4)).start();
            }
        }
    }
}
