package com.cyletec

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Stand-in written from its Java callers (the decompiled composables): the test-tag modifier step
 * they call with the composer, `(modifier, tag, composer)`, in a form Java can call.
 */
object TestTagModifiers {
    @JvmStatic
    fun testTag(modifier: Modifier, tag: String, composer: Composer): Modifier = modifier.testTag(tag)
}
