/*
 * Resizes the grid and bounds the drag handle whenever the container's height changes, then has
 * the owning fragment refresh the grid once the grid has laid out; layoutState carries the last
 * height seen between calls.
 */
package com.cyletec
import com.cyletec.TileEditorFragment as EditTouchfahrplanFragment

import android.view.ViewTreeObserver
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import kotlin.jvm.internal.Ref

class LayoutChangeListener4(
    private val binding: EditTouchfahrplanBinding,
    private val layoutState: Ref.IntRef,
    private val owner: EditTouchfahrplanFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val layout = binding.container
        val grid = binding.grid
        val layoutHeight = layout.height

        // Global layout fires on every pass, and resizing the grid triggers another, so an
        // unchanged height returns here.
        if (layoutState.element == layoutHeight) {
            return
        }
        layoutState.element = layoutHeight

        grid.updateLayoutParams {
            height = layoutHeight
        }

        val handle = binding.handle
        handle.setMinHeight(
            handle.resources.getDimensionPixelSize(R.dimen.tf2_handle_additional_touch_height),
        )
        handle.setMaxHeight(layoutHeight)

        grid.doOnLayout {
            owner.refreshGrid()
            owner.updateLayout(false)
        }
    }
}
