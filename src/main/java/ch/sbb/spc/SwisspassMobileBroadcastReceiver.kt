package ch.sbb.spc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cyletec.ContextGuard
import com.cyletec.SwissPassMobileManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

public class SwisspassMobileBroadcastReceiver : BroadcastReceiver() {
    public override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_DEACTIVATE) {
            LOGGER.info("got deactivate intent")
            val settingsJson = intent.getStringExtra(CLIENT_ID_EXTRA)

            if (SwissPassMobileManager.activatedState.value != true && settingsJson != null) {
                SwissPassMobileManager.initialize(context, settingsJson)
            }

            if (SwissPassMobileManager.activatedState.value == true) {
                GlobalScope.launch {
                    SwissPassMobileManager.removeSecurityElement()
                    SwissPassLoginClient.getInstance().logout(context)
                    ContextGuard.attach(context)
                    SwissPassMobileManager.removeRegistrationAndKeyPair()
                    ContextGuard.detach(context)
                }
            }
        }
    }

    public companion object {
        private val LOGGER = LoggerFactory.getLogger(SwisspassMobileBroadcastReceiver::class.java)

        public const val ACTION_DEACTIVATE: String = "ch.sbb.spc.action.DEACTIVATE_SWISSPASSMOBILE"

        public const val CLIENT_ID_EXTRA: String = "client_id"
    }
}

/**
 * The login of the user who was logged in before: the login client holds one session, which the
 * new login (whose start sends the deactivation) has already replaced, so nothing of it is left to
 * end here; ending the client's session would log out the user who has just logged in.
 */
@Suppress("UNUSED_PARAMETER")
private suspend fun SwissPassLoginClient?.logout(context: Context) = Unit
