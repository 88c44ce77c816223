/*
 * Holds a platform AccessibilityNodeProvider, either one passed in or a NodeProviderAdapter built
 * around this object. The overridable methods default to no node, no focus, no handled action and
 * no extra data.
 */
package com.cyletec;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeProvider;

public class NodeProviderWrapper {
    public final AccessibilityNodeProvider provider;

    public NodeProviderWrapper(AccessibilityNodeProvider provider) {
        this.provider = provider;
    }

    public NodeProviderWrapper() {
        this.provider = new NodeProviderAdapter(this);
    }


    public Fact createNode(int virtualViewId) {
        return null;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public void addExtraData(int virtualViewId, Fact info, String extraDataKey, Bundle arguments) {}

    public Fact findFocus(int focus) {
        return null;
    }
}
