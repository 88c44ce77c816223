@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.cyletec

import android.database.Cursor
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Stand-in written from its caller: the suspend frame of [LocationTable.queryList], holding the
 * cursor, the mapper and the collected items while a mapped row is suspended.
 */
class QueryContinuation(
    @JvmField val owner: LocationTable,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    lateinit var mapper: Function2<Any?, Any?, Any?>

    lateinit var cursor: Cursor

    lateinit var items: MutableList<Any?>

    lateinit var destination: MutableList<Any?>

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.queryList(null, null, null, null, null, mapper, this)
    }
}
