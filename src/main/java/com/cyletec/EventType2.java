/*
 * Gathers many unrelated callbacks behind one class, where an int type chooses the behavior in the
 * methods that switch on it, such as createKey and release. Static helpers build load requests
 * from strings, files and paths, queue an image load into an ImageView, and run a blocking HTTP
 * request through HttpURLConnection that returns a CodedWriter with a flattened header list. The
 * remaining methods each do one small job, such as wrapping JSON, taking the first work record,
 * gating on error details or building a serialized KMS-envelope or AES-EAX key. The TYPE_
 * constants are prebuilt instances, one for each listed type code.
 */
package com.cyletec;

import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.google.android.gms.tasks.Task;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import kotlin.collections.CollectionsKt;

public final class EventType2 implements ExtractorFactory, ResultDispatcher, CacheProvider, LoaderFactory, LifecycleHook, ModelFactory, ContinuationFactory, ListenerMarker, TrackProvider, Writable, Decodable, Sink2, Converter, TypeHandler {
    public static final EventType2 TYPE_15 = new EventType2((byte) 0, 15);
    public static final EventType2 TYPE_18 = new EventType2((byte) 0, 18);
    public static final EventType2 TYPE_19 = new EventType2((byte) 0, 19);
    public static final EventType2 TYPE_20 = new EventType2((byte) 0, 20);
    public static final EventType2 TYPE_21 = new EventType2((byte) 0, 21);
    public static final EventType2 TYPE_22 = new EventType2((byte) 0, 22);
    public static final EventType2 TYPE_23 = new EventType2((byte) 0, 23);
    public static final EventType2 TYPE_24 = new EventType2((byte) 0, 24);
    public static final EventType2 TYPE_25 = new EventType2((byte) 0, 25);
    public static final EventType2 TYPE_27 = new EventType2((byte) 0, 27);
    public static final EventType2 TYPE_28 = new EventType2((byte) 0, 28);
    public static final EventType2 TYPE_29 = new EventType2((byte) 0, 29);
    /**
     * Chooses the branch in createKey and release. The int constructor sets it to 26, the
     * StorageManager2 constructor sets it to 5, and the byte constructor takes the value passed
     * in.
     */
    public final int type;

    // The argument is ignored; instances made this way always have type 26.
    public EventType2(int i) {
        this.type = 26;
    }

    /**
     * The byte argument only selects this overload, and the int becomes type.
     */
    public EventType2(byte b, int i) {
        this.type = i;
    }

    /**
     * Returns three extractors in a fixed order: primary, then secondary, then a sample extractor
     * built from the shared converter, 32 and an empty list.
     */
    @Override
    public TrackExtractor[] getDefaultTracks() {
        AtomicInteger atomicInteger = Counters.counter;
        PrimaryExtractor primaryExtractor = new PrimaryExtractor();
        SecondaryExtractor secondaryExtractor = new SecondaryExtractor();
        Object obj = SampleExtractor.SHARED;
        return new TrackExtractor[]{primaryExtractor, secondaryExtractor, new SampleExtractor(ValueResolver.CONVERTER, 32, ValueList.EMPTY)};
    }

    /**
     * Casts the input to PrimitiveKey and wraps its key material bytes together with its key id.
     * An input of another type throws ClassCastException.
     */
    @Override
    public Object createPrimitive(PlaceUtils placeUtils) {
        PrimitiveKey primitiveKey = (PrimitiveKey) placeUtils;
        // getClass makes a null key fail here with NullPointerException before any field is read.
        primitiveKey.getClass();
        return new PrimitiveWrapper(((KeyBytes) primitiveKey.keyMaterial.value).toByteArray(), primitiveKey.keyId);
    }

    /**
     * Constructor that fixes type at 5.
     */
    public EventType2(StorageManager2 storageManager2) {
        this.type = 5;
        String str = StorageManager2.NAME;
        new ConcurrentHashMap(3, 1.0f, 2);
    }

    /**
     * Writes the text into a new TextSource and hands it to FetcherHolder.parse along with the
     * flag. A null string throws NullPointerException at the getClass check before anything else
     * runs.
     */
    public static LoadRequest fromString(String str, boolean flag) {
        str.getClass();
        Object obj = FetcherHolder.DEFAULT;
        TextSource textSource = new TextSource();
        textSource.writeString(str);
        return FetcherHolder.parse(textSource, flag);
    }

    /**
     * Delegates with the file's string form and the flag set to false.
     */
    public static LoadRequest fromFile(File file) {
        String str = LoadRequest.SEPARATOR;
        return fromString(file.toString(), false);
    }

    /**
     * Same as fromFile but for a Path, and a null path throws NullPointerException at getClass.
     */
    public static LoadRequest fromPath(Path path) {
        String str = LoadRequest.SEPARATOR;
        path.getClass();
        return fromString(path.toString(), false);
    }

