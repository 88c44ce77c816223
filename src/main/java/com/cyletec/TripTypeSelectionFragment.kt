/*
 * Shows the trip offer selection for the outward trip type as a child fragment, and exposes one
 * lazily created view model under two types. initViews builds the child with its trip type
 * argument and hands it to BaseBindingFragment.addFragmentIfAbsent under the tag TripTypeTags
 * gives for that type, and onViewCreated sets the summary view to show no seat reservation.
 */
package com.cyletec

import com.cyletec.ExploreTicketingPresenter as ExploreViewModel
import com.cyletec.DependencyProvider as TripFactoryProducer
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import androidx.lifecycle.ViewModel

class TripTypeSelectionFragment : ExploreContainerFragment() {

    /**
     * Created on the first read of value, so getViewModelBase and getViewModel both return this
     * one instance.
     */
    private val viewModelDelegate: Lazy<TripTypeSelectionViewModel> =
        viewModels<TripTypeSelectionViewModel>(factoryProducer = TripFactoryProducer(this, 8))

    companion object {
        const val DEFAULT_INDEX = 0

        init {
            TripTypeSelectionFragment::class.java.canonicalName!!
        }
    }

    override fun initViews() {
        val defaultType = TicketTripType.OUTWARDS
        val outwardFragment = TripOfferSelectionFragment()

        outwardFragment.arguments = Bundle().apply {
            putSerializable("ARG_TRIP_TYPE", defaultType)
        }

        val tag = ExploreConnectionOverviewFragment.CLASS_NAME
        val frag = outwardFragment
        val tag2 = TripTypeTags.tagFor(defaultType)
        val fm = childFragmentManager
        val containerId = android.R.id.content

        BaseBindingFragment.addFragmentIfAbsent(frag, tag2, true, fm, containerId)
    }

    override fun getViewModelBase(): ViewModel {
        return viewModelDelegate.value
    }

    /**
     * Returns the same instance typed as the presenter, which compiles only because
     * TripTypeSelectionViewModel is one.
     */
    override fun getViewModel(): ExploreViewModel {
        val base = viewModelDelegate.value
        return base
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val binding = viewBinding as FragmentBinding
        binding.summaryView.setHasSeatReservation(false)
    }
}
