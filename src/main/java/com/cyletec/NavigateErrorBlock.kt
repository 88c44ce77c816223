package com.cyletec

import com.cyletec.TicketStateViewModel as ModuleEditViewModel

import android.content.Context
import kotlin.coroutines.Continuation

import ch.sbb.mobile.android.vnext.common.model.Place

/**
 * Suspend blocks used by stores, view models and views; [kind] picks the block that runs.
 * [receiver] is the first captured value, [captured] the second one.
 */
class NavigateErrorBlock(
  private val receiver: Any?,
  private val captured: Any?,
  private val kind: Int,
) : suspend (Any?) -> Any? {

  /**
   * receiver stays null; only kinds that never read receiver may use this form.
   */
  constructor(captured: Any?, kind: Int) : this(null, captured, kind)

  /**
   * The form the Java launch sites use; their continuation is always null and is not kept.
   */
  constructor(receiver: Any?, captured: Any?, continuation: Continuation<*>?, kind: Int) : this(receiver, captured, kind)

  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke(arg: Any?): Any? {
    when (kind) {
      8 -> {
        (receiver as ModuleEditViewModel).loadItems(captured as Context)
        return Unit
      }

      20 -> {
        val dao = (captured as PlaceScreen).placeDao
        val place = receiver as Place
        try {
          // A place without a uniqueId is skipped, and a place already stored is not overwritten.
          val uniqueId = requireNotNull(place.uniqueId)
          if (!dao.containsPlace(uniqueId)) {
            dao.savePlace(place, false)
          }
        } catch (e: Exception) {
          e.message
        }
        return Unit
      }

      else -> {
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
    }
  }
}
