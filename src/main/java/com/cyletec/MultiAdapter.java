/*
 * Dispatcher that creates engines by name through the object it wraps, which must be an
 * EngineFactory at the moment createEngine runs.
 */
package com.cyletec;
import io.reactivex.rxjava3.functions.BiFunction;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.functions.Predicate;
import kotlin.collections.ArraysKt;
import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.material.chip.ChipGroup;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Stack;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import javax.crypto.NoSuchPaddingException;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import com.google.android.gms.tasks.Task;

public final class MultiAdapter implements Dispatcher {
    public final int type;
    /**
     * This field is public and mutable, so createEngine uses whatever object it holds at call
     * time, not necessarily the one passed to the constructor.
     */
    public Object target;

    public MultiAdapter(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final Object createEngine(String name) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((EngineFactory) this.target).create(name, null);
    }
}
