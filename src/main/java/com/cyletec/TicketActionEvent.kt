package com.cyletec

/**
 * A ticket action the ticket carousel forwards to its view model once the matching dialog has
 * answered: the options dialog, the error dialog's action, or a requested refund.
 */
sealed interface TicketActionEvent {
    object Options : TicketActionEvent

    object ErrorAction : TicketActionEvent

    object RefundRequested : TicketActionEvent
}
