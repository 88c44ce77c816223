package com.cyletec;

import android.content.Context;
import android.os.Binder;
import android.os.ConditionVariable;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.textfield.TextInputLayout;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The kinds of BackgroundTaskRunnable that nothing in the tree builds (RecyclerView, material text
 * field, appcompat toolbar, play-services base and ads jobs, and the other library runnables merged
 * with them), moved out of it as they stand, with the constructor that only they use; the served
 * libraries hold them, so this file stays out of the build.
 */
final class BackgroundTaskRunnableLibrary implements Runnable {

    public final int kind;
    public final Object target;

    public BackgroundTaskRunnableLibrary(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * This constructor always uses kind 10 and does not store ownerHandle.
     */
    public BackgroundTaskRunnableLibrary(OwnerHandle ownerHandle, AlertBuilder alertBuilder) {
        this.kind = 10;
        this.target = alertBuilder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((StaggeredGridLayoutManager) target).E0();
                return;
            case 1:
                {
                    // Clicks the end icon, then skips its drawable transition so the new state
                    // shows immediately.
                    View endIcon = ((TextInputLayout) target).c.g;
                    endIcon.performClick();
                    endIcon.jumpDrawablesToCurrentState();
                    return;
                }
            case 2:
                ((Toolbar) target).u();
                return;
            case 3:
                {
                    // Rebuilds the toolbar menu. Item-change dispatch is paused while the menu is
                    // cleared and refilled, so listeners see one change instead of one per item.
                    // The finally block restarts dispatch even if a callback throws.
                    ToolbarMenuHost menuHost = (ToolbarMenuHost) target;
                    Window.Callback callback = menuHost.windowCallback;
                    Menu menu = menuHost.getMenu();
                    DispatchingMenu customMenu = null;
                    if (menu instanceof DispatchingMenu) customMenu = (DispatchingMenu) menu;
                    if (customMenu != null) customMenu.stopDispatchingItemsChanged();
                    try {
                        menu.clear();
                        // If the window callback declines to create or to prepare panel 0, the
                        // menu is left empty rather than partly filled.
                        if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                            menu.clear();
                        }
                        return;
                    } finally {
                        if (customMenu != null) customMenu.startDispatchingItemsChanged();
                    }
                }
            case 4:
                ((ListController) target).setMode(0);
                return;
            case 6:
                {
                    ScrollableList scrollableList = (ScrollableList) target;
                    scrollableList.setScrollState(0);
                    scrollableList.refreshLayout();
                    return;
                }
            case 7:
                ((ConnectionClient) target).connect();
                return;
            case 8:
                {
                    // Only logs the sign-out reason through the client's logger.
                    ConnectionClient googleApiClient = ((ConnectionClient) ((ClientWrapper) target).client);
                    DebugLogger logger = googleApiClient.logger;
                    logger.log(logger.getClass().getName().concat(" disconnecting because it was signed out."));
                    return;
                }
            case 9:
                {
                    OnFailureCallback onFailure = ((ConnectionFailureHandler) target).listener;
                    // Reports a failed ConnectionResult with status code 4 and no resolution or
                    // message.
                    ConnectionResult result2 = new ConnectionResult(4, null, null);
                    onFailure.onFailure(result2);
                    return;
                }
            case 10:
                // Kind 10 always throws NullPointerException when run.
                throw null;
            case 11:
                {
                    // Called on timeout. While holding the holder's lock, a held wake lock is
                    // released once. If it is still held after that, count is set to 1 and
                    // forceRelease is called.
                    WakeLockHolder wakeLockHolder = (WakeLockHolder) target;
                    Object objLock;
                    objLock = wakeLockHolder.lock;
                    synchronized (objLock) {
                        if (wakeLockHolder.isHeld()) {
                            String.valueOf(wakeLockHolder.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **");
                            wakeLockHolder.release();
                            if (wakeLockHolder.isHeld()) {
                                wakeLockHolder.count = 1;
                                wakeLockHolder.forceRelease();
                            }
                        }
                    }
                    return;
                }
            case 12:
                {
                    KeysetWrapper keysetWrapper = (KeysetWrapper) target;
                    Thread.currentThread();
                    keysetWrapper.getClass();
                    keysetWrapper.clearKeys();
                    return;
                }
            case 13:
                {
                    EventBuffer eventBuffer = (EventBuffer) target;
                    eventBuffer.flush();
                    return;
                }
            case 14:
                {
                    ActivityFinisher activityFinisher = (ActivityFinisher) target;
                    if (activityFinisher.finishRequested) activityFinisher.activity.finish();
                    return;
                }
            case 15:
                {
                    CallbackHolder callbackHolder = (CallbackHolder) target;
                    callbackHolder.callback.trigger();
                    return;
                }
            case 16:
                {
                    ReadyMonitor readyMonitor = (ReadyMonitor) target;
                    readyMonitor.pendingCount--;
                    return;
                }
            case 17:
                {
                    // The running flag is checked and set under the lock, so an overlapping run is
                    // dropped rather than queued. Failures from execute are reported with code
                    // 2023. running is then reset so the next run can proceed.
                    GuardedTask guardedTask = (GuardedTask) target;
                    Object objLock;
                    objLock = guardedTask.lock;
                    synchronized (objLock) {
                        if (guardedTask.running) return;
                        guardedTask.running = true;
                    }
                    try {
                        guardedTask.execute();
                    } catch (Exception ex) {
                        ((GuardedTask) target).reporter.report(2023, -1L, ex);
                    }
                    GuardedTask anotherGuardedTask = (GuardedTask) target;
                    Object anotherObjLock;
                    anotherObjLock = anotherGuardedTask.lock;
                    synchronized (anotherObjLock) {
                        anotherGuardedTask.running = false;
                    }
                    return;
                }
            case 18:
                {
                    CrashReporter crashReporter = (CrashReporter) target;
                    // Double-checked initialisation. The flag is read without the lock and checked
                    // again inside it. An unreadable server flag counts as off, and a failed
                    // module load also disables. ready is opened only after enabled is set, so
                    // waiters see the final value.
                    if (crashReporter.enabled == null) {
                        ConditionVariable condition;
                        condition = CrashReporter.ready;
                        synchronized (condition) {
                            if (crashReporter.enabled == null) {
                                boolean serverFlag = false;
                                try {
                                    serverFlag = (Boolean) Flags.adShieldFlag.get();
                                } catch (IllegalStateException ignored) {
                                }
                                boolean enabled = serverFlag;
                                if (serverFlag) {
                                    try {
                                        Context context = ((CrashReporter) target).config.context;
                                        CrashReporter.analyticsClient = ModuleLoader.loadModule(context, "ADSHIELD");
                                    } catch (Throwable t) {
                                        enabled = false;
                                    }
                                }
                                ((CrashReporter) target).enabled = enabled;
                                CrashReporter.ready.open();
                            }
                        }
                    }
                    return;
                }
            case 19:
                ((Starter) target).start();
                return;
            case 20:
                {
                    // Decodes the class and method names with the session codec and resolves them
                    // through the session class loader. Any listed failure leaves method as it
                    // was. The latch is released in finally, so waiters wake whether or not the
                    // lookup succeeded.
                    MethodLoader methodLoader = (MethodLoader) target;
                    methodLoader.getClass();
                    try {
                        SessionHolder sessionHolder = methodLoader.holder;
                        ClassLoader loader = sessionHolder.classLoader;
                        byte[] keys = sessionHolder.key;
                        String encClass = methodLoader.encodedClassName;
                        DelayFactory2 codec = sessionHolder.codec;
                        codec.getClass();
                        byte[] decoded = DelayFactory2.decode(encClass, keys);
                        String className = new String(decoded, "UTF-8");
                        Class<?> clazz = loader.loadClass(className);
                        if (clazz != null) {
                            byte[] keys2 = sessionHolder.key;
                            String encMethod = methodLoader.encodedMethodName;
                            DelayFactory2 codec2 = methodLoader.holder.codec;
                            codec2.getClass();
                            byte[] decoded2 = DelayFactory2.decode(encMethod, keys2);
                            String methodName = new String(decoded2, "UTF-8");
                            java.lang.reflect.Method method = clazz.getMethod(methodName, methodLoader.parameterTypes);
                            methodLoader.method = method;
                        }
                    } catch (WrappedException | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException | NullPointerException ex2) {
                    } finally {
                        methodLoader.latch.countDown();
                    }
                    return;
                }
            case 21:
                ((Stateful) target).setState(3);
                return;
            case 22:
                {
                    // Switches to background only once, under the tracker lock. It returns early
                    // if already background or not registered. An exception from one listener does
                    // not stop the others from being notified.
                    AppStateTracker appStateTracker = (AppStateTracker) target;
                    Object objLock;
                    objLock = appStateTracker.lock;
                    synchronized (objLock) {
                        boolean alreadyFg = appStateTracker.foreground.get();
                        if (!alreadyFg || !appStateTracker.registered) {
                            AdLogger.log("App is still foreground");
                            return;
                        }
                        appStateTracker.foreground.set(false);
                        AdLogger.log("App went background");
                        for (OnStateChangedListener listener : (ArrayList<OnStateChangedListener>) appStateTracker.listeners) {
                            try {
                                listener.onStateChanged(false);
                            } catch (Exception ex3) {
                            }
                        }
                        return;
                    }
                }
            case 23:
                ((Refreshable) target).refresh();
                return;
            case 24:
                {
                    // Runs only while the service is connected, and holds the factory's monitor.
                    // It sends transactions in the fixed order 5, 6, 7, 4, 3. A RemoteException
                    // skips the remaining calls and is swallowed.
                    DecodeJobFactory factory = (DecodeJobFactory) target;
                    synchronized (factory) {
                        try {
                            ConnectionState connectionState = (ConnectionState) factory.connection;
                            if (!connectionState.connected) return;
                            RemoteServiceInterface service = (RemoteServiceInterface) connectionState.service;
                            byte[] sessionData = (byte[]) factory.payload;
                            BinderProxyBase proxy = (RemoteServiceProxy) service;
                            Parcel parcel = proxy.obtainParcel();
                            parcel.writeByteArray(sessionData);
                            proxy.transact(parcel, 5);
                            BinderProxyBase service2 = (RemoteServiceProxy) (RemoteServiceInterface) connectionState.service;
                            Parcel parcel2 = service2.obtainParcel();
                            parcel2.writeInt(0);
                            service2.transact(parcel2, 6);
                            RemoteServiceInterface service3 = (RemoteServiceInterface) connectionState.service;
                            int sessionFlag = factory.flags;
                            BinderProxyBase proxy3 = (RemoteServiceProxy) service3;
                            Parcel parcel3 = proxy3.obtainParcel();
                            parcel3.writeInt(sessionFlag);
                            proxy3.transact(parcel3, 7);
                            BinderProxyBase service4 = (RemoteServiceProxy) (RemoteServiceInterface) connectionState.service;
                            Parcel parcel4 = service4.obtainParcel();
                            parcel4.writeIntArray(null);
                            service4.transact(parcel4, 4);
                            BinderProxyBase service5 = (RemoteServiceProxy) (RemoteServiceInterface) connectionState.service;
                            service5.transact(service5.obtainParcel(), 3);
                        } catch (RemoteException ex4) {
                        }
                        return;
                    }
                }
            case 25:
                {
                    // Worker loop that runs until interrupted. take() blocks while the queue is
                    // empty. Reports with an empty name are dropped. Record labels are read under
                    // the entry's lock, then merged with the base labels before insertion.
                    DatabaseWrapper databaseWrapper = (DatabaseWrapper) target;
                    databaseWrapper.getClass();
                    while (true) {
                        AdTimingLog entry;
                        TimingReport report;
                        try {
                            entry = (AdTimingLog) ((ArrayBlockingQueue) databaseWrapper.queue).take();
                            report = entry.buildReport();
                        } catch (InterruptedException ex5) {
                            return;
                        }
                        String reportName = report.name;
                        boolean empty = TextUtils.isEmpty(reportName);
                        if (!empty) {
                            LinkedHashMap baseLabels = (LinkedHashMap) databaseWrapper.resultMap;
                            LinkedHashMap recordLabels;
                            synchronized (entry.lock) {
                                ServiceRegistry.instance.clock.read();
                                recordLabels = entry.labels;
                            }
                            databaseWrapper.insertRecord(databaseWrapper.mergeLabels(baseLabels, recordLabels), report);
                        }
                    }
                }
            case 26:
                {
                    RemoteServiceConnection thisRef = (RemoteServiceConnection) target;
                    Context toBind = thisRef.context;
                    // Binds only when no connection exists and a context is present. The resolved
                    // package must differ from the app's own package, so the app never binds to
                    // itself.
                    if (thisRef.connection == null && toBind != null) {
                        String pkg = ServiceBinder.resolve(toBind, null, false);
                        if (pkg != null && !pkg.equals(toBind.getPackageName())) {
                            ServiceBinder.bind(toBind, pkg, thisRef);
                        }
                    }
                    return;
                }
            case 27:
                {
                    PausableTask pausableTask = (PausableTask) target;
                    pausableTask.pause();
                    return;
                }
            case 28:
                {
                    CachingImageLoader cachingImageLoader = (CachingImageLoader) target;
                    CacheEntry cacheEntry = (CacheEntry) cachingImageLoader.cachedValue;
                    // With nothing cached there is nothing to release.
                    if (cacheEntry == null) return;
                    cacheEntry.release();
                    Binder.flushPendingCommands();
                    return;
                }
            default:
                {
                    // Moved from BackgroundTaskRunnable (its default, kind 29): marks the monitor
                    // inactive.
                    ActivityMonitor activityMonitor = (ActivityMonitor) target;
                    AtomicBoolean state = (AtomicBoolean) activityMonitor.active;
                    state.set(false);
                    return;
                }
        }
    }
}
