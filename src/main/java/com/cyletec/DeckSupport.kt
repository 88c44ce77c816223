package com.cyletec

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import java.nio.ByteBuffer

/**
 * What the graphical reservation's deck (CoachDeckContent, CoachLayoutContent) needs from Compose
 * and Coil in a form Java can call: the deck image, the box constraints (their getters carry
 * mangled names), the deck list's padding and its scroll to a coach.
 */
object DeckSupport {
    /**
     * The deck image: the SVG text of DeckImagesDto, handed to the app's Coil image loader as UTF-8
     * bytes (SbbApplication registers the SVG decoder); nothing is drawn until it is decoded.
     */
    @JvmStatic
    @Composable
    fun DeckImage(svg: String, modifier: Modifier) {
        val context = LocalContext.current
        val painter: Painter? by produceState<Painter?>(null, svg) {
            val request = ImageRequest.Builder(context).data(ByteBuffer.wrap(svg.toByteArray(kotlin.text.Charsets.UTF_8))).build()
            val drawable: Drawable? = context.imageLoader.execute(request).drawable
            value = drawable?.let { BitmapPainter(it.toBitmap().asImageBitmap()) }
        }
        painter?.let { Image(it, null, modifier, contentScale = ContentScale.Fit) }
    }

    /** The box's maximum width in pixels. */
    @JvmStatic
    fun maxWidthPx(scope: BoxWithConstraintsScope): Int = scope.constraints.maxWidth

    /** The box's maximum size in pixels, width in the high and height in the low 32 bits. */
    @JvmStatic
    fun containerSize(scope: BoxWithConstraintsScope): Long =
        (scope.constraints.maxWidth.toLong() shl 32) or (scope.constraints.maxHeight.toLong() and 0xffffffffL)

    /** PaddingValues(start, top, end, bottom) in dp. */
    @JvmStatic
    fun padding(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    /** The deck list scrolls to the coach at target (if any), then onScrolled resets the target. */
    @JvmStatic
    fun scrollToCoach(listState: LazyListState, target: Int?, onScrolled: () -> Unit): suspend CoroutineScope.() -> Unit = {
        if (target != null) {
            listState.animateScrollToItem(target)
            onScrolled()
        }
    }
}
