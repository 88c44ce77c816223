/*
 * Runs one of several suspendable jobs picked by switchIndex: 0 waits, emits a snapshot to a sink
 * and stores it in a holder; 1 sends a route's flag to the API and saves the updated copy on IO; 2
 * clears database tables, then checkpoints and vacuums; 3 runs a route update through an executor;
 * any other index syncs a route list when the server reports changes. Each job is a state machine
 * over resumeLabel, and result keeps whatever a later step needs across a suspension, so both are
 * set before every suspending call. create copies the fields into a fresh instance, and invoke
 * starts that instance with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package com.cyletec
import com.cyletec.CoroutineResults as Results
import com.cyletec.ErrorReporter2 as Fail

import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers

class CommutingRouteContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Picks the branch in create and invokeSuspend and never changes per instance. The typed
     * constructors set 0 and 1, and the generic constructor receives 2, 3 or 4.
     */
    val switchIndex: Int

    /**
     * Scratch slot kept across suspensions: the sink for branch 0, the copied DTO for branch 1,
     * the DbConnection for branch 2, the ResultHolder for branch 3 and the registration id for
     * branch 4. Branches 2 and 4 reset it to null once the next step no longer needs it.
     */
    var result: Any? = null

    val firstArg: Any?

    var resumeLabel: Int =
    0

    /**
     * Its meaning differs per branch: which holder field gets the snapshot (0), the value sent and
     * copied into the route (1), an argument to ClearTablesBlock (2), whether a follow-up sync is
     * launched (3), and whether the change check is skipped (4).
     */
    val flag: Boolean

    val secondArg: Any?

    constructor(sink: ValueSink, snapshot: StateSnapshot, enabled: Boolean, holder: SnapshotHolder, completion: Continuation<Any?>) : super(2, completion) {
        switchIndex = 0
        result = sink
        firstArg = snapshot
        flag = enabled
        secondArg = holder
    }

    /**
     * Generic constructor for branches 2 to 4. It leaves result null, so create fills it in where
     * a branch needs it; branch 2 stores the connection there.
     */
    constructor(first: Any?, enabled: Boolean, second: Any?, completion: Continuation<Any?>, index: Int) : super(2, completion) {
        switchIndex = index
        firstArg = first
        flag = enabled
        secondArg = second
    }

    constructor(repository: CommutingRepository, dto: CommutingRouteDto, enabled: Boolean, completion: Continuation<Any?>) : super(2, completion) {
        switchIndex = 1
        firstArg = repository
        secondArg = dto
        flag = enabled
    }

    /**
     * Rebuilds an instance of the same branch from the stored fields with a new completion. Only
     * branch 2 uses value, which becomes the DbConnection read at label 0. Branch 0 reads its sink
     * back from result, because its constructor stored it there.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (switchIndex) {
           0 -> CommutingRouteContinuation(result as ValueSink, firstArg as StateSnapshot, flag, secondArg as SnapshotHolder, completion)
            1 -> CommutingRouteContinuation(firstArg as CommutingRepository,
                secondArg as CommutingRouteDto, flag, completion)

            2 -> {
                val invokeSuspend = CommutingRouteContinuation(
                    firstArg as AppDatabase,
                    flag,
                    secondArg as Array<String>,
                    completion,
                    2
                )
                invokeSuspend.result = value
                invokeSuspend
            }

            3 -> CommutingRouteContinuation(
                firstArg as RouteSyncRepository,
                flag,
                secondArg as RouteUpdate,
                completion,
                3
            )

            else -> CommutingRouteContinuation(
                firstArg as RouteSyncRepository,
                flag,
                secondArg as List<*>,
                completion,
                4
            )
        }
    }

    /**
     * Runs a freshly created instance from label 0 with Unit as the resume value, so the
     * receiver's own resumeLabel is never advanced.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<Any?>) as CommutingRouteContinuation).invokeSuspend(Unit)
    }

    // resumeLabel records the step to continue from after a suspension
    override fun invokeSuspend(resumeValue: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when(switchIndex) {
            // Branch 0: label 0 waits Timings.delayMillis, label 1 emits, and label 2 stores the
            // snapshot. Each resume falls through to the steps that are still left.
            0 -> {
                val snapshot = firstArg as StateSnapshot
                val label = resumeLabel
                when (label) {
                    0 -> {
                        Results.throwOnFailure(resumeValue)
                        resumeLabel = 1
                        if (Delays.delay(Timings.delayMillis, this) === suspended) {
                            return suspended
                        }
                    }
                    1, 2 -> Results.throwOnFailure(resumeValue)
                    else -> {
                        Fail.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached at label 0 when the delay did not suspend, and at label 1. Label 2 means
                // the emit has already finished.
                if (label != 2) {
                    val n = result as ValueSink
                    resumeLabel = 2
                    if (n.emit(snapshot, this) === suspended) {
                        return suspended
                    }
                }
                // The holder is written only after emit has returned or resumed, never before.
                val holder = secondArg as SnapshotHolder
                if (flag) {
                    holder.flaggedSnapshot = snapshot
                } else {
                    holder.snapshot = snapshot
                }
                Unit
            }

           // Branch 1: waits for ensureSynced(false), sends the flag with updateRoute, then saves
           // the copied DTO through RouteStoreBlock on Dispatchers.IO and returns it. Labels 1, 2
           // and 3 resume after those three calls.
           1 -> {
                val dto = secondArg as CommutingRouteDto
                val repository = firstArg as CommutingRepository
                val label = resumeLabel
                when (label) {
                    0 -> {
                        Results.throwOnFailure(resumeValue)
                        resumeLabel = 1
                        if (repository.syncManager.ensureSynced(false, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> Results.throwOnFailure(resumeValue)
                    2 -> {
                    }
                    3 -> {
                        val stored = result as CommutingRouteDto
                        Results.throwOnFailure(resumeValue)
                        return stored
                    }
                    else -> {
                        Fail.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val n: CommutingRouteDto
                // At label 2 updateRoute has already run, so the copied DTO comes back from
                // result.
                if (label == 2) {
                    n = result as CommutingRouteDto
                    Results.throwOnFailure(resumeValue)
                } else {
                    // A missing registration id or route id is reported through Fail and ends the
                    // job with null before updateRoute is called. The registration id is checked
                    // first.
                    val s = repository.registrationStore.getRegistrationId() ?: run { Fail.illegalState("no registration id");return null }

                    // The copy is built before the request and stashed in result, so the store
                    // step can still use it after updateRoute resumes.
                    n = CommutingRouteDto.copyDefault(dto, null, null, null, null, flag, null, 6143)
                    val api = repository.api
                    val routeId = dto.id ?: run { Fail.illegalArgument("Required value was null.");return null }
                    result = n
                    resumeLabel = 2
                    if (api.updateRoute(s, routeId, flag, this) === suspended) {
                        return suspended
                    }
                }
                val store = repository.routeStore
                // The same DTO is returned whether withContext completes at once or only after
                // resuming at label 3.
                result = n
                resumeLabel = 3
                if (Coroutines.withContext(Dispatchers.IO, RouteStoreBlock(n, store, null, 16), this) !== suspended) {
                    return n
                }
                suspended
            }

           // Branch 2: tracker.sync runs first only if the connection is not already in a
           // transaction. The tables named in secondArg are then cleared in an IMMEDIATE
           // transaction. If the connection is still in a transaction afterwards, the job stops
           // there; otherwise it runs a full WAL checkpoint and VACUUM, which SQLite refuses
           // inside a transaction, and refreshes the table tracker.
           2 -> {
                val database = firstArg as AppDatabase
                val label = resumeLabel
                val n: DbConnection
                var inTransaction: Any? = null
                when (label) {
                    0 -> {
                        Results.throwOnFailure(resumeValue)
                        // At label 0, result holds the connection that create took from its value
                        // argument.
                        n = result as DbConnection
                        result = n
                        resumeLabel = 1
                        inTransaction = n.inTransaction(this)
                        if (inTransaction === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        n = result as DbConnection
                        Results.throwOnFailure(resumeValue)
                        inTransaction = resumeValue
                    }
                    2, 3, 4, 5 -> {
                        n = result as DbConnection
                        Results.throwOnFailure(resumeValue)
                    }
                    6 -> {
                        Results.throwOnFailure(resumeValue)
                        val tracker = database.getTableTracker()
                        tracker.refresher.refresh(tracker.refreshKeys, tracker.refreshState)
                        return Unit
                    }
                    else -> {
                        Fail.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Runs only on the first pass, since labels 2 to 5 are already past the sync.
                // Example: a connection outside a transaction goes through labels 0, 2, 3, 4, 5
                // and 6, resuming after each call that suspends.
                if (label <= 1 && !(inTransaction as Boolean)) {
                    val tracker = database.getTableTracker()
                    result = n
                    resumeLabel = 2
                    if (tracker.sync(this) === suspended) {
                        return suspended
                    }
                }
                if (label <= 2) {
                    val block = ClearTablesBlock(flag, secondArg as Array<String>, null)
                    result = n
                    resumeLabel = 3
                    if (n.withTransaction(TransactionMode.IMMEDIATE, block, this) === suspended) {
                        return suspended
                    }
                }
                // When resuming at label 4, the inTransaction answer arrives as the resume value,
                // so it seeds this variable.
                var stillInTransaction: Any? = resumeValue
                if (label <= 3) {
                    result = n
                    resumeLabel = 4
                    stillInTransaction = n.inTransaction(this)
                    if (stillInTransaction === suspended) {
                        return suspended
                    }
                }
                // An open transaction returns Unit and leaves the checkpoint, VACUUM and tracker
                // refresh undone.
                if (label <= 4) {
                    if (stillInTransaction as Boolean) {
                        return Unit
                    }
                    result = n
                    resumeLabel = 5
                    if (SqlExec.execute(n, "PRAGMA wal_checkpoint(FULL)", this) === suspended) {
                        return suspended
                    }
                }
                // The connection is dropped from result before the last call, because label 6
                // needs only the database to refresh the tracker.
                result = null
                resumeLabel = 6
                if (SqlExec.execute(n, "VACUUM", this) === suspended) {
                    return suspended
                }
                val tracker = database.getTableTracker()
                tracker.refresher.refresh(tracker.refreshKeys, tracker.refreshState)
                Unit
            }

            // Branch 3: runs RouteUpdateBlock for the update through repository.executor, with a
            // HolderCallback given the holder, which result keeps across the suspension.
            // Afterwards the holder's value is read as an optional Exception. If it is null and
            // flag is set, SyncBlock is launched on GlobalScopeHolder.scope without waiting for
            // it; a non-null value is thrown.
            3 -> {
                val repository = firstArg as RouteSyncRepository
                val label = resumeLabel
                val n: ResultHolder
                if (label != 0) {
                    if (label != 1) {
                        Fail.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    n = result as ResultHolder
                    Results.throwOnFailure(resumeValue)
                } else {
                    // At label 0 the resume value is the Unit that invoke passed in.
                    n = Holders.createHolder(resumeValue)
                    val executor = repository.executor
                    val block = RouteUpdateBlock(repository, secondArg as RouteUpdate, null, 4)
                    val callback = HolderCallback(2, n)
                    result = n
                    resumeLabel = 1
                    if (executor.execute(block, callback, this) === suspended) {
                        return suspended
                    }
                }
                if (n.value == null) {
                    if (flag)
                        Coroutines.launchDefault(GlobalScopeHolder.scope, null, null, SyncBlock(repository, null, 1), 3)
                }
                val error = n.value as Exception?
                if (error != null)
                    throw error
                else
                    null
            }

            else -> {
                // Branch 4 and any other index: reads the registration id. Unless flag is set, it
                // asks api.hasChanges with the stored KEY_SYNC_ETAG (an empty string if none), and
                // a false answer ends the job with null. Otherwise the list goes to syncRoutes,
                // and the etag is saved and the dirty flag cleared only after that call has
                // returned.
                val repository = firstArg as RouteSyncRepository
                val api = repository.api
                val syncStore = repository.syncStore
                val label = resumeLabel
                val response: Any?
                if (label == 2) {
                    Results.throwOnFailure(resumeValue)
                    response = resumeValue
                } else {
                    val n: String
                    // Label 1 resumes with the hasChanges answer. The id was kept in result for
                    // the sync call.
                    if (label == 1) {
                        n = result as String
                        Results.throwOnFailure(resumeValue)
                        if (!(resumeValue as Boolean)) return null
                    } else if (label == 0) {
                        Results.throwOnFailure(resumeValue)
                        n = syncStore.getRegistrationId() ?: run {
                            Fail.illegalState("no registration id")
                            return null
                        }
                        if (!flag) {
                            result = n
                            resumeLabel = 1
                            val string = syncStore.prefs.getString("KEY_SYNC_ETAG", "")
                            val changed = api.hasChanges(n, string ?: "", this)
                            if (changed === suspended) {
                                return suspended
                            }
                            if (!(changed as Boolean)) return null
                        }
                    } else {
                        Fail.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val list = secondArg as List<*>
                    // The id goes straight into syncRoutes, so result no longer needs to hold it.
                    result = null
                    resumeLabel = 2
                    response = api.syncRoutes(n, list, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                val nx = response as SyncResponse
                syncStore.setSyncEtag(nx.etag)
                syncStore.setDirty(false)
                nx.body
            }
        }
    }
}
