/*
 * Base shape that holds a transform matrix, a tag and four hash sets that start null, and exposes
 * them through ConnectionFilterStore accessors whose names differ from the fields: pending ids are
 * pseudoClasses, blocked ids are selectors, favorite ids are styleNames, visible ids are
 * attributes, and the store name is tag. Setters store the sets passed in and getters return those
 * same instances, so callers and the shape share them.
 */
package com.cyletec;

import android.graphics.Matrix;

import java.util.HashSet;
import java.util.Set;

public abstract class StylableShape extends SelectableBase2 implements MatrixTransform, ConnectionFilterStore {
    public Matrix matrix;
    public String tag = null;
    public HashSet styleNames = null;
    public HashSet selectors = null;
    public HashSet pseudoClasses = null;
    public HashSet attributes = null;

    @Override
    public final Set getPendingIds() {
        return pseudoClasses;
    }

    @Override
    public final Set getBlockedIds() {
        return selectors;
    }

    @Override
    public final Set getFavoriteIds() {
        return styleNames;
    }

    @Override
    public final Set getVisibleIds() {
        return attributes;
    }

    @Override
    public final void setStoreName(String name) {
        this.tag = name;
    }

    @Override
    public final void setPendingIds(HashSet defs) {
        this.pseudoClasses = defs;
    }

    @Override
    public final void setBlockedIds(HashSet classes) {
        this.selectors = classes;
    }

    @Override
    public final String getStoreName() {
        return tag;
    }

    @Override
    public final void setFavoriteIds(HashSet styleName) {
        this.styleNames = styleName;
    }

    @Override
    public final void setVisibleIds(HashSet attribUse) {
        this.attributes = attribUse;
    }

    @Override
    public final void transform(Matrix matrix) {
        // Replaces the held matrix reference and does not combine it with any previous matrix.
        this.matrix = matrix;
    }
}
