/*
 * An exception that passes TicketOptionsHeaderData along to whichever code catches it.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOptionsHeaderData

class NoAboSetException(val ticketOptionsHeaderData: TicketOptionsHeaderData) : Exception()