    /**
     * Builds one image request for the view: the string is the data, the view is the target, the
     * frame context resolves the size, and the same drawable serves as placeholder, error and
     * fallback. After the request is queued, the string is stored as the view's tag under
     * coil_request_data, so the view records the data of its latest request.
     */
    public static void loadImage(ImageView imageView, String str, BitmapDrawable bitmapDrawable, FrameContext frameContext) {
        ImageLoaderClient imageLoader = InstanceProvider.getInstance(imageView.getContext());
        ImageRequestBuilder requestBuilder = new ImageRequestBuilder(imageView.getContext());
        requestBuilder.data = str;
        Object obj = ConstantStates.DEFAULT;
        requestBuilder.target = new ImageTarget(imageView);
        requestBuilder.sizeResolver = new FrameSizeResolver(frameContext);
        ConstantStates.applyPlaceholder(requestBuilder, bitmapDrawable);
        ConstantStates.applyError(requestBuilder, bitmapDrawable);
        requestBuilder.fallback = new SwitchCallback(Drawables.wrap(bitmapDrawable), 16);
        ConfigBuilder.applyEntries(requestBuilder, CollectionsKt.listOf(new CacheKey2(new PaddedLayoutParams(0, Padding.DEFAULT))));
        imageLoader.enqueue(requestBuilder.build());
        imageView.setTag(ViewIds.coil_request_data, str);
    }

    public static CodedWriter performRequest(HttpRequest httpRequest, Map map) throws IOException {
        String str = httpRequest.url;
        HashMap hashMap = new HashMap();
        // Entries from map go in first and the request's own headers after them, so when both have
        // the same name, the request's value wins.
        hashMap.putAll(map);
        hashMap.putAll(httpRequest.getHeaders());
        URL url = new URL(str);
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        HttpRequestConfig httpRequestConfig = httpRequest.config;
        // One timeout value covers both connecting and reading.
        httpURLConnection.setConnectTimeout(httpRequestConfig.timeoutMs);
        httpURLConnection.setReadTimeout(httpRequestConfig.timeoutMs);
        httpURLConnection.setUseCaches(false);
        httpURLConnection.setDoInput(true);
        url.getProtocol();
        // When a response body is handed out, the connection stays open for it.
        boolean keepConnection = false;
        try {
            for (String headerName : (Set<String>) hashMap.keySet()) {
                httpURLConnection.setRequestProperty(headerName, (String) hashMap.get(headerName));
            }
            // Method 0 sends GET, and any other value sends POST, which writes a body only when
            // getBody returns non-null.
            if (httpRequest.method != 0) {
                httpURLConnection.setRequestMethod("POST");
                byte[] body = httpRequest.getBody();
                if (body != null) {
                    httpURLConnection.setDoOutput(true);
                    // Form encoding becomes the content type only when the caller set none.
                    if (!httpURLConnection.getRequestProperties().containsKey("Content-Type")) {
                        httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    }
                    DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                    dataOutputStream.write(body);
                    dataOutputStream.close();
                }
            } else {
                httpURLConnection.setRequestMethod("GET");
            }
            int responseCode = httpURLConnection.getResponseCode();
            // HttpURLConnection returns -1 when the response is not valid HTTP, so that case fails
            // at once.
            if (responseCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            // Status 1xx, 204 and 304 carry no body, so they fall through to a result with length
            // -1 and no body, and the connection closes. A status such as 200 or 404 instead keeps
            // the connection open and hands it to ConnectionBody.
            if ((responseCode < 100 || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
                keepConnection = true;
                return new CodedWriter(responseCode, toHeaderList(httpURLConnection.getHeaderFields()), httpURLConnection.getContentLength(), new ConnectionBody(httpURLConnection));
            }
            CodedWriter codedWriter = new CodedWriter(responseCode, toHeaderList(httpURLConnection.getHeaderFields()), -1, null);
            return codedWriter;
        } finally {
            // The connection is closed on every path, including a thrown exception, except when a
            // body was handed out.
            if (!keepConnection) {
                httpURLConnection.disconnect();
            }
        }
    }

    /**
     * Flattens the header map so that each value under a name becomes its own Header2, in the
     * map's iteration order. The null-keyed entry, which HttpURLConnection uses for the status
     * line, is skipped. For example, a name with two values gives two entries.
     */
    public static ArrayList toHeaderList(Map map) {
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getKey() != null) {
                Iterator it = ((List) entry.getValue()).iterator();
                while (it.hasNext()) {
                    arrayList.add(new Header2((String) entry.getKey(), (String) it.next()));
                }
            }
        }
        return arrayList;
    }

    @Override
    public int getVersion() {
        return 8;
    }

