package com.cyletec
import ch.sbb.mobile.android.vnext.R.string as AppStrings

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.wifi.WifiManager
import android.provider.Settings
import android.util.Log

import androidx.fragment.app.FragmentActivity

import ch.sbb.mobile.android.vnext.ConsentManagementSettingsActivity
import ch.sbb.mobile.android.vnext.ConsentSettingsCallback
import ch.sbb.mobile.android.vnext.common.dto.DifferentiatedMarketingPermissionDto
import ch.sbb.mobile.android.vnext.common.dto.GhettoBoxesDto
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto
import ch.sbb.mobile.android.vnext.common.model.DepartureTableModel
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import ch.sbb.mobile.android.vnext.common.views.IllusConstraintLayout
import ch.sbb.mobile.android.vnext.featureeasyride.dto.AcceptGtcDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.GtcAcceptance
import ch.sbb.mobile.android.vnext.featureeasyride.dto.GtcDecisionsDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.PaginatedInvoiceDto
import ch.sbb.mobile.android.vnext.main.easyride.EasyRideFragment
import ch.sbb.mobile.android.vnext.main.plan.explore.home.ExploreHomeCollector
import ch.sbb.mobile.android.vnext.main.plan.explore.home.ExploreHomeViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The library half of NavigateErrorBlock (kinds 1 to 4, the DataStore initializer run, locked write and
 * update handling of a persistent store, built only by the DataStore copy DataStoreOwner; kind 22, the
 * Firebase sessions start, built only by AppInitializer), moved out of it as it stands; nothing in the app
 * builds these kinds, so this file stays out of the build. Also moved as they stand: kinds 0, 5 to 7, 9 to 19,
 * 21 and 23 to 28 with their helpers (another version's consent, module-edit, DAO, Easy Ride, explore-home
 * and illustration-loader blocks): the tree builds only kinds 8, 20 and the default (DialogResultHandler,
 * CheckoutViewModel, DataStoreHolder); kinds 9 and 12 build their inner kinds 12 and 11 here.
 */
