package com.cyletec
import ch.sbb.mobile.android.vnext.R.string as ResultCodes
import com.cyletec.ProfileSuspendLambda as PersonalDataFlowCollector
import com.cyletec.TabHostFragment as HostFragment
import ch.sbb.mobile.android.vnext.R.dimen as DimensionRes
import ch.sbb.mobile.android.vnext.R.id as IdRes
import com.cyletec.FragmentResults as ResultRequester
import com.cyletec.FragmentUtils as DialogPresenter
import com.cyletec.SimpleDialogFragment as DialogTags

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.swisspass.SwissPassViewModel
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.ExternalLinkView
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import com.google.android.material.button.MaterialButton

import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
/**
 * Backs the personal-data screen: SwissPass display switch, SwissPass Mobile actions, logout and
 * the related confirmation dialogs.
 */
class PersonalDataFragment : BaseBindingFragment<FragmentPersonalDataBinding>(R.layout.fragment_personal_data) {
	val observesViewModel = true
	val preferencesLazy = lazy { Cache.KEY.get(requireContext()) }

	val analyticsTrackerLazy = lazy { Tracker.HOLDER.get(requireContext()) }
	val swissPassViewModelLazy: Lazy<SwissPassViewModel> = viewModels(
		// The SwissPass view model factory the ticket list builds too (TabActionHandler's default kind),
		// here loading the user's profile on each refresh, which the screen shows.
		factoryProducer = {
			val context = requireContext()
			SwissPassRequest(
				SwissPassManager.get(context),
				ApiClient.HOLDER.get(context),
				Cache.KEY.get(context),
				TravelerDatabase(context),
				AccountManager.HOLDER.get(context),
				true,
			)
		}
	)

	public override fun createBinding(view: View): FragmentPersonalDataBinding? {
		// Holds the id of the view being looked up, so the error below names the first view that
		// was not found.
		var id = IdRes.changeLoginDataLink
		// Every required view must be present; the first missing one ends the lookup.
		run lookup@{
			val changeLoginDataLink = ViewBindings.findChildViewById<ExternalLinkView>(view, id) ?: return@lookup
			id = IdRes.changeSwisspassDataLink
			val changeSwisspassDataLink = ViewBindings.findChildViewById<ExternalLinkView>(view, id) ?: return@lookup
			id = android.R.id.content
			// Looked up by the platform content id, not by an id of this layout.
			val content = ViewBindings.findChildViewById<FrameLayout>(view, android.R.id.content) ?: return@lookup
			id = IdRes.contentScrollView
			val contentScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@lookup
			id = IdRes.deactivateSwisspassMobile
			val deactivateSwisspassMobile = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@lookup
			id = IdRes.fullscreenErrorView
			val fullscreenErrorView = ViewBindings.findChildViewById<ErrorView>(view, id) ?: return@lookup
			id = IdRes.header
			val header = ViewBindings.findChildViewById<ProfileHeaderView>(view, id) ?: return@lookup
			id = IdRes.headerBarrier
			val headerBarrier = ViewBindings.findChildViewById<Barrier>(view, id) ?: return@lookup
			id = IdRes.loadingView
			val loadingView = ViewBindings.findChildViewById<SbbLoadingView>(view, id) ?: return@lookup
			id = IdRes.myRideSwissPassLogout
			val myRideSwissPassLogout = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@lookup
			id = IdRes.myRideSwissPassLogoutContainer
			val myRideSwissPassLogoutContainer = ViewBindings.findChildViewById<RoundConstraintLayout>(view, id) ?: return@lookup
			id = IdRes.myRideSwissPassLogoutSubtitle
			// Checked for presence only; this view is not handed to the binding.
			ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
			id = IdRes.myRideSwissPassLogoutTitle
			ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
			id = IdRes.myRideTerminateFieldTest
			val myRideTerminateFieldTest = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@lookup
			id = IdRes.personalDataTextView
			val personalDataTextView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
			id = IdRes.showSwissPassMobileActionButton
			val showSwissPassMobileActionButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@lookup
			id = IdRes.showSwissPassMobileContainer
			val showSwissPassMobileContainer = ViewBindings.findChildViewById<RoundConstraintLayout>(view, id) ?: return@lookup
			id = IdRes.showSwissPassMobileError
			val showSwissPassMobileError = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
			id = IdRes.showSwissPassMobileLoadingIndicator
			val showSwissPassMobileLoadingIndicator = ViewBindings.findChildViewById<GradientProgressBar>(view, id) ?: return@lookup
			id = IdRes.showSwissPassMobileRefreshButton
			val showSwissPassMobileRefreshButton = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@lookup
			id = IdRes.showSwissPassMobileSwitch
			val showSwissPassMobileSwitch = ViewBindings.findChildViewById<SbbSwitch>(view, id) ?: return@lookup
			id = IdRes.showSwissPassMobileTitle
			val showSwissPassMobileTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
			id = IdRes.space
			// Both spacers must exist but are not kept in the binding.
			ViewBindings.findChildViewById<Space>(view, id) ?: return@lookup
			id = IdRes.space2
			ViewBindings.findChildViewById<Space>(view, id) ?: return@lookup
			id = IdRes.toolbar
			val toolbar = ViewBindings.findChildViewById<SbbToolbar>(view, id) ?: return@lookup
			// The root view passed in must be a ConstraintLayout, or this cast throws.
			return FragmentPersonalDataBinding(view as ConstraintLayout, changeLoginDataLink, changeSwisspassDataLink, content, contentScrollView, deactivateSwisspassMobile, fullscreenErrorView, header, headerBarrier, loadingView, myRideSwissPassLogout, myRideSwissPassLogoutContainer, myRideTerminateFieldTest, personalDataTextView, showSwissPassMobileActionButton, showSwissPassMobileContainer, showSwissPassMobileError, showSwissPassMobileLoadingIndicator, showSwissPassMobileRefreshButton, showSwissPassMobileSwitch, showSwissPassMobileTitle, toolbar)
		}
		// Reached only when a lookup failed; id still names the missing view.
		ErrorReporter2.throwNullPointer("Missing required view with ID: " + view.getResources().getResourceName(id))
		return null
	}

