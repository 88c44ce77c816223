package com.cyletec
import ch.sbb.mobile.android.vnext.R.id as IdRes
import kotlinx.coroutines.flow.StateFlow
import androidx.core.os.bundleOf
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType

import android.os.Bundle
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar

import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.layout as LayoutRes
class TimetableInternationalContainerFragment :
    BaseBindingFragment<ToolbarBinding>(LayoutRes.fragment_timetable_international_container) {
    companion object {
        val CLASS_NAME: String = TimetableInternationalContainerFragment::class.java.canonicalName

        /** The tag the container is added under (the opener, CaseLambda, reads it). */
        @JvmField
        val tag: String = CLASS_NAME

        const val ARG_TRIP_ID = "ARG_TRIP_ID"
        const val ARG_NAVIGATION_ENABLED = "ARG_NAVIGATION_ENABLED"
    }

    /**
     * The session of this international purchase: the saved trip of the arguments (its outward
     * leg loads at once), over the app's services; the catalogue file is named after the
     * container.
     */
    val viewModel by viewModels<InternationalTimetableSession> {
        viewModelFactory {
            initializer {
                val context = requireContext()
                val arguments = requireArguments()
                InternationalTimetableSession(
                    requireNotNull(arguments.getString(ARG_TRIP_ID)),
                    arguments.getBoolean(ARG_NAVIGATION_ENABLED),
                    TicketConfigRepository(1, context),
                    PaymentRequest.KEY.getInstance(context),
                    ApiClient.getInstance(context),
                    Cache.getInstance(context),
                    Analytics.getInstance(context),
                    CLASS_NAME,
                    context,
                    createSavedStateHandle(),
                )
            }
        }
    }

    fun getFragmentViewModel() = viewModel

    /**
     * The steps added in this container (the offers, reservation and checkout of a leg) look the
     * flow's view model up under its base class (BaseTicketOfferFragment.offerViewModel): they get
     * this container's session.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultFactory = super.defaultViewModelProviderFactory
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                    if (modelClass == TicketPurchaseViewModel::class.java) viewModel as T else defaultFactory.create(modelClass, extras)
            }
        }

    /**
     * The offers of the leg whose connection was chosen (AlternativeConnectionsFragment), in the
     * travel class last used, over the connection overview.
     */
    fun showOffers(tripType: TicketTripType) {
        val fragment = TicketUtils2.newTripFragment(tripType, Analytics.getInstance(requireContext()).travelClass)
        BaseBindingFragment.addFragment(fragment, TicketUtils2.tripTypeTag(tripType), true, childFragmentManager, android.R.id.content)
    }

    val toolbarEnabled: Boolean = true

    // Looks up every view the layout must contain and fails on the first one that is missing.
    override fun createBinding(view: View): ToolbarBinding {
        // id always holds the view being looked up, so the failure at the end names the first one
        // that is missing.
        var id = android.R.id.content
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, android.R.id.content) != null) {
            id = IdRes.toolbar
            val toolbar = ViewBindings.findChildViewById<SbbToolbar>(view, id)
            if (toolbar != null) {
                id = IdRes.underlapToolbarSpace
                if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                    return ToolbarBinding(view as ConstraintLayout, toolbar)
                }
            }
        }
        Failures.missingView("Missing required view with ID: " + view.resources.getResourceName(id))
        // The report above names the missing view; no binding can be returned without it.
        throw NullPointerException()
    }

    override fun setAuthState(authState: AuthState) {
        // Auth changes are ignored while the step is TRAVELLERS.
        if (viewModel.flowStep.value != ConnectionDirection.TRAVELLERS) {
            childFragmentManager.popBackStack(TimetableInternationalInputFragment.CLASS_NAME_PREFIX, 0)
            super.setAuthState(authState)
        }
    }

    override fun onBackPressed(): Boolean {
        return tryPopChildFragment(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // creates the view model before the fragment state is restored
        viewModel
        super.onCreate(savedInstanceState)
        // The input fragment is added only on first creation. After a restore, the child manager
        // already holds it, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            BaseBindingFragment.addFragmentIfAbsent(
                TimetableInternationalInputFragment(),
                TimetableInternationalInputFragment.CLASS_NAME_PREFIX,
                true,
                childFragmentManager,
                android.R.id.content,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's visibility depends only on the step.
        @Suppress("UNCHECKED_CAST")
        val stepState = viewModel.flowStep as StateFlow<ConnectionDirection>
        whenStarted(viewLifecycleOwner, stepState, null) { step ->
            binding.toolbar.visibleIf { step != ConnectionDirection.TRAVELLERS }
        }
        // The step navigation: a connection step opens the connection overview of its trip type.
        whenStarted(viewLifecycleOwner, stepState, null) { step -> navigate(step) }
        // The input's continue marks the travelers step done: the flow moves on to the outward
        // connections (the navigation above opens their overview), the flag cleared for the next one.
        @Suppress("UNCHECKED_CAST")
        whenStarted(viewLifecycleOwner, viewModel.stepFlag as StateFlow<Boolean>, null) { done ->
            if (done && stepState.value == ConnectionDirection.TRAVELLERS) viewModel.setFlowStep(ConnectionDirection.OUTBOUND, false)
        }
    }

    /**
     * Opens the connection overview (AlternativeConnectionsFragment) for the outward or return step,
     * on the back stack under the trip type's tag that its back press pops (an overview already there
     * under that tag is not added again).
     */
    private fun navigate(step: ConnectionDirection) {
        val tripType = when (step) {
            ConnectionDirection.OUTBOUND -> TicketTripType.OUTWARDS
            ConnectionDirection.RETURN -> TicketTripType.BACKWARDS
            else -> return
        }
        val fragment = AlternativeConnectionsFragment()
        fragment.arguments = bundleOf("ARG_TRIP_TYPE" to tripType)
        BaseBindingFragment.addFragmentIfAbsent(fragment, TripTypeTags.tagFor(tripType), true, childFragmentManager, android.R.id.content)
    }
}

private fun <T> whenStarted(
    owner: androidx.lifecycle.LifecycleOwner,
    flow: kotlinx.coroutines.flow.Flow<T>,
    context: kotlin.coroutines.CoroutineContext?,
    action: suspend (T) -> Unit
): kotlinx.coroutines.Job = collectWhenStarted(owner, flow, context, action)
