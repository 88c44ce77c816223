/*
 * Describes a RoundedClipDelegate node for one Tile. create builds a node and update refreshes an
 * existing one, and both set the tile and enabled. Equality and the hash depend only on the tile.
 */
package com.cyletec

class ModifierElement(
   val value: Tile
) : NodeElement<RoundedClipDelegate>() {

   override fun create(): RoundedClipDelegate {
      val node = RoundedClipDelegate()
      node.tile = this.value
      node.enabled = true
      return node
   }

   override fun update(node: RoundedClipDelegate) {
      node.tile = this.value
      node.enabled = true
   }

   override fun equals(other: Any?): Boolean {
      return other is ModifierElement && this.value == other.value
   }

   override fun hashCode(): Int {
      val combined = HashCodes.combine(this.value.hashCode() * 31, 31, false)
      return true.hashCode() + combined
   }
}
