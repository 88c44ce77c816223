package com.cyletec
import com.cyletec.collectWhenStarted as collectFlow

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.screens.ExpiredTicketListScreen

/**
 * The expired tab of [TicketsAndTravelcardsFragment]: the tickets of the expired groups, newest
 * first. The list comes from the parent's [TicketsViewModel], so both tabs share one store.
 */
class ExpiredTicketListFragment :
  BaseBindingFragment<FragmentExpiredTicketListBinding>(R.layout.fragment_expired_ticket_list),
  TicketsListener {

  companion object {
    @JvmStatic
    fun newInstance(): ExpiredTicketListFragment = ExpiredTicketListFragment()
  }

  private val ticketViewModel: TicketsViewModel
    get() = (requireParentFragment() as TicketsAndTravelcardsFragment).viewModelLazy.value as TicketsViewModel

  override fun createBinding(view: View): FragmentExpiredTicketListBinding? {
    val id = R.id.ticketsAndAbosRecyclerView
    val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?
    if (recyclerView != null) {
      return FragmentExpiredTicketListBinding(view as FrameLayout, recyclerView)
    }
    ErrorReporter2.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
    return null
  }

  override fun onResume() {
    super.onResume()
    Tracker.getInstance(requireContext()).trackScreenTransition(ExpiredTicketListScreen, null)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val adapter = TicketingListAdapter(this as TicketsListener)
    val recyclerView = binding!!.recyclerView
    recyclerView.adapter = adapter
    recyclerView.addItemDecoration(SpacingItemDecoration(0, null, null))
    viewLifecycleOwner.collectFlow(ticketViewModel.expiredTickets, null) { items -> adapter.submitList(items) }
  }

  /**
   * A ticket row opens as on the valid tab: the group info when [showGroupInfo] is set, otherwise
   * the group's tickets.
   */
  override fun onTicketGroupClicked(groupId: String, showGroupInfo: Boolean) {
    if (showGroupInfo) {
      val fragment = TicketGroupInfoFragment()
      fragment.arguments = Bundle().apply { putString("ARG_GROUP_ID", groupId) }
      replaceInParentFragment(fragment, TicketGroupInfoFragment.TAG)
      return
    }
    replaceInParentFragment(TicketCarouselFactory.newInstance(groupId, null), TicketCarouselFragment.TAG_PREFIX)
  }

  override fun onEasyRideTicketClicked() {
    replaceInParentFragment(EasyRideTicketFragment2(), EasyRideTicketFragment2.TAG)
  }

  /** The EasyRide history row opens the history by day. */
  override fun onEasyRideHistoryClicked() {
    replaceInParentFragment(EasyRideDailyHistoryFragment(), EasyRideDailyHistoryFragment.canonicalName)
  }

  // The expired list holds ticket rows only: its items carry none of the travelcard actions.
  override fun onDeleteAllPasses(str: String) {}

  override fun onAddFareNetworkAbo() {}

  override fun onDeleteInternationalTravelCard(l: Long?, str: String, str2: String) {}

  override fun onDeleteFareNetworkAbo(j: Long, str: String) {}

  override fun onAddInternationalAbo() {}

  override fun onSwissPassAboClicked(str: String, str2: String) {}
}