class NavigateErrorBlockLibrary(
  private val receiver: Any?,
  private val captured: Any?,
  private val kind: Int,
) : suspend (Any?) -> Any? {

  private suspend fun startSessions(): Any? {
    val initializer = receiver as SessionsInitializer
    val settings = initializer.settings
    val subscribers = SubscriberRegistry.getRegisteredSubscribers()
    // If no subscriber collects data, settings are not even refreshed.
    if (subscribers.values.none { it.subscriber.isDataCollectionEnabled() }) {
      Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
      return Unit
    }
    settings.updateSettings()
    // A local setting wins over the remote one; when neither is set, sessions count as enabled.
    val enabled = settings.localSettings.sessionsEnabled() ?: settings.remoteSettings.sessionsEnabled() ?: true
    if (!enabled) {
      Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
    } else {
      val app = initializer.app
      app.checkNotDeleted()
      app.backgroundStateListeners.add(BackgroundListener(22))
    }
    return Unit
  }

  private suspend fun forwardEvents(): Any? {
    (receiver as EventStream).collect(ForwardingCollector(captured as EventSink, 0))
    return Unit
  }

  private suspend fun forwardToSink(sink: Any?): Any? {
    (captured as EventFlow).collect(ForwardingCollector(sink as EventSink, 1))
    return Unit
  }

  private suspend fun saveGhettoBoxes(): Any? {
    val dao = receiver as DatabaseDao
    // The transaction result is returned to the caller.
    return dao.runInTransaction(DtoSuspendBlock(dao, captured as GhettoBoxesDto, null, 20), ResultCallback(12))
  }

  private suspend fun saveList(): Any? {
    val dao = receiver as DatabaseDao
    dao.runInTransaction(ListSuspendBlock(captured as List<*>, dao, null, 16), ResultCallback(13))
    return Unit
  }

  private suspend fun collectSource(): Any? {
    val source = SourceCallback(receiver as SourceOwner, 0)
    val producer = ProducerBlock(source, null)
    val flow = BlockFlow(producer, 7)
    flow.collect(TargetCollector(captured as CollectTarget, 6))
    return Unit
  }

  private suspend fun restartIllusLoader(scope: Any?): Any? {
    val layout = captured as IllusConstraintLayout
    val coroutineScope = scope as CoroutineScope
    // the previous loader has to finish before a new one starts
    layout.illuLoader?.cancelAndJoin()
    // The new job is stored so the next call can cancel and join it first.
    layout.illuLoader = coroutineScope.launch(block = IllusLoadBlock(layout, null, 13))
    return Unit
  }

  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke(arg: Any?): Any? {
    when (kind) {
      1 -> {
        StoreInitializers.runInitializers(captured as List<*>, arg as InitializerApi)
        return Unit
      }

      2 -> {
        val update = captured as StoreUpdate
        val store = receiver as PersistentStore
        when (val state = store.cache.currentState()) {
          is StoreData -> {
            // Data is already loaded, so the write runs under the coordinator lock right away.
            return store.coordinator().lock(StoreWriteBlock(store, update.callerContext, update.transform, null))
          }

          is ReadFailure, is UninitializedState -> {
            // Only the failed or uninitialized state the caller already saw (identical to
            // update.lastState) is retried through readAndInit(); a newer ReadFailure is thrown.
            if (state !== update.lastState) {
              throw (state as ReadFailure).error
            }
            store.readAndInit()
          }

          is FinalState -> throw state.finalError
          is UnexpectedState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
        // Reached only after readAndInit(); the write then goes through the same lock as the
        // loaded case.
        return store.coordinator().lock(StoreWriteBlock(store, update.callerContext, update.transform, null))
      }

      3 -> {
        val block = receiver as suspend (Any?) -> Any?
        return block((captured as StoreData).value)
      }

      4 -> {
        (captured as PersistentStore).handleUpdate(arg as StoreUpdate)
        return Unit
      }

      22 -> return startSessions()

      0 -> {
        val activity = receiver as ConsentManagementSettingsActivity
        val repository = ConsentRepository.getInstance(activity)
        val callback = ConsentSettingsCallback(captured as ConsentSelection, activity)
        withContext(Dispatchers.IO, ActivitySuspendBlock(repository, activity, callback, null, 16))
        return Unit
      }

      5 -> {
        val viewModel = receiver as ModuleViewModel
        val moduleId = viewModel.moduleId
        if (moduleId != null) {
          viewModel.moduleRepository.applyItem(captured as Context, 1L, moduleId.toLong())
        }
        return Unit
      }

      6 -> return (captured as DepartureTableDao).fromCursor(arg as Cursor)

      7 -> {
        val dao = captured as DepartureTableDao
        val model = receiver as DepartureTableModel
        val direction = model.directionStation
        val departure = model.departureStation
        if (departure != null) {
          val stationDao = dao.stationDao as DatabaseDao
          withContext(Dispatchers.IO, DaoSuspendBlock(stationDao, departure, null, 11))
        }
        if (direction != null) {
          val stationDao = dao.stationDao as DatabaseDao
          withContext(Dispatchers.IO, DaoSuspendBlock(stationDao, direction, null, 11))
        }
        val values = ContentValues()
        values.put("_id", model.id)
        // Booleans are stored as 1 or 0.
        values.put("is_from_current_location", if (model.isFromCurrentLocation) 1 else 0)
        // A station id column is null when its station is null.
        values.put("departure_station_id", departure?.stationId())
        values.put("direction_station_id", direction?.stationId())
        // Each filter entry is mapped and joined with ","; the column is null when there is no
        // filter.
        values.put("filter", model.filter?.joinToString(",", transform = MappingFunction(20)))
        return dao.insert(values)
      }

      9 -> {
        val repository = (receiver as ModuleEditViewModel).moduleRepository
        // The three-argument form puts the list in receiver and the repository in captured, as
        // kind 12 expects.
        withContext(Dispatchers.IO, NavigateErrorBlockLibrary(captured as ArrayList<*>, repository, 12))
        return Unit
      }

      10 -> {
        val dao = receiver as DatabaseDao
        val sortOrders = dao.query(
            arrayOf("sort_order"),
            limit = 1,
            orderBy = "sort_order DESC",
            mapper = CursorReadBlock(2, null, 3),
        )
        // The highest stored sort_order, or 0 when the table has no rows.
        val sortOrder = (sortOrders.firstOrNull() as Int?) ?: 0
        val entity = captured as ModuleItemEntity
        val values = ContentValues()
        values.put("_id", entity.id)
        values.put("sort_order", sortOrder)
        values.put("enabled", if (entity.enabled) 1 else 0)
        values.put("module_id", entity.moduleId)
        values.put("module_item_id", entity.moduleItemId)
        // true only when the insert returns a row id.
        return dao.insert(values) != null
      }

      11 -> {
        val dao = receiver as DatabaseDao
        dao.runInTransaction(ArrayListSuspendBlock(captured as ArrayList<*>, dao, null, 26), MappingFunction(21))
        return Unit
      }

      12 -> {
        val items = receiver as ArrayList<ModuleItem>
        // The list position becomes the sort order: items [a, b, c] get 0, 1 and 2.
        val entities = items.mapIndexed { index, item ->
          ModuleItemEntity(null, index, item.enabled, item.moduleId, item.itemId)
        }
        val dao = (captured as ModuleRepository).dao
        // The entities are written in one transaction via kind 11.
        withContext(Dispatchers.IO, NavigateErrorBlockLibrary(dao, entities, 11))
        return Unit
      }

      13 -> {
        val fragment = captured as EasyRideFragment
        val context = receiver as Context
        // Without fine location the permission is requested and nothing else happens; the settings
        // check runs on a later call.
        if (!LocationPermissions.hasFineLocation(context)) {
          fragment.locationPermissionRequest.launch("android.permission.ACCESS_FINE_LOCATION")
          return Unit
        }
        val activity: FragmentActivity = fragment.requireActivity()
        val result = LocationSettingsChecker.ensureLocationEnabled(activity, null)
        // The scanning settings open only when location is already set correctly and Wi-Fi or BLE
        // scanning is not always available.
        if (result == LocationSettingsResult.ALREADY_CORRECT) {
          val wifiManager: WifiManager = context.getSystemService(WifiManager::class.java)
          if (wifiManager.isScanAlwaysAvailable) {
            try {
              // getInt without a default throws when the setting does not exist; that case is
              // caught below and leads to the scanning settings.
              if (Settings.Global.getInt(context.contentResolver, "ble_scan_always_enabled") == 1) {
                return Unit
              }
            } catch (e: Exception) {
              // setting not readable: let the user check the scanning settings
            }
          }
          fragment.startActivity(Intent("android.settings.LOCATION_SCANNING_SETTINGS"))
        }
        return Unit
      }

      14 -> {
        val viewModel = captured as EasyRideViewModel
        val preferences = viewModel.preferences
        if (!viewModel.session.isLoggedIn() ||
            !preferences.sharedPreferences().getBoolean("KEY_AGB_UPDATE_PENDING", false)) {
          return Unit
        }
        val pendingVersion = preferences.sharedPreferences().getString("KEY_PENDING_PUT_GTC_DECISION_VERSION", null)
        val client = viewModel.client
        // A stored pending version is sent before any server check. The finally block clears the
        // pending flag and resets gtcState to NONE even when acceptance fails; the pending version
        // is cleared only on success.
        if (pendingVersion != null) {
          try {
            client.acceptGtc(AcceptGtcDto(GtcAcceptance.ACTIVE, pendingVersion))
            preferences.setPendingGtcVersion(null)
          } catch (e: Exception) {
            e.message
          } finally {
            preferences.setAgbUpdatePending(false)
            viewModel.state.update { it.copy(gtcState = GtcState.NONE) }
          }
          return Unit
        }
        val decisions: GtcDecisionsDto = try {
          EasyRideServices.api(EasyRideClient.serviceKey).getGtcDecisions(EasyRideClient.requestHeader)
        } catch (e: Exception) {
          // offline fallback: compare the last accepted version with the current one
          val text = viewModel.appContext.getString(AppStrings.easyride_new_agb_text)
          val lastAccepted = preferences.sharedPreferences().getString("KEY_LAST_AGB_VERSION_ACCEPTED", "0.0")
          // Offline, a decision is required only when the last accepted version is below "2.5",
          // and a missing value counts as "0.0". For example, "2.4" gives decisionRequired true
          // and "2.5" gives false.
          if (viewModel.versionNumber(lastAccepted ?: "0.0") < viewModel.versionNumber("2.5")) {
            GtcDecisionsDto("2.5", text, true, preferences.hasAcceptedGtc())
          } else {
            GtcDecisionsDto("2.5", text, false, preferences.hasAcceptedGtc())
          }
        }
        viewModel.gtcText.post(decisions.text)
        viewModel.gtcVersion = decisions.version
        // Required and previously accepted gives UPDATE, required only gives INITIAL, and anything
        // else gives NONE. Only NONE clears the pending flag.
        val gtcState = if (decisions.decisionRequired) {
          if (decisions.previouslyAccepted) GtcState.UPDATE else GtcState.INITIAL
        } else {
          GtcState.NONE
        }
        if (gtcState == GtcState.NONE) {
          preferences.setAgbUpdatePending(false)
        }
        viewModel.state.update { it.copy(gtcState = gtcState) }
        return Unit
      }

      15 -> {
        val viewModel = receiver as EasyRideViewModel
        val dto: PaginatedInvoiceDto =
            EasyRideServices.api(EasyRideClient.serviceKey).getInvoices(EasyRideClient.requestHeader, captured as String, 10)
        val openAmount: PriceBigDecimal? = dto.openAmount
        // hasOpenAmount is true exactly when the server returned an open amount.
        val hasOpenAmount = openAmount != null
        viewModel.updateOpenAmount(openAmount)
        viewModel.state.update { it.copy(hasOpenAmount = hasOpenAmount) }
        return dto
      }

      16 -> {
        val viewModel = captured as EasyRideViewModel
        val events = viewModel.events
        val deleting = viewModel.deletingPaymentMethod
        try {
          val paymentMethod: PaymentMethodInfo.B2C? = viewModel.preferences.paymentMethod()
          // With no stored payment method id this throws, and the failure is reported through
          // PaymentMethodDeleteFailed.
          val paymentMethodId = requireNotNull(paymentMethod?.id)
          viewModel.client.deletePaymentMethod(paymentMethodId)
          viewModel.updateOpenAmount(null)
          viewModel.state.update { it.copy(hasOpenAmount = false) }
          events.publish(PaymentMethodDeleted())
        } catch (e: Exception) {
          e.message
          events.publish(PaymentMethodDeleteFailed(e))
        } finally {
          // false marks the deletion as finished, on success and on failure alike. It stays
          // visible for one second before the value goes back to null.
          deleting.value = false
          delay(1000L)
          deleting.value = null
        }
        return Unit
      }

      17 -> {
        val fragment = receiver as EasyRideInfoFragment
        val link: String = FlowValues.firstValue((fragment.viewModelLazy.value as EasyRideViewModel).linkFlow)
        (captured as EasyRideInfoBinding).actionButton.setOnClickListener(ClickAction(27, fragment, link))
        return Unit
      }

      18 -> {
        val viewModel = captured as MarketingPermissionsViewModel
        try {
          val permissions = viewModel.store.state.value.permissions
          val dtos = permissions.map { DifferentiatedMarketingPermissionDto(it.id, it.granted) }
          viewModel.purchaseService.updatePurchasePreconditions(PurchasePreconditionsUpdateDto(dtos, null))
          // Permissions are stored locally only after the server update succeeds. reload() below
          // runs whether it succeeds or not.
          viewModel.permissionStore.save(permissions)
        } catch (e: Exception) {
          // the GTC state is reloaded in any case
        }
        viewModel.easyRideViewModel.reload()
        return Unit
      }

      19 -> {
        val home = receiver as ExploreHomeViewModel
        val stateFlow = home.stateFlow
        val collector = ExploreHomeCollector(captured as HomeContent, home)
        stateFlow.collect(CollectorWrapper(collector, 25))
        return Unit
      }

      21 -> {
        val externalId = captured as String
        val cleaner = receiver as ExternalDataCleaner
        try {
          // The deletes run in order, and a failure stops the later ones without being rethrown.
          withContext(Dispatchers.IO, DaoSuspendBlock(cleaner.recentsDao as RecentsDao, externalId, null, 23))
          withContext(Dispatchers.IO, DaoSuspendBlock(cleaner.placeDao as DatabaseDao, externalId, null, 25))
          (cleaner.externalDao as ExternalDao).delete("externalId = ?", arrayOf(externalId))
        } catch (e: Exception) {
          e.message
        }
        return Unit
      }

      23 -> return forwardEvents()
      24 -> return forwardToSink(arg)
      25 -> return saveGhettoBoxes()
      26 -> return saveList()
      27 -> return collectSource()
      28 -> return restartIllusLoader(arg)

      // Moved from NavigateErrorBlock: kind 8 (built by DialogResultHandler) and its
      // default, the JavaDataStorage edit (built as kind 29 by DataStoreHolder).
      8 -> {
        (receiver as TicketStateViewModel).loadItems(captured as Context)
        return Unit
      }

      29 -> {
        val storage = receiver as JavaDataStorage
        val editInProgress = storage.editInProgress
        // Nested edit() calls are refused because the inner call would wait on the outer one; the
        // flag is set here and checked before any write starts.
        if (editInProgress.get() == true) {
          error("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
        }
        editInProgress.set(true)
        try {
          return storage.dataStore.updateData(EditTransform(EditBlock(captured as EditAction, null), null, 1))
        } finally {
          // The flag is cleared in finally so a failing transform does not leave it set, which
          // would make every later edit() fail.
          editInProgress.set(false)
        }
      }

      else -> throw IllegalArgumentException("kind $kind")
    }
  }
}