	/**
	 * The dialog answers under logoutSwissPassRequestKey, which onCreate hooks to its own result
	 * listener.
	 */
	fun showSwissPassLogoutDialog() {
		val titleRes = ResultCodes.my_ride_personal_data_swisspass_logout_dialog_title
		val textRes = ResultCodes.my_ride_personal_data_swisspass_logout_dialog_text
		val confirmRes = ResultCodes.label_understood
		DialogPresenter.show(this, DialogArgsFactory.create(logoutSwissPassRequestKey, titleRes, textRes, confirmRes, 0), DialogTags.TAG)
	}

	public override fun shouldObserveViewModel(): Boolean {
		return observesViewModel
	}

	public override fun setAuthState(authState: AuthState) {
		// Without a host fragment the auth change is ignored.
		val host = findHostFragment() ?: return
		HostFragment.commitInitFragment(host)
	}

	val swissPassViewModel: SwissPassViewModel
		get() = swissPassViewModelLazy.value
	val analyticsTracker: Tracker
		get() = (analyticsTrackerLazy.value as Tracker)

	public override fun onCreate(bundle: Bundle?) {
		super.onCreate(bundle)
		// The SwissPass logout dialog (showSwissPassLogoutDialog), once understood, logs the account
		// out. (Another version registered one listener per companion key here, PersonalDataResultListener
		// kinds 0-2; the deactivation and field-test answers stand in no version and no dialog asks them.)
		registerResultListener(logoutSwissPassRequestKey) { key, result ->
			if (TextUtils2.getBundleInt(key, result, "KEY_SIMPLE_DIALOG_RESULT") == ResultCodes.label_understood) {
				AccountManager.HOLDER.get(requireContext()).logout()
			}
		}
	}

	public override fun onResume() {
		super.onResume()
		// The flag is true only when a view state already exists, so the first resume and later
		// ones refresh differently.
		swissPassViewModel.refresh(swissPassViewModel.viewState.value != null)
		// Tracked on every resume, not only on first display.
		analyticsTracker.trackScreen(TrackingScreen("Persönliche Daten"), null)
	}

	public override fun onViewCreated(view: View, bundle: Bundle?) {
		super.onViewCreated(view, bundle)
		// Throws if createBinding returned no binding.
		val bo = binding!!
		val toolbar = bo.toolbar
		val header = bo.header
		val headerBarrier = bo.headerBarrier
		val contentScrollView = bo.contentScrollView
		val resources = toolbar.getResources()
		val dp24 = DimensionRes.dp24
		val dimensionPixelSize = resources.getDimensionPixelSize(dp24)
		val resources11 = toolbar.getResources()
		val dp16 = DimensionRes.dp16
		val dimensionPixelSize11 = resources11.getDimensionPixelSize(dp16)
		toolbar.getResources().getDimensionPixelSize(dp16)
		// 0 is View.VISIBLE and 8 is View.GONE in the calls below.
		header.setVisibility(0)
		toolbar.setVisibility(0)
		// Only the toolbar's bottom padding changes, to 24dp; the other sides keep their values.
		toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop(), toolbar.getPaddingRight(), dimensionPixelSize)
		headerBarrier.setMargin(0)
		if (contentScrollView != null) {
			// Only the top padding is replaced, with 16dp; start, end and bottom are kept.
			contentScrollView.setPaddingRelative(contentScrollView.getPaddingStart(), dimensionPixelSize11, contentScrollView.getPaddingEnd(), contentScrollView.getPaddingBottom())
		}

