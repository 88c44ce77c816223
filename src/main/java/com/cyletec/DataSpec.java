/*
 * Describes a read of a URI: a start position, a length, request headers and flags, all checked
 * and fixed at construction and printed by toString. Loading the class registers a module name
 * with NativeLibraryLoader.
 */
package com.cyletec;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSpec {
    public static final int DEFAULT_FLAGS;
    public final Uri uri;
    public final Map headers;
    public final long position;
    public final long length;
    public final int flags;

    static {
        DEFAULT_FLAGS = 0;
        NativeLibraryLoader.registerModule("media3.datasource");
    }

    public DataSpec(Uri uri, long j, long j2) {
        this(uri, Collections.EMPTY_MAP, j, j2, 0);
    }

    public DataSpec(Uri uri, Map map, long j, long j2, int i) {
        CoroutineHelpers.checkArgument(j >= 0);
        CoroutineHelpers.checkArgument(j >= 0);
        // A length is either positive or -1 (unbounded).
        boolean z = false;
        // For example, a length of 0 or -2 fails the check, while -1 or 100 passes.
        if (j2 > 0 || j2 == -1) {
            z = true;
        }
        CoroutineHelpers.checkArgument(z);
        uri.getClass();
        this.uri = uri;
        // The headers are copied into a new HashMap before being wrapped, so later changes to the
        // caller's map do not show here, and this map rejects changes.
        this.headers = Collections.unmodifiableMap(new HashMap(map));
        this.position = j;
        this.length = j2;
        this.flags = i;
    }

    @Override
    public final String toString() {
        Uri uri = this.uri;
        String valueOf = String.valueOf(uri);
        long j = this.position;
        long j2 = this.length;
        int i = this.flags;
        // The capacity is 26 fixed characters plus the text length of each value, so the builder
        // does not need to grow while appending.
        StringBuilder sb = new StringBuilder(uri.toString().length() + 26 + String.valueOf(j).length() + String.valueOf(j2).length() + String.valueOf(i).length());
        StringUtils.appendAll(sb, "DataSpec[GET ", valueOf, ", ");
        sb.append(j);
        PrimitiveHelpers.appendStringLongString(sb, ", ", j2, ", null, ");
        return StringUtils.appendAndBuild(sb, this.flags, "]");
    }
}
