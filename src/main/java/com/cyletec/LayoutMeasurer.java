/*
 * Measures a subcomposed layout. It copies the incoming scope's layout direction, density and font
 * scale into the node's measure scope, then invokes the stored two-argument policy with the
 * constraints. The receiver is the node's measure scope for lookahead passes or when the root has
 * no content, and its pending content otherwise. The result is wrapped in a DelegatingLayout
 * together with the index the policy left on the node.
 */
package com.cyletec;

import java.util.List;
import kotlin.jvm.functions.Function2;

public final class LayoutMeasurer extends UnsupportedMeasurePolicy {
    public final Function2 measurePolicy;

    public final SubcomposeLayoutState node;

    public LayoutMeasurer(
            SubcomposeLayoutState node,
            Function2 measurePolicy,
            String debugName
    ) {
        super(debugName);
        this.node = node;
        this.measurePolicy = measurePolicy;
    }

    @Override
    public final MeasureResult measure(
            final Resolver mesureScope,
            final List measuables,
            long constraints) {
        // These are copied before the policy runs, so whatever it measures sees the current
        // direction, density and font scale.
        node.measureScope.layoutDirection = mesureScope.getLayoutDirection();
        node.measureScope.density = mesureScope.getDensity();
        node.measureScope.fontScale = mesureScope.getFontScale();
        if (mesureScope.isLookahead() || node.root.content == null) {
            // The index is reset before invoking. Its value after the call, not zero, is what
            // DelegatingLayout receives, and the trailing 1 or 0 marks which branch produced it.
            node.secondaryIndex = 0;
            MeasureResult result =
                    (MeasureResult) measurePolicy.invoke(node.measureScope, new Constraints(constraints));
            return new DelegatingLayout(result, node, node.secondaryIndex, result, 1);
        } else {
            node.primaryIndex = 0;
            MeasureResult result =
                    (MeasureResult) measurePolicy.invoke(node.pendingContent, new Constraints(constraints));
            return new DelegatingLayout(result, node, node.primaryIndex, result, 0);
        }
    }
}
