/*
 * Packs eight separate suspend bodies into one SuspendLambda, picks the body by caseIndex and
 * keeps every captured value in the untyped slots argA–argF. invoke builds a fresh instance
 * through create, which casts the slots back to their types and, for cases 1, 4, 6 and 7, also
 * stores the invoke receiver in a slot; it then starts that instance with invokeSuspend(Unit).
 * Inside invokeSuspend each body is a state machine on label: before every suspending call it
 * writes its live locals and the next label into fields, and on resume it reads them back. Case 0
 * loads, fetches and saves a traveler, case 1 threads data through a list of migrations and case 4
 * turns a response into a network result. The other cases collect a flow, pass a handler to trf.f,
 * or run work whose job and observer get the same closing calls on both normal and failing exits.
 */
package com.cyletec
import androidx.lifecycle.LifecycleOwner

import android.content.SharedPreferences
import android.view.View
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import java.io.Serializable
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing Function2 lets a caller invoke the instance with (receiver, continuation); every
 * constructor passes arity 2 to SuspendLambda.
 */
class TravelerSyncCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point inside the selected body. It is 0 on a fresh instance and is set before each
     * suspending call, so the next invokeSuspend knows which saved slots to read.
     */
    var label: Int = 0
    /**
     * Chosen once at construction and never changed; create, invoke and invokeSuspend all branch
     * on it.
     */
    val caseIndex: Int
    /**
     * Mutable slots that serve as captured inputs in some cases and as spill space for locals
     * across suspensions in others, so their types differ from case to case.
     */
    var argA: Any? = null
    var argB: Any? = null
    var argC: Any? = null
    var argD: Any? = null
    /**
     * Set only by the constructors; every case reads its last captured values from argE and argF.
     */
    val argE: Any?
    val argF: Any?

    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        // Two-value form used by cases 0 and 1; because the captures sit in argE and argF,
        // argA–argD stay free for saved locals.
        this.caseIndex = caseIndex
        argE = first
        argF = second
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : super(2, completion) {
        // Four-value form used by cases 4 and 5, which keep argA and argB for the receiver and for
        // values saved across suspensions.
        this.caseIndex = caseIndex
        argC = first
        argD = second
        argE = third
        argF = fourth
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : super(2, completion) {
        // Five-value form used by cases 6 and 7; create then puts the invoke receiver into argA.
        this.caseIndex = caseIndex
        argB = first
        argC = second
        argD = third
        argE = fourth
        argF = fifth
    }

    constructor(
        first: za3?,
        second: za3?,
        third: Any?,
        fourth: Any?,
        fifth: Serializable?,
        sixth: Serializable?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : super(2, completion) {
        // Six-value form used by cases 2 and 3. Every slot is a capture, and those bodies store
        // nothing else before their single suspension.
        this.caseIndex = caseIndex
        argA = first
        argB = second
        argC = third
        argD = fourth
        argE = fifth
        argF = sixth
    }

    /**
     * Each call returns a new instance with the same caseIndex, so every invocation gets its own
     * label and slots. Cases 1, 4, 6 and 7 keep the receiver value; the other cases ignore it.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (caseIndex) {
            0 -> return TravelerSyncCoroutine(argE as AccountManager, argF as TravelerRequest, completion, 0)
            1 -> {
                val coroutine = TravelerSyncCoroutine(argE as List<*>, argF as ArrayList<*>, completion, 1)
                // In case 1 the receiver is the starting data, which the body reads from argD at
                // label 0.
                coroutine.argD = value
                return coroutine
            }
            2 -> return TravelerSyncCoroutine(
                argA as za3,
                argB as za3,
                argC as LifecycleOwner,
                argD as ws3,
                argE as pz7,
                argF as pz7,
                completion,
                2
            )
            3 -> return TravelerSyncCoroutine(
                argA as ta1,
                argB as za3,
                argC as za3,
                argD as LifecycleOwner,
                argE as b85,
                argF as eg,
                completion,
                3
            )
            4 -> {
                val coroutine = TravelerSyncCoroutine(argC as pz7, argD as d76, argE as pz7, argF as h76, completion, 4)
                // In case 4 the receiver is the k76 response, which the body reads from argB at
                // label 0.
                coroutine.argB = value
                return coroutine
            }
            5 -> return TravelerSyncCoroutine(argC as d85, argD as b85, argE as CoroutineScope, argF as Function2<Any?, Any?, Any?>, completion, 5)
            6 -> {
                val coroutine = TravelerSyncCoroutine(
                    argB as tb7,
                    argC as ss3,
                    argD as Function1<Any?, Any?>,
                    argE as Function1<Any?, Any?>,
                    argF as Function1<Any?, Any?>,
                    completion,
                    6
                )
                // In case 6 the receiver becomes the scope, read from argA at label 0.
                coroutine.argA = value
                return coroutine
            }
            else -> {
                // The else branch always builds a caseIndex 7 instance, whatever the current
                // caseIndex is.
                val coroutine = TravelerSyncCoroutine(
                    argB as pz7,
                    argC as vx7,
                    argD as LifecycleOwner,
                    argE as qua,
                    argF as View,
                    completion,
                    7
                )
                coroutine.argA = value
                return coroutine
            }
        }
    }

    /**
     * The receiver is cast per case: case 1 accepts anything and case 4 requires a k76. The new
     * instance then starts at label 0 with Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as TravelerSyncCoroutine).invokeSuspend(Unit)
            1 -> (create(p1, p2 as Continuation<Any?>) as TravelerSyncCoroutine).invokeSuspend(Unit)
            2 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as TravelerSyncCoroutine).invokeSuspend(Unit)
            3 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as TravelerSyncCoroutine).invokeSuspend(Unit)
            4 -> (create(p1 as k76, p2 as Continuation<Any?>) as TravelerSyncCoroutine).invokeSuspend(Unit)
            5 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as TravelerSyncCoroutine).invokeSuspend(Unit)
            6 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as TravelerSyncCoroutine).invokeSuspend(Unit)
            else -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as TravelerSyncCoroutine).invokeSuspend(Unit)
        }
    }

    /**
     * Each body returns COROUTINE_SUSPENDED when a call suspends and continues from label on
     * resume. Any unknown label reports through ExceptionThrows.illegalState and returns null.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Each body reads its captures fresh on every entry, and restores its locals from the
        // slots it wrote before suspending.
        when (caseIndex) {
            0 -> {
                // Read from the AccountManager on every entry, so it never needs a slot of its
                // own.
                val ticketService = (argE as AccountManager).ticketService
                val suspended = COROUTINE_SUSPENDED
                val state = label
                // Labels: 0 means a fresh start, 1 means after LoadTravelersTask, 2 means after
                // the fetch, and 3 means after saveTraveler.
                when (state) {
                    0 -> {
                        jg0.throwOnFailure(result)
                        label = 1
                        // The load result is discarded. Labels 0 and 1 both fall through to read
                        // the request and fetch the traveler.
                        val loaded = xqf.h(qw1.c, LoadTravelersTask(ticketService, null, 2), this)
                        if (loaded === suspended) return suspended
                    }
                    1 -> jg0.throwOnFailure(result)
                    2 -> {}
                    // Resumed after saveTraveler: the travel card was stored in argD just before
                    // that call, and it is the final result.
                    3 -> {
                        val travelCard = argD as TravelCardType?
                        jg0.throwOnFailure(result)
                        return travelCard
                    }
                    else -> {
                        ExceptionThrows.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val primaryName: String
                val secondaryName: String
                val localDate: LocalDate
                var fetched: Any? = null
                var fetchFailed = false
                // Resuming after the fetch: the names and the date come back from argA–argC, where
                // they were stored at label 2.
                if (state == 2) {
                    localDate = argC as LocalDate
                    secondaryName = argB as String
                    primaryName = argA as String
                    // An n86 from throwOnFailure marks the fetch as failed, which leads to the
                    // fallback traveler built below.
                    try {
                        jg0.throwOnFailure(result)
                        fetched = result
                    } catch (e: n86) {
                        fetchFailed = true
                    }
                } else {
                    val date: Date
                    try {
                        val request = argF as TravelerRequest
                        // Each of a, b and d is required. A missing one throws
                        // IllegalArgumentException, which goes to b93.a().c and is then rethrown,
                        // ending the coroutine.
                        primaryName = request.a ?: throw IllegalArgumentException("Required value was null.")
                        secondaryName = request.b ?: throw IllegalArgumentException("Required value was null.")
                        date = request.d ?: throw IllegalArgumentException("Required value was null.")
                    } catch (e: IllegalArgumentException) {
                        b93.a().c(e)
                        throw e
                    }
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    // The offset is taken at the request date, so DST is included. Example: a zone
                    // offset of 3600000 plus a DST offset of 3600000 gives 7200 s (+02:00), and an
                    // instant at 23:30 UTC maps to the next calendar day.
                    val zoneOffset = calendar.get(Calendar.ZONE_OFFSET)
                    // Calendar offsets are in milliseconds
                    val offsetSeconds = (calendar.get(Calendar.DST_OFFSET) + zoneOffset) / 1000
                    localDate = date.toInstant().atOffset(ZoneOffset.ofTotalSeconds(offsetSeconds)).toLocalDate()
                    try {
                        // Locals are saved before the suspending fetch so that the label 2 path
                        // can rebuild them.
                        argA = primaryName
                        argB = secondaryName
                        argC = localDate
                        label = 2
                        fetched = xqf.h(
                            qw1.c,
                            FetchTravelerTask(localDate, secondaryName, primaryName, ticketService, null, 1),
                            this
                        )
                        // When the fetch completes without suspending, its value is used directly;
                        // on this path no throwOnFailure check happens.
                        if (fetched === suspended) return suspended
                    } catch (e: n86) {
                        fetchFailed = true
                    }
                }
                var travelerPair: by6? = null
                if (!fetchFailed) {
                    try {
                        // The fetched model is passed through TravelerModel.a with mask 479, and
                        // its e field becomes the travel card paired with it.
                        val model = TravelerModel.a(fetched as TravelerModel, null, null, null, null, 479)
                        val travelCard = model.e
                        travelerPair = by6(model, travelCard)
                    } catch (e: n86) {
                        // falls back to a fresh traveler below
                    }
                }
                // Fallback when the fetch failed or its result could not be used: a new
                // TravelerModel built from the request names and date with TravelCardType.NONE,
                // and no card in the pair.
                val pair = travelerPair ?: by6(
                    TravelerModel(null, secondaryName, primaryName, localDate, TravelCardType.NONE, true, null, null, 448),
                    null
                )
                val model = pair.a as TravelerModel
                val travelCard = pair.b as TravelCardType?
                argA = null
                argB = null
                argC = null
                argD = travelCard
                label = 3
                // If the save finishes without suspending, the card is returned at once; otherwise
                // it is returned from the label 3 path.
                if (ticketService.saveTraveler(model, this) !== suspended) {
                    return travelCard
                }
                return suspended
            }

            // Applies each lv8 in list order. For each one, migration.a(data) decides whether
            // migration.b.f replaces data, and the final data is returned once the iterator runs
            // out.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                lateinit var cleanups: MutableList<Any?>
                lateinit var iterator: Iterator<*>
                lateinit var migration: lv8
                var data: Any?
                var shouldMigrate: Any? = null
                // set when resuming right after the check of the current migration
                var resumedAfterCheck = false
                // Label 1 restores the migration that was being checked and skips the check via
                // resumedAfterCheck. Label 2 takes the migrated data as result and moves on to the
                // next migration.
                when (label) {
                    0 -> {
                        jg0.throwOnFailure(result)
                        data = argD
                        cleanups = argF as ArrayList<Any?>
                        iterator = (argE as List<*>).iterator()
                    }
                    1 -> {
                        data = argC
                        migration = argB as lv8
                        iterator = argA as Iterator<*>
                        cleanups = argD as MutableList<Any?>
                        jg0.throwOnFailure(result)
                        shouldMigrate = result
                        resumedAfterCheck = true
                    }
                    2 -> {
                        iterator = argA as Iterator<*>
                        cleanups = argD as MutableList<Any?>
                        jg0.throwOnFailure(result)
                        data = result
                    }
                    else -> {
                        ExceptionThrows.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    if (!resumedAfterCheck) {
                        // An empty list returns the starting data unchanged.
                        if (!iterator.hasNext()) return data
                        migration = iterator.next() as lv8
                        // The iterator, migration and data are saved so that a resume at label 1
                        // can finish this same step.
                        argD = cleanups
                        argA = iterator
                        argB = migration
                        argC = data
                        label = 1
                        shouldMigrate = migration.a(data, this)
                        if (shouldMigrate === suspended) return suspended
                    }
                    resumedAfterCheck = false
                    if (shouldMigrate as Boolean) {
                        // The ir1 entry is added to the caller's list before the migration runs,
                        // so it is present even if the step fails. Example: with migrations [skip,
                        // apply], only the second gets an entry and changes data.
                        cleanups.add(ir1(migration, null, 0))
                        argD = cleanups
                        argA = iterator
                        // Clearing argB and argC is possible because label 2 takes data from
                        // result and never needs the migration again.
                        argB = null
                        argC = null
                        label = 2
                        val preferences = migration.e.value as SharedPreferences
                        data = migration.b.f(ov8(preferences, migration.f), data, this)
                        if (data === suspended) return suspended
                    }
                }
            }

            2 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        jg0.throwOnFailure(result)
                        // Combines the two za3 values through dn2 with a v75 block. The owner's
                        // lifecycle and b85.STARTED are passed to oqf.a, and the jg collector
                        // receives the ws3 and both pz7 refs.
                        val first = argA as za3
                        val second = argB as za3
                        val combineBlock = v75(3, null, 0)
                        val flowWithLifecycle = oqf.a(
                            dn2(first, second, combineBlock, 1),
                            (argC as LifecycleOwner).lifecycle,
                            b85.STARTED
                        )
                        val collector = jg(argD as ws3, argE as pz7, argF as pz7, 6)
                        label = 1
                        // Returns Unit once collection completes, whether or not it suspended.
                        if (flowWithLifecycle.b(collector, this) === suspended) return suspended
                        return Unit
                    }
                    1 -> {
                        jg0.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        ExceptionThrows.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            3 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        jg0.throwOnFailure(result)
                        // Same shape as case 2, except the flow comes from rqf.g over ta1 and two
                        // za3 values, the state is the captured b85 instead of STARTED, and the
                        // collector is an l8 over eg.
                        val flowWithLifecycle = oqf.a(
                            rqf.g(
                                argA as ta1,
                                argB as za3,
                                argC as za3,
                                o60(4, null, 7)
                            ),
                            (argD as LifecycleOwner).lifecycle,
                            argE as b85
                        )
                        val collector = l8(argF as eg, 8)
                        label = 1
                        if (flowWithLifecycle.b(collector, this) === suspended) return suspended
                        return Unit
                    }
                    1 -> {
                        jg0.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        ExceptionThrows.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            4 -> {
                // Both pz7 holders are shared with the caller, and this body writes their a
                // fields, which is how results are passed back besides the return value.
                val responseRef = argE as pz7
                val snapshotRef = argC as pz7
                val fetcher = argD as d76
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val response: k76
                val bodyResult: Any?
                when (state) {
                    0, 1 -> {
                        val targetRef: pz7
                        val written: Any?
                        if (state == 0) {
                            jg0.throwOnFailure(result)
                            response = argB as k76
                            val snapshot = snapshotRef.a as xw7?
                            val cachedResponse = responseRef.a as k76?
                            argB = response
                            argA = snapshotRef
                            label = 1
                            // Result of d76.d, built from the current snapshot, the cached
                            // response and the new response, is stored back into snapshotRef.a on
                            // both paths.
                            written = d76.d(fetcher, snapshot, cachedResponse, response, this)
                            if (written === suspended) return suspended
                            targetRef = snapshotRef
                        } else {
                            // On resume the holder comes from argA, which was set to snapshotRef
                            // before suspending.
                            targetRef = argA as pz7
                            response = argB as k76
                            jg0.throwOnFailure(result)
                            written = result
                        }
                        targetRef.a = written
                        d76.h(response)
                        val snapshot = snapshotRef.a
                        // When a snapshot exists, responseRef.a and the source are both taken from
                        // it, and the content type comes from the cached response header; a null
                        // header passes null to d76.f.
                        if (snapshot != null) {
                            responseRef.a = fetcher.j(snapshot as xw7)
                            val source = fetcher.i(snapshotRef.a as xw7)
                            var contentType: String? = null
                            val cachedResponse = responseRef.a as k76?
                            if (cachedResponse != null) {
                                val header = cachedResponse.d
                                if (header != null) {
                                    contentType = header.a()
                                }
                            }
                            return x29(source, d76.f(fetcher.a, contentType), nr1.NETWORK)
                        }
                        val body = response.e
                        // No snapshot and no body is reported through ExceptionThrows.illegalState and yields null.
                        if (body == null) {
                            ExceptionThrows.illegalState("body == null")
                            return null
                        }
                        // Only the response is saved, because label 2 builds the result from it
                        // and the body bytes.
                        argB = response
                        argA = null
                        label = 2
                        bodyResult = cvf.d(body, this)
                        if (bodyResult === suspended) return suspended
                    }
                    2 -> {
                        response = argB as k76
                        jg0.throwOnFailure(result)
                        bodyResult = result
                    }
                    else -> {
                        ExceptionThrows.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val buffer = bodyResult as oh0
                // Only a positive buffer.b yields a result, backed by fetcher.e(); zero returns
                // null.
                if (buffer.b > 0L) {
                    val fileSystem = fetcher.e()
                    val source = z29(buffer, fileSystem, null)
                    return x29(source, d76.f(fetcher.a, response.d.a()), nr1.NETWORK)
                }
                return null
            }

            5 -> {
                val lifecycle = argC as d85
                val suspended = COROUTINE_SUSPENDED
                val jobRef: pz7
                val observerRef: pz7
                when (label) {
                    0 -> {
                        jg0.throwOnFailure(result)
                        // Returns at once on a DESTROYED lifecycle, without registering an
                        // observer.
                        if ((lifecycle as u85).d == b85.DESTROYED) {
                            return Unit
                        }
                        // Empty holders are filled during setup. They let the cleanup code below
                        // tell whether a job or observer exists yet, since a failure can happen
                        // before either is set.
                        jobRef = pz7()
                        observerRef = pz7()
                        val outcome: Any?
                        try {
                            val state = argD as b85
                            val scope = argE as CoroutineScope
                            val block = argF as Function2<Any?, Any?, Any?>
                            // The holders are saved before suspending, so the label 1 path can run
                            // the same cleanup.
                            argA = jobRef
                            argB = observerRef
                            label = 1
                            val continuation = ko0(1, suf.g(this))
                            continuation.u()
                            // The observer is built from y75.c(state) and y75.a(state), the scope,
                            // block, continuation and an n99.a() mutex. It is registered on the
                            // lifecycle before the body waits on continuation.q().
                            val startEvent = y75.c(state)
                            val cancelEvent = y75.a(state)
                            val mutex = n99.a()
                            val observer = x38(startEvent, jobRef, scope, cancelEvent, continuation, mutex, block)
                            observerRef.a = observer
                            lifecycle.a(observer)
                            outcome = continuation.q()
                        } catch (e: Throwable) {
                            // On any failure during setup, the job gets a(null) and the observer
                            // is passed to lifecycle.b before the error is rethrown.
                            val job = jobRef.a as yl4?
                            if (job != null) {
                                job.a(null)
                            }
                            val observer = observerRef.a as j85?
                            if (observer != null) {
                                lifecycle.b(observer)
                            }
                            throw e
                        }
                        if (outcome === suspended) return suspended
                    }
                    1 -> {
                        observerRef = argB as pz7
                        jobRef = argA as pz7
                        try {
                            jg0.throwOnFailure(result)
                        } catch (e: Throwable) {
                            val job = jobRef.a as yl4?
                            if (job != null) {
                                job.a(null)
                            }
                            val observer = observerRef.a as j85?
                            if (observer != null) {
                                lifecycle.b(observer)
                            }
                            throw e
                        }
                    }
                    else -> {
                        ExceptionThrows.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Normal completion runs the same two closing calls as the failure paths, so every
                // exit after setup treats them alike.
                val job = jobRef.a as yl4?
                if (job != null) {
                    job.a(null)
                }
                val observer = observerRef.a as j85?
                if (observer != null) {
                    lifecycle.b(observer)
                }
                return Unit
            }

            6 -> {
                val receiver = argB as tb7
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        jg0.throwOnFailure(result)
                        val scope = argA as CoroutineScope
                        // Wraps the receiver in vf7 and builds a uh9 handler from the scope, the
                        // ss3 value and three function captures; trf.f then runs with the receiver
                        // and that handler.
                        val wrapper = vf7(receiver)
                        val handler = uh9(
                            scope,
                            argC as ss3,
                            argD as Function1<Any?, Any?>,
                            argE as Function1<Any?, Any?>,
                            argF as Function1<Any?, Any?>,
                            wrapper,
                            null
                        )
                        label = 1
                        if (trf.f(receiver, handler, this) === suspended) return suspended
                        return Unit
                    }
                    1 -> {
                        jg0.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        ExceptionThrows.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            else -> {
                val lifecycleObserver = argE as qua
                val owner = argD as LifecycleOwner
                val suspended = COROUTINE_SUSPENDED
                var job: yl4? = null
                when (label) {
                    0 -> {
                        jg0.throwOnFailure(result)
                        val scope = argA as CoroutineScope
                        val outcome: Any?
                        try {
                            // When the pz7 holds a b06, its a field is set to the current rua.a
                            // value as a float, and a job running hu9 is launched in the scope
                            // with xqf.d. When it holds nothing, no job is launched.
                            val target = (argB as pz7).a as b06?
                            if (target != null) {
                                val valueState = rua.a((argF as View).context.applicationContext)
                                val floatValue = (valueState.value as Number).toFloat()
                                target.a.l(floatValue)
                                job = xqf.d(scope, null, null, hu9(valueState, target, null, 17), 3)
                            } else {
                                job = null
                            }
                            val task = argC as vx7
                            // The job is saved in argA so that the label 1 path can make the same
                            // closing calls.
                            argA = job
                            label = 1
                            val action = ux7(task, null)
                            val contextElement = zof.d(context)
                            // Runs the vx7 task's work through xqf.h on task.a, with f60 wrapping
                            // the ux7 action and zof.d of this coroutine's context.
                            outcome = xqf.h(task.a, f60(task, action, contextElement, null), this)
                        } catch (e: Throwable) {
                            // On failure the job, if any, gets a(null) and the lifecycle observer
                            // is passed to owner.lifecycle.b before rethrowing.
                            job?.a(null)
                            owner.lifecycle.b(lifecycleObserver)
                            throw e
                        }
                        if (outcome === suspended) return suspended
                    }
                    1 -> {
                        job = argA as yl4?
                        try {
                            jg0.throwOnFailure(result)
                        } catch (e: Throwable) {
                            job?.a(null)
                            owner.lifecycle.b(lifecycleObserver)
                            throw e
                        }
                    }
                    else -> {
                        ExceptionThrows.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Normal completion makes the same closing calls as the failure paths, so the
                // observer is handed to lifecycle.b on every exit.
                job?.a(null)
                owner.lifecycle.b(lifecycleObserver)
                return Unit
            }
        }
    }
}
