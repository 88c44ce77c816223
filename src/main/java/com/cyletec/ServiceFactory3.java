/*
 * A provider whose get builds one object, chosen by type, from values taken from two
 * DoubleCheckProviders. Runtime flags from ClientFlags choose between the two sources in case 2
 * and set the executor priority in case 3. Cases 4 to 7 return a Set that depends on whether the
 * second provider yields null JSON. Case 11 starts an asynchronous WebView cookie read with a
 * timeout and a fallback. Types 8, 15, negative values and values above 16 all fall to the default
 * Store.
 */
package com.cyletec;

import android.content.Context;
import android.webkit.CookieManager;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

// Creates the dependency selected by type from the two providers.
public final class ServiceFactory3 implements Provider2 {
    public final int type;
    /**
     * Read through the local doubleCheckProvider2 in get, and supplies the first argument of most
     * constructed objects.
     */
    public final DoubleCheckProvider firstProvider;
    /**
     * Read through the local doubleCheckProvider in get. Note the local names are crossed with the
     * field names.
     */
    public final DoubleCheckProvider secondProvider;

    public ServiceFactory3(DoubleCheckProvider doubleCheckProvider, DoubleCheckProvider doubleCheckProvider2, int i) {
        this.type = i;
        this.firstProvider = doubleCheckProvider;
        this.secondProvider = doubleCheckProvider2;
    }

