package com.cyletec;

import androidx.cardview.widget.CardView;

import java.util.concurrent.Executor;

public abstract class CommonUtils3Library {
    /**
     * f is the new corner radius. The drawable is updated and redrawn only when the radius or one
     * of the two card flags changed.
     */
    public static void updateCardPadding(DispatchHolder dispatchHolder, float f) {
        CardBackgroundDrawable primary = (CardBackgroundDrawable) dispatchHolder.primary;
        CardView contentView = (CardView) dispatchHolder.secondary;
        boolean useCompatPadding = contentView.getUseCompatPadding();
        boolean preventCornerOverlap = contentView.getPreventCornerOverlap();
        if (f != primary.cornerRadius || primary.useCompatPadding != useCompatPadding || primary.preventCornerOverlap != preventCornerOverlap) {
            primary.cornerRadius = f;
            primary.useCompatPadding = useCompatPadding;
            primary.preventCornerOverlap = preventCornerOverlap;
            primary.updateBounds(null);
            primary.invalidateSelf();
        }

        // Without compat padding all content padding is cleared.
        if (!contentView.getUseCompatPadding()) {
            dispatchHolder.setContentPadding(0, 0, 0, 0);
            return;
        }
        CardBackgroundDrawable state = (CardBackgroundDrawable) dispatchHolder.primary;
        float cornerRadius = state.cornerRadius;
        float shadowSize = state.shadowSize;
        float length;
        if (contentView.getPreventCornerOverlap()) {
            length = (float) ((1.0 - CardShadowDrawable.CORNER_RATIO) * shadowSize + cornerRadius);
        } else {
            length = cornerRadius;
        }
        // Rounding up keeps the padding from being smaller than the inset; for example radius 4
        // with no corner-overlap guard gives horizontal ceil(4) = 4 and vertical ceil(4 × 1.5) =
        // 6.
        int horizontalPadding = (int) Math.ceil(length);
        int verticalPadding = (int) Math.ceil(contentView.getPreventCornerOverlap()
                ? (float) ((1.0 - CardShadowDrawable.CORNER_RATIO) * shadowSize + cornerRadius * 1.5F)
                : cornerRadius * 1.5F);
        dispatchHolder.setContentPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    public static Executor wrapExecutor(Executor executor, AbstractFuture abstractFuture) {
        // Throws a NullPointerException for a null executor before anything else runs.
        executor.getClass();
        // The inline executor is returned unwrapped; any other executor is wrapped together with
        // the future.
        if (executor == DirectExecutor.INSTANCE) {
            return executor;
        }
        return new SafeExecutor(executor, abstractFuture);
    }
}
