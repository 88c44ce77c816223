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

/**
 * The library half of MultiAdapter (its kinds other than 11: a ColorSpace adaptation matrix, Compose
 * pointer input, animation and lazy-list helpers, kotlin-reflect supertypes, material ChipGroup,
 * AppCompat decor insets, NestedScrollView scaling, protobuf parsing, play-services task helpers, a
 * Glide request-manager callback and others), moved out of it as it stands; nothing in the app builds
 * these kinds, so this file stays out of the build.
 */
final class MultiAdapterLibrary implements OptionApplier, ValueConsumer, TimeoutProvider, Resolver, VisibilityHolder, Dispatcher, BiFunction, Predicate, ViewCallbacks, ItemIterableProvider, ResultConsumer, ScaleController, Combiner, InsetsListener, FileHandler {
    public static MultiAdapter instance;
    public static MultiAdapter handlerInstance;
    public static Class cachedClass;
    public static boolean classLookedUp;
    public static Method cachedMethod;
    public static boolean methodLookedUp;
    public static Method secondCachedMethod;
    public static boolean secondMethodLookedUp;
    public static final RootTelemetryConfiguration defaultTelemetryConfiguration = new RootTelemetryConfiguration(0, 0, 0, false, false);
    public static final MultiAdapter bradford;
    public static final Object lock;
    public final int type;
    public Object target;

    static {
        // Bradford chromatic adaptation matrix
        float[] matrix = {0.8951F, -0.7502F, 0.0389F, 0.2664F, 1.7135F, -0.0685F, -0.1614F, 0.0367F, 1.0296F};
        // Type 1 with the matrix as target. toString reports this instance as "Bradford".
        bradford = new MultiAdapter(matrix, 1);
        // Guards the lazy creation of handlerInstance in getHandlerInstance.
        lock = new Object();
    }

    /**
     * Type 2. The target is a MainHandler bound to the given looper, not to the main looper.
     */
    public MultiAdapterLibrary(Looper looper) {
        this.type = 2;
        MainHandler handler = new MainHandler(looper, 1, false);
        Looper mainLooper = Looper.getMainLooper();
        this.target = handler;
    }

