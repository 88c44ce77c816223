/*
 * Handles the system locale-change broadcast by passing the app's BCP 47 language tag, read from
 * string resources, to the currently registered language listener.
 */
package ch.sbb.mobile.android.repository.common.cloud.httpClient

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ch.sbb.mobile.android.vnext.sbbresources.R
import registry.LanguageListenerRegistry

class LanguageChangedBroadcastReceiver : BroadcastReceiver(){
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored.
        when (intent.action) {
            Intent.ACTION_LOCALE_CHANGED -> {
                // Nothing is called when no listener is registered.
                LanguageListenerRegistry.instance.getListener()
                    ?.onLanguageChanged(context.getString(R.string.language_tag_bcp47))
            }
        }
    }
}
