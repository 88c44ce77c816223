package com.cyletec;

import android.media.MediaFormat;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import com.cyletec.internal.BaseUrlInterceptor;
import com.cyletec.internal.MonitoringStatusManager;
import com.cyletec.internal.PoiRepository;
import com.cyletec.internal.ProxyResultHolder;
import com.cyletec.internal.QrScannerLauncher;
import com.cyletec.internal.RxHelper;
import com.cyletec.internal.SessionManager;
import com.cyletec.internal.UploadManager;
import com.cyletec.service.VibeService;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.Writer;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Response;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.StringsKt;

/**
 * The index-selected error mappers of ErrorMapper (SDK services, repositories and upload managers)
 * and its annotation proxy factory, moved out of it as they stand; no file of the tree builds them,
 * so this file stays out of the build.
 */
public final class ErrorMapperLibrary implements Callable {
    public final int index;
    public final Throwable error;

    public ErrorMapperLibrary(Throwable error, int index) {
        this.index = index;
        this.error = error;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Indexes are positional, so reordering cases changes which mapper existing creators
        // reach.
        return switch (this.index) {
            // Indexes 0 to 8 go to VibeService variants, 9 and 10 to NudgeRepository3, and 11 and
            // 12 to RxHelper.
            case 0 -> VibeService.access$missingHandlerError(this.error);
            case 1 -> VibeService.access$undeliverableError(this.error);
            case 2 -> VibeService.access$unhandledError(this.error);
            case 3 -> VibeService.access$startServiceFailure(this.error);
            case 4 -> VibeService.access$resetStateFailure(this.error);
            case 5 -> VibeService.access$previousNotificationFailure(this.error);
            case 6 -> VibeService.access$configRequestFailure(this.error);
            case 7 -> VibeService.access$asyncInitFailure(this.error);
            case 8 -> VibeService.access$asyncCreationFailure(this.error);
            case 9 -> NudgeRepository3.accessDeepLinkError(this.error);
            case 10 -> NudgeRepository3.accessDialogError(this.error);
            case 11 -> RxHelper.toRetryEvent(this.error);
            case 12 -> RxHelper.toUnexpectedEvent(this.error);
            case 13 -> BaseUrlInterceptor.mapError(this.error);
            case 14, 15 -> throw new IllegalArgumentException(String.valueOf(this.index));
            case 16 -> PoiRepository.accessBuildPoiError(this.error);
            case 17 -> QrScannerLauncher.mapScanErrorOf(this.error);
            case 18 -> ProxyResultHolder.retryPolicyOf(this.error);
            case 19 -> UploadManager.callImmediateUploadFailure(this.error);
            case 20 -> MonitoringStatusManager.accessBuildInitError(this.error);
            // Every index above 20, and any negative index, falls through to SessionManager.
            default -> SessionManager.callRetryUserCheckIn(this.error);
        };
    }

    public static final Object createProxy(Class controllerClass, Map baseControllers, List modifiers) {
        // getClass() here only forces a NullPointerException for a null controllerClass or
        // modifiers before any work is done.
        controllerClass.getClass();
        modifiers.getClass();
        OwnerProviderLambda caller = new OwnerProviderLambda(baseControllers, 8);
        SynchronizedLazy controller = new SynchronizedLazy(caller);
        OffsetSupplier dispatcherMiddleware = new OffsetSupplier(3, controllerClass, baseControllers);
        SynchronizedLazy dispatcher = new SynchronizedLazy(dispatcherMiddleware);
        InvocationHandler apiServiceImpl = new ApiService(controllerClass, baseControllers, dispatcher, controller, modifiers);

        // Proxy.newProxyInstance only accepts interfaces, so controllerClass must be an interface;
        // every call on the returned object goes to the ApiService handler.
        Object proxied = Proxy.newProxyInstance(controllerClass.getClassLoader(), new Class[]{controllerClass}, apiServiceImpl);

        proxied.getClass();
        return proxied;
    }
}
