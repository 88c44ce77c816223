package com.cyletec

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope as ownerScope

/**
 * Stand-in written from its caller (ClockView): the owner's lifecycle scope in call form.
 */
fun LifecycleOwner.lifecycleScope(): LifecycleCoroutineScope = ownerScope
