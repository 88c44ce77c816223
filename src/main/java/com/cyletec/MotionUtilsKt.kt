package com.cyletec

import android.os.Bundle
import java.util.concurrent.CancellationException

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

/** Reads the "debug.layout" system property through reflection, caching the lookups. */
fun isDebugLayoutEnabled(): Boolean = try {
	// The class and method are looked up only on first use. Any failure, such as a missing method,
	// reads as false.
	if (DebugLayoutReflection.systemPropertiesClass == null) {
		DebugLayoutReflection.systemPropertiesClass = Class.forName("android.os.SystemProperties")
	}
	if (DebugLayoutReflection.getBooleanMethod == null) {
		DebugLayoutReflection.getBooleanMethod = DebugLayoutReflection.systemPropertiesClass
			?.getDeclaredMethod("getBoolean", String::class.java, java.lang.Boolean.TYPE)
	}
	val value = DebugLayoutReflection.getBooleanMethod?.invoke(null, "debug.layout", false)
	(value as? Boolean) == true
} catch (e: Exception) {
	false
}

fun newTravelTokenFragment(travelTokenId: String): TravelTokenTicketFragment {
	val fragment = TravelTokenTicketFragment()
	val bundle = Bundle()
	// The id is kept in the arguments bundle so it survives fragment recreation.
	bundle.putString("ARG_TRAVEL_TOKEN_ID", travelTokenId)
	fragment.arguments = bundle
	return fragment
}
