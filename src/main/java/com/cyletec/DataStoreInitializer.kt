/*
 * Applies a caller's transform to the held value under the mutex, writes a changed result to the
 * data store and cache, and throws once initState marks initialization finished.
 */
package com.cyletec

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DataStoreInitializer<T>(
    private val mutex: Mutex,
    private val initState: BooleanRef,
    private val valueHolder: AnimationStateHolder<T>,
    private val dataStore: DataStoreOwner<T>
) {

    suspend fun updateData(transform: TravelerSyncCoroutine<T>): T {
        return mutex.withLock {
            check(!initState.value) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }

            var curData = valueHolder.value
            val newData = transform(curData)

            // Equal results skip the store write, so an unchanged value costs no I/O.
            if (curData != newData) {
                dataStore.writeValue(newData, false)

                valueHolder.value = newData
            }

            valueHolder.value
        }
    }
}
