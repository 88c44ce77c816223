/*
 * Holds two suspend actions. The first moves a ticket widget to the next or previous ticket. It
 * reads the visible ticket id from preferences, finds its index in the freshly loaded list, stores
 * the neighbour's id and redraws the widget. The second loads a purchase flow for a connection
 * row. It marks the row as loading, loads the flow on the IO dispatcher, then either shows an info
 * dialog or attaches the flow and may continue through the callback.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.R.string as LabelStrings
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.common.model.UiError
import ch.sbb.mobile.android.vnext.featurewidgets.ticket.TicketWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TicketSuspendAction(
    private val ticketId: String?,
) {
    // Moves the ticket widget to the previous or next ticket, depending on the intent action.
    suspend fun runTicketNavigation(
        preferences: WidgetPreferences,
        widgetId: Int,
        widget: TicketWidget,
        dependencies: WidgetDependencyProvider,
        context: Context,
        intent: Intent,
        manager: AppWidgetManager,
    ) {
        val key = WidgetPreferences.widgetKey(WidgetType.TICKET, widgetId)
        // Entries are keyed by widget type and widget id; a widget with no stored entry gives
        // null.
        val id = preferences.getStringMap("KEY_CURRENT_VISIBLE_TICKET")[key] as String?
        val list: List<TicketDto> = widget.loadTickets(dependencies.getWidgetDependencies(), context)
        // An id that is null or no longer in the list falls back to index 0. With three tickets,
        // PREV then does nothing and NEXT shows the ticket at index 1.
        val indexOf = list.indexOfFirst { it.ticketId == id }.let { if (it == -1) 0 else it }
        val lastIndex = list.size - 1
        val isFirst = indexOf == 0
        // Uses >= so an empty list gives lastIndex -1 and counts as both first and last, and
        // neither action indexes into it.
        val isLast = indexOf >= lastIndex

        when (intent.action) {
            "ACTION_PREV" -> {
                if (isFirst) return
                preferences.setCurrentVisibleTicket(widgetId, list[indexOf - 1].ticketId)
                widget.updateWidget(context, manager, widgetId)
            }
            "ACTION_NEXT" -> {
                if (isLast) return
                preferences.setCurrentVisibleTicket(widgetId, list[indexOf + 1].ticketId)
                widget.updateWidget(context, manager, widgetId)
            }
            else -> return
        }
    }

    suspend fun runPurchase(
        adapter: ConnectionOverviewAdapter,
        holder: ConnectionItem,
        interactor: ConnectionOverviewFragment,
        item: ConnectionOverviewCallbacks,
        tripId: Int,
    ) {
        val sourceItem = interactor.viewModel
        val trip: TripDto = sourceItem.getTripById(holder.itemId)

        // Sets the loading state before the network call; the payload lets the row update only its
        // loading indicator.
        holder.interactive = true
        adapter.notifyItemChanged(tripId, Bundle().apply { putBoolean("UPDATE_LOADING", true) })

        // Only the load runs on IO; execution resumes on the caller's dispatcher before the holder
        // and views are touched.
        val flow: PurchaseFlowDto = withContext(Dispatchers.IO) { sourceItem.ticketFlow.load(trip) }
        // Cleared before the branch, so the loading state ends on both the dialog path and the
        // purchase path.
        holder.interactive = false
        if (!flow.isPurchasable) {
            val message = interactor.getString(LabelStrings.label_ticketpurchasenotavailable)
            val serviceError =
                UiError(
                    title = Text(flow.infoTitle),
                    detail = Text(flow.infoDescription),
                    severity = Severity.HINT,
                )
            interactor.showDialog(
                InfoDialogFactory.create(
                    message = "",
                    details = serviceError,
                    secondaryAction = message,
                ),
                tag = InfoDialogFragment.TAG,
            )
            // Rebinds the row without a payload so it redraws after loading was cleared.
            adapter.notifyItemChanged(tripId)
            return
        }

        trip.attachPurchaseFlow(flow)

        // ticketId comes from the constructor and may be null.
        val shouldNavigate =
            sourceItem.applyPurchaseFlow(trip, ticketId, true)

        if (shouldNavigate) {
            // Runs only when applyPurchaseFlow returns true, and passes on whether the flow
            // continues to international.
            item.invoke(flow.continueToInternational)
        }
    }
}
