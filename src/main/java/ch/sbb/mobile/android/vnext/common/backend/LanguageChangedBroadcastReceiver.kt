package ch.sbb.mobile.android.vnext.common.backend

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import language.LanguageSettings
import resources.R

/**
 * The [LanguageChangedBroadcastReceiver] passes the app's language tag on when the system locale changes
 */
class LanguageChangedBroadcastReceiver : BroadcastReceiver() {

    /**
     * reads the language tag from the resources and hands it to the listener from [LanguageSettings.languageChangeListener]
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Only ACTION_LOCALE_CHANGED is handled; any other action is ignored.
        when (intent.action) {
            Intent.ACTION_LOCALE_CHANGED -> {
                // If no listener is registered, the change is dropped.
                LanguageSettings.languageChangeListener()?.onLanguageChanged(context.getString(R.string.language_tag_bcp47))
            }
        }
    }
}
