package core

import android.content.Context
import ch.sbb.spc.BrowserInfo
import ch.sbb.spc.BrowserType
import com.cyletec.BrowserDiscovery

/**
 * Chooses the app that opens the login pages: a named custom tab provider, or else a browser.
 */
object CustomTabProvider {
    private var providerName: String? = null

    fun setProviderName(context: Context) {
        providerName = BrowserDiscovery.getPreferredBrowser(context)
    }

    fun getProviderName(context: Context): String? {
        return providerName
    }

    /**
     * The first browser found on the device; an empty package name if there is none.
     */
    fun getBrowserOptions(context: Context): BrowserInfo {
        return BrowserDiscovery.queryBrowserStates(context).firstOrNull()
            ?: BrowserInfo(BrowserType.DISABLED, "")
    }
}
