/*
 * Each helper collects a flow until it completes: one into a LocationStateCollector with a fresh
 * holder, the other into a ForwardingCollector.
 */
package com.cyletec
import kotlinx.coroutines.flow.Flow

internal suspend fun collectLocationState(
  source: Flow<Any?>,
  emitter: StateEmitter) {
  val locationStateHolder = BundleUtils.newHolder(Unit)
  source.collect(LocationStateCollector(emitter, locationStateHolder))
}

internal suspend fun collectForwarded(
  source: Flow<Any?>,
  target: RenewalDataHolder) {
  val downstream = ForwardingCollector(target, 2)
  source.collect(downstream)
}
