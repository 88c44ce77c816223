/*
 * Static helpers with no shared mutable state. One group is a Compose surface renderer that fills
 * in default styling and remembers an elevation state. Another checks a runtime permission
 * together with its app op. The rest are small factories: a suspend fetch wrapper, a guest dialog
 * factory and a range-checked integer reader. Most methods are future combinators: each builds an
 * output future, registers it as a listener on the input with an executor, and returns it at once,
 * so results arrive later on that executor.
 */
package com.cyletec;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.guest.GuestProfile;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public abstract class AppUtils2 {
    /**
     * Shared instances created once at class load; the IndexedLambda constants differ only in
     * their integer index.
     */
    public static final TypeAdapterFactories DefaultSpacing10 = new TypeAdapterFactories(10);
    public static final IndexedLambda LAMBDA_4 = new IndexedLambda(4);
    public static final IndexedLambda LAMBDA_5 = new IndexedLambda(5);
    public static final IndexedLambda LAMBDA_6 = new IndexedLambda(6);
    public static final IndexedLambda LAMBDA_7 = new IndexedLambda(7);
    public static final IndexedLambda LAMBDA_8 = new IndexedLambda(8);
    public static final IndexedLambda LAMBDA_9 = new IndexedLambda(9);
    public static final IndexedLambda LAMBDA_10 = new IndexedLambda(10);
    public static final IndexedLambda LAMBDA_11 = new IndexedLambda(11);
    public static final IndexedLambda LAMBDA_3 = new IndexedLambda(3);

    public static final void renderContent(final Modifier modifier, Scheduler3 backgroundColor, ColorPair ipValue, SurfaceStyle jpValue, final Function2 composableContent, Composer $changed, int $dirty) {
        Composer $composer = (Composer) $changed;
        $composer.startRestartGroup(1359693790);
        // Each parameter has a three-bit slot in the dirty mask: 4, 32 and 256 mark modifier,
        // backgroundColor and ipValue as changed, and 2, 16 and 128 mark them unchanged. 0x6400
        // fills the slots of the last two parameters without comparing them.
        int dirty1 = $dirty | ($composer.changed(modifier) ? 4 : 2) | ($composer.changed(backgroundColor) ? 32 : 16) | ($composer.changed(ipValue) ? 256 : 128) | 0x6400;
        SurfaceStyle shape;
        // Masking with 0x12493 keeps the unchanged bit of each slot plus bit 0. The body is
        // skipped only when the result equals 0x12492 (74898), meaning every slot is unchanged and
        // bit 0 is clear.
        if ($composer.shouldExecute((0x12493 & dirty1) != 74898, dirty1 & 1)) {
            $composer.startDefaults();
            int dirty2;
            // A call with bit 0 set and still-valid defaults keeps the shape the caller passed in.
            // Otherwise shape is rebuilt from ComponentDefaults, whatever jpValue was.
            if (($dirty & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                // Clearing bits 10 to 12 (0x1c00) drops jpValue's slot, because shape now holds a
                // resolved default rather than a compared argument.
                dirty2 = dirty1 & ~0x1c00;
                shape = jpValue;
            } else {
                float borderWidth = ComponentDefaults.borderWidth;
                float defaultElevation = ComponentDefaults.elevation;
                shape = new SurfaceStyle(borderWidth, defaultElevation);
                dirty2 = dirty1 & ~0x1c00;
            }
            $composer.endDefaults();
            long j = ipValue.background;
            long j2 = ipValue.foreground;
            shape.getClass();
            $composer.startReplaceGroup(-1763481333);
            $composer.startReplaceGroup(167751211);
            // The first composition finds the Empty sentinel and stores a Dp(0) state; later
            // recompositions at this call site get the same MutableState back.
            Object value = $composer.rememberedValue();
            if (value == Composer.Companion.getEmpty()) {
                value = SnapshotStateKt.mutableStateOf(new Dp(0.0F), SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(value);
            }
            // Nothing in this method writes the state, so within it the elevation read is the
            // initial 0 dp.
            ReadableValue elevation = (MutableState) value;
            $composer.endReplaceGroup();
            $composer.endReplaceGroup();
            // The content lambda is remembered under a fixed group key, so the same instance
            // survives recompositions. The final mask forwards the modifier and backgroundColor
            // slots and adds constant bits for the other parameters of draw.
            SurfaceComponent.draw(modifier, backgroundColor, j, j2, ((Dp) elevation.getValue()).a, ComposableLambdaKt.rememberComposableLambda(-97109725, true, new SlotTransitionLambda(composableContent, 6), $composer, 54), $composer,
                    dirty2 & 0x70 | (dirty2 & 0xe | 0xc00000) | 0x180000, 16);
        } else {
            // On the skipped path nothing is drawn, and the caller's jpValue becomes the shape
            // handed to the restart lambda.
            $composer.skipToGroupEnd();
            shape = jpValue;
        }
        // endRestartGroup yields null when the scope has nothing to restart. Otherwise the lambda
        // lets Compose call renderContent again with the same arguments and the original $dirty.
        ScopeUpdateScope end = $composer.endRestartGroup();
        if (end != null) {
            end.updateScope(new RenderContentRestart(modifier, backgroundColor, ipValue, shape, composableContent, $dirty, 0));
        }
    }

    /**
     * Returns 0 when access is allowed. Returns -1 when the permission is denied or no package
     * exists for the uid. Returns -2 when the permission is held but its app op reports a non-zero
     * mode.
     */
    public static int checkPermissionOp(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String ownPackageName = context.getPackageName();
        // -1 is PackageManager.PERMISSION_DENIED, so a denied permission returns before any app-op
        // lookup.
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1;
        }
        String op = AppOpsManager.permissionToOp(permission);
        // A permission with no associated app op is decided by the runtime check alone.
        if (op == null) {
            return 0;
        }
        String packageName = ownPackageName;
        // With no package name on the context, the first package sharing this uid is used; none at
        // all means -1.
        if (packageName == null) {
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            if (packages == null || packages.length <= 0) {
                return -1;
            }
            packageName = packages[0];
        }
        // i starts at 1, which is not MODE_ALLOWED, and is replaced only by the second
        // checkOpNoThrow result.
        int i = 1;
        // uid is this process's uid, so this branch depends on the package: it is taken only when
        // packageName is the context's own package. A different package from the uid lookup goes
        // to the proxy-note path.
        if (android.os.Process.myUid() == uid && Objects.equals(context.getPackageName(), packageName)) {
            // From API 29 the op is checked first for the Binder calling uid. If that is allowed
            // (0), it is checked again for this uid with the name from
            // AppOpsCompat.getOpPackageName. Both must be 0 for the method to return 0.
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                int callerUid = Binder.getCallingUid();
                int opMode = appOpsManager == null ? 1 : appOpsManager.checkOpNoThrow(op, callerUid, packageName);
                if (opMode == 0) {
                    String callerAttributionTag = AppOpsCompat.getOpPackageName(context);
                    if (appOpsManager != null) {
                        i = appOpsManager.checkOpNoThrow(op, uid, callerAttributionTag);
                    }
                    opMode = i;
                }
                if (opMode != 0) {
                    return -2;
                }
            } else if (context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName) != 0) {
                return -2;
            }
        } else if (context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName) != 0) {
            return -2;
        }
        return 0;
    }

    /**
     * If fetch suspends, its COROUTINE_SUSPENDED marker is passed up so the caller suspends too.
     * Otherwise the fetched value is dropped and Unit is returned.
     */
    public static final Object fetchSuspend(DataFetcher dataFetcher, String key, Continuation continuation2) {
        Object objFetch = dataFetcher.fetch(key, new FetchCallback(0), continuation2);
        return objFetch == CoroutineSingletons.COROUTINE_SUSPENDED ? objFetch : Unit.INSTANCE;
    }

    /**
     * Arguments travel in a Bundle so a fragment recreated by the system gets the same request
     * code, flag and profile. The getClass calls reject a null requestCode or guestProfile.
     */
    public static GuestProfileDialog newGuestDialog(String requestCode, boolean withNameAndBirthdate, GuestProfile guestProfile) {
        requestCode.getClass();
        guestProfile.getClass();
        GuestProfileDialog dialog = new GuestProfileDialog();
        Bundle args = new Bundle();
        args.putString("ARG_REQUEST_CODE", requestCode);
        args.putBoolean("ARG_NEEDS_NAME_AND_BIRTHDATE", withNameAndBirthdate);
        args.putParcelable("ARG_GUEST_PROFILE", guestProfile);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Bounds are inclusive: with from 0 and to 23, the value 23 is returned and 24 throws
     * ReaderFormatException carrying the reader's path.
     */
    public static int readIntInRange(FormatReader reader, String what, int from, int to) {
        int i = reader.nextInt();
        if (i < from || i > to) {
            String strJoin = reader.getPath();
            String message = StringBuilders.build(i, "Expected ", what, " but was ", " at path ").append(strJoin).toString();
            throw new ReaderFormatException(message);
        }
        return i;
    }

    /**
     * Null maps to the shared CompletedFuture.NULL instead of allocating a new future.
     */
    public static CompletedFuture wrapNullable(Object nullable) {
        return nullable == null ? CompletedFuture.NULL : new CompletedFuture(nullable);
    }

    /**
     * Returns a future that has already failed with cause; a null cause throws before any future
     * is created.
     */
    public static EmptyCallbackImpl failedFuture(Throwable cause) {
        cause.getClass();
        EmptyCallbackImpl future = new EmptyCallbackImpl();
        future.setException(cause);
        return future;
    }

    /**
     * The task is handed to the executor before it is returned, so the caller may receive it
     * already running or done.
     */
    public static ListenableTask submitCallable(Callable callable, Executor executor) {
        ListenableTask task = new ListenableTask(callable);
        executor.execute(task);
        return task;
    }

    public static ListenableTask submitAsync(ResultSupplier2 supplier, Executor executor) {
        ListenableTask task = new ListenableTask();
        // runner must be assigned before execute, because the executor may run the task at once.
        task.runner = new AsyncTaskRunner(task, supplier);
        executor.execute(task);
        return task;
    }

    /**
     * When future completes, catchingFuture runs on the executor and applies fallback to a failure
     * of exceptionType. The returned future therefore tracks the input future, with that one
     * failure type replaced.
     */
    public static CatchingAsyncFuture catchingTypedAsync(CallbackFuture future, Class exceptionType, Function3 fallback, Executor executor) {
        int i = CatchingFutureBase.STATE_PENDING;
        CatchingAsyncFuture catchingFuture = new CatchingAsyncFuture(future, exceptionType, fallback);
        future.addListener(catchingFuture, StateFactory.wrapExecutor(executor, catchingFuture));
        return catchingFuture;
    }

    /**
     * Same wiring as catchingTypedAsync, with a synchronous ResponseParser in place of the
     * Function3 fallback.
     */
    public static CatchingFunctionFuture catchingTypedFunc(CallbackFuture future, Class exceptionType, ResponseParser function, Executor executor) {
        int i = CatchingFutureBase.STATE_PENDING;
        CatchingFunctionFuture catchingFuture = new CatchingFunctionFuture(future, exceptionType, function);
        future.addListener(catchingFuture, StateFactory.wrapExecutor(executor, catchingFuture));
        return catchingFuture;
    }

    /**
     * An input that is already done is returned as is, and no timer is scheduled.
     */
    public static CallbackFuture withTimeout(CallbackFuture delegate, long time, TimeUnit unit, ScheduledExecutorService scheduledExecutor) {
        if (delegate.isDone()) {
            return delegate;
        }
        // output and timeoutListener refer to each other. The listener is scheduled to run after
        // time in unit, and is also added to delegate on the completing thread, so it runs both at
        // the deadline and when delegate completes.
        DeadlineFuture output = new DeadlineFuture();
        output.delegate = delegate;
        DeadlineListener timeoutListener = new DeadlineListener();
        timeoutListener.future = output;
        // timer is stored on output before the completion listener is added, so it is already set
        // when that listener runs.
        output.timer = scheduledExecutor.schedule(timeoutListener, time, unit);
        delegate.addListener(timeoutListener, SameThreadExecutor.INSTANCE);
        return output;
    }

    /**
     * Registers a TransformFunctionFuture that applies function once future completes, running it
     * on the executor.
     */
    public static TransformFunctionFuture catchingAsync(CallbackFuture future, ResponseParser function, Executor executor) {
        int i = TransformFuture.STATE_PENDING;
        TransformFunctionFuture catchingFuture = new TransformFunctionFuture(future, function);
        future.addListener(catchingFuture, StateFactory.wrapExecutor(executor, catchingFuture));
        return catchingFuture;
    }

    /**
     * The output ReducerStep receives input's completion on the executor and applies function from
     * there.
     */
    public static ReducerStep transformAsync(CallbackFuture input, Function3 function, Executor executor) {
        int i = TransformFuture.STATE_PENDING;
        ReducerStep output = new ReducerStep(input, function);
        input.addListener(output, StateFactory.wrapExecutor(executor, output));
        return output;
    }

    /**
     * Reads only a future that has finished. For an unfinished one it reports through
     * Logger5.reportIllegalState, and returns null if that call returns.
     */
    public static Object getDone(Future future) throws ExecutionException {
        if (future.isDone()) {
            return ContentCopier.getUninterruptibly(future);
        }
        Logger5.reportIllegalState(MessageFormatter.format("Future was expected to be done: %s", future));
        return null;
    }

    /**
     * Waits without reacting to interrupts. An Error cause is rethrown inside WrappedError and any
     * other cause inside UnknownModeException; the method declares no checked exceptions, so both
     * must be unchecked.
     */
    public static Object getUnchecked(SettableResultFuture future) {
        try {
            return ContentCopier.getUninterruptibly(future);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Error) {
                throw new WrappedError((Error) e.getCause());
            }
            throw new UnknownModeException(e.getCause(), 22);
        }
    }
}
