/*
 * Describes a transition as optional fade, slide, size-change and scale specs, a hold flag and a
 * map of extra effects. A second constructor takes a bit mask that resets chosen arguments to
 * defaults. equals, hashCode and toString cover all six fields.
 */
package com.cyletec;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class TransitionData {

    public final FadeSpec fade;

    public final SlideSpec slide;

    public final ChangeSizeSpec changeSize;

    public final ScaleSpec scale;

    public final boolean hold;

    /**
     * hashCode dereferences it without a null check, so it must be non-null.
     */
    public final Map effectsMap;

    public TransitionData(
            FadeSpec fade,
            SlideSpec slide,
            ChangeSizeSpec changeSize,
            ScaleSpec scale,
            boolean hold,
            Map effectsMap) {
        this.fade = fade;
        this.slide = slide;
        this.changeSize = changeSize;
        this.scale = scale;
        this.hold = hold;
        this.effectsMap = effectsMap;
    }

    // Each set bit in mask replaces the matching argument with its default
    public TransitionData(
            FadeSpec fade,
            SlideSpec slide,
            ChangeSizeSpec changeSize,
            ScaleSpec scale,
            LinkedHashMap effectsMap,
            int mask) {
        // Bits 1, 2, 4 and 8 null the four specs. Bit 0x20 makes hold false, and it is true
        // otherwise. Bit 0x40 swaps in EmptyMap.EMPTY. For example, mask 0x2B nulls fade, slide
        // and scale, keeps changeSize and the map, and sets hold to false.
        this((mask & 1) != 0 ? null : fade,
                (mask & 2) != 0 ? null : slide,
                (mask & 4) != 0 ? null : changeSize,
                (mask & 8) != 0 ? null : scale,
                (mask & 0x20) == 0,
                (mask & 0x40) != 0 ? EmptyMap.EMPTY : effectsMap);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransitionData)) {
            return false;
        }
        TransitionData that = (TransitionData) o;
        if (!Intrinsics.areEqual(fade, that.fade)) {
            return false;
        }
        if (!Intrinsics.areEqual(slide, that.slide)) {
            return false;
        }
        if (!Intrinsics.areEqual(changeSize, that.changeSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(scale, that.scale)) {
            return false;
        }
        // hold is a primitive, so it is compared directly rather than through areEqual.
        if (hold != that.hold) {
            return false;
        }
        if (!Intrinsics.areEqual(effectsMap, that.effectsMap)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (fade == null ? 0 : fade.hashCode()) * 31;
        result = (result + (slide == null ? 0 : slide.hashCode())) * 31;
        result = (result + (changeSize == null ? 0 : changeSize.hashCode())) * 31;
        // 961 = 31 * 31 also folds in the always-null veil
        int combined = HashUtils.combineBoolean((result + (scale != null ? scale.hashCode() : 0)) * 961, 31, hold);
        // The map's hash is added last, without a further multiply.
        return effectsMap.hashCode() + combined;
    }

    @Override
    public String toString() {
        return "TransitionData(fade=" + fade + ", slide=" + slide + ", changeSize=" + changeSize + ", scale=" + scale
                + ", veil=null, hold=" + hold + ", effectsMap=" + effectsMap + ")";
    }
}
