package com.cyletec

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity

/**
 * The animated loading bar (written from its callers: UiComponents' label row while loading and the
 * P+R POI sheet while its data loads; the decompiled versions, over a drawable painter that stands
 * nowhere, stay in TileGridUtilsLibrary): the app's WaveLoaderDrawable in the given colour and scale,
 * run through a drawable callback and drawn at its intrinsic size. Colours are their packed longs.
 */
object WaveLoaderBar {
    @JvmStatic
    @Composable
    fun AnimatedColorBar(color: Long, scale: Float) {
        val density = LocalDensity.current.density
        val argb = Color(color.toULong()).toArgb()
        val drawable = remember(density, scale, argb) { WaveLoaderDrawable(density, scale, argb, 8, 0) }
        var frame by remember { mutableIntStateOf(0) }
        DisposableEffect(drawable) {
            val handler = Handler(Looper.getMainLooper())
            drawable.callback = object : Drawable.Callback {
                override fun invalidateDrawable(who: Drawable) {
                    frame++
                }

                override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
                    handler.postAtTime(what, `when`)
                }

                override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                    handler.removeCallbacks(what)
                }
            }
            drawable.start()
            onDispose {
                drawable.stop()
                drawable.callback = null
            }
        }
        val widthDp = drawable.intrinsicWidth / density
        val heightDp = drawable.intrinsicHeight / density
        Canvas(Modifier.size(widthDp.dpOrZero(), heightDp.dpOrZero())) {
            frame
            drawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
            drawIntoCanvas { drawable.draw(it.nativeCanvas) }
        }
    }

    /** The loading box: the bar centred in a full-width box (red at full scale, as the callers default it). */
    @JvmStatic
    @Composable
    fun ColoredBox() {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            AnimatedColorBar(PaletteColor.RED.toColor_0d7_KjU(), 1.0f)
        }
    }

    private fun Float.dpOrZero() = androidx.compose.ui.unit.Dp(if (this > 0f) this else 0f)
}
