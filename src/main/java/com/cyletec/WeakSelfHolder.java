/*
 * A context-bound object that holds a weak reference to itself. The reference is created during
 * field initialization, which runs after the ContextBoundBase constructor returns.
 */
package com.cyletec;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class WeakSelfHolder extends ContextBoundBase {
    public final WeakReference selfReference = new WeakReference(this);

    public WeakSelfHolder(Context context) {
        super(context);
    }
}
