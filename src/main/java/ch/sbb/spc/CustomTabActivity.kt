/*
 * Runs as a short-lived activity that either launches a custom tab, receives the redirect coming
 * back from it, or asks the user what to do for the CHROME_* actions. onCreate dispatches on the
 * intent action, and onNewIntent catches redirects arriving while the activity is alive.
 * handleRedirect turns the redirect string into a CustomTabResult under the "result" extra and
 * finishes. The cancelling flag ties these callbacks to onResume: handled steps clear it and
 * onResume sets it again, so a later resume that still sees it set reports a result with no type.
 * The default-browser choice persists in shared preferences.
 */
package ch.sbb.spc

import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cyletec.AlertButtonListener
import ch.sbb.mobile.android.vnext.R.anim as AnimResources
import ch.sbb.spc.ErrorResponse as AuthError
import com.cyletec.BrowserDiscovery
import com.cyletec.BrowserFlow
import androidx.browser.customtabs.CustomTabsIntent
import com.cyletec.DefaultAuthCallback
import ch.sbb.spc.ActivityResultObserver.CustomTabResultType as ErrorCode2
import com.cyletec.LayoutResources
import ch.sbb.spc.ActivityResultObserver.ShowInDefaultBrowserArgs
import com.cyletec.StringResources
import org.slf4j.LoggerFactory

/** Activity that opens custom tabs and serves as the endpoint for their redirects. */
class CustomTabActivity : AppCompatActivity() {
    /**
     * Request id from the launching intent; it is saved in onSaveInstanceState so a recreated
     * activity can recognise the same id again.
     */
    private var requestId: String? = null
    /**
     * True means the next onResume finishes with an untyped result. Each path that starts work
     * sets it false before the first onResume, and onResume sets it back to true.
     */
    private var cancelling = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logger.info("Custom tab action intent received")
        setContentView(LayoutResources.empty)

        val intent = intent

        // get state
        requestId = intent.getStringExtra(REQUEST_ID_EXTRA)
        // check if redirect was already handled
        if (requestId != null && !requestId!!.isEmpty() && savedInstanceState != null) {
            val state = savedInstanceState.getString(REQUEST_ID_EXTRA)
            if (requestId == state) {
                // it was handled, just do nothing.
                cancelling = true
                return
            }
        }

        if (CUSTOM_TAB_REDIRECT_ACTION == intent.action) {
            val uri = intent.getStringExtra(URL_EXTRA)
            // URL_EXTRA must be present or the !! throws. handleRedirect finishes for any
            // non-empty string, but an empty one returns without finishing.
            handleRedirect(uri!!)
            cancelling = false
            return
        }

        if (CUSTOM_TAB_OPEN_ACTION == intent.action) {
            val packageName = intent.getStringExtra(PACKAGE_EXTRA)
            val redirectUri = intent.getParcelableExtra<Uri>(URI_EXTRA)
            // Both the browser package and the target URI are required. If either is missing, no
            // later branch matches this action, cancelling stays true and onResume closes the
            // activity with an untyped result.
            if (packageName != null && !packageName.isEmpty() && redirectUri != null) {
                val builder = CustomTabsIntent.Builder()
                // Plain Intent used only as a holder for the custom-tab extras, which are copied
                // onto the real tab intent after build().
                val intentbuilder = Intent()
                intentbuilder.putExtra(
                    "android.support.customtabs.extra.ENABLE_URLBAR_HIDING",
                    true
                ) // Enables closing on scroll down from top and menu requesting the URL
                intentbuilder.putExtra(
                    // Hides the default title
                    "android.support.customtabs.extra.TITLE_VISIBILITY",
                    0
                )
                builder.setStartAnimations(this, AnimResources.slide_in_right,
                        AnimResources.slide_out_left)
                val enterAnim = ActivityOptions.makeCustomAnimation(this, android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right)
                intentbuilder
                    .putExtra(
                        "android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                        enterAnim.toBundle()
                    )
                val customTabsIntent = builder.build()
                // putExtras copies the holder's extras. setPackage then pins the tab to the given
                // browser package instead of letting the system choose.
                customTabsIntent.intent.putExtras(intentbuilder)
                customTabsIntent.intent.setPackage(packageName)
                customTabsIntent.launchUrl(this, redirectUri)
                cancelling = false
                return
            }
        }


