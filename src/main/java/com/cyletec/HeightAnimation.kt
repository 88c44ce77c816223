/*
 * Animates a view's height by rewriting its layout params each frame, linearly from startHeight to
 * endHeight. On the last frame it switches to WRAP_CONTENT, removes the attach-state listener held
 * by attachListenerHolder and clears the tag that stored it.
 */
package com.cyletec

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class HeightAnimation(
	val view: View,
	val attachListenerHolder: AnimationStateHolder<*>,
	val startHeight: Int,
	val endHeight: Int,
) : Animation() {
	override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
		val layoutParams = view.layoutParams
		if (interpolatedTime == 1f) {
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
			view.removeOnAttachStateChangeListener(
				attachListenerHolder.value as View.OnAttachStateChangeListener,
			)
			view.setTag(R.id.on_attach_state_change_listener, null)
		} else {
			// E.g. start 100, end 300, time 0.25 gives 150.
			layoutParams.height = startHeight + (interpolatedTime * (endHeight - startHeight)).toInt()
		}
		view.layoutParams = layoutParams
	}
}