		// All collectors use viewLifecycleOwner, so they stop with the view, not with the
		// fragment.
		// The user's name, address, birthday and correspondence e-mail: the profile that the view
		// model's refresh loads (kind 1 draws a UserProfileDto).
		LifecycleCollector.collect(viewLifecycleOwner, swissPassViewModel.userProfile, null, PersonalDataFlowCollector(this, null, 1))
		// (Another version collected here the view model's user state combined with its SwissPass Mobile
		// state (PersonalDataCombineTransform 3 / CombinedStateCollector) and the SwissPass Mobile state
		// alone (SwissPassMobileStateCollector); userState, swissPassMobileState and the collectors stand
		// in no version and nothing tells what they drew.)
		// Both links open the SwissPass account page (CoroutineTaskRunner kind 25, what "Daten bei
		// SwissPass ändern" opens elsewhere; the login data are the SwissPass account's), launched in
		// the app scope as its other callers do.
		bo.changeLoginDataLink.setOnClickListener { AppScope.scope.launch { CoroutineTaskRunner(this@PersonalDataFragment, 25).invoke(this) } }
		bo.changeSwisspassDataLink.setOnClickListener { AppScope.scope.launch { CoroutineTaskRunner(this@PersonalDataFragment, 25).invoke(this) } }
		// The switch starts from the stored flag, true when none is stored. It is set before the
		// listener is added, so this initial value never reaches that listener.
		bo.showSwissPassMobileSwitch.setChecked(preferencesLazy.value.prefs.getBoolean("KEY_DISPLAY_DIGITAL_SWISSPASS_FLAG", true))
		val swissPassSwitch = bo.showSwissPassMobileSwitch
		// Every change is stored, whether or not the user made it.
		swissPassSwitch.checkedChangeListeners.add(SwitchChangeListener { _, checked, _ ->
			StringUtils.putBoolean(preferencesLazy.value.prefs, "KEY_DISPLAY_DIGITAL_SWISSPASS_FLAG", checked)
		})
		// The SwissPass Mobile action activates the digital SwissPass (the view model's one action, what
		// the ticket list's "Jetzt einrichten" runs).
		bo.showSwissPassMobileActionButton.setOnClickListener { swissPassViewModel.startLoading() }
		// The deactivation button deactivates SwissPass Mobile on this device (the other version's
		// PersonalDataClickListener kind 5).
		bo.deactivateSwisspassMobile.setOnClickListener { swissPassViewModel.deactivate() }
		// The SwissPass errors (UserFacingException) open the error dialog (ProfileSuspendLambda kind 0).
		LifecycleCollector.collect(viewLifecycleOwner, swissPassViewModel.errors, null, PersonalDataFlowCollector(this, null, 0))
		bo.showSwissPassMobileContainer.setVisibility(0)
		val logoutContainer = bo.myRideSwissPassLogoutContainer
		// The logout container and terminate button start hidden.
		logoutContainer.setVisibility(8)
		// The SwissPass logout row and its button open the logout dialog (showSwissPassLogoutDialog,
		// answered under logoutSwissPassRequestKey).
		logoutContainer.setOnClickListener { showSwissPassLogoutDialog() }
		bo.myRideSwissPassLogout.setOnClickListener { showSwissPassLogoutDialog() }
		val terminateButton = bo.myRideTerminateFieldTest
		terminateButton.setVisibility(8)
		// (Its click (PersonalDataClickListener kind 3, ending the field test) stands in no version and
		// nothing tells what it ran.)
	}

	public companion object {
		/**
		 * A top-level class always has a canonical name, so this never throws here.
		 */
		public val canonicalClassName = PersonalDataFragment::class.java.getCanonicalName()!!
		/**
		 * The class-name prefix keeps these request keys apart from keys that other screens use.
		 */
		public val deactivateSwissPassRequestKey = canonicalClassName + "REQUEST_CODE_DEAKTIVATE_SWISSPASS"
		public val logoutSwissPassRequestKey = canonicalClassName + "REQUEST_CODE_MY_RIDE_SWISSPASS_LOGOUT"
		public val terminateBiboRequestKey = canonicalClassName + "REQUEST_KEY_TERMINATE_BIBO"
	}
}
