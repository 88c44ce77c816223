/*
 * Brush that applies a fixed Shader to a paint: it keeps a holder for the shader keyed by the last
 * draw size, then sets colour, shader and alpha on the wrapper only where each differs from the
 * paint's current value.
 */
package com.cyletec;

import android.graphics.Paint;
import android.graphics.Shader;
import kotlin.jvm.internal.Intrinsics;

public final class ShaderBrush extends FocusUtils {
    public final Shader shader;
    // two NaN floats packed into one long: no size cached yet
    public long cachedSize = 9205357640488583168L;
    public MultiTypeHolder cachedHolder;

    public ShaderBrush(Shader shader) {
        this.shader = shader;
    }

    @Override
    public final void applyTo(float alpha, long size, PaintWrapper paintWrapper) {
        Paint paint = (Paint) paintWrapper.paint;
        MultiTypeHolder holder = this.cachedHolder;
        // The cache is rebuilt when there is no holder yet or the size changed; an empty size
        // clears it, so the shader is removed from the paint.
        if (holder == null || !SizeUtils.sameSize(this.cachedSize, size)) {
            if (SizeUtils.isEmpty(size)) {
                this.cachedHolder = null;
                this.cachedSize = 9205357640488583168L;
                holder = null;
            } else {
                holder = this.cachedHolder;
                if (holder == null) {
                    holder = new MultiTypeHolder((byte) 0, 4);
                    this.cachedHolder = holder;
                }
                holder.payload = this.shader;
                this.cachedHolder = holder;
                this.cachedSize = size;
            }
        }
        long paintColor = TypeTokenFactory.fromArgb(paint.getColor());
        long defaultColor = ColorValues.DEFAULT;
        if (!ColorValues.same(paintColor, defaultColor)) {
            paintWrapper.setColor(defaultColor);
        }
        if (!Intrinsics.areEqual((Shader) paintWrapper.shader, holder != null ? (Shader) holder.payload : null)) {
            paintWrapper.setShader(holder != null ? (Shader) holder.payload : null);
        }
        // The paint's 0 to 255 alpha is divided by 255 and compared with exact float equality: 255
        // gives 1.0 and matches alpha 1.0, while 128 gives about 0.502, so alpha 0.5 still calls
        // setAlpha.
        if (((float) paint.getAlpha()) / 255.0f == alpha) {
            return;
        }
        paintWrapper.setAlpha(alpha);
    }
}
