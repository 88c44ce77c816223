/*
 * Packs many small callbacks into one class: each constructor sets the int kind, which picks the
 * behaviour the interface methods run, and primary and secondary hold that behaviour's two
 * operands. For example, kind 5 pairs a ParamReporter with a concurrent parameter map used by
 * putParam, sendOrDefault and startLoading. Kind 8 pairs a request with the DatabaseWrapper whose
 * queue onError and dispatchEvent advance. Methods cast primary or secondary without checking, so
 * calling one on an instance built for another kind fails with a ClassCastException.
 * buildEcdsaKey, retainKeys and loadAd use the fields as plain inputs or state.
 */
package com.cyletec;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.gms.ads.internal.util.zzba;
import com.google.android.gms.internal.ads.zzcam;
import com.google.android.gms.internal.ads.zzcbd;

import java.io.IOException;
import java.math.BigInteger;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class KindDispatcher
        implements AsyncCallback, ValueConsumer, ContextSupplier, ThrowingRunnable, AdLoader2, VersionedProvider,
        HtmlLoadListener, DatabaseTask {
    // Selects which of the behaviours below this instance performs.
    public int kind;
    /**
     * First operand of the current kind, for example the ParamReporter for kind 5, the request for
     * kind 6 or the wrapped provider for kind 18.
     */
    public Object primary;
    /**
     * Second operand. Some kinds also use it as mutable state, such as the parameter map of kind
     * 5, the last URI recorded by open, or the context stored by loadAd.
     */
    public Object secondary;

    @Override
    public Object getCurrentContext() {
        // Reads under the instance lock, which loadAd, a synchronized method, holds while writing
        // secondary, so the latest stored context is seen.
        AdRequestContext context;
        synchronized (this) {
            context = (AdRequestContext) this.secondary;
        }
        return context;
    }

    public KindDispatcher(int i5, Object obj, Object obj2) {
        this.kind = i5;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * The boolean is not stored, and the two objects go in the opposite order from the
     * three-argument constructor: obj2 becomes primary and obj becomes secondary.
     */
    public KindDispatcher(int i5, Object obj, Object obj2, boolean obj3) {
        kind = i5;
        primary = obj2;
        secondary = obj;
    }

    /**
     * Kind 10 stores only the loader; secondary stays null until loadAd stores a context.
     */
    public KindDispatcher(MapHolder loader) {
        this.kind = 10;
        this.primary = loader;
    }

    /**
     * Chooses the wrapper by interface descriptor: a platform Messenger goes into primary, or the
     * compat messenger goes into secondary, and the other field is left null.
     */
    public KindDispatcher(IBinder binder) {
        try {
            this.kind = 22;
            String descriptor = binder.getInterfaceDescriptor();
            if (Objects.equals(descriptor, "android.os.IMessenger")) {
                this.primary = new Messenger(binder);
                this.secondary = null;
            } else if (Objects.equals(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                this.secondary = new com.google.android.gms.cloudmessaging.zzd(binder);
                this.primary = null;
            } else {
                "Invalid interface descriptor: ".concat(String.valueOf(descriptor));
                // For any other descriptor Checks.fail() runs, and the throw null after it ensures
                // construction never completes normally.
                Checks.fail();
                throw null;
            }
        } catch (Throwable thrown) {
            // getInterfaceDescriptor declares the checked RemoteException; catching everything
            // here and going through sneakyThrow rethrows it unchanged instead of wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public KindDispatcher(AdSignalManager obj, String name, EventListener2 obj3) {
        super();
        // The AdSignalManager argument is not kept. Only the name and listener are stored, for
        // dispatchEvent to register on a web view.
        this.kind = 4;
        this.primary = name;
        this.secondary = obj3;
    }

    public KindDispatcher(ParamReporter obj) {
        super();
        this.kind = 5;
        this.primary = obj;
        // The thread-safe map that putParam fills and sendOrDefault reads.
        this.secondary = new ConcurrentHashMap();
    }

    public KindDispatcher(AdRequestService obj, ServiceProxy proxy, zzcam request) {
        super();
        this.kind = 6;
        // The service proxy is secondary and the request is primary, as the kind 6 paths of
        // onError and dispatchEvent expect.
        this.secondary = proxy;
        this.primary = request;
    }

    public KindDispatcher(ElementCollection elements, int[] values) {
        super();
        this.kind = 14;
        this.primary = ElementList.copyOf(elements);
        this.secondary = values;
    }

    public KindDispatcher(VersionedProvider timerProvider) {
        super();
        this.kind = 18;
        this.primary = timerProvider;
        // Starts as Uri.EMPTY, and open replaces it with the URI of each opened spec.
        this.secondary = Uri.EMPTY;
        Map map = Collections.EMPTY_MAP;
    }

    public KindDispatcher(MappingSource source) {
        super();
        // The MappingSource is not kept. Kind 19 starts with an empty mapping and ParamSet.EMPTY,
        // which updateMapping then replaces.
        this.kind = 19;
        this.primary = new HashMap();
        this.secondary = ParamSet.EMPTY;
    }

    public KindDispatcher(SparseBooleanKeys keySource, SparseArray array) {
        super();
        this.kind = 20;
        this.primary = keySource;
        SparseBooleanArray keys = keySource.keys;
        // The copy holds, for each key of keySource in index order, the entry found for that key
        // in array. requireNonNull makes construction fail as soon as one key has no entry.
        SparseArray sparseArray = new SparseArray(keys.size());
        for (int i = 0; i < keys.size(); i++) {
            int key = keySource.getKeyAt(i);
            KeyedEntry entry = (KeyedEntry) array.get(key);
            Objects.requireNonNull(entry);
            sparseArray.append(key, entry);
        }
        this.secondary = sparseArray;
    }

    public KindDispatcher(FormatReader formatReader) {
        // this(16) first allocates the ActionHolder and the 10-element long array that
        // addJacobianPoints then fills, so these two steps cannot be swapped.
        this(16);
        KindDispatcher.addJacobianPoints(this, formatReader);
    }

    @Override
    public void execute() {
        // Sends the stored event to the notifier's ready listener, written as an interface into a
        // parcel and sent with transaction code 1.
        ReadyNotifier notifier = (ReadyNotifier) this.primary;
        ReadyEvent event = (ReadyEvent) this.secondary;
        BinderProxy listener = (ReadyListenerProxy) notifier.readyListener;
        Parcel parcel = listener.obtainParcel();
        ParcelWriter.writeInterface(parcel, event);
        listener.transact(parcel, 1);
    }

    @Override
    public void dispatchTo(Object target) {
        // Kind 21 passes both operands straight to an EntryHandler. Every other kind treats
        // primary as a NodeHolder and passes its node with a fixed 0.
        switch (this.kind) {
            case 21:
                ((EntryHandler) target).handle((KeyedEntry) this.primary, (Payload) this.secondary);
                return;
            default:
                ProducerNode node = ((NodeHolder) this.primary).node;
                ((NodeHandler) target).handle(0, node, (Payload) this.secondary);
                return;
        }
    }

    public KindDispatcher(int i5) {
        super();
        this.kind = i5;
        // Kind 15 leaves both fields at their default null, 17 sets them to null explicitly, and
        // 16 allocates the buffers used by addJacobianPoints. Any other kind puts one Splitter in
        // primary and also hands it to the holder in secondary.
        switch (kind) {
            case 15:
                return;
            case 16:
                this.primary = new ActionHolder();
                this.secondary = new long[10];
                return;
            case 17:
                this.primary = null;
                this.secondary = null;
                return;
            default:
                Splitter splitter = new Splitter();
                this.primary = splitter;
                this.secondary = new MultiTypeHolder(splitter, 29);
                return;
        }
    }

    private final void ignoreError(Throwable th) {

    }

    public static final ParamSet retainKeys(
            ParamSet params,
            List keys) {
        // Works on a copy: the loop iterates the original key set while removing from the copy, so
        // params is unchanged and no map is modified while it is being iterated. Example: values
        // {a, b, c} with keys [c, a, x] give {a, c}; duplicate or absent keys in the list have no
        // effect.
        HashMap result = new HashMap(params.values);
        HashSet keysToRetain = new HashSet(keys);
        for (String key : (Set<String>) params.values.keySet()) {
            if (!keysToRetain.contains(key)) {
                result.remove(key);
            }
        }
        return new ParamSet(result);
    }

    public static void addJacobianPoints(
            KindDispatcher jacobianPointLong,
            FormatReader secV0) {
        // Four FieldMath.multiply calls combine the reader's element coordinates and factor into
        // the x, y and z arrays of this instance's ActionHolder and into its secondary long array.
        // Both must already be allocated, as the kind 16 constructor does.
        ActionHolder elementsUncompressed0 = (ActionHolder) secV0.element;
        ActionHolder elementsUncompressed1 = (ActionHolder) jacobianPointLong.primary;
        FieldMath.multiply((long[]) elementsUncompressed1.y, (long[]) elementsUncompressed0.y,
                (long[]) secV0.factor);
        FieldMath.multiply((long[]) elementsUncompressed1.x, (long[]) elementsUncompressed0.x,
                (long[]) elementsUncompressed0.z);
        FieldMath.multiply((long[]) elementsUncompressed1.z, (long[]) elementsUncompressed0.z, (long[]) secV0.factor);
        FieldMath.multiply((long[]) jacobianPointLong.secondary, (long[]) elementsUncompressed0.y,
                (long[]) elementsUncompressed0.x);
    }

    private final void ignoreResult(Object securityScopeInfoResponse) {

    }

    public EcdsaKeyPair buildEcdsaKey() {
        EcdsaPublicValue publicKey = (EcdsaPublicValue) this.primary;
        // Checks run from the outside in: public key present, private value present, 0 < value <
        // order, supported curve, then the recomputed public point. Each failure calls
        // Int16Holder.fail with its own message and returns null.
        if (publicKey != null) {
            PrivateValueHolder privateHolder = (PrivateValueHolder) this.secondary;
            if (privateHolder != null) {
                BigInteger privateValue = (BigInteger) privateHolder.value;
                ECPoint publicPoint = publicKey.publicPoint;
                CurveParameters curveParameters = publicKey.parameters.curve;
                BigInteger order = curveParameters.spec.getOrder();
                if (privateValue.signum() > 0 && privateValue.compareTo(order) < 0) {
                    ECParameterSpec eCParameterSpec = curveParameters.spec;
                    if (!EcMath.isSameSpec(eCParameterSpec, EcMath.P256) && !EcMath.isSameSpec(eCParameterSpec, EcMath.P384)
                            && !EcMath.isSameSpec(eCParameterSpec, EcMath.P521)) {
                        Int16Holder.fail("spec must be NIST P256, P384 or P521");
                        return null;
                    }
                    if (privateValue.signum() == 1) {
                        if (privateValue.compareTo(eCParameterSpec.getOrder()) < 0) {
                            EllipticCurve curve = eCParameterSpec.getCurve();
                            ECPoint generator = eCParameterSpec.getGenerator();
                            EcMath.checkOnCurve(generator, curve);
                            BigInteger a = eCParameterSpec.getCurve().getA();
                            BigInteger modulus = EcMath.modulus(curve);
                            ProjectivePoint accumulator = EcMath.toProjective(ECPoint.POINT_INFINITY, modulus);
                            ProjectivePoint addend = EcMath.toProjective(generator, modulus);
                            // Montgomery ladder that multiplies the generator by privateValue:
                            // addend always stays one generator ahead of accumulator, and each bit
                            // costs one addition and one doubling. Example for 3 (binary 11,
                            // bitLength 2): bit 2 is 0 and gives accumulator = infinity, addend =
                            // G; bit 1 gives G and 2G; bit 0 gives 3G and 4G, so the result is 3G.
                            for (int bit = privateValue.bitLength(); bit >= 0; bit--) {
                                if (privateValue.testBit(bit)) {
                                    accumulator = EcMath.addPoints(accumulator, addend, a, modulus);
                                    addend = EcMath.doublePoint(addend, a, modulus);
                                } else {
                                    addend = EcMath.addPoints(accumulator, addend, a, modulus);
                                    accumulator = EcMath.doublePoint(accumulator, a, modulus);
                                }
                            }
                            // Converts Jacobian coordinates back to affine form, x = X / Z² and y
                            // = Y / Z³ modulo the field modulus; Z = 0 stands for the point at
                            // infinity.
                            BigInteger invert = accumulator.z;
                            ECPoint computedPoint = (invert.equals(BigInteger.ZERO)) ? ECPoint.POINT_INFINITY : new ECPoint(accumulator.x.multiply(invert.modInverse(modulus).multiply(invert.modInverse(modulus)).mod(modulus)).mod(modulus), accumulator.y.multiply(invert.modInverse(modulus).multiply(invert.modInverse(modulus)).mod(modulus)).multiply(invert.modInverse(modulus)).mod(modulus));
                            EcMath.checkOnCurve(computedPoint, curve);
                            // The key pair is built only if the private value reproduces the
                            // stored public point, so halves that do not match are rejected.
                            if (computedPoint.equals(publicPoint))
                                return new EcdsaKeyPair((EcdsaPublicValue) this.primary, (PrivateValueHolder) this.secondary);
                            Int16Holder.fail("Invalid private value");
                            return null;
                        }
                        Int16Holder.fail("k must be smaller than the order of the generator");
                        return null;
                    }
                    Int16Holder.fail("k must be positive");
                    return null;
                }
                Int16Holder.fail("Invalid private value");
                return null;
            }
            Int16Holder.fail("Cannot build without a private value");
            return null;
        }
        Int16Holder.fail("Cannot build without a ecdsa public key");
        return null;
    }

    @Override
    public void onError(Throwable throwable) {

        // Kinds 1, 6, 8 and 11 have their own error paths, kind 4 does nothing, and every other
        // kind reports the failure through a LoadResult.
        switch (kind) {
            case 1:
                AdHost host = (AdHost) this.primary;
                host.onError(throwable);
                SchedulerHolder scheduler = (SchedulerHolder) this.secondary;

                // getClass() serves as a null check on the scheduler. The follow-up runnable is
                // queued on the background executor only after the host has seen the error.
                scheduler.getClass();
                AdExecutors.background.execute(new IndexedRunnable(scheduler, 14));
                return;
            case 4:
                break;
            case 6:
                try {
                    BinderProxy proxy = (ServiceProxy) this.secondary;
                    com.google.android.gms.ads.internal.client.zze adError = AdErrors.toAdError(throwable);
                    // Prefers the throwable's own message and falls back to the converted error's
                    // text only when that message is null or empty. The error is sent with
                    // transaction code 2, while dispatchEvent's kind 6 path uses code 1.
                    String message = Strings2.isNullOrEmpty(throwable.getMessage()) ? (adError.b) : (throwable.getMessage());
                    zzba adErrorParcel = new zzba(message, adError.a);
                    Parcel parcel = proxy.obtainParcel();
                    ParcelWriter.writeParcelable(parcel, adErrorParcel);
                    proxy.transact(parcel, 2);
                } catch (RemoteException e) {
                    AdLog.warn();
                }
                return;
            case 8:
                final DatabaseWrapper wrapper = (DatabaseWrapper) this.secondary;
                // Takes the same wrapper lock as dispatchEvent, so cancelling the request and
                // polling the next tasks happen as one step.
                synchronized (wrapper) {
                    RequestQueue queue = (RequestQueue) wrapper.queue;
                    final AdRequest request = (AdRequest) this.primary;
                    queue.onTaskCancelled(request);
                    AdRequest nextTask = ((RequestQueue) wrapper.queue).pollNextTask();
                    // A request flagged drainQueue dispatches every task still queued. Otherwise
                    // at most one next task starts, as on the success path.
                    if (request.drainQueue) {
                        while (nextTask != null) {
                            wrapper.dispatch(nextTask);
                            nextTask = ((RequestQueue) wrapper.queue).pollNextTask();
                        }
                    } else if (nextTask != null) {
                        wrapper.dispatch(nextTask);
                    }
                }
                return;
            case 11:
                ListenerSet listeners = ((ListenerRegistry) ((RegistryHandle) this.secondary).registry).listeners;
                final AdLoadEvent event = (AdLoadEvent) this.primary;
                listeners.notifyListeners(new Result2(16, event, throwable));
                return;
            default:
                final LoadResult loadResult = (LoadResult) this.secondary;
                // The error and success = false are both set before the sink receives the result.
                loadResult.setError(throwable);
                loadResult.setSuccess(false);
                ((ResultSink) this.primary).deliver(loadResult);
                return;
        }
    }

    public void putParam(String s, String s1) {
        // TextUtils.isEmpty treats null as empty, so null or zero-length keys and values are
        // dropped; a ConcurrentHashMap would reject nulls anyway. A repeated key replaces its
        // earlier value.
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s1)) {
            return;
        }
        ((ConcurrentHashMap) secondary).put(s, s1);
    }

    public ReportStatus sendOrDefault() {
        Flag flag = AdFlags.reportParams;
        // With the flag on, parameters are formatted and sent at once and the sender's status is
        // returned; an empty map is only logged and counts as success. With the flag off,
        // startLoading queues a background report and SUCCESS is returned without waiting for it.
        if ((Boolean) FlagRegistry.instance.reader.get(flag)) {
            ParamReporter reporter = (ParamReporter) this.primary;
            ConcurrentHashMap params = (ConcurrentHashMap) this.secondary;
            EventLogger logger = reporter.logger;
            Objects.requireNonNull(logger);
            if (params.isEmpty()) {
                AdLog.info("Empty paramMap.");
                return ReportStatus.SUCCESS;
            }
            String message = logger.formatter.format(params);
            AdLog.debug(message);
            return logger.sender.send(message, null);
        }
        startLoading();
        return ReportStatus.SUCCESS;
    }

    public Set wrapAdapterSet(AdEventListener listener) {
        // This method and wrapAdapterSetSecondary both return a one-element set that binds the
        // listener to the shared scheduled executor.
        ScheduledExecutor handler = AdExecutors.scheduled;
        return Collections.singleton(new ListenerBinding(listener, handler));
    }

    public Set wrapAdapterSetSecondary(AdEventListener listener) {
        ScheduledExecutor handler = AdExecutors.scheduled;
        return Collections.singleton(new ListenerBinding(listener, handler));
    }

    public void scheduleTask() {
        ReporterTask task = new ReporterTask(this, 0);
        ((ParamReporter) primary).executor.execute(
                task);
    }

    @Override
    public void onHtmlLoaded(String url, int statusCode, String str, boolean canGoForward) {
        // The callback's arguments are not used; the message sent to the bridge's sink is a fresh
        // map built from the map in secondary.
        HtmlBridge bridge = (HtmlBridge) primary;
        Map map1 = (Map) secondary;
        HashMap map = new HashMap();
        map.put("messageType", "htmlLoaded");
        map.put("", (String) map1.get(""));
        bridge.sink.send(map);
    }

    @Override
    public void attachListener(SessionEventListener componentCallbacks) {
        Objects.requireNonNull(componentCallbacks);
        ((VersionedProvider) this.primary).attachListener(componentCallbacks);
    }

    @Override
    public int readBytes(int i5, byte[] bArr, int i8) throws IOException {
        return ((VersionedProvider) this.primary).readBytes(i5, bArr, i8);
    }

    @Override
    public long open(SourceSpec spec) throws SourceException {
        VersionedProvider source = (VersionedProvider) this.primary;
        // secondary records the URI in use: first the requested one, then, in finally, the URI the
        // source reports if it is non-null. It is therefore updated even when open throws.
        secondary = spec.uri;
        Map map = Collections.EMPTY_MAP;
        try {
            return source.open(spec);
        } finally {
            Uri uri = source.getUri();
            if (uri != null) {
                secondary = uri;
            }
            source.getResponseHeaders();
        }
    }

    @Override
    public void dispatchEvent(Object o) {
        switch (this.kind) {
            case 1:
                List subscribers = ((SubscriberBatch) o).subscribers;
                AdHost host = (AdHost) this.primary;
                SchedulerHolder scheduler = (SchedulerHolder) this.secondary;
                final Executor executor = scheduler.executor;
                // A null or empty list just runs a HostRunnable. Otherwise the chain grows by one
                // link per subscriber, in list order, starting from an already completed task.
                // Each link first gives the chain so far a Throwable fallback built from host,
                // then adds a ChainStep for that subscriber, all on the scheduler's executor.
                if (subscribers != null && !subscribers.isEmpty()) {
                    ListenableTask chain = CompletedTasks.DONE;
                    for (ListenableTask task : (List<ListenableTask>) subscribers) {
                        chain = AppUtils2.catchingAsync(AppUtils2.catchingTypedFunc(chain, Throwable.class, new FallbackFunction(host, 3), executor), new ChainStep(scheduler, host, task, 1), executor);
                    }
                    Result2 result = new Result2(scheduler, host);
                    // Once the whole chain completes, PendingOpenRunnable runs with the chain and
                    // a result holding the scheduler and host.
                    chain.addListener(new PendingOpenRunnable(0, chain, result), executor);
                } else {
                    executor.execute(new HostRunnable(host, 0));
                }
                return;
            case 4:
                AdWebView webView = (AdWebView) o;
                webView.registerBridge((String) this.primary, (EventListener2) this.secondary);
                return;
            case 6:
                try {
                    BinderProxy proxy = (ServiceProxy) this.secondary;
                    final zzcam request = (zzcam) this.primary;
                    Parcel parcel = proxy.obtainParcel();
                    // The parcel holds the string argument first and the request second; the
                    // receiving side must read them in the same order.
                    parcel.writeString((String) o);
                    ParcelWriter.writeParcelable(parcel, request);
                    proxy.transact(parcel, 1);
                } catch (RemoteException e) {
                    AdLog.warn();
                }
                return;
            case 8:
                final DatabaseWrapper wrapper = (DatabaseWrapper) this.secondary;
                final RequestResult result = (RequestResult) o;
                synchronized (wrapper) {
                    ((RequestQueue) wrapper.queue).onRequestFinished(result, (AdRequest) this.primary);
                    AdRequest nextTask = ((RequestQueue) wrapper.queue).pollNextTask();
                    if (nextTask != null) {
                        wrapper.dispatch(nextTask);
                    }
                }
                return;
            case 11:
                ListenerSet listeners = ((ListenerRegistry) ((RegistryHandle) this.secondary).registry).listeners;
                final AdLoadEvent event = (AdLoadEvent) this.primary;
                listeners.notifyListeners(new MultiTypeHolder(event, 28));
                return;
            default:
                return;
        }
    }

    @Override
    public Uri getUri() {
        return ((VersionedProvider) primary).getUri();
    }

    public void updateMapping(ParamSet params) {
        // Iterates a copy of the HashMap in primary. For an entry with a null key, the keys it
        // lists must have equal values in the new params and the current secondary, or a
        // NullPointerException is thrown. A non-null key calls throwClassCast and returns without
        // updating. With kind 19's empty map, secondary is replaced at once.
        for (Iterator iterator = new HashMap((HashMap) primary).entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() == null) {
                List keys = (List) entry.getValue();
                if (!retainKeys(params, keys).equals(retainKeys((ParamSet) this.secondary, keys))) {
                    throw null;
                }
                continue;
            }
            SwitchAdapter2.throwClassCast();
            return;
        }
        this.secondary = params;
    }

    @Override
    public Map getResponseHeaders() {
        return ((VersionedProvider) primary).getResponseHeaders();
    }

    public synchronized ListenableTask loadAd(
            Result2 result,
            AdLoadParams params,
            AdRequestContext context) {
        // The context is stored first, even when null, so getCurrentContext reflects the latest
        // call. load passes null, which clears it.
        this.secondary = context;
        // The pipeline handles the request only when both a context and an ad response are
        // present; otherwise the MapHolder in primary loads it.
        if (context != null) {
            zzcbd adResponse = (zzcbd) result.first;
            if (adResponse != null) {
                RequestPipeline pipeline = context.pipeline();
                return pipeline.finish(pipeline.start(AppUtils2.wrapNullable(adResponse)));
            }
        }
        return ((MapHolder) this.primary).loadAd(result, params, context);
    }

    @Override
    public void startLoading() {
        // Kind 5 queues a ReporterTask with mode 1 on the reporter's executor, where scheduleTask
        // uses mode 0. Every other kind forwards to the VersionedProvider in primary.
        switch (kind) {
            case 5:
                ReporterTask task = new ReporterTask(this, 1);
                ((ParamReporter) primary).executor.execute(task);
                return;
            default:
                ((VersionedProvider) this.primary).startLoading();
                return;
        }
    }

    @Override
    public ListenableTask load(Result2 result, AdLoadParams params) {
        return loadAd(result, params, null);
    }

    public void putRequestParams(AdRequest request) {
        // Each value goes through putParam, so missing values are left out of the map instead of
        // being stored as null.
        putParam("", request.label);
        putParam("request_id", request.requestId);
        putParam("ad_format", AdRequest.formatName(request.adFormat));
    }

    public boolean isBitSet(int i5) {
        // SparseBooleanArray.get returns false for a key it does not hold.
        return ((SparseBooleanKeys) primary).keys.get(i5);
    }

    @Override
    public Object insertPing(Object o) {
        Settings2 settings2 = (Settings2) primary;
        PendingPing ping = (PendingPing) secondary;
        SQLiteDatabase database = (SQLiteDatabase) o;
        Objects.requireNonNull(settings2);
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", Long.valueOf(ping.timestamp));
        contentValues.put("gws_query_id", (String) ping.gwsQueryId);
        contentValues.put("url", (String) ping.url);
        // The stored event_state is one less than the in-memory value.
        contentValues.put("event_state", Integer.valueOf(ping.eventState - 1));
        // The row is inserted before the client lookup, so it stays buffered even when no client
        // is found or the flush fails. The method returns null on every path.
        database.insert("offline_buffered_pings", null, contentValues);
        ClientFactory clientFactory = AppContext3.INSTANCE.clientFactory;
        Context context = settings2.context;
        ErrorSink sink = ClientFactory.getClient(context);
        if (sink == null) {
            return null;
        }
        try {
            sink.flush(new ResultCode(context));
            return null;
        } catch (RemoteException e) {
            AdLog.warn();
            return null;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T, which the caller's type inference makes RuntimeException, lets checked
        // throwables through undeclared. The declared return type lets callers write throw
        // sneakyThrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
