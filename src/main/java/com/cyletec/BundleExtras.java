/*
 * Puts the held string list into the Bundle handed to fill, choosing the key by kind.
 */
package com.cyletec;

import android.os.Bundle;

import java.util.ArrayList;

public final class BundleExtras implements ExtrasConsumer {
    public final int kind;
    public final ArrayList values;

    public BundleExtras(ArrayList values, int kind) {
        this.kind = kind;
        this.values = values;
    }

    @Override
    public final void fill(Object receiver) {
        Bundle bundle;
        ArrayList arrayList = values;
        // Kind 0 stores the list itself under "ad_types", null included; any other kind stores a
        // copy under "android_permissions", so later edits to values don't reach the bundle, and
        // writes nothing for a null list.
        switch (this.kind) {
            case 0:
                bundle = (Bundle) receiver;
                bundle.putStringArrayList("ad_types", arrayList);
                return;
            default:
                bundle = (Bundle) receiver;
                if (arrayList != null) {
                    bundle.putStringArrayList("android_permissions", new ArrayList(arrayList));
                    return;
                }
                return;
        }
    }
}
