/*
 * Value that pairs a Uri with an item list and an immutable metadata list, with equality and
 * hashing over all three fields. The constructor always sets the items to the shared empty list
 * and accepts only empty metadata; a non-empty metadata list makes construction end in an error.
 */
package com.cyletec;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UriWithMetadata {
    public final Uri uri;
    public final List items;
    public final AbstractImmutableList metadata;

    static {
        String description = BuildInfo.DESCRIPTION;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
        Integer.toString(7, 36);
    }

    public UriWithMetadata(Uri uri, AbstractImmutableList semantics) {
        // Every instance gets Collections.EMPTY_LIST as its items.
        List list = Collections.EMPTY_LIST;
        this.uri = uri;
        ArrayList emptyList = SharedLists.EMPTY;
        this.items = list;
        this.metadata = semantics;
        ListCursor cursor = AbstractImmutableList.EMPTY_CURSOR;
        Checks.checkNonNegative(4, "initialCapacity");
        Object[] os = new Object[4];
        // A non-empty metadata list reads its first element, then ends in ErrorHelper.raise or the
        // throw that follows.
        if (semantics.size() > 0) {
            semantics.get(0).getClass();
            ErrorHelper.raise();
            throw null;
        }
        AbstractImmutableList.asList(0, os);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UriWithMetadata)) {
            return false;
        }
        UriWithMetadata playlistUriWithMetadata = (UriWithMetadata) obj;
        return this.uri.equals(playlistUriWithMetadata.uri) && this.items.equals(playlistUriWithMetadata.items) && this.metadata.equals(playlistUriWithMetadata.metadata);
    }

    @Override
    public final int hashCode() {
        // Mixes the uri hash times 923521 with 961 and the items, adds the metadata hash, and
        // multiplies by 961 in long arithmetic. The added constant has low 32 bits equal to 1, so
        // after the int cast it adds 1.
        int mixed = HashUtil.mix(this.uri.hashCode() * 923521, 961, this.items);
        return (int) ((this.metadata.hashCode() + mixed) * 31 * 31L + -9223372036854775807L);
    }
}
