/*
 * Static helper that clears a RenderNode's recorded display list.
 */
package com.cyletec;

import android.view.RenderNode;

public abstract class RenderNodeUtils {
    public static void discardRenderNode(RenderNode renderNode) {
        renderNode.discardDisplayList();
    }
}
