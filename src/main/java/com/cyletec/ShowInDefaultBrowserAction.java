/*
 * Two-argument function reference that does one of three unrelated things, chosen by $variant.
 * Variant 0 forwards a composer and an int to a wrapped Function2. Variant 1 applies a slider
 * state to a slider box view. Any other variant launches a coroutine on a nested scroll node's
 * scope with a packed offset.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideSliderBoxView;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ShowInDefaultBrowserAction extends ReceiverReference implements Function2 {
    public final int $variant;

    public ShowInDefaultBrowserAction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.$variant = i3;
    }

    @Override // com.cyletec.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.$variant) {
            case 0:
                Composer observer4 = (Composer) obj;
                // The second argument arrives as a boxed Number and is unboxed to an int before
                // being passed on.
                int intValue = ((Number) obj2).intValue();
                ((Function2) this.receiver).invoke(observer4, Integer.valueOf(intValue));
                return unit;
            case 1:
                SliderBoxState sliderState = (SliderBoxState) obj;
                EasyRideSliderBoxView.applyStateOf((EasyRideSliderBoxView) this.receiver, sliderState);
                return unit;
            default:
                // The packed long is taken out of the OffsetMath wrapper and handed to the
                // coroutine as a raw value.
                long j = ((OffsetMath) obj).packedValue;
                NestedScrollNode node = (NestedScrollNode) this.receiver;
                CoroutineScope coroutineScope = (CoroutineScope) ((Function0) node.dispatcher.scopeProvider).invoke();
                // The scope comes from the node dispatcher's scope provider. When it is null, the
                // problem is reported and null is returned instead of Unit. Otherwise launch
                // returns at once, without waiting for the coroutine.
                if (coroutineScope != null) {
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserInputCoroutine(node, j, null, 1));
                } else {
                    Logger2.reportIllegalState("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.");
                    return null;
                }
                return unit;
        }
    }
}
