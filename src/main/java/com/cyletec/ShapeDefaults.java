package com.cyletec;

public abstract class ShapeDefaults {

    /**
     * Not a compile-time constant, so each read initializes this class.
     */
    public static final int NONE;

    static {
        NONE = 0;
        // Reading the constant initializes the enum class.
        CornerShapeKey cornerFull = CornerShapeKey.CornerFull;
    }
}
