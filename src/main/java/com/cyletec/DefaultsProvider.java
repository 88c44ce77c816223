/*
 * Exposes a shared default ShapeComparator, BaseShapeComparator.INSTANCE, which is set when the
 * interface initialises.
 */
package com.cyletec;

public interface DefaultsProvider {
    ShapeComparator DEFAULT = createDefaults();

    static ShapeComparator createDefaults() {
        ShapeComparators.Companion.getClass();
        return BaseShapeComparator.INSTANCE;
    }
}
