/*
 * Reacts to the system locale-change broadcast by reading the current language from LocaleProvider
 * and passing it with the context to TileClickHandler.updateLocale; other actions are ignored.
 */
package ch.sbb.mobile.android.vnext.broadcastReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import ch.sbb.mobile.android.vnext.common.ui.TileClickHandler

import locale.LocaleProvider

class LanguageChangedBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_LOCALE_CHANGED) {
            val language = LocaleProvider(context).getLanguage()
            TileClickHandler.updateLocale(language, context)
        }
    }
}
