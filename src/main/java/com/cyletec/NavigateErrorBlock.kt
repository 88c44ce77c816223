package com.cyletec

import kotlin.coroutines.Continuation

import ch.sbb.mobile.android.vnext.common.model.Place

/**
 * Suspend blocks used by stores, view models and views; [kind] picks the block that runs.
 * [receiver] is the first captured value, [captured] the second one. Kinds that no file of the
 * whole set builds (8, the module-edit load, and the default, the JavaDataStorage edit) stand in
 * NavigateErrorBlockLibrary, out of the build.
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
      20 -> {
        // The searched-places store of the checkout view model (TicketRepository "SearchedPlaces").
        val dao = (captured as CheckoutViewModel).navigator
        val place = receiver as Place
        try {
          // A place without a uniqueId is skipped, and a place already stored is not overwritten
          // (storePlace without force).
          requireNotNull(place.uniqueId)
          dao.storePlace(place, false)
        } catch (e: Exception) {
          e.message
        }
        return Unit
      }

      else -> throw IllegalArgumentException("kind $kind")
    }
  }
}
