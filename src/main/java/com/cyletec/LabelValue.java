/*
 * Pairs a string label with an int kind and implements ryd by handing the label to a tzd. Fourteen
 * shared constants fix the label and kind pairs. The ayd constructor instead reads its label from
 * a remote source and always uses kind 5. toString returns the bare label for kinds 0 to 5.
 */
package com.cyletec;

import android.os.RemoteException;

public final class LabelValue implements ryd {
    /**
     * equals is not overridden, so the constants compare by identity. TINK_0 and TINK_1 share a
     * label and differ only in kind.
     */
    public static final LabelValue TINK_0 = new LabelValue("TINK", 0);
    public static final LabelValue CRUNCHY_0 = new LabelValue("CRUNCHY", 0);
    public static final LabelValue NO_PREFIX_0 = new LabelValue("NO_PREFIX", 0);
    public static final LabelValue TINK_1 = new LabelValue("TINK", 1);
    public static final LabelValue NO_PREFIX_1 = new LabelValue("NO_PREFIX", 1);
    public static final LabelValue TINK_2 = new LabelValue("TINK", 2);
    public static final LabelValue NO_PREFIX_2 = new LabelValue("NO_PREFIX", 2);
    public static final LabelValue TINK_3 = new LabelValue("TINK", 3);
    public static final LabelValue CRUNCHY_3 = new LabelValue("CRUNCHY", 3);
    public static final LabelValue NO_PREFIX_3 = new LabelValue("NO_PREFIX", 3);
    public static final LabelValue TINK_4 = new LabelValue("TINK", 4);
    public static final LabelValue CRUNCHY_4 = new LabelValue("CRUNCHY", 4);
    public static final LabelValue LEGACY_4 = new LabelValue("LEGACY", 4);
    public static final LabelValue NO_PREFIX_4 = new LabelValue("NO_PREFIX", 4);
    public final int kind;
    public final String label;

    public LabelValue(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    public LabelValue(ayd source) {
        kind = 5;
        String value = null;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            value = source.c();
        } catch (RemoteException e) {
            // the label stays null when the remote call fails
        }
        // After a failed call the label is null here, and toString on this instance returns null.
        label = value;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return this.label;
            // Only the two-argument constructor can set a kind outside 0 to 5, and such a kind
            // falls back to Object.toString.
            default:
                return super.toString();
        }
    }

    @Override
    public void zza_2(Object o) {
        ((tzd) o).A(label);
    }
}
