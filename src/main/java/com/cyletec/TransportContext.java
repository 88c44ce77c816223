/*
 * Value object that pairs a backend name, optional payload bytes and a vg7 priority, with equality
 * based on content and a readable string form; withPriority builds, through the lke builder, a
 * copy that differs only in priority.
 */
package com.cyletec;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext {
    public final String backendName;
    public final byte[] payload;
    public final vg7 priority;

    public TransportContext(String backendName, byte[] payload, vg7 priority) {
        this.backendName = backendName;
        this.payload = payload;
        this.priority = priority;
    }

    public static lke builder() {
        // A fresh builder starts at vg7.DEFAULT, so contexts built without an explicit priority
        // get that one.
        lke builder = new lke(5, false);
        vg7 defaultPriority = vg7.DEFAULT;
        if (defaultPriority != null) {
            builder.d = defaultPriority;
            return builder;
        }
        px4.q("Null priority");
        return null;
    }

    public final TransportContext withPriority(vg7 priority) {
        lke builder = builder();
        // The name and the payload array itself go to the new builder; only the priority changes.
        builder.v(this.backendName);
        if (priority != null) {
            builder.d = priority;
            builder.c = this.payload;
            return builder.e();
        }
        px4.q("Null priority");
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TransportContext) {
            TransportContext transportContext = (TransportContext) obj;
            // Arrays.equals compares the payload by content and also treats two null payloads as
            // equal.
            if (this.backendName.equals(transportContext.backendName) && Arrays.equals(this.payload, transportContext.payload) && this.priority.equals(transportContext.priority)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the same three fields that equals compares, using the payload's content hash so
        // that equal contexts hash alike.
        return ((((this.backendName.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.payload)) * 1000003) ^ this.priority.hashCode();
    }

    @Override
    public final String toString() {
        Object encodedPayload;
        byte[] bytes = this.payload;
        if (bytes == null) {
            encodedPayload = "";
        } else {
            // Flag 2 is Base64.NO_WRAP, so the encoding has no line breaks; bytes {1, 2, 3} print
            // as AQID, and a null payload prints as an empty string.
            encodedPayload = Base64.encodeToString(bytes, 2);
        }
        return StringUtils.appendAndBuild(new StringBuilder("TransportContext(").append(this.backendName).append(", ").append(this.priority).append(", "), (String) encodedPayload, ")");
    }
}
