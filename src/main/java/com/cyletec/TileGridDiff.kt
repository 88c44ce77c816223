package com.cyletec

/**
 * The changes from one set of tile frames to another. An old frame whose tile content can be
 * replaced by a new frame's is matched with it: a matched pair at another position or size is a
 * move, unmatched old frames are removed and unmatched new frames are added.
 */
class TileGridDiff(oldFrames: List<*>, newFrames: List<*>) {
    val removed: List<TileFrame>
    val moves: List<Pair<TileFrame, TileFrame>>
    val added: List<TileFrame>

    init {
        val removedFrames = ArrayList<TileFrame>()
        val movedFrames = ArrayList<Pair<TileFrame, TileFrame>>()
        val unmatched = newFrames.filterIsInstance<TileFrame>().toMutableList()
        for (old in oldFrames.filterIsInstance<TileFrame>()) {
            val match = unmatched.firstOrNull { old.factory.canReplace(it.factory) }
            if (match == null) {
                removedFrames.add(old)
                continue
            }
            unmatched.remove(match)
            if (old.column != match.column || old.row != match.row ||
                old.columnSpan != match.columnSpan || old.rowSpan != match.rowSpan
            ) {
                movedFrames.add(old to match)
            }
        }
        removed = removedFrames
        moves = movedFrames
        added = unmatched
    }

    fun isEmpty(): Boolean = removed.isEmpty() && moves.isEmpty() && added.isEmpty()
}
