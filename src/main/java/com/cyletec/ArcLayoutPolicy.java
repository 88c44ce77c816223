/*
 * Lays out children at points on a circle. Each child whose value is a Float angle in degrees is
 * placed at that angle on a circle whose radius is half the configured radius in pixels, with 0
 * degrees at the top. Children with any other value are dropped. The layout size is twice the
 * largest absolute bound of the placed offsets, with each bound reaching at least the small
 * radius, clamped to the incoming constraints. The placed items go to an OffsetPainter along with
 * the half-extents.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ArcLayoutPolicy implements MeasurePolicy {

    /**
     * Radius in density-independent units; it is converted to pixels through the scope on every
     * measure pass.
     */
    public final float radius;

    public ArcLayoutPolicy(float radius) {
        this.radius = radius;
    }

    @Override
    public MeasureResult measure(
            final Resolver mesureScope,
            final List measuables,
            long constraints
    ) {
        // getClass() throws NullPointerException on a null reference, so these two calls act as
        // non-null checks.
        mesureScope.getClass();
        measuables.getClass();
        float totalRadius = mesureScope.toPx(radius);
        // Items sit on a circle of half the converted radius. For example, 100 px gives 50 px.
        float smallRadius = totalRadius / 2.0F;
        ArrayList placedItems = new ArrayList();
        for (Object item : measuables) {
            Measurable next = (Measurable) item;
            LazyMetrics placedItem;
            Object value = next.getValue();
            if (value instanceof Float) {
                float rotationRadiant = (Float) value;
                // Each child is measured with constraints derived from the incoming ones before
                // its offset is computed.
                Dispatcher2 placeable = next.resolve(Constraints.create(constraints, 0, 0, 0, 0, 10));
                float treeRadius = (float) Math.toRadians(rotationRadiant);
                // sin gives the horizontal offset, and -cos puts 0 degrees straight up. With
                // smallRadius 50, 0° gives (0, -50) and 90° gives (50, about 0).
                float offsetX = smallRadius * (float) Math.sin(treeRadius);
                float offsetY = smallRadius * -((float) Math.cos(treeRadius));
                placedItem = new LazyMetrics(placeable, offsetX, offsetY, rotationRadiant);
            } else {
                placedItem = null;
            }

            if (placedItem != null) {
                placedItems.add(placedItem);
            }
        }

        // The next four blocks each scan the placed items for one extreme: the max and min of the
        // second value, then of the third. An empty list yields 0 for each.
        Float maxOffset = null;
        Iterator maxIterator = placedItems.iterator();
        if (maxIterator.hasNext()) {
            float max = ((LazyMetrics) maxIterator.next()).getSecondValue();
            while (maxIterator.hasNext()) {
                max = Math.max(max, ((LazyMetrics) maxIterator.next()).getSecondValue());
            }
            maxOffset = max;
        }
        if(maxOffset == null) {
            maxOffset = 0f;
        }
        // Each bound is pushed out to at least ±smallRadius, so with no items every bound is
        // ±smallRadius.
        float maxY = maxOffset < smallRadius ? smallRadius : maxOffset;
        Float minOffset = null;
        Iterator minIterator = placedItems.iterator();
        if (minIterator.hasNext()) {
            float min = ((LazyMetrics) minIterator.next()).getSecondValue();
            while (minIterator.hasNext()) {
                min = Math.min(min, ((LazyMetrics) minIterator.next()).getSecondValue());
            }
            minOffset = min;
        }
        if(minOffset == null) {
            minOffset = 0f;
        }
        float minY = minOffset > -smallRadius ? -smallRadius : minOffset;
        Float maxOffsetX = null;
        Iterator maxXIterator = placedItems.iterator();
        if (maxXIterator.hasNext()) {
            float max = ((LazyMetrics) maxXIterator.next()).getThirdValue();
            while (maxXIterator.hasNext()) {
                max = Math.max(max, ((LazyMetrics) maxXIterator.next()).getThirdValue());
            }
            maxOffsetX = max;
        }
        if(maxOffsetX == null) {
            maxOffsetX = 0f;
        }
        float maxX = maxOffsetX < smallRadius ? smallRadius : maxOffsetX;
        Float minOffsetX = null;
        Iterator minXIterator = placedItems.iterator();
        if (minXIterator.hasNext()) {
            float min = ((LazyMetrics) minXIterator.next()).getThirdValue();
            while (minXIterator.hasNext()) {
                min = Math.min(min, ((LazyMetrics) minXIterator.next()).getThirdValue());
            }
            minOffsetX = min;
        }
        if(minOffsetX == null) {
            minOffsetX = 0f;
        }
        float minX = minOffsetX > -smallRadius ? -smallRadius : minOffsetX;

        // Each half-extent is the larger absolute bound on its axis. With no items both equal
        // smallRadius, so the size before clamping is 2 × smallRadius.
        float width = Math.max(Math.abs(minY), Math.abs(maxY));
        float height = Math.max(Math.abs(minX), Math.abs(maxX));
        // The (int) cast truncates the doubled extent before it is clamped to the constraints.
        int widthPx = ConstraintUtils.constrainWidth((int) (width * 2.0F), constraints);
        int heightPx = ConstraintUtils.constrainHeight((int) (height * 2.0F), constraints);
        OffsetPainter drawingScope = new OffsetPainter(placedItems, width, height);
        return mesureScope.resolveDefault(widthPx, heightPx, EmptyMap.EMPTY, drawingScope);
    }
}
