package com.cyletec

/**
 * Stand-in written from its callers (StepByStepTicketingFragment, TimetableWithMapFragment): the
 * fragment-manager tags the screens add their child screens under.
 */
object FragmentTags {
    @JvmField
    val PREBOOKING: String = PrebookingFragment::class.java.canonicalName!!

    const val CONNECTIONS: String = "ConnectionsFragment"
}
