package com.cyletec;

import android.content.Context;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * The kind of ButtonLayoutListener that nothing in the tree builds, moved out of it as it stands:
 * the default kind, a MaterialButton's wave loader. Kind 0 (the route map's top card
 * height) stays in the class; this file stays out of the build.
 */
final class ButtonLayoutListenerLibrary implements View.OnLayoutChangeListener {
    public final int type;
    public final Object target;
    public final int value;

    public ButtonLayoutListenerLibrary(Object target, int value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        switch (this.type) {
            default:
                v.removeOnLayoutChangeListener(this);
                MaterialButton materialButton = (MaterialButton) this.target;
                if (!Intrinsics.areEqual(materialButton.getContentDescription(), materialButton.getText())) {
                    int width = materialButton.getWidth();
                    materialButton.setTextScaleX(0.0f);
                    materialButton.setTag(ViewIds.button_min_width, Integer.valueOf(materialButton.getMinWidth()));
                    materialButton.setMinWidth(width);
                    float density = materialButton.getResources().getDisplayMetrics().density;
                    Context context = materialButton.getContext();
                    context.getClass();
                    int color = context.getColor(this.value);
                    Integer radiusOffsetDp = 20;
                    Context context2 = materialButton.getContext();
                    context2.getClass();
                    int maxRadiusOffset = (int) DisplayUtils.dpToPx(radiusOffsetDp, context2);
                    WaveLoaderDrawable waveLoaderDrawable = new WaveLoaderDrawable(density, 0.6f, color, (width / 2) - maxRadiusOffset);
                    materialButton.setIcon(waveLoaderDrawable);
                    materialButton.setEnabled(false);
                    waveLoaderDrawable.start();
                    return;
                }
                return;
        }
    }
}
