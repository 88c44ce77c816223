/*
 * Shows a summary list of ticket offers inside a parent fragment that owns the offer view model
 * and the navigation. Each non-null ticket variant from the parent model is passed to this
 * fragment's own view model, together with the parent's purchase state, unavailable reservation
 * items and trip information. That view model's result replaces the adapter's items and sets the
 * divider range. On start the parent's title and interlock setup are updated, and each resume
 * reports a tracking screen picked from the trip-type argument.
 */
package com.cyletec
import com.cyletec.RoundedBackgroundDecoration as BackgroundDecoration

import com.cyletec.LifecycleCollector.collectLatest as collectLatestWithLifecycle
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.views.interlock.InterlockableRecyclerView
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel
import kotlinx.coroutines.flow.filterNotNull

class TicketOffersSummationFragment : BaseBindingFragment<TicketOffersSummationBinding>(R.layout.fragment_ticket_offers_summation) {

	private val offersListener = TicketInfoPresenter(this)
	val viewModel by viewModels<TicketOffersSummationViewModel>()
	/**
	 * Taken lazily from the parent fragment's ViewModelProvider, so this fragment shares the
	 * parent's instance; the first use throws if there is no parent fragment.
	 */
	private val parentViewModel by lazy {
		ViewModelProvider(requireParentFragment())[TicketOffersViewModel::class.java]
	}
	private val tracker by lazy { Tracker.getInstance(requireContext()) }
	/**
	 * Computed from the arguments on each read. requireArguments throws when there are no
	 * arguments, and a missing trip type gives the generic screen.
	 */
	val trackingScreen: TrackingScreen
		get() {
			val arguments = requireArguments()
			// The typed getSerializable overload is used from API 33, and the deprecated cast on
			// older versions.
			val tripType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				arguments.getSerializable("ARG_TRIP_TYPE", TicketTripType::class.java)
			} else {
				@Suppress("DEPRECATION")
				arguments.getSerializable("ARG_TRIP_TYPE") as TicketTripType?
			}
			return when (tripType) {
				TicketTripType.OUTWARDS -> {
					TrackingScreen("Hinfahrt Billettdetails")
				}
				TicketTripType.BACKWARDS -> {
					TrackingScreen("Rückfahrt Billettdetails")
				}
				null -> {
					TrackingScreen("Billettdetails")
				}
			}
		}

	override fun createBinding(view: View): TicketOffersSummationBinding {
		val layout = view as FrameLayout
		val offerSummationList = R.id.offerSummationList
		val list = ViewBindings.findChildViewById<InterlockableRecyclerView>(view, offerSummationList)
		if (list != null) {
			// The root FrameLayout fills both the root slot and the first view slot of the
			// binding.
			return TicketOffersSummationBinding(layout, layout, list)
		}
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(offerSummationList))
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// transportHint
		val transportHintTrackingScreen = TrackingScreen("Information Billettdetails", true)
		setFragmentResultListener("$REQUEST_KEY_PREFIX.REQUEST_KEY_TRANSPORT_HINT_DIALOG") { requestKey, bundle ->
			TransportHintDialogs.handleDialogResult(requireContext(), transportHintTrackingScreen, requestKey, bundle)
		}
	}

	override fun onResume() {
		super.onResume()
		// Tracked on every resume, so returning to this screen reports it again.
		tracker.trackScreenTransition(trackingScreen, null)
	}

	override fun onStart() {
		super.onStart()
		parentViewModel.pendingResult.value = true
		// Throws ClassCastException if the parent does not implement TicketOffersNavigation.
		val navigation = requireParentFragment() as TicketOffersNavigation
		navigation.setTitle(getString(R.string.ticket_purchase_summation_details_title))
		navigation.createInterlockConfig(
			binding.offerSummationList,
			-resources.getDimensionPixelSize(R.dimen.dp8),
			0,
		)
	}

	override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
		super.onViewCreated(v, savedInstanceState)
		// The adapter starts with the parent's unavailable reservation items, or none when that
		// value is null.
		val adapter = SummationAdapter(parentViewModel.getUnavailableReservationItems() ?: emptyList(), offersListener)
		binding.offerSummationList.adapter = adapter
		binding.offerSummationList.addItemDecoration(
			BackgroundDecoration(requireContext()),
		)

		val sectionDecoration = SectionDividerDecoration(R.drawable.divider_recyclerview_cloud_or_iron_horizontal_padded_left_16dp)
		binding.offerSummationList.addItemDecoration(sectionDecoration)

		// The rows are rebuilt from the offer view model's variant, as PurchaseConfirmationFragment3 builds them.
		LifecycleCollector.collect(viewLifecycleOwner, parentViewModel.ticketVariant.filterNotNull(), null) { variant ->
			viewModel.finishLoading(
				variant,
				parentViewModel.purchaseFromNowState.value,
				parentViewModel.getUnavailableReservationItems() ?: emptyList(),
				parentViewModel.buildTripInformation(),
			)
		}

		// Each result pair holds the offers and the failed items; the divider range ends at 1 when
		// anything failed, and at 0 otherwise.
		collectLatestWithLifecycle(viewLifecycleOwner, viewModel.ticketOfferToSummationResult.filterNotNull(), null) { (offers, failed) ->
			adapter.replaceItems(offers)
			sectionDecoration.setRangeEnd(binding.offerSummationList, if (failed.isNotEmpty()) 1 else 0)
		}
	}

	companion object {
		@JvmField
		val REQUEST_KEY_PREFIX: String = TicketOffersSummationFragment::class.java.canonicalName

		@JvmField
		val keyPrefix: String = REQUEST_KEY_PREFIX
	}
}
