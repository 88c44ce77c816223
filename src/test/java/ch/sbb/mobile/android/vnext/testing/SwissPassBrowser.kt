package ch.sbb.mobile.android.vnext.testing

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.swisspass.SwissPassViewState
import ch.sbb.mobile.android.vnext.main.ticketsandtravelcards.views.SwissPassHeaderView
import ch.sbb.spc.CustomTabActivity
import ch.sbb.spc.OAuthActivity
import com.cyletec.AccountManager
import com.cyletec.AuthState
import com.cyletec.Cache
import com.cyletec.ValidTicketListFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The browser's part of a SwissPass login under Robolectric, which runs no browser: a browser with
 * custom tabs on the device ([install], before the app starts), and [login], which follows the
 * login's authorize page to the login stand-in (stubs/backend/SwissPass.kt) and hands its redirect
 * to the app as the system would (to the activity whose filter takes it, OAuthActivity).
 */
object SwissPassBrowser {

    const val PACKAGE = "com.android.chrome"

    private val app get() = RuntimeEnvironment.getApplication()

    fun install() {
        val packageManager = shadowOf(app.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            packageName = PACKAGE
            versionName = "120.0.6099"
            applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
        })
        val page = ComponentName(PACKAGE, "$PACKAGE.Main")
        packageManager.addActivityIfNotPresent(page)
        packageManager.addIntentFilterForActivity(page, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
        val tabs = ComponentName(PACKAGE, "$PACKAGE.CustomTabsService")
        packageManager.addServiceIfNotPresent(tabs)
        packageManager.addIntentFilterForService(tabs, IntentFilter("android.support.customtabs.action.CustomTabsService"))
    }

    /**
     * The login's custom tab screen (which the app opened for a result) opens the authorize page in
     * the browser; the browser follows it to the login service, whose redirect goes to the app's
     * redirect filter (OAuthActivity), which passes it back to the custom tab screen; that screen's
     * result goes to the activity that asked for it.
     */
    fun login(start: AppStart) {
        val main = shadowOf(start.activity)
        start.idleUntil("the login's custom tab") { main.peekNextStartedActivityForResult() != null }
        val forResult = main.nextStartedActivityForResult
        assertEquals(CustomTabActivity::class.java.name, forResult.intent.component!!.className)
        val tab = Robolectric.buildActivity(CustomTabActivity::class.java, forResult.intent).setup()
        val page = shadowOf(tab.get()).nextStartedActivity
        assertEquals(PACKAGE, page.`package`)

        val connection = URL(page.data.toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(connection.getHeaderField("Location"))).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(OAuthActivity::class.java.name, app.packageManager.resolveActivity(redirect, 0)!!.activityInfo.name)

        Robolectric.buildActivity(OAuthActivity::class.java, redirect).create()
        tab.newIntent(shadowOf(app).nextStartedActivity)
        val result = shadowOf(tab.get())
        assertTrue(tab.get().isFinishing)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        main.receiveResult(forResult.intent, result.resultCode, result.resultIntent)
    }

    /**
     * The tickets header's login button, once the list below it has come to rest: the header
     * follows the list's scroll, so a finger touches the button only when neither moves any more.
     */
    fun loginButton(start: AppStart, header: SwissPassHeaderView): View {
        val list = (header.parent as View).findViewById<RecyclerView>(R.id.ticketsAndAbosRecyclerView)
        start.idleUntil("the tickets list at rest") {
            val height = header.height
            start.idle()
            height == header.height && list.scrollState == RecyclerView.SCROLL_STATE_IDLE && !list.hasPendingAdapterUpdates() && !list.isAnimating
        }
        return start.settled(header.findViewById(R.id.setupButton))
    }

    /** Logs in from the tickets tab's header ("Mit SwissPass-Login anmelden") and waits for the recorded login. */
    fun loginFromTickets(start: AppStart) {
        tapLoginInTickets(start)
        login(start)
        start.idleUntil("the recorded login") {
            Cache.getInstance(app).isLoggedIn() && AccountManager.getInstance(app).authStateFlow.value == AuthState.AUTHORIZED
        }
    }

    /** Taps the tickets tab's header login button once the header asks for a login; returns the header. */
    fun tapLoginInTickets(start: AppStart): SwissPassHeaderView {
        start.tap(R.id.tabTickets)
        val header = start.screen<ValidTicketListFragment>().requireView().findViewById<SwissPassHeaderView>(R.id.header)
        start.idleUntil("the logged-out header") { header.viewState == SwissPassViewState.LoggedOut }
        start.tap(loginButton(start, header))
        return header
    }
}
