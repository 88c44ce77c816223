/*
 * Pairs a given MessageDigest with a ByteSink created per instance; getBuffer returns that same
 * ByteSink on every call.
 */
package com.cyletec;

import java.security.MessageDigest;

public final class DigestHasher implements Hasher {
    public final ByteSink buffer = new ByteSink();
    public final MessageDigest digest;

    public DigestHasher(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final ByteSink getBuffer() {
        return this.buffer;
    }
}
