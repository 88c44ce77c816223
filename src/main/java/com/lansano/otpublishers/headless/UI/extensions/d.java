/*
 * Accessibility delegate that first fills the default node info and then adds a click action
 * carrying the given label.
 */
package com.lansano.otpublishers.headless.UI.extensions;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

public final class d extends AccessibilityDelegateCompat {

    public final int a;
    public final String b;

    public d(String label,int actionType) {
        this.a=actionType;
        this.b = label;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        // 16 is the click action; the label is what accessibility services announce for it.
        switch(a){
            case 0:
                view.getClass();
                // The super call comes first so the default node info is filled before the action
                // is added.
                super.onInitializeAccessibilityNodeInfo(view, info);
                info.addAction(new AccessibilityActionCompat(16, b));
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(view, info);
                info.addAction(new AccessibilityActionCompat(16, b));
        }

    }
}
