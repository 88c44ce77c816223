/*
 * Caches text measurement for one block of styled text: paragraph intrinsics for one layout
 * direction, one width-to-height answer, and the last layout result with the constraints that
 * produced it. getIntrinsics and createTextLayoutResult both need a non-null density, so
 * setDensity must run before the first measurement, and a later density change clears every cache.
 * getInput and layoutWithConstraints both lay out through layoutParagraph, which reuses
 * getIntrinsics; createTextLayoutResult then wraps that layout together with its inputs.
 */
package com.cyletec;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;
import java.util.Objects;
import kotlin.collections.EmptyList;

public final class MultiParagraphLayoutCache {
    /**
     * Intrinsics built for intrinsicsLayoutDirection; getIntrinsics reuses them until the
     * direction changes or they report stale.
     */
    public AdHost cachedIntrinsicsMultiParagraph;
    public Density density;
    /**
     * This width and cachedHeightForWidth hold the last getInput answer; -1 in both means nothing
     * is cached.
     */
    public int cachedIntrinsicWidth;
    /**
     * Event log packed as two bits per event, newest in the low bits: 3 for each
     * layoutWithConstraints call, 1 for each density change that cleared the caches.
     */
    public long layoutHistory;
    public boolean softWrap;
    public int minLines;
    public TextStyle4 contextStyle;
    public LayoutDirection intrinsicsLayoutDirection;
    public Marker25 style;
    public int overflow;
    public List placeholders;
    public int maxLines;
    public int cachedHeightForWidth;
    /**
     * Packed density and font scale, which setDensity compares to detect a real change; it is
     * UNSPECIFIED until a density is set.
     */
    public long lastDensity;
    public ReferenceKey text;
    /**
     * Used only when minLines is above 1 to adjust the constraints; it is rebuilt from its
     * previous value on each such call.
     */
    public FontFamilyResolver resolver;
    /**
     * Last layout together with its inputs and constraints; it is null before the first layout and
     * after a density change.
     */
    public ResultWrapper2 textLayoutResult;

    /**
     * Returns the text height for a width and caches that one pair; repeating the same input
     * returns the stored height without laying out again. The height is rounded up and raised to
     * the constraints' minimum height when it falls below it.
     */
    public final int getInput(int input, LayoutDirection layoutDirection) {
        int cachedWidth = cachedIntrinsicWidth;
        int cachedHeight = cachedHeightForWidth;
        if (input == cachedWidth && cachedWidth != -1) {
            return cachedHeight;
        }
        long constraints = ConstraintsUtils.create(0, input, 0, Integer.MAX_VALUE);
        if (minLines > 1) {
            FontFamilyResolver previousResolver = resolver;
            Density currentDensity = density;
            currentDensity.getClass();
            resolver = AnimationCopy.updateParagraphCache(previousResolver, layoutDirection, contextStyle, currentDensity, style);
            constraints = resolver.constrainLines(minLines, constraints);
        }
        int intValue = FileCopier.ceilToInt(layoutParagraph(constraints, layoutDirection).height);
        int minHeight = Constraints.minHeight(constraints);
        if (intValue < minHeight) {
            intValue = minHeight;
        }
        cachedIntrinsicWidth = input;
        cachedHeightForWidth = intValue;
        return intValue;
    }

    public MultiParagraphLayoutCache(ReferenceKey text, TextStyle4 contextStyle, Marker25 style, int overflow, boolean softWrap, int maxLines, int minLines, List placeholders) {
        this.text = text;
        this.style = style;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.placeholders = placeholders;
        // Both intrinsic-size cache fields start at -1 (empty), and density stays null until
        // setDensity is called.
        lastDensity = PackedDensity.UNSPECIFIED;
        this.contextStyle = contextStyle;
        cachedIntrinsicWidth = -1;
        cachedHeightForWidth = -1;
    }

    /**
     * Reuses the cached intrinsics only for the same layout direction while they are not stale;
     * otherwise it builds new ones from the text, the style resolved for that direction, the
     * density and the placeholders (an empty list when null), and caches them.
     */
    public final AdHost getIntrinsics(LayoutDirection layoutDirection) {
        AdHost multiParagraphIntrinsics = cachedIntrinsicsMultiParagraph;
        if (multiParagraphIntrinsics != null) {
            if (layoutDirection == intrinsicsLayoutDirection) {
                if (!multiParagraphIntrinsics.isStale()) {
                    cachedIntrinsicsMultiParagraph = multiParagraphIntrinsics;
                    return multiParagraphIntrinsics;
                }
            }
        }
        intrinsicsLayoutDirection = layoutDirection;
        ReferenceKey referenceKey = text;
        TextStyle4 resolveStyle = LayoutUtils.resolveStyle(contextStyle, layoutDirection);
        Density currentDensity = density;
        currentDensity.getClass();
        Marker25 marker25 = style;
        List list = placeholders;
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        AdHost multiParagraphIntrinsics2 = new AdHost(referenceKey, resolveStyle, list, currentDensity, marker25);
        cachedIntrinsicsMultiParagraph = multiParagraphIntrinsics2;
        return multiParagraphIntrinsics2;
    }

