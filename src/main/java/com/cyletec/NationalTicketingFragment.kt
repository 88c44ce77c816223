/*
 * Shows national ticket offers for one trip leg and passes the user's choices back into the shared
 * offer flow. Its view model is built lazily through a factory that hands a saved-state handle to
 * createPresenter, which reads the trip id from the fragment arguments and wires in app-wide
 * services. onCreate pushes the traveler counts into that view model. Base-class callbacks then
 * drive navigation: a loading state copies selections into offerViewModel's reservation data and
 * opens the subtitle dialog, a loaded offer stores the leg's variant, and a refresh opens offer
 * selection for the backward leg.
 */
package com.cyletec
import ch.sbb.mobile.android.vnext.main.plan.ticketing.NetworkStatus
import com.cyletec.collectWhenStarted as observe
import com.cyletec.BundleUtils as BundleReader

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.model.AreaType
import ch.sbb.mobile.android.vnext.common.model.BerthType
import ch.sbb.mobile.android.vnext.common.model.SeatType
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ReservationData
import ch.sbb.mobile.android.vnext.main.plan.ticketing.OfferType
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel

class NationalTicketingFragment: BaseTicketOfferFragment<ExploreNationalOffersFragment>() {
    companion object {
        @JvmField
        val CLASS_NAME: String = NationalTicketingFragment::class.java.canonicalName!!
        @JvmField
        val RETURN_KEY = "${CLASS_NAME}.RETURN"
    }

    /**
     * The factory runs on first access and calls requireContext and requireArguments, so this
     * property must not be read before the fragment is attached and has arguments.
     */
    val viewModel: ExploreNationalOffersFragment by viewModels {
        viewModelFactory { initializer { createPresenter(createSavedStateHandle()) } }
    }

    /**
     * The base class sees the same instance as viewModel, so both names share one state.
     */
    override val ticketingViewModel: TicketOffersViewModel
        get() = viewModel

    override val subtitleResId: Int = R.string.national_loading_offers_subtitle

    override fun onBackPressed(): Boolean {
        // Back first pops this fragment's own child stack, and popBackStackImmediate reports
        // whether anything was popped. The base class handles back only when that stack is empty.
        return if (childFragmentManager.backStackEntryCount >= 1) {
            childFragmentManager.popBackStackImmediate()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        val inputData = offerViewModel.requireInputData()
        // Travelers, dogs and bikes from the shared input reach the view model before any view
        // exists, so offers load with the right counts.
        viewModel.setTravelers(inputData.travelers, inputData.dogs, inputData.bikes)
    }

    override fun onViewCreated(view: View, inState: Bundle?) {
        super.onViewCreated(view, inState)
        // The collector body is empty, so this only keeps currentSelection collected while the
        // view is started; nothing here reacts to its values.
        viewLifecycleOwner.observe(viewModel.currentSelection, null) {}
    }

    override fun setLoadingState(complexLayout: Boolean) {
        // Each selection token becomes one ReservationData with any seat, area and berth type, and
        // toSet drops duplicate places. Two tokens give two entries, and a null selection gives
        // none.
        val reservations =
            viewModel.buildSelections()?.map { token ->
                ReservationData(
                    token.reservationItemToken, true,
                    SeatType.ANY,
                    AreaType.ANY,
                    BerthType.ANY,
                    token.places.toSet()
                )
            } ?: emptyList()
        val offerModel = offerViewModel
        // Clearing before addAll replaces the earlier reservations instead of appending, so
        // repeated loading states never duplicate entries.
        offerModel.reservationData.clear()
        offerModel.reservationData.addAll(reservations)
        replaceWithTransitions(
            PrebookingSubtitleDialog(),
            CheckoutPaymentFragment.canonicalClassName,
            containerId = android.R.id.content
        )
    }

    override fun onOfferLoaded() {
        // The leg's chosen variant goes to the flow (its checkout prebooks the flow's selected
        // offers); national tickets have no separate reservations step to open.
        val variant = ticketingViewModel.ticketVariant.value ?: return
        // The cast lets this code write into a map that is typed read-only. Writing under tripType
        // overwrites any earlier variant for the same leg, and a null variant returns early
        // without storing anything.
        @Suppress("UNCHECKED_CAST")
        (offerViewModel.selectedTicketOffers as MutableMap<TicketTripType, Any?>)[tripType] = variant
    }

    override fun onOfferRefreshed() {
        // The backward leg is always opened here, whatever this fragment's own trip type is, and
        // its tag comes from TripTypeTags for that type.
        val tripType = TicketTripType.BACKWARDS
        val tripOfferSelectionFragment = TripOfferSelectionFragment()
        val args = Bundle()
        args.putSerializable("ARG_TRIP_TYPE", tripType)
        tripOfferSelectionFragment.arguments = args
        replaceWithTransitions(
            tripOfferSelectionFragment,
            TripTypeTags.tagFor(tripType),
            containerId = android.R.id.content
        )
    }

    fun createPresenter(savedStateHandle: SavedStateHandle): ExploreNationalOffersFragment {
        val context = requireContext()
        with(requireArguments()) {
            // this crashes if arguments are NULL
            val appId = BundleReader.requireString("ARG_TRIP_APP_ID", this)

            // travelClass and tripType come from the base class, and purchaseSessionId ties this
            // view model to the shared purchase session.
            return ExploreNationalOffersFragment(
                OfferType.Connection(appId, true, true),
                travelClass,
                tripType,
                AccountManager.getInstance(context),
                TravelerDatabase.getInstance(context),
                TicketRepository(context, "Coupons"),
                ApiClient.getInstance(context),
                TicketConfigRepository(1, context),
                Cache.getInstance(context),
                NetworkStatus(context),
                Analytics.getInstance(context),
                SwissPassManager.getInstance(context),
                AppPreferences.getInstance(context),
                offerViewModel.purchaseSessionId,
                savedStateHandle
            )
        }
    }

    /**
     * This must name the same type that viewModel builds, so the base class resolves a matching
     * class.
     */
    override fun getViewModelClass(): Class<ExploreNationalOffersFragment> {
        return ExploreNationalOffersFragment::class.java
    }
}
