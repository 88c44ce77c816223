package tiles

/**
 * A tile that shows a text of its own in place of its location name.
 */
interface TileDisplay {
    fun getDisplayText(): String
}
