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
 * builds these kinds, so this file stays out of the build.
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

      else -> throw IllegalArgumentException("kind $kind")
    }
  }
}
