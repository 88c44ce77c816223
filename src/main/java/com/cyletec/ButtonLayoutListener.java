package com.cyletec;

import android.content.Context;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonLayoutListener implements View.OnLayoutChangeListener {
    public final int type;
    public final Object target;
    public final int value;

    public ButtonLayoutListener(Object target, int value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        switch (this.type) {
            case 0: {
                v.removeOnLayoutChangeListener(this);
                JourneyCompanionTopCardFragment journeyCompanionTopCardFragment = (JourneyCompanionTopCardFragment) this.target;
                String str = JourneyCompanionTopCardFragment.TAG;
                int widthSpec = View.MeasureSpec.makeMeasureSpec(((TopCardBinding) journeyCompanionTopCardFragment.binding).root.getWidth(), 1073741824);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                ((TopCardBinding) journeyCompanionTopCardFragment.binding).root.measure(widthSpec, heightSpec);
                ConnectionDetailViewModel viewModel = journeyCompanionTopCardFragment.getViewModel();
                int measuredHeight = ((TopCardBinding) journeyCompanionTopCardFragment.binding).root.getMeasuredHeight();
                ObservableState cardHeights = viewModel.cardHeights;
                Object current;
                Map updated;
                do {
                    current = cardHeights.getValue();
                    updated = MapUtils.toMutableMap((Map) current);
                    updated.put(this.value, measuredHeight);
                } while (!cardHeights.compareAndSet(current, updated));
                return;
            }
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
