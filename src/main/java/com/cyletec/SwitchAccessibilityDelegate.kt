package com.cyletec

import android.view.View
import android.widget.Checkable
import android.widget.Switch
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Written from its caller (SbbSwitch): announces the whole row as one switch with its checked
 * state. kind is the variant the caller passes.
 */
class SwitchAccessibilityDelegate(private val checkable: Checkable, private val kind: Int) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = Switch::class.java.name
        info.isCheckable = true
        info.isChecked = checkable.isChecked
    }
}
