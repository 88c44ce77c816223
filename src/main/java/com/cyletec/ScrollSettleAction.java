/*
 * A per-frame step of a scroll animation toward an anchor item. Each call takes the animation's
 * ScrollContinuation, caps its current value at targetOffset, and applies the change since the
 * value stored in the shared FloatRef to the ScrollState. It stops the animation when a step is
 * not fully consumed, when the value crosses the threshold, or when the end is reached; settled is
 * cleared in the first and last of these cases. An anchor that ends out of bounds without reaching
 * the end raises ReasonedCancellationException.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ScrollSettleAction implements Function1 {
   public final ScrollState layoutState;
   public final int anchorIndex;
   public final float targetOffset;
   public final FloatRef position;
   public final BooleanHolder settled;
   public final boolean reverse;
   public final float threshold;
   public final IntHolder visibleCount;
   public final int spacing;
   public final int maxIndex;
   public final AnimationStateHolder errorFactory;

   public ScrollSettleAction(
      ScrollState layoutState,
      int anchorIndex,
      float targetOffset,
      FloatRef position,
      BooleanHolder settled,
      boolean reverse,
      float threshold,
      IntHolder visibleCount,
      int spacing,
      int maxIndex,
      AnimationStateHolder errorFactory
   ) {
      this.layoutState = layoutState;
      this.anchorIndex = anchorIndex;
      this.targetOffset = targetOffset;
      this.position = position;
      this.settled = settled;
      this.reverse = reverse;
      this.threshold = threshold;
      this.visibleCount = visibleCount;
      this.spacing = spacing;
      this.maxIndex = maxIndex;
      this.errorFactory = errorFactory;
   }

   @Override
   public final Object invoke(Object argument) {
      ScrollContinuation continuation = (ScrollContinuation)argument;
      ScrollState state = this.layoutState;
      int anchor = this.anchorIndex;
      boolean outOfBounds = ScrollMath.isOutOfBounds(state, anchor);
      BooleanHolder settled = this.settled;
      boolean reverse;
      if (this.reverse) {
         reverse = true;
      } else {
         reverse = false;
      }

      int maxIndex = this.maxIndex;
      Unit result;
      if (!outOfBounds) {
         // Limit the target by the current animated value
         float target = this.targetOffset;
         // A positive targetOffset uses min(current, targetOffset); a zero or negative one uses
         // max(current, targetOffset). For example, targetOffset 100 with current 120 uses 100,
         // and with current 80 uses 80.
         if (target > 0.0F) {
            float current = ((Number)((LazyValue3)continuation.valueSource).getValue()).floatValue();
            if (!(current > target)) {
               target = current;
            }
         } else {
            float current = ((Number)((LazyValue3)continuation.valueSource).getValue()).floatValue();
            if (!(current < target)) {
               target = current;
            }
         }

         FloatRef position = this.position;
         // The step is measured from the value already applied, so each frame applies only the
         // change. For example, position 30 and target 80 give a step of 50.
         float step = target - position.value;
         float consumed = state.clampStep(step);
         // The step is only committed while the anchor is still in bounds and the end has not been
         // reached after clampStep.
         if (!ScrollMath.isOutOfBounds(state, anchor) && !ScrollMath.hasReachedEnd(reverse, state, anchor, maxIndex)) {
            // The step could not be fully applied, so stop scrolling
            if (step != consumed) {
               continuation.stop();
               settled.value = false;
               result = Unit.INSTANCE;
               return result;
            }

            // The position advances only after a full step, so the next frame measures its step
            // from here.
            position.value += step;
            float threshold = this.threshold;
            // Reverse stops once the value rises above threshold, forward once it falls below
            // -threshold; settled is left as it was.
            if (reverse) {
               if (((Number)((LazyValue3)continuation.valueSource).getValue()).floatValue() > threshold) {
                  continuation.stop();
               }
            } else if (((Number)((LazyValue3)continuation.valueSource).getValue()).floatValue() < -threshold) {
               continuation.stop();
            }

            int visible = this.visibleCount.value;
            int spacing = this.spacing;
            if (reverse) {
               // With at least two items visible, the level jumps to within spacing of the anchor.
               // For example, anchor 20, level 5 and spacing 3 in reverse set the level to 17.
               if (visible >= 2 && anchor - state.getCurrentLevel() > spacing) {
                  state.setLevel(anchor - spacing, 0);
               }
            } else if (visible >= 2 && state.getMinValue() - anchor > spacing) {
               state.setLevel(spacing + anchor, 0);
            }
         }
      }

      // This check also runs when the anchor started out of bounds. Reaching the end pins the
      // level at the anchor with maxIndex, clears settled and stops.
      if (ScrollMath.hasReachedEnd(reverse, state, anchor, maxIndex)) {
         state.setLevel(anchor, maxIndex);
         settled.value = false;
         continuation.stop();
         result = Unit.INSTANCE;
         return result;
      } else if (ScrollMath.isOutOfBounds(state, anchor)) {
         // Out of bounds without reaching the end aborts the animation, passing the anchor's
         // computed offset and the errorFactory's current value.
         throw new ReasonedCancellationException(state.computeOffset(anchor), (AnimationValue)this.errorFactory.value);
      } else {
         result = Unit.INSTANCE;
         return result;
      }
   }
}
