/*
 * Builds the offers-and-advertising screen: an in-app advertising switch backed by a stored
 * preference and consent, and an email/postal offers section driven by
 * MarketingPermissionsViewModel. After binding, onViewCreated sets layout spacing from the compact
 * flag and fills the switch before attaching its listener. It then collects the view model's
 * permission state into the offers view, and its events into browser or dialog actions. Clicks on
 * the offers view go back only as view model calls, so state reaches the screen only through those
 * two collections. createBinding resolves every required view by ID and fails on the first absent
 * one.
 */
package com.cyletec

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyletec.FragmentResults.registerResultListener
import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView
import ch.sbb.mobile.android.vnext.common.views.profile.offers.InfosAndOffersView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout

class OffersAndAdvertisingFragment : BaseBindingFragment<OffersAndAdvertisingBinding>(R.layout.fragment_offers_and_advertising) {

    // The account's marketing permissions (the email and postal offers), kept in the Cache and
    // loaded from the backend.
    private val viewModel: MarketingPermissionsViewModel by viewModels {
        // The factory passes the ApiClient and Cache singletons for this context; viewModels keeps
        // one instance per fragment across configuration changes, so the initializer runs only
        // when no instance exists yet.
        viewModelFactory { initializer { MarketingPermissionsViewModel(ApiClient.getInstance(requireContext()), Cache.getInstance(requireContext())) } }
    }

    // Lazy fields, as the Java listeners of this screen (ProviderLambda3, SwitchListener) read them.
    @JvmField
    val featureFlags: Lazy<Cache> = lazy { Cache.getInstance(requireContext()) }
    /**
     * Both lazies call requireContext on first read, so their value must not be read before the
     * fragment is attached; later reads reuse the first instance.
     */
    @JvmField
    val advertisingPreferences: Lazy<Analytics> = lazy { Analytics.getInstance(requireContext()) }
    private val tracker: Tracker by lazy { Tracker.getInstance(requireContext()) }
    private val isCompact by lazy { resources.getBoolean(R.bool.is_compact) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both listeners ignore their results; ERROR_DIALOG_REQUEST_KEY is the same key the retry
        // error dialog is created with below, so closing that dialog needs no handling here.
        registerResultListener(this, "REQUEST_KEY_WEBVIEW_DIALOG") { _, _ -> }
        registerResultListener(this, ERROR_DIALOG_REQUEST_KEY) { _, _ -> }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the browser opened for the privacy policy
        // reports the screen again.
        tracker.trackScreenTransition(TrackingScreen("Angebote & Werbung"), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Header and toolbar spacing depend on whether the screen is shown compact
            val largePadding = toolbar.resources.getDimensionPixelSize(R.dimen.dp24)
            val smallPadding = toolbar.resources.getDimensionPixelSize(R.dimen.dp16)
            val barrierMargin = toolbar.resources.getDimensionPixelSize(R.dimen.dp16)
            val compact = isCompact
            // Worked through: compact hides the header, sets toolbar bottom padding to 0, barrier
            // margin to dp16 and content top padding to dp16; otherwise the header shows, toolbar
            // bottom padding is dp24, barrier margin 0 and content top padding dp16 from
            // smallPadding, so the content top padding is dp16 either way.
            header.visibility = if (!compact) View.VISIBLE else View.GONE
            toolbar.visibility = View.VISIBLE
            toolbar.setPadding(toolbar.paddingLeft, toolbar.paddingTop, toolbar.paddingRight, if (compact) 0 else largePadding)
            headerBarrier.margin = if (!compact) 0 else barrierMargin
            content.setPaddingRelative(content.paddingStart, if (compact) barrierMargin else smallPadding, content.paddingEnd, content.paddingBottom)
            // Ad section switch
            inAppAdvertisingSwitch.isChecked =
                (advertisingPreferences.value.prefs.getBoolean("KEY_ADVERTISEMENT_ENABLED", true) && advertisingPreferences.value.isConsentGiven())
            // The switch shows on only when the stored flag is set (true if never written) and
            // consent is given (as the ad view requires). Without consent the switch is also locked.
            inAppAdvertisingSwitch.isEnabled = advertisingPreferences.value.isConsentGiven()
            // The listener is added after the initial checked state is set, so that assignment is
            // never written back to preferences; only later changes write the stored flag.
            inAppAdvertisingSwitch.checkedChangeListeners.add(SwitchChangeListener { _, checked, _ ->
                StringUtils.putBoolean(advertisingPreferences.value.prefs, "KEY_ADVERTISEMENT_ENABLED", checked)
            })
            // Email and postal offers
            emailOrPostalOffersGroup.isVisible = featureFlags.value.isLoggedIn()

            // Offers state
            collectWhenStarted(viewLifecycleOwner, this@OffersAndAdvertisingFragment.viewModel.permissionsState, null) { offersState ->
                infosAndOffers.viewState = offersState as ViewState2?
            }
            // Event pipeline
            LifecycleCollector.collectEvents(viewLifecycleOwner, this@OffersAndAdvertisingFragment.viewModel.events, null) { event ->
                when (event) {
                    is MarketingPermissionsViewModel.Event.ShowPrivacyDialog -> {
                        // The privacy policy opens in the browser, as the legal links open it.
                        val url = getString(R.string.url_privacy_policy).trim().replace("\"", "")
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(if (url.contains("://")) url else "http://$url")))
                    }
                    is MarketingPermissionsViewModel.Event.ShowRetry -> {
                        // The dialog only shows the default error message under the key whose
                        // listener ignores results; the retry itself starts from the offers view's
                        // retry click below.
                        FragmentUtils.show(
                            this@OffersAndAdvertisingFragment,
                            DialogArgsFactory.create(ERROR_DIALOG_REQUEST_KEY, getString(R.string.text_label_error_default_message), null, 0, 0, null, null, 0),
                            SimpleDialogFragment.TAG
                        )
                    }
                }
            }

