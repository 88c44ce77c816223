/*
 * Lists valid tickets and travel cards under a SwissPass header, with pull-to-refresh.
 * TicketsViewModel supplies the list, error events, selection and ticket lookup, while
 * SwissPassViewModel supplies the header state. Both come from viewModels, with owners and
 * factories taken from TabActionHandler indices. onCreate registers the result keys, and
 * onViewCreated wires the adapter, header and collectors. onResume refreshes SwissPass data,
 * tracks the screen and opens the carousel for a pending ticket detail request.
 */
package com.cyletec
import com.cyletec.collectWhenStarted as collectFlow

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.UiError
import ch.sbb.mobile.android.vnext.common.swisspass.SwissPassViewModel
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout
import ch.sbb.mobile.android.vnext.common.views.interlock.InterlockableRecyclerView
import ch.sbb.mobile.android.vnext.main.MainActivity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.combine
import ch.sbb.mobile.android.vnext.main.ticketsandtravelcards.views.SwissPassHeaderView
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import androidx.viewbinding.ViewBindings
/**
 *
 * Fragment that lists the valid tickets and travel cards
 *
 */
class ValidTicketListFragment : BaseBindingFragment<FragmentValidTicketListBinding>(R.layout.fragment_valid_ticket_list), BackPressHandler,
    TitleHost {
    /**
     * Request codes and extras are the canonical class name followed by a suffix with no
     * separator. The three KEY_ values are plain strings without that prefix.
     */
    companion object {
        @JvmStatic
        fun newInstance(): ValidTicketListFragment = ValidTicketListFragment()

        @JvmField
        val EDIT_SWISSPASS_ABO_REQUEST_CODE = ValidTicketListFragment::class.java.canonicalName!! + "REQUEST_CODE_EDIT_SWISSPASS_ABO"
        @JvmField
        val DELETE_GLOBAL_ABO_REQUEST_CODE = ValidTicketListFragment::class.java.canonicalName!! + "REQUEST_CODE_DELETE_GLOBAL_ABO"
        @JvmField
        val ADD_FARENETWORK_ABO_REQUEST_CODE = ValidTicketListFragment::class.java.canonicalName!! + "REQUEST_CODE_ADD_FARENETWORK_ABO"
        @JvmField
        val DELETE_FARENETWORK_ABO_REQUEST_CODE = ValidTicketListFragment::class.java.canonicalName!! + "REQUEST_CODE_DELETE_FARENETWORK_ABO"
        @JvmField
        val EXTRA_TRAVELCARD_ID = ValidTicketListFragment::class.java.canonicalName!! + "EXTRA_TRAVELCARD_ID"
        @JvmField
        val EXTRA_SWISSPASS_ABO_ID = ValidTicketListFragment::class.java.canonicalName!! + "EXTRA_SWISSPASS_ABO_ID"
        @JvmField
        val ADD_INTERNATIONAL_ABO_REQUEST_CODE =  ValidTicketListFragment::class.java.canonicalName!! + "REQUEST_CODE_ADD_INTERNATIONAL_ABO"
        @JvmField
        val REPLACE_INTERNATIONAL_ABO_REQUEST_CODE =  ValidTicketListFragment::class.java.canonicalName!! + "REQUEST_CODE_REPLACE_INTERNATIONAL_ABO"
        @JvmField
        val DELETE_INTERNATIONAL_ABO_REQUEST_CODE =  ValidTicketListFragment::class.java.canonicalName!! + "REQUEST_CODE_DELETE_INTERNATIONAL_ABO"
        @JvmField
        val KEY_TRAVELCARD_ID = "KEY_TRAVELCARD_ID"
        @JvmField
        val KEY_TRAVELCARD_TYPE = "KEY_TRAVELCARD_TYPE"
        /** The international card's name in the delete dialog's extra bundle. */
        @JvmField
        val KEY_NAME = "KEY_NAME"
        @JvmField
        val ACTIVATE_OEVG_REQUEST_CODE = ValidTicketListFragment::class.java.canonicalName!! + "REQUEST_CODE_ACTIVATE_OEVG"
    }

    /**
     * Each lazy runs its TabActionHandler index only on first read. trackerLazy is read through
     * the tracker getter, which casts its value to Tracker.
     */
    val dialog = lazy(TabActionHandler(this, 7))
    val resultFactory = lazy(TabActionHandler(this, 8))
    val trackerLazy = lazy(TabActionHandler(this, 9))
    val swissPassViewModel: Lazy<SwissPassViewModel> = viewModels(
        factoryProducer = { TabActionHandler(this, 10).invoke() as ViewModelProvider.Factory }
    )
    /**
     * The store owner comes from index 0 and the factory from index 1, so this TicketsViewModel
     * lives in whatever owner index 0 returns, not necessarily this fragment.
     */
    val ticketListViewModel: Lazy<TicketsViewModel> = viewModels(
        ownerProducer = { TabActionHandler(this, 0).invoke() as ViewModelStoreOwner },
        factoryProducer = { TabActionHandler(this, 1).invoke() as ViewModelProvider.Factory }
    )


    /**
     * id holds the last ID tried, so the error names the first missing view. For example, a
     * missing swipeRefreshLayout is reported, and the recycler view is never looked up.
     */
    override fun createBinding(view: View): FragmentValidTicketListBinding? {
        var id = R.id.header
        val header = ViewBindings.findChildViewById(view, id) as SwissPassHeaderView?
        if (header != null) {
            id = R.id.swipeRefreshLayout
            val swipeRefreshWidget = ViewBindings.findChildViewById(view, id) as SbbSwipeRefreshLayout?
            if (swipeRefreshWidget != null) {
                id = R.id.ticketsAndAbosRecyclerView
                val recyclerView = ViewBindings.findChildViewById(view, id) as InterlockableRecyclerView?
                if (recyclerView != null) {
                    return FragmentValidTicketListBinding(view as ConstraintLayout, header, swipeRefreshWidget, recyclerView)
                }
            }
        }
        ErrorReporter2.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }


    /**
     * Writes null straight into the selection state, so its observers see no selection; nothing is
     * reloaded.
     */
    override fun onChildStopped() {
        ticketViewModel.selection.value = null
    }


    /**
     * Only elapsed decides here: 59 minutes leaves the list alone, while 60 minutes or more calls
     * reload(true).
     */
    override fun refreshIfStale(elapsed: Duration, isActive: Boolean) {
        // Reload the list once at least an hour has passed
        if (elapsed >= 1.toDuration(DurationUnit.HOURS)) {
            ticketViewModel.reload(true)
        }
    }


    val tracker: Tracker
        get() {
            return trackerLazy.value as Tracker
        }


    /**
     * Registered once per fragment instance. Delete and replace keys use registerResultListener,
     * while add, edit and activate keys use registerResultCallback below; TicketListResultListener
     * indices 0 to 7 keep the eight handlers apart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerResultListener(DELETE_GLOBAL_ABO_REQUEST_CODE,  TicketListResultListener(this, 0))
        registerResultListener(DELETE_FARENETWORK_ABO_REQUEST_CODE,  TicketListResultListener(this, 1))
        registerResultCallback(ADD_INTERNATIONAL_ABO_REQUEST_CODE,  TicketListResultListener(this, 2))
        registerResultListener(REPLACE_INTERNATIONAL_ABO_REQUEST_CODE,  TicketListResultListener(this, 3))
        registerResultListener(DELETE_INTERNATIONAL_ABO_REQUEST_CODE,  TicketListResultListener(this, 4))
        registerResultCallback(ADD_FARENETWORK_ABO_REQUEST_CODE,  TicketListResultListener(this, 5))
        registerResultCallback(EDIT_SWISSPASS_ABO_REQUEST_CODE,  TicketListResultListener(this, 6))
        registerResultCallback(ACTIVATE_OEVG_REQUEST_CODE,  TicketListResultListener(this, 7))
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, before tracking and before the detail-request collector is set up.
        swissPassViewModel.value.refresh(true)
        tracker.trackScreen(TrackingScreen("Billette & Abos g\u00fcltig"), null)
        // This requires the host to be MainActivity. Any other host makes this cast throw.
        // The ticket a notification asked for (AccountManager.openTicketDetail) is shown in its
        // group's carousel once the stored tickets know it; the request is then cleared.
        val ticketDetailRequest = (requireActivity() as MainActivity).mainViewModel.ticketDetailRequest
        // A new collection is started on every resume. It is bound to the view lifecycle owner,
        // not the fragment.
        // Combined with the list, so a ticket not stored yet is looked up again after the next load.
        val pendingRequest = combine(ticketDetailRequest, ticketViewModel.ticketsList) { request, _ -> request }.filterNotNull()
        // compareAndSet compares by equality with the request seen here. If a newer request has
        // replaced it, this collector drops the old one, and the newer request is handled on its
        // own emission.
        viewLifecycleOwner.collectFlow(pendingRequest, null) { request ->
            val found = ticketViewModel.findTicketGroup(request.ticketId, request.orderItemId) ?: return@collectFlow
            // Only the collector that clears the request opens the carousel (each resume adds one).
            if (!ticketDetailRequest.compareAndSet(request, null)) return@collectFlow
            // A null found.first is passed as an empty string. The carousel replaces content in
            // the parent fragment under TicketCarouselFragment.TAG_PREFIX.
            replaceInParentFragment(
                TicketCarouselFactory.newInstance(found.first ?: "", found.second),
                TicketCarouselFragment.TAG_PREFIX,
            )
        }
    }


    /**
     * The adapter handles item actions through TravelCardActionHandler and gets every ticketsList
     * emission via submitList. attachInterlock links the recycler view to the header and swipe
     * layout, using the tab layout's bottom offset in pixels.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding!!
        val swipeRefreshWidget = viewBinding.swipeRefreshWidget
        swipeRefreshWidget.setOnRefreshListener { ticketViewModel.onRefresh() }
        val itemListener = TravelCardActionHandler(this)
        val adapter = TicketingListAdapter(itemListener)
        val recyclerView = viewBinding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(SpacingItemDecoration(0, null, null))
        recyclerView.attachInterlock(viewBinding.header, swipeRefreshWidget, resources.getDimensionPixelSize(R.dimen.fancy_tablayout_bottom_offset))
        viewLifecycleOwner.collectFlow(ticketViewModel.ticketsList, null) { items -> adapter.submitList(items) }
        // Each event is cast to AppError, so any other type throws. The title and message become a
        // UiError dialog added under ErrorDialogFragment.TAG.
        viewLifecycleOwner.collectFlow(ticketViewModel.events, null) { error ->
            error as AppError
            FragmentUtils.addFragment(
                this,
                ErrorDialogFactory.newErrorDialog(error = UiError(error.title, error.message)),
                ErrorDialogFragment.TAG
            )
        }
        val header = binding!!.header
        // Each header callback builds a fresh TabActionHandler, indices 2 to 6, on every click.
        viewLifecycleOwner.collectFlow(swissPassViewModel.value.viewState, null) { state -> header.setSwissPassViewState(state) }
        header.setOnLoginClickListener({ TabActionHandler(this, 2).invoke() })
        header.setOnAddSwissPassCardListener({ TabActionHandler(this, 3).invoke() })
        header.setOnActivateSwissPassClickListener({ TabActionHandler(this, 4).invoke() })
        header.setOnSwissPassFaqClickListener({ TabActionHandler(this, 5).invoke() })
        header.setOnRefreshClickListener({ TabActionHandler(this, 6).invoke() })
        // (Another version added a page listener to the header's SwissPass pager here
        // (PagerTrackingListener, tracking page changes); it stands in no version and nothing tells
        // what it tracked.)
    }


    /**
     * The first read creates or fetches the view model in the owner from index 0, using the
     * factory from index 1.
     */
    val ticketViewModel: TicketsViewModel
        get() {
            return ticketListViewModel.value
        }

}

// These sheets open beside the parent (registerWithParent) and answer there.
private fun BaseBindingFragment<*>.registerResultCallback(requestKey: String, listener: Function2<String, Bundle, Any?>) {
    // Passes the fragment itself as host to FragmentUtils.setResultListener; the listener receives
    // the request key and the result bundle.
    FragmentUtils.setResultListener(this, requestKey, listener)
}
