/*
 * Base activity for the transaction steps that wires the ActivityViewModel's LiveData streams to
 * UI reactions: progress, loading, error dialogs, the action-bar back button, cancel confirmation
 * and the web fragment. Subclasses supply the result screen and the finish action. onCreate either
 * jumps straight to the result screen for a pending failure or continues normal setup: screenshot
 * blocking outside testing mode, the portrait lock on phones, and the back handler. Results arrive
 * through successEvent and pass through handleResult.
 */
package ch.datatrans.payment

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import ch.datatrans.payment.api.TransactionRegistry
import ch.datatrans.payment.api.tokenization.PCIPTokenizationRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Common base class of the SDK transaction activities that are responsible for the particular
 * steps of the transaction flow.
 */
abstract class BaseTransactionActivity : BaseActivity() {

    /**
     * Obtained via viewModels(), so it is scoped to this activity and kept across configuration
     * changes.
     */
    private val viewModel: ActivityViewModel by viewModels()

    protected abstract fun showResultScreen()

    protected abstract fun isResultShown(): Boolean

    protected abstract fun finishTransaction()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscribed before the failure check so results are still delivered when onCreate returns
        // early below.
        observeResult()

        // check if we have a pending transaction failure
        if (TransactionRegistry.isTransactionFailure(this)) {
            showResultScreen()
            // This early return skips cleanup, screen securing, orientation locking, the other
            // observers and the back callback.
            return
        }

        // Cleanup runs on the IO dispatcher instead of the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            TransactionRegistry.cleanup(this@BaseTransactionActivity)
        }

        // block screenshots unless in testing mode
        TransactionRegistry.getTransaction()?.let { transactionOptions ->
            if (!transactionOptions.options.isTesting) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }

        // Checked separately from the transaction, so FLAG_SECURE is set if either the transaction
        // or the tokenization is not in testing mode.
        PCIPTokenizationRegistry.getTokenization()?.let { tokenizationOptions ->
            if (!tokenizationOptions.options.isTesting) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }

        // Tablets and devices on API level 26 keep their default orientation.
        if (!resources.getBoolean(R.bool.isTablet) && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // lock to portrait orientation on phones
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        observeViewModel()

        onBackPressedDispatcher.addCallback(this, BackCallback(this))
    }

    final override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        // no accessibility event content is populated
        return false
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // also back button in action bar should trigger cancellation confirmation
                viewModel.finishEvent.postValue(Unit)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When the result screen is already visible, a ResultMessage just runs its action; any other
     * result, or any result before that screen is shown, goes to forwardResult with
     * showResultScreen as the follow-up.
     */
    internal fun handleResult(result: TransactionResult) {
        if (isResultShown() && result is ResultMessage) {
            result.action()
        } else {
            forwardResult(result) { showResultScreen() }
        }
    }

    private fun showCancelDialog() {
        // Confirming the dialog calls finishTransaction.
        DialogHelper.show(
            supportFragmentManager, onResult = { finishTransaction() }
        )
    }

    private fun observeViewModel() {
        viewModel.progress.observe(this, ::onProgressChanged)
        viewModel.loading.observe(this, ::onLoadingChanged)
        viewModel.error.observe(this, ::onShowMessage)
        viewModel.backEnabled.observe(this, ::updateBackButton)
        viewModel.finishEvent.observe(this, ::onCancelDialog)
        viewModel.webEvent.observe(this, ::showWebFragment)
    }

    private fun observeResult() {
        viewModel.successEvent.observe(this, ::handleResult)
    }

    private fun onCancelDialog(ignored: Unit) {
        showCancelDialog()
    }

    private fun onLoadingChanged(loading: Boolean) {
        setLoading(loading)

        // The loading announcement is made on every change, both when loading starts and when it
        // stops.
        findViewById<View>(R.id.loadingBox).run {
            announceForAccessibility(getText(R.string.datatrans_sdk_accessibility_loading))
        }
    }

    private fun onProgressChanged(animating: Boolean) {
        setProgressVisible(animating)
    }

    private fun onShowMessage(data: MessageData) {
        DialogHelper.show(this, data.message, data.isError, data.title)
    }

    private fun updateBackButton(enabled: Boolean) {
        supportActionBar?.run {
            m(enabled)
            if (enabled) {
                p(R.drawable.dtpl_arrow_back)
            }
        }
    }

    private fun showWebFragment(value: Unit) {
        WebFragment().run {
            show(supportFragmentManager, "WEB_FRAGMENT")
        }
    }

    companion object {
        /**
         * Returns a context that uses the given language, or [context] itself if no language is given.
         */
        @JvmStatic
        fun createLocalizedContext(context: Context, language: String?): Context {
            var localizedContext = context
            if (language != null) {
                // Locale.setDefault changes the process-wide default locale, not only this
                // context's configuration. For example, language "de" sets the default to
                // Locale("de") and returns a context that resolves resources for "de"; a null
                // language returns the context unchanged.
                val locale = Locale(language)
                Locale.setDefault(locale)
                val configuration = Configuration(localizedContext.resources.configuration)
                configuration.setLocale(locale)
                localizedContext = localizedContext.createConfigurationContext(configuration)
            }
            return localizedContext
        }
    }
}
