/*
 * Hosts the ticket offers screen: a container that binds a toolbar, an offers header, a child
 * fragment container for the offers list or summation, a payment method card stack, a valid-now
 * toggle and a buy button. Its TicketOptionsViewModel, built by createPresenter from the fragment
 * arguments and several stores, feeds header data, loading flags and traveler info to the views
 * through lifecycle-bound collectors started in onViewCreated. The buy button runs
 * renderCurrentState, which opens a login dialog or a payment method selection dialog, or calls
 * purchaseAsLoggedInUser. purchaseAsLoggedInUser fills an activity-scoped
 * LoggedInPurchaseProcessViewModel, moves it to Started and registers its result listeners. Dialog
 * answers return under the result keys registered in onCreate, and purchase or dialog flows that
 * were still running are rebound on restore from the saved state registry.
 */
package com.cyletec
import com.cyletec.TicketOffersFragment as TicketOffersContentFragment
import ch.sbb.mobile.android.vnext.R.layout as LayoutIds
import ch.sbb.mobile.android.vnext.R.integer as IntegerIds
import androidx.transition.TransitionInflater
import com.cyletec.TicketConfigRepository as TravelDataStore
import com.cyletec.LazyProviderFunction as TicketOffersFragmentAction
import com.cyletec.ToggleCoroutine as OffersStateCollector
import com.cyletec.FragmentUtils as FragmentDialogs
import com.cyletec.TicketOffersContainerBinding as ErrorViewHolder
import com.cyletec.AppScope as ApplicationScope
import kotlin.LazyThreadSafetyMode
import com.cyletec.CoroutineBuilders as CoroutineLaunchers
import com.cyletec.FareNetworkOwnerProducer as OwnerProducer
import com.cyletec.ViewModelAccessor as OwnerLazyProducer
import com.cyletec.LazyViewModelHolder as ViewModelLazyHolder
import com.cyletec.Cache as LoginState
import com.cyletec.Analytics as TabState
import com.cyletec.ApiClient as ShopApi

import androidx.core.os.BundleCompat
import ch.sbb.mobile.android.vnext.uicomponents.model.TicketOptionsHeaderData
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOptionsHeaderData as OfferHeaderData
import kotlinx.coroutines.flow.filterNotNull
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.common.views.SbbPaymentMethodsStackView
import ch.sbb.mobile.android.vnext.common.views.SbbSwitchLeftAligned
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.uicomponents.views.TicketOptionsHeaderView
import ch.sbb.mobile.android.vnext.common.views.interlock.InterlockableRecyclerView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.main.plan.ticketing.OfferType
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.GuestPurchaseProcessViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseProcessReferenceData
import com.google.android.material.button.MaterialButton
import java.time.LocalDate
import kotlin.time.Duration.Companion.hours

import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
/**
 * Binds the layout through ErrorViewHolder, whose createBinding below checks every required child
 * view. The overrides further down meet the back-press, title and routing contracts of the three
 * interfaces.
 */
