/*
 * Hosts the trip-offer selection for the outward trip type inside an explore container. It sets
 * the trip type in the child's arguments and adds the child to childFragmentManager under a tag
 * per trip type. A single view model, built by a DependencyProvider of kind 6, is returned by both
 * getters.
 */
package com.cyletec

import com.cyletec.ExploreTicketingPresenter as ExploreViewModel
import com.cyletec.DependencyProvider as ViewModelFactoryProducer
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TicketTripTypeFragment : ExploreContainerFragment() {

    /**
     * The provider's result is cast to ViewModelProvider.Factory. Any other type throws
     * ClassCastException on first access.
     */
    private val viewModel by viewModels<InternationalTicketingState> { ViewModelFactoryProducer(this, 6).invoke() as ViewModelProvider.Factory }

    override fun initViews() {
        val tripType = TicketTripType.OUTWARDS
        val fragment: Fragment = TripOfferSelectionFragment()
        val bundle = Bundle()
        bundle.putSerializable("ARG_TRIP_TYPE", tripType)
        fragment.arguments = bundle
        // The tag from TripTypeTags.tagFor identifies the child inside android.R.id.content.
        BaseBindingFragment.addFragmentIfAbsent(
            fragment,
            TripTypeTags.tagFor(tripType),
            true,
            childFragmentManager,
            android.R.id.content
        )
    }

    /**
     * Both getters return the same instance, typed differently for their callers.
     */
    override fun getViewModel(): ExploreViewModel = viewModel

    override fun getViewModelBase(): ViewModel = viewModel

    companion object {
        const val REQUEST_CODE_UNUSED = 0

        init {
            TicketTripTypeFragment::class.java.canonicalName!!
        }
    }
}
