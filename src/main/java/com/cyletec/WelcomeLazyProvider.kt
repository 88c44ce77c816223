package com.cyletec

/**
 * Supplies the welcome dialog's lazily created values: 0 the app preferences, 1 the tracker,
 * 2 whether the journey companion variant is shown (the first-launch onboarding was shown and the
 * update onboarding not yet handled).
 */
class WelcomeLazyProvider(
    @JvmField val fragment: WelcomeDialogFragment,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val context = fragment.requireContext()
        return when (kind) {
            0 -> Analytics.getInstance(context)
            1 -> Tracker.getInstance(context)
            else -> {
                val preferences = (fragment.preferences.value as Analytics).prefs
                preferences.getBoolean("SHOWED_FIRST_LAUNCH_BOARDING", false) &&
                    !preferences.getBoolean("UPDATE_BOARDING_PREFIX_12.50.0", false)
            }
        }
    }
}
