/*
 * Kotlin function reference bound to an OwnerView: invoked with a null first argument, a packed
 * size and a draw block, it builds a drag shadow using the view's density and font scale and
 * starts a drag through DragStarter.
 */
package com.cyletec;

import android.content.res.Resources;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OwnerViewTriFunction extends FunctionReferenceImpl implements Function3 {
    @Override
    public final Object invoke(Object obj, Object size, Object onDraw) {
        // Any non-null first argument goes to SwitchAdapter2.throwClassCast, and null is returned
        // if that call returns.
        if (obj == null) {
            long packedSize = ((SizeUtils) size).packedValue;
            Function1 drawBlock = (Function1) onDraw;
            OwnerView ownerView = (OwnerView) this.receiver;
            Resources resources = ownerView.getContext().getResources();
            // Both values are read from the resources on each call, so the shadow follows the
            // current display metrics and configuration.
            float density = resources.getDisplayMetrics().density;
            float fontScale = resources.getConfiguration().fontScale;
            DensityImpl densityImpl = new DensityImpl(density, fontScale);
            ShadowDragBuilder shadowDragBuilder = new ShadowDragBuilder(densityImpl, packedSize, drawBlock);
            return DragStarter.INSTANCE.startDrag(ownerView, null, shadowDragBuilder);
        }
        SwitchAdapter2.throwClassCast();
        return null;
    }

    protected OwnerViewTriFunction() {
        super(0, null, null, null, 0);
    }
}
