/*
 * Builds column-selection fragments that qualify a column with a table alias and rename it with a
 * matching prefix; the dispatcher argument is never read.
 */
package com.cyletec;

import android.content.Context;

import java.io.InputStream;
import java.security.GeneralSecurityException;

import com.google.crypto.tink.proto.OutputPrefixType;

public final class ContextDispatcher {
    public final int kind;

    public ContextDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Example: "id" becomes "s.id as swisspass_id".
     */
    public static final String swisspassAlias(ContextDispatcher dispatcher, String str) {
        return StringConcat.concat("s.", str, " as swisspass_", str);
    }

    public static final String travelerAlias(ContextDispatcher dispatcher, String str) {
        return StringConcat.concat("t.", str, " as traveler_", str);
    }
}
