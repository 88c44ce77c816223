/*
 * Measures and places one child layout during a visibility transition, animating its size, offsets
 * and scale origin. A lookahead pass only measures the child and stores its packed width and
 * height in lastOffset. Later animated passes use that record as the target size and fall back to
 * the child's own measured size when none is stored. Alignment comes from the enter or exit
 * size-change spec while current and target states differ, and is cleared once they agree.
 */
package com.cyletec;

public final class AnimatedPlacementNode extends MeasuringNode {
    public ValueHolder alignment;
    public TransitionTracker transition;
    public StateKey offsetAnimation;
    public StateKey sizeAnimation;
    public StateKey lookaheadAnimation;
    public EnterSpec enterExitSpec;
    public ExitSpec lookaheadState;
    public AnimationCondition shouldAnimate;
    public AnimationParams params;
    /**
     * Holds the packed width (high 32 bits) and height (low 32 bits) from the last lookahead
     * measure. When no lookahead pass has run since construction or reset, it holds the constant
     * those two write instead.
     */
    public long lastOffset;
    /**
     * Passed as the animation spec to offsetAnimation. visibleOffsetSpec plays the same role for
     * lookaheadAnimation, and the two differ only by selector index 0 or 1.
     */
    public final SpecProvider preEnterOffsetSpec;
    public final SpecProvider visibleOffsetSpec;

    public AnimatedPlacementNode(TransitionTracker transitionTracker, StateKey stateKey, StateKey stateKey2, StateKey stateKey3, EnterSpec enterSpec, ExitSpec exitSpec, AnimationCondition animationCondition, AnimationParams animationParams) {
        this.transition         = transitionTracker;
        this.offsetAnimation    = stateKey;
        this.sizeAnimation      = stateKey2;
        this.lookaheadAnimation = stateKey3;
        this.enterExitSpec      = enterSpec;
        this.lookaheadState     = exitSpec;
        this.shouldAnimate      = animationCondition;
        this.params             = animationParams;
        this.lastOffset         = -9223372034707292160L;
        ConstraintMath.create(0, 0, 15);
        this.preEnterOffsetSpec = new SpecProvider(this, 0);
        this.visibleOffsetSpec  = new SpecProvider(this, 1);
    }

