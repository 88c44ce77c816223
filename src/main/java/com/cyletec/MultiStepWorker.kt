package com.cyletec

import java.io.Serializable
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class MultiStepWorker(
    private val caseIndex: Int,
    private val receiver: Any,
    private val flag: Boolean
) {
    /**
     * Any caseIndex outside 0..5 runs runDestroy. A receiver not matching the case's type fails
     * the cast.
     */
    suspend fun run(): Any? = when (caseIndex) {
        2 -> runLoadSaved(receiver as ConnectionDetailFragment)
        5 -> runTravelerQuery(receiver as TravelerDatabase, flag)
        else -> throw IllegalStateException("caseIndex $caseIndex")
    }

    private suspend fun runLoadSaved(fragment: ConnectionDetailFragment): Serializable? {
        val args = fragment.secondaryArgs.value as SecondaryArgsLoader
        return args.load(flag)
    }

    private suspend fun runTravelerQuery(db: TravelerDatabase, loggedIn: Boolean): Any? {
        val selection = if (loggedIn) "t.logged_in = ?" else null
        val selectionArgs = if (loggedIn) arrayOf(0.toString()) else emptyArray()
        // The Java query is static and takes the continuation itself.
        return suspendCoroutineUninterceptedOrReturn<Any?> { TravelerDatabase.queryTravelers(db, selection, selectionArgs, it) }
    }
}
