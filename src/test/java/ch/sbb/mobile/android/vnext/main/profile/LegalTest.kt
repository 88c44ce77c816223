package ch.sbb.mobile.android.vnext.main.profile

import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import com.cyletec.LegalFragment
import com.cyletec.TermsWebViewDialog
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Profile › legal: the terms open in their web view sheet, closed by a tap beside it, back on the legal page. */
@RunWith(RobolectricTestRunner::class)
class LegalTest {

    @get:Rule
    val backend = StandInBackend()

    /** [view] scrolled into sight in its list, as a finger's scroll brings it. */
    private fun scrolledTo(view: View, app: AppStart): View {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        app.idle()
        return view
    }

    @Test
    fun theTermsWebViewClosedReturnsToTheLegalPage() {
        val app = AppStart()
        app.tap(R.id.tabProfile)
        app.tap(scrolledTo(app.activity.findViewById(R.id.legal), app))
        val legal = app.screen<LegalFragment>()
        app.tap(scrolledTo(legal.requireView().findViewById(R.id.termsAndConditions), app))

        // The sheet closed by a tap beside it: the dialog goes and its result (CallbackDispatcher
        // kind 16) reaches the legal page, which is shown again.
        val terms = app.screen<TermsWebViewDialog>()
        app.tap(com.google.android.material.R.id.touch_outside, terms.dialog!!.window!!.decorView)
        app.idleUntil("the web view closed") { app.fragments().none { it is TermsWebViewDialog } }
        assertTrue(app.screen<LegalFragment>().requireView().findViewById<View>(R.id.termsAndConditions).isShown)
    }

    @Test
    fun aLinkNoAppOpensInTheTermsIsDroppedAndTheSheetStays() {
        val app = AppStart()
        app.tap(R.id.tabProfile)
        app.tap(scrolledTo(app.activity.findViewById(R.id.legal), app))
        app.tap(scrolledTo(app.screen<LegalFragment>().requireView().findViewById(R.id.termsAndConditions), app))
        val webView = app.screen<TermsWebViewDialog>().requireView().findViewById<WebView>(R.id.content)

        // A tap on a link whose scheme no app handles; links are resolved against the installed
        // apps, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("nowhere://terms/1")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
        app.idle()
        assertTrue(app.fragments().any { it is TermsWebViewDialog })
    }
}
