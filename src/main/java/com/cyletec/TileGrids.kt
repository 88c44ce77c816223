package com.cyletec

/** Copies of a tile grid's frames. */
object TileGrids {
    /** A new list holding the grid's frames. */
    @JvmStatic
    fun copyOf(grid: TileGrid): ArrayList<Any?> = ArrayList(grid.tiles.snapshot())
}
