package com.cyletec

import ch.sbb.mobile.android.vnext.common.views.SbbSwitch

/**
 * Written from its callers (ExtendedSearchFragment): a switch listener that is told only the
 * switch and its new checked state, whether or not the change came from the user.
 */
fun interface SwitchCheckedListener : SwitchChangeListener {
    fun onCheckedChanged(sbbSwitch: SbbSwitch, isChecked: Boolean)

    override fun onCheckedChanged(sbbSwitch: SbbSwitch, checked: Boolean, notify: Boolean) {
        onCheckedChanged(sbbSwitch, checked)
    }
}
