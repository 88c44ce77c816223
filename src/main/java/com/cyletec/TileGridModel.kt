package com.cyletec

/** The edit grid's model: the same tile grid. */
typealias TileGridModel = TileGrid

/** The frames placed on the grid. */
fun TileGrid.toTileFrames(): List<TileFrame> = tiles.snapshot()