            // Listeners
            infosAndOffers.setOnPrivacyPolicyClickListener {
                // Clicks are only forwarded; any resulting navigation or dialog arrives through
                // the event collection above.
                this@OffersAndAdvertisingFragment.viewModel.onPrivacyPolicyClicked()
            }
            infosAndOffers.setOnErrorRetryClickListener {
                this@OffersAndAdvertisingFragment.viewModel.onRetry()
            }
            infosAndOffers.setOnSelectionChangedListener { offers ->
                this@OffersAndAdvertisingFragment.viewModel.onSelectionChanged(offers)
            }
        }
    }

    /**
     * Looks up each required view in a fixed order, nesting each lookup inside the previous
     * success; id always holds the ID being checked, so when a lookup returns null the chain falls
     * through with that ID. Five of the views are only checked for presence and are not kept in
     * the binding.
     */
    override fun createBinding(view: View): OffersAndAdvertisingBinding {
        // The scroll container is looked up under the platform ID android.R.id.content, not an app
        // ID.
        var id = android.R.id.content
        val content = ViewBindings.findChildViewById<NestedScrollView>(view, android.R.id.content)
        if (content != null) {
            id = R.id.emailOrPostalOffersGroup
            val emailOrPostalOffersGroup = ViewBindings.findChildViewById<Group>(view, id)
            if (emailOrPostalOffersGroup != null) {
                id = R.id.emailOrPostalOffersHeader
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = R.id.header
                    val header = ViewBindings.findChildViewById<ProfileHeaderView>(view, id)
                    if (header != null) {
                        id = R.id.headerBarrier
                        val headerBarrier = ViewBindings.findChildViewById<Barrier>(view, id)
                        if (headerBarrier != null) {
                            id = R.id.inAppAdvertisingSwitch
                            val inAppAdvertisingSwitch = ViewBindings.findChildViewById<SbbSwitch>(view, id)
                            if (inAppAdvertisingSwitch != null) {
                                id = R.id.inAppContainer
                                if (ViewBindings.findChildViewById<RoundLinearLayout>(view, id) != null) {
                                    id = R.id.inAppHeader
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        id = R.id.infosAndOffers
                                        val infosAndOffers = ViewBindings.findChildViewById<InfosAndOffersView>(view, id)
                                        if (infosAndOffers != null) {
                                            id = R.id.space
                                            if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                                                id = R.id.space2
                                                if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                                                    id = R.id.toolbar
                                                    val toolbar = ViewBindings.findChildViewById<SbbToolbar>(view, id)
                                                    if (toolbar != null) {
                                                        // The root is cast to ConstraintLayout, so a layout
                                                        // with another root type throws ClassCastException
                                                        // here instead of the missing-view error.
                                                        return OffersAndAdvertisingBinding(view as ConstraintLayout, content, emailOrPostalOffersGroup, header,
                                                            headerBarrier, inAppAdvertisingSwitch, infosAndOffers, toolbar)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed: for example, with the header absent id is
        // R.id.header, and the message names that resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    companion object {
        /**
         * The !! holds for this top-level named class, whose canonical name is never null.
         */
        val CANONICAL_NAME: String = OffersAndAdvertisingFragment::class.java.canonicalName!!
        /**
         * The key is the class's canonical name with REQUEST_KEY_ERROR_DIALOG appended, no
         * separator; the webview key in onCreate is the bare literal.
         */
        val ERROR_DIALOG_REQUEST_KEY = "$CANONICAL_NAME${"REQUEST_KEY_ERROR_DIALOG"}"
    }
}
