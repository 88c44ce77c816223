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
 * The kinds of CoroutineBlock that no file in the tree builds, moved out of it as they stand (kinds 0,
 * 2 (its builder FragmentResultHandler3 is out), the consent task of the former `else`,
 * 1, 3, 4, 7, 9, 10, 11, 12, 16, 17 and 18, with the session constructor of kind 10): the presenter
 * start, the favorite-search dialog, the point-of-interest details and location, the travel-card
 * add, the entry-store load, the account collection and removal, the value handler, the compose
 * composition-context release and the class-name read. Nothing builds them, so this file stays out
 * of the build.
 */
class CoroutineBlockLibrary private constructor(
  private val kind: Int,
  private val receiver: Any?,
  private val captured: Any?,
) : suspend (Any?) -> Any? {

  constructor(captured: Any?, kind: Int) : this(kind, null, captured)

  constructor(receiver: Any?, captured: Any?, kind: Int) : this(kind, receiver, captured)

  constructor(receiver: Any?, captured: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(kind, receiver, captured)

  /**
   * This constructor always selects kind 10, with the session as receiver and the context as
   * captured value.
   */
  constructor(context: Context, session: Session) : this(10, session, context)

  override suspend fun invoke(argument: Any?): Any? {
    return when (kind) {
      0 -> {
        Presenter.start(receiver as Presenter, captured as Context)
        Unit
      }
      1 -> {
        val fragment = captured as FavoriteSearchPopUpFragment
        val button = receiver as View
        // The button stays disabled while favorites load and the dialog is shown, which blocks
        // repeat taps.
        button.isEnabled = false
        try {
          val favorites = fragment.viewModel().favorites.load() as List<*>
          DialogPresenter.show(
            fragment,
            DialogFactory.create(
              FavoriteSearchPopUpFragment.DIALOG_CONFIG,
              fragment.viewModel().currentSelection(),
              favorites,
              0,
              0,
              false,
              5,
              152,
            ),
            DialogTags.TAG,
          )
        } finally {
          button.isEnabled = true
        }
        Unit
      }
      3 -> {
        val viewModel = receiver as PoiDetailViewModel
        val uiState = viewModel.uiState
        // Any exception from the load other than cancellation is shown as an error state instead
        // of propagating.
        try {
          val details =
            withContext(
              Dispatchers.IO,
              LoadPoiDetailsBlock(captured as Context, viewModel.enabled, viewModel.detailsRepository, null),
            )
          uiState.value = CachedOutcome(details)
        } catch (cause: CancellationException) {
          throw cause
        } catch (suspended: Exception) {
          suspended.message
          val error = Errors.fromThrowable(suspended)
          uiState.value = ErrorResult(Errors.describe(error), false, null, 6)
        }
        Unit
      }
      4 -> {
        val viewModel = receiver as PoiDetailViewModel
        try {
          val updates = viewModel.locationSource.observe(UpdatePriority.HIGH)
          updates.collect(FlowCollectorBlock(19, captured as MapPoi, viewModel))
          Unit
        } catch (cause: CancellationException) {
          throw cause
        } catch (cause: UnavailableException) {
          viewModel.locationState.value = null
          Unit
        }
      }
      7 -> {
        val holder = receiver as TravelerHolder
        val model = captured as FareNetworkTravelCardModel
        // A card counts as already present when card type, travel class and zones match and either
        // both card numbers are equal or, if either number is null, the network names are equal.
        // Null zones are compared as empty sets, so null and an empty set match.
        for (existing in holder.travelCards.value as Iterable<TravelCardItem>) {
          val existingCard = existing.card
          val existingNumber: String? = existingCard.cardNumber
          val modelNumber: String? = model.cardNumber
          val baseMatches =
            if (existingNumber != null && modelNumber != null) {
              existingNumber == modelNumber
            } else {
              existingCard.networkName == model.networkName
            }
          if (
            baseMatches &&
              existingCard.cardType == model.cardType &&
              existingCard.travelClass == model.travelClass &&
              (existingCard.zones ?: emptySet()) == (model.zones ?: emptySet())
          ) {
            // The card is already in the list.
            return Unit
          }
        }
        val travelerId = holder.travelerId
        // Without a traveler id nothing is written to storage, so the model keeps a null id but is
        // still added to the list.
        val cardId =
          if (travelerId != null) {
            withContext(
              Dispatchers.IO,
              SaveTravelCardBlock(holder.cardStorage, travelerId, model, null, 0),
            )
          } else {
            null
          }
        model.id = cardId as Long?
        holder.mutableTravelCards.update { items ->
          (items as List<TravelCardItem>).plus(TravelCardItem(model))
        }
        Unit
      }
      9 -> {
        val store = receiver as EntryStore
        val block = captured as () -> Any?
        try {
          val entries = EntryStore.loadEntries(store) as Set<*>
        } finally {
          block()
        }
        Unit
      }
      10 -> {
        val repository = (AccountStore.holder.getInstance(captured as Context) as AccountStore).accounts
        repository.collect(ValueCollectorBlock(receiver as Session, 19))
      }
      11 -> {
        val accountId = captured as String
        val session = receiver as Session
        // If the store removal fails, the in-memory list is left unchanged, so it does not drop an
        // account that is still stored.
        try {
          session.accountStore.remove(accountId)
        } catch (suspended: Exception) {
          suspended.message
          return Unit
        }
        try {
          session.accountList.update { old ->
            (old as List<Account>?)?.filter { item ->
              item.id != accountId
            } ?: emptyList()
          }
        } catch (suspended: Exception) {
          suspended.message
        }
        Unit
      }
      12 -> {
        (captured as ValueHandler).handle(argument)
        Unit
      }
      16 -> {
        val holder = receiver as CartProtectionProvider
        val view = captured as View
        try {
          holder.state.first(StatePredicateBlock(2, null, 14))
        } finally {
          // This runs on normal completion, failure and cancellation alike. The tag is cleared
          // only while it still points at this holder, so a context that another owner has set
          // stays in place.
          if (ViewCompositions.getCompositionContext(view) === holder) {
            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
          }
        }
        Unit
      }
      18 -> {
        ClassNameReader.readClassName(receiver as ClassNameReader, captured as String)
        Unit
      }
      // Moved from CoroutineBlock as it stands: nothing in the tree builds kind 17.
      17 -> {
        val holder = receiver as EventFlow
        holder.collect(ValueCollectorBlock(captured as StateListener, 20))
      }
      // Moved from CoroutineBlock as it stands: the body kind 5 held is of another class (a
      // module delegate); Tracker.trackClick, the builder of kind 5, now has its own body there.
      5 -> {
        val holder = receiver as GameJsonModule
        holder.delegate.process(captured as ModuleRequest)
      }
      // Moved from CoroutineBlock as it stands: the body kind 13 held read an error dialog's
      // result handler (com.cyletec.ResultHandler, the nudge-redeem handler of another class); the
      // builder of kind 13, TicketListResultListener, now has its own body there.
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
      // Moved from CoroutineBlock as it stands: the body kind 14 held collected the widget
      // updates of another class (PtTileServiceFeatureImpl); its builder CheckInManager now has its own body.
      14 -> {
        val holder = receiver as PtTileServiceFeatureImpl
        // The collect call suspends until the widget update flow completes.
        holder.environment.widgetUpdates.collect(
          FlowCollectorBlock(21, captured as WidgetsSbbFeature, holder),
        )
      }
      // Moved from CoroutineBlock as it stands: its only builder, FragmentResultHandler3, is out of the build.
      2 -> {
        val fragment = receiver as RalTicketPickerFragment
        val root = (fragment.binding!! as RalTicketPickerBinding).root
        val announcement = fragment.getString(R.string.accessibility_trip_saved)
        val context = root.context
        // The save runs on the IO dispatcher before the announcement is posted to the root view.
        val bookedState =
          withContext(
            Dispatchers.IO,
            SaveTripBlock(fragment.tripStore(), captured as TripDetails, null),
          )
        // Only a successful save switches to the trips tab; a failed one shows a long toast
        // instead.
        if (bookedState as Boolean) {
          // Announces the saved trip to screen readers.
          if (AccessibilityUtils.isEnabled(context)) {
            val manager = AccessibilityUtils.getManager(context)
            root.post(AccessibilityAnnouncement(true, manager, root, context, announcement))
          }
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
      // Moved from CoroutineBlock as it stands: the traveler-editor load of
      // another class (TravelerHolder); Tracker.trackImpression builds kind 6 in CoroutineBlock.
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
      // Moved from CoroutineBlock as it stands: the coupon load of another
      // class (TrenitaliaHolder); PaymentMethodsViewModel.launchRefresh builds kind 15 in CoroutineBlock.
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
      // Moved from CoroutineBlock as it stands: the consent task that no builder of the set selects.
      else -> {
        val action = receiver as String
        val handler = captured as com.lansano.otpublishers.headless.Internal.Helper.e
        withContext(Dispatchers.IO, ConsentTaskBlock(action, handler, null, 20))
      }
    }
  }
}
