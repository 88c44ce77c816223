package com.cyletec

import android.view.View
import androidx.preference.DialogPreference
import androidx.preference.PreferenceDialogFragmentCompat

/**
 * Stand-in written from its subclass (DeveloperPreferenceDialog): the preference dialog base, which
 * hands the dialog view to [bindDialogView] and gives its subclass the dialog's preference, which
 * must be set.
 */
abstract class BasePreferenceDialog : PreferenceDialogFragmentCompat() {

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        bindDialogView(view)
    }

    open fun bindDialogView(view: View) {
    }

    fun requirePreference(): DialogPreference = requireNotNull(preference)
}
