/*
 * Decides whether a value passes a set of geohash prefixes and reports the outcome to a
 * MultiModeDisposable as success with the value or as completion. An empty prefix set lets
 * everything pass. Otherwise an EMPTY position completes without a value, and any other position
 * is encoded as a 12-character base32 geohash and checked against the sorted prefixes.
 */
package com.cyletec;

import ch.hsr.geohash.GeoHash;
import com.cyletec.model.domain.place.GeoPosition;

import java.util.Collection;
import java.util.TreeSet;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Emitter;

public class PrefixFilter {
    private final TreeSet<String> allowedPrefixes;

    public PrefixFilter(Collection<String> collection) {
        this.allowedPrefixes = new TreeSet<>(collection);
    }

    /**
     * Static entry point that forwards to the private emitResult.
     */
    public static void notifyLocation(PrefixFilter prefixFilter, Object obj, GeoPosition geoPosition, MultiModeDisposable multiModeDisposable) {
        prefixFilter.emitResult(obj, geoPosition, multiModeDisposable);
    }

    public boolean allowsAll() {
        return this.allowedPrefixes.isEmpty();
    }

    private void emitResult(Object obj, GeoPosition geoPosition, MultiModeDisposable emitter) {
        // The empty-set check comes first, so with no prefixes even GeoPosition.EMPTY succeeds.
        if (allowsAll()) {
            ((MultiModeDisposable) emitter).onSuccess(obj);
        } else if (GeoPosition.EMPTY == geoPosition) {
            ((MultiModeDisposable) emitter).onComplete();
        } else if (matchesPrefix(GeoHash.withCharacterPrecision(geoPosition.getLatitude(), geoPosition.getLongitude(), 12).toBase32())) {
            ((MultiModeDisposable) emitter).onSuccess(obj);
        } else {
            ((MultiModeDisposable) emitter).onComplete();
        }
    }

    /**
     * Returns false for null, empty or whitespace-only input. Otherwise floor finds the greatest
     * allowed prefix that sorts at or before str, and the match holds only if str starts with it.
     * Example: for {u0, u1}, u0abc matches u0, while u2xyz finds u1 and fails.
     */
    public boolean matchesPrefix(String str) {
        if (str == null) {
            return false;
        }
        int length = str.length();
        for (int i = 0; i < length; i += Character.charCount(str.codePointAt(i))) {
            if (!Character.isWhitespace(str.codePointAt(i))) {
                String floor = this.allowedPrefixes.floor(str);
                if (floor == null || !str.startsWith(floor)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Puts this filter, the value and the position into a LambdaAdapter with mode 4 and exposes it
     * as a Maybe through MaybeSourceAdapter.
     */
    public <T> Maybe<T> observeFor(T t, GeoPosition geoPosition) {
        return new MaybeSourceAdapter(new LambdaAdapter(this, t, geoPosition, 4), 1);
    }
}
