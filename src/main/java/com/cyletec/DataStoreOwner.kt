/*
 * Holds a data store whose value is read through a lazily built source and backing store, with the
 * latest state cached in stateFlow. sync runs an update block in a coroutine context that records
 * the parent updater, so nesting can be checked. ensureLoaded reuses the cached state when its
 * version matches the store's, and otherwise fetches a new state and may publish it. load falls
 * back to errorHandler.recover on a CorruptionException. startCollecting and stopCollecting count
 * active collectors under mutex: the first call starts one shared job, and the job is released
 * when the count returns to zero, so the two calls must be paired.
 */
package com.cyletec
import androidx.datastore.core.CorruptionException
import com.cyletec.CoroutineBuilders as CoroutineLauncher

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.Pair

class DataStoreOwner<T, K>(
    val config: ValueProvider2<T, K>,
    list: List<String>,
    val errorHandler: ErrorHandler,
    val scope: CoroutineScope,
) : DataRepository<T> {

    /**
     * Reads the updater stored under ContextKeys.updatingData in the current context. If one
     * exists, checkNotNested is asked about this store before a new DataMigration2, wrapping that
     * parent and this store, is installed for the update block.
     */
    override suspend fun sync(qs: Function2<DataStoreSource<T>, ValueProvider<T>, Unit>) =
        (coroutineContext[ContextKeys.updatingData] as DataMigration2?).let { parent ->
            parent?.checkNotNested(this)
            CoroutineLauncher.withCoroutineContext(
                DataMigration2(parent, this),
                SearchUpdateBlock(this, qs, null, 18),
            )
        }

    override val data: Flow<T> = DataState(SearchUpdateBlock<T, K>(this, null, 17), 7)

    /**
     * The first call forces storeLazy, and SynchronizedLazy builds the source only once; later
     * calls return that same instance.
     */
    fun getStore(): DataSourceApi<T> {
        val storeLazy = this.storeLazy
        return storeLazy.value as DataSourceApi<T>
    }

    val mutex: Mutex2 = n99.a()

    val stateFlow: MultiRoleAdapter2<K, T> = MultiRoleAdapter2(10)

    val loader: ActiveResources<K, T> = ActiveResources(this, list)

    val storeLazy: SynchronizedLazy<DataSourceApi<T>> =
        SynchronizedLazy(PropertyInitializer(this, 1))

    val backingStoreLazy: SynchronizedLazy<SnapshotStore<T, Versionable>> =
        SynchronizedLazy(PropertyInitializer(this, 0))

    val flowCollector: FlowScope<K> =
        FlowScope(
            this.scope,
            DispatchFunction4(this, 19),
            DispatchFunction2(0.toByte(), 18),
            NavigateErrorBlock(this, null, 4),
        )

    /**
     * Number of startCollecting calls not yet matched by stopCollecting; it is changed only while
     * mutex is held.
     */
    var activeCount = 0

    /**
     * Set when activeCount rises to one and cleared when it drops back to zero.
     */
    var collectJob: t49? = null

    suspend fun readSnapshot(): Any? = this.backingStoreLazy.value.read(ReadRequest(3, null))

    /**
     * Returns the cached state when it is a DataStoreState whose version equals fetchAll's value,
     * e.g. cached version 4 with store version 4 is returned untouched, but store version 5
     * triggers a refetch. An UnsetValue is reported and yields null. When k is false the fetch is
     * given the cached version, or -1 when nothing is cached; otherwise a query block is used. The
     * second item of the returned pair decides whether the new state is published to stateFlow.
     */
    suspend fun ensureLoaded(hs: DataStoreOwner<T, K>, k: Boolean): State<T>? {
        val h: MultiRoleAdapter2<K, T> = hs.stateFlow
        val l: State<T>? = h.current()

        if (l is UnsetValue) {
            Logger5.reportError("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            return null
        } else {
            var intValue: Int = hs.getStore().fetchAll()
            val isState = l is DataStoreState
            var a = -1
            if (isState) {
                a = (l as DataStoreState).version
            }
            if (isState && intValue == a) {
                return l
            }
            var by: Pair
            if (!k)
                by = (hs.getStore().fetchRecords(PageLoadCoroutine<T, K>(hs, a, null, 0)))
            else
                by = (hs.getStore().fetchRecordsByQuery(QueryBlock(hs, null, 2)))

            var result = by.first as State<T>
            if (by.second as Boolean) {
                h.updateDataStoreValue(result)
            }
            return result
        }
    }

    /**
     * With k true, the snapshot is read directly and wrapped with its hashCode (0 for null) and
     * the current version. Otherwise records are fetched starting from the current version.
     */
    suspend fun load(hs: DataStoreOwner<T, K>, k: Boolean): State<T>? {
        try {
            if (k) {
                val p = hs.readSnapshot()
                val hash = p?.hashCode() ?: 0
                return DataStoreState(p, hash, hs.getStore().fetchAll())
            }

            val intValue: Int = hs.getStore().fetchAll()
            return hs.getStore().fetchRecords(
                PageLoadCoroutine<T, K>(
                    hs,
                    intValue,
                    null,
                    1,
                )
            ) as DataStoreState
        } catch (bm: CorruptionException) {
            // On CorruptionException the value comes from errorHandler.recover. The continuation
            // then fills in the version.
            val m = IntHolder2<K>()
            m.value = hs.errorHandler.recover(bm)
            val n = IntHolder()
            try {
                val es = DataStoreContinuation(m, hs, n, null)
                if (k)
                    es.invoke()
                else
                    hs.getStore().fetchRecordsByQuery(ErrorRequest(es, null, 1))
            } catch (e: Throwable) {
                n99.b(bm, e)
                throw bm
            }

            // Carries the recovered value, its hash (0 when null) and the version the continuation
            // stored in n.
            return DataStoreState(m.value, m.value?.hashCode() ?: 0, n.value)
        }
    }

    /**
     * The write coroutine stores a version in k while the backing store writes, and whatever k
     * holds once write returns is the result.
     */
    suspend fun writeValue(
        o: T,
        z: Boolean,
    ): Int {
        val k = IntHolder()
        (backingStoreLazy.value).write(
            LocationRequestCoroutine<T, K>(
                k,
                this,
                o,
                z,
                null,
            )
        )
        return k.value
    }

    suspend fun refresh(hs: DataStoreOwner<T, K>) {
        // The version is read before initialize, so that a failure can be published to stateFlow
        // as ErrorState3 tagged with that version before the exception is rethrown.
        val k: Int = hs.getStore().fetchAll()
        try {
            hs.loader.initialize()
        } catch (e: Throwable) {
            val h: MultiRoleAdapter2<K, T> = hs.stateFlow
            h.updateDataStoreValue(ErrorState3(e, k))
            throw e
        }
    }

    /**
     * Runs the request's block in its own context merged with the caller's. A thrown exception
     * becomes a FailureResult, so either way pv.completion receives the outcome, wrapped in a51
     * when exceptionOrNull finds an exception, and nothing is rethrown here.
     */
    suspend fun collectAndSend(
        hs: DataStoreOwner<T, K>,
        pv: UpdateRequest<T, K>,
    ) {
        val b: Operation<T> = pv.completion
        var result: Any?
        try {
            val gl = pv.context.plus(coroutineContext)
            result = CoroutineLauncher.withCoroutineContext(
                gl,
                (NavigateErrorBlock(hs, pv, null, 2)),
            )
        } catch (e: Throwable) {
            result = FailureResult(e)
        }

        val e = ResultWrapper.exceptionOrNull(result)
        if (e == null)
            b.Y(result)
        else
            b.Y(a51(false, e))
    }

    suspend fun startCollecting(hs: DataStoreOwner<T, K>) {
        hs.mutex.lock()
        try {
            // Only the step from 0 to 1 launches the job, so later collectors share the running
            // one.
            hs.activeCount++
            if (hs.activeCount == 1)
                hs.collectJob = CoroutineLauncher.startCoroutineDefault(
                    hs.scope,
                    null,
                    null,
                    (ScopedWorker(hs, null, 1)),
                    3,
                )

        } finally {
            hs.mutex.unlock(null)
        }
    }

    suspend fun stopCollecting(hs: DataStoreOwner<T, K>) {
        hs.mutex.lock()
        try {
            // Only the drop to 0 releases the job and clears collectJob; higher counts leave it
            // running for the remaining collectors.
            hs.activeCount--
            if (hs.activeCount == 0) {
                val job = hs.collectJob

                job?.a(null)
                hs.collectJob = null

            }
        } finally {
            hs.mutex.unlock(null)
        }
    }
}
