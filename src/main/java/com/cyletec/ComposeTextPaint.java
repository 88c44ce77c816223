/*
 * Extends TextPaint with cached text styling, so repeated style updates touch the paint only when
 * a value changes. Each setter compares the incoming value with the one it last applied and does
 * nothing on a match. A solid color and a shader brush exclude each other, so applying one clears
 * the other's cached state. The lazily built ShaderFactory is created around this paint and
 * carries color, shader and stroke settings.
 */
package com.cyletec;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeTextPaint extends TextPaint {

    public CompositingStrategyConfig shaderState;
    public SizeValue shaderSize;
    public TextBrush brush;
    public DrawStyleSpec drawStyle;
    public int colorArgb;
    public ShaderFactory paintHolder;
    public DecorationFlags textDecoration;
    public ShadowSpec shadow;
    public ColorValue lastSolidColor;

    public ComposeTextPaint(int flags) {
        super(flags);
    }

    /**
     * Builds the ShaderFactory on the first call and returns that same instance on every later
     * call.
     */
    public final ShaderFactory getPaintHolder() {
        ShaderFactory res = paintHolder;
        if (res != null) {
            return res;
        }
        ShaderFactory shaderFactory = new ShaderFactory(this);
        paintHolder = shaderFactory;
        return shaderFactory;
    }

    /**
     * The field starts at 0, so a first call with 0 (transparent black) changes nothing.
     */
    public final void setColorArgb(int colorArgb) {
        if (colorArgb == this.colorArgb) return;
        getPaintHolder().applyColorArgb(colorArgb);
        this.colorArgb = colorArgb;
    }

    /**
     * A null brush clears all shader fields and the paint's shader. A SolidColorBrush becomes a
     * solid color with its alpha scaled by alpha. A ShaderTextBrush rebuilds its shader state only
     * when the brush or the size differs from the cached pair.
     */
    public final void setBrush(TextBrush brush, long size, float alpha) {
        if (brush == null) {
            shaderState = null;
            this.brush = null;
            shaderSize = null;
            setShader(null);
        } else {
            if (brush instanceof SolidColorBrush) {
                setSolidColor(ColorAlpha.multiply(alpha, ((SolidColorBrush) brush).color));
            } else if (brush instanceof ShaderTextBrush) {
                // Rebuilds when the brush differs, when no size is cached, or when the cached size
                // differs; an equal brush with an equal size reuses shaderState.
                if (!Intrinsics.areEqual(this.brush, brush) || (shaderSize == null ? false : SizeValue.sameSize(shaderSize.packed, size)) == false) {
                    // skip the sentinel size value
                    if (size != 9205357640488583168L) {
                        this.brush = brush;
                        shaderSize = new SizeValue(size);
                        shaderState =
                                androidx.compose.runtime.d.c(new SwitchingTask((ShaderTextBrush) brush, size));
                    }
                }
                // Runs even when the rebuild was skipped, so a sentinel size with no earlier state
                // leaves the shader null.
                getPaintHolder().setShader((Shader) (shaderState == null ? null : shaderState.getValue()));
                // Forgetting the last solid color makes the next setSolidColor apply its color
                // even if it equals the one used before the shader.
                lastSolidColor = null;
                TextPaintAlpha.setTextAlphaFraction(this, alpha);
            } else {
                Assertions.unreachable();
            }
        }
    }

    /**
     * Applies the packed color only when none is cached or it differs from the cached one. It then
     * drops all shader brush state, so the plain color takes effect.
     */
    public final void setSolidColor(long color) {
        ColorValue lastSolidColor = this.lastSolidColor;
        boolean i = false;
        if (lastSolidColor == null) {
            i = true; // this.lastSolidColor пуст, значит цвета у нас разные
        } else {
            if (!ColorValue.sameColor(lastSolidColor.packed, color)) { // сравнение цветов
                i = true; // цвета разные
            }
        }
        // skip the sentinel color value
        if (i && color != 16L) {
            this.lastSolidColor = new ColorValue(color);
            this.setColor(TypeTokenFactory.toArgb(color));
            this.shaderState = null;
            this.brush = null;
            this.shaderSize = null;
            this.setShader(null);
        }
    }

    /**
     * A null or equal style is ignored. SharedInstance maps to fill. A StrokeStyle copies width,
     * miter, join and cap through the holder and clears any path effect. Any other type reaches
     * Assertions.unreachable.
     */
    public final void setDrawStyle(DrawStyleSpec drawStyle) {
        if (drawStyle != null && !Intrinsics.areEqual(this.drawStyle, drawStyle)) {
            this.drawStyle = drawStyle;
            if (drawStyle.equals(SharedInstance.INSTANCE)) {
                this.setStyle(Paint.Style.FILL);
            } else if (drawStyle instanceof StrokeStyle) {
                this.getPaintHolder().setStyle(1);
                this.getPaintHolder().setStrokeWidth(((StrokeStyle) drawStyle).width);
                ((Paint) this.getPaintHolder().internalPaint).setStrokeMiter(((StrokeStyle) drawStyle).miter);
                this.getPaintHolder().setStrokeJoin(((StrokeStyle) drawStyle).join);
                this.getPaintHolder().setStrokeCap(((StrokeStyle) drawStyle).cap);
                ((Paint) this.getPaintHolder().internalPaint).setPathEffect(null);
            } else {
                Assertions.unreachable();
            }
        }
    }

    public final void setShadow(ShadowSpec shadow) {
        if (shadow != null && !Intrinsics.areEqual(this.shadow, shadow)) {
            this.shadow = shadow;
            if (shadow.equals(ShadowSpec.NONE)) {
                this.clearShadowLayer();
            } else {
                float f = this.shadow.blurRadius;
                // A zero blur radius is replaced by Float.MIN_VALUE because a radius of 0 removes
                // the shadow layer. The offset long holds x as float bits in its high 32 bits and
                // y in its low 32; for example, 0x40000000_3F800000 gives x 2.0 and y 1.0.
                setShadowLayer((double) f == 0.0 ? Float.MIN_VALUE : f,
                        Float.intBitsToFloat((int) (this.shadow.offset >> 32)),
                        Float.intBitsToFloat((int) (this.shadow.offset & 0xFFFFFFFFL)),
                        TypeTokenFactory.toArgb(this.shadow.color));
            }
        }
    }

    public final void setTextDecoration(DecorationFlags textDecoration) {
        if (textDecoration != null && !Intrinsics.areEqual(this.textDecoration, textDecoration)) {
            this.textDecoration = textDecoration;
            // mask | bit == mask tests whether a bit is set: bit 1 drives underline and bit 2
            // strike-through, so mask 3 turns on both.
            this.setUnderlineText((this.textDecoration.mask | 1) == this.textDecoration.mask);
            this.setStrikeThruText((this.textDecoration.mask | 2) == this.textDecoration.mask);
        }
    }
}
