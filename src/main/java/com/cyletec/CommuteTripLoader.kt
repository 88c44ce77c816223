/*
 * Runs as a suspend block in one of two modes, chosen by the kind the constructor sets. Kind 0
 * fetches the outward trips of a commuting route, inflates and binds a connection card for each
 * trip, writes the card into a byte stream, and returns each trip paired with those bytes as
 * Base64 text. Kind 1 marks a connection row as loading, loads its purchase flow off the main
 * thread, and then either calls the purchasable callback or shows a dialog and refreshes the row.
 * The fields receiver, argument and context hold different types in each kind and are cast back in
 * the matching branch, so a constructor and its branch must agree on slot order.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.MyJourneysService
import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDirection
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteTripsDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowDto
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.common.model.UiError
import ch.sbb.mobile.android.vnext.featurewidgets.commute.CommuteConnectionsContentProvider
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspend block that either renders the trips of a commute route as images
// or loads the purchase flow of a connection in the connection list.
class CommuteTripLoader private constructor(
    private val kind: Int,
    private val receiver: Any,
    private val argument: Any?,
    private val connectionId: String,
    private val context: Any?,
    private val index: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The fragment goes into the argument slot and the callback into the context slot, which is
     * how updatePurchase casts them back.
     */
    constructor(
        item: ConnectionItem2,
        fragment: CommuteDetailFragment,
        index: Int,
        connectionId: String,
        onPurchasable: (Boolean) -> Unit,
    ) : this(1, item, fragment, connectionId, onPurchasable, index)

    /** ItemActionListener kind 0 hands the block to launch with its (unused) completion slot. */
    constructor(
        item: ConnectionItem2,
        fragment: CommuteDetailFragment,
        index: Int,
        connectionId: String,
        onPurchasable: (Boolean) -> Unit,
        completion: kotlin.coroutines.Continuation<*>?,
    ) : this(1, item, fragment, connectionId, onPurchasable, index)

    /**
     * The scope is ignored and the result of the chosen branch is discarded.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }

    /**
     * Kind 0 puts the route id (departureId) in the argument slot and the Android context in the
     * context slot, while connectionId keeps the registration id.
     */
    constructor(
        provider: CommuteConnectionsContentProvider,
        connectionId: String,
        departureId: String,
        context: Context,
        index: Int,
    ) : this(0, provider, departureId, connectionId, context, index)

    /**
     * Any kind other than 0 takes the purchase branch; both item constructors pass 1.
     */
    suspend operator fun invoke(): Any? = when (kind) {
        0 -> loadConnections()
        else -> updatePurchase()
    }

    private suspend fun loadConnections(): Any? {
        val provider = receiver as CommuteConnectionsContentProvider
        val context = context as Context
        val departureId = argument as String
        // Any exception from the repository check, the request or the rendering gives an empty
        // list, so callers get either every trip or none.
        return try {
            // Fails while the provider's repository is not initialised yet.
            provider.commuteRepository
            // connectionId holds the registration id and departureId the commuting route id; the
            // widget shows the outward connections.
            val response: CommutingRouteTripsDto = ApiClientFactory.create<MyJourneysService>(ApiClient.serviceFactory).getMyJourneysTrips(
                connectionId,
                departureId,
                CommutingRouteDirection.OUTWARDS,
                "",
                true,
            )
            // Every trip is rendered with its highlight flag cleared (the rows start unhighlighted).
            val inflater = LayoutInflater.from(context)
            // Each trip gets its own freshly inflated view, so no binding state carries over
            // between cards.
            response.trips.trips.map { trip ->
                val view = CardViewsBinder.bind(inflater.inflate(R.layout.item_connection_overview_connection, null, false))
                ConnectionViewHolder(view, false, NoSelection).bind(trip.copy(false))
                val png = ByteArrayOutputStream().also { output ->
                    ViewImageWriter.writeViewAsWebp(output, view, index, null)
                }
                // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
                trip to Base64.encodeToString(png.toByteArray(), 0)
            }
        } catch (e: Exception) {
            emptyList<Any>()
        }
    }

    /** The widget's rows are pictures: the card takes no clicks. */
    private object NoSelection : TravelerSelectionView {
        override fun onLoading() {}
        override fun onRefresh() {}
        override fun onReload() {}
        override fun onReset() {}
        override fun onRefreshStart() {}
        override fun onSelected(connectionItem: ConnectionItem3) {}
        override fun onTravelClassChanged(connectionItem: ConnectionItem3, travelClass: ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass) {}
    }

    private suspend fun updatePurchase(): Any? {
        val item = receiver as ConnectionItem2
        val fragment = argument as CommuteDetailFragment
        @Suppress("UNCHECKED_CAST")
        val onPurchasable = context as (Boolean) -> Unit
        // The flag is set before the payload notify, so the partial rebind shows the loading
        // state.
        item.isLoading = true
        fragment.connectionListAdapter.notifyItemChanged(index, Bundle().apply { putBoolean("UPDATE_LOADING", true) })
        try {
            val viewModel = fragment.viewModel
            val context = fragment.requireContext()
            // The purchase flow is loaded on the IO dispatcher, and the code resumes on the
            // caller's context to touch the fragment.
            val purchaseFlow: PurchaseFlowDto = withContext(Dispatchers.IO) {
                viewModel.loadPurchaseFlow(item.id, context, connectionId)
            }
            item.isLoading = false
            // When the connection is purchasable, the row is not notified again and only the
            // callback runs, with the continueToInternational flag.
            if (purchaseFlow.isPurchasable) {
                onPurchasable(purchaseFlow.continueToInternational)
                return Unit
            }
            // Offer further information only for the "purchase prevented" message.
            val infoButton = if (purchaseFlow.infoDescription == fragment.getString(R.string.timetable_prevent_purchase_message)) {
                R.string.label_weitereinformationen
            } else {
                // 0 is passed when the description is any other text.
                0
            }
            FragmentUtils.showDialog(
                fragment,
                ErrorDialogFragment.newErrorDialog(
                    CommuteDetailFragment.REQUEST_KEY_PREVENT_PURCHASE_DIALOG,
                    UiError(Text(purchaseFlow.infoTitle), Text(purchaseFlow.infoDescription)),
                    infoButton,
                    title = fragment.getString(R.string.label_ticketpurchasenotavailable),
                ),
                DialogTags.ERROR_DIALOG,
            )
            // After the dialog, a full rebind of the row replaces the loading payload.
            fragment.connectionListAdapter.notifyItemChanged(index)
        } catch (e: Exception) {
            // Cancellation is rethrown, so a cancelled load shows no error dialog and leaves
            // isLoading as it was.
            if (e is kotlinx.coroutines.CancellationException) throw e
            item.isLoading = false
            val adapter = fragment.connectionListAdapter
            adapter.notifyItemChanged(index, Bundle().apply { putBoolean("UPDATE_LOADING", true) })
            val errorState = ErrorFactory.fromThrowable(e)
            // Retry is switched off before conversion, so the UiError is built without it.
            errorState.hasRetry = false
            val error = errorState.toUiError()
            // This dialog uses an empty request key, unlike the prevent-purchase dialog.
            FragmentUtils.showDialog(fragment, ErrorDialogFragment.newErrorDialog("", error), DialogTags.ERROR_DIALOG)
            val adapter2 = fragment.connectionListAdapter
            adapter2.notifyItemChanged(index)
        }
        return Unit
    }
}
