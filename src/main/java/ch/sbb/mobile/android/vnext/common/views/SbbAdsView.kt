/*
 * Hosts an advertisement slot whose ad unit ID depends on a layout attribute and on whether the
 * application is live. Ads load only while advertising is enabled in preferences and consent is
 * given. In layout-editor mode, construction shows a grey placeholder instead of reading
 * attributes. refreshAdvertisement cancels any earlier load and then either launches AdLoadRequest
 * on the IO dispatcher, or sets the ad state to false and empties the view. While attached, the
 * view follows advertisementState for its visibility and reloads when the login or refreshing
 * state emits; detaching cancels this work.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout

import com.cyletec.AccountManager
import com.cyletec.Cache as AccountPreferences
import com.cyletec.AdConfiguration
import com.cyletec.AdLoadRequest
import ch.sbb.mobile.android.vnext.R.string as AdStringResources
import com.cyletec.Analytics as ApplicationPreferences
import com.cyletec.ColorResources
import ch.sbb.mobile.android.vnext.R.dimen as DimenResources
import com.cyletec.DisplayUtils
import com.cyletec.LayoutResources
import com.cyletec.LifecycleCollector as LifecycleFlowBinder
import com.cyletec.StringHelpers
import ch.sbb.mobile.android.vnext.R.styleable as StyleableResources
import com.cyletec.ErrorReporter2 as ThrowHelpers
import com.cyletec.ViewIds
import com.cyletec.ViewSbbAdsBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import androidx.viewbinding.ViewBindings
class SbbAdsView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0, 0) {

    /**
     * Both preference holders are fetched on first use, so constructing the view does not touch
     * them.
     */
    private val accountPreferencesLazy: Lazy<AccountPreferences> = lazy {
        AccountPreferences.getInstance(context)
    }

    private val appPreferencesLazy: Lazy<ApplicationPreferences> = lazy {
        ApplicationPreferences.getInstance(context)
    }

    /**
     * Properties and init run in declaration order, so this binding already exists when init calls
     * showDebugPlaceholder.
     */
    private val binding: ViewSbbAdsBinding = run {
        LayoutInflater.from(context).inflate(LayoutResources.view_sbb_ads, this)
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: ThrowHelpers.fail("Missing required view with ID: " + resources.getResourceName(id))
        ViewSbbAdsBinding(
            this,
            requireView<RoundFrameLayout>(ViewIds.adsContainer),
            requireView<TextView>(ViewIds.adsText),
            26
        )
    }

    private val accountPreferences
        get() = accountPreferencesLazy.value
    private val appPreferences
        get() = appPreferencesLazy.value

    /**
     * True only outside edit mode in a live application. The isInEditMode check short-circuits, so
     * the cast to SbbApplication is skipped in the layout editor. init calls showDebugPlaceholder
     * only in edit mode, so the placeholder is always drawn there.
     */
    private val disallowFallbackLazy = lazy {
        !isInEditMode && (context.applicationContext as SbbApplication).isLive
    }
    private val disallowFallback by disallowFallbackLazy

    /**
     * Stays empty until init resolves it from the placement, and stays empty in edit mode.
     */
    private var advertisementId: String = ""

    /**
     * Null means no decision yet, and this class itself only ever writes false. Visibility is
     * hidden only on false, so null and true both show the view.
     */
    private val advertisementFlow: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    val advertisementState: StateFlow<Boolean?> = advertisementFlow.asStateFlow()

    /**
     * Returns the same flow as advertisementState.
     */
    val visibilityState: StateFlow<Boolean?>
        get() = advertisementState

    /**
     * Resolved on first use and cached, including a null result when no lifecycle owner is found
     * at that moment. With a null scope, refreshAdvertisement launches nothing.
     */
    private val scopeLazy = lazy {
        findViewTreeLifecycleOwner()?.lifecycleScope
    }

    private val scope by scopeLazy

    /**
     * Called inside the launched coroutine, so the default reports the width and height at load
     * time, which are 0 before layout.
     */
    var availableSizeProvider: () -> Size = { Size(width, height) }
    private var advertJob: Job? = null
    private var attachJob: Job? = null

    var noHeightConstraint: Boolean = false

    init {
        orientation = VERTICAL
        if (isInEditMode) {
            showDebugPlaceholder()
        } else {
            val attributes =
                context.theme.obtainStyledAttributes(attrs, StyleableResources.SbbAdsView, 0, 0)

            // The attribute's integer indexes AdPlacement.entries and defaults to 0, which is
            // TIMETABLE. A value outside 0 to 2 throws IndexOutOfBoundsException.
            val placement = AdPlacement.entries[attributes.getInt(
                StyleableResources.SbbAdsView_adPlacement,
                0
            )]
            noHeightConstraint = attributes.getBoolean(
                StyleableResources.SbbAdsView_noHeightConstraint,
                noHeightConstraint
            )

            val application = context.applicationContext as SbbApplication
            // Live applications use the main ad unit for each placement and all others use the
            // debug one, so the three placements map to six string resources.
            val adPlacementResId = if (application.isLive) {
                when (placement) {
                    AdPlacement.TIMETABLE -> AdStringResources.advertisement_id_main
                    AdPlacement.EASY_RIDE -> AdStringResources.advertisement_id_easyride_main
                    AdPlacement.CONFIRMATION -> AdStringResources.advertisement_id_confirmation_main
                }
            } else {
                when (placement) {
                    AdPlacement.TIMETABLE -> AdStringResources.advertisement_id_debug
                    AdPlacement.EASY_RIDE -> AdStringResources.advertisement_id_easyride_debug
                    AdPlacement.CONFIRMATION -> AdStringResources.advertisement_id_confirmation_debug
                }
            }
            advertisementId = application.resources.getString(adPlacementResId)
            // Recycled only after every attribute has been read, since a recycled TypedArray must
            // not be read again.
            attributes.recycle()
        }
    }

    private fun showDebugPlaceholder() {
        if (disallowFallback) return
        val placeholder = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                DisplayUtils.dpToPx(300, context).toInt(),
                DisplayUtils.dpToPx(100, context).toInt()
            )
            setBackgroundResource(ColorResources.aluminium)
            setTextColor(context.getColor(android.R.color.white))
            setPadding(resources.getDimensionPixelSize(DimenResources.dp16))
            gravity = Gravity.CENTER
            text = StringHelpers.replaceArrows("Hier könnte Werbung angezeigt werden. Eventuell: Einstellungen -> Google -> Anzeigen -> Debuggingprotokollierung für Anzeigen aktivieren.")
        }
        binding.adsText.isVisible = true
        binding.adsContainer.addView(placeholder)
    }

    fun showAd() = refreshAdvertisement()

    /**
     * Cancelling first keeps at most one load running per view. The enabled flag defaults to true
     * when the key was never written, so without that key only missing consent blocks ads. In the
     * disabled branch, removeAllViews drops every child of this layout, including the inflated
     * container and text.
     */
    fun refreshAdvertisement() {
        advertJob?.cancel()
        val advertisementEnabled =
            appPreferences.sharedPreferences.getBoolean("KEY_ADVERTISEMENT_ENABLED", true)
        val consentGiven = appPreferences.isConsentGiven
        if (advertisementEnabled && consentGiven) {
            advertJob = scope?.launch(Dispatchers.Main) {
                loadAdvertisement(
                    AdConfiguration(advertisementId, availableSizeProvider(), noHeightConstraint)
                )
            }
        } else {
            advertisementFlow.value = false
            removeAllViews()
        }
    }

    /**
     * The request is built on the calling dispatcher, and only its load call, which receives this
     * view, moves to IO.
     */
    private suspend fun loadAdvertisement(configuration: AdConfiguration) {
        val request = AdLoadRequest(configuration)
        withContext(Dispatchers.IO) {
            request.load(this@SbbAdsView)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return
        // A fresh parent Job per attach groups the visibility collector and both reload
        // collectors, so onDetachedFromWindow can cancel them together. Without a lifecycle owner,
        // nothing is started.
        attachJob = Job()
        lifecycleOwner.lifecycleScope.launch(attachJob!!) {
            // Collection stops below STARTED and restarts on return, applying the current state
            // each time.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                advertisementState.collect { isVisible = it != false }
            }
        }
        val accountManager = AccountManager[context]
        // Changes in login state and in the account refreshing state both end in
        // refreshAdvertisement. The emitted values are ignored.
        LifecycleFlowBinder.collect(
            lifecycleOwner,
            accountManager.authStateFlow.map { it.isLoggedIn },
            attachJob
        ) { _ ->
            refreshAdvertisement()
        }
        LifecycleFlowBinder.collect(
            lifecycleOwner,
            accountManager.refreshingState,
            attachJob
        ) { _ ->
            refreshAdvertisement()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachJob?.cancel()
        advertJob?.cancel()
    }

    enum class AdPlacement {
        TIMETABLE, EASY_RIDE, CONFIRMATION
    }
}
