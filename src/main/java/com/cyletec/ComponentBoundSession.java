/*
 * Adds nothing to ComponentSession: the final class only forwards the context, component name and
 * result receiver to the parent constructor.
 */
package com.cyletec;

import android.content.ComponentName;
import android.content.Context;

public final class ComponentBoundSession extends ComponentSession {
    public ComponentBoundSession(Context context, ComponentName componentName, ReceiverResult receiverResult) {
        super(context, componentName, receiverResult);
    }
}
