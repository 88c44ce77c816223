package com.cyletec
import com.cyletec.BundleUtils as BundleArgs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import ch.sbb.mobile.android.vnext.common.dto.CouponResponseDto
import ch.sbb.mobile.android.vnext.common.model.map.MapPoi
import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.featurewidgets.WidgetsSbbFeature
import ch.sbb.mobile.android.vnext.main.MainActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import androidx.core.os.BundleCompat

/**
 * Coroutine bodies selected by [kind]; [receiver] and [captured] hold the values each body works on.
 */
class CoroutineBlock private constructor(
  private val kind: Int,
  private val receiver: Any?,
  private val captured: Any?,
) : suspend (Any?) -> Any? {

  constructor(captured: Any?, kind: Int) : this(kind, null, captured)

  constructor(receiver: Any?, captured: Any?, kind: Int) : this(kind, receiver, captured)

  constructor(receiver: Any?, captured: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(kind, receiver, captured)

  constructor(captured: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(kind, null, captured)

  override suspend fun invoke(argument: Any?): Any? {
    return when (kind) {
      2 -> {
        val fragment = receiver as RalTicketPickerFragment
        val root = (fragment.binding!! as RalTicketPickerBinding).root
        val announcement = fragment.getString(R.string.accessibility_trip_saved)
        val context = root.context
        // Announces the saved trip to screen readers.
        if (AccessibilityUtils.isEnabled(context)) {
          val manager = AccessibilityUtils.getManager(context)
          root.post(AccessibilityAnnouncement(true, manager, root, context, announcement))
        }
        // The save runs on the IO dispatcher after the announcement has been posted to the root
        // view.
        val bookedState =
          withContext(
            Dispatchers.IO,
            SaveTripBlock(fragment.tripStore(), captured as TripDetails, null),
          )
        // Only a successful save switches to the trips tab; a failed one shows a long toast
        // instead.
        if (bookedState as Boolean) {
          val mainActivity = fragment.navigationHost() as MainActivity
          mainActivity.setSelectedTab(NavigationTab.TRIPS, TabTransition.DEFAULT)
          fragment.tracker.value.trackScreen(TrackedScreen.TRIP_LIST)
          mainActivity.selectTabOnce(NavigationTab.TRIPS)
        } else {
          Toast.makeText(
              fragment.requireContext(),
              R.string.label_mytrip_bookmark_unavailable_title,
              Toast.LENGTH_LONG,
            )
            .show()
        }
        Unit
      }
      5 -> {
        val holder = receiver as GameJsonModule
        holder.delegate.process(captured as ModuleRequest)
      }
      6 -> {
        val holder = captured as TravelerHolder
        val storedTraveler = holder.storedTraveler
        val travelerId = holder.travelerId
        // The repository is read only for a known traveler id; otherwise only the saved state can
        // supply a model.
        if (travelerId != null) {
          try {
            storedTraveler.value =
              withContext(
                Dispatchers.IO,
                LoadTravelerBlock(travelerId, holder.travelerRepository, null),
              )
          } catch (suspended: Exception) {
            // A failed load keeps the current value.
          }
        }
        // A model in the saved state bundle wins over the one loaded from the repository, so
        // restored edits are not overwritten by stored data.
        val restoredModel =
          holder.savedState?.let { state ->
            BundleCompat.getParcelable(state, "STATE_KEY_TRAVELER_MODEL", TravelerModel::class.java)
              as TravelerModel?
          } ?: storedTraveler.value as TravelerModel?
        if (restoredModel != null) {
          StateUpdates.put(!restoredModel.isPrimary, holder.notPrimary, null)
          holder.firstName.value = restoredModel.firstName
          holder.lastName.value = restoredModel.lastName
          holder.dateOfBirth.value = restoredModel.dateOfBirth
          holder.salutation.value = restoredModel.salutation
          holder.mutableTravelCards.value =
            restoredModel.travelCards.map { item ->
              TravelCardItem(item)
            }
          holder.passes.value = restoredModel.passes.toList()
          holder.reductions.value = restoredModel.reductions.toList()
        }
        Unit
      }
      8 -> {
        val holder = receiver as TravelerRepository
        holder.runInTransaction(
          SaveTravelerBlock(captured as TravelerModel, holder, null),
          TransactionFallback(4),
        ) as Long?
      }
      13 -> {
        val bundle = receiver as Bundle
        // A missing result bundle or a handler failure is swallowed, so a dialog result can be
        // lost without an error.
        try {
          val value =
            BundleArgs.requireBundle("KEY_ERROR_DIALOG_EXTRA_BUNDLE_RESULT", bundle)
              .getString(ErrorDialogFragment.RESULT_VALUE_KEY)
          ((captured as ErrorDialogFragment).resultHandler.value as ResultHandler).handleResult(value)
        } catch (suspended: Exception) {
          suspended.message
        }
        Unit
      }
      14 -> {
        val holder = receiver as PtTileServiceFeatureImpl
        // The collect call suspends until the widget update flow completes.
        holder.environment.widgetUpdates.collect(
          FlowCollectorBlock(21, captured as WidgetsSbbFeature, holder),
        )
      }
      15 -> {
        val holder = captured as TrenitaliaHolder
        val mutableList = holder.coupons
        val pendingCoupons = holder.couponStorage.getCoupons() as Iterable<CouponEntity>
        mutableList.value =
          pendingCoupons.map { entity ->
            CouponResponseDto(entity.id, entity.code, entity.title, entity.validFrom, entity.validTo)
          }
        Unit
      }
      else -> {
        val action = receiver as String
        val handler = captured as com.lansano.otpublishers.headless.Internal.Helper.e
        withContext(Dispatchers.IO, ConsentTaskBlock(action, handler, null, 20))
      }
    }
  }
}
