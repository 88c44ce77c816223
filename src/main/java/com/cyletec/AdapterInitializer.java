/*
 * Runs adapter setup for rewarded ads in two steps, chosen by kind: kind 0 only reposts a copy of
 * itself with kind 1 onto the main executor, and any other kind does the work on the main thread.
 * The work reads the adapter configs from the settings, runs the optional callback, and stops
 * unless the manager's settings hold a listener. It then gathers payloads per adapter name and,
 * for each adapter the manager's factory can create, calls loadNativeAds when the toggle is not
 * activated and its binder reports initialized. An AdapterException raised while handling one
 * adapter ends only that adapter's turn, so the loop goes on with the next one.
 */
package com.cyletec;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class AdapterInitializer implements Runnable {
    /**
     * Selects the step: 0 hops to the main executor, and every other value runs the setup at once.
     */
    public final int kind;
    public final RewardedAdapterManager initializer;
    public final Runnable callback;

    public AdapterInitializer(RewardedAdapterManager manager, Runnable runnable, int i) {
        this.kind = i;
        this.initializer = manager;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Runnable runnable = this.callback;
        RewardedAdapterManager manager = this.initializer;
        switch (i) {
            case 0:
                // Reposting with kind 1 makes the default branch run on the main executor, which
                // the main-thread check below requires.
                AdExecutors.mainExecutor.execute(new AdapterInitializer(manager, runnable, 1));
                return;
            default:
                ThreadChecks.checkMainThread("Adapters must be initialized on the main thread.");
                HashMap configs = CacheKeyFactory.instance.registry.getSettings().getAdConfig().adapterConfigs;
                // With no adapter configs the method returns before the callback runs.
                if (configs.isEmpty()) {
                    return;
                }
                // The callback runs before any adapter is touched; if it throws, the whole setup
                // is dropped silently and no adapter is loaded.
                if (runnable != null) {
                    try {
                        runnable.run();
                    } catch (Throwable unused) {
                        return;
                    }
                }
                // The listener is read from an AtomicReference in the manager's settings; while it
                // is unset no adapter is created.
                if (((AdapterListener) ((AtomicReference) manager.config.settings.listener).get()) == null) {
                    return;
                }
                // Maps each adapter name to the payloads of every config that lists it, across all
                // groups. For example, config A with names [x, y] and payload p1, plus config B
                // with names [x] and a null payload, gives x -> [p1] and y -> [p1]. A null payload
                // still registers the name, with an empty list.
                HashMap hashMap = new HashMap();
                Iterator groups = configs.values().iterator();
                while (groups.hasNext()) {
                    for (AdapterConfig adapterConfig : (List<AdapterConfig>) ((AdapterConfigGroup) groups.next()).configs) {
                        String payload = adapterConfig.payload;
                        for (String adapterName : (List<String>) adapterConfig.adapterNames) {
                            if (!hashMap.containsKey(adapterName)) {
                                hashMap.put(adapterName, new ArrayList());
                            }
                            if (payload != null) {
                                ((List) hashMap.get(adapterName)).add(payload);
                            }
                        }
                    }
                }
                // One shared, empty JSONObject is passed to the factory for every adapter.
                JSONObject jSONObject = new JSONObject();
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    String key = (String) entry.getKey();
                    try {
                        AdapterEntry adapterEntry = manager.adapterFactory.create(key, jSONObject);
                        if (adapterEntry == null) {
                            continue;
                        }
                        CheckedToggle toggle = (CheckedToggle) adapterEntry.value;
                        boolean activated = toggle.isActivated();
                        AdServiceBinder adServiceBinder = toggle.delegate;
                        // An adapter whose toggle is already activated is skipped.
                        if (activated) {
                            continue;
                        }
                        boolean initialized;
                        try {
                            // Exceptions from the binder are wrapped in AdapterException so the
                            // per-adapter catch below handles them.
                            initialized = adServiceBinder.isInitialized();
                        } catch (Throwable th) {
                            throw new AdapterException(th);
                        }
                        // Only binders that report themselves initialized go on to loadNativeAds.
                        if (!initialized) {
                            continue;
                        }
                        InitializationCallback initializationCallback = (InitializationCallback) adapterEntry.keyData;
                        List list = (List) entry.getValue();
                        Context context = manager.context;
                        try {
                            // Passes the manager's context wrapped in a WrappedObject, the entry's
                            // keyData as the callback, and the payload list gathered for this
                            // adapter name.
                            adServiceBinder.loadNativeAds(new WrappedObject(context), initializationCallback, list);
                        } catch (Throwable th) {
                            throw new AdapterException(th);
                        }
                        // The fixed message prefix is 45 characters long, so the builder is sized
                        // to hold it plus the key without growing. String.valueOf turns a null key
                        // into "null".
                        int capacity = String.valueOf(key).length() + 45;
                        AdLogger.debug(new StringBuilder(capacity)
                                .append("Initialized rewarded video mediation adapter ").append(key)
                                .toString());
                    } catch (AdapterException unused) {
                        int length = String.valueOf(key).length();
                        new StringBuilder(length + 56);
                    }
                }
                return;
        }
    }
}
