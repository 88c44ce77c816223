/*
 * Holds a single mutable static int id named for hiding graphics layers in an inspector.
 */
package com.cyletec;

public abstract class GraphicsLayerTagIds {
    public static int hide_graphics_layer_in_inspector_tag = 2131362934;
}
