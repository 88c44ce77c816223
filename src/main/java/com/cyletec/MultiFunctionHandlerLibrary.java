package com.cyletec;


import android.content.Context;
import android.os.WorkSource;
import android.util.Base64;

import com.google.android.gms.location.LocationRequest;
import com.google.firebase.components.ComponentRegistrar;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * The library half of MultiFunctionHandler (a firebase-components registrar processor and component
 * visitor, tink cipher lookup, Glide encoders and engine resolver, a Compose content-scale factor and
 * path move, a single-thread executor supplier), moved out of it as it stands; nothing in the app
 * builds these kinds, so this file stays out of the build.
 */
final class MultiFunctionHandlerLibrary implements fl1, LegacyChecker, CipherFactory, FileWriter2, ValueEncoder, ResultVisitor, ScaleCalculator, ObjectSupplier, MoveTarget, ComponentProvider3 {
    public final int kind;

    public MultiFunctionHandlerLibrary(int kind) {
        this.kind = kind;
    }

    @Override
    public Object visit(ServiceComponents components) {
        switch (this.kind) {
            case 3:
                {
                    Object executor = components.resolve(new TypeKey(ExecutorHolder.class, Executor.class));
                    executor.getClass();
                    return ExecutorFactory.fromExecutor((Executor) executor);
                }
            case 11:
                {
                    gx5 context = (gx5) components.get(gx5.class);
                    return new ErrorConsumer2(0);
                }
            default:
                {
                    Set helpers = components.resolveAll(TypeKey.forType(HelperType.class));
                    return new AppHelper(helpers);
                }
        }
    }

    @Override
    public long mixLongs(long srcSize, long dstSize) {
        float computeMinScale = ViewExtensionsKt.computeMinScale(srcSize, dstSize);
        int seed = SeedHolder.seed;
        // the same scale is packed into both 32-bit halves
        return (Float.floatToRawIntBits(computeMinScale) & 4294967295L) | ((long) Float.floatToRawIntBits(computeMinScale) << 32);
    }

    @Override
    public List getComponents(ComponentRegistrar componentRegistrar) {
        ArrayList components = new ArrayList<>();
        for (f51 component : (List<f51>) componentRegistrar.getComponents()) {
            String name = component.a;
            if (name != null) {
                ActionDispatcher delegate = new ActionDispatcher(3, name, component);
                component = new f51(name, component.b, component.c, component.d, component.e, delegate, component.g);
            }
            components.add(component);
        }
        return components;
    }

    @Override
    public Object getCipher(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        if (provider == null) {
            return Cipher.getInstance(str);
        }
        return Cipher.getInstance(str, provider);
    }

    @Override
    public TransformMode getEncodingStrategy(EncodingOptions options) {
        return TransformMode.SOURCE;
    }

    @Override
    public Object get() {
        return new ExecutorWrapper(Executors.newSingleThreadExecutor(), 0);
    }

    public void moveTo(float x, float y, float offset, ru8 path) {
        path.c(x, 0.0f);
    }

    @Override
    public Strategy createResolver(izc engineKey) {
        return new DefaultStrategy(1);
    }

    public boolean isLegacyType() {
        return this instanceof LegacyType;
    }

