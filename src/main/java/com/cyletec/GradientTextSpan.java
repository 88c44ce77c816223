/*
 * Text span that, whenever the paint's draw state is updated, applies its alpha fraction and then
 * sets the shader read from shaderState. Both state objects are created in the constructor through
 * Compose runtime helpers, and shaderState's value comes from a DispatchingCallable bound to this
 * span.
 */
package com.cyletec;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance
{
    public final GradientBrush colors;
    public final float alpha;
    public final WritableValue sizeState;
    public final ShaderState shaderState;

    public GradientTextSpan(final GradientBrush colors, final float alpha) {
        this.colors = colors;
        this.alpha = alpha;
        this.sizeState = androidx.compose.runtime.d.i(new SizeUtils(9205357640488583168L));
        this.shaderState = androidx.compose.runtime.d.c(new DispatchingCallable(this, 10));
    }

    @Override
    public final void updateDrawState(final TextPaint tp) {
        RenderUtils.setTextAlphaFraction(tp, this.alpha);
        tp.setShader((Shader)this.shaderState.getValue());
    }
}
