package ch.sbb.spc

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.slf4j.Logger
import org.slf4j.LoggerFactory

public class OAuthActivity : AppCompatActivity() {

    @Suppress("LogPropertyBraceOfTypeClass")
    private companion object {

        val logger: Logger = LoggerFactory.getLogger(OAuthActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.info("Deeplink intent received")
        // This forwards the deep-link URI to CustomTabActivity. CLEAR_TOP with SINGLE_TOP reuses a
        // running instance, and NEW_TASK is needed because the start goes through
        // applicationContext.
        Intent(this, CustomTabActivity::class.java).run {
            action = CustomTabActivity.CUSTOM_TAB_REDIRECT_ACTION
            putExtra(CustomTabActivity.URL_EXTRA, redirect(this@OAuthActivity.intent.data))
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK,
            )
            applicationContext.startActivity(this)
            // Finishing here keeps this trampoline off the back stack.
            finish()
        }
    }

    /**
     * The redirect in the form CustomTabActivity tells it by: what follows the scheme ("register/…",
     * "reauthenticate/…", "close?…"), and for the login's callback ({scheme}://oauth/callback with
     * the code and state) "state?" with the callback's query.
     */
    private fun redirect(uri: Uri?): String = when {
        uri == null -> ""
        uri.host == "oauth" && uri.path == "/callback" -> "state?" + uri.encodedQuery.orEmpty()
        else -> uri.toString().substringAfter("://")
    }
}
