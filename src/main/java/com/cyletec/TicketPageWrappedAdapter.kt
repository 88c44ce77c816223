package com.cyletec

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ch.sbb.mobile.android.vnext.common.dto.TicketDto

/**
 * The pages of [TicketCarouselFragment]: one ticket fragment per ticket, the native ticket where
 * the ticket has a native representation, the external ticket where it has an external one, else
 * the web ticket. Both read the ticket from
 * ARG_TICKET and raise the screen brightness when [maxBrightness] is set. A page keeps its
 * fragment while its ticket stays in the list.
 */
class TicketPageWrappedAdapter(fragment: Fragment, private val maxBrightness: Boolean) : FragmentStateAdapter(fragment) {

    private val tickets: MutableList<TicketDto> = ArrayList()

    /** Replaces the pages with [list], then runs [onCommitted]. */
    fun submitList(list: List<TicketDto>, onCommitted: () -> Unit) {
        tickets.clear()
        tickets.addAll(list)
        notifyDataSetChanged()
        onCommitted()
    }

    override fun getItemCount(): Int = tickets.size

    override fun getItemId(position: Int): Long = tickets[position].ticketId.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = tickets.any { it.ticketId.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val ticket = tickets[position]
        val fragment: Fragment = when {
            ticket.hasNativeRepresentation -> NativeTicketFragment()
            ticket.representations.externalTicket != null -> ExternalTicketFragment()
            else -> WebTicketFragment()
        }
        fragment.arguments = Bundle().apply {
            putParcelable("ARG_TICKET", ticket)
            // The external ticket reads its stored ticket by id (DependencyProvider kind 10).
            putString("ARG_TICKET_ID", ticket.ticketId)
            putBoolean("ARG_MAX_BRIGHTNESS", maxBrightness)
        }
        return fragment
    }
}