    @Override
    public final MeasureOutcome measure(Resolver resolver, Lookup lookup, long j) {
        // Equal current and target states mean no transition is running, so alignment is dropped.
        // It is resolved again the next time the states differ and is kept unchanged while they go
        // on differing.
        if (this.transition.getCurrentState() == ((ObservableValue) this.transition.targetState).getValue()) {
            this.alignment = null;
        } else if (this.alignment == null) {
            ValueHolder valueHolder = resolveAlignment();
            if (valueHolder == null) {
                // Neither spec carries a size-change alignment, so BOTTOM_LEFT keeps alignment
                // non-null for the rest of the transition.
                valueHolder = AlignmentDefaults.BOTTOM_LEFT;
            }
            this.alignment = valueHolder;
        }
        EmptyMaps emptyMap = EmptyMaps.INSTANCE;
        if (resolver.isLookaheadPass()) {
            Dispatcher2 placeable = lookup.resolve(j);
            // Width in the high 32 bits, height in the low 32 bits.
            long packed = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            // Masking the height keeps a negative int from sign-extending into the width bits. For
            // example, width 100 and height 40 pack to 100<<32 | 40, and the shift and mask below
            // unpack 100 and 40 again.
            this.lastOffset = packed;
            return resolver.resolveDefault((int) (packed >> 32), (int) (0xffffffffL & packed), emptyMap, new PlaceAction(placeable, 2));
        }
        // On the animated path, the primary, secondary and origin animations are combined into one
        // Animator2, which OffsetUpdater receives together with the placement offsets.
        if (((Boolean) this.shouldAnimate.invoke()).booleanValue()) {
            AnimationParams animationParams = this.params;
            StateKey primaryAnimation = animationParams.primaryAnimation;
            StateKey secondaryAnimation = animationParams.secondaryAnimation;
            TransitionTracker paramsTransition = animationParams.transition;
            EnterSpec enterExit = animationParams.enter;
            TransitionData enterData = enterExit.data;
            ExitSpec exitSpec = animationParams.exit;
            StateKey originAnimation = animationParams.originAnimation;
            AnimatedValue primaryValue = primaryAnimation != null ? primaryAnimation.animate(new SpecSelector(enterExit, exitSpec, 0), new SpecSelector(enterExit, exitSpec, 1)) : null;
            AnimatedValue secondaryValue = secondaryAnimation != null ? secondaryAnimation.animate(new SpecSelector(enterExit, exitSpec, 2), new SpecSelector(enterExit, exitSpec, 3)) : null;
            OriginValue origin;
            // Before entering, the enter spec's transform origin wins over the exit spec's. In any
            // other state the exit spec's wins, and origin is null when neither spec has a scale
            // spec.
            if (paramsTransition.getCurrentState() == VisibilityPhase.PreEnter) {
                ScaleSpec enterScale = enterData.scaleSpec;
                if (enterScale != null) {
                    origin = new OriginValue(enterScale.transformOrigin);
                } else {
                    ScaleSpec exitScale = exitSpec.data.scaleSpec;
                    origin = exitScale != null ? new OriginValue(exitScale.transformOrigin) : null;
                }
            } else {
                ScaleSpec exitScale = exitSpec.data.scaleSpec;
                if (exitScale != null) {
                    origin = new OriginValue(exitScale.transformOrigin);
                } else {
                    ScaleSpec enterScale = enterData.scaleSpec;
                    origin = enterScale != null ? new OriginValue(enterScale.transformOrigin) : null;
                }
            }
            AnimatedValue originValue = originAnimation != null ? originAnimation.animate(AnimationSpecs.ORIGIN_SPEC, new Animator2(origin, enterExit, exitSpec, 3)) : null;
            Animator2 animator2 = new Animator2(primaryValue, secondaryValue, originValue, 2);
            Dispatcher2 placeable = lookup.resolve(j);
            long measuredSize = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            // The target is the lookahead record if one exists, otherwise this pass's measured
            // size. For example, if lookahead stored 200x80 and the child now measures 120x80, the
            // animations head for 200x80.
            long j2 = !PackedSize.areEqual(this.lastOffset, -9223372034707292160L) ? this.lastOffset : measuredSize;
            AnimatedValue sizeValue = this.offsetAnimation != null ? this.offsetAnimation.animate(this.preEnterOffsetSpec, new TargetProvider(this, j2, 0)) : null;
            // The reported size is the animated size, or the measured size when there is no
            // offsetAnimation, clamped to constraints j.
            long constrainedSize = ConstraintMath.constrain(j, sizeValue != null ? ((PackedSize) sizeValue.getValue()).packed : measuredSize);
            long slideOffset = this.sizeAnimation != null ? ((PackedOffset) this.sizeAnimation.animate(AnimationSpecs.OFFSET_SPEC, new TargetProvider(this, j2, 1)).getValue()).packed : 0L;
            long lookaheadOffset = this.lookaheadAnimation != null ? ((PackedOffset) this.lookaheadAnimation.animate(this.visibleOffsetSpec, new TargetProvider(this, j2, 2)).getValue()).packed : 0L;
            ValueHolder currentAlignment = this.alignment;
            // Alignment places the constrained size inside target j2 in left-to-right direction,
            // contributing zero when alignment is null, and lookaheadOffset is added on top.
            long offset = PackedOffset.add(currentAlignment != null ? currentAlignment.align(j2, constrainedSize, LayoutDir.Ltr) : 0L, lookaheadOffset);
            return resolver.resolveDefault((int) (constrainedSize >> 32), (int) (constrainedSize & 0xffffffffL), emptyMap, new OffsetUpdater(placeable, offset, slideOffset, animator2));
        }
        Dispatcher2 placeable = lookup.resolve(j);
        return resolver.resolveDefault(placeable.width, placeable.height, emptyMap, new PlaceAction(placeable, 3));
    }

    @Override
    public final void reset() {
        // Clears the lookahead record, so the next animated measure targets the child's own
        // measured size until a lookahead pass stores a new one.
        this.lastOffset = -9223372034707292160L;
    }

    public final ValueHolder resolveAlignment() {
        // While entering (PreEnter to Visible), the enter spec's size-change alignment takes
        // precedence over the exit spec's, and for any other segment the exit spec is checked
        // first. Null means neither spec has one, and measure then substitutes BOTTOM_LEFT.
        if (this.transition.getSegment().matches(VisibilityPhase.PreEnter, VisibilityPhase.Visible)) {
            SizeChange spec2 = this.enterExitSpec.data.sizeChange;
            if (spec2 != null) {
                return spec2.alignment;
            }
            SizeChange spec3 = this.lookaheadState.data.sizeChange;
            if (spec3 != null) {
                return spec3.alignment;
            }
            return null;
        }
        SizeChange spec4 = this.lookaheadState.data.sizeChange;
        if (spec4 != null) {
            return spec4.alignment;
        }
        SizeChange spec5 = this.enterExitSpec.data.sizeChange;
        if (spec5 != null) {
            return spec5.alignment;
        }
        return null;
    }
}
