package com.cyletec

import kotlin.Pair
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads the entry for [flag]. A failure is kept as an [IoState2] with [pageIndex], or with the
 * code read from the store when [flag] is set.
 */
internal suspend fun PageLoadCoroutine(
    repository: DataStoreOwner,
    pageIndex: Int,
    flag: Boolean
): Pair {
    // Every Throwable except cancellation is turned into an IoState2 here rather than thrown
    // on.
    val result = try {
        repository.load(flag)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        var code = pageIndex
        // With flag set, the stored code replaces pageIndex, even in the failure path.
        if (flag) {
            val source = repository.store()
            code = source.fetchAll()
        }
        IoState2(e, code)
    }
    return Pair(result, flag)
}

/**
 * Loads the current value and pairs it with its hash code and [pageIndex], or with the code read
 * from the store when [flag] is set.
 */
internal suspend fun PageLoadCoroutineHashed(
    repository: DataStoreOwner,
    pageIndex: Int,
    flag: Boolean
): HashedValue {
    val value = repository.loadValue()
    var code = pageIndex
    if (flag) {
        val source = repository.store()
        code = source.fetchAll()
    }
    // A null value gets hash 0.
    return HashedValue(value, value?.hashCode() ?: 0, code)
}
