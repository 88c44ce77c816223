package com.cyletec

import java.io.Serializable
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class MultiStepWorker(
    private val caseIndex: Int,
    private val receiver: Any,
    private val flag: Boolean
) : suspend (Any?) -> Any? {

    /** The form the Java launch sites use (TravelerDatabase.setLoggedIn); the continuation is not kept. */
    constructor(flag: Boolean, receiver: Any, continuation: kotlin.coroutines.Continuation<*>?, caseIndex: Int) :
        this(caseIndex, receiver, flag)

    override suspend fun invoke(scope: Any?): Any? = run()

    /**
     * A receiver not matching the case's type fails the cast. The cases that no file of the set
     * builds stand in MultiStepWorkerLibrary (case 2, the saved-connection load).
     */
    suspend fun run(): Any? = when (caseIndex) {
        5 -> runTravelerQuery(receiver as TravelerDatabase, flag)
        else -> throw IllegalStateException("caseIndex $caseIndex")
    }

    private suspend fun runTravelerQuery(db: TravelerDatabase, loggedIn: Boolean): Any? {
        val selection = if (loggedIn) "t.logged_in = ?" else null
        val selectionArgs = if (loggedIn) arrayOf(0.toString()) else emptyArray()
        // The Java query is static and takes the continuation itself.
        return suspendCoroutineUninterceptedOrReturn<Any?> { TravelerDatabase.queryTravelers(db, selection, selectionArgs, it) }
    }
}
