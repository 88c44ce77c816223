/*
 * A two-argument function whose behavior is fixed by kind at construction. Kind 23 requires both
 * arguments to be non-null and returns Unit; every other kind returns its second argument
 * unchanged.
 */
package com.cyletec;
import kotlin.ranges.RangesKt;
import kotlin.coroutines.ContinuationInterceptor;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.Composer;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchFunction2 implements Function2 {
    public final int kind;

    /**
     * The byte only selects this overload; the kind comes from the second argument.
     */
    public DispatchFunction2(byte b, int kind) {
        this.kind = kind;
    }

    /**
     * The argument is ignored and kind is always 3, which invoke handles in its default branch, so
     * the instance returns its second argument.
     */
    public DispatchFunction2(int i2) {
        this.kind = 3;
    }

    @Override // com.cyletec.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        float f = -1.0f;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 23:
                String str5 = (String) obj;
                Bundle bundle = (Bundle) obj2;
                // Each getClass call throws NullPointerException on a null string or bundle.
                str5.getClass();
                bundle.getClass();
                return unit;
            default:
                return obj2;
        }
    }
}
