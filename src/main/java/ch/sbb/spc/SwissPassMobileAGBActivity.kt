/*
 * Shows the short terms page inside a WebView, loaded from the URL passed in the launching intent,
 * with a toolbar whose up arrow acts like back. onCreate fetches every view into the @JvmField
 * properties, then hands this activity to the click listeners and the web client. It starts in the
 * loading state. Leaving without accepting returns RESULT_OK with "accepted" set to false.
 */
package ch.sbb.spc

import android.app.Activity
import ch.sbb.mobile.android.vnext.R
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.cyletec.AgbClickListener
import ch.sbb.spc.SystemBarInsetsListener as Assertions
import core.LanguageUtils
import com.cyletec.WebClientHandler
import com.cyletec.WindowUtils

/**
 * Shows AGB agreement page
 */
internal class SwissPassMobileAGBActivity : AppCompatActivity() {

  /**
   * Read from the "EXTRA_AGB_URL" extra; stays null if the extra is missing.
   */
  internal var agbUrl: String? = null
  @JvmField internal var noConnectionText: TextView? = null
  @JvmField internal var progressBar: ProgressBar? = null
  @JvmField internal var scrollView: ScrollView? = null
  @JvmField internal var refreshButton: Button? = null
  @JvmField internal var webView: WebView? = null
  @JvmField internal var nextButton: Button? = null
  @JvmField internal var pendingAcceptance: Boolean = false

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.swisspassmobile_agb)
    val toolbar: Toolbar? = findViewById(R.id.toolbar)
    setSupportActionBar(toolbar)
    // Throws if the layout has no toolbar, because the support action bar is then never set.
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    supportActionBar!!.show()
    agbUrl = intent.getStringExtra("EXTRA_AGB_URL")
    noConnectionText = findViewById(R.id.agb_no_connection)
    progressBar = findViewById(R.id.progressBar)
    scrollView = findViewById(R.id.agb_scrollview)
    refreshButton = findViewById(R.id.agb_refresh)
    // The refresh button and the web client get INITIAL_VALUE (0) as their second argument, while
    // the next button gets 1.
    refreshButton!!.setOnClickListener(AgbClickListener(this, INITIAL_VALUE))

    webView = findViewById(R.id.agb_webview)
    webView!!.setWebViewClient(WebClientHandler(this, INITIAL_VALUE));
    nextButton = findViewById(R.id.next_button)
    nextButton!!.setOnClickListener(AgbClickListener(this, 1))

    // Adds the short type and the current language as query parameters, so agbUrl must not already
    // contain a query string.
    webView!!.loadUrl(
        "$agbUrl?type=short&lang=${LanguageUtils.getLanguage()}"
    )
    // Hides everything except the progress bar while the page loads.
    showLoadingState()
    WindowUtils.applyTransparentBars(window)
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    // False gives light status bar icons over a dark background, while true gives dark navigation
    // bar icons.
    controller.setAppearanceLightStatusBars(false)
    controller.setAppearanceLightNavigationBars(true)
    // apply window insets
    val mainLayout = findViewById<View>(R.id.main_layout)!!
    ViewCompat.setOnApplyWindowInsetsListener(mainLayout, Assertions(9))
  }

  /**
   * Steps back through the WebView history first. Only when there is none left does it finish,
   * with RESULT_OK and accepted=false, so callers must read the extra rather than the result code.
   */
  override fun onBackPressed() {
    if (webView!!.canGoBack()) {
      webView!!.goBack()
    } else {
      val resultIntent = Intent()
      resultIntent.putExtra("accepted", false)
      setResult(Activity.RESULT_OK, resultIntent)
      finish()
    }
  }

  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }

  public companion object {
    public const val INITIAL_VALUE: Int = 0
  }

  @JvmName("showLoadingState") internal fun showLoadingState() {
    noConnectionText!!.visibility = View.GONE
    refreshButton!!.visibility = View.GONE
    webView!!.visibility = View.GONE
    nextButton!!.visibility = View.GONE
    progressBar!!.visibility = View.VISIBLE
  }
}
