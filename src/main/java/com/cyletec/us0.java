/*
 * Holds either a single key or a key collection, together with an optional filter, a check
 * function and an array of entries.
 */
package com.cyletec;

import java.util.Arrays;
import java.util.Collection;
import kotlin.jvm.functions.Function1;

public final class us0 {
    public final u46 a;
    public final o28 b;
    public final Collection c;
    public final Function1 d;
    public final js0[] e;

    public us0(u46 key, js0[] entries) {
        this(key, entries, kh.u);
    }

    public us0(u46 key, o28 filter, Collection keys, Function1 check, js0... entries) {
        this.a = key;
        this.b = filter;
        this.c = keys;
        this.d = check;
        this.e = entries;
    }

    public us0(Collection keys, js0[] entries) {
        // A key collection alone gets kh.w as its check, while a single key alone gets kh.u.
        this(keys, entries, kh.w);
    }

    public us0(Collection keys, js0[] entries, Function1 check) {
        // These shorter constructors copy the entries array, so later changes to the caller's
        // array do not show up here; the full constructor keeps the array it is given.
        this(null, null, keys, check, Arrays.copyOf(entries, entries.length));
    }

    public us0(u46 key, js0[] entries, Function1 check) {
        this(key, null, null, check, Arrays.copyOf(entries, entries.length));
    }
}
