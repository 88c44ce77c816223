package com.cyletec

import android.view.View

/**
 * Click listener of the welcome dialog; kind 23 is its start button: the onboarding counts as
 * shown and the dialog closes.
 */
class WelcomeClickListener(
    @JvmField val fragment: WelcomeDialogFragment,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        (fragment.preferences.value as Analytics).setBoardingFlags(true, true)
        fragment.dismiss()
    }
}
