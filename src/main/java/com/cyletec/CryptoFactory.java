/*
 * Holds a shared set of instances that differ only in their integer kind, plus three static
 * helpers: joining byte arrays, making a random UUID string, and building a SavedTrip. No instance
 * state is shared beyond the final kind, so the helpers can be called in any order.
 */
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

public final class CryptoFactory implements CacheProvider, DefaultValues, SharedMarker, KeyMaterialFunction, KeyMaterialConverter, ObjectSource, KeyExporter {
    public static final CryptoFactory TYPE_18 = new CryptoFactory(18);
    public static final CryptoFactory TYPE_19 = new CryptoFactory(19);
    public static final CryptoFactory TYPE_20 = new CryptoFactory(20);
    public static final CryptoFactory TYPE_21 = new CryptoFactory(21);
    public static final CryptoFactory TYPE_22 = new CryptoFactory(22);
    public static final CryptoFactory TYPE_24 = new CryptoFactory(24);
    public static final CryptoFactory TYPE_25 = new CryptoFactory(25);
    public static final CryptoFactory TYPE_26 = new CryptoFactory(26);
    public static final CryptoFactory TYPE_27 = new CryptoFactory(27);
    public static final CryptoFactory TYPE_28 = new CryptoFactory(28);
    public static final CryptoFactory TYPE_29 = new CryptoFactory(29);
    public final int kind;

    public CryptoFactory(int i) {
        this.kind = i;
    }

    @Override
    public final String toString() {
        // Only kind 6 has its own text, "NO_SOURCE"; every other kind falls back to Object's
        // class-and-hash string.
        switch (this.kind) {
            case 6:
                return "NO_SOURCE";
            default:
                return super.toString();
        }
    }

    /**
     * Writes each array in argument order into one buffer, so concat({1,2},{3}) gives {1,2,3} and
     * no arguments give an empty array. A null element makes the write throw.
     */
    public static final byte[] concat(byte[]... bArr) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        for (byte[] write : bArr) {
            byteArrayOutputStream.write(write);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArray.getClass();
        return byteArray;
    }

    public static String generateId() {
        return java.util.UUID.randomUUID().toString();
    }

    public static SavedTrip newRequest(String str, String str2, Set set, TripDto tripDto, int i) {
        // Bit 8 of i drops the given set: i = 8 or 9 passes null to SavedTrip, while i = 0 keeps
        // the caller's set.
        if ((i & 8) != 0) {
            set = null;
        }
        // Calling getClass on both strings throws NullPointerException for a null argument before
        // any SavedTrip is built.
        str.getClass();
        str2.getClass();
        SavedTrip savedTrip = new SavedTrip(str, str2, null, set, null, false, null, null, false, false);
        // The trip is assigned after construction, and companionState is cleared explicitly, so
        // each result carries tripDto and no companion state.
        savedTrip.trip = tripDto;
        savedTrip.companionState = null;
        return savedTrip;
    }
}
