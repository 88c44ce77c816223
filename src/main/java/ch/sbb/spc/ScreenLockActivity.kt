/*
 * Runs one reauthentication request and reports its outcome to the caller through setResult.
 * onCreate reads the extras and picks a path: device credential confirmation when USE_SCREEN_LOCK
 * is set, otherwise the fingerprint dialog when USE_FINGERPRINT_LOCK is set, otherwise an
 * immediate 20005 failure. The credential path completes in onActivityResult under request code
 * 23. Every result intent carries requestId, success, errorCode and message, and its activity
 * result code is RESULT_OK even on failure, so callers must read success and errorCode.
 * onSaveInstanceState marks the request as started so that recreation does not prompt a second
 * time.
 */
package ch.sbb.spc

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.cyletec.FingerprintDialogFragment
import com.cyletec.StringResources
import org.slf4j.Logger
import org.slf4j.LoggerFactory

public class ScreenLockActivity : FragmentActivity() {

    /**
     * Set only from intent extras in onCreate, before the early return, so they are filled again
     * after the activity is recreated and onActivityResult can still use requestId.
     */
    private var useScreenLock = false
    private var useFingerprintLock = false
    private var requestId: String? = null
    private var screenLockText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenLockLogger.info("Screenlock activity")
        useScreenLock = intent.getBooleanExtra("USE_SCREEN_LOCK", false)
        useFingerprintLock = intent.getBooleanExtra("USE_FINGERPRINT_LOCK", false)
        requestId = intent.getStringExtra("REQUEST_ID")
        screenLockText = intent.getStringExtra("SCREEN_LOCK_INO_TEXT")
        // The flag comes from onSaveInstanceState, so after any recreation the prompt already on
        // screen is not launched again.
        if (savedInstanceState != null && savedInstanceState.getBoolean("REQUEST_PAUSED", false)) {
            // the request was already started before the state was saved
            return
        }

        // Screen lock takes precedence when both flags are true. These branches need a REQUEST_ID
        // extra; an empty id skips both and reaches the 20005 branch.
        if (useScreenLock && requestId!!.isNotEmpty()) {
            var isAttemptToShowLockSuccessful = false
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            val description = getString(StringResources.screen_lock_title)

            @Suppress("DEPRECATION")
            val intent =
                keyguardManager.createConfirmDeviceCredentialIntent(description, screenLockText)
            // The keyguard returns null when no secure lock screen is set up, which leads to the
            // 20006 result below.
            if (intent != null) {
                // request code 23 identifies the screen lock confirmation in onActivityResult
                startActivityForResult(intent, 23)
                isAttemptToShowLockSuccessful = true
            }
            if (!isAttemptToShowLockSuccessful) {
                returnResult(
                    requestId!!,
                    20006,
                    "Failed to show screen lock",
                    isAttemptToShowLockSuccessful,
                )
                finish()
            }
        } else if (useFingerprintLock && requestId!!.isNotEmpty()) {
            screenLockLogger.info("open fingerprint fragment")
            val fragment = FingerprintDialogFragment()
            val bundle = Bundle()
            bundle.putString("REQUEST_ID", requestId)
            bundle.putString("SCREEN_LOCK_INO_TEXT", screenLockText)
            fragment.arguments = bundle
            // The fragment gets this activity as its listener; this class does not report a result
            // for the fingerprint path itself.
            fragment.fingerprintListener = this
            fragment.show(supportFragmentManager, "FingerprintFragment")
        } else {
            returnResult(
                requestId!!,
                20005,
                "Reauth method not available",
                false,
            )
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes go to super, but the activity still finishes below in every case.
        if (requestCode == 23) {
            if (resultCode == RESULT_OK) {
                // Confirmed credentials report errorCode 0 with a null message and success true.
                returnResult(requestId!!, 0, null, true)
            } else {
                returnResult(
                    requestId!!,
                    20002,
                    "user cancelled the action",
                    false,
                )
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
        finish()
    }

    private fun returnResult(
        requestId: String,
        errorCode: Int,
        message: String?,
        success: Boolean,
    ) {
        val intent = Intent().apply {
            putExtra("requestId", requestId)
            putExtra("success", success)
            putExtra("errorCode", errorCode)
            putExtra("message", message)
        }
        // The result code stays RESULT_OK for failures too; the outcome is carried only in the
        // extras.
        setResult(RESULT_OK, intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This is set on every save, not just while a prompt is showing.
        outState.putBoolean("REQUEST_PAUSED", true)
        super.onSaveInstanceState(outState)
    }

    private companion object {
        @Suppress("LogPropertyBraceOfTypeClass")
        val screenLockLogger: Logger = LoggerFactory.getLogger(CustomTabActivity::class.java)
    }
}