        // Each CHROME_* action shows the same dialog with its own message. Cancelling is cleared
        // so the onResume that follows onCreate does not finish the activity under the dialog.
        if (CHROME_INSTALL_ACTION == intent.action) {
            showChromeAlert(StringResources.chrome_alert_message_install_swisspass, this, CHROME_INSTALL_ACTION)
            this.cancelling = false
            return
        }

        if (CHROME_UPDATE_ACTION == intent.action) {
            showChromeAlert(StringResources.chrome_alert_message_update_swisspass, this, CHROME_UPDATE_ACTION)
            this.cancelling = false
            return
        }

        if (CHROME_ENABLE_ACTION == intent.action) {
            showChromeAlert(StringResources.chrome_alert_message_enable_swisspass, this, CHROME_ENABLE_ACTION)
            this.cancelling = false
            return
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets later reads in onResume and openDefaultBrowser see the
        // new action and extras. Clearing cancelling before onResume keeps this resume from
        // reporting a cancel.
        this.intent = intent
        logger.info("onNewIntent received")
        cancelling = false

        // check if we got this new intent after the redirect
        if (CUSTOM_TAB_REDIRECT_ACTION == intent.action) {
            val redirectUri = intent.getStringExtra(URL_EXTRA)
            handleRedirect(redirectUri!!)
        }
    }

