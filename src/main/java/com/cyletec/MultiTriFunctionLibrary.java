package com.cyletec;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.content.Intent;
import ch.sbb.mobile.android.vnext.SbbApplication;
import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto;
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceDetailDto;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.TravelerDto;
import ch.sbb.mobile.android.vnext.main.MainActivity;
import ch.ubique.sbb.lib.TouchfahrplanViewModel;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * The library half of MultiTriFunction (its kinds 0, 3 and 7: kotlinx coroutines' cancellation callbacks
 * of a channel element handler, the mutex owner release and the semaphore permit release, and the mutex
 * constructor), moved out of it as it stands; nothing in the app builds these kinds, so this file stays
 * out of the build.
 */
final class MultiTriFunctionLibrary implements Function3 {
    public final int kind;
    public final Object target;

    MultiTriFunctionLibrary(MutexLock target, OwnedContinuation continuation) {
        this.kind = 3;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                final ThrowableHandler function = (ThrowableHandler) this.target;
                final Throwable error = (Throwable) p1;
                final CoroutineCtx context = (CoroutineCtx) p3;
                function.invoke(error);
                return Unit.INSTANCE;
            }
            case 3: {
                final MutexLock mutex = (MutexLock) this.target;
                final Throwable error = (Throwable) p1;
                final Unit unit = (Unit) p2;
                final CoroutineCtx context = (CoroutineCtx) p3;
                MutexLock.ownerUpdater.set(mutex, null);
                mutex.unlock(null);
                return Unit.INSTANCE;
            }
            case 7: {
                final PermitSemaphore semaphore = (PermitSemaphore) this.target;
                final Throwable error = (Throwable) p1;
                final Unit unit = (Unit) p2;
                final CoroutineCtx context = (CoroutineCtx) p3;
                semaphore.release();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException();
        }
    }
}
