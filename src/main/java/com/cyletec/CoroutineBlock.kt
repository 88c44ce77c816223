package com.cyletec
import com.cyletec.BundleUtils as BundleArgs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingImpression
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
      5 -> {
        // Tracker.trackClick: the click's event (click.action unless it names another) with the
        // click's label, the page it happened on, then its string, integer and boolean properties
        // (the order Tracker.addCustomParameters keeps); equal properties are sent once.
        val click = receiver as TrackingClick
        val tracker = captured as Tracker
        val properties = LinkedHashSet<TrackingParam>()
        properties.add(TrackingParam(TrackingKeys.requireValid("click"), click.name))
        properties.add(TrackingParam(TrackingKeys.requireValid("page"), click.screen.pageName))
        click.details?.forEach { (key, value) -> properties.add(TrackingParam(TrackingKeys.requireValid(key), value)) }
        click.properties?.forEach { (key, value) -> properties.add(TrackingParam(TrackingKeys.requireValid(key), value)) }
        click.attributes?.forEach { (key, value) -> properties.add(TrackingParam(TrackingKeys.requireValid(key), value)) }
        tracker.eventSink.send(TrackingEventData(click.eventName, properties))
        Unit
      }
      6 -> {
        // Tracker.trackImpression: a publisher impression of the component on its page: the
        // component's name, the page, the content language, then its three levels (detail,
        // headline, variant) where given and its extra properties, in that order; equal
        // properties are sent once.
        val impression = receiver as TrackingImpression
        val tracker = captured as Tracker
        val properties = LinkedHashSet<TrackingParam>()
        properties.add(TrackingParam(TrackingKeys.requireValid("onsitead_type"), "Publisher"))
        properties.add(TrackingParam(TrackingKeys.requireValid("page"), impression.screen.pageName))
        properties.add(TrackingParam(TrackingKeys.requireValid("component_name"), impression.name))
        properties.add(TrackingParam(TrackingKeys.requireValid("content_language"), tracker.contentLanguage))
        impression.level1?.let { properties.add(TrackingParam(TrackingKeys.requireValid("component_detail"), it)) }
        impression.level2?.let { properties.add(TrackingParam(TrackingKeys.requireValid("component_headline"), it)) }
        impression.level3?.let { properties.add(TrackingParam(TrackingKeys.requireValid("component_variant"), it)) }
        impression.extras?.forEach { (key, value) -> properties.add(TrackingParam(TrackingKeys.requireValid(key), value)) }
        tracker.eventSink.send(TrackingEventData("publisher.impression", properties))
        Unit
      }
      8 -> {
        // The traveler writer (row, then its cards) stands as TravelerWriter; the save runs on the
        // shared database of the repository.
        val holder = receiver as TravelerDatabase
        TravelerWriter(captured as TravelerModel, holder).write(holder.databaseProvider.openHelper.writableDatabase)
      }
      13 -> {
        // "Zum SwissPass-Konto" of the SwissPass-abo info dialog (TravelCardActionHandler puts the
        // abo id in the dialog's extra bundle): the abo's page opens in the SwissPass login client,
        // its details when the dialog carried an id, otherwise the list of abos (as
        // SwissPassManager's openInfo does). A missing result bundle or a login-client failure is
        // swallowed.
        val bundle = receiver as Bundle
        try {
          val aboId =
            BundleArgs.requireBundle("KEY_ERROR_DIALOG_EXTRA_BUNDLE_RESULT", bundle)
              .getString(ValidTicketListFragment.EXTRA_SWISSPASS_ABO_ID)
          SwissPassManager.getInstance((captured as ValidTicketListFragment).requireContext()).loginClient
            .openSwissPass(if (aboId.isNullOrEmpty()) PageType.INFO_ABOS else PageType.INFO_ABO_DETAILS, aboId.orEmpty())
        } catch (suspended: Exception) {
          suspended.message
        }
        Unit
      }
      14 -> {
        // CheckInManager's start: every change of the EasyRide check-in state redraws the ticket
        // widgets, which show the EasyRide ticket while checked in. The collection lasts as long as
        // the manager's scope.
        val manager = receiver as CheckInManager
        val feature = captured as WidgetsSbbFeature
        manager.easyRide.checkInState.collect { feature.updateTicketWidgets(manager.context) }
      }
      15 -> {
        // PaymentMethodsViewModel.launchRefresh: the wallet's coupons section is read again from
        // the "Coupons" store (the rows CouponRequestCoroutine adds and removes) into roleState,
        // the list that PaymentMethodsCollector hands on as the CampaignRow's coupons.
        val viewModel = captured as PaymentMethodsViewModel
        viewModel.roleState.value = withContext(Dispatchers.IO) {
          viewModel.paymentsConfig.collectQueryResults(
            columns = arrayOf("code", "title", "subtitle", "valid_from", "valid_to"),
            selectionArgs = emptyArray(),
          ) { cursor ->
            fun text(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)
            CouponResponseDto(
              cursor.getString(0),
              cursor.getString(1),
              text(2),
              text(3)?.let { java.time.LocalDate.parse(it) },
              text(4)?.let { java.time.LocalDate.parse(it) },
            )
          }
        }
        Unit
      }
      else -> throw IllegalArgumentException("Unknown kind: $kind")
    }
  }
}
