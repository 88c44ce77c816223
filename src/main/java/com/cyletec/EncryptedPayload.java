/*
 * Holds an encrypted message's MAC, IV and ciphertext. The array constructor copies its inputs, so
 * later changes to the caller's arrays do not show here; the string constructor parses
 * "iv:ciphertext:mac" Base64 parts, and toString writes that same format back.
 */
package com.cyletec;

import android.util.Base64;

import java.util.Arrays;

public final class EncryptedPayload {
    public final byte[] mac;
    public final byte[] iv;
    public final byte[] ciphertext;

    public EncryptedPayload(byte[] mac, byte[] iv, byte[] ciphertext) {
        this.mac = new byte[mac.length];
        System.arraycopy(mac, 0, this.mac, 0, mac.length);
        this.iv = new byte[iv.length];
        System.arraycopy(iv, 0, this.iv, 0, iv.length);
        this.ciphertext = new byte[ciphertext.length];
        System.arraycopy(ciphertext, 0, this.ciphertext, 0, ciphertext.length);
    }

    public EncryptedPayload(String encryptedPayload) {
        // The split must give exactly three parts; "a:b" fails, and so does "a:b:" because split
        // drops trailing empty strings.
        String[] split = encryptedPayload.split(":");
        if (split.length == 3) {
            // Flag 2 is Base64.NO_WRAP, so parts carry no line breaks; the string order is IV,
            // ciphertext, MAC, unlike the array constructor's order.
            this.iv = Base64.decode(split[0], 2);
            this.ciphertext = Base64.decode(split[1], 2);
            this.mac = Base64.decode(split[2], 2);
            return;
        }
        Logger2.error("Cannot parse iv:ciphertext:mac");
        throw null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EncryptedPayload.class != obj.getClass()) {
            return false;
        }
        EncryptedPayload encryptedPayload = (EncryptedPayload) obj;
        return Arrays.equals(this.mac, encryptedPayload.mac) && Arrays.equals(this.iv, encryptedPayload.iv) && Arrays.equals(this.ciphertext, encryptedPayload.ciphertext);
    }

    public final int hashCode() {
        // Combines the three array hashes in mac, iv, ciphertext order with factor 31, covering
        // the same arrays that equals compares.
        return Arrays.hashCode(this.ciphertext) + ((Arrays.hashCode(this.iv) + ((Arrays.hashCode(this.mac) + 31) * 31)) * 31);
    }

    public final String toString() {
        String encodeToString = Base64.encodeToString(this.iv, 2);
        return String.format(encodeToString + ":" + Base64.encodeToString(this.ciphertext, 2) + ":" + Base64.encodeToString(this.mac, 2), new Object[0]);
    }
}