    /**
     * Returns whether textLayoutResult changed. The result is false only when the fresh previous
     * result has the same direction and identical constraints. With equal max width and max
     * height, no overflow, and a new minimum height not below the old height, the old paragraph
     * layout is rewrapped with the new constraints instead of being laid out again.
     */
    public final boolean layoutWithConstraints(long constraints, LayoutDirection layoutDirection) {
        layoutHistory = (layoutHistory << 2) | 3;
        // The minLines adjustment runs before the comparison, so results are matched against the
        // adjusted constraints they were stored with.
        if (minLines > 1) {
            FontFamilyResolver previousResolver = resolver;
            Density currentDensity = density;
            currentDensity.getClass();
            resolver = AnimationCopy.updateParagraphCache(previousResolver, layoutDirection, contextStyle, currentDensity, style);
            constraints = resolver.constrainLines(minLines, constraints);
        }
        ResultWrapper2 previousResult = textLayoutResult;
        if (previousResult != null) {
            TextLayoutInput layoutInput = previousResult.input;
            ResultData previousData = previousResult.data;
            if (!layoutInput.paragraphIntrinsics.isStale()) {
                LayoutDirection previousLayoutDirection = previousData.layoutDirection;
                long previousConstraints = previousData.constraints;
                // The previous layout can be reused if the new constraints don't change its outcome.
                if (layoutDirection == previousLayoutDirection
                        && (Constraints.sameConstraints(constraints, previousConstraints)
                        || Constraints.maxWidth(constraints) == Constraints.maxWidth(previousConstraints)
                        && Constraints.maxHeight(constraints) == Constraints.maxHeight(previousConstraints)
                        && !(Constraints.minHeight(constraints) < layoutInput.height)
                        && !layoutInput.hasOverflow)) {
                    ResultWrapper2 wrapper = textLayoutResult;
                    wrapper.getClass();
                    if (Constraints.sameConstraints(constraints, wrapper.data.constraints)) {
                        return false;
                    }
                    ResultWrapper2 wrapper2 = textLayoutResult;
                    wrapper2.getClass();
                    textLayoutResult = createTextLayoutResult(layoutDirection, constraints, wrapper2.input);
                    return true;
                }
            }
        }
        textLayoutResult = createTextLayoutResult(layoutDirection, constraints, layoutParagraph(constraints, layoutDirection));
        return true;
    }

    /**
     * Width is the smaller of the intrinsic and laid-out widths. Both sizes are rounded up, packed
     * as width in the high 32 bits and height in the low 32 bits, then constrained; for example,
     * 120.2 by 40.5 becomes 121 by 41.
     */
    public final ResultWrapper2 createTextLayoutResult(LayoutDirection layoutDirection, long constraints, TextLayoutInput layoutInput) {
        float width = Math.min(layoutInput.paragraphIntrinsics.getIntrinsicWidth(), layoutInput.width);
        List list = placeholders;
        return new ResultWrapper2(
                new ResultData(text, contextStyle, list == null ? EmptyList.INSTANCE : list, maxLines, softWrap, overflow, Objects.requireNonNull(density), layoutDirection, style, constraints),
                layoutInput,
                ConstraintsUtils.constrain(constraints, (long) FileCopier.ceilToInt(width) << 32 | FileCopier.ceilToInt(layoutInput.height) & 0xffffffffL));
    }

    /**
     * The first call only records the density. Later, a null density or a different packed value
     * replaces it and drops every cache; an equal packed value keeps the caches even when the
     * object differs.
     */
    public final void setDensity(Density newDensity) {
        Density prevDensity = density;
        long packedDensity = newDensity != null ? PackedDensity.pack(newDensity.getDensity(), newDensity.getFontScale()) : PackedDensity.UNSPECIFIED;
        if (prevDensity == null) {
            density = newDensity;
            lastDensity = packedDensity;
        } else if (newDensity == null || lastDensity != packedDensity) {
            density = newDensity;
            lastDensity = packedDensity;
            layoutHistory = (layoutHistory << 2) | 1;
            cachedIntrinsicsMultiParagraph = null;
            textLayoutResult = null;
            cachedHeightForWidth = -1;
            cachedIntrinsicWidth = -1;
        }
    }

    public final TextLayoutInput layoutParagraph(long constraints, LayoutDirection layoutDirection) {
        AdHost intrinsics = getIntrinsics(layoutDirection);
        long computeWidth = BundleUtils.computeWidth(constraints, softWrap, overflow, intrinsics.getIntrinsicWidth());
        int i = maxLines;
        // The line limit is maxLines only when it is at least 1 and either softWrap is on or
        // overflow is not 2, 4 or 5; otherwise it is 1. For example, softWrap false, overflow 2
        // and maxLines 3 give 1.
        return new TextLayoutInput(intrinsics, computeWidth, (softWrap || !(overflow == 2 || overflow == 4 || overflow == 5)) && i >= 1 ? i : 1, overflow);
    }

    @Override
    public final String toString() {
        ResultData layoutResult;
        StringBuilder append = new StringBuilder().append("MultiParagraphLayoutCache(textLayoutResult=");
        String str = "<TextLayoutResult>";
        String str2 = null;
        ResultWrapper2 wrapper = textLayoutResult;
        if (wrapper == null) {
            str = null;
        }
        StringBuilder append2 = append.append(str).append(", lastDensity=").append((Object) PackedDensity.toStringOf(lastDensity)).append(", history=").append(layoutHistory).append(", constraints=");
        ResultWrapper2 wrapper2 = textLayoutResult;
        if (!(wrapper2 == null || (layoutResult = wrapper2.data) == null)) {
            str2 = new Constraints(layoutResult.constraints).toString();
        }
        return append2.append(str2).append(')').toString();
    }
}
