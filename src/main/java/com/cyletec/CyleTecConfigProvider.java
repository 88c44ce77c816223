/*
 * Builds a ServiceResult holding an API key from two sources. Its private steps query activities
 * for the reconfigure action, pick a single component, send it an ordered broadcast whose reply
 * ConfigResultReceiver parses, and read a key from the app's manifest metadata with the key string
 * resource as fallback. The static call* methods expose these steps to other classes in the
 * package. loadConfig assembles deferred Rx pipelines from callback objects and zips a
 * broadcast-based result with the fallback result.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.MaybeSource;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import com.cyletec.model.api.data.VibeSdkConfigResult;

import java.util.List;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CyleTecConfigProvider implements ConfigSource {
    private final ActivityIntentResolver resolver;
    /**
     * Key from the string resource, or null when that string is empty or all whitespace;
     * fetchConfigFallback uses it when loadApiKey finds nothing.
     */
    private final String apiKey;

    public static MaybeSource callChooseConfigProvider(CyleTecConfigProvider provider, Context context, List list) {
        return provider.chooseConfigProvider(context, list);
    }

    public CyleTecConfigProvider(ActivityIntentResolver resolver, Resources resources) {
        this.resolver = resolver;
        String string = resources.getString(StringRes.cyletec_api_key);
        boolean z = false;
        int i = 0;
        // Scans code point by code point, so a surrogate pair advances two chars, and stops at the
        // first non-whitespace one. The string itself is kept untrimmed: " abc" stays " abc",
        // while "  " ends with z false and becomes null.
        while (true) {
            if (i >= string.length()) {
                break;
            }
            int codePointAt = string.codePointAt(i);
            if (!Character.isWhitespace(codePointAt)) {
                z = true;
                break;
            }
            i = Character.charCount(codePointAt) + i;
        }
        // A blank key counts as no key.
        if (!z) {
            string = null;
        }
        this.apiKey = string;
    }

    public static void callSendOrderedConfigBroadcast(CyleTecConfigProvider provider, Context context, Intent intent, Emitter emitter) {
        provider.sendOrderedConfigBroadcast(context, intent, emitter);
    }

    public static void callQueryComponents(CyleTecConfigProvider provider, SingleEmitter emitter) {
        provider.queryComponents(emitter);
    }

    public static ServiceResult.Builder callNewConfigBuilder(String str) {
        return newConfigBuilder(str);
    }

    public static ServiceResult callMergeConfig(ServiceResult result, ServiceResult result2) {
        return mergeConfig(result, result2);
    }

    public static void callReadApiKeyFromMetadata(Context context, Emitter emitter) {
        readApiKeyFromMetadata(context, emitter);
    }

    /**
     * An empty list completes empty, exactly one component gets an explicit reconfigure intent,
     * and two or more fail because no rule picks between them.
     */
    private MaybeSource chooseConfigProvider(Context context, List components) {
        if (components.isEmpty()) {
            return Maybe.empty();
        }
        if (components.size() == 1) {
            Intent intent = new Intent("com.cyletec.sdk.action.RECONFIGURE");
            intent.setFlags(268435456);
            intent.setComponent((ComponentName) components.get(0));
            return queryConfigReceivers(context, intent);
        }
        components.size();
        return Maybe.error(new IllegalStateException("Multiple config providers, unable to choose"));
    }

    private static ServiceResult.Builder newConfigBuilder(String str) {
        return new ServiceResult.Builder().apiKey(str);
    }

    /**
     * The first result's key wins; the second's is used only when the first is null. Example: keys
     * null and "k2" give "k2", keys "k1" and "k2" give "k1". Only the key is carried over.
     */
    private static ServiceResult mergeConfig(ServiceResult result, ServiceResult result2) {
        String key = result.getApiKey();
        if (key == null) {
            key = result2.getApiKey();
        }
        return new ServiceResult.Builder().apiKey(key).build();
    }

    /**
     * The CallbackConfigReceiver is the final result receiver, so it sees the result code and
     * extras left by the receivers. The initial code is 0, so if no receiver sets a result,
     * onReceive sees 0 and the emitter completes empty.
     */
    private void sendOrderedConfigBroadcast(Context context, Intent intent, Emitter emitter) {
        context.sendOrderedBroadcast(intent, null, new CallbackConfigReceiver(this, emitter), null, 0, null, null);
    }

    private static void readApiKeyFromMetadata(Context context, Emitter emitter) {
        try {
            // API 33 and later use the ApplicationInfoFlags overload, older levels the int-flags
            // overload.
            BaseBundle metaData = (Build.VERSION.SDK_INT >= 33 ? context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.ApplicationInfoFlags.of(128L)) : context.getPackageManager().getApplicationInfo(context.getPackageName(), 128)).metaData;
            String str = null;
            if (metaData != null) {
                str = metaData.getString("com.cyletec.sdk.api_key");
            }
            // Null metadata, a missing key or an unknown package name all complete empty instead
            // of failing.
            if (str == null) {
                ((MaybeEmitter) emitter).onComplete();
            } else {
                ((MaybeEmitter) emitter).onSuccess(str);
            }
        } catch (PackageManager.NameNotFoundException e) {
            ((MaybeEmitter) emitter).onComplete();
        }
    }

    private void queryComponents(SingleEmitter singleEmitter) {
        Thread.currentThread().getName();
        Intent intent = new Intent("com.cyletec.sdk.action.RECONFIGURE");
        // The list, possibly empty, is emitted as is without filtering.
        List<ComponentName> listActivities = this.resolver.queryActivities(intent);
        ((SingleEmitter) singleEmitter).onSuccess(listActivities);
    }

    private Single<ServiceResult> fetchConfigFallback(Context context) {
        Maybe<String> apiKeySource = loadApiKey(context);
        FunctionalAdapter2 toBuilder = new FunctionalAdapter2(23);
        // When loadApiKey completes empty, a builder seeded with the resource key, possibly null,
        // stands in for the mapped result.
        Single source = new MaybeMap(apiKeySource, toBuilder, 1).defaultIfEmpty(new ServiceResult.Builder().apiKey(this.apiKey));
        FunctionalAdapter2 toConfig = new FunctionalAdapter2(24);
        return new SingleMap(source, toConfig, 1);
    }

    @Override
    public Single<ServiceResult> loadConfig(Context context) {
        DispatchingCallback3 componentQuery = new DispatchingCallback3(this, 18);
        DeferredSingle components = new DeferredSingle(componentQuery, 0);
        SwitchedCallback chooser = new SwitchedCallback(28, this, context);
        // An empty Maybe from the component step becomes a ServiceResult with nothing set, so that
        // step still yields a value without any provider and the zip can combine it with
        // fetchConfigFallback's result.
        return new FlatMapMaybe(components, chooser, 0).defaultIfEmpty(new ServiceResult.Builder().build()).zipWith(fetchConfigFallback(context), new FunctionalAdapter2(22));
    }

    public abstract static class ConfigResultReceiver extends BroadcastReceiver {
        public abstract void onConfig(ServiceResult serviceResult);

        public abstract void onConfigError(Throwable th);

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            // Any other action is rejected. Result code 0 means no config and reports null, -1
            // parses the extras, and every other code is an error.
            if (!"com.cyletec.sdk.action.RECONFIGURE".equals(intent.getAction())) {
                onConfigError(new IllegalArgumentException("Unexpected config response: " + intent));
                return;
            }
            int resultCode = getResultCode();
            if (resultCode == 0) {
                onConfig(null);
            } else if (-1 == resultCode) {
                // getResultExtras(true) returns an empty Bundle instead of null when no extras
                // were set, so the containsKey checks below always have a Bundle.
                Bundle resultExtras = getResultExtras(true);
                ServiceResult.Builder builder = new ServiceResult.Builder();
                try {
                    // The parcelable CONFIG extra takes precedence over the plain CONFIG_API_KEY
                    // string; when neither is present a ServiceResult with no key is still
                    // delivered.
                    if (resultExtras.containsKey("com.cyletec.sdk.extra.CONFIG")) {
                        // API 33 and later use the typed getParcelable overload, older levels the
                        // untyped one with a cast.
                        VibeSdkConfigResult parcelable = Build.VERSION.SDK_INT >= 33 ? resultExtras.getParcelable("com.cyletec.sdk.extra.CONFIG", VibeSdkConfigResult.class) : (VibeSdkConfigResult) resultExtras.getParcelable("com.cyletec.sdk.extra.CONFIG");
                        if (parcelable == null) {
                            onConfigError(new IllegalArgumentException("Unexpected config response: " + intent));
                            return;
                        }
                        builder.apiKey(parcelable.getConfigValue());
                    } else if (resultExtras.containsKey("com.cyletec.sdk.extra.CONFIG_API_KEY")) {
                        builder.apiKey(resultExtras.getString("com.cyletec.sdk.extra.CONFIG_API_KEY"));
                    }
                    onConfig(builder.build());
                } catch (Exception e) {
                    onConfigError(new IllegalArgumentException("Unexpected config response: " + intent, e));
                }
            } else {
                onConfigError(new IllegalStateException("Result: Not OK"));
            }
        }
    }

    public Maybe<String> loadApiKey(Context context) {
        return new MaybeSourceAdapter(new ContextTask(5, context), 1);
    }

    private Maybe<ServiceResult> queryConfigReceivers(Context context, Intent intent) {
        // subscribeOn runs the wrapped source's subscription on the io scheduler instead of the
        // caller's thread.
        return new MaybeSourceAdapter(new ActionDispatcher3(this, context, intent, 17), 1).subscribeOn(Schedulers.io());
    }
}