    /**
     * Returns null for a null or empty list, and otherwise converts only the first WorkInfoRecord.
     */
    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        if (list == null || list.size() <= 0) {
            return null;
        }
        return ((WorkInfoRecord) list.get(0)).toWorkInfo();
    }

    /**
     * Converts position into the outer node's local coordinates, then hit-tests there with the
     * pointer source, the result buffer, 1 and the enabled flag.
     */
    @Override
    public void writeBlock(Output output, long position, ResultBuffer resultBuffer, int i, boolean enabled) {
        Session session = output.session;
        CoordinateNode coordinateNode = (CoordinateNode) session.outerNode;
        Key key = CoordinateNode.KEY;
        long localPosition = coordinateNode.toLocal(position);
        ((CoordinateNode) session.outerNode).hitTest(CoordinateNode.POINTER_SOURCE, localPosition, resultBuffer, 1, enabled);
    }

    /**
     * Type 28 builds a KMS-envelope key from the format's parameters, with REMOTE material. Every
     * other type builds an AES-EAX key from the parameter size and the key bytes, with SYMMETRIC
     * material. Both return a SerializedKey made from a type URL, the serialized value, the
     * material type, a prefix type and the key id.
     */
    @Override
    public SerializedKey createKey(PlaceUtils placeUtils) throws GeneralSecurityException {
        switch (this.type) {
            case 28: {
                KmsKeyFormat kmsKeyFormat = (KmsKeyFormat) placeUtils;
                KeyRegistry registry = KmsKeyFactories.REGISTRY;
                MessageBuilder2 settingsBuilder = SettingsMessage3.newBuilder();
                KmsSettings settings = KmsKeyFactories.toSettings(kmsKeyFormat.parameters);
                settingsBuilder.ensureMutable();
                ((SettingsMessage3) settingsBuilder.instance).setSettings(settings);
                SerializedMessage keyValue = ((SettingsMessage3) settingsBuilder.build()).toSerialized();
                MaterialType materialType = MaterialType.REMOTE;
                KeyVariant variant = kmsKeyFormat.parameters.variant;
                PrefixType prefixType;
                // Only the TINK and RAW variants map to a prefix type, and any other variant
                // throws GeneralSecurityException that names it.
                if (KeyVariant.TINK != variant) {
                    if (KeyVariant.RAW != variant) {
                        throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
                    }
                    prefixType = PrefixType.RAW;
                } else {
                    prefixType = PrefixType.TINK;
                }
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", keyValue, materialType, prefixType, kmsKeyFormat.keyId);
            }
            default: {
                EaxKeyFormat eaxKeyFormat = (EaxKeyFormat) placeUtils;
                KeyRegistry registry = AesEaxKeyFactories.REGISTRY;
                MessageBuilder2 keyBuilder = AesEaxKeyMessage.newBuilder();
                EaxParams eaxParams = eaxKeyFormat.parameters;
                MessageBuilder2 paramsBuilder = EaxParamsMessage.newBuilder();
                int size = eaxParams.size;
                paramsBuilder.ensureMutable();
                ((EaxParamsMessage) paramsBuilder.instance).setSize(size);
                EaxParamsMessage eaxParamsMessage = (EaxParamsMessage) paramsBuilder.build();
                keyBuilder.ensureMutable();
                ((AesEaxKeyMessage) keyBuilder.instance).setParams(eaxParamsMessage);
                byte[] keyBytes = ((KeyBytes) eaxKeyFormat.keyMaterial.value).toByteArray();
                // Copies every key byte, from offset 0 for the full length, into the key value.
                SerializedMessage keyValue = ByteSequenceData.copyFrom(0, keyBytes, keyBytes.length);
                keyBuilder.ensureMutable();
                ((AesEaxKeyMessage) keyBuilder.instance).setKeyValue(keyValue);
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.AesEaxKey", ((AesEaxKeyMessage) keyBuilder.build()).toSerialized(), MaterialType.SYMMETRIC, AesEaxKeyFactories.toPrefixType(eaxKeyFormat.parameters.variant), eaxKeyFormat.keyId);
            }
        }
    }

    @Override
    public Object fromJson(JSONObject jSONObject) {
        return new JsonWrapper(jSONObject);
    }

    @Override
    public boolean accepts(FilterNode node) {
        return false;
    }

    @Override
    public void handleEvent(int i, Object obj) {
    }

    @Override
    public Object extractResult(Task task) {
        return null;
    }

    /**
     * Allows the output unless it has error details marked active, and missing details count as
     * allowed.
     */
    @Override
    public boolean isAllowed(Output output) {
        ErrorDetails errorDetails = output.getErrorDetails();
        return !(errorDetails != null && errorDetails.active);
    }

    /**
     * Wraps the registry's fetcher from Uri to AssetFileDescriptor in a loader with mode 0.
     */
    @Override
    public DataLoader createLoader(LoaderRegistry loaderRegistry) {
        return new UriLoaderWrapper(loaderRegistry.getFetcher(Uri.class, AssetFileDescriptor.class), 0);
    }

    /**
     * Type 19 cleans up, 21 releases and 22 reports a failure, while 20 and any unlisted type
     * notify a state change. Type 23 only null-checks through getClass. The object must be of the
     * class that its case casts to, or a ClassCastException follows.
     */
    @Override
    public void release(Object obj) {
        switch (this.type) {
            case 19:
                ((Cleanable) obj).cleanUp();
                return;
            case 20:
                ((StateListener) obj).notifyChanged();
                return;
            case 21:
                ((Releasable) obj).release();
                return;
            case 22:
                ((FailureCallback) obj).onFailure();
                return;
            case 23:
                ((Detachable) obj).getClass();
                return;
            default:
                ((StateListener) obj).notifyChanged();
                return;
        }
    }
}
