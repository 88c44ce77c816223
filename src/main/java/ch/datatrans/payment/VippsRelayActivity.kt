/*
 * Relays an external app's result back to whoever started this activity. It opens the URL from its
 * REDIRECT_URL extra with a VIEW intent through an activity-result launcher, copies the returned
 * code and data onto itself, then finishes. Without a URL it finishes at once as cancelled.
 */
package ch.datatrans.payment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

internal class VippsRelayActivity : AppCompatActivity() {

    /**
     * Registered as a field initializer, so the callback is in place before the activity reaches
     * STARTED, which the launcher contract requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        setResult(result.resultCode, result.data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val redirectUrl = intent?.extras?.getString(VIPPS_EXTRA_REDIRECT_URL)
        if (redirectUrl == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        // After recreation the launch from the first onCreate is still pending and its result
        // still arrives here, so launching again would open a second view.
        if (savedInstanceState != null) {
            return
        }

        // Open the redirect URL in an external app and relay its result back to the caller.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl))
        resultLauncher.launch(intent)
    }

    companion object {
        internal const val VIPPS_EXTRA_REDIRECT_URL = "REDIRECT_URL"
    }
}
