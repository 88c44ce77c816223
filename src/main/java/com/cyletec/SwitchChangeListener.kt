package com.cyletec

import ch.sbb.mobile.android.vnext.common.views.SbbSwitch

/**
 * Written from its caller (SbbSwitch.applyChecked): told the new checked state of a switch and
 * whether the change came from the user.
 */
fun interface SwitchChangeListener {
    fun onCheckedChanged(sbbSwitch: SbbSwitch, checked: Boolean, notify: Boolean)
}
