package ch.datatrans.payment

import android.animation.ValueAnimator

/**
 * Animates the loading indicator's progress and alpha values.
 */
internal class LoadingAnimator : ValueAnimator()
