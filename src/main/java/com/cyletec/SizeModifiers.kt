package com.cyletec

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Stand-in written from its Java callers (the decompiled composables): Compose's size modifiers in a
 * form Java can call, since the served ones take Dp (an inline class) and so carry mangled names.
 * Sizes are given in dp as plain floats.
 */
object SizeModifiers {
    @JvmField
    val fillMaxWidth: Modifier = Modifier.fillMaxWidth()

    @JvmField
    val FILL_WIDTH: Modifier = fillMaxWidth

    @JvmField
    val fillMaxWidthElement: Modifier = fillMaxWidth

    @JvmField
    val defaultSize: Modifier = fillMaxWidth

    @JvmField
    val fillMaxSize: Modifier = Modifier.fillMaxSize()

    @JvmField
    val fillMaxSizeElement: Modifier = fillMaxSize

    @JvmStatic
    fun fillMaxSize(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun sized(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    @JvmStatic
    fun minHeight(modifier: Modifier, minHeight: Float): Modifier = modifier.heightIn(min = minHeight.dp)

    @JvmStatic
    fun heightIn(modifier: Modifier, minHeight: Float, defaults: Int): Modifier = modifier.heightIn(min = minHeight.dp)
}
