/*
 * Creates a named DataStore for a context and keeps it with a per-instance ThreadLocal. The
 * constructor wires a DataStoreDelegate with callbacks bound to this holder and a coroutine scope
 * on the IO dispatcher with a fresh job. It then resolves the store through the delegate's
 * property getter. runOnIo passes the given function, wrapped in a suspend block, to
 * CoroutineHelpers.runBlockingCoroutine.
 */
package com.cyletec;

import android.content.Context;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds a named DataStore delegate and a thread-local.
 */
public final class DataStoreHolder {

    /**
     * Describes the dataStore property; the constructor passes element 0 to the delegate's
     * getValue.
     */
    public static final PropertyRef[] dataStoreProperties = new PropertyRef[]{ReflectionSupport.factory.property(new PropertyRefImpl(DataStoreHolder.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;"))};

    public final void runOnIo(Function1 cs) {
        NavigateErrorBlock suspendLambda = new NavigateErrorBlock(this, cs, null, 29);
        PreferencesStore preferencesStore = (PreferencesStore) CoroutineHelpers.runBlockingCoroutine(EmptyCoroutineContext.INSTANCE, suspendLambda);
    }

    public final ThreadLocal threadLocal;
    public final String dataStoreName;
    public final DataRepository dataStore;

    public DataStoreHolder(Context context, String name) {
        // getClass here and on the dispatcher acts as a null check: a null argument throws
        // NullPointerException before any state is built.
        context.getClass();
        dataStoreName = name;
        threadLocal = new ThreadLocal();
        CoroutineDispatcher dispatcher = DispatcherPool.defaultDispatcher;
        CoroutineDispatcher dispatcherContext = Dispatchers.getIO();
        kotlinx.coroutines.Job job = ExecutorFactory.create();
        dispatcherContext.getClass();
        // The scope combines the IO dispatcher with a new job from ExecutorFactory, and the
        // ServiceHolder and SwitchCallback each hold this instance.
        DataStoreDelegate prop = new DataStoreDelegate(name, new ServiceHolder(new Transform(this), 28), new SwitchCallback(this, 20), ScopeFactory.create(ContextUtil.combine(dispatcherContext, job)));
        dataStore = (DataRepository) prop.getValue(context, dataStoreProperties[0]);
    }
}
