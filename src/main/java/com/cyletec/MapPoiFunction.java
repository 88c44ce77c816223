/*
 * Two-argument function with two behaviours, picked by which constructor ran. Kind 0 maps a
 * measured DpLength to a centre point, writes that centre's offset from an anchor state into
 * another writable value, and replaces a trigger key only when the centre changed. Kind 1 renders
 * a POI icon through MapPoiComposables.PoiIconLayout with the stored state, type, offset and click
 * callback.
 */
package com.cyletec;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class MapPoiFunction implements Function2 {

    public final float offset;
    public final Object callback;
    public final Object poiType;
    public final State state;
    public final int kind;

    /**
     * For kind 0 the poiType and callback fields hold writable values, not a POI type or a click
     * callback.
     */
    public MapPoiFunction(float offset, WritableValue state, WritableValue poiType, WritableValue callback) {
        this.kind = 0;
        this.offset = offset;
        this.state = state;
        this.poiType = poiType;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        float offset = this.offset;
        switch (this.kind) {
            case 0:
                WritableValue anchorState = (WritableValue) this.state;
                WritableValue offsetState = (WritableValue) this.poiType;
                WritableValue keyState = (WritableValue) this.callback;
                DpLength size = (DpLength) first;
                // A NaN size yields zero and leaves both writable values untouched.
                if (Float.isNaN(size.value)) {
                    return new DpLength(0.0f);
                }
                // Example: size 40 and offset 4 give (40 + 8) / 2 + 4 = 28.
                float center = (size.value + 8.0f) / 2.0f + offset;
                offsetState.setValue(new DpLength(center - ((DpLength) anchorState.getValue()).value));
                // Compares with DpLength.equalDp, so a centre equal to the stored key leaves
                // keyState as it is.
                if (!DpLength.equalDp(center, ((DpLength) ((TriggerKey) keyState.getValue()).value).value)) {
                    keyState.setValue(new TriggerKey(new DpLength(center)));
                }
                return new DpLength(center);
            default:
                MapPoiType mapPoiType = (MapPoiType) this.poiType;
                Function0 onClick = (Function0) this.callback;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                MapPoiComposables.PoiIconLayout(this.state, mapPoiType, offset, onClick, composer, changed);
                return Unit.INSTANCE;
        }
    }

    public MapPoiFunction(State state, MapPoiType poiType, float offset, Function0 callback, int flags) {
        this.kind = 1;
        this.state = state;
        this.poiType = poiType;
        this.offset = offset;
        this.callback = callback;
    }
}
