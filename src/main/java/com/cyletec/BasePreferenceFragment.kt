package com.cyletec

import android.os.Bundle
import androidx.preference.DialogPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

/**
 * Stand-in written from its subclass (DeveloperSettingsFragment): a preference screen that builds its
 * preferences in loadPreferences, listens to their changes, and opens dialog preferences through
 * showPreferenceDialog (the default dialog unless a subclass shows its own).
 */
abstract class BasePreferenceFragment : PreferenceFragmentCompat(), Preference.OnPreferenceChangeListener {

    abstract fun loadPreferences(rootKey: String?)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        loadPreferences(rootKey)
    }

    open fun showPreferenceDialog(preference: DialogPreference) {
        super.onDisplayPreferenceDialog(preference)
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        if (preference is DialogPreference) {
            showPreferenceDialog(preference)
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }
}