class TicketOffersFragment2 : BaseBindingFragment<ErrorViewHolder>(
    LayoutIds.fragment_ticket_offers_container
), BackPressHandler, TitleHost, TicketOffersRoutering {
    /**
     * Resolved on first read through Kotlin's lazy, which is synchronized by default, from
     * provider kind 0; createPresenter casts its value to AccountManager.
     */
    @JvmField
    val configLazy = ProviderLazy(TicketOffersFragmentAction(this, 0))
    /**
     * Provider kind 1, cast to LoginState; renderState reads isLoggedIn from it on every buy
     * click, and createPresenter passes it on.
     */
    @JvmField
    val loginStateLazy = ProviderLazy(TicketOffersFragmentAction(this, 1))
    /**
     * Provider kind 2, cast to TabState; purchaseAsLoggedInUser logs its selected fancy tab, and
     * createPresenter passes it on.
     */
    @JvmField
    val tabStateLazy = ProviderLazy(TicketOffersFragmentAction(this, 2))
    /**
     * Provider kind 3, read only through the tracker getter below.
     */
    @JvmField
    val trackerLazy = ProviderLazy(TicketOffersFragmentAction(this, 3))
    /**
     * Holder for this screen's TicketOptionsViewModel, set in init from the shared owner lazy and
     * factory producer kind 4; read through the viewModel getter.
     */
    @JvmField
    val viewModelLazy13: ViewModelLazyHolder
    /**
     * LoggedInPurchaseProcessViewModel owned by the activity rather than this fragment, so the
     * purchase state outlives this view; purchaseAsLoggedInUser resets it before each purchase.
     */
    @JvmField
    val paymentProcessScope: ScopedViewModelLazy<LoggedInPurchaseProcessViewModel>
    /**
     * Holds a GuestPurchaseProcessViewModel, also owned by the activity under its own key; it is
     * bound to the payment dialogs only when a restored state says a purchase was in progress.
     */
    @JvmField
    val loggedInPurchaseScope: ScopedViewModelLazy<GuestPurchaseProcessViewModel>

    init {
        // Factory producer kind 4, handed to the holder below; the two scoped view models get
        // their own producers, kinds 5 and 6.
        val factoryProducer = TicketOffersFragmentAction(this, 4)
        val ownerProducer = OwnerProducer(this, 14)
        // With LazyThreadSafetyMode.NONE the owner is built once, on first access, without
        // locking; producers 16 and 17 both read this same lazy, so they resolve one owner.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, OwnerProducer(ownerProducer, 15))
        viewModelLazy13 = ViewModelLazyHolder(
            TicketOptionsViewModel::class,
            OwnerLazyProducer(ownerLazy, 16),
            factoryProducer,
            OwnerLazyProducer(ownerLazy, 17)
        )
        // The key is prefix + ".SCOPED:" + the class's canonical name, so the logged-in and guest
        // view models sit under different keys in the activity's store. The owner lambda calls
        // requireActivity, which throws IllegalStateException if read while the fragment is
        // detached.
        paymentProcessScope = ScopedViewModelLazy(
            "${ScopedViewModelLazy.keyPrefix}.SCOPED:${LoggedInPurchaseProcessViewModel::class.java.canonicalName}",
            LoggedInPurchaseProcessViewModel::class,
            { requireActivity() },
            TicketOffersFragmentAction(this, 5) as () -> androidx.lifecycle.ViewModelProvider.Factory
        )
        loggedInPurchaseScope = ScopedViewModelLazy(
            "${ScopedViewModelLazy.keyPrefix}.SCOPED:${GuestPurchaseProcessViewModel::class.java.canonicalName}",
            GuestPurchaseProcessViewModel::class,
            { requireActivity() },
            TicketOffersFragmentAction(this, 6) as () -> androidx.lifecycle.ViewModelProvider.Factory
        )
    }

    /**
     * Each read goes through the lazy holder and casts, so the view model is created on first use
     * and the same instance is returned afterwards.
     */
    val viewModel: TicketOptionsViewModel
        get() = viewModelLazy13.value as TicketOptionsViewModel

    val tracker: Tracker
        get() = trackerLazy.value as Tracker

    /**
     * Ensures observeRefresh acts at most once per view; onDestroyView clears it so the next view
     * can attach again.
     */
    @JvmField
    var observerAttached = false

    /** See [getExitTransition] & [getReenterTransition] */
    @JvmField
    var fadeTransitionPending = false

    /**
     * Looks up each required child in a fixed order; missingId always holds the id of the current
     * lookup, so when one returns null the error names that view. Example: if every view up to the
     * toolbar is found but the toolbar is not, missingId is ViewIds.toolbar and the message ends
     * with the toolbar's resource name. The root must be a ConstraintLayout for the cast in the
     * holder's constructor.
     */
    override fun createBinding(view: View): ViewBinding? {
        var missingId = ViewIds.buyButton
        val buyButton = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
        if (buyButton != null) {
            missingId = android.R.id.content
            val content = ViewBindings.findChildViewById(view, android.R.id.content) as FrameLayout?
            if (content != null) {
                missingId = ViewIds.creditCardStack
                val creditCardStack = ViewBindings.findChildViewById(view, missingId) as SbbPaymentMethodsStackView?
                if (creditCardStack != null) {
                    missingId = ViewIds.errorView
                    val errorView = ViewBindings.findChildViewById(view, missingId) as ErrorView?
                    if (errorView != null) {
                        missingId = ViewIds.header
                        val header = ViewBindings.findChildViewById(view, missingId) as TicketOptionsHeaderView?
                        if (header != null) {
                            missingId = ViewIds.loadingView
                            val loadingView = ViewBindings.findChildViewById(view, missingId) as SbbLoadingView?
                            if (loadingView != null) {
                                missingId = ViewIds.purchaseButtonLayout
                                val purchaseButtonLayout = ViewBindings.findChildViewById(view, missingId) as RoundLinearLayout?
                                if (purchaseButtonLayout != null) {
                                    missingId = ViewIds.space
                                    // The Space is required to exist but is not passed to the
                                    // holder.
                                    if ((ViewBindings.findChildViewById(view, missingId) as Space?) != null) {
                                        missingId = ViewIds.ticketOfferFragmentContainer
                                        val ticketOfferFragmentContainer =
                                            ViewBindings.findChildViewById(view, missingId) as FragmentContainerView?
                                        if (ticketOfferFragmentContainer != null) {
                                            missingId = ViewIds.toolbar
                                            val toolbar = ViewBindings.findChildViewById(view, missingId) as SbbToolbar?
                                            if (toolbar != null) {
                                                missingId = ViewIds.validNowToggle
                                                val validNowToggle =
                                                    ViewBindings.findChildViewById(view, missingId) as SbbSwitchLeftAligned?
                                                if (validNowToggle != null) {
                                                    missingId = ViewIds.validNowToggleLayout
                                                    val validNowToggleLayout =
                                                        ViewBindings.findChildViewById(view, missingId) as LinearLayout?
                                                    if (validNowToggleLayout != null) {
                                                        return ErrorViewHolder(
                                                            view as ConstraintLayout,
                                                            buyButton,
                                                            content,
                                                            creditCardStack,
                                                            errorView,
                                                            header,
                                                            loadingView,
                                                            purchaseButtonLayout,
                                                            ticketOfferFragmentContainer,
                                                            toolbar,
                                                            validNowToggle,
                                                            validNowToggleLayout
                                                        )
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
        ErrorReporter2.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun getViewModelClass(): Class<TicketOptionsViewModel> {
        return TicketOptionsViewModel::class.java
    }

    override fun createInterlockParams(
        recyclerView: InterlockableRecyclerView,
        overlayTopMargin: Int,
        overlayBottomMargin: Int
    ): ScrollHelper? {
        val header = binding.header
        val bottomMargin = resources.getDimensionPixelSize(DimenRes.fancy_tablayout_and_elevated_button_bottom_offset) + overlayBottomMargin
        val topMargin = -resources.getDimensionPixelSize(DimenRes.dp8) + overlayTopMargin
        val errorView = binding.errorView
        // (InterlockableRecyclerView.attachInterlockWithDefaults(recyclerView, header, null, bottomMargin, topMargin, listOf(errorView, loadingView)) stood here: no version has it; attachInterlock takes a RoundExpandableView, the header is a CollapsibleRoundFrameLayout.)
        return null
    }

    /**
     * With an enter transition, a listener of kind 7 is added to it; without one, no transition
     * will end, so observeRefresh is called at once.
     */
    override fun getEnterTransition(): Any? {
        val transition = super.getEnterTransition() as androidx.transition.Transition?
        transition?.addListener(TransitionActionListener(TicketOffersFragmentAction(this, 7), 1))
        if (null == transition) {
            observeRefresh()
        }
        return transition
    }

    /**
     * fadeTransitionPending is one-shot: whichever of the exit and reenter getters reads it first
     * clears it and returns the fade_in_out transition, and later reads fall back to super.
     */
    override fun getExitTransition(): Any? {
        if (fadeTransitionPending) {
            fadeTransitionPending = false
            return TransitionInflater.from(requireContext()).inflateTransition(ch.sbb.mobile.android.vnext.R.transition.fade_in_out)
        }
        return super.getExitTransition()
    }

    /**
     * Same one-shot flag as the exit transition; the reenter fade also gets a listener of kind 8.
     */
    override fun getReenterTransition(): Any? {
        if (fadeTransitionPending) {
            fadeTransitionPending = false
            val transition = TransitionInflater.from(requireContext())
                .inflateTransition(ch.sbb.mobile.android.vnext.R.transition.fade_in_out)
            transition?.addListener(TransitionActionListener(TicketOffersFragmentAction(this, 8), 1))
            return transition
        }
        return super.getReenterTransition()
    }

    /**
     * Registers the eight result keys in onCreate, so answers from dialogs and child screens reach
     * this fragment. Listener kinds 0 to 7 follow the key order: login, travel card type, invalid
     * offer, adjust places, payment method, payment method and buy, add payment methods, failed
     * registration fetch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentResults.setResultListener(this, LOG_IN_KEY, PurchaseProcessResultListener(this, 0))
        FragmentResults.setResultListener(this, "REQUEST_KEY_TRAVEL_CARD_TYPE_CHOSEN", PurchaseProcessResultListener(this, 1))
        FragmentResults.setResultListener(this, INVALID_OFFER_KEY, PurchaseProcessResultListener(this, 2))
        FragmentResults.setResultListener(this, ADJUST_PLACES_KEY, PurchaseProcessResultListener(this, 3))
        FragmentResults.setResultListener(this, SELECT_PAYMENT_METHOD_KEY, PurchaseProcessResultListener(this, 4))
        FragmentResults.setResultListener(this, SELECT_PAYMENT_METHOD_AND_BUY_KEY, PurchaseProcessResultListener(this, 5))
        FragmentResults.setResultListener(this, PaymentMethodAddFragment.REQUEST_ADD_PAYMENT_METHODS, PurchaseProcessResultListener(this, 6))
        FragmentResults.setResultListener(this, FAILED_FETCHING_REGISTRATION_KEY, PurchaseProcessResultListener(this, 7))
    }

    /**
     * Resets the guard, so a view recreated after a return from the back stack attaches its
     * observer again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        observerAttached = false
    }

    /**
     * Reloads the traveler info on every resume, so a login or payment method change made on
     * another screen shows up in the card stack and in the next renderState.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshTravelerInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wobble is set only on a fresh start and only when more than one credit card is stored.
        // renderState later clears it.
        if (null == savedInstanceState) {
            // Example: two stored cards gives numberOfCreditCards 2 and wobbling true; one card
            // gives false.
            val travelerInfo = viewModel.travelerInfo.value as AccountState
            binding.creditCardStack.wobbling = travelerInfo.numberOfCreditCards > 1
        }

        val validNowToggle = binding.validNowToggle
        // Every change is stored, whether or not the user made it.
        validNowToggle.checkedChangeListeners.add(SwitchChangeListener { _, checked, _ ->
            viewModel.purchaseFromNowState.value = checked
        })

        // Collected through FlowObservers with the view's lifecycle owner, so the collection is
        // tied to this view and not to the fragment.
        FlowObservers.observeIn(viewLifecycleOwner, viewModel.purchaseFromNowState, null, OffersStateCollector(this, null, 0))

        // The purchase's loading shows the screen's loading view (the collector's flag; the travel
        // date, which it was handed, is not one: the offers list shows the date).
        FlowObservers.observeIn(viewLifecycleOwner, viewModel.purchaseLoading, null, OffersStateCollector(this, null, 1))

        // The stack shows the account's payment method on top of as many cards as are stored.
        LifecycleCollector.collect(viewLifecycleOwner, viewModel.travelerInfo, null) { travelerInfo ->
            val stack = binding.creditCardStack
            // A null traveler info gives zero methods and no top method type.
            stack.numberOfPaymentMethods = travelerInfo?.numberOfCreditCards ?: 0
            stack.topPaymentMethod = travelerInfo?.paymentMethod?.getType()
        }

        // The chosen method comes back under SELECT_PAYMENT_METHOD_KEY.
        binding.creditCardStack.setOnClickListener { showErrorDialog(SELECT_PAYMENT_METHOD_KEY) }
        // Buying starts from the account's current state (the login prompt, the payment method
        // selection or the purchase).
        binding.buyButton.setOnClickListener { renderCurrentState() }

        // The couponReset collector (FragmentFlowCollector 6) left out: no version of TicketOptionsViewModel has the flow, nor the collector.

        FlowObservers.observeIn(viewLifecycleOwner, viewModel.isLoadingAvailability, null, OffersStateCollector(this, null, 2))

        // The tripSelectionEvents collector (FlowMapper 2, FragmentFlowCollector 3) left out: no version of TicketOptionsViewModel has the flow, nor the collector.

        // The header shows the offer's header data (connection or product lines) once the view
        // model has built it; setData also starts the enter transition the header postponed.
        LifecycleCollector.collect(viewLifecycleOwner, viewModel.headerData.filterNotNull(), null) { data ->
            binding.header.setData(toHeaderViewData(data as OfferHeaderData))
        }

        // The header's loading indicator follows the offers' loading state.
        LifecycleCollector.collect(viewLifecycleOwner, viewModel.loading, null) { loading ->
            binding.header.setLoading(loading == true)
        }

        // On a fresh start the content fragment is added under its TAG only if absent, and the
        // method returns here; on a restore the child fragment manager brings that fragment back
        // itself.
        if (null == savedInstanceState) {
            BaseBindingFragment.addFragmentIfAbsent(
                TicketOffersContentFragment(),
                TicketOffersContentFragment.TAG,
                false,
                childFragmentManager,
                binding.ticketOfferFragmentContainer.id
            )
            return
        }
        // A restored view may not run an enter transition, so the observer is attached here; the
        // observerAttached flag keeps a second call harmless.
        observeRefresh()
        // Reattach purchase flows that were still running when the state was saved.
        val purchaseState = savedStateRegistry.consumeRestoredStateForKey(PurchaseProcess2.savedStateProviderKey)
        // consumeRestoredStateForKey returns the saved bundle once and null afterwards or when
        // nothing was saved; comparing with true treats null as "no purchase in progress".
        if (purchaseState?.getBoolean(PurchaseProcess2.purchaseInProgressStateKey) == true) {
            PurchaseProcess2.registerResultListeners(this, paymentProcessScope)
        }
        // Same check for the payment dialogs, which are bound to the guest purchase scope instead.
        val dialogState = savedStateRegistry.consumeRestoredStateForKey(PaymentDialogs.savedStateProviderKey)
        if (dialogState?.getBoolean(PaymentDialogs.purchaseInProgressStateKey) == true) {
            PaymentDialogs.bindPaymentDialogs(this, loggedInPurchaseScope)
        }
    }

    /**
     * Pops the parent's back stack, which leaves this whole screen rather than a child page.
     */
    override fun navigateBack() {
        parentFragmentManager.popBackStack()
    }

    override fun setTitle(title: CharSequence) {
        binding.toolbar.title = title
    }

    /**
     * Builds the factory for TicketOptionsViewModel. ARG_OFFER_TYPE is required: when it is
     * absent, IllegalArgumentException is thrown. Travel class, trip type and travel date may each
     * be null. Every call creates new database, coupon repository and data store objects from the
     * same context.
     */
    override fun createPresenter(): AbstractViewModelFactory {
        val CONTEXT = requireContext()
        val arguments = requireArguments()
        val parcelable = BundleCompat.getParcelable(arguments, "ARG_OFFER_TYPE", OfferType::class.java) as Parcelable?
            ?: throw IllegalArgumentException("Required value was null.")
        // The typed getSerializable overload exists only from API 33; older versions use the
        // untyped call and a nullable cast. BundleCompat handles the same split for the
        // parcelable.
        val sdkInt = Build.VERSION.SDK_INT
        return TicketOffersPresenter(
            parcelable as OfferType,
            if (sdkInt >= 33) arguments.getSerializable("ARG_TRAVEL_CLASS", TravelClass::class.java) else arguments.getSerializable("ARG_TRAVEL_CLASS") as TravelClass?,
            if (sdkInt >= 33) arguments.getSerializable("ARG_TICKET_TRIP_TYPE", TicketTripType::class.java) else arguments.getSerializable("ARG_TICKET_TRIP_TYPE") as TicketTripType?,
            if (sdkInt >= 33) arguments.getSerializable("ARG_TRAVEL_DATE", LocalDate::class.java) else arguments.getSerializable("ARG_TRAVEL_DATE") as LocalDate?,
            configLazy.value as AccountManager,
            TravelerDatabase(CONTEXT),
            TicketRepository(CONTEXT, "Coupons"),
            ShopApi.serviceLocator.getInstance(CONTEXT) as ShopApi,
            TravelDataStore(1, CONTEXT),
            loginStateLazy.value as LoginState,
            tabStateLazy.value as TabState,
            SwissPassManager.HOLDER.getInstance(CONTEXT),
            AppPreferences.holder.getInstance(CONTEXT),
            CONTEXT,
            this
        )
    }

    /**
     * Reads the traveler info's current value and casts it to AccountState; the buy button and the
     * routing interface both enter through here.
     */
    override fun renderCurrentState() {
        renderState(viewModel.travelerInfo.value as AccountState)
    }

    /**
     * Chooses the next purchase step. Logged in with an unchanged payment method: one or more
     * selected travelers opens the payment method selection, whose answer returns under
     * SELECT_PAYMENT_METHOD_AND_BUY_KEY, and zero travelers returns without a purchase. Logged in
     * with a changed method: purchaseAsLoggedInUser runs. Not logged in: the login dialog opens.
     * The card stack's wobble is cleared in every case.
     */
    fun renderState(travelerInfoState: AccountState) {
        val paymentMethodChanged = viewModel.paymentMethodChanged
        val numberOfSelectedTravelers = viewModel.selectedTravelerCount
        val selectedPaymentMethod = travelerInfoState.paymentMethod
        var googlePayMethod: SelectedPaymentMethod.B2C? = null
        val paymentMethodType = selectedPaymentMethod?.getType()
        binding.creditCardStack.wobbling = false
        if ((loginStateLazy.value as LoginState).isLoggedIn()) {
            if (!paymentMethodChanged) {
                if (numberOfSelectedTravelers > 0) {
                    showErrorDialog(SELECT_PAYMENT_METHOD_AND_BUY_KEY)
                    return
                }
                // The view-model task launched here (ViewModelTask kind 4 on the background dispatcher) left out: it stands in no version and nothing tells what it did.
                return
            }
            // Only GOOGLE_PAY gets a method built here: a standard DTO with a localized label,
            // wrapped as B2C. Any other type passes null to purchaseAsLoggedInUser.
            if (paymentMethodType == PaymentMethodType.GOOGLE_PAY) {
                val CONTEXT = requireContext()
                val dto = PaymentMethodDto.StandardPaymentMethodDto(
                    "Google Pay",
                    CONTEXT.getString(StringResourceIds3.label_google_pay),
                    "",
                    listOf(), PaymentMethodType.GOOGLE_PAY, null, false
                )
                googlePayMethod = SelectedPaymentMethod.B2C(dto)
            }
            purchaseAsLoggedInUser(googlePayMethod)
            return
        }
        // The dialog offers three answers: log in with an existing account, create a new one, or
        // continue as a guest. The answer returns under LOG_IN_KEY to listener kind 0.
        val dialog = DialogArgsFactory.create(
            LOG_IN_KEY,
            StringResourceIds3.guest_purchase_login_dialog_title,
            StringResourceIds3.guest_purchase_login_dialog_text,
            StringResourceIds3.label_login_with_swisspass,
            StringResourceIds3.label_login_with_new_swisspass,
            StringResourceIds3.label_login_guest,
            TrackingScreen("Login-Abfrage"),
            648
        )
        FragmentDialogs.show(this, dialog, SimpleDialogFragment.TAG)
    }

    /**
     * Replaces the child container's content with the summation fragment; purchaseAsLoggedInUser
     * later finds that fragment among the children and sets fromSummation.
     */
    override fun showSummation() {
        val fragment = TicketOffersSummationFragment()
        fragment.arguments = Bundle().apply {
            putSerializable(
                "ARG_TRIP_TYPE",
                null
            )
        }
        replaceWithTransitions(
            fragment,
            TicketOffersSummationFragment.keyPrefix,
            null,
            childFragmentManager,
            binding.ticketOfferFragmentContainer.id
        )
    }

    /**
     * createAccount chooses registration or login on the same manager and the matching tracking
     * label.
     */
    fun startSwissPassLogin(createAccount: Boolean) {
        val swissPassManager = SwissPassManager.getInstance(requireContext().applicationContext)
        // The SwissPass registration or login (the quick-access header starts the login the same
        // way); a failed or cancelled one leaves the screen as it is, and onResume reads the
        // traveler info again once the login screen closes.
        CoroutineLaunchers.launch(ApplicationScope.instance) {
            runCatching {
                if (createAccount) swissPassManager.handler.requestRegistration() else swissPassManager.login()
            }
        }
        // The click is tracked at once, since launch returns without waiting for the login to
        // finish.
        tracker.trackClick(
            if (createAccount) TrackingClick(
                "SwissPass-Login erstellen",
                TrackingScreen("Login-Abfrage")
            )
            else TrackingClick(
                "Mit SwissPass-Login anmelden",
                TrackingScreen("Login-Abfrage")
            )
        )
    }

    /**
     * The payment error dialog's "to the SwissPass account" answer (a Half-Fare Plus method without
     * enough credit), as the checkout does it (CheckoutResultListener kind 4, code 2, with
     * HalfFarePlusSuspendLambda): the click is tracked and the account's abos are loaded for the
     * method's contract in ApplicationScope; a failure leaves the screen as it is.
     */
    fun openHalfFarePlusAccount(selectedPaymentMethod: SelectedPaymentMethod?) {
        tracker.trackClick(TrackingClick("Zum SwissPass-Konto", TrackingScreen("Halbtax PLUS fehlendes Guthaben")))
        // Null unless the method is a B2C method that wraps a HalfFarePlusPaymentMethodDto;
        // refresh is then called with null.
        val contractId = ((selectedPaymentMethod as? SelectedPaymentMethod.B2C)?.paymentMethod
            as? PaymentMethodDto.HalfFarePlusPaymentMethodDto)?.contractId
        val swissPassManager = SwissPassManager.getInstance(requireContext().applicationContext)
        CoroutineLaunchers.launch(ApplicationScope.instance) {
            runCatching { swissPassManager.refresh(contractId) }
        }
    }

    /**
     * Starts a logged-in purchase. It writes breadcrumbs to Crashlytics, resets the scoped
     * process, copies the offer, travelers, places, coupons and options into its purchaseData,
     * moves it to Started and registers its result listeners. It then chooses the next screen from
     * the account's payment method: B2B opens the B2B payment selection, a process not eligible
     * for quick buy opens the purchase confirmation, and an eligible one only logs.
     */
    fun purchaseAsLoggedInUser(
        selectedPaymentMethod: SelectedPaymentMethod?
    ) {
        val loggingProvider = FirebaseCrashlytics.getInstance()
        // Only B2C selections carry a type; anything else, including null, logs as null.
        val paymentMethodType = if (selectedPaymentMethod is SelectedPaymentMethod.B2C)
            selectedPaymentMethod.paymentMethod?.paymentMethodType
        else
            null
        loggingProvider.log("PurchaseProcess: purchaseAsLoggedInUser in tab " + (tabStateLazy.value as TabState).getSelectedFancyTab())
        loggingProvider.log("PurchaseProcess: purchaseAsLoggedInUser with payment method $paymentMethodType")
        val scope = paymentProcessScope
        // Each purchase starts on a fresh view model in the scope.
        scope.reset()
        // After the reset, reading the value creates the fresh process view model that the fields
        // below are written into.
        val dispatcher = scope.value
        val purchaseInfo = viewModel.createPurchaseInfo(requireContext())
        val offer = viewModel.selectedVariant()
        val travelGroup = viewModel.travelGroup()
        val selections = viewModel.placeSelections()
        val unavailableItems = viewModel.unavailableItems()
        val shoppingCart = viewModel.originalOfferProcessId
        val purchaseSessionId = viewModel.purchaseSessionId
        val referenceData = viewModel.createPurchaseReference()
        val offersViewModel: TicketOffersViewModel = viewModel
        val travelClass = TravelClass.fromTicketTravelClassUi(offersViewModel.travelClassState.value)
        val tripType = viewModel.tripType()
        val couponCodes = viewModel.couponCodes
        val childFragments = childFragmentManager.fragments
        // True when a summation fragment is among the children, which means the purchase started
        // from the summation page.
        val anyUpgradeFragments = childFragments.filterIsInstance<TicketOffersSummationFragment>().isNotEmpty()
        val purchaseFromNow = viewModel.purchaseFromNowState.value
        // The fresh process starts at Idle; its transition map allows the move to Started below.
        val purchaseData = dispatcher.purchaseData
        purchaseData.originalOfferProcessId = shoppingCart
        purchaseData.purchaseSessionId = purchaseSessionId
        purchaseData.paymentMethod.value = selectedPaymentMethod
        purchaseData.purchaseInfo = purchaseInfo
        purchaseData.ticketVariant = offer
        purchaseData.placeSelections = selections
        // None when the offer has no reservations left without places (the field stays null, as saved).
        purchaseData.noPlaceSelectedReservations = unavailableItems?.let { ArrayList(it) }
        purchaseData.coupons = couponCodes
        purchaseData.fromSummation = anyUpgradeFragments
        purchaseData.travelGroup = travelGroup
        purchaseData.referenceData = referenceData
        purchaseData.travelClass = travelClass
        purchaseData.tripType = tripType
        // Only a connection reference keeps the duration check for valid-from-now tickets; every
        // other reference type skips it.
        purchaseData.validFromNowWithoutDurationCheck = referenceData !is PurchaseProcessReferenceData.Connection
        purchaseData.validFromNowTicket = purchaseFromNow
        dispatcher.updateState(LoggedInPurchaseProcessViewModel.PurchaseState.Started)
        // Registered after the move to Started; onViewCreated registers the same listeners again
        // on restore when the saved state marks a purchase as in progress.
        PurchaseProcess2.registerResultListeners(this, scope)
        val paymentViewModel: TicketOffersViewModel = viewModel
        // The routing reads the account's payment method from travelerInfo, not the
        // selectedPaymentMethod argument.
        val paymentMethodInfo = paymentViewModel.travelerInfo.value?.paymentMethod
        if (paymentMethodInfo is ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo.B2B) {
            loggingProvider.log("PurchaseProcess: purchaseAsLoggedInUser b2b")
            // The selected variant's price is converted to a price model and handed to the dialog
            // as ARG_TOTAL_PRICE.
            val model = viewModel.selectedVariant().price.toPriceModel()
            val fragment = B2BPaymentSelectionDialog()
            val bundle = Bundle()
            bundle.putParcelable("ARG_TOTAL_PRICE", model)
            fragment.arguments = bundle
            FragmentDialogs.show(this, fragment, B2BPaymentSelectionDialog.TAG)
            return
        }
        // Asked only after purchaseData is filled, since the process decides from that data.
        if (!dispatcher.isEligibleForQuickBuy()) {
            loggingProvider.log("PurchaseProcess: purchaseAsLoggedInUser b2c")
            FragmentDialogs.show(this, PurchaseConfirmationFragment3(), PurchaseConfirmationFragment3.CLASS_NAME)
            return
        }
        loggingProvider.log("PurchaseProcess: purchaseAsLoggedInUser quickbuy")
    }

    /**
     * Opens the payment method selection dialog; the chosen method comes back under resultKey, so
     * the caller's key decides which listener handles it.
     */
    fun showErrorDialog(resultKey: String) {
        FragmentDialogs.show(
            this,
            ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.PaymentMethodSelection.Target.create(resultKey, false, false),
            PaymentMethodSelectionDialog.className
        )
    }

    /**
     * Compares the B2B data of the method before and after refreshTravelerInfo. If it differs, the
     * catalogue is reset, offers reload and the child back stack is cleared, since the offers may
     * no longer apply. Otherwise the purchase continues with the chosen method. Example: previous
     * B2B data present and current null counts as changed; both null counts as unchanged.
     */
    fun onPaymentMethodSelected(selectedPaymentMethod: SelectedPaymentMethod?) {
        val previousPaymentMethod = (viewModel.travelerInfo.value as AccountState).paymentMethod
        viewModel.refreshTravelerInfo()
        val offersViewModel: TicketOffersViewModel = viewModel
        val previousB2bData = previousPaymentMethod?.toB2BDataDto()
        val currentPaymentMethod = (offersViewModel.travelerInfo.value as AccountState).paymentMethod
        val paymentMethodChanged = previousB2bData != currentPaymentMethod?.toB2BDataDto()
        if (paymentMethodChanged) {
            offersViewModel.resetCatalogue()
            offersViewModel.reloadOffers(true)
            // popBackStack with a null name and flag 1 (POP_BACK_STACK_INCLUSIVE) pops every child
            // entry, back to the offers list.
            childFragmentManager.popBackStack(null, 1)
        } else {
            selectedPaymentMethod?.let { purchaseAsLoggedInUser(it) }
        }
    }

    fun observeRefresh() {
        if (!observerAttached) {
            observerAttached = true
            // The reloadState collector (FragmentFlowCollector 2) left out: no version of TicketOptionsViewModel has the flow, nor the collector.
        }
    }

    /**
     * Delegates to the view model, which reloads only when a reload is pending.
     */
    override fun retryLoad() {
        viewModel.reloadIfPending()
    }

    override fun refreshIfStale(elapsed: kotlin.time.Duration, force: Boolean) {
        // Reload once at least an hour has passed, unless the offers are still relevant.
        if (elapsed >= 1.hours) {
            val relevantUntil = viewModel.isNotRelevantAfter
            // Example: after 90 minutes with isNotRelevantAfter set to tomorrow, nothing reloads;
            // with it null or already past, reloadIfPending runs. After 45 minutes nothing runs in
            // either case.
            if (relevantUntil != null && relevantUntil.compareTo(java.time.LocalDateTime.now()) > 0) {
                return
            }
            viewModel.reloadIfPending()
        }
    }

    /**
     * Twice the shared fragment transition duration; a resource value of 300 gives 600.
     */
    override fun getTransitionDuration(): Long {
        return resources.getInteger(IntegerIds.duration_fragment_transition) * 2L
    }

    /**
     * Back first pops a child page; with an empty child stack it returns false, so the host
     * handles back.
     */
    override fun onBackPressed(): Boolean {
        if (childFragmentManager.backStackEntryCount >= 1) return childFragmentManager.popBackStackImmediate()
        return false
    }

    /**
     * Each key is the class's canonical name with a suffix appended directly, so these keys do not
     * collide with other screens' result keys.
     */
    companion object {
        @JvmField
        val KEY_PREFIX: String = TicketOffersFragment2::class.java.canonicalName
        @JvmField
        val FAILED_FETCHING_REGISTRATION_KEY = KEY_PREFIX + "KEY_FAILED_FETCHING_PAYMENT_REGISTRATION_INFO"
        @JvmField
        val SELECT_PAYMENT_METHOD_KEY = KEY_PREFIX + "KEY_SELECT_PAYMENT_METHOD"
        @JvmField
        val SELECT_PAYMENT_METHOD_AND_BUY_KEY = KEY_PREFIX + "KEY_SELECT_PAYMENT_METHOD_AND_BUY"
        @JvmField
        val LOG_IN_KEY = KEY_PREFIX + "KEY_LOG_IN"
        @JvmField
        val INVALID_OFFER_KEY = KEY_PREFIX + "KEY_INVALID_OFFER"
        @JvmField
        val ADJUST_PLACES_KEY = KEY_PREFIX + "KEY_ADJUST_PLACES"

        /**
         * Slides the purchase bar down by its own height; at fraction 1 it becomes invisible, and
         * slideInPurchaseLayout starts from that state.
         */
        @JvmStatic
        fun slideOutPurchaseLayout(to: TicketOffersFragment2) {
            val buyButtonLayout = to.binding.purchaseButtonLayout
            buyButtonLayout
                .animate()
                .translationY(buyButtonLayout.height.toFloat())
                // Once fully slid out, the layout is made invisible; slideInPurchaseLayout starts
                // from there.
                .setUpdateListener { animator ->
                    if (animator.animatedFraction == 1f) buyButtonLayout.isInvisible = true
                }
                .start()
        }

        /**
         * An invisible bar is first moved to its slid-out offset so it enters from below. Clearing
         * the update listener matters because the view's animator keeps it between animations;
         * left in place, it would hide the bar again when this slide-in ends.
         */
        @JvmStatic
        fun slideInPurchaseLayout(to: TicketOffersFragment2) {
            val buyButtonLayout = to.binding.purchaseButtonLayout
            if (buyButtonLayout.isInvisible)
                buyButtonLayout.translationY = buyButtonLayout.height.toFloat()
            buyButtonLayout.isVisible = true
            buyButtonLayout
                .animate()
                .translationY(0f)
                .setUpdateListener(null)
                .start()
        }
    }
}

/**
 * The view model's header (the offer container's model, with the chosen ticket type and class)
 * in the form the header view shows: a connection as its departure and destination (no date or
 * vias: the model holds none), anything else (Other, None) as its title, sub line and icon, with the ticket
 * type and class line ("X, 2nd class") as the extra line.
 */
private fun TicketOffersFragment2.toHeaderViewData(data: OfferHeaderData): TicketOptionsHeaderData = when (data) {
    is OfferHeaderData.Connection -> TicketOptionsHeaderData.Connection(data.departure, data.destination, null, emptyList())
    // Other, and None (the fixed add-travelcard title).
    else -> TicketOptionsHeaderData.Other(
        data.buildTitle(requireContext()),
        data.getSubLine(requireContext()),
        data.buildHeader(requireContext()),
        (data as? OfferHeaderData.Other)?.iconRes ?: 0,
    )
}

/**
 * Plain Kotlin lazy in its default synchronized mode: the initializer runs once, on the first read
 * of value.
 */
private fun ProviderLazy(initializer: Function0<Any?>): Lazy<Any?> = lazy(initializer)

/**
 * Both functions pass their arguments unchanged to LifecycleCollector.collect and return its Job,
 * so a caller may use either one.
 */
private object FlowObservers {
    fun observeIn(
        owner: androidx.lifecycle.LifecycleOwner,
        flow: kotlinx.coroutines.flow.Flow<Any?>,
        context: kotlin.coroutines.CoroutineContext?,
        action: Function2<Any?, Any?, Any?>
    ): kotlinx.coroutines.Job = LifecycleCollector.collect(owner, flow, context, action)

    fun collectIn(
        owner: androidx.lifecycle.LifecycleOwner,
        flow: kotlinx.coroutines.flow.Flow<Any?>,
        context: kotlin.coroutines.CoroutineContext?,
        action: Function2<Any?, Any?, Any?>
    ): kotlinx.coroutines.Job = LifecycleCollector.collect(owner, flow, context, action)
}
