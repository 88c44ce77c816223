/*
 * Returns a suspend block that rebuilds the view model's connection items from the current ones
 * and a newly loaded batch in the given direction. RelatedBlockParams combines both lists with the
 * search date and the reference time. createItems runs on Dispatchers.Default, and a return-date
 * warning row goes first when the params ask for it.
 */
package com.cyletec

import com.cyletec.AlertStyle as ErrorSeverity
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.common.model.UiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

fun refreshConnectionItems(
    viewModel: ConnectionOverviewViewModel,
    newItems: List<TypedIdentifiable>,
    direction: LoadDirection,
): suspend CoroutineScope.() -> Unit = {
    try {
        // update reruns its lambda when another writer changes the flow in between, so createItems
        // and the scroll-target reset can run more than once. Any Exception thrown inside is
        // caught below, and the flow keeps its previous list.
        viewModel.connectionItems.update { oldItems ->
            val params = RelatedBlockParams(
                oldItems,
                newItems,
                direction,
                viewModel.searchRequest.dateTime.toLocalDate(),
                viewModel.referenceTime,
            )
            buildList {
                addAll(withContext(Dispatchers.Default) { params.createItems() })
                // warn when the return trip would start before the outward trip
                if (params.showReturnDateWarning) {
                    // The pending scroll target is dropped whenever the warning row (id 0, index
                    // 0) is shown.
                    viewModel.pendingScrollTarget = null
                    add(
                        0,
                        ErrorItem(
                            0,
                            UiError(
                                Text(ConnectionStrings.ipv_connection_overview_warning_return_date_before_outwards_date_title, null),
                                Text(ConnectionStrings.ipv_connection_overview_warning_return_date_before_outwards_date_subtitle, null),
                                null,
                                ErrorSeverity.HINT,
                            ),
                            true,
                            null,
                        )
                    )
                }
            }
        }
    } catch (e: Exception) {
        e.message
    }
}
