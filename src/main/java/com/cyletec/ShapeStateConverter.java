package com.cyletec;

public final class ShapeStateConverter extends ModifierNode implements ParentDataProvider {
    public float strokeWidth;
    public boolean enabled;

    // Reuses the given parent data when it has the right type, then stores this node's values in it.
    @Override
    public final Object convertValue(LayoutDensity density, Object parentData) {
        // A null or differently typed parentData is replaced by a new instance, and its values are
        // lost.
        RowColumnLayoutData data = parentData instanceof RowColumnLayoutData
                ? (RowColumnLayoutData) parentData : null;
        if (data == null) {
            data = new RowColumnLayoutData();
        }
        // Any values already held by a reused instance are overwritten.
        data.strokeWidth = strokeWidth;
        data.enabled = enabled;
        return data;
    }
}
