package com.cyletec;

import androidx.compose.ui.Modifier;
import android.view.View;
import android.view.ViewGroup;

/**
 * The library half of TransitionHelper2 moved out of it as it stands: the encoded-duration
 * saturating add and the Compose modifier factories (a callback modifier and the graphics-layer
 * element with its defaults). Nothing in the app calls them, so this file stays out of the build.
 * Also moved as they stood: the instance part (edge, its constructor, and slideTranslationX/Y, the
 * transition library's slide-edge calculator), which no file builds.
 */
public final class TransitionHelper2Library implements SlideEdgeCalculator {
    public final int edge;

    public TransitionHelper2Library(int i) {
        this.edge = i;
    }

    // Adds two encoded duration values; an infinite operand stays infinite.
    public static final long saturatingAdd(long value, long other) {
        // The bounds ±4611686018427387903 are the infinite values. Finite sums are clamped into
        // that range, so a sum past a bound becomes that infinity.
        if (value != 4611686018427387903L && value != -4611686018427387903L) {
            if (other != 4611686018427387903L && other != -4611686018427387903L) {
                return RangeMath.coerceIn(value + other, -4611686018427387903L, 4611686018427387903L);
            }
            return other;
        }
        // An infinite value plus a finite one keeps the infinite value.
        if (-4611686018427387903L < other && other < 4611686018427387903L) {
            return value;
        }
        // Two infinities of the same sign give that infinity. Opposite signs reach the last
        // return.
        if ((other ^ value) >= 0L) {
            return value;
        }
        return 9223372036854759646L;
    }

    public static final Modifier callbackModifier(ModifierCallback callback) {
        return new CallbackModifier(callback);
    }

    /**
     * The LayerElement is appended after everything the given modifier already holds.
     */
    public static final Modifier layer(Modifier modifier, float alpha, float elevation, float rotation, long origin,
            OutlineShape shape, boolean clip, long ambientColor, long spotColor) {
        return modifier.then(new LayerElement(alpha, elevation, rotation, origin, shape, clip, ambientColor, spotColor));
    }

    /**
     * Each mask bit forces a default: 4 gives alpha 1, 0x100 gives rotation 0, and 0x800 gives the
     * default shape. Clip is true unless bit 0x1000 is set. Elevation is always 0, and origin and
     * both shadow colors are always the defaults.
     */
    public static Modifier layerWithDefaults(Modifier modifier, float alpha, float rotation, OutlineShape shape,
            int defaultsMask) {
        return layer(modifier, (defaultsMask & 4) != 0 ? 1.0F : alpha, 0.0F, (defaultsMask & 0x100) != 0 ? 0.0F : rotation,
                OriginDefaults.DEFAULT_ORIGIN, (defaultsMask & 0x800) != 0 ? ShapeDefaults.DEFAULT_SHAPE : shape,
                (defaultsMask & 0x1000) == 0, ShadowDefaults.DEFAULT_COLOR, ShadowDefaults.DEFAULT_COLOR);
    }

    @Override
    public final float slideTranslationX(View view, ViewGroup sceneRoot) {
        // Offsets by the full scene width. Edge 0 moves left and edge 2 moves right. Edge 1 moves
        // toward the start side and any other value toward the end side, with layout direction 1
        // meaning right-to-left.
        switch (this.edge) {
            case 0:
                return view.getTranslationX() - sceneRoot.getWidth();
            case 1:
                return sceneRoot.getLayoutDirection() == 1 ? view.getTranslationX() + sceneRoot.getWidth() : view.getTranslationX() - sceneRoot.getWidth();
            case 2:
                return view.getTranslationX() + sceneRoot.getWidth();
            default:
                return sceneRoot.getLayoutDirection() == 1 ? view.getTranslationX() - sceneRoot.getWidth() : view.getTranslationX() + sceneRoot.getWidth();
        }
    }

    @Override
    public float slideTranslationY(View view, ViewGroup sceneRoot) {
        // The slide is horizontal only; Y is returned unchanged for every edge.
        switch (this.edge) {
            case 0:
            case 1:
            case 2:
            default:
                return view.getTranslationY();
        }
    }
}
