package com.cyletec

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Stand-in written from its caller (EasyRideTicketFragment2): the pager adapter of the stored travel
 * tickets, one EasyRideTicketFragment per travel token id in [items]; the caller fills the list and
 * dispatches the changes. A page keeps its fragment while its id stays in the list.
 */
class EasyRideTicketAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    val items: MutableList<String> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = items.any { it.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val fragment = EasyRideTicketFragment()
        val args = Bundle()
        args.putString("ARG_TRAVEL_TOKEN_ID", items[position])
        fragment.arguments = args
        return fragment
    }
}
