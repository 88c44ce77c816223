/*
 * Describes a shadow graphics layer by elevation, shape, clip and ambient and spot colours.
 * getState wraps a LayerBlock built from this element in a new ModifierNode2. setState puts a
 * fresh LayerBlock into an existing node and, when the node's owner is attached, pushes it at once
 * to the wrapped coordinator. equals and hashCode use the same five fields, so elements built from
 * equal values compare and hash alike.
 */
package com.cyletec

class ShadowGraphicsLayerElement(
  val elevation: Float,
  val shape: Scheduler3,
  val clip: Boolean,
  val ambientColor: Long,
  val spotColor: Long,
) : StateNode<BaseDrawModifier>() {
  override fun getState(): BaseDrawModifier {
    return ModifierNode2(
      LayerBlock(this, 11),
    )
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is ShadowGraphicsLayerElement) {
      return false
    }

    val element: ShadowGraphicsLayerElement = other
    // Elevation and the two colours are compared through DpUnits and ColorValues. shape uses its
    // own equals.
    if (DpUnits.areEqual(elevation, element.elevation) &&
      shape == element.shape &&
      clip == element.clip &&
      ColorValues.areEqual(ambientColor, element.ambientColor) &&
      ColorValues.areEqual(spotColor, element.spotColor)
    ) {
      return true
    }

    return false
  }

  override fun setState(node: BaseDrawModifier) {
    val modifierNode = node as ModifierNode2
    val block = LayerBlock(this, 11)
    modifierNode.state = block
    // An attached node passes the new layer block on to its coordinator right away.
    if (modifierNode.owner.isAttached) {
      // If there is no wrapped coordinator, the new block is kept only on the node until it is
      // used later.
      val coordinator = LayoutNodeUtils.requireCoordinator(modifierNode, 2).wrappedCoordinator
      if (coordinator != null) {
        coordinator.updateLayerBlock(block, true)
      }
    }
  }

  /**
   * Folds elevation, shape, clip and ambientColor with the factor 31. spotColor's hash is added
   * last, without a further multiply.
   */
  override fun hashCode(): Int {
    val i = elevation.hashCode() * 31
    val combined = Combiners.combine((shape.hashCode() + i) * 31, 31, clip)
    val withAmbient = FieldFormatting.hashLong(combined, ambientColor, 31)
    return spotColor.hashCode() + withAmbient
  }

  override fun toString(): String {
    val builder: StringBuilder = StringBuilder()
    builder.append("ShadowGraphicsLayerElement(elevation=")
    builder.append(DpUnits.format(elevation))
    builder.append(", shape=")
    builder.append(shape)
    builder.append(", clip=")
    builder.append(clip)
    builder.append(", ambientColor=")
    FieldFormatting.appendColor(ambientColor, ", spotColor=", builder)
    builder.append(ColorValues.format(spotColor))
    builder.append(')')
    return builder.toString()
  }
}
