/*
 * Fixed set of named constants, each pairing a label with a group id from 0 to 3, that also serve
 * as an error callback, a label formatter and a text matcher built on that label.
 */
package com.cyletec;

import android.text.TextUtils;

import java.util.Locale;

public final class TinkVariant
        implements ErrorCallback, DateLabelFormatter, TextMatcher {
    public static final TinkVariant SHA1 = new TinkVariant("SHA1", 0);
    public static final TinkVariant SHA224 = new TinkVariant("SHA224", 0);
    public static final TinkVariant SHA256 = new TinkVariant("SHA256", 0);
    public static final TinkVariant SHA384 = new TinkVariant("SHA384", 0);
    public static final TinkVariant SHA512 = new TinkVariant("SHA512", 0);
    public static final TinkVariant TINK_1 = new TinkVariant("TINK", 1);
    public static final TinkVariant CRUNCHY_1 = new TinkVariant("CRUNCHY", 1);
    public static final TinkVariant NO_PREFIX_1 = new TinkVariant("NO_PREFIX", 1);
    public static final TinkVariant TINK_2 = new TinkVariant("TINK", 2);
    public static final TinkVariant NO_PREFIX_2 = new TinkVariant("NO_PREFIX", 2);
    public static final TinkVariant TINK_3 = new TinkVariant("TINK", 3);
    public static final TinkVariant CRUNCHY_3 = new TinkVariant("CRUNCHY", 3);
    public static final TinkVariant LEGACY_3 = new TinkVariant("LEGACY", 3);
    public static final TinkVariant NO_PREFIX_3 = new TinkVariant("NO_PREFIX", 3);

    public final int id;
    public final String label;

    public TinkVariant(String label, int id) {
        this.id = id;
        this.label = label;
    }

    @Override
    public void onError(Throwable t) {
    // Reports the throwable through the app-wide error reporter, tagged with this constant's
    // label.
    AppContext.current.errorReporter.report(label, t);
}

    @Override
    public Object getValue() {
        return this;
    }

    @Override
    public void accept(Object instance) {

    }

    @Override
    public String format(int i) {
        // The label is used as the format pattern with the default locale; a label with no format
        // specifiers, such as "SHA1", comes back unchanged and the number is ignored.
        return String.format(Locale.getDefault(), label, i);
    }

    @Override
    public boolean checkMatch(CharSequence text, int start, int end, TextMarker marker) {
        final CharSequence inputText = text.subSequence(start, end);
        // TextUtils.equals compares content, so a text range spelling the label matches even when
        // it is a different CharSequence type.
        if (TextUtils.equals(inputText, label)) {
            // "&" binds before "|", so the low two bits of the flags are kept and bit 4 is set:
            // flags 7 give 7, flags 8 give 4.
            marker.flags = marker.flags & 3 | 4;
            // Returns false on a match and true otherwise, with the marker changed only on a
            // match.
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Every constant declared here has an id from 0 to 3 and so prints its label; any other id
        // falls back to Object.toString.
        switch (id) {
            case 0:
            case 1:
            case 2:
            case 3:
                return label;
            default:
                return super.toString();
        }
    }
}
