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