    @Override
    public final Object get() {
        DoubleCheckProvider doubleCheckProvider = this.secondProvider;
        DoubleCheckProvider doubleCheckProvider2 = this.firstProvider;
        switch (this.type) {
            case 0:
                return new AdsInitializer((ContextHolder2) doubleCheckProvider2.get(), (TimeSource) doubleCheckProvider.get());
            case 1: {
                ContextHolder2 contextHolder = (ContextHolder2) doubleCheckProvider2.get();
                ScheduledExecutorService service = (ScheduledExecutorService) doubleCheckProvider.get();
                return new ScheduledServiceHolder(service);
            }
            case 2:
                // When flag A is true the second provider's ConfigSource is wrapped, otherwise the
                // first's.
                return new ConfigWrapper(((Boolean) ClientFlags.instance.cache.getFlag(Flags.CONFIG_FLAG_A)).booleanValue() ? (ConfigSource) doubleCheckProvider.get() : (ConfigSource) doubleCheckProvider2.get());
            case 3: {
                AuthParams authParams = (AuthParams) doubleCheckProvider2.get();
                ClientFactory clientFactory = (ClientFactory) doubleCheckProvider.get();
                ClientFlags flags = ClientFlags.instance;
                TaskExecutor executor;
                // Priority order: flag B gives HIGH, else flag C gives DEFAULT, else LOW. For
                // example, B false and C true picks DEFAULT. Unboxing a null flag throws
                // NullPointerException.
                if ((Boolean) flags.cache.getFlag(Flags.CONFIG_FLAG_B)) {
                    executor = ExecutorPool.HIGH;
                } else if ((Boolean) flags.cache.getFlag(Flags.CONFIG_FLAG_C)) {
                    executor = ExecutorPool.DEFAULT;
                } else {
                    executor = ExecutorPool.LOW;
                }
                Objects.requireNonNull(executor);
                return new ViewBinder2(authParams.label, clientFactory, executor);
            }
            case 4: {
                Payload payload = (Payload) doubleCheckProvider2.get();
                TaskExecutor executor = ExecutorPool.DEFAULT;
                Objects.requireNonNull(executor);
                Set set;
                // Null JSON from the second provider gives an empty set. Any non-null value gives
                // a set with one ExecutorHolder for the payload on the DEFAULT executor. Cases 5
                // to 7 repeat this logic.
                if ((JSONObject) doubleCheckProvider.get() == null) {
                    set = Collections.EMPTY_SET;
                } else {
                    set = Collections.singleton(new ExecutorHolder(payload, executor));
                }
                Objects.requireNonNull(set);
                return (Set) set;
            }
            case 5: {
                Payload payload = (Payload) doubleCheckProvider2.get();
                TaskExecutor executor = ExecutorPool.DEFAULT;
                Objects.requireNonNull(executor);
                Set set;
                if ((JSONObject) doubleCheckProvider.get() == null) {
                    set = Collections.EMPTY_SET;
                } else {
                    set = Collections.singleton(new ExecutorHolder(payload, executor));
                }
                Objects.requireNonNull(set);
                return (Set) set;
            }
            case 6: {
                Payload payload = (Payload) doubleCheckProvider2.get();
                TaskExecutor executor = ExecutorPool.DEFAULT;
                Objects.requireNonNull(executor);
                Set set;
                if ((JSONObject) doubleCheckProvider.get() == null) {
                    set = Collections.EMPTY_SET;
                } else {
                    set = Collections.singleton(new ExecutorHolder(payload, executor));
                }
                Objects.requireNonNull(set);
                return (Set) set;
            }
            case 7: {
                Payload payload = (Payload) doubleCheckProvider2.get();
                TaskExecutor executor = ExecutorPool.DEFAULT;
                Objects.requireNonNull(executor);
                Set set;
                if ((JSONObject) doubleCheckProvider.get() == null) {
                    set = Collections.EMPTY_SET;
                } else {
                    set = Collections.singleton(new ExecutorHolder(payload, executor));
                }
                Objects.requireNonNull(set);
                return (Set) set;
            }
            case 9: {
                String name = (String) doubleCheckProvider2.get();
                SettingsSource settingsSource = (SettingsSource) doubleCheckProvider.get();
                // The name from the first provider comes second in the SettingsHolder constructor.
                return new SettingsHolder(settingsSource, name);
            }
            case 10:
                return new AdInitTask((AdInitializer) doubleCheckProvider2.get(), (AdSettings) doubleCheckProvider.get());
            case 11: {
                CookieSettings cookieSettings = (CookieSettings) doubleCheckProvider2.get();
                Context context = (Context) doubleCheckProvider.get();
                // The cookie read is submitted as a MergedCallable on the cookie settings'
                // executor. The request is tagged WEBVIEW_COOKIE and carries the settings' parser
                // and an empty extras list.
                AdsRuntime.instance.webViewHelper.getClass();
                CookieManager cookieManager = WebViewUtils.getCookieManager();
                SignalType signalType = SignalType.WEBVIEW_COOKIE;
                Objects.requireNonNull(cookieSettings);
                MergedCallable callable = new MergedCallable(cookieManager, 6);
                TaskExecutor executor = cookieSettings.executor;
                ResultParser parser = CookieSettings.parser;
                List list = Collections.EMPTY_LIST;
                PendingResult pending = executor.submit(callable);
                ScheduledExecutorService scheduler = cookieSettings.scheduler;
                // If the read has not finished within 1 second, the timed result fails, and the
                // scheduler drives that timeout.
                PendingResult timed = FutureUtils.withTimeout(pending, 1L, TimeUnit.SECONDS, scheduler);
                SignalRequest request = new SignalRequest(cookieSettings, signalType, null, parser, list, timed);
                FallbackFunction fallback = new FallbackFunction(15);
                CookieSettings owner = (CookieSettings) request.owner;
                TaskExecutor ownerExecutor = owner.executor;
                PendingResult future = (PendingResult) request.future;
                Object key = request.key;
                String name = (String) request.name;
                PendingResult input = (PendingResult) request.input;
                List extras = (List) request.extras;
                // Any Exception from the request's future is mapped through FallbackFunction(15)
                // on the owner's executor. The request is then rebuilt with this catching result
                // as its last argument and executed.
                CatchingResult catching = FutureUtils.catching(future, Exception.class, fallback, ownerExecutor);
                return new SignalRequest(owner, key, name, input, extras, catching).execute();
            }
            case 12: {
                TaskExecutor executor = ExecutorPool.DEFAULT;
                Objects.requireNonNull(executor);
                // The Throttle runs on the DEFAULT executor with argument 2. The interval comes
                // from TimeSettings and is unboxed to a long.
                Throttle throttle = new Throttle(executor, 2);
                StateSource stateSource = (StateSource) doubleCheckProvider2.get();
                Objects.requireNonNull(executor);
                TimeSource timeSource = (TimeSource) doubleCheckProvider.get();
                long longValue = (Long) TimeSettings.INSTANCE.get();
                return new ThrottledSource(throttle, longValue, stateSource, executor, timeSource);
            }
            case 13:
                return new StateCooldownController((StateSource) doubleCheckProvider2.get(), (TimeSource) doubleCheckProvider.get());
            case 14:
                return new MergedSource((EventSourceA) doubleCheckProvider2.get(), (EventSourceB) doubleCheckProvider.get());
            case 16: {
                Executor executor = (Executor) doubleCheckProvider2.get();
                EmptyHolder2 emptyHolder = (EmptyHolder2) doubleCheckProvider.get();
                return new ExecutorBinding(executor);
            }
            default:
                // Also reached by every type without its own case.
                return new Store((EmptyHolder2) doubleCheckProvider2.get(), (StoreConfig) doubleCheckProvider.get());
        }
    }
}
