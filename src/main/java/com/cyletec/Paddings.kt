package com.cyletec

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Stand-in written from its Java callers (the decompiled composables): Compose's padding modifiers
 * in a form Java can call, since the served ones take Dp (an inline class) and so carry mangled
 * names. Paddings are given in dp as plain floats; a side left at its default is passed as 0, which
 * is also the served default, so the callers' default masks change nothing.
 */
object Paddings {
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        padding(modifier, start, top, end, bottom)

    @JvmStatic
    fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        padding(modifier, start, top, end, bottom)

    @JvmStatic
    fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        symmetric(modifier, horizontal, vertical)

    @JvmStatic
    fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        symmetric(modifier, horizontal, vertical)
}
