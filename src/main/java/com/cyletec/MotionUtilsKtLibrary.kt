package com.cyletec

import java.util.concurrent.CancellationException

/*
 * The library half of MotionUtilsKt (the Compose snapping fling helpers: default spring, decay and
 * target scroll animations with their frame consumer, the velocity cap and the fast cube root), moved
 * out of it as it stands; nothing in the app calls them, so this file stays out of the build.
 */

val defaultSpring = SpringSpec<Float>()

suspend fun animateDecayScroll(
	scrollSource: FloatAnimationSource,
	targetOffset: Float,
	animationState: AnimationState<Float, *>,
	decaySpec: DecaySpec,
	onFrame: (Float) -> Unit,
): AnimationResult<Float, *> {
	val consumed = FloatRef()
	val hasVelocity = animationState.velocity != 0f
	runDecayAnimation(
		animationState,
		decaySpec,
		hasVelocity,
		ScrollFrameCallback(targetOffset, consumed, scrollSource, onFrame, 0),
	)
	// This returns what was not scrolled: a target of 100 with 80 consumed leaves 20.
	return AnimationResult(targetOffset - consumed.value, animationState)
}

suspend fun animateScrollTo(
	scrollSource: FloatAnimationSource,
	targetOffset: Float,
	frameTarget: Float,
	animationState: AnimationState<Float, *>,
	animationSpec: AnimationSpec,
	onFrame: (Float) -> Unit,
): AnimationResult<Float, *> {
	val consumed = FloatRef()
	val initialVelocity = animationState.velocity
	val hasVelocity = animationState.velocity != 0f
	runTargetAnimation(
		animationState,
		targetOffset,
		animationSpec,
		hasVelocity,
		ScrollFrameCallback(frameTarget, consumed, scrollSource, onFrame, 1),
	)
	// The final velocity is capped at the starting one in the same direction. A start of 300 and
	// an end of 450 gives 300, and a zero start gives 0.
	val velocity = distanceFromCenter(animationState.velocity, initialVelocity)
	return AnimationResult(targetOffset - consumed.value, animationState.copy(velocity = velocity))
}

/**
 * Hands one frame's delta to the scroll source and cancels the animation when
 * the scroll was cancelled or could not consume the whole delta.
 */
fun consumeFrameDelta(
	animationScope: AnimationScope,
	scrollSource: FloatAnimationSource,
	onFrame: (Float) -> Unit,
	delta: Float,
) {
	val consumed = try {
		scrollSource.scrollBy(delta)
	} catch (e: CancellationException) {
		animationScope.cancelAnimation()
		0f
	}
	onFrame(consumed)
	// Up to half a pixel left unconsumed is tolerated. A delta of 10 with 9.6 consumed continues;
	// with 9 consumed it cancels.
	if (Math.abs(delta - consumed) > 0.5f) {
		animationScope.cancelAnimation()
	}
}

/** Returns [absoluteMax] when [value] goes past it in its direction, 0 when [absoluteMax] is 0. */
fun distanceFromCenter(
	value: Float,
	absoluteMax: Float,
): Float = when {
	absoluteMax == 0f -> 0f
	absoluteMax > 0f && value > absoluteMax -> absoluteMax
	absoluteMax < 0f && value < absoluteMax -> absoluteMax
	else -> value
}

/** Fast approximate cube root: a bit-level first guess refined by two Newton steps. */
fun cubeRoot(value: Float): Float {
	val bits = ((value.toRawBits().toLong() and 8589934591L) / 3L + 709952852.toLong()).toInt()
	val intBitsToFloat: Float = java.lang.Float.intBitsToFloat(bits)
	// Each step is Newton's update for x³ = value: x − (x − value/x²)/3.
	val estimate: Float = intBitsToFloat - (intBitsToFloat - value / (intBitsToFloat * intBitsToFloat)) * 0.33333334f
	return estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
}