    public MultiAdapterLibrary(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Types 10, 16, 22 and 26 get a fresh container as target: a deque, a pool of 16 slots, a
     * LongMap and a Stack. Any other type leaves target null. produce relies on the LongMap and
     * doBalance relies on the Stack.
     */
    public MultiAdapterLibrary(int type) {
        this.type = type;
        switch (type) {
            case 10:
                this.target = new ArrayDeque();
                return;
            case 16:
                this.target = new ObjectPool(new PoolEntry[16]);
                return;
            case 22:
                this.target = new LongMap(null);
                return;
            case 26:
                this.target = new Stack();
                return;
            default:
                return;
        }
    }

    /**
     * Holds the store weakly, so this callback does not keep it alive.
     */
    public MultiAdapterLibrary(LocalStore localStore) {
        this.type = 17;
        this.target = new WeakReference(localStore);
    }

    /**
     * Type 28. The target is a LongArrayBuffer holding a copy of values, so later writes to the
     * caller's array do not show through. Null values give an empty buffer with capacity 16.
     */
    public MultiAdapterLibrary(long[] values) {
        long[] valuesCopy;
        this.type = 28;
        LongArrayBuffer longArrayBuffer = null;
        if (values != null) {
            valuesCopy = Arrays.copyOf(values, values.length);
            LongArrayBuffer buffer = new LongArrayBuffer(valuesCopy.length);
            int length = buffer.size;
            if (length < 0) {
                HelperDispatcher.throwIndexOutOfBounds("");
                throw null;
            }
            if (valuesCopy.length != 0) {
                // Capacity grows to the larger of the required size and 1.5 times the current
                // capacity. For example, capacity 4 needing 5 grows to 6.
                int required = valuesCopy.length + length;
                long[] current = buffer.data;
                if (current.length < required) {
                    buffer.data = Arrays.copyOf(current, Math.max(required, current.length * 3 / 2));
                }
                long[] data = buffer.data;
                int currentSize = buffer.size;
                // The copy is inserted at index `length`. Elements already past that point are
                // shifted right first to open a gap.
                if (length != currentSize) {
                    ArraysKt.copyInto(data, data, valuesCopy.length + length, length, currentSize);
                }
                ArraysKt.copyInto(valuesCopy, data, length, 0, valuesCopy.length);
                buffer.size += valuesCopy.length;
                longArrayBuffer = buffer;
            } else {
                longArrayBuffer = buffer;
            }
        }
        if (longArrayBuffer == null) {
            longArrayBuffer = new LongArrayBuffer(16);
        }
        this.target = longArrayBuffer;
    }

    @Override
    public final Object apply(Object obj, Object observer) {
        ((PairConsumer) this.target).accept(obj, (MaybeObserver) observer);
        return obj;
    }

    @Override
    public final Object resolve(FloatFunction floatFunction, Float f, Float f2, Function1 function1, LocationUpdateContinuation locationUpdateContinuation) {
        // The suspension marker is returned unchanged so that the caller suspends. Any other
        // result is the finished animation.
        Object objAnimateTo = MotionUtilsKt.animateTo(floatFunction, f.floatValue(), AnimationCopy.lerp(0.0f, f2.floatValue(), 28), (SpringState) this.target, function1, locationUpdateContinuation);
        return objAnimateTo == CoroutineSingletons.COROUTINE_SUSPENDED ? objAnimateTo : (AnimationResult) objAnimateTo;
    }

    /**
     * Lazily creates the shared type-0 instance. Locking on the class makes concurrent first calls
     * get the same object.
     */
    public static MultiAdapter getInstance() {
        MultiAdapter multiAdapter;
        synchronized (MultiAdapter.class) {
            if (instance == null) {
                instance = new MultiAdapter(0);
            }
            multiAdapter = instance;
        }
        return multiAdapter;
    }

    /**
     * The first call starts one HandlerThread and keeps it running. Later calls reuse its looper.
     * Creation under lock ensures only one thread is started.
     */
    public static MultiAdapter getHandlerInstance() {
        MultiAdapter result;
        synchronized (lock) {
            if (MultiAdapter.handlerInstance == null) {
                HandlerThread thread = new HandlerThread("MLHandler", 9);
                thread.start();
                Looper looper = thread.getLooper();
                MultiAdapter.handlerInstance = new MultiAdapter(looper);
            }
            result = MultiAdapter.handlerInstance;
        }
        return result;
    }

    public static Task callAsync(Callable callable) {
        TaskCompletionHolder holder = new TaskCompletionHolder();
        CallableTaskRunnable runnable = new CallableTaskRunnable(16, callable, holder);
        ImmediateExecutor.INSTANCE.execute(runnable);
        // The task returned is the one from the holder that was given to the runnable.
        return holder.task;
    }

    @Override
    public final void accept(Object obj) {
        ((RunnableAction) this.target).run();
    }

    @Override
    public final void onLocationsResult(DelegatingWrapper delegatingWrapper) {
        // The store may already be collected, and then the result is dropped.
        LocalStore localStore = (LocalStore) ((WeakReference) this.target).get();
        if (localStore != null) {
            List locations = (List) delegatingWrapper.target;
            // Only the first location is used. An empty list passes null.
            localStore.updateLocation(locations.isEmpty() ? null : (Location) locations.get(0), false);
        }
    }

    @Override
    public final boolean applyScale(float f) {
        // Zero leaves the view untouched and reports "not handled". Otherwise the running scroll
        // animation is aborted first. The float is truncated toward zero, so 0.9 scrolls by 0 yet
        // still returns true.
        if (f == 0.0f) {
            return false;
        }
        reset();
        ((NestedScrollView) this.target).d((int) f);
        return true;
    }

    @Override
    public final ProtoMessage readByteString() throws IOException {
        ByteArrayInputStream byteArrayInputStream = (ByteArrayInputStream) this.target;
        // The stream is closed on both success and failure, and the original failure is rethrown.
        try {
            ProtoMessage protoMessage = ProtoMessage.parseFrom(byteArrayInputStream, ExtensionRegistryLite.getInstance());
            byteArrayInputStream.close();
            return protoMessage;
        } catch (Throwable th) {
            byteArrayInputStream.close();
            throw th;
        }
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void bindView(View view, ViewGroup group) {
    }

    @Override
    public final float getScale() {
        return -((NestedScrollView) this.target).getVerticalScrollFactorCompat();
    }

    @Override
    public final void reset() {
        ((NestedScrollView) this.target).d_2.abortAnimation();
    }

    @Override
    public final Iterable iterate(Object obj) {
        NodeMapper nodeMapper = (NodeMapper) this.target;
        Collection collectionB = ((ClassNode) obj).getTypeConstructor().getSupertypes();
        ArrayList arrayList = new ArrayList();
        for (ScopeBase scopeBase : (Iterable<ScopeBase>) collectionB) {
            ClassifierNode descriptor = scopeBase.getConstructorType().getDescriptor();
            TypeNode typeNode = null;
            ClassifierNode original;
            if (descriptor != null) {
                original = descriptor.getOriginal();
            } else {
                original = null;
            }
            ClassNode classNode;
            if (original instanceof ClassNode) {
                classNode = (ClassNode) original;
            } else {
                classNode = null;
            }
            if (classNode != null) {
                typeNode = nodeMapper.map(classNode);
            }
            if (typeNode != null) {
                arrayList.add(typeNode);
            }
        }
        return arrayList;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, ArrayList list) {
        ChipGroup chipGroup = (ChipGroup) this.target;
        if (chipGroup.h.b) {
            chipGroup.getCheckedChipId();
            throw null;
        }
    }

    @Override
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets) {
        int originalTop = insets.getTop();
        DecorViewDelegate delegate = (DecorViewDelegate) this.target;
        Context context = delegate.context;
        int newTop = insets.getTop();
        boolean showStatusGuard;
        View actionModeView = delegate.actionModeView;
        if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
            boolean marginsChanged;
            if (delegate.actionModeView.isShown()) {
                // Both rects are allocated once and reused on every insets pass.
                if (delegate.tempRect1 == null) {
                    delegate.tempRect1 = new Rect();
                    delegate.tempRect2 = new Rect();
                }
                Rect insetsRect = delegate.tempRect1;
                Rect localInsets = delegate.tempRect2;
                insetsRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                ViewGroup subDecor = delegate.subDecor;
                // API 29 and later call computeFitSystemWindows directly. Older versions look up
                // the hidden View method once by reflection and cache it. If the lookup or the
                // call fails, insetsRect keeps the raw insets.
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean initialized = ViewUtilsCompat.initialized;
                    ViewUtilsApi29.computeFitSystemWindows(subDecor, insetsRect, localInsets);
                } else {
                    if (!ViewUtilsCompat.initialized) {
                        ViewUtilsCompat.initialized = true;
                        try {
                            ViewUtilsCompat.computeFitSystemWindowsMethod = View.class
                                    .getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            if (!ViewUtilsCompat.computeFitSystemWindowsMethod.isAccessible()) {
                                ViewUtilsCompat.computeFitSystemWindowsMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {
                        }
                    }
                    Method method = ViewUtilsCompat.computeFitSystemWindowsMethod;
                    if (method != null) {
                        try {
                            method.invoke(subDecor, insetsRect, localInsets);
                        } catch (Exception e) {
                        }
                    }
                }
                int top = insetsRect.top;
                int left = insetsRect.left;
                int right = insetsRect.right;
                ViewGroup decor = delegate.subDecor;
                WeakHashMap tags = ViewCompatHelper.tags;
                // The guard's side margins follow the root insets, or 0 when there are none.
                WindowInsetsData rootInsets = ViewInsetsApi23.getRootWindowInsets(decor);
                int rootLeft;
                if (rootInsets == null) {
                    rootLeft = 0;
                } else {
                    rootLeft = rootInsets.getLeft();
                }
                int rootRight;
                if (rootInsets == null) {
                    rootRight = 0;
                } else {
                    rootRight = rootInsets.getRight();
                }
                // Layout params are written back only when a margin really changed, to avoid a
                // needless relayout.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                        && layoutParams.rightMargin == right) {
                    marginsChanged = false;
                } else {
                    layoutParams.topMargin = top;
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                    marginsChanged = true;
                }
                // The guard is created on the first positive top inset. It starts GONE, at full
                // width, with height equal to the top margin and top-left gravity. Its final
                // visibility is decided below.
                if (top > 0 && delegate.statusGuard == null) {
                    delegate.statusGuard = new View(context);
                    delegate.statusGuard.setVisibility(8);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                    params.leftMargin = rootLeft;
                    params.rightMargin = rootRight;
                    delegate.subDecor.addView(delegate.statusGuard, -1, params);
                } else {
                    View existingGuard = delegate.statusGuard;
                    if (existingGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                        int height = guardParams.height;
                        int topMargin = layoutParams.topMargin;
                        if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            delegate.statusGuard.setLayoutParams(guardParams);
                        }
                    }
                }
                View statusGuard = delegate.statusGuard;
                showStatusGuard = statusGuard != null;
                // The colour is chosen only while the guard is not yet visible. The light guard
                // colour is used when the light status bar flag is set.
                if (showStatusGuard && statusGuard.getVisibility() != 0) {
                    View guard = delegate.statusGuard;
                    // light status bar uses the light guard color
                    guard.setBackgroundColor((guard.getWindowSystemUiVisibility() & 0x2000) != 0
                            ? context.getColor(ColorResources.abc_decor_view_status_guard_light)
                            : context.getColor(ColorResources.abc_decor_view_status_guard));
                }
                // With a guard shown and no overlaying action mode, the top inset is zeroed so
                // that children do not pad for it again.
                if (!delegate.overlayActionMode && showStatusGuard) {
                    newTop = 0;
                }
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                showStatusGuard = false;
                marginsChanged = true;
            } else {
                showStatusGuard = false;
                marginsChanged = false;
            }
            if (marginsChanged) {
                delegate.actionModeView.setLayoutParams(layoutParams);
            }
        } else {
            showStatusGuard = false;
        }
        View statusGuard = delegate.statusGuard;
        if (statusGuard != null) {
            // 0 is VISIBLE and 8 is GONE.
            statusGuard.setVisibility(showStatusGuard ? 0 : 8);
        }
        // Insets are rebuilt only when the top changed. Otherwise the same object is passed on.
        return ViewCompatHelper.onApplyWindowInsets(view, originalTop != newTop
                ? insets.replace(insets.getLeft(), newTop, insets.getRight(), insets.getBottom())
                : insets);
    }

    @Override
    public final void setVisibility(int visibility) {
        ((View) this.target).setVisibility(visibility);
    }

    @Override
    public final boolean test(Object obj) {
        // True only for non-null instances of the held class. Class.isInstance returns false for
        // null.
        return ((Class) this.target).isInstance(obj);
    }

    @Override
    public final long getTimeoutMillis() {
        // A value of 16 means "try the next source". The order is the timer reading, then the
        // ripple configuration's color, then the shared default.
        TimeoutConfig timeoutConfig = (TimeoutConfig) this.target;
        long v = timeoutConfig.timer.readMillis();
        if (v != 16L) {
            return v;
        }
        RippleConfiguration rippleConfiguration = (RippleConfiguration) CoroutineActiveCheck.lookup(timeoutConfig, PaintDefaults.cachedPainter);
        if (rippleConfiguration != null) {
            long color = rippleConfiguration.color;
            if (color != 16L) {
                return color;
            }
        }
        return ((TimeoutValue) CoroutineActiveCheck.lookup(timeoutConfig, DefaultInstances.shared)).value;
    }

    public final void flushWriter() {
        ((FlushableWriter) this.target).getClass();
    }

    /**
     * Pushes a balanced sequence, first merging smaller pieces from the top of the stack.
     * Unbalanced ropes are split, and their halves are handled left then right. Any other
     * unbalanced type fails.
     */
    public final void doBalance(ByteSequence sequence) {
        if (sequence.isBalanced()) {
            int size = sequence.size();
            int[] minLengths = RopeSequence.minLengthByDepth;
            // On a miss, binarySearch returns -(insertion point)-1, and the two steps turn that
            // into insertion point minus 1. For example, lengths 1,2,3,5 and size 4 give -4, then
            // -3, then depth 2, whose minimum 3 is at most 4.
            int depth = Arrays.binarySearch(minLengths, size);
            if (depth < 0) {
                depth++;
                depth = -depth - 1;
            }
            int nextLength = minLengths[depth + 1];
            Stack stack = (Stack) this.target;
            // A merge happens only if the top piece is shorter than the next depth's minimum.
            // Otherwise the sequence is just pushed.
            if (!stack.isEmpty() && ((ByteSequence) stack.peek()).size() < nextLength) {
                int depthLength = minLengths[depth];
                ByteSequence newLeft = (ByteSequence) stack.pop();
                // Pieces shorter than this depth's minimum are folded into one left subtree.
                // Earlier pieces stay to the left, so byte order is kept.
                while (!stack.isEmpty() && ((ByteSequence) stack.peek()).size() < depthLength) {
                    ByteSequence left = (ByteSequence) stack.pop();
                    newLeft = new RopeSequence(left, newLeft);
                }
                RopeSequence newTree = new RopeSequence(newLeft, sequence);
                // Keeps absorbing top pieces while they are shorter than the minimum one depth
                // above the new tree, then pushes the result.
                while (!stack.isEmpty()) {
                    int[] lengths = RopeSequence.minLengthByDepth;
                    int treeDepth = Arrays.binarySearch(lengths, newTree.totalLength);
                    if (treeDepth < 0) {
                        treeDepth++;
                        treeDepth = -treeDepth - 1;
                    }
                    treeDepth++;
                    int treeLength = lengths[treeDepth];
                    if (((ByteSequence) stack.peek()).size() >= treeLength) {
                        break;
                    }
                    ByteSequence left = (ByteSequence) stack.pop();
                    newTree = new RopeSequence(left, newTree);
                }
                stack.push(newTree);
                return;
            }
            stack.push(sequence);
            return;
        }
        if (sequence instanceof RopeSequence) {
            RopeSequence rope = (RopeSequence) sequence;
            // Left before right, so the stack keeps the byte order.
            doBalance(rope.left);
            doBalance(rope.right);
            return;
        }
        String s = String.valueOf(sequence.getClass());
        ErrorUtils.fail(StringUtils.concat(new StringBuilder(s.length() + 49), "Has a new type of ByteString been created? Found ", s));
    }

    public final Object getValue(Object thisRef, PropertyRef property) {
        ValueHolder holder = (ValueHolder) this.target;
        Object value = holder.get();
        // A stored value of 0 or below counts as missing. It is replaced by 1 and written back, so
        // the returned value is at least 1.
        if (((Number) value).intValue() <= 0) {
            value = null;
        }
        if (value == null) {
            value = 1;
            holder.set(value);
        }
        return value;
    }

    @Override
    public final boolean handle(Object obj, File file, FileCallback fileCallback) {
        InputStream inputStream = (InputStream) obj;
        EventPayload eventPayload = (EventPayload) this.target;
        byte[] buffer = (byte[]) eventPayload.acquire(65536, byte[].class);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int count = inputStream.read(buffer);
                if (count == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, count);
            }
            fileOutputStream.close();
        } catch (IOException e) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused) {
                }
            }
            eventPayload.release(buffer);
            return false;
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused2) {
                }
            }
            eventPayload.release(buffer);
            throw th;
        }
        try {
            fileOutputStream.close();
        } catch (IOException unused3) {
        }
        eventPayload.release(buffer);
        return true;
    }

    /**
     * Pairs each pointer in the event with its previous sample. A pointer seen for the first time
     * reports its current uptime and position as previous, with "previous down" set to false.
     */
    public final ValueBundle produce(PointerInputEvent event, OwnerView ownerView) {
        LongMap longMap = (LongMap) this.target;
        List list = (List) event.pointers;
        LongMap longMap2 = new LongMap(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            PointerInputEventData pointerInputEventData = (PointerInputEventData) list.get(i);
            long pointerId = pointerInputEventData.pointerId;
            PointerTracking pointerTracking = (PointerTracking) longMap.get(pointerId);
            long previousUptime;
            long previousPosition;
            boolean previousDown;
            if (pointerTracking == null) {
                previousUptime = pointerInputEventData.uptime;
                previousPosition = pointerInputEventData.position;
                previousDown = false;
            } else {
                previousUptime = pointerTracking.uptime;
                previousDown = pointerTracking.down;
                // The previous position is stored in screen coordinates and mapped through
                // ownerView on every event.
                previousPosition = ownerView.mapPosition(pointerTracking.positionOnScreen);
            }
            longMap2.put(pointerInputEventData.pointerId, new PointerState(pointerInputEventData.pointerId, pointerInputEventData.uptime, pointerInputEventData.position, pointerInputEventData.down, pointerInputEventData.pressure, previousUptime, previousPosition, previousDown, pointerInputEventData.type, pointerInputEventData.historical, pointerInputEventData.scrollDelta, pointerInputEventData.originalEventPosition));
            boolean down = pointerInputEventData.down;
            // Tracking is kept only for pointers that are down, so an up event forgets the
            // pointer.
            if (down) {
                longMap.put(pointerId, new PointerTracking(pointerInputEventData.uptime, pointerInputEventData.positionOnScreen, down));
            } else {
                longMap.remove(pointerId);
            }
        }
        return new ValueBundle(19, longMap2, event, false);
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 1:
                return "Bradford";
            // Type 25 casts target to RequestManagerFragment.
            case 25:
                return super.toString() + "{fragment=" + ((RequestManagerFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }
}