    @Override
    public boolean writeBufferToFile(Object data, File file, EncodingOptions options) {
        DrawableStateNew drawableState = (DrawableStateNew) ((u58) data).get();
        try {
            tj0.b(((ex3) drawableState.holder.value).content.data.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

/**
 * The roles of MultiFunctionHandler other than its JSON path rewriter, moved out
 * of it as they stand (the ValueTransform / Key2 kinds with their static instances, wrap,
 * toLocationRequest, dataUrlToStream, the FeatureSettings getInstance): no file of the build or the
 * set names them (FeatureSettings.getInstance stands in FeatureSettings itself).
 */
class MultiFunctionHandlerRoles implements ValueTransform, Key2 {
    public static final MultiFunctionHandlerRoles kindOne = new MultiFunctionHandlerRoles(1);
    public static final MultiFunctionHandlerRoles kindTwo = new MultiFunctionHandlerRoles(2);
    public static final MultiFunctionHandlerRoles kindEight = new MultiFunctionHandlerRoles(8);
    public static final MultiFunctionHandlerRoles kindEleven = new MultiFunctionHandlerRoles(11);
    public static final MultiFunctionHandlerRoles kindFour = new MultiFunctionHandlerRoles(4);
    public static final MultiFunctionHandlerRoles kindNine = new MultiFunctionHandlerRoles(9);
    public static final MultiFunctionHandlerRoles kindSeven = new MultiFunctionHandlerRoles(7);
    public static volatile MultiFunctionHandlerRoles sharedInstance = null;
    public static final MultiFunctionHandlerRoles kindThree = new MultiFunctionHandlerRoles(3);
    public static final MultiFunctionHandlerRoles kindSix = new MultiFunctionHandlerRoles(6);
    public static final MultiFunctionHandlerRoles kindTen = new MultiFunctionHandlerRoles(10);
    public static final MultiFunctionHandlerRoles kindThirteen = new MultiFunctionHandlerRoles(13);
    public static final MultiFunctionHandlerRoles kindTwelve = new MultiFunctionHandlerRoles(12);
    public final int kind;

    public MultiFunctionHandlerRoles(int kind) {
        this.kind = kind;
    }


    public static ValueWrapper wrap(Marker37 valueWithData) {
        valueWithData.getClass();
        return new ValueWrapper((BaseMarker) valueWithData);
    }


    public static LocationRequest toLocationRequest(LocationPriority locationPriority) {
        locationPriority.getClass();
        int updatePriority = locationPriority.getUpdatePriority();
        long updateInterval = locationPriority.getUpdateInterval();
        return new LocationRequest.Builder(updatePriority, updateInterval).build();
    }

    public static ByteArrayInputStream dataUrlToStream(String dataUrl) {
        if (dataUrl.startsWith("data:image")) {
            int commaIndex = dataUrl.indexOf(',');
            if (commaIndex != -1) {
                if (dataUrl.substring(0, commaIndex).endsWith(";base64")) {
                    commaIndex++;
                    try {
                        byte[] bytes = Base64.decode(dataUrl.substring(commaIndex), 0);
                        return new ByteArrayInputStream(bytes);
                    } catch (IllegalArgumentException e) {
                        Logger2.log("Not a base64 image data URL.");
                        return null;
                    }
                }
                Logger2.log("Not a base64 image data URL.");
                return null;
            }
            Logger2.log("Missing comma in data URL.");
            return null;
        }
        Logger2.log("Not a valid image data URL.");
        return null;
    }


    public static FeatureSettings getInstance(Context context) {
        FeatureSettings locationProvider2;
        MultiFunctionHandler lock = FeatureSettings.lock;
        CoroutineContextHolder scope = lh4.a(ExecutorFactory.create());
        FeatureSettings existing = FeatureSettings.instance;
        if (existing == null) {
            synchronized (lock) {
                locationProvider2 = FeatureSettings.instance;
                if (locationProvider2 == null) {
                    locationProvider2 = new FeatureSettings(context, scope);
                    FeatureSettings.instance = locationProvider2;
                }
            }
            return locationProvider2;
        }
        return existing;
    }


    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 13:
                return (byte[]) obj;
            default:
                {
                    Object[] values = (Object[]) obj;
                    if (values.length != 7) {
                        throw new IllegalArgumentException("Array of size 7 expected but got " + values.length);
                    }
                    Object first = values[0];
                    Object second = values[1];
                    Object third = values[2];
                    Object fourth = values[3];
                    Object fifth = values[4];
                    Object sixth = values[5];
                    Object seventh = values[6];
                    throw null;
                }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
            default:
                return super.toString();
            case 9:
                return "StructuralEqualityPolicy";
        }
    }

    @Override
    public boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
