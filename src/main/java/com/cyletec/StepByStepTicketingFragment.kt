package com.cyletec

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.Scenario
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.PaymentMethodSelection
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel as TicketingViewModel

import kotlinx.coroutines.flow.StateFlow
import com.cyletec.CallbackDispatcher as PaymentMethodResultListener
import com.cyletec.DependencyProvider as ViewModelFactoryProducer
import ch.sbb.mobile.android.vnext.R.string as ResultCodes

class StepByStepTicketingFragment :
    BaseTicketOfferFragment<InternationalTicketOffer>() {
    fun viewModelClass(): Class<InternationalTicketOffer> = InternationalTicketOffer::class.java

    val viewModelDelegate: Lazy<InternationalTicketOffer> =
        viewModels<InternationalTicketOffer>(factoryProducer = ViewModelFactoryProducer(this, 29) as () -> ViewModelProvider.Factory)

    val titleResId: Int = ResultCodes.ipv_loading_offers_subtitle

    var b2bChecked = false

    override val ticketingViewModel: TicketingViewModel get() = viewModelDelegate.value

    /**
     * Child fragments are popped first; the parent handles back only when the child back stack is
     * empty.
     */
    override fun onBackPressed(): Boolean =
        if (childFragmentManager.backStackEntryCount >= 1) {
            childFragmentManager.popBackStackImmediate()
        } else {
            super.onBackPressed()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The payment dialog shown in setLoadingState uses this same key, so its result arrives
        // here.
        setFragmentResultListener(SELECT_PAYMENT_REQUEST_KEY, PaymentMethodResultListener(this, 14) as (String, Bundle) -> Unit)
    }

    override fun setLoadingState(isLoading: Boolean) {
        // The B2B payment prompt is considered only after loading finished and while b2bChecked is
        // false.
        if (!isLoading && !b2bChecked) {
            val settings = viewModelDelegate.value.settingsProvider
            // All three are needed: a logged-in user, B2B support of the international product
            // (the scope InternationalTicketOffer prices), and the stored KEY_HAS_B2B flag.
            if (settings.isLoggedIn() && ProductType.INTERNATIONAL.b2bSupport &&
                settings.prefs.getBoolean("KEY_HAS_B2B", false)
            ) {
                val dialog = PaymentMethodSelection.Target.create(SELECT_PAYMENT_REQUEST_KEY, false, false)
                dialog.requireArguments().putSerializable("ARG_PAYMENT_METHOD_SCOPE", ProductType.INTERNATIONAL)
                showDialog(dialog, PaymentMethodSelection.Target.getFragmentTag())
                // Returning here keeps prebooking from being added while the dialog is open.
                return
            }
        }
        // Added over android.R.id.content, so it covers the whole content area.
        addFragment(PrebookingFragment(), FragmentTags.PREBOOKING, containerId = android.R.id.content)
    }

    override fun onOfferLoaded() {
        // The leg's chosen variant goes to the flow (its checkout prices and prebooks the flow's
        // selected offers); before the traveller picks one there is no step to open.
        val variant = ticketingViewModel.ticketVariant.value ?: return
        @Suppress("UNCHECKED_CAST")
        (getStepViewModel().selectedTicketOffers as MutableMap<TicketTripType, Any?>)[tripType] = variant
        // The separate reservation step of international offers (the national flow has none).
        val setupFragmentParent = InternationalReservationFragment()
        addFragment(setupFragmentParent, InternationalReservationFragment.CLASS_NAME, containerId = android.R.id.content)
    }

    override fun onOfferRefreshed() {
        when (getStepViewModel().getScenario()) {
            Scenario.TIMETABLE -> {
                // requireNotNull throws IllegalStateException if no input data has been set yet.
                val connection = requireNotNull(getStepViewModel().requireInputData())
                val input = connection.connectionStops
                val dateTime = requireNotNull(getStepViewModel().requireInputData().outwardsDateTime)
                val departureMode = SearchTimeMode.DEPART_AT
                val fragment: Fragment = TimetableFragment()
                val bundle = Bundle()
                bundle.putParcelable("ARG_INPUT_FOR_CONNECTION", input)
                bundle.putSerializable("ARG_TIMETABLE_TYPE", departureMode)
                bundle.putSerializable("ARG_DATETIME", dateTime)
                fragment.arguments = bundle
                addFragment(fragment, TimetableFragment.TAG, containerId = android.R.id.content)
            }
            Scenario.EXPLORE -> {
                val tripType = TicketTripType.BACKWARDS
                val bundle = Bundle()
                bundle.putSerializable("ARG_TRIP_TYPE", tripType)
                val fragment: Fragment = ConnectionOffersFragment()
                fragment.arguments = bundle
                addFragment(fragment, TripTypeTags.forTripType(tripType), containerId = android.R.id.content)
            }
            else -> {
                // Any scenario other than TIMETABLE or EXPLORE throws.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * The step-by-step flow's shared view model, the one the parent scopes.
     */
    fun getStepViewModel(): TicketPurchaseViewModel = offerViewModel

    override val subtitleResId: Int get() {
        return titleResId
    }

    /**
     * The factory DependencyProvider's default kind (this fragment's viewModels factory) hands
     * out: the international offers of this leg, over the travel class and trip type of the
     * arguments, the travel day of the leg's connection and the step-by-step flow's travelers and
     * purchase session.
     */
    fun getViewModel(): ViewModelProvider.Factory = viewModelFactory {
        initializer {
            val ctx = requireContext()
            val stepViewModel = getStepViewModel()
            // Only a RETURN step maps to BACKWARDS; every other step maps to OUTWARDS.
            val connectionTripType = if (stepViewModel.flowStep.value == ConnectionDirection.RETURN) {
                TicketTripType.BACKWARDS
            } else {
                TicketTripType.OUTWARDS
            }
            // The travel day stays null when there is no connection data for this trip type.
            val travelDay = ((stepViewModel.connectionData[connectionTripType] as StateFlow<*>).value as ConnectionData?)?.travelDay
            InternationalTicketOffer(
                travelClass,
                tripType,
                TravelerDatabase.getInstance(ctx),
                TicketRepository(ctx, "Coupons"),
                ApiClient.getInstance(ctx),
                Cache.getInstance(ctx),
                Analytics.getInstance(ctx),
                AppPreferences.getInstance(ctx),
                travelDay,
                stepViewModel.requireInputData().travelers,
                stepViewModel.purchaseSessionId,
                stepViewModel.getScenario(),
                createSavedStateHandle(),
            ).also { it.offerCatalogue = stepViewModel.getCatalogue(tripType) }
        }
    }

    companion object {
        @JvmField
        val CLASS_NAME: String = StepByStepTicketingFragment::class.java.canonicalName!!

        @JvmField
        val RESULT_KEY: String = StepByStepTicketingFragment::class.java.canonicalName!!.plus(".RETURN")

        @JvmField
        val TAG: String = CLASS_NAME

        /** The tag of the outward leg's fragment (TicketUtils2.tripTypeTag; the return leg's is RESULT_KEY). */
        @JvmField
        val OUTWARDS_TAG: String = CLASS_NAME.plus(".OUTWARDS")

        @JvmField
        val SELECT_PAYMENT_REQUEST_KEY: String = CLASS_NAME.plus(".REQUEST_KEY_SELECT_PAYMENT_METHOD_FOR_CHECKOUT")
    }
}