    override fun onResume() {
        super.onResume()
        logger.info("Custom tab activity resume, is cancelling $cancelling")
        // Reached when the user returns without a redirect, for example by closing the tab, or
        // when onCreate returned without clearing the flag.
        if (cancelling) {
            // For the CHROME_* actions, a non-empty preferred browser sends the flow to
            // openDefaultBrowser instead of finishing. That return also skips re-arming cancelling
            // below.
            if (CHROME_ENABLE_ACTION == intent.action || CHROME_UPDATE_ACTION == intent.action || CHROME_INSTALL_ACTION == intent.action) {
                val captivePackageName =
                    BrowserDiscovery.getPreferredBrowser(this)
                if (captivePackageName != null && !captivePackageName.isEmpty()) {
                    openDefaultBrowser()
                    return
                } else {
                    // No usable preferred browser, so it reports a null result type with the
                    // request id and finishes.
                    val intent = Intent()
                    intent.putExtra("result", ActivityResultObserver.CustomTabResult(null, requestId))
                    setResult(RESULT_OK, intent)
                    finish()
                }
            } else {
                val intent = Intent()
                intent.putExtra("result", ActivityResultObserver.CustomTabResult(null, requestId))
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        // Re-armed after each resume apart from the early return above, so the next resume counts
        // as a cancel unless onNewIntent or onCreate clears it first.
        cancelling = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // write the state
        outState.putString(REQUEST_ID_EXTRA, requestId)
        super.onSaveInstanceState(outState)
    }

    /**
     * Dispatches on the prefix of the redirect string. Each recognised case sets RESULT_OK with a
     * CustomTabResult and finishes. The reauthenticate and state cases throw SecurityException
     * when their id is missing or empty.
     */
    private fun handleRedirect(uri: String) {
        if (uri.isEmpty()) {
            return
        }
        if (uri.startsWith("register")) {
            val intent = Intent()
            // Correlation is the last '/' segment before any query; for example,
            // "register/abc?x=1" gives "abc".
            var redirectUriQueryParamsList =
                uri.split('?')[0].split("/".toRegex())
            var correlation = ""
            if (!redirectUriQueryParamsList.isEmpty()) {
                correlation = redirectUriQueryParamsList[redirectUriQueryParamsList.size - 1]
            }
            val result =
                ActivityResultObserver.CustomTabResult(ErrorCode2.REGISTER, correlation)
            intent.putExtra("result", result)
            setResult(RESULT_OK, intent)
            finish()
        } else if (uri.startsWith("reauthenticate")) {
            val uriOb = Uri.parse(uri)
            // Request id comes from the last path segment, and the outcome comes from the
            // responseCode query parameter.
            val customTabRequestId = uriOb.lastPathSegment
            val reAuthenticateError = uriOb.getQueryParameter(RESPONSE_CODE_EXTRA)

            if (customTabRequestId == null || customTabRequestId.isEmpty()) {
                logger.error("Invalid customTabRequestId ID handleReauthenticateResponse")
                throw SecurityException("Empty customTabRequestId ID")
            } else {
                logger.info("Valid customTabRequestId handleReauthenticateResponse")

                var errorCode = 0

                // Only the exact pwd_check_failed value maps to 20001. Any other or missing
                // responseCode keeps 0 but is still passed on as the error string.
                if (PWD_CHECK_FAILED == reAuthenticateError) {
                    errorCode = 20001
                }

                val intent = Intent()
                val customTabResult = ActivityResultObserver.CustomTabResult(
                    ErrorCode2.REAUTHENTICATE,
                    customTabRequestId, null, reAuthenticateError, errorCode)
                intent.putExtra("result", customTabResult)
                setResult(RESULT_OK, intent)
                finish()
            }
        } else if (uri.startsWith("close")) {
            val uriOb = Uri.parse(uri)
            val success = uriOb.getQueryParameter("success")

            var errorCode = 0

            // Each known success value maps to OPEN_IN_BROWSER with its own code, so
            // success=cardLinked gives 60004. A missing or unknown value gives a null type with
            // 20002.
            val resultType = when (success) {
                "accountDeleted" -> {
                    errorCode = 60001
                    ErrorCode2.OPEN_IN_BROWSER
                }
                "loginChanged" -> {
                    errorCode = 60002
                    ErrorCode2.OPEN_IN_BROWSER
                }
                "profileChanged" -> {
                    errorCode = 60003
                    ErrorCode2.OPEN_IN_BROWSER
                }
                "cardLinked" -> {
                    errorCode = 60004
                    ErrorCode2.OPEN_IN_BROWSER
                }
                else -> {
                    errorCode = 20002
                    null
                }
            }
            val intent = Intent()
            val customTabResult = ActivityResultObserver.CustomTabResult(
                resultType, null, null, null, errorCode)
            intent.putExtra("result", customTabResult)
            setResult(RESULT_OK, intent)
            finish()
        } else if (uri.startsWith("state")) {
            val uriOb = Uri.parse(uri)
            // The request id comes from the state query parameter, and code and error are passed
            // on as they are, so a redirect carrying error still yields a LOGIN result.
            val customTabRequestId = uriOb.getQueryParameter("state")
            val authorizationCode = uriOb.getQueryParameter("code")
            val loginError = uriOb.getQueryParameter("error")

            if (customTabRequestId == null || customTabRequestId.isEmpty()) {
                logger.error("Invalid correlation ID handleLoginResponse")
                throw SecurityException("Empty correlation ID")
            } else {
                logger.info("Valid correlation ID handleLoginResponse")

                var errorCode = 0

                // Any non-empty error gives 20001. A missing or empty error keeps 0 even when code
                // is absent.
                if (loginError != null && !loginError.isEmpty()) {
                    errorCode = 20001
                }

                val intent = Intent()
                val customTabResult = ActivityResultObserver.CustomTabResult(
                    ErrorCode2.LOGIN,
                    customTabRequestId, authorizationCode, loginError, errorCode)
                intent.putExtra("result", customTabResult)
                setResult(RESULT_OK, intent)
                finish()
            }
        } else {
            // Unrecognised prefixes finish without setResult, so the caller gets the default
            // RESULT_CANCELED.
            finish()
        }
    }

    /**
     * Handles a dialog choice for a CHROME_* type. Success opens a store page; otherwise the
     * default-browser choice is stored and the flow goes to openDefaultBrowser. Other types do
     * nothing.
     */
    fun handleChromeAction(type: String, success: Boolean) {
        if (CHROME_ENABLE_ACTION == type || CHROME_UPDATE_ACTION == type) {
            if (success) {
                try {
                    startActivity(
                        Intent(Intent.ACTION_VIEW).setData(
                            Uri.parse(
                                "market://details?id=com.android.chrome"
                            )
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    logger.error(
                        "market app not found, use browser",
                        e
                    )
                    startActivity(
                        Intent(Intent.ACTION_VIEW).setData(
                            Uri.parse(
                                "https://play.google.com/store/apps/details?id=com.android.chrome"
                            )
                        )
                    )
                }

            } else {
                // Storing this flag makes showChromeAlert skip the dialog and go straight to
                // openDefaultBrowser on later CHROME_* actions.
                val sharedPref = getSharedPreferences(
                    "default_browser_prefs",
                    Context.MODE_PRIVATE
                )
                val editor = sharedPref.edit()
                editor.putBoolean("default_browser_usage_accepted", true)
                editor.apply()
                openDefaultBrowser()
            }
        } else if (CHROME_INSTALL_ACTION == type) {
            if (success) {
                try {
                    // Install opens the store root rather than a details page, with the same https
                    // fallback.
                    startActivity(
                        Intent(Intent.ACTION_VIEW).setData(
                            Uri.parse(
                                "market://"
                            )
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    logger.error(
                        "market app not found, use browser",
                        e
                    )
                    startActivity(
                        Intent(Intent.ACTION_VIEW).setData(
                            Uri.parse(
                                "https://play.google.com/store/apps/"
                            )
                        )
                    )
                }

            } else {
                val sharedPref = getSharedPreferences(
                    "default_browser_prefs",
                    Context.MODE_PRIVATE
                )
                val editor = sharedPref.edit()
                editor.putBoolean("default_browser_usage_accepted", true)
                editor.apply()
                openDefaultBrowser()
            }
            return
        }
    }

    /**
     * Needs URI_EXTRA on the current intent, or the !! throws. The callback is set before launch
     * because the catch block reports error 20003 through it.
     */
    private fun openDefaultBrowser() {
        logger.info("open default browser")

        val redirectUri = intent.getParcelableExtra<Uri>(URI_EXTRA)!!
        val packageName = baseContext.packageName
        BrowserFlow.callback = DefaultAuthCallback()
        try {
            BrowserFlow.useCases!!.openInDefaultBrowser.launch(ShowInDefaultBrowserArgs(redirectUri, packageName))
        } catch (e: ActivityNotFoundException) {
            BrowserFlow.logger.info("no browser installed or enabled")
            BrowserFlow.callback!!.onError(AuthError(20003, "no browser installed or enabled"))
        }
    }

    /**
     * Goes straight to openDefaultBrowser once default-browser use was accepted. Otherwise it
     * shows a non-cancelable dialog whose buttons pass index 0 or 1, the activity and the type to
     * AlertButtonListener.
     */
    private fun showChromeAlert(message: Int, activity: CustomTabActivity, type: String) {
        if ((CHROME_INSTALL_ACTION == type
                        || CHROME_ENABLE_ACTION == type || CHROME_UPDATE_ACTION == type)
        ) {
            val sharedPref = getSharedPreferences("default_browser_prefs", Context.MODE_PRIVATE)
            if (sharedPref.getBoolean("default_browser_usage_accepted", false)) {
                openDefaultBrowser()
                return
            }
        }

        logger.info("show customtab alert")
        val builder =
            AlertDialog.Builder(this)
        builder.setTitle(StringResources.alert_title)
        builder.setMessage(message)
        builder.setCancelable(false)

        // The positive button label follows the type, and any other type falls back to ok_capital.
        val completeString: Int = if (CHROME_INSTALL_ACTION == type) {
            StringResources.open_play_store
        } else if (CHROME_ENABLE_ACTION == type) {
            StringResources.enable_button
        } else if (CHROME_UPDATE_ACTION == type) {
            StringResources.update_button
        } else {
            StringResources.ok_capital
        }

        builder.setPositiveButton(
                completeString,
                AlertButtonListener(0, activity, type)
            )

        builder.setNegativeButton(
                StringResources.continue_button,
                AlertButtonListener(1, activity, type)
            )

        val dialog = builder.create()
        dialog.show()
    }

    companion object {
        private val logger = LoggerFactory.getLogger(CustomTabActivity::class.java)

        /**
         * Extra that holds the response code
         */
        const val RESPONSE_CODE_EXTRA = "responseCode"

        /**
         * pwd_check_failed response
         */
        const val PWD_CHECK_FAILED = "pwd_check_failed"

        /**
         * Extra that holds the request id
         */
        const val REQUEST_ID_EXTRA = "requestId"

        /**
         * Extra that holds the package of the browser to be launched
         */
        const val PACKAGE_EXTRA = "package"

        /**
         * Extra that holds the uri of the page to be opened
         */
        const val URI_EXTRA = "uri"

        /**
         * Extra that holds the uri passed by the redirect
         */
        const val URL_EXTRA = "EXTRA_URL"

        /**
         * Action that holds the redirect url
         */
        const val CUSTOM_TAB_REDIRECT_ACTION = "CUSTOM_TAB_REDIRECT_ACTION"

        /**
         * Action that holds the URL to open in a custom tab
         */
        const val CUSTOM_TAB_OPEN_ACTION = "CUSTOM_TAB_OPEN_ACTION"

        /**
         * Action called when chrome is not installed
         */
        const val CHROME_INSTALL_ACTION = "CHROME_INSTALL_ACTION"

        /**
         * Action called when chrome needs an update
         */
        const val CHROME_UPDATE_ACTION = "CHROME_UPDATE_ACTION"

        /**
         * Action called when chrome is disabled
         */
        const val CHROME_ENABLE_ACTION = "CHROME_ENABLE_ACTION"
    }
}
