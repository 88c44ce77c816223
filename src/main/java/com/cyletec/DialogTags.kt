package com.cyletec

/**
 * Stand-in written from its callers (PersonalDataFragment, CoroutineBlock, TicketOffersFragment,
 * TravelerDetailFragment2, CommuteTripLoader, TravelcardResultListener, ViewStateHandler): the
 * fragment-manager tags the screens show their dialogs under.
 */
object DialogTags {
    @JvmField
    val TAG: String = SimpleDialogFragment.TAG

    @JvmField
    val SIMPLE_DIALOG: String = SimpleDialogFragment.TAG

    @JvmField
    val ALERT_DIALOG: String = SimpleDialogFragment.TAG

    @JvmField
    val ERROR_DIALOG: String = ErrorDialogFragment.TAG

    @JvmField
    val ERROR: String = ErrorDialogFragment.TAG

    @JvmField
    val TRAVEL_DATE: String = TravelDatePickerDialog::class.java.canonicalName!!
}
