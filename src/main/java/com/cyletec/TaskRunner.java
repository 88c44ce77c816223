/*
 * A Runnable that carries five untyped slots and a kind. On run, kinds 1 to 4 and the default
 * branch each do one job. Kind 1 reports a cancelled precache as an event map, and kind 2 reports
 * an attribution failure and then pings a click URL. Kind 3 initializes one mediation adapter and
 * reports the outcome. Kind 4 and the default fill a signal map for a transaction processor,
 * either for a given view and activity or with defaults. Each constructor fixes which object sits
 * in which slot and run casts them back, so the slot layout must match the kind.
 */
package com.cyletec;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class TaskRunner implements Runnable {
    public final Object target;
    public final Object data;
    public final Object owner;
    public final Object name;
    public final Object extra;
    public final int kind;

    /**
     * General constructor: the caller supplies the kind and fills the slots in the order target,
     * data, owner, name, extra. Kinds 2 and 4 must be built this way, because no other constructor
     * sets them.
     */
    public TaskRunner(Object target, Serializable serializable, Object owner, Object name,
                      Object extra, int i) {
        this.kind = i;
        this.target = target;
        this.data = serializable;
        this.owner = owner;
        this.name = name;
        this.extra = extra;
    }

    /**
     * Kind 1 layout: name holds src, target holds cachedSrc, data holds reason, owner holds
     * message and extra holds the bridge.
     */
    public TaskRunner(PrecacheBridge precacheBridge, String src, String cachedSrc, String reason,
                      String message) {
        this.kind = 1;
        this.name = src;
        this.target = cachedSrc;
        this.data = reason;
        this.owner = message;
        this.extra = precacheBridge;
    }

    public TaskRunner(AdInitializer adInitializer, String str, AdapterInitializationCallbackStub adapterInitializationCallbackStub, CheckedToggle checkedToggle, ArrayList arrayList) {
        this.kind = 3;
        this.target = adInitializer;
        this.name= str;
        this.data = adapterInitializationCallbackStub;
        this.owner = checkedToggle;
        this.extra = arrayList;
    }

    /**
     * Sets kind 5, which run handles in its default branch. Unlike kind 4, the view sits in extra
     * and the string in name.
     */
    public TaskRunner(TransactionProcessor transactionProcessor, HashMap hashMap, Context context, View view, String str) {
        this.kind = 5;
        this.target = transactionProcessor;
        this.data = hashMap;
        this.owner = context;
        this.extra = view;
        this.name = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                String src = (String) this.name;
                String cachedSrc = (String) this.target;
                PrecacheBridge precacheBridge = (PrecacheBridge) this.extra;
                // The event map always gets event and src. cachedSrc and message are added only
                // when non-empty, and type and reason come last.
                HashMap hashMap = new HashMap();
                hashMap.put("event", "precacheCanceled");
                hashMap.put("src", src);
                if (!TextUtils.isEmpty(cachedSrc)) {
                    hashMap.put("cachedSrc", cachedSrc);
                }
                // reason must be non-null, because hashCode is called on it directly below.
                String reason = (String) this.data;
                String type = "internal";
                // The hash code picks a candidate case and equals confirms it, so an unmatched
                // reason keeps type internal. For example, "sizeExceeded" matches its hash case,
                // passes equals and yields policy, while "downloadTimeout" yields network.
                switch (reason.hashCode()) {
                    case -1396664534:
                        if (reason.equals("")) {
                            type = "network";
                        }
                        break;
                    case -918817863:
                        if (reason.equals("downloadTimeout")) {
                            type = "network";
                        }
                        break;
                    case -354048396:
                        if (reason.equals("sizeExceeded")) {
                            type = "policy";
                        }
                        break;
                    case -32082395:
                        if (reason.equals("externalAbort")) {
                            type = "policy";
                        }
                        break;
                    case 580119100:
                        if (reason.equals("expireFailed")) {
                            type = "";
                        }
                        break;
                    case 725497484:
                        if (reason.equals("noCacheDir")) {
                            type = "";
                        }
                        break;
                    default:
                        break;
                }
                hashMap.put("type", type);
                hashMap.put("reason", reason);
                String message = (String) this.owner;
                if (!TextUtils.isEmpty(message)) {
                    hashMap.put("message", message);
                }
                precacheBridge.dispatchPrecacheEvent(hashMap);
                return;
            }
            case 2: {
                AttributionRegistrar registrar = (AttributionRegistrar) ((ClickPingTask) this.target).registrar;
                // The flag chooses the full reporter or the sampled reporter, each with its own
                // event name; the same throwable goes to either one.
                if (((Boolean) ClientFlags.instance.flagStore.read(Flags.fullAttributionReporting)).booleanValue()) {
                    PassFetcher.getFullReporter(
                            registrar.context).report("AttributionReporting.registerSourceAndPingClickUrl",
                            (Throwable) this.data);
                } else {
                    PassFetcher.getSampledReporter(
                            registrar.context).report("AttributionReportingSampled.registerSourceAndPingClickUrl",
                            (Throwable) this.data);
                }
                // The click URL is dispatched after the report call in either case.
                SampleLock impressionListener = (SampleLock) this.extra;
                String url = (String) this.name;
                ((AdDispatcher) this.owner).dispatch(url,
                        impressionListener, null, null);
                return;
            }
            case 3: {
                AdapterInitializationCallbackStub adapterInitializationCallbackStub = (AdapterInitializationCallbackStub) this.data;
                AdInitializer adInitializer = (AdInitializer) this.target;
                String adapterClassName = (String) this.name;
                CheckedToggle adapterCreator = (CheckedToggle) this.owner;
                ArrayList arrayList = (ArrayList) this.extra;
                adInitializer.getClass();
                try {
                    // The single adapter class named in this comparison is reported as initialized
                    // at once, without calling initializeAdapter.
                    if (Objects.equals(adapterClassName, "com.google.ads.mediation.admob.AdMobAdapter")) {
                        adapterInitializationCallbackStub.reportSuccess();
                    } else {
                        // Prefers the context held by the weak reference and falls back to the
                        // stored context once that reference has been cleared.
                        Context context = (Context) adInitializer.contextRef.get();
                        if (context == null) {
                            context = adInitializer.context;
                        }
                        try {
                            adapterCreator.delegate.initializeAdapter(new ResultCode(context), adapterInitializationCallbackStub, arrayList);
                        } catch (Throwable th) {
                            throw new AdapterInitException(th);
                        }
                    }
                } catch (AdapterInitException e) {
                    String valueOf = String.valueOf(adapterClassName);
                    try {
                        int length = valueOf.length();
                        // The extra capacity of 74 covers the fixed text: 30 characters before the
                        // class name and 44 after it.
                        StringBuilder sb = new StringBuilder(length + 74);
                        sb.append("Failed to initialize adapter. ");
                        sb.append(valueOf);
                        sb.append(" does not implement the initialize() method.");
                        adapterInitializationCallbackStub.reportFailure(sb.toString());
                        return;
                    } catch (RemoteException e2) {
                        return;
                    }
                } catch (RemoteException e3) {
                    // Adapter errors were already wrapped above, so this RemoteException can only
                    // come from reportSuccess. It is rethrown unchecked as RemoteCallException.
                    throw new RemoteCallException(e3, 21);
                }
                return;
            }
            case 4: {
                TransactionProcessor transactionProcessor = (TransactionProcessor) this.target;
                // Kind 4 layout: target holds the processor, data the map, owner the context, name
                // the view and extra the activity.
                HashMap data = (HashMap) this.data;
                Context context = (Context) this.owner;
                View view = (View) this.name;
                Activity activity = (Activity) this.extra;
                // Signals are merged first and common entries appended next, so the fixed keys
                // written afterward (ctx, view, act) replace any same-named keys from those steps.
                data.putAll(transactionProcessor.signalSource.collectForView(context, view));
                transactionProcessor.appendCommon(data);
                data.put("", "");
                data.put("ctx", context);
                data.put("view", view);
                data.put("act", activity);
                // This put reuses the key of the earlier put above, so only this later value
                // remains under that key.
                data.put("", null);
                return;
            }
            default: {
                // Reached by kind 5 from its constructor or by any kind other than 1 to 4. Here
                // the view sits in extra, act is stored as null, and name supplies the string
                // written last.
                String env = (String) this.name;
                TransactionProcessor transactionProcessor = (TransactionProcessor) this.target;
                HashMap data = (HashMap) this.data;
                Context context = (Context) this.owner;
                View view = (View) this.extra;
                data.putAll(transactionProcessor.signalSource.collectDefaults());
                transactionProcessor.appendCommon(data);
                data.put("", "");
                data.put("ctx", context);
                data.put("view", view);
                data.put("act", null);
                // Reuses the earlier key, so env replaces the value stored a few lines up.
                data.put("", env);
                return;
            }
        }
    }
}
